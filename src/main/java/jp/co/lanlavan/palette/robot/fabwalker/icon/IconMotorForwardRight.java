/*
 * Builds a palette block that adds a forward_Right(n); line to the generated code. The count n
 * sits in the inherited integer property, starts at 1, and is stepped between 0 and 10 by the
 * buttons above and below the icon. The label is bound to that property, so it shows the same
 * number that is emitted. build lays out the mirrored arrow, label and buttons, and the UUID and
 * dock factories begin with it.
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

public class IconMotorForwardRight extends IconWithButton {

  /**
   * Fields rather than locals, because build4Dock works on build's result and must rescale the
   * arrow and remove these buttons.
   */
  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  private Group arrow;

  @Override
  public void appendSnipet(CodeGen codegen) {
    // The count is read when code is generated: a count of 7 gives forward_Right(7);.
    codegen.appendLine("forward_Right(" + getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

  /**
   * Private so the factories are the only way in. This sets the name and fill, and build adds all
   * children.
   */
  private IconMotorForwardRight() {
    iconName = "前方右旋回";
    setFill(Color.web("3B3B98"));
  }

  public static IconMotorForwardRight build() {
    IconMotorForwardRight icon = new IconMotorForwardRight();

    icon.arrow = new Group();
    SVGPath svgPath = new SVGPath();
    svgPath.setContent("M52.123,21.891l-18.751-9.748c-0.488-0.254-0.887-0.011-0.887,0.539v5.812h-3.489\r\n" +
      "		c-9.249,0-16.747,7.498-16.747,16.747v15.91h8.374V35.24c0-4.616,3.756-8.373,8.373-8.373h3.489v5.155\r\n" +
      "		c0,0.55,0.399,0.792,0.887,0.539l18.751-9.747C52.61,22.56,52.61,22.145,52.123,21.891z");
    svgPath.setFill(Color.web("FFFFFF"));
    icon.arrow.getChildren().add(svgPath);
    // Reduced to 0.8 and moved up 9 so the arrow clears the label moved down 18; build4Dock resets
    // both.
    icon.arrow.setTranslateY(-9);
    icon.arrow.setScaleX(0.8);
    icon.arrow.setScaleY(0.8);
    icon.getChildren().add(icon.arrow);

    icon.setIntValue(1);

    // Any later setIntValue updates the label through this binding; a count of 5 reads "5回".
    icon.text.textProperty().bind(icon.intValueProperty().asString().concat("回"));

    icon.vbox.setTranslateY(18);
    icon.vbox.toFront();

    // Placed 60 units above and below the centre, then brought in front of the arrow and label.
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

  public static IconMotorForwardRight build(UUID uuid) {
    IconMotorForwardRight icon = IconMotorForwardRight.build();
    icon.setUUID(uuid);
    return icon;
  }

  public static IconMotorForwardRight build4Dock() {
    IconMotorForwardRight icon = IconMotorForwardRight.build();

    // dock version: full-size arrow without value buttons and label
    icon.arrow.setScaleX(1.0);
    icon.arrow.setScaleY(1.0);
    icon.arrow.setTranslateY(0.0);

    icon.getChildren().removeAll(icon.upperButton,icon.lowerButton,icon.vbox);

    return icon;
  }

  @Override
  public IconMotorForwardRight getCopy() {
    // A new build rather than a clone, so the copy starts at count 1 and keeps its buttons even if
    // this is the dock form.
    return IconMotorForwardRight.build();
  }

  /**
   * Accepts neighbours on the left and right only; the upper and lower sides return false.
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
    // The count stays within 0 to 10: this caps increases at 10, and the decrease handler stops at
    // 0.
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
