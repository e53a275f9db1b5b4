/*
 * Builds a palette block that adds a forward_Left(n); line to the generated code. The count n is
 * kept in the inherited integer property, starts at 1, and is moved between 0 and 10 by the
 * buttons above and below the icon. That property also drives the label text. build lays out the
 * curved arrow, label and buttons, and the UUID and dock factories start from it.
 */
package jp.co.lanlavan.palette.robot.fabwalker.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDecrease;
import jp.co.lanlavan.palette.icon.ParameterButtonIncrease;

public class IconMotorForwardLeft extends IconWithButton {

  /**
   * Held as fields because build4Dock takes build's result and must rescale the arrow and pull
   * both buttons off it.
   */
  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  private Group arrow;

  @Override
  public void appendSnipet(CodeGen codegen) {
    // Uses the count at generation time: with the count at 4, the line is forward_Left(4);.
    codegen.appendLine("forward_Left(" + getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

  /**
   * Only the factories call this. It sets the name and fill, and build adds every child node.
   */
  private IconMotorForwardLeft() {
    iconName = "前方左旋回";
    setFill(Color.web("3B3B98"));
  }

  public static IconMotorForwardLeft build() {
    IconMotorForwardLeft icon = new IconMotorForwardLeft();

    icon.arrow = new Group();
    SVGPath svgPath = new SVGPath();
    svgPath.setContent("M32.005,18.493h-3.489v-5.812c0-0.55-0.399-0.792-0.887-0.539L8.877,21.891\r\n" +
      "		c-0.488,0.254-0.488,0.669,0,0.923l18.751,9.747c0.488,0.254,0.887,0.011,0.887-0.539v-5.155h3.489\r\n" +
      "		c4.617,0,8.373,3.757,8.373,8.373v15.91h8.374V35.24C48.752,25.991,41.254,18.493,32.005,18.493z");
    svgPath.setFill(Color.web("FFFFFF"));
    icon.arrow.getChildren().add(svgPath);
    // Scaled to 0.8 and raised 9 units to leave room for the label, which is moved down 18; the
    // dock form undoes both changes.
    icon.arrow.setTranslateY(-9);
    icon.arrow.setScaleX(0.8);
    icon.arrow.setScaleY(0.8);
    icon.getChildren().add(icon.arrow);

    icon.setIntValue(1);

    // The label text follows the count through this binding, e.g. 2 shows as "2回".
    icon.text.textProperty().bind(icon.intValueProperty().asString().concat("回"));

    icon.vbox.setTranslateY(18);
    icon.vbox.toFront();

    // The buttons sit 60 units above and below the centre, and are then raised over the arrow and
    // label in drawing order.
    icon.upperButton = new ParameterButtonIncrease(icon, 10);
    icon.upperButton.setTranslateX(0);
    icon.upperButton.setTranslateY(-60);

    icon.lowerButton = new ParameterButtonDecrease(icon, 1);
    icon.lowerButton.setTranslateX(0);
    icon.lowerButton.setTranslateY(60);

    icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
    icon.upperButton.toFront();
    icon.lowerButton.toFront();
    return icon;
  }

  public static IconMotorForwardLeft build(UUID uuid) {
    IconMotorForwardLeft icon = IconMotorForwardLeft.build();
    icon.setUUID(uuid);
    return icon;
  }

  public static IconMotorForwardLeft build4Dock() {
    IconMotorForwardLeft icon = IconMotorForwardLeft.build();

    // dock version: full-size arrow without value buttons and label
    icon.arrow.setScaleX(1.0);
    icon.arrow.setScaleY(1.0);
    icon.arrow.setTranslateY(0.0);

    icon.getChildren().removeAll(icon.upperButton,icon.lowerButton,icon.vbox);

    return icon;
  }

  @Override
  public IconMotorForwardLeft getCopy() {
    // A fresh build, so the copy begins at count 1 with buttons and label, regardless of this
    // icon's count or whether it is the dock form.
    return IconMotorForwardLeft.build();
  }

  /**
   * Joins only sideways; the upper and lower sides refuse neighbours.
   */
  @Override
  public boolean isLeftJoinnable() {
    return true;
  }

  @Override
  public boolean isRightJoinnable() {
    return true;
  }

  @Override
  public boolean isUpperJoinnable() {
    return false;
  }

  @Override
  public boolean isDownerJoinnable() {
    return false;
  }

  @Override
  public void upperButtonClickedEventHandler() {
    // The limit of 10 here and the floor of 0 in the decrease handler bound the count; clicks that
    // would leave that range change nothing.
    if (getIntValue() < 10) {
      setIntValue(getIntValue() + 1);
    }
  }

  @Override
  public void downerButtonClickedEventHandler() {
    if (getIntValue() > 0) {
      setIntValue(getIntValue() - 1);
    }
  }

}
