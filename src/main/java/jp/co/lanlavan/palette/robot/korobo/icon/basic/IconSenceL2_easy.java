/*
 * Builds a fixed-width icon with the display name "光センサー 左" that stands for the expression
 * readDigitalPhoto2() and implements BoolOutput. Code generation passes that expression to
 * startStack rather than writing a line, and getValueString returns the same text. The private
 * constructor widens the outline with a square tab. build() then layers the eye, digital mark and
 * label groups on top. build(UUID) restores a saved identifier, getCopy builds a fresh icon, and
 * only left and right joins are allowed.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconSenceL2_easy extends Icon implements BoolOutput {

	/**
	 * CodeGen
	 */

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Hands the expression to startStack instead of appendLine, unlike statement blocks that
		// write whole lines ending in a newline.
		codegen.startStack("readDigitalPhoto2()");
	}

	@Override
	public String getValueString() {
		// The same text as in appendSnipet, so both paths yield an identical expression string.
		return "readDigitalPhoto2()";
	}

	private int value = 0;
	
	/**
	 * 光センサーアイコンのスタイルを設定する
	 */
	private IconSenceL2_easy() {

		// 名前を設定
		iconName = "光センサー 左";

		// The width is fixed at 70 by setting min, pref and max alike. The tab placed below is
		// positioned against this width.
		setMinWidth(70);
		setPrefWidth(70);
		setMaxWidth(70);

		// アイコンの外形を青色に変更する
		getChildren().remove(iconOutLine);

		// A 20 by 20 square moved to x 50 and y 20 covers x 50 to 70 and y 20 to 40. Its right
		// edge therefore sits on the 70-wide boundary.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(50);
		markInput.setTranslateY(20);
		// Shape.union returns a new shape rather than changing iconOutLine. That is why the old
		// outline is removed first and the result is added back below.
		iconOutLine = Shape.union(iconOutLine, markInput);

		iconOutLine.setFill(Color.BLUE);
		iconOutLine.setStroke(Color.WHITE);
		// The union is appended as the last child, so it must be sent back afterwards to sit
		// behind the text and the marks.
		getChildren().add(iconOutLine);

		//背面に
		iconOutLine.toBack();

		// Fontの変更
		text.setFont(Font.font("Verdana", 10));

	}

	public static Icon build() {

		// 光センサーのアイコン
		Icon icon = new IconSenceL2_easy();
		
		icon.setFill(Color.web("3B3B98"));
		
		// L_eye
		Group L_eye = new Group();

		// Nine paths make up the eye group, each added in turn. Where they overlap, later paths
		// are drawn over earlier ones.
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
		
		// Groups are added in the order eye, digital mark, label mark, so the label mark is drawn
		// topmost.
		icon.getChildren().add(L_eye);

		// digital_mark
		Group digital_mark = new Group();
		
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M40.392,41.518c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.783,0-7.177,0c0-1.627,0-9.21,0-9.21\r\n" + 
				"			c0-0.552-0.448-1-1-1h-7.308c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.782,0-7.176,0c0-1.627,0-9.21,0-9.21\r\n" + 
				"			c0-0.552-0.448-1-1-1H7.424c-0.552,0-1,0.448-1,1s0.448,1,1,1c0,0,4.817,0,6.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1\r\n" + 
				"			h9.176c0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.054,0,5.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h9.177\r\n" + 
				"			c0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.053,0,5.307,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h5.058\r\n" + 
				"			c0.552,0,1-0.448,1-1s-0.448-1-1-1c0,0-2.771,0-4.058,0c0-1.627,0-9.21,0-9.21c0-0.552-0.448-1-1-1H40.392z");
		svgpath01.setFill(Color.web("DEE0E0"));
		digital_mark.getChildren().add(svgpath01);
		
		icon.getChildren().add(digital_mark);
		
		// L_mark
		Group L_mark = new Group();

		// The white backing path goes into the label group first, so the coloured path added after
		// it shows on top.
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
	 * Rebuilds the icon and then replaces its identifier with the given one.
	 */
	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// Returns a fresh icon from build(); no identifier is carried over from this one.
		return build();
	}

	/**
	 * Left and right joins are allowed; upper and lower joins are refused below.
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
