/*
 * Builds the F sharp icon above middle F, MIDI note 66, as a black key with the usual factories.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * F♯
 *
 */
public class IconNote_F_mid_sharp extends IconNote {

    public IconNote_F_mid_sharp() {
        firmwareNote = "O4sFa";
    }

    public static IconNote_F_mid_sharp build() {
        IconNote_F_mid_sharp icon = new IconNote_F_mid_sharp();
        // 66 lies one semitone above middle F at 65.
        icon.midiNote = 66;

        icon.setText("ファ#");


        // Sharps get the isBlackKey flag, the 1e272e fill and white text, so the label reads
        // clearly on the dark fill.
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
     * Copies come from build, so only the defaults carry over.
     */
    @Override
    public Icon getCopy() {
        return build();
    }


}
