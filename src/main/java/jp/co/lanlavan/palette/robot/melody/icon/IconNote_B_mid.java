/*
 * Builds the B icon, MIDI note 71, labelled シ; the constructor sets firmwareNote, and every
 * factory and getCopy go through build.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_B_mid extends IconNote {

    public IconNote_B_mid() {
        firmwareNote = "O4Si";
    }

    public static IconNote_B_mid build() {
        IconNote_B_mid icon = new IconNote_B_mid();
        // Set in build rather than in the constructor, so an instance made with new alone gets
        // neither this note number nor the label.
        icon.midiNote = 71;

        icon.setText("シ");
        return icon;
    }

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
