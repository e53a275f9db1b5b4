/*
 * Defines a palette icon that puts the call readAnalogPhoto2() into generated code and reports
 * that text as its value through NumOutput. The constructor is private, so instances come only
 * from build() and build(UUID). The constructor fixes a 70-wide body and merges a circle into the
 * inherited outline, and build() then layers the eye, analog_mark and L_mark path groups over it.
 * getCopy() rebuilds through build(), and only left and right joins are allowed.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumOutput;

public class IconSencePhotoAnalogL extends Icon implements NumOutput {

	/**
	 * CodeGen
	 */

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Sends the call text to the generator with startStack; getValueString returns the
		// identical string, so changing one without the other would make the shown value and the
		// generated code disagree.
		codegen.startStack("readAnalogPhoto2()");
	}

	@Override
	public String getValueString() {
		return "readAnalogPhoto2()";
	}

	/**
	 * 光センサー(アナログ)アイコンのスタイルを設定する
	 */
	private IconSencePhotoAnalogL() {

		// 名前を設定
		iconName = "光センサー 左\nアナログ";

		// Equal min, pref and max widths lock the icon at 70, which matches the right edge of the
		// merged circle (centre 60 plus radius 10).
		setMinWidth(70);
		setPrefWidth(70);
		setMaxWidth(70);

		// アイコンの外形を青色に変更する
		getChildren().remove(iconOutLine);

		// A Circle with radius 10 is centred at the origin, so translating it by (60, 30) makes it
		// cover x 50 to 70 and y 20 to 40. That is the same box the digital icon fills with a
		// square, here with a rounded edge.
		Circle markInput = new Circle(10);
		markInput.setTranslateX(60);
		markInput.setTranslateY(30);
		// The union yields a new Shape, so the old outline had to be taken out of the children
		// first. The result is then given its blue fill and white stroke, added back, and sent to
		// the back.
		iconOutLine = Shape.union(iconOutLine, markInput);

		iconOutLine.setFill(Color.BLUE);
		iconOutLine.setStroke(Color.WHITE);
		// Adding the outline puts it at the front of the children; the following toBack call keeps
		// it from hiding the label and the groups that build() adds.
		getChildren().add(iconOutLine);

		//背面に
		iconOutLine.toBack();

		// Fontの変更
		text.setFont(Font.font("Verdana", 10));

	}

	/**
	 * Adds three groups in painting order: eye paths first, then the analog_mark path, then the
	 * L_mark paths last. Groups added later are drawn over earlier ones.
	 */
	public static Icon build() {

		// 光センサーのアイコン
		Icon icon = new IconSencePhotoAnalogL();
		
		// Color.web parses the hex strings here and below without needing a '#' prefix.
		icon.setFill(Color.web("3B3B98"));
		
		// L_eye
		Group L_eye = new Group();

		// The nine eye paths are added one after another, so svgpath8 is drawn over all the others
		// and svgpath0 sits beneath them.
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M15.962,31.331c-3.782-2.225-6.633-5.279-8.04-8.777c3.146-6.949,12.104-11.843,22.559-11.62\r\n" + 
				"		c0.162,0.004,0.319,0.019,0.48,0.024v0.656c-10.014-0.014-18.499,5.049-21.384,12.052C10.792,26.65,13.029,29.282,15.962,31.331z\r\n" + 
				"		 M29.963,35.126c-5.287-0.112-10.132-1.52-14.001-3.795c3.966,2.77,9.209,4.467,14.972,4.48c0.009,0,0.019-0.001,0.027-0.001\r\n" + 
				"		v-0.693C30.628,35.12,30.299,35.133,29.963,35.126z");
		svgpath0.setFill(Color.web("3F3F3F"));
		L_eye.getChildren().addAll(svgpath0);

		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M30.961,11.614v-0.656c10.239,0.374,18.759,5.58,21.562,12.548c-0.198,0.438-0.421,0.869-0.665,1.29\r\n" + 
				"		c0.173-0.341,0.342-0.685,0.487-1.036c-2.857-7.021-11.333-12.124-21.357-12.146C30.979,11.613,30.97,11.614,30.961,11.614z\r\n" + 
				"		 M51.857,24.796c-3.494,6.042-11.528,10.229-20.896,10.321v0.693C40.471,35.823,48.592,31.253,51.857,24.796z");
		svgpath1.setFill(Color.web("2A2B2B"));
		L_eye.getChildren().addAll(svgpath1);
		
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M30.961,35.117v-1.885c-0.131,0-0.261,0.01-0.393,0.004c-5.26-0.217-9.349-4.656-9.132-9.916\r\n" + 
				"		c0.21-5.128,4.438-9.131,9.524-9.128v-2.578c-10.014-0.014-18.499,5.049-21.384,12.052c1.215,2.984,3.452,5.616,6.385,7.665\r\n" + 
				"		c3.869,2.275,8.714,3.683,14.001,3.795C30.299,35.133,30.628,35.12,30.961,35.117z");
		svgpath2.setFill(Color.web("FFFFFF"));
		L_eye.getChildren().addAll(svgpath2);
		
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M30.987,11.613c-0.009,0-0.018,0.001-0.026,0.001v2.578c0.131,0,0.26-0.01,0.392-0.004\r\n" + 
				"		c5.26,0.217,9.349,4.656,9.133,9.916c-0.211,5.128-4.439,9.13-9.524,9.128v1.885c9.368-0.093,17.402-4.279,20.896-10.321\r\n" + 
				"		c0.173-0.341,0.342-0.685,0.487-1.036C49.487,16.739,41.012,11.636,30.987,11.613z");
		svgpath3.setFill(Color.web("CECECE"));
		L_eye.getChildren().addAll(svgpath3);
		
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M30.796,27.7c-2.202-0.09-3.914-1.949-3.824-4.152c0.089-2.147,1.86-3.814,3.989-3.814v-5.541\r\n" + 
				"		c-5.087-0.003-9.314,4-9.524,9.128c-0.217,5.26,3.872,9.699,9.132,9.916c0.132,0.006,0.262-0.004,0.393-0.004V27.69\r\n" + 
				"		C30.905,27.69,30.853,27.702,30.796,27.7z M25.074,21.347c-0.959-0.039-1.705-0.85-1.665-1.809c0.04-0.96,0.85-1.705,1.809-1.666\r\n" + 
				"		c0.96,0.04,1.704,0.85,1.665,1.81C26.844,20.641,26.034,21.387,25.074,21.347z");
		svgpath4.setFill(Color.web("FF5252"));
		L_eye.getChildren().addAll(svgpath4);
		
		SVGPath svgpath5 = new SVGPath();
		svgpath5.setContent("M40.485,24.104c0.216-5.26-3.873-9.699-9.133-9.916c-0.132-0.006-0.261,0.004-0.392,0.004v5.541\r\n" + 
				"		c0.056,0,0.108-0.012,0.164-0.01c2.203,0.091,3.915,1.95,3.824,4.153c-0.089,2.146-1.859,3.814-3.988,3.813v5.542\r\n" + 
				"		C36.046,33.234,40.274,29.232,40.485,24.104z");
		svgpath5.setFill(Color.web("CE4545"));
		L_eye.getChildren().addAll(svgpath5);
		
		SVGPath svgpath6 = new SVGPath();
		svgpath6.setContent("M26.972,23.548c-0.09,2.203,1.622,4.063,3.824,4.152c0.057,0.002,0.109-0.01,0.165-0.01v-7.957\r\n" + 
				"		C28.832,19.733,27.061,21.4,26.972,23.548z");
		svgpath6.setFill(Color.web("B33939"));
		L_eye.getChildren().addAll(svgpath6);
		
		SVGPath svgpath7 = new SVGPath();
		svgpath7.setContent("M34.949,23.877c0.091-2.203-1.621-4.063-3.824-4.153c-0.056-0.002-0.108,0.01-0.164,0.01v7.957\r\n" + 
				"		C33.09,27.691,34.86,26.023,34.949,23.877z");
		svgpath7.setFill(Color.web("7F2B2B"));
		L_eye.getChildren().addAll(svgpath7);
		
		SVGPath svgpath8 = new SVGPath();
		svgpath8.setContent("M26.883,19.682c-0.039,0.959-0.849,1.705-1.809,1.665c-0.959-0.039-1.705-0.85-1.665-1.809\r\n" + 
				"		c0.04-0.96,0.85-1.705,1.809-1.666C26.178,17.912,26.922,18.722,26.883,19.682z");
		svgpath8.setFill(Color.web("FFFFFF"));
		L_eye.getChildren().addAll(svgpath8);
		
		icon.getChildren().add(L_eye);

		// analog_mark
		Group analog_mark = new Group();
		
		// This single path is the only child of analog_mark and takes the same DEE0E0 fill the
		// digital icon uses for its mark.
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M38.254,46.59c-0.899,2.156-1.828,4.385-3.246,4.385c-1.416,0-2.344-2.229-3.242-4.384\r\n" + 
				"			c-1.097-2.632-2.339-5.616-5.088-5.616c-2.75,0-3.993,2.983-5.09,5.615c-0.898,2.156-1.827,4.385-3.244,4.385\r\n" + 
				"			c-1.416,0-2.344-2.229-3.242-4.384c-1.097-2.632-2.339-5.616-5.088-5.616c-0.552,0-1,0.448-1,1s0.448,1,1,1\r\n" + 
				"			c1.416,0,2.344,2.229,3.242,4.384c1.097,2.632,2.339,5.616,5.088,5.616c2.75,0,3.993-2.983,5.09-5.615\r\n" + 
				"			c0.898-2.156,1.827-4.385,3.244-4.385c1.416,0,2.344,2.229,3.242,4.384c1.097,2.632,2.339,5.616,5.088,5.616\r\n" + 
				"			c2.751,0,3.995-2.983,5.092-5.616c0.899-2.155,1.828-4.384,3.245-4.384s2.347,2.229,3.245,4.385\r\n" + 
				"			c1.097,2.632,2.34,5.615,5.091,5.615c0.552,0,1-0.448,1-1s-0.448-1-1-1c-1.417,0-2.347-2.229-3.245-4.385\r\n" + 
				"			c-1.097-2.632-2.34-5.615-5.091-5.615S39.351,43.958,38.254,46.59z");
		svgpath01.setFill(Color.web("DEE0E0"));
		analog_mark.getChildren().add(svgpath01);
		
		icon.getChildren().add(analog_mark);
		
		// L_mark
		Group L_mark = new Group();

		SVGPath svgpath02 = new SVGPath();
		svgpath02.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		svgpath02.setFill(Color.web("FFFFFF"));
		L_mark.getChildren().addAll(svgpath02);
		
		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		svgpath11.setFill(Color.web("B33939"));
		L_mark.getChildren().addAll(svgpath11);
		
		icon.getChildren().add(L_mark);
		
		return icon;

	}

	/**
	 * Builds first, then sets the given UUID, so the picture matches build() and only the
	 * identifier changes.
	 */
	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// Creates a fresh icon through build() rather than duplicating this instance, and does not
		// carry this icon's UUID across.
		return build();
	}

	/**
	 * Returns true for left and right joins and false for upper and lower joins, the same pattern
	 * as the digital light-sensor icon.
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
