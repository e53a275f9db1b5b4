/*
 * Builds a palette icon for a backward right turn repeated a counted number of times. build draws
 * a curved arrow, starts the count at 1, binds the label to it, and places increase and decrease
 * buttons 60 units above and below. The upper handler adds one while the count is under 10, and
 * the lower handler subtracts one while it is over 1. appendSnipet turns the count into one
 * generated call, build(UUID) sets an identifier, and build4Dock keeps only the arrow at full
 * size.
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

public class IconMotorBackwardRight extends IconWithButton {

  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  
  @Override
  public void appendSnipet(CodeGen codegen) {
    // A new icon emits backward_Right(1);, and a count of 10 gives backward_Right(10);.
    codegen.appendLine("backward_Right(" + this.getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

	/**
	 * The arrow is kept as a field so that build4Dock can restore its scale and position.
	 */
	private Group arrow;
	
	/**
	 * コンストラクタを非公開とし、本クラスのインスタンス生成をbuildメソッド経由のみとする
	 */
	private IconMotorBackwardRight() {
        iconName = "後方右旋回";
		setFill(Color.web("3B3B98"));
    }

    public static IconMotorBackwardRight build() {
        IconMotorBackwardRight icon = new IconMotorBackwardRight();

		icon.arrow = new Group();

		SVGPath arrowShape = new SVGPath();
		arrowShape.setContent("M52.123,38.186l-18.751-9.747c-0.488-0.254-0.887-0.011-0.887,0.539v5.155h-3.489\r\n" +
			"		c-4.617,0-8.373-3.757-8.373-8.373V9.85h-8.374v15.91c0,9.249,7.498,16.747,16.747,16.747h3.489v5.812\r\n" +
			"		c0,0.55,0.399,0.792,0.887,0.539l18.751-9.748C52.61,38.855,52.61,38.44,52.123,38.186z");
		arrowShape.setFill(Color.web("FFFFFF"));

		icon.arrow.getChildren().add(arrowShape);
			
		// The arrow is shrunk to 0.8 and raised 9 units, while the value box with the count label
		// is moved 18 units down.
		icon.arrow.setTranslateY(-9);
		icon.arrow.setScaleX(0.8);
		icon.arrow.setScaleY(0.8);
		icon.getChildren().add(icon.arrow);
		
		//初期状態は，1回
		icon.setIntValue(1);
		
		//value変更に応じて，「n回」変化して欲しい（IntegerPropertyのメソッドを使ってバインドする）
        icon.text.textProperty().bind(icon.intValueProperty().asString().concat("回"));

        // The bound label follows the count, so a change from 2 to 3 shows 3回 without any explicit
        // text update.
        icon.vbox.setTranslateY(18d);
        icon.vbox.toFront();
        
        // The increase button is built with this icon and 10, the same ceiling that
        // upperButtonClickedEventHandler checks.
        icon.upperButton = new ParameterButtonIncrease(icon, 10);//最大値の設定
        icon.upperButton.setTranslateX(0);
        icon.upperButton.setTranslateY(-60);
        
        // The button is created with 1, matching the floor in downerButtonClickedEventHandler.
        icon.lowerButton = new ParameterButtonDecrease(icon, 1);//最小値の設定
        icon.lowerButton.setTranslateX(0);
        icon.lowerButton.setTranslateY(60);

        icon.getChildren().addAll(icon.upperButton, icon.lowerButton);

        //ボタンが最前面でないと，ボタンイベントが検出できない
        icon.upperButton.toFront();
        icon.lowerButton.toFront();

        return icon;
    }

  /**
   * Same as build, then assigns the given identifier through setUUID.
   */
  public static IconMotorBackwardRight build(UUID uuid) {
    IconMotorBackwardRight icon = build();
    icon.setUUID(uuid);
    return icon;
  } 
    
  public static IconMotorBackwardRight build4Dock() {
    IconMotorBackwardRight icon = build();
    
    // ダミーの属性値を表示しない
    icon.arrow.setScaleX(1D);
    icon.arrow.setScaleY(1D);
    icon.arrow.setTranslateY(0);
    
    icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
    return icon;
  } 

  @Override
  public IconMotorBackwardRight getCopy() {
    return build();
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
  
  //「後方右旋回」アイコンの属性値を変更するトリガーとなるイベント
	@Override
	public void upperButtonClickedEventHandler() {
		// Increments only while the count is under 10, so 10 is the largest value reached by
		// clicking, and a click at 10 changes nothing.
		if (this.getIntValue() < 10)
			this.setIntValue(this.getIntValue() + 1);
	}
  
	@Override
	public void downerButtonClickedEventHandler() {
		// The count is decremented only above 1, so 1 is the smallest value.
		if (this.getIntValue() > 1)
			this.setIntValue(this.getIntValue() - 1);
	}
}
