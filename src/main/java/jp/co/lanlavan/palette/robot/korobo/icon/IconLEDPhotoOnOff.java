/*
 * A JavaFX block icon that chooses which photo sensor to target, left, right or both, and writes
 * the matching call into generated code. Its string value holds "L", "R" or "LR". The up and down
 * toggle buttons cycle that value, and a listener on it swaps the corner badge through changeSVG.
 * appendSnipet reads the same value to choose the emitted calls. build creates the badge groups
 * before it sets the first value, because the listener adds those groups to the scene.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;

/**
 * It implements BoolInput, and both of its sides can join other icons, but its top and bottom
 * cannot.
 */
public class IconLEDPhotoOnOff extends IconWithButton implements BoolInput {

	/**
	 * At most one of these three badge groups is a child at a time, and changeSVG decides which
	 * one.
	 */
	private Group lMark;
	private Group rMark;
	private Group lrMark;
	/**
	 * The buttons sit one icon height above and below the icon, and clicking them calls the upper
	 * and downer handlers further down.
	 */
	private ParameterButtonToggle upButton;
	private ParameterButtonToggle downButton;

	@Override
	public void appendSnipet(CodeGen codegen) {

		// "L" maps to sensor 2 and "R" maps to sensor 1. Each call is split into a stack head and
		// a stack end around whatever the stack collects, and then the stack is ended.
		if (this.getStringValue().equals("L")) {
			codegen.appendStackHead("blinkLEDPhotoSensor2(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (this.getStringValue().equals("R")) {
			codegen.appendStackHead("blinkLEDPhotoSensor1(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (this.getStringValue().equals("LR")) {
			codegen.appendLine("blinkLEDPhotoSensor1(" + codegen.getStack() + ");\n");
			codegen.appendLine("blinkLEDPhotoSensor2(" + codegen.getStack() + ");\n");
			codegen.clearStack();
		}
	}

	@Override
	public String getValueString() {
		// This is the same string that appendSnipet switches on, so a saved value is one of "L",
		// "R" or "LR".
		return getStringValue();
	}

	/**
	 * The constructor is private, so instances come only from the build methods, which add the
	 * graphics and buttons.
	 */
	private IconLEDPhotoOnOff() {
		super();
		iconName = "光センサーLED\n ON/OFF";

		// Shape.subtract returns a new shape. The old outline is removed first, and the new one is
		// added back and sent to the back so it stays behind the other children.
		getChildren().remove(iconOutLine);
		// This 20×20 square, shifted to span x −10..10 and y 20..40, cuts a notch into the
		// outline.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);
		iconOutLine = Shape.subtract(iconOutLine, markInput);
		iconOutLine.setFill(Color.web("#3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		getChildren().add(iconOutLine);
		iconOutLine.toBack();

		// The listener runs only when the value changes, and it redraws the badge to match the new
		// value.
		this.stringValueProperty().addListener((obs, oldVal, newVal) -> {
			changeSVG();
		});

	}

	public static IconLEDPhotoOnOff build() {
		IconLEDPhotoOnOff icon = new IconLEDPhotoOnOff();

		Group photoGroup = new Group();

		SVGPath photoPath0 = new SVGPath();
		photoPath0.setContent("M40.164,24.039c0,1.65-1.256,3-2.791,3s-2.791-1.35-2.791-3v-2.734c0-1.65,1.256-3,2.791-3\r\n" +
				"			s2.791,1.35,2.791,3V24.039z");
		photoPath0.setFill(Color.web("#3D3D3D"));
		SVGPath photoPath1 = new SVGPath();
		photoPath1.setContent("M29.649,23.684c0,2.011-1.63,3.64-3.64,3.64l0,0c-2.011,0-3.64-1.629-3.64-3.64v-5.46\r\n" +
				"		c0-2.01,1.629-3.64,3.64-3.64l0,0c2.01,0,3.64,1.63,3.64,3.64V23.684z");
		photoPath1.setFill(Color.web("#FF0000"));
		SVGPath photoPath2 = new SVGPath();
		photoPath2
				.setContent("M8.274,60.397c5.635-22.327,10.748-35.427,17.929-36.025\r\n" +
						"		c6.569-0.542,12.24,14.767,17.595,36.025H8.274z");
		// The gradient runs top to bottom in proportional coordinates, from white at 0.27 opacity
		// to fully transparent.
		Stop[] stops = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27f)), new Stop(1, Color.web("3B3B98", 0.00)) };
		LinearGradient linearGradient = new LinearGradient(0, 0, 0, 1, true, CycleMethod.NO_CYCLE, stops);
		photoPath2.setFill(linearGradient);

		SVGPath photoPath3 = new SVGPath();
		photoPath3.setContent("M40.164,19.761v5.822c0,0.801-0.655,1.456-1.456,1.456h-0.93v-8.734h0.93\r\n" +
				"		C39.509,18.305,40.164,18.959,40.164,19.761");
		photoPath3.setFill(Color.web("#232323"));
		SVGPath photoPath4 = new SVGPath();
		photoPath4.setContent("M45.502,21.371c0,1.65-1.35,3-3,3H21.003c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n" +
				"			c1.65,0,3,1.35,3,3V21.371z");
		photoPath4.setFill(Color.web("#4B4C4C"));
		SVGPath photoPath5 = new SVGPath();
		photoPath5.setContent("M45.017,20.644c0,1.65-1.35,3-3,3H20.518c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n" +
				"			c1.65,0,3,1.35,3,3V20.644z");
		photoPath5.setFill(Color.web("#686868"));
		// Children paint in the order they are added, so later paths draw over earlier ones.
		photoGroup.getChildren().addAll(photoPath0, photoPath1, photoPath2, photoPath3, photoPath4, photoPath5);

		icon.getChildren().add(photoGroup);

		Group onOffGroup = new Group();

		SVGPath onOffPath0 = new SVGPath();
		onOffPath0.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
		onOffPath0.setFill(Color.web("#A52F29"));

		SVGPath onOffPath1 = new SVGPath();
		onOffPath1.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"
				+ "			C50.969,45.085,47.946,42.063,44.218,42.063z");
		onOffPath1.setFill(Color.web("#8E8E8E"));

		SVGPath onOffPath2 = new SVGPath();
		onOffPath2.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
		onOffPath2.setFill(Color.web("#C0392B"));

		SVGPath onOffPath3 = new SVGPath();
		onOffPath3.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"
				+ "		C50.969,44.085,47.946,41.063,44.218,41.063z");
		onOffPath3.setFill(Color.web("#9B9B9B"));

