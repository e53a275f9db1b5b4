/*
 * Builds the high C icon, MIDI note 72, one octave above middle C at 60, and its label adds an
 * upward arrow (U+21E7).
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_C_high extends IconNote {

    public IconNote_C_high() {
        firmwareNote = "O5Do";
    }

    public static IconNote_C_high build() {
        IconNote_C_high icon = new IconNote_C_high();
        icon.midiNote = 72;

        icon.setText("ド\u21E7");
        return icon;
    }

    /**
     * The dock variant drops the button from this icon and removes the noteLength and degree_04_16
     * nodes from its children.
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
