/*
 * Motor block that takes a boolean input to switch one or both motors. Its string value is L, R or
 * LR. The toggle buttons cycle that value, a listener on it swaps the small side mark to match,
 * and appendSnipet turns the value and the joined boolean into driveMotorLeft and driveMotorRight
 * calls. build() draws the tire and ON/OFF artwork, makes all three marks and then sets LR;
 * build4Dock() and getCopy() both start from build().
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;

/**
 * Motor switch taking a boolean input; its value "L", "R" or "LR" picks the motors driven.
 */
public class IconMotorOnOff extends IconWithButton implements BoolInput {

	/**
	 * At most one of the three marks is a child at a time, because changeSVG swaps them when the
	 * value changes.
	 */
	private Group lMark;
	private Group rMark;
	private Group lrMark;
	/**
	 * Placed one icon height above and below the icon.
	 */
	private ParameterButtonToggle upButton;
	private ParameterButtonToggle downButton;

	@Override
	public void appendSnipet(CodeGen codegen) {

		// "L" drives the left motor and "R" the right one with the joined boolean; "LR" drives
		// both. Any other value emits nothing.
		if (this.getStringValue().equals("L")) {
			// For one motor the call text goes onto CodeGen's stack as a head and an end, and
			// endStack then finishes it, so the input's text is not read directly here.
			codegen.appendStackHead("driveMotorLeft(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (this.getStringValue().equals("R")) {
			codegen.appendStackHead("driveMotorRight(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (this.getStringValue().equals("LR")) {
			// Example: if getStack() returns x, this writes driveMotorLeft(x); and then
			// driveMotorRight(x);. The stack is cleared only after both lines have read it.
			codegen.appendLine("driveMotorLeft(" + codegen.getStack() + ");\n");
			codegen.appendLine("driveMotorRight(" + codegen.getStack() + ");\n");
			codegen.clearStack();
		}
	}

	@Override
	public String getValueString() {
		// Unlike blocks that return noValue, this returns the current L, R or LR choice.
		return getStringValue();
	}

	/**
	 * Private, so instances come only from the build methods, which add the artwork, the marks and
	 * the buttons.
	 */
	private IconMotorOnOff() {
		super();
		iconName = "モーター\nON/OFF";

		// The inherited outline is removed first because Shape.subtract returns a new shape, and
		// otherwise the old node would stay as a child.
		getChildren().remove(iconOutLine);
		// A 20 by 20 square moved to (-10, 20) is cut out of the outline, leaving the notch for
		// the boolean input.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);
		iconOutLine = Shape.subtract(iconOutLine, markInput);
		// The subtraction result gets its own fill and stroke here, and toBack then puts it behind
		// the artwork added in build().
		iconOutLine.setFill(Color.web("#3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		getChildren().add(iconOutLine);
		iconOutLine.toBack();

		// The listener fires only when the value actually changes. build() therefore creates all
		// three marks before it sets LR, since changeSVG adds the chosen mark as a child.
		this.stringValueProperty().addListener((obs, oldVal, newVal) -> {
			changeSVG();
		});

	}

	/**
	 * Builds the full icon: tire and ON/OFF artwork, the three side marks, and up/down
	 * toggle buttons. The initial value is "LR".
	 */
	public static IconMotorOnOff build() {
		IconMotorOnOff icon = new IconMotorOnOff();

		// ロボットの車輪 (IconMotorLOnOff と同じ図案)
		Group tire = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M47.131,21.528c0,9.091-7.368,16.458-16.458,16.458c-9.089,0-16.458-7.367-16.458-16.458\r\n"+
							"					c0-9.089,7.369-16.458,16.458-16.458C39.763,5.07,47.131,12.439,47.131,21.528z");
		svgpath0.setFill(Color.web("2D2C2C"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M30.671,5.113c-9.09,0-16.458,7.369-16.458,16.458c0,9.092,7.368,16.459,16.458,16.459V5.113z");
		svgpath1.setFill(Color.web("3A3A3A"));
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M41.262,21.527c0,5.849-4.741,10.59-10.59,10.59s-10.59-4.741-10.59-10.59c0-5.85,4.741-10.59,10.59-10.59\r\n"+
							"					S41.262,15.678,41.262,21.527z");
		svgpath2.setFill(Color.web("212121"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M31.931,16.37c0,0.698-0.563,1.262-1.261,1.262c-0.696,0-1.26-0.563-1.26-1.262\r\n"+
							"					c0-0.695,0.563-1.259,1.26-1.259C31.367,15.111,31.931,15.675,31.931,16.37z M24.569,19.547c-0.216,0.663,0.146,1.373,0.81,1.588\r\n"+
							"					c0.661,0.216,1.372-0.147,1.588-0.809c0.214-0.662-0.147-1.373-0.811-1.589C25.495,18.523,24.784,18.885,24.569,19.547z\r\n"+
							"					 M26.902,26.721c0.564,0.409,1.352,0.284,1.76-0.279c0.41-0.563,0.285-1.351-0.278-1.761c-0.563-0.407-1.351-0.283-1.76,0.28\r\n"+
							"					C26.215,25.523,26.338,26.312,26.902,26.721z M34.446,26.717c0.563-0.407,0.688-1.196,0.278-1.759\r\n"+
							"					c-0.41-0.563-1.196-0.688-1.761-0.279c-0.563,0.41-0.688,1.196-0.278,1.76C33.095,27.003,33.883,27.128,34.446,26.717z\r\n"+
							"					 M36.774,19.543c-0.215-0.663-0.926-1.024-1.588-0.808c-0.661,0.215-1.023,0.924-0.811,1.587c0.217,0.661,0.928,1.023,1.589,0.809\r\n"+
							"					C36.627,20.915,36.991,20.205,36.774,19.543z");
		svgpath3.setFill(Color.web("EDEDED"));
		tire.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3);
		icon.getChildren().add(tire);

		// Added after the tire, so it is drawn on top of it.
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

		// Paths are added in this order, so each later path is drawn over the earlier ones.
		onOffGroup.getChildren().addAll(onOffPath0, onOffPath1, onOffPath2, onOffPath3, onOffPath4);
		icon.getChildren().add(onOffGroup);

		// Each mark is a white shape with a coloured letter. None is added as a child here;
		// changeSVG does that.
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

		// Sets the starting choice to both motors. Through the listener this adds lrMark when the
		// value changes to LR.
		icon.setStringValue("LR");

		icon.upButton = new ParameterButtonToggle(icon, ParameterButtonDirection.PLUS);
		icon.downButton = new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);
		icon.upButton.setTranslateX(0);
		// The buttons sit one full icon height above and below, so they clear the icon whatever
		// its height.
		icon.upButton.setTranslateY(-icon.getIconHeight());
		icon.downButton.setTranslateX(0);
		icon.downButton.setTranslateY(icon.getIconHeight());

		icon.getChildren().addAll(
				icon.upButton,
				icon.downButton);

		return icon;
	}

	/**
	 * Restores a saved UUID, but the value still starts as LR.
	 */
	public static IconMotorOnOff build(UUID uuid) {
		IconMotorOnOff icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * Built through build(), so the value is LR and only the visible parts differ.
	 */
	public static IconMotorOnOff build4Dock() {
		IconMotorOnOff icon = build();
		// The dock icon drops the "LR" mark set by build() and the toggle buttons, leaving only
		// the tire and ON/OFF artwork.
		icon.getChildren().removeAll(
				icon.lrMark,
				icon.upButton,
				icon.downButton);
		return icon;
	}

	@Override
	public IconMotorOnOff getCopy() {
		// A copy is always a fresh block set to LR, whatever this block's value is.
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
		// Up cycles L to R to LR and back to L; any other value is left unchanged.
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
		// Down runs the same cycle in reverse, L to LR to R and back to L.
		if (this.getStringValue().equals("L")) {
			this.setStringValue("LR");
		} else if (this.getStringValue().equals("LR")) {
			this.setStringValue("R");
		} else if (this.getStringValue().equals("R")) {
			this.setStringValue("L");
		}
	}

	/**
	 * Called from the value listener whenever the value changes.
	 */
	private void changeSVG() {
		// All three marks are removed first, which does nothing for marks that are not children,
		// so at most one is shown afterwards. A value other than L, R or LR leaves none shown.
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
