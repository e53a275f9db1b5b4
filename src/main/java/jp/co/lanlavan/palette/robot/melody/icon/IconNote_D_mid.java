/*
 * Builds the middle D icon with MIDI note 62 and label レ, using the same constructor-plus-build
 * pattern as every note icon here.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_D_mid extends IconNote {

    public IconNote_D_mid() {
        firmwareNote = "O4Re";
    }

    public static IconNote_D_mid build() {
        IconNote_D_mid icon = new IconNote_D_mid();
        icon.midiNote = 62;

        icon.setText("レ");
        return icon;
    }


    /**
     * Starts from build so the dock icon has the same note and label, then strips its button and
     * the noteLength and degree_04_16 nodes.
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
