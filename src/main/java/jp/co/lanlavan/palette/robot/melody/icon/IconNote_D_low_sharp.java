/*
 * Builds the low D sharp icon, MIDI note 51, drawn as a black key with a downward arrow in its
 * label.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_D_low_sharp extends IconNote {

    public IconNote_D_low_sharp() {
        firmwareNote = "O3sRe";
    }

    public static IconNote_D_low_sharp build() {
        IconNote_D_low_sharp icon = new IconNote_D_low_sharp();
        // 51 sits between low D (50) and low E (52), the one semitone that each sharp here adds to
        // its natural note.
        icon.midiNote = 51;

        icon.setText("レ#\u21E9");
        // Black-key look: the flag, the dark fill and white text.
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
        return build();
    }

}
