/*
 * Builds the low D icon, MIDI note 50, two semitones above low C at 48, with a downward arrow in
 * its label; each factory starts from build.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_D_low extends IconNote {

    public IconNote_D_low() {
        firmwareNote = "O3Re";
    }

    public static IconNote_D_low build() {
        IconNote_D_low icon = new IconNote_D_low();
        icon.midiNote = 50;

        icon.setText("レ\u21E9");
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
     * Restores a chosen identity: build runs first and setUUID second, so the given UUID is
     * applied to the finished icon.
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
