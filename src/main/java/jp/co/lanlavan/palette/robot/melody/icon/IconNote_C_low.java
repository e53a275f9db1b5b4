/*
 * Builds the low C icon, MIDI note 48, an octave below middle C, and its label carries a downward
 * arrow (U+21E9).
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_C_low extends IconNote {

    public IconNote_C_low() {
        firmwareNote = "O3Do";
    }

    public static IconNote_C_low build() {
        IconNote_C_low icon = new IconNote_C_low();
        icon.midiNote = 48;

        icon.setText("ド\u21E9");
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
        // getCopy calls build, so the copy takes none of this icon's later changes, such as a UUID
        // given through build(UUID).
        return build();
    }

}
