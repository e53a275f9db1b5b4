/*
 * A rest icon with its own fill colour and midiNote 999. In generated code it becomes a kyufu call
 * whose argument comes from getValueString(), and its dock version cannot be played.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconNote_Rest extends IconNote {
  public IconNote_Rest() {
    setFill(Color.web("#218c74"));
  }

  public static IconNote_Rest build() {
    IconNote_Rest icon = new IconNote_Rest();
    icon.midiNote = 999;
    icon.setText("休");
    return icon;
  }

  public static IconNote buildForDock() {
    IconNote icon = build();
    icon.removeButton();
    // The dock version also removes playCircle, unlike the note icons, and it clears the mouse
    // handlers on playButton, so pressing it does nothing.
    icon.getChildren().removeAll(icon.noteLength,icon.playCircle,icon.degree_04_16);
    icon.playButton.setOnMousePressed(null);
    icon.playButton.setOnMouseReleased(null);
    return icon;
  }

  public static Icon build(UUID uuid) {
    Icon icon = build();
    icon.setUUID(uuid);
    return icon;
  }

  @Override
  public void appendSnipet(CodeGen codegen) {
    // The argument is getValueString(), not the MIDI number, so a rest emits only the duration
    // value; for example, a value string of "4" gives "kyufu(4);".
    codegen.appendLine("kyufu(" + this.getValueString() + ");\n");
  }

  @Override
  public int getMidiNote() {
    return midiNote;
  }

  @Override
  public Icon getCopy() {
    return IconNote_Rest.build();
  }

}
