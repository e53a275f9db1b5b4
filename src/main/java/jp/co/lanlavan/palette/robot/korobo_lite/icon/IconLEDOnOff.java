/*
 * Builds a statement block whose code is a blinkLED call with the block's boolean value. An ON
 * button above and an OFF button below set that value. setBoolValue keeps a gradient overlay,
 * hollow, among the children only while the value is true, so the drawing follows the state.
 * build() assembles the shapes and buttons and starts with the value false. build4Dock strips the
 * buttons and vbox from that result, and build(UUID) sets a saved identifier.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonOFF;
import jp.co.lanlavan.palette.icon.ParameterButtonON;

public class IconLEDOnOff extends IconWithButton {

  /**
   * Both buttons are kept as fields so that build4Dock can remove them after build() has added
   * them.
   */
  private ParameterButtonON upperButton;
  private ParameterButtonOFF lowerButton;
  
  @Override
  public void appendSnipet(CodeGen codegen) {
    // The boolean is concatenated as Java's "true" or "false", so the emitted line reads, for
    // example, "blinkLED(true);".
    codegen.appendLine("blinkLED(" + this.getBoolValue() + ");\n");
  }  

  @Override
  public String getValueString() {
    // Returns a fixed marker text; this block writes a statement line through appendLine and
    // passes nothing to startStack.
    return "noValue";
  }

	/**
	 * Overlay that is created in build() but attached and detached only by setBoolValue.
	 */
	private SVGPath hollow;

	/**
	 * コンストラクタを非公開とし、本クラスのインスタンス生成をbuildメソッド経由のみとする
	 */
	private IconLEDOnOff() {
		iconName = "LED\nオン/オフ";
		setFill(Color.web("3B3B98"));
	}

	public static IconLEDOnOff build() {
		IconLEDOnOff icon = new IconLEDOnOff();

		Group LED = new Group();

		SVGPath ledBase = new SVGPath();
		ledBase.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n" +
			"		c0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
		ledBase.setFill(Color.web("D89707"));

		SVGPath ledTop = new SVGPath();
		ledTop.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n" +
			"		s4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
		ledTop.setFill(Color.web("EFAC06"));

		SVGPath ledGlass = new SVGPath();
		ledGlass.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n" +
			"		c-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n" +
			"		s0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n" +
			"		c0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
		ledGlass.setFill(Color.web("FFBF00"));

		LED.getChildren().addAll(ledBase, ledTop, ledGlass);

		// The LED group and the overlay are both shifted 3 to the left, so they stay aligned with
		// each other.
		LED.setTranslateX(-3);
		icon.getChildren().add(LED);
        
		// hollow must be assigned before the first setBoolValue call below, because that method
		// looks it up in the children.
		icon.hollow = new SVGPath();
		icon.hollow.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n" +
			"		C41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
		
		// Fades from white at 0.27 opacity to a stop with zero opacity.
		Stop[] stops = new Stop[]{new Stop(0, Color.web("#FFFFFF",0.27f)), new Stop(1, Color.web("3B3B98",0))};
		// A proportional gradient running from (0,1) to (0,0): the white stop sits at the bottom
		// of the shape and fades out toward the top.
		LinearGradient gradient = new LinearGradient(0,1,0,0,true,CycleMethod.NO_CYCLE,stops);
		icon.hollow.setFill(gradient);
		icon.hollow.setTranslateX(-3);

		Group ON_OFF = new Group();

		SVGPath switchLeftShadow = new SVGPath();
		switchLeftShadow.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
		switchLeftShadow.setFill(Color.web("#A52F29"));
		
		SVGPath switchRightShadow = new SVGPath();
		switchRightShadow.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" +
			"			C50.969,45.085,47.946,42.063,44.218,42.063z");
		switchRightShadow.setFill(Color.web("#8E8E8E"));

		SVGPath switchLeftFace = new SVGPath();
		switchLeftFace.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
		switchLeftFace.setFill(Color.web("#C0392B"));
		
		SVGPath switchRightFace = new SVGPath();
		switchRightFace.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" +
			"		C50.969,44.085,47.946,41.063,44.218,41.063z");
		switchRightFace.setFill(Color.web("#9B9B9B"));

		SVGPath switchLabels = new SVGPath();
		switchLabels.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n" +
			"		c0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n" +
			"		c0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n" +
			"		c-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n" +
			"		c0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n" +
			"		C19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n" +
			"		V51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n" +
			"		c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n" +
			"		c0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n" +
			"		c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n" +
			"		c0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n" +
			"		H40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n" +
			"		v-5.769h4.034V46.78z");
		switchLabels.setFill(Color.web("#FFFFFF"));

		ON_OFF.getChildren().addAll(switchLeftShadow, switchRightShadow, switchLeftFace, switchRightFace,switchLabels);
		
		icon.getChildren().add(ON_OFF);
		
		//初期状態はOFF
		icon.setBoolValue(false);

		// vbox comes from the parent class. It is moved down 18 and brought in front of the shapes
		// added so far.
		icon.vbox.setTranslateY(18d);
		icon.vbox.toFront();
        
        icon.upperButton = new ParameterButtonON(icon);//true
        icon.upperButton.setTranslateX(0);
        // The buttons sit 60 above and 60 below the icon's origin, with ON at the top and OFF at
        // the bottom.
        icon.upperButton.setTranslateY(-60);
        
        icon.lowerButton = new ParameterButtonOFF(icon);//false
        icon.lowerButton.setTranslateX(0);
        icon.lowerButton.setTranslateY(60);

        icon.getChildren().addAll(icon.upperButton, icon.lowerButton);

        //ボタンが最前面でないと，ボタンイベントが検出できない
        icon.upperButton.toFront();
        icon.lowerButton.toFront();

        return icon;
    }

  public static IconLEDOnOff build(UUID uuid) {
    IconLEDOnOff icon = build();
    icon.setUUID(uuid);
    return icon;
  }
	
  public static IconLEDOnOff build4Dock() {
    IconLEDOnOff icon = build();
    // Builds the full icon first, then removes both buttons and vbox. The overlay stays as build()
    // left it, which is off.
    icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
    return icon;
  }

  @Override
  public IconLEDOnOff getCopy() {
    // A fresh icon in the off state; neither the current value nor the identifier is copied.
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

	@Override
	public void upperButtonClickedEventHandler() {
		// The value changes only when it is false, so repeated ON clicks leave the value and the
		// children untouched.
		if (this.getBoolValue() == false)
			this.setBoolValue(true); //ONにする
	}
  
	@Override
	public void downerButtonClickedEventHandler() {
		// The value changes only when it is true, so a second OFF click does nothing.
		if (this.getBoolValue() == true)
			this.setBoolValue(false); //OFFにする
	}
	
	@Override
	public void setBoolValue(boolean boolValue) {
		// The parent setter runs first; the overlay is then brought into line with the new value.
		super.setBoolValue(boolValue);
		// Removing first keeps hollow from being added twice, since a JavaFX parent rejects the
		// same node twice in its children list.
		if (this.getChildren().contains(hollow)) {
			this.getChildren().remove(hollow);
		}
		if (boolValue) {
			// Appended as the last child, so the overlay draws over nodes added earlier. For
			// false, it simply stays removed.
			this.getChildren().add(hollow);
		}
	}

}
