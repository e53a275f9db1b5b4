/*
 * Builds the middle E icon with MIDI note 64 and label ミ, plus the shared factories for the dock,
 * for a UUID and for copies.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_E_mid extends IconNote {
    public IconNote_E_mid() {
        firmwareNote = "O4Mi";
    }

    public static IconNote_E_mid build() {
        IconNote_E_mid icon = new IconNote_E_mid();
        // 64 is four semitones above middle C at 60.
        icon.midiNote = 64;

        icon.setText("ミ");
        return icon;
    }


    /**
     * Dock icon: built normally, then left without its button and its noteLength and degree_04_16
     * nodes.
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
