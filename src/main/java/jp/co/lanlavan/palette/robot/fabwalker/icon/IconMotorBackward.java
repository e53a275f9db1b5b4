/*
 * Builds a palette icon for moving backward a counted number of times. build draws an arrow,
 * starts the count at 1, binds the label text to the count, and adds increase and decrease buttons
 * above and below the arrow. appendSnipet writes the current count into one generated call line.
 * build(UUID) adds an identifier, while build4Dock strips the buttons and label and returns the
 * arrow to full size and position.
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

public class IconMotorBackward extends IconWithButton {

  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  
  @Override
  public void appendSnipet(CodeGen codegen) {
    // A new icon emits backward(1);, and a count of 4 gives backward(4);.
    codegen.appendLine("backward(" + this.getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

	/**
	 * The arrow is kept as a field so that build4Dock can undo the scale and shift applied in
	 * build.
	 */
	private Group arrow;
	
	/**
	 * コンストラクタを非公開とし、本クラスのインスタンス生成をbuildメソッド経由のみとする
	 */
	private IconMotorBackward() {
        iconName = "後進";
		setFill(Color.web("3B3B98"));
    }

    public static IconMotorBackward build() {
        IconMotorBackward icon = new IconMotorBackward();

		icon.arrow = new Group();

		SVGPath arrowShape = new SVGPath();
		arrowShape.setContent("M42.11,30.658h-6.36V8.027c0-0.55-0.45-1-1-1h-8.5c-0.55,0-1,0.45-1,1v22.631h-6.36\r\n" +
			"		c-0.55,0-0.775,0.39-0.5,0.866L30,51.634c0.275,0.477,0.725,0.477,1,0l11.61-20.109C42.885,31.048,42.66,30.658,42.11,30.658z");
		arrowShape.setFill(Color.web("FFFFFF"));

		icon.arrow.getChildren().add(arrowShape);
			
		// The arrow is shrunk to 0.8 and raised 9 units, while the value box holding the count
		// label is moved 18 units down below it.
		icon.arrow.setTranslateY(-9);
		icon.arrow.setScaleX(0.8);
		icon.arrow.setScaleY(0.8);
		icon.getChildren().add(icon.arrow);
		
		//初期状態は，1回
		icon.setIntValue(1);
		
		//value変更に応じて，「n回」変化して欲しい（IntegerPropertyのメソッドを使ってバインドする）
        icon.text.textProperty().bind(icon.intValueProperty().asString().concat("回"));

        // Because of the text binding above, the label follows every setIntValue call: 3 shows 3回,
        // and the text cannot be set directly while it is bound.
        icon.vbox.setTranslateY(18d);
        icon.vbox.toFront();
        
        // The increase button receives 10 and the decrease button 1, and both receive this icon.
        icon.upperButton = new ParameterButtonIncrease(icon, 10);//最大値の設定
        icon.upperButton.setTranslateX(0);
        icon.upperButton.setTranslateY(-60);
        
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
  public static IconMotorBackward build(UUID uuid) {
    IconMotorBackward icon = build();
    icon.setUUID(uuid);
    return icon;
  }
	
	public static IconMotorBackward build4Dock() {
		IconMotorBackward icon = build();
		
		// ダミーの属性値を表示しない
		icon.arrow.setScaleX(1D);
		icon.arrow.setScaleY(1D);
		icon.arrow.setTranslateY(0);

		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
		return icon;
	}

  @Override
  public IconMotorBackward getCopy() {
    // Returns a fresh icon from build with count 1, not a copy of this icon's current count.
    return build();
  }

  /**
   * Joins only on the left and right; the upper and lower checks return false.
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
	
	//「後進」アイコンの属性値を変更するトリガーとなるイベント
	@Override
	public void upperButtonClickedEventHandler() {}
  
	@Override
	public void downerButtonClickedEventHandler() {}

}
