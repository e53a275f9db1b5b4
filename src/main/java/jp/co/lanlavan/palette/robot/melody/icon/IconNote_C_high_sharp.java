/*
 * Builds the C sharp icon at MIDI note 73, drawn as a black key, with the same factory pattern as
 * the other note icons.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_C_high_sharp extends IconNote {
    public IconNote_C_high_sharp() {
        firmwareNote = "O5sDo";
    }

    public static IconNote_C_high_sharp build() {
        IconNote_C_high_sharp icon = new IconNote_C_high_sharp();
        icon.midiNote = 73;

        icon.setText("ド#\u21E7");

        // Sharps set isBlackKey, fill the shape dark (hex 1e272e) and switch the label to white so
        // it stays readable on that fill.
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

    @Override
    public Icon getCopy() {
        // Returns a fresh build, not a copy of this icon's state.
        return build();
    }

}
