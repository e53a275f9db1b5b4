/*
 * Builds the D sharp icon above middle D, MIDI note 63, as a black key; here build(UUID) comes
 * last and returns this class's own type.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * D♯
 *
 */
public class IconNote_D_mid_sharp extends IconNote {

    public IconNote_D_mid_sharp() {
        firmwareNote = "O4sRe";
    }

    public static IconNote_D_mid_sharp build() {
        IconNote_D_mid_sharp icon = new IconNote_D_mid_sharp();
        // 63 is one semitone above middle D at 62.
        icon.midiNote = 63;

        icon.setText("レ#");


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





    @Override
    public int getMidiNote() {
        return midiNote;
    }

    @Override
    public Icon getCopy() {
        return build();
    }

    /**
     * Returns IconNote_D_mid_sharp rather than Icon, so callers can use the note type without a
     * cast.
     */
    public static IconNote_D_mid_sharp build(UUID uuid) {
        IconNote_D_mid_sharp icon = build();
        icon.setUUID(uuid);
        return icon;
    }

}
