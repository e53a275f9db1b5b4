/*
 * Builds the high F icon, MIDI note 77, labelled ファ with an upward arrow; every factory and
 * getCopy begin from build.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_F_high extends IconNote {

    public IconNote_F_high() {
        firmwareNote = "O5Fa";
    }

    public static IconNote_F_high build() {
        IconNote_F_high icon = new IconNote_F_high();
        // 77 comes directly after high E at 76, as no semitone lies between E and F.
        icon.midiNote = 77;

        icon.setText("ファ\u21E7");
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

    /**
     * Copies are fresh builds and keep no UUID set earlier.
     */
    @Override
    public Icon getCopy() {
        return build();
    }

}
