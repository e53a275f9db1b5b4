/*
 * Builds the low F icon, MIDI note 53, with a downward arrow in its label; the constructor on its
 * own sets only firmwareNote.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * Fa
 *
 */
public class IconNote_F_low extends IconNote {
    public IconNote_F_low() {
        firmwareNote = "O3Fa";
    }

    public static IconNote_F_low build() {
        IconNote_F_low icon = new IconNote_F_low();
        icon.midiNote = 53;

        icon.setText("ファ\u21E9");
        return icon;
    }

    public static IconNote buildForDock() {
        IconNote icon = build();
        icon.removeButton();
        icon.getChildren().remove(icon.noteLength);
        icon.getChildren().remove(icon.degree_04_16);
        return icon;
    }

    /**
     * Builds, then applies the caller's UUID; the result is typed as Icon.
     */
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
        // Returns a new default icon built from scratch.
        return build();
    }
}
