/*
 * Builds the high D sharp icon, MIDI note 75, as a black key labelled レ# with an upward arrow.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_D_high_sharp extends IconNote {

    public IconNote_D_high_sharp() {
        firmwareNote = "O5sRe";
    }

    public static IconNote_D_high_sharp build() {
        IconNote_D_high_sharp icon = new IconNote_D_high_sharp();
        icon.midiNote = 75;

        icon.setText("レ#\u21E7");


        // Each sharp in this package gets its look from these three lines: the isBlackKey flag,
        // the dark 1e272e fill and white label text.
        icon.isBlackKey = true;
        icon.setFill(Color.web("1e272e"));
        icon.text.setFill(Color.WHITE);
        return icon;
    }

    /**
     * For the dock, it builds the icon, then removes the button and the noteLength and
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
