/*
 * Builds a palette icon for a backward left turn repeated a counted number of times. build draws a
 * curved arrow, starts the count at 1, binds the label to the count, and adds increase and
 * decrease buttons. The upper handler raises the count by one up to 10, and the lower handler
 * lowers it by one down to 1, so clicks keep the count within 1 to 10. appendSnipet emits the
 * count in one call line, and build4Dock strips the buttons and label.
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

public class IconMotorBackwardLeft extends IconWithButton {

  private ParameterButtonIncrease upperButton;
  private ParameterButtonDecrease lowerButton;
  
  @Override
  public void appendSnipet(CodeGen codegen) {
    // A new icon emits backward_Left(1);, and after three upper clicks it emits backward_Left(4);.
    codegen.appendLine("backward_Left(" + this.getIntValue() + ");\n");
  }

  @Override
  public String getValueString() {
    return "noValue";
  }

	/**
	 * The arrow is kept as a field so that build4Dock can reset the scale and shift set in build.
	 */
	private Group arrow;
	
	/**
	 * コンストラクタを非公開とし、本クラスのインスタンス生成をbuildメソッド経由のみとする
	 */
	private IconMotorBackwardLeft() {
        iconName = "後方左旋回";
		setFill(Color.web("3B3B98"));
    }

    public static IconMotorBackwardLeft build() {
        IconMotorBackwardLeft icon = new IconMotorBackwardLeft();

		icon.arrow = new Group();

		SVGPath arrowShape = new SVGPath();
		arrowShape.setContent("M40.378,9.85v15.91c0,4.616-3.756,8.373-8.373,8.373h-3.489v-5.155c0-0.55-0.399-0.792-0.887-0.539\r\n" +
			"		L8.877,38.186c-0.488,0.254-0.488,0.669,0,0.923l18.751,9.748c0.488,0.254,0.887,0.011,0.887-0.539v-5.812h3.489\r\n" +
			"		c9.249,0,16.747-7.498,16.747-16.747V9.85H40.378z");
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

        // The label is bound to the count, so each handler's setIntValue call updates it: 7 shows
        // 7回.
        icon.vbox.setTranslateY(18d);
        icon.vbox.toFront();
        
        icon.upperButton = new ParameterButtonIncrease(icon, 10);//最大値の設定
        icon.upperButton.setTranslateX(0);
        icon.upperButton.setTranslateY(-60);
        
        // The button is created with 1, the same lower bound that downerButtonClickedEventHandler
        // checks.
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
  public static IconMotorBackwardLeft build(UUID uuid) {
    IconMotorBackwardLeft icon = build();
    icon.setUUID(uuid);
    return icon;
  }
	
  public static IconMotorBackwardLeft build4Dock() {
    IconMotorBackwardLeft icon = build();
    
    // ダミーの属性値を表示しない
    icon.arrow.setScaleX(1D);
    icon.arrow.setScaleY(1D);
    icon.arrow.setTranslateY(0);
    
    icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
    return icon;
  } 

  @Override
  public IconMotorBackwardLeft getCopy() {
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
  
  //「後方左旋回」アイコンの属性値を変更するトリガーとなるイベント
	@Override
	public void upperButtonClickedEventHandler() {
		// Increments only below 10: 9 becomes 10, and a click at 10 leaves the count at 10.
		if (this.getIntValue() < 10)
			this.setIntValue(this.getIntValue() + 1);
	}
  
	@Override
	public void downerButtonClickedEventHandler() {
		// The count goes down by one while it is above 1, so it stops at 1.
		if (this.getIntValue() > 1)
			this.setIntValue(this.getIntValue() - 1);
	}
}
