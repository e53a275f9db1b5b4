package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import javafx.scene.paint.Color;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

/**
 * A tempo icon holds a tempo as its int value, one of 60, 90, 120, 150 or 180. The up and down
 * buttons step between these values, and a listener keeps the label matched to the value. In
 * generated code the icon becomes a Set_Tempo call with the raw number.
 */
public class IconNote_Tempo extends IconNote {
  public IconNote_Tempo() {
    setFill(Color.web("f39c12"));
    // The listener is registered in the constructor, before build() sets the value, so every later
    // change, including loading a saved value, updates the label through setCorespondingText.
    intValueProperty().addListener((obs, oldVal, newVal) -> {
      setCorespondingText();
    });
  }

  public static IconNote_Tempo build() {
    IconNote_Tempo icon = new IconNote_Tempo();
    icon.midiNote = 999;
    icon.setText("普通");

    // Play controls and noteLength are removed, so the tempo icon has no play or length UI; 120 is
    // the starting value, labelled as the middle step.
    icon.getChildren().removeAll(icon.playButton, icon.playCircle, icon.degree_04_16);
    icon.setIntValue(120);
    icon.getChildren().remove(icon.noteLength);
    return icon;
  }

  public static IconNote buildForDock() {
    IconNote icon = build();
    icon.removeButton();
    // This label is set after the value, and the listener only fires when the value changes, so
    // the dock shows this text instead of a tempo name.
    icon.setText("テンポ");
    return icon;
  }

  public static Icon build(UUID uuid) {
    Icon icon = build();
    icon.setUUID(uuid);
    return icon;
  }

  @Override
  public void appendSnipet(CodeGen codegen) {
    // The number is emitted as it is, so 150 gives "Set_Tempo(150);".
    codegen.appendLine("Set_Tempo(" + this.getIntValue() + ");\n");
  }

  @Override
  public int getMidiNote() {
    return midiNote;
  }

  @Override
  public Icon getCopy() {
    return IconNote_Tempo.build();
  }

  @Override
  public void upperButtonClickedEventHandler() {
    // Each press moves up one step of 30; at 180, or at any value not in the table, nothing
    // changes.
    if( this.getIntValue() == 60 ) {
      this.setIntValue(90);
      this.setText("遅");
    }
    else if( this.getIntValue() == 90 ) {
      this.setIntValue(120);
      this.setText("普通");
    }

    else if( this.getIntValue() == 120 ) {
      this.setIntValue(150);
      this.setText("速");
    }
    else if( this.getIntValue() == 150 ) {
      this.setIntValue(180);
      this.setText("最速");
    }
  }

  @Override
  public void downerButtonClickedEventHandler() {
    // Each press moves down one step of 30, so 120 becomes 90; at 60 the chain ends and nothing
    // changes.
    if( this.getIntValue() == 180 ) {
      this.setIntValue(150);
      this.setText("速");
    }
    else if( this.getIntValue() == 150 ) {
      this.setIntValue(120);
      this.setText("普通");
    }
    else if( this.getIntValue() == 120 ) {
      this.setIntValue(90);
      this.setText("遅");
    }
    else if( this.getIntValue() == 90 ) {
      this.setIntValue(60);
      this.setText("最遅");
    }
  }

  // 適切なテキストを表示するメソッド
  private void setCorespondingText() {
    if( this.getIntValue() == 180 ) {
      this.setText("最速");
    }
    else if( this.getIntValue() == 150 ) {
      this.setText("速");
    }
    else if( this.getIntValue() == 120 ) {
      this.setText("普通");
    }
    else if( this.getIntValue() == 90 ) {
      this.setText("遅");
    }
    else if( this.getIntValue() == 60 ) {
      this.setText("最遅");
    }
  }
}
