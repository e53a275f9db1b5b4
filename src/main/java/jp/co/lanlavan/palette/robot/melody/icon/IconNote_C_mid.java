/*
 * Builds the middle C icon with MIDI note 60 and label ド; the constructor sets firmwareNote.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_C_mid extends IconNote{

    public IconNote_C_mid() {
        firmwareNote = "O4Do";
    }

    public static IconNote_C_mid build() {
        IconNote_C_mid icon = new IconNote_C_mid();
        // 60 is middle C in MIDI, and the mid-octave icons here count up from it with no arrow in
        // their labels.
        icon.midiNote = 60;

        icon.setText("ド");
        return icon;
    }


    /**
     * Dock version: the same note without its button and without the noteLength and degree_04_16
     * child nodes.
     */
    public static IconNote buildForDock() {
        IconNote icon = build();
        icon.removeButton();
        icon.getChildren().remove(icon.noteLength);
        icon.getChildren().remove(icon.degree_04_16);
        return icon;
    }

    public static Icon build(UUID uuid) {
        Icon icon = build();
        icon.setUUID(uuid);
        return icon;
    }



    @Override
    public int getMidiNote() {
        return midiNote;
    }

    @Override
    public Icon getCopy() {
        return build();
    }

}
