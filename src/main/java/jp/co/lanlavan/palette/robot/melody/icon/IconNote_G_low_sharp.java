/*
 * A sharp low G icon with MIDI note 56, one above the natural low G's 55. It is a black key with a
 * dark fill and white text, and its firmware note string has an extra "s" compared with the
 * natural.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_G_low_sharp extends IconNote {
  public IconNote_G_low_sharp() {
    firmwareNote = "O3sSo";
  }

  public static IconNote_G_low_sharp build() {
    IconNote_G_low_sharp icon = new IconNote_G_low_sharp();
    icon.midiNote = 56;
    icon.setText("ソ#⇩");
    icon.isBlackKey = true;
    // The fill and the text colour are set together, so white text always sits on the dark key
    // colour.
    icon.setFill(Color.web("1e272e"));
    icon.text.setFill(Color.WHITE);
    return icon;
  }

  /**
   * The dock icon starts from build(), so it keeps the black-key colours and loses its button,
   * noteLength and degree_04_16 children.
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
