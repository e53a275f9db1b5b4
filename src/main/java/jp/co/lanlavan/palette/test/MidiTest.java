/*
 * Plays a fixed melody through the system's default MIDI receiver. The static singleton opens the
 * receiver and one ShortMessage once, and every call reuses both. main first sends a program
 * change and then calls playNote for each note in turn, so the notes play one after another. Each
 * call holds its note for 475 ms, sends a note-off and waits 25 ms, so every step takes about 500
 * ms.
 */
package jp.co.lanlavan.palette.test;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;


public class MidiTest {

	/**
	 * Created when the class loads, so the receiver is opened before main runs.
	 */
	static MidiTest singleton = new MidiTest();

	Receiver receiver;
	ShortMessage message;


	public MidiTest() {
		try {
			// If MIDI is unavailable, the stack trace is printed and receiver stays null.
			receiver = MidiSystem.getReceiver();
		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}
		message = new ShortMessage();
	}


	public static void main(String[] args) throws Exception {
		// The three-argument setMessage uses channel 0, so this selects program number 1 on that
		// channel before any note is sent.
		singleton.message.setMessage(ShortMessage.PROGRAM_CHANGE, 1, 0);
		singleton.receiver.send(singleton.message, -1);
		playNote( 60, 127 );
		playNote( 60, 127 );
		playNote( 67, 127 );
		playNote( 67, 127 );
		playNote( 69, 127 );
		playNote( 69, 127 );
		playNote( 67, 127 );
		// Under the MIDI standard a NOTE_ON with velocity 0 counts as a note-off, so this step is
		// a 500 ms rest that ends the phrase.
		playNote( 67, 0  );

		playNote( 65, 127 );
		playNote( 65, 127 );
		playNote( 64, 127 );
		playNote( 64, 127 );
		playNote( 62, 127 );
		playNote( 62, 127 );
		playNote( 60, 127 );
		playNote( 60, 0  );

		playNote( 67, 127 );
		playNote( 67, 127 );
		playNote( 65, 127 );
		playNote( 65, 127 );
		playNote( 64, 127 );
		playNote( 64, 127 );
		playNote( 62, 127 );
		playNote( 62, 0  );

		playNote( 67, 127 );
		playNote( 67, 127 );
		playNote( 65, 127 );
		playNote( 65, 127 );
		playNote( 64, 127 );
		playNote( 64, 127 );
		playNote( 62, 127 );
		playNote( 62, 0  );

		playNote( 60, 127 );
		playNote( 60, 127 );
		playNote( 67, 127 );
		playNote( 67, 127 );
		playNote( 69, 127 );
		playNote( 69, 127 );
		playNote( 67, 127 );
		playNote( 67, 0  );

		playNote( 65, 127 );
		playNote( 65, 127 );
		playNote( 64, 127 );
		playNote( 64, 127 );
		playNote( 62, 127 );
		playNote( 62, 127 );
		playNote( 60, 127 );
		playNote( 60, 0  );

		// Short pause after the last note-off before main returns.
		Thread.sleep(10);
	}//main()


	public static void playNote( int note, int velocity ) throws InterruptedException{
		try{
			singleton.message.setMessage(ShortMessage.NOTE_ON, note, velocity);
			singleton.receiver.send(singleton.message, -1); // -1 means no time stamp
			Thread.sleep(475);

			// For a note-off, the third argument is the release velocity.
			singleton.message.setMessage(ShortMessage.NOTE_OFF, note, 127);
			singleton.receiver.send(singleton.message, -1);
			// 475 ms held plus this 25 ms gap gives 500 ms per note.
			Thread.sleep(25);
		}catch (InvalidMidiDataException e) {
			e.printStackTrace();
		}
	}//playNote()
}
