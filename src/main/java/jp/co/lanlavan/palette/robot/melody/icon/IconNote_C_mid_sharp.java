/*
 * Builds the C sharp icon above middle C at MIDI note 61 as a black key, with factories for the
 * dock, for a given UUID and for copies.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * ド♯
 *
 */
public class IconNote_C_mid_sharp extends IconNote {

    public IconNote_C_mid_sharp() {
        firmwareNote = "O4sDo";
    }

    public static IconNote_C_mid_sharp build() {
        IconNote_C_mid_sharp icon = new IconNote_C_mid_sharp();
        icon.midiNote = 61;

        icon.setText("ド#");


        // A dark fill with white label text marks a sharp, and every sharp icon here uses the same
        // hex, 1e272e.
        icon.setFill(Color.web("1e272e"));
        icon.isBlackKey = true;
        icon.text.setFill(Color.WHITE);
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
     * Same as build plus setUUID, with the return type widened to Icon.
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
