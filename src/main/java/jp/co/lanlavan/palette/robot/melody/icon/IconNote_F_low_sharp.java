/*
 * Builds the low F sharp icon, MIDI note 54, styled as a black key with a downward arrow on its
 * label.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * Fa#
 *
 */
public class IconNote_F_low_sharp extends IconNote {


    public IconNote_F_low_sharp() {
        firmwareNote = "O3sFa";
    }

    public static IconNote_F_low_sharp build() {
        IconNote_F_low_sharp icon = new IconNote_F_low_sharp();
        // 54 is one semitone above low F at 53.
        icon.midiNote = 54;

        icon.setText("ファ#\u21E9");


        // The flag, the dark fill and the white label text together give the black-key look.
        icon.isBlackKey = true;
        icon.setFill(Color.web("1e272e"));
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
     * Same as build, plus setUUID for an identity given by the caller.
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
