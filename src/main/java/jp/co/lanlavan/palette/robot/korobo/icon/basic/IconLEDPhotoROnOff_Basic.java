/*
 * Builds a palette icon that emits one photo-sensor call into the generated code and shows a
 * true/false value with two buttons above and below it. The private constructor adds the two
 * ParameterButtonBool buttons and styles the outline. build() then stacks the SVG shapes, binds
 * the text to boolValue, and brings the value box and buttons back to the front. build(UUID) and
 * build4Dock() start from build() and change only the id or the child list. The joinnable flags
 * allow chaining to the left and right only.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonBool;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;

/**
 * 基礎クラス(IconWithButton)をつかった、赤色外光センサー使用するアイコン
 *
 */
public class IconLEDPhotoROnOff_Basic extends IconWithButton {

	@Override
	public void appendSnipet(CodeGen codegen) {
    	// The appended line is a fixed string, so nothing from boolValue or the buttons goes into
    	// the generated code.
    	codegen.appendLine("blinkLEDPhotoSensor1();\n");
	}

	@Override
	public String getValueString() {
		return null;
	}

	@Override
	public void upperButtonClickedEventHandler() {
	}

	@Override
	public void downerButtonClickedEventHandler() {
	}

	/**
	 * The constructor is private, so instances come only from the build methods, which add the
	 * drawing and the text binding that the constructor leaves out.
	 */
	private IconLEDPhotoROnOff_Basic() {

		// The translate values are offsets from the icon's origin: the PLUS button sits 15 right
		// and 15 up, and the MINUS button below sits 15 right and 65 down.
		this.button_upper = new ParameterButtonBool(this, ParameterButtonDirection.PLUS);
		this.button_upper.setTranslateX(15);
		this.button_upper.setTranslateY(-15);

		this.button_downer = new ParameterButtonBool(this, ParameterButtonDirection.MINUS);
		this.button_downer.setTranslateX(15);
		this.button_downer.setTranslateY(65);
		// The buttons become children before build() adds its SVG shapes, so build() must bring
		// them to the front again after the shapes are added.
		this.getChildren().addAll(this.button_upper, this.button_downer);

        // This is the same blue that svgpath5 and the motor icons use.
        this.iconOutLine.setFill(Color.web("#3B3B98"));

        // 数値表示の背景/アウトラインより後ろにしないと、数値表示が見えなくなる
        this.iconOutLine.toBack();

	}

	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconLEDPhotoROnOff_Basic build(){

		// The constructor has already added the buttons, so each shape added below lands above
		// them in drawing order until the final toFront calls.
		IconLEDPhotoROnOff_Basic icon = new IconLEDPhotoROnOff_Basic();

        // JavaFX draws later children on top of earlier ones, so the order of the
        // getChildren().add calls below sets the layering of the picture.
        SVGPath svgpath = new SVGPath(); svgpath.setContent("M32.826,54.808c-0.001,0.55-0.452,0.999-1.002,0.997h-0.029c-0.55-0.001-0.999-0.453-0.998-1.003\r\n\t\t\tl0.039-17.219c0.001-0.55,0.453-0.999,1.002-0.998h0.027c0.55,0.001,0.999,0.452,0.998,1.002L32.826,54.808z M26.407,40.216\r\n\t\t\tc0.001-0.55-0.448-1.001-0.998-1.002h-0.026c-0.55-0.001-1.001,0.448-1.002,0.998l-0.033,14.324\r\n\t\t\tc-0.001,0.55,0.448,1.001,0.998,1.002h0.028c0.55,0.001,1.001-0.448,1.002-0.998L26.407,40.216z");
        svgpath.setFill(Color.web("#84817A", 1.0));
        icon.getChildren().add(svgpath);

        // Shadow
        SVGPath svgpath1 = new SVGPath(); svgpath1.setContent("M38.995,40.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n\t\tc0.006-2.625,4.856-4.742,10.835-4.729C34.16,35.393,39.002,37.532,38.995,40.157z");
        svgpath1.setFill(Color.web("#05D305", 1.0));
        icon.getChildren().add(svgpath1);

        SVGPath svgpath2 = new SVGPath(); svgpath2.setContent("M38.998,39.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n\t\ts4.855-4.744,10.836-4.732C34.162,34.317,39.004,36.457,38.998,39.083z");
        svgpath2.setFill(Color.web("#07EA07", 1.0));
        icon.getChildren().add(svgpath2);

        // LED part
        SVGPath svgpath3 = new SVGPath(); svgpath3.setContent("M36.675,38.396c0,0.077-0.017,0.153-0.03,0.229v0.039H36.64c-0.354,1.717-4.002,3.062-8.459,3.051\r\n\t\tc-4.454-0.009-8.096-1.369-8.441-3.087h-0.033l0-0.257c0-0.004-0.001-0.008-0.001-0.012s0.001-0.008,0.001-0.012l0.021-9.369\r\n\t\tc-0.012-0.148-0.027-0.296-0.027-0.446c0.009-3.79,3.821-6.856,8.512-6.846c4.693,0.01,8.491,3.093,8.483,6.885\r\n\t\tc0,0.146-0.017,0.288-0.028,0.431l-0.022,9.167C36.659,38.243,36.675,38.319,36.675,38.396z");
        svgpath3.setFill(Color.web("#00FF00",1.0));
        icon.getChildren().add(svgpath3);

        SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent("M53.569,0.5c-8.244,19.726-15.721,31.3-26.225,31.826C17.735,32.807,9.439,19.282,1.608,0.5\r\n\t\tH53.569z");
        // The alpha of 0.27 makes this white shape a translucent overlay on the shapes added
        // before it.
        svgpath4.setFill(Color.web("#FFFFFF", 0.27f));
        icon.getChildren().add(svgpath4);


        SVGPath svgpath5 = new SVGPath();
        svgpath5.setContent("M46.571,3.385c3.124,0,6.062,1.217,8.271,3.425c2.21,2.209,3.427,5.146,3.427,8.271\r\n\t\tc0,6.449-5.247,11.695-11.697,11.695c-6.449,0-11.695-5.246-11.695-11.695S40.122,3.385,46.571,3.385z");
        svgpath5.setFill(Color.web("#3B3B98", 1.0));
        icon.getChildren().add(svgpath5);

        SVGPath svgpath6 = new SVGPath();
        svgpath6.setContent("M55.269,15.08c0,4.803-3.895,8.695-8.697,8.695c-4.801,0-8.695-3.893-8.695-8.695s3.895-8.695,8.695-8.695\r\n\t\tC51.374,6.385,55.269,10.277,55.269,15.08z");
        svgpath6.setFill(Color.WHITE);
        icon.getChildren().add(svgpath6);

        SVGPath svgpath7 = new SVGPath();
        svgpath7.setContent("M51.47,19.87h-2.547l-2.758-3.563h-1.311v3.563h-2.06v-9.405h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L51.47,19.87z M44.842,11.944v2.927h0.924\r\n\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H44.842z");
        svgpath7.setFill(Color.web("#015353", 1.0));
        icon.getChildren().add(svgpath7);

        // 数値表示部
        // 参照渡しする場所がまたちがうクラスなのでBindingをここで定義する。
        // boolValueはアイコンの親クラスによる。
        icon.text.textProperty().bind(icon.boolValueProperty().asString());

		// ボタンはぜんぶの一番前にしないといけないので、一番最後に切り替え
		icon.vbox.toFront();
		icon.button_upper.toFront();
		icon.button_downer.toFront();

        return icon;
	}

	/**
	 * コンストラクタ
	 *
	 * @param uuid
	 * @return
	 */
	public static IconLEDPhotoROnOff_Basic build(UUID uuid){
		// The picture and the binding come from build(), and only the id is then set, so two icons
		// built this way differ only in UUID.
		IconLEDPhotoROnOff_Basic icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * コンストラクタ（ドックのアイコン用）
	 * @return
	 */
	public static Icon build4Dock(){

		IconLEDPhotoROnOff_Basic icon = build();
		// Removing the buttons and vbox leaves just the picture for the dock; the text binding set
		// in build() is left in place.
		icon.getChildren().removeAll(icon.button_upper,icon.button_downer, icon.vbox);

		return icon;
	}

	@Override
	public Icon getCopy() {
		// The copy is a new instance from build(), so it does not get this icon's UUID or its
		// current boolValue.
		return IconLEDPhotoROnOff_Basic.build();
	}

	/**
	 * Left and right return true and upper and downer return false, so this icon joins only side
	 * by side in a row.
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

}