		SVGPath onOffPath4 = new SVGPath();
		onOffPath4.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n" +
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
		onOffPath4.setFill(Color.web("#FFFFFF"));

		onOffGroup.getChildren().addAll(onOffPath0, onOffPath1, onOffPath2, onOffPath3, onOffPath4);
		icon.getChildren().add(onOffGroup);

		// Each badge is a white disc plus a letter. None of them is added to the icon here;
		// changeSVG attaches the one that matches the value.
		icon.lMark = new Group();
		SVGPath lMarkCircle = new SVGPath();
		lMarkCircle.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		lMarkCircle.setFill(Color.web("FFFFFF"));
		icon.lMark.getChildren().addAll(lMarkCircle);

		SVGPath lMarkLetter = new SVGPath();
		lMarkLetter.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		lMarkLetter.setFill(Color.web("B33939"));
		icon.lMark.getChildren().addAll(lMarkLetter);

		icon.rMark = new Group();
		SVGPath rMarkCircle = new SVGPath();
		rMarkCircle.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		rMarkCircle.setFill(Color.web("FFFFFF"));
		icon.rMark.getChildren().addAll(rMarkCircle);

		SVGPath rMarkLetter = new SVGPath();
		rMarkLetter.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n" +
				"				s0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n" +
				"				c0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n" +
				"				c-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
		rMarkLetter.setFill(Color.web("015353"));
		icon.rMark.getChildren().addAll(rMarkLetter);

