/*
 * Sends MIDI program change, note-on and note-off messages to the system's default receiver
 * through one shared instance created when the class loads. The constructor opens the receiver and
 * selects program 1. If no MIDI device is available, it sets isAvailable to false, leaves the
 * receiver null and shows an error dialog; after that each send method returns at once.
 */
package jp.co.lanlavan.palette.midi;

import javafx.scene.control.Alert;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public class MidiPlayer
{
    private static MidiPlayer singleton = new MidiPlayer();
    private Receiver receiver;
    /**
     * One ShortMessage is reused, and each call overwrites it before sending.
     */
    private ShortMessage message;

    public boolean isAvailable;

    private MidiPlayer()
    {
        try
        {
            receiver = MidiSystem.getReceiver();
            isAvailable = true;
            message = new ShortMessage();
            setInstrument(1);
        }
        catch (MidiUnavailableException e)
        {
            isAvailable = false;
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("PaletteIDE v1.7.0");
            alert.getDialogPane().setHeaderText("システム上に、有効なMIDIデバイスが見つかりませんでした。\n音声再生機能は使用できません。");
            alert.showAndWait();
        }
    }

    public static MidiPlayer getInstance()
    {
        return singleton;
    }

    public void setInstrument(int n)
    {
        if (receiver == null)
        {
            return;
        }
        try
        {
            // The three-argument setMessage uses channel 0, and a timestamp of -1 asks the
            // receiver to send without a timestamp.
            message.setMessage(ShortMessage.PROGRAM_CHANGE, n, 0);
            receiver.send(message, -1);
        }
        catch (InvalidMidiDataException e)
        {
            e.printStackTrace();
        }
    }

    public void startNote(int note)
    {
        if (receiver == null)
        {
            return;
        }
        try
        {
            // Notes start at full velocity 127, and stopNote also sends 127 with NOTE_OFF.
            message.setMessage(ShortMessage.NOTE_ON, note, 127);
            receiver.send(message, -1);
        }
        catch (InvalidMidiDataException e)
        {
            e.printStackTrace();
        }
    }

    public void stopNote(int note)
    {
        if (receiver == null)
        {
            return;
        }
        try
        {
            message.setMessage(ShortMessage.NOTE_OFF, note, 127);
            receiver.send(message, -1);
        }
        catch (InvalidMidiDataException e)
        {
            e.printStackTrace();
        }
    }
}
