/*
 * A sharp middle G icon with MIDI note 68, one above the natural's 67. build() flags it as a black
 * key and sets a dark fill with white text, and every other factory and getCopy go through
 * build().
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_G_mid_sharp extends IconNote {
  public IconNote_G_mid_sharp() {
    firmwareNote = "O4sSo";
  }

  public static IconNote_G_mid_sharp build() {
    IconNote_G_mid_sharp icon = new IconNote_G_mid_sharp();
    icon.midiNote = 68;
    icon.isBlackKey = true;
    // The colours are set before the label, and the text fill stays white after setText because
    // setText only changes the string.
    icon.setFill(Color.web("1e272e"));
    icon.text.setFill(Color.WHITE);
    icon.setText("ソ#");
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
   * This is used to rebuild a saved icon: the UUID is applied after build(), so the icon keeps its
   * identity.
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