		// The LR badge uses a wider pill shape, and its R letter is shifted 3 units right of the
		// single R so both letters fit.
		icon.lrMark = new Group();
		SVGPath lrMarkCircle = new SVGPath();
		lrMarkCircle.setContent("M57.5,12.5c0,4.971-4.029,9-9,9c-0.744,0-3.567,0-4.312,0c-4.971,0-9-4.029-9-9s4.029-9,9-9\r\n" +
				"		c0.744,0,3.567,0,4.312,0C53.471,3.5,57.5,7.529,57.5,12.5z");
		lrMarkCircle.setFill(Color.web("FFFFFF"));
		icon.lrMark.getChildren().addAll(lrMarkCircle);

		SVGPath lrMarkRLetter = new SVGPath();
		lrMarkRLetter.setContent("M55.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n" +
				"				s0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L55.889,16.904z M49.261,8.979v2.927h0.924\r\n" +
				"				c0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n" +
				"				c-0.274-0.229-0.815-0.343-1.622-0.343H49.261z");
		lrMarkRLetter.setFill(Color.web("015353"));
		icon.lrMark.getChildren().addAll(lrMarkRLetter);

		SVGPath lrMarkLLetter = new SVGPath();
		lrMarkLLetter.setContent("M45.43,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		lrMarkLLetter.setFill(Color.web("B33939"));
		icon.lrMark.getChildren().addAll(lrMarkLLetter);

		// This value is set only after all three badges exist, so when the listener fires,
		// changeSVG can add lrMark.
		icon.setStringValue("LR");

		// PLUS is the upper button and MINUS the lower one. Both stay centred horizontally and are
		// offset vertically by the icon height.
		icon.upButton = new ParameterButtonToggle(icon, ParameterButtonDirection.PLUS);
		icon.downButton = new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);
		icon.upButton.setTranslateX(0);
		icon.upButton.setTranslateY(-icon.getIconHeight());
		icon.downButton.setTranslateX(0);
		icon.downButton.setTranslateY(icon.getIconHeight());

		icon.getChildren().addAll(
				icon.upButton,
				icon.downButton);

		return icon;
	}

	/**
	 * This builds a fresh icon and then replaces its UUID, so an icon can be recreated with a
	 * known identity.
	 */
	public static IconLEDPhotoOnOff build(UUID uuid) {
		IconLEDPhotoOnOff icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * The dock variant removes lrMark and both buttons. Its value stays "LR", so no badge is shown
	 * and the value cannot be cycled from the dock.
	 */
	public static IconLEDPhotoOnOff build4Dock() {
		IconLEDPhotoOnOff icon = build();
		icon.getChildren().removeAll(
				icon.lrMark,
				icon.upButton,
				icon.downButton);
		return icon;
	}

	@Override
	public IconLEDPhotoOnOff getCopy() {
		// The copy is a fresh build, so it starts at "LR" rather than taking this icon's current
		// value.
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
		// The up button cycles L → R → LR → L. A value outside these three is left unchanged.
		if (this.getStringValue().equals("L")) {
			this.setStringValue("R");
		} else if (this.getStringValue().equals("R")) {
			this.setStringValue("LR");
		} else if (this.getStringValue().equals("LR")) {
			this.setStringValue("L");
		}
	}

	@Override
	public void downerButtonClickedEventHandler() {
		// The down button cycles the reverse way, L → LR → R → L, so one up click and one down
		// click return to the start.
		if (this.getStringValue().equals("L")) {
			this.setStringValue("LR");
		} else if (this.getStringValue().equals("LR")) {
			this.setStringValue("R");
		} else if (this.getStringValue().equals("R")) {
			this.setStringValue("L");
		}
	}

	private void changeSVG() {
		// All three badges are removed first, so switching values never leaves two badges stacked.
		// If the value matches none of the three cases, no badge is shown.
		this.getChildren().removeAll(lMark, rMark, lrMark);
		if (this.getStringValue().equals("L")) {
			this.getChildren().add(lMark);
		} else if (this.getStringValue().equals("R")) {
			this.getChildren().add(rMark);
		} else if (this.getStringValue().equals("LR")) {
			this.getChildren().add(lrMark);
		}
	}

}
