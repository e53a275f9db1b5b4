/*
 * Builds the high E icon at MIDI note 76 with an upward arrow in its label; every factory and
 * getCopy go through build.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_E_high extends IconNote {

    public IconNote_E_high() {
        firmwareNote = "O5Mi";
    }

    public static IconNote_E_high build() {
        IconNote_E_high icon = new IconNote_E_high();
        icon.midiNote = 76;

        icon.setText("ミ\u21E7");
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
     * A fresh build, not a field copy: state set after build, such as a UUID from build(UUID), is
     * not passed on.
     */
    @Override
    public Icon getCopy() {
        return build();
    }

}
