/*
 * A note icon for low G with MIDI note 55, one octave below the mid G's 67. Static factories build
 * the palette icon, the dock icon and icons that restore a UUID.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_G_low extends IconNote {
  public IconNote_G_low() {
    firmwareNote = "O3So";
  }

  public static IconNote_G_low build() {
    IconNote_G_low icon = new IconNote_G_low();
    icon.midiNote = 55;
    icon.setText("ソ⇩");

    return icon;
  }

  /**
   * The dock version drops the button, the noteLength child and the degree_04_16 child from the
   * icon that build() returns.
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
    // Copies are rebuilt from scratch and get no UUID from this icon.
    return build();
  }
}
