/*
 * Builds the middle F icon at MIDI note 65, labelled ファ, through the shared constructor-and-build
 * pattern.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * Fa
 *
 */
public class IconNote_F_mid extends IconNote {

    public IconNote_F_mid() {
        firmwareNote = "O4Fa";
    }

    public static IconNote_F_mid build() {
        IconNote_F_mid icon = new IconNote_F_mid();
        // 65 follows middle E at 64 with no sharp between them, and it is set here rather than in
        // the constructor.
        icon.midiNote = 65;

        icon.setText("ファ");
        return icon;
    }


    /**
     * Dock variant: it builds the icon, then removes the button and the noteLength and
     * degree_04_16 nodes.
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
