/*
 * Builds the JavaFX icon for writing to a boolean variable. The private constructor cuts a notch
 * out of the outline and hooks changeSVG to the string value. build() then adds ten SVG paths on
 * top. Each later change of the string value reruns changeSVG, which recolors four paths and shows
 * one of the five marks for the values "A" to "E". appendSnipet and getValueString both name the
 * variable as "varBool_" plus the string value. The build variants differ only in also setting a
 * UUID or in hiding the buttons and name label for dock use.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

/**
 * Icon for the input terminal of a boolean variable. Instances are created via
 * the build() methods.
 */
public class IconVarBoolInput extends IconVar implements BoolInput {

	/**
	 * Paths 0 to 5 form the colored body and 6 to 9 the white marks. changeSVG refills only 0, 2,
	 * 3 and 4, so 1 and 5 keep the fills given in build.
	 */
	private SVGPath svgpath0;
	private SVGPath svgpath1;
	private SVGPath svgpath2;
	private SVGPath svgpath3;
	private SVGPath svgpath4;
	private SVGPath svgpath5;
	private SVGPath svgpath6;
	private SVGPath svgpath7;
	private SVGPath svgpath8;
	private SVGPath svgpath9;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// With string value "A", the stack gets the head "varBool_A = " and the end ";\n" before
		// endStack is called.
		codegen.appendStackHead("varBool_" + getStringValue() + " = ");
		codegen.appendStackEnd(";\n");
		codegen.endStack();
	}

	/**
	 * Private so instances come only from build(), which assigns the svgpath fields that changeSVG
	 * reads. The string value must not change before build has assigned them.
	 */
	private IconVarBoolInput() {
		this.iconName = "真偽変数\n入力";
		// overwrite iconOutline
		this.getChildren().remove(iconOutLine);
		// The old outline was taken out of the children just above because Shape.subtract returns
		// a new node, which would otherwise sit beside the old one. The 20 by 20 square moved to
		// (-10, 20) covers x -10 to 10 and y 20 to 40, and that area is cut out of the outline.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);
		iconOutLine = Shape.subtract(iconOutLine, markInput);
		// Fill and stroke are set here on the new shape produced by subtract.
		iconOutLine.setFill(javafx.scene.paint.Color.web("#e67e22"));
		iconOutLine.setStroke(Icon.JOINT_COLOR);
		this.getChildren().add(iconOutLine);
		// toBack moves the outline to child index 0, behind every other child, including any the
		// base class added.
		iconOutLine.toBack();
		// make mark change according to changing stringValue
		this.stringValueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue,
					String newValue) {
				// Runs on every change of the string value, so colors and mark follow the value
				// with no other call needed.
				changeSVG();
			}
		});
	}

	/**
	 * Assigns all ten svgpath fields, sets their shapes and fills, then adds them as children
	 * after the outline the constructor placed at the back.
	 */
	public static IconVarBoolInput build() {
		IconVarBoolInput icon = new IconVarBoolInput();
		// icons
		icon.svgpath0 = new SVGPath();
		icon.svgpath1 = new SVGPath();
		icon.svgpath2 = new SVGPath();
		icon.svgpath3 = new SVGPath();
		icon.svgpath4 = new SVGPath();
		icon.svgpath5 = new SVGPath();
		icon.svgpath6 = new SVGPath();
		icon.svgpath7 = new SVGPath();
		icon.svgpath8 = new SVGPath();
		icon.svgpath9 = new SVGPath();
		// 形を決定
		icon.svgpath0.setContent("M35.413,29.955V53.69L16.31,47.45V25.163L35.413,29.955z");
		icon.svgpath1.setContent("M31.118,34.224v13.783l-11.094-3.623V31.44L31.118,34.224z");
		icon.svgpath2.setContent("M35.413,29.955V19.814l19.5,5.349L35.413,29.955z");
		icon.svgpath3.setContent("M35.413,29.955L16.31,25.163l19.104-5.349V29.955z");
		icon.svgpath4.setContent("M54.913,25.163V47.45l-19.5,6.24V29.955L54.913,25.163z");
		icon.svgpath5.setContent("M30.784,34.224v13.783L19.69,44.384V31.44L30.784,34.224z");

		icon.svgpath6.setContent(
				"M20.741,41.517l1.043-4.668l-0.441,0.034l0.381-1.773l0.705,0.101c0.283,0.053,0.43,0.252,0.441,0.597\r\n"
						+ "\t\t\tc0.006,0.124-0.026,0.381-0.098,0.773c-0.066,0.354-0.168,0.825-0.307,1.412c-0.223,0.974-0.479,2.216-0.77,3.724L20.741,41.517z");
		icon.svgpath7.setContent(
				"M24.041,36.334c0.397-0.041,0.708-0.048,0.932-0.02c0.359,0.044,0.663,0.165,0.911,0.364\r\n"
						+ "\t\t\tc0.281,0.232,0.416,0.598,0.404,1.094c-0.004,0.279-0.064,0.556-0.182,0.83s-0.234,0.508-0.352,0.701l-0.345,0.525l-0.992,1.56\r\n"
						+ "\t\t\tc0.182,0.052,0.341,0.086,0.478,0.101c0.148,0.02,0.383,0.021,0.7,0.008l-0.288,1.54c-0.94-0.135-1.592-0.294-1.956-0.479\r\n"
						+ "\t\t\tc-0.164-0.086-0.265-0.216-0.302-0.391c-0.043-0.219-0.012-0.466,0.094-0.746c0.066-0.193,0.165-0.385,0.295-0.574l0.609-0.899\r\n"
						+ "\t\t\tc0.253-0.341,0.492-0.676,0.719-1.007c0.065-0.094,0.147-0.263,0.246-0.504c0.08-0.189,0.107-0.328,0.082-0.418\r\n"
						+ "\t\t\tc-0.021-0.109-0.08-0.173-0.18-0.191c-0.098-0.02-0.252-0.001-0.463,0.055c-0.172,0.053-0.414,0.156-0.729,0.312L24.041,36.334z");
		icon.svgpath8.setContent(
				"M27.188,40.478c0.211-0.137,0.347-0.242,0.408-0.317c0.154-0.18,0.229-0.391,0.228-0.632\r\n"
						+ "\t\t\tc0.008-0.217-0.042-0.348-0.149-0.391s-0.258-0.053-0.45-0.029c-0.155,0.019-0.297,0.042-0.428,0.07l0.341-1.639l0.875,0.107\r\n"
						+ "\t\t\tc0.582,0.072,0.955,0.281,1.118,0.627c0.112,0.266,0.129,0.613,0.052,1.044c-0.061,0.317-0.173,0.603-0.338,0.858\r\n"
						+ "\t\t\tc-0.114,0.175-0.276,0.371-0.486,0.588c0.271,0.469,0.4,0.951,0.389,1.448c-0.035,0.487-0.146,0.894-0.335,1.221\r\n"
						+ "\t\t\tc-0.206,0.358-0.47,0.564-0.794,0.615c-0.323,0.052-0.625,0.001-0.906-0.15l-0.541-0.306l0.064-1.811\r\n"
						+ "\t\t\tc0.307,0.223,0.557,0.373,0.747,0.449c0.106,0.043,0.225,0.059,0.353,0.05c0.102,0.001,0.182-0.077,0.243-0.233\r\n"
						+ "\t\t\tc0.082-0.208,0.104-0.439,0.067-0.695C27.614,41.14,27.462,40.848,27.188,40.478z");
		icon.svgpath9.setContent("M36.464,20.118L32.3,26.61c-0.184,0.284-0.481,0.284-0.664,0l-4.166-6.492\r\n"
				+ "\t\tc-0.182-0.283-0.055-0.517,0.283-0.517h2.678v-2.688c0-3.514-2.859-6.374-6.373-6.374c-0.01,0-0.018,0.001-0.026,0.001v-0.001\r\n"
				+ "\t\th-6.707c-0.339,0-0.614-0.276-0.614-0.614V8.081c0-0.338,0.275-0.613,0.614-0.613h6.707l0,0c0.009,0,0.017,0,0.026,0\r\n"
				+ "\t\tc5.217,0,9.445,4.229,9.445,9.445v2.688h2.68C36.521,19.602,36.647,19.835,36.464,20.118z");

		// These starting fills for paths 0, 2, 3 and 4 are the same ones the "A" branch of
		// changeSVG sets.
		icon.svgpath0.setFill(Color.web("E74C3C"));
		icon.svgpath1.setFill(Color.web("CCA812"));
		icon.svgpath2.setFill(Color.web("D34640"));
		icon.svgpath3.setFill(Color.web("A53232"));
		icon.svgpath4.setFill(Color.web("CE3F38"));
		icon.svgpath5.setFill(Color.web("F1C40F"));
		// Mark color config
		icon.svgpath6.setFill(Color.web("FFFFFF"));
		icon.svgpath7.setFill(Color.web("FFFFFF"));
		icon.svgpath8.setFill(Color.web("FFFFFF"));
		// Paths 6 to 9 are added after 0 to 5 in the addAll below, and later children paint on
		// top, so the white marks draw over the body.
		icon.svgpath9.setFill(Color.web("FFFFFF"));

		// 型にicon部品を読み込む
		icon.getChildren().addAll(icon.svgpath0, icon.svgpath1, icon.svgpath2, icon.svgpath3,
				icon.svgpath4, icon.svgpath5, icon.svgpath6, icon.svgpath7, icon.svgpath8,
				icon.svgpath9);

		return icon;
	}

	public static IconVarBoolInput build(UUID uuid) {
		// Same icon as build(), with the given UUID set after construction.
		IconVarBoolInput icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	public static IconVar build4Dock() {
		IconVar icon = build();
		// The two buttons and the name label remain fields but stop being drawn once removed from
		// the children.
		icon.getChildren().removeAll(icon.upperButton, icon.downerButton, icon.varName);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// Returns a fresh build(). Neither the UUID nor the current string value is passed on
		// here.
		return IconVarBoolInput.build();
	}

	@Override
	public String getValueString() {
		// The same name text that appendSnipet writes, for example "varBool_B" for the value "B".
		return "varBool_" + getStringValue();
	}

	@Override
	void changeSVG() {
		// Removes all five marks first so that at most one is a child after this call. removeAll
		// skips marks that are not present.
		this.getChildren().removeAll(mark_A, mark_B, mark_C, mark_D, mark_E);
		// For a value other than "A" to "E", no branch runs, so no mark is added and the fills
		// stay as last set.
		if (this.getStringValue().equals("A")) {
			svgpath0.setFill(Color.web("E74C3C"));
			svgpath2.setFill(Color.web("D34640"));
			svgpath3.setFill(Color.web("A53232"));
			svgpath4.setFill(Color.web("CE3F38"));
			// The mark is appended last, so it paints above the SVG paths.
			this.getChildren().add(mark_A);
		} else if (this.getStringValue().equals("B")) {
			svgpath0.setFill(Color.web("3498DB"));
			svgpath2.setFill(Color.web("308AB2"));
			svgpath3.setFill(Color.web("2A6F87"));
			svgpath4.setFill(Color.web("317A93"));
			this.getChildren().add(mark_B);
		} else if (this.getStringValue().equals("C")) {
			svgpath0.setFill(Color.web("34495E"));
			svgpath2.setFill(Color.web("2C3F4F"));
			svgpath3.setFill(Color.web("1A252D"));
			svgpath4.setFill(Color.web("2C3F4F"));
			this.getChildren().add(mark_C);
		} else if (this.getStringValue().equals("D")) {
			svgpath0.setFill(Color.web("9B59B6"));
			svgpath2.setFill(Color.web("9B59B6"));
			svgpath3.setFill(Color.web("643F77"));
			svgpath4.setFill(Color.web("744689"));
			this.getChildren().add(mark_D);
		} else if (this.getStringValue().equals("E")) {
			svgpath0.setFill(Color.web("37DB79"));
			svgpath2.setFill(Color.web("2EBF69"));
			svgpath3.setFill(Color.web("1D723F"));
			svgpath4.setFill(Color.web("27AE60"));
			this.getChildren().add(mark_E);
		}
	}

}
