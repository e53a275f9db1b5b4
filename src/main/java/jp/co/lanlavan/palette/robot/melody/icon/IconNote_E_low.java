/*
 * Builds the low E icon, MIDI note 52, with a downward arrow in its label; the constructor only
 * sets firmwareNote.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_E_low extends IconNote {

    public IconNote_E_low() {
        firmwareNote = "O3Mi";
    }

    public static IconNote_E_low build() {
        IconNote_E_low icon = new IconNote_E_low();
        // The next semitone, 53, is low F, since no note lies between E and F.
        icon.midiNote = 52;

        icon.setText("ミ\u21E9");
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
     * build(UUID) sets the identity only after the icon is fully built.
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
        return build();
    }

}
