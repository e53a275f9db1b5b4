/*
 * Builds a palette block that adds a forward(n); line to the generated code. The count n lives in
 * the inherited integer property, starts at 1, and is moved between 0 and 10 by buttons placed
 * above and below the icon. The same property feeds the bound label and the emitted line. The UUID
 * and dock factories both start from build and then adjust its result.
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

public class IconMotorForward extends IconWithButton {

  /**
   * Kept as fields because build4Dock reuses build's result and must rescale the arrow and detach
   * both buttons.
   */
  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  private Group arrow;

  @Override
  public void appendSnipet(CodeGen codegen) {
    // Reads the count at generation time, so a count of 3 yields forward(3);.
    codegen.appendLine("forward(" + getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

  /**
   * Private, so icons come only from the factories; those add the arrow, label and buttons that
   * this constructor leaves out.
   */
  private IconMotorForward() {
    iconName = "前進";
    setFill(Color.web("3B3B98"));
  }

  public static IconMotorForward build() {
    IconMotorForward icon = new IconMotorForward();

    icon.arrow = new Group();
    SVGPath svgPath = new SVGPath();
    svgPath.setContent("M42.11,28.869h-6.36V51.5c0,0.55-0.45,1-1,1h-8.5c-0.55,0-1-0.45-1-1V28.869h-6.36\r\n" +
      "		c-0.55,0-0.775-0.39-0.5-0.866L30,7.894c0.275-0.477,0.725-0.477,1,0l11.61,20.109C42.885,28.479,42.66,28.869,42.11,28.869z");
    svgPath.setFill(Color.web("FFFFFF"));
    icon.arrow.getChildren().add(svgPath);
    // Shrunk to 0.8 and lifted 9 units, while the label box below is moved down 18, so the two do
    // not overlap.
    icon.arrow.setTranslateY(-9);
    icon.arrow.setScaleX(0.8);
    icon.arrow.setScaleY(0.8);
    icon.getChildren().add(icon.arrow);

    icon.setIntValue(1);

    // The binding keeps the label in step with every setIntValue call, so a count of 3 shows as
    // "3回".
    icon.text.textProperty().bind(icon.intValueProperty().asString().concat("回"));

    icon.vbox.setTranslateY(18);
    icon.vbox.toFront();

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

  public static IconMotorForward build(UUID uuid) {
    IconMotorForward icon = IconMotorForward.build();
    icon.setUUID(uuid);
    return icon;
  }

  public static IconMotorForward build4Dock() {
    IconMotorForward icon = IconMotorForward.build();

    // dock version: full-size arrow without value buttons and label
    icon.arrow.setScaleX(1.0);
    icon.arrow.setScaleY(1.0);
    icon.arrow.setTranslateY(0.0);

    icon.getChildren().removeAll(icon.upperButton,icon.lowerButton,icon.vbox);

    return icon;
  }

  @Override
  public IconMotorForward getCopy() {
    // Builds a fresh icon, so the copy starts at count 1 with buttons and label, whatever this
    // icon's count or dock form.
    return IconMotorForward.build();
  }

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
    // Together with the decrease handler, this keeps the count within 0 to 10. Clicks past either
    // end are ignored.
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
