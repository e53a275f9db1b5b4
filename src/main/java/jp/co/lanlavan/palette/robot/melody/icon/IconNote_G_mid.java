/*
 * A note icon for middle G with MIDI note 67, the value the high and low G icons sit one octave
 * above and below. Static factories return the full icon, a dock icon or an icon with a given
 * UUID.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_G_mid extends IconNote {
  public IconNote_G_mid() {
    firmwareNote = "O4So";
  }

  public static IconNote_G_mid build() {
    IconNote_G_mid icon = new IconNote_G_mid();
    icon.midiNote = 67;
    icon.setText("ソ");

    return icon;
  }

  /**
   * The dock version removes the button, noteLength and degree_04_16, so only the label remains.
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
    // The copy comes from build() and carries no UUID or other state from this icon.
    return build();
  }
}
