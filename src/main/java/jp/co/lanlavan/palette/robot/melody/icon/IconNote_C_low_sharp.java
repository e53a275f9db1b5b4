/*
 * Builds the low C sharp icon, MIDI note 49, styled as a black key with a downward arrow in its
 * label.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_C_low_sharp extends IconNote {

    public IconNote_C_low_sharp() {
        firmwareNote = "O3sDo";
    }

    public static IconNote_C_low_sharp build() {
        IconNote_C_low_sharp icon = new IconNote_C_low_sharp();
        icon.midiNote = 49;

        // Black-key styling: the flag, a dark fill and white label text, so the label stays
        // legible.
        icon.isBlackKey = true;
        icon.setFill(Color.web("1e272e"));
        icon.text.setFill(Color.WHITE);

        icon.setText("ド#\u21E9");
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
     * Builds normally, then assigns the given UUID so the icon carries an identity chosen by the
     * caller.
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
