/*
 * Builds a palette icon that sets motor speed for the left motor, the right motor or both,
 * selected by a string value of "L", "R" or "LR". Two toggle buttons placed above and below the
 * icon cycle that value in opposite directions. A listener registered in the constructor reacts to
 * each change by swapping which of three mark groups is shown. Code generation reads the same
 * value and wraps the codegen stack contents into one or two setter calls. build4Dock() takes a
 * fully built icon and strips the both-motors mark and the buttons from it.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineJoin;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.NumInput;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;

public class IconMotorSpeed extends IconWithButton implements NumInput {

	// marks showing the selected motor
	private Group L_mark, R_mark, LR_mark;

	/**
	 * Created in build() with PLUS and MINUS directions and placed one icon height above and below
	 * the icon; build4Dock() removes both of them.
	 */
	private ParameterButtonToggle upButton, downButton;

	/**
	 * For "L" or "R", a head and an end are placed around the stack contents and then endStack is
	 * called. For "LR", the stack is read once per motor and cleared afterwards. For example, with
	 * "LR" and a stack reading 100, the output is setSpeedMotorLeft(100); followed by
	 * setSpeedMotorRight(100);. Any other value emits nothing.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		if (getStringValue().equals("L")) {
			codegen.appendStackHead("setSpeedMotorLeft(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (getStringValue().equals("R")) {
			codegen.appendStackHead("setSpeedMotorRight(");
			codegen.appendStackEnd(");\n");
			codegen.endStack();
		} else if (getStringValue().equals("LR")) {
			codegen.appendLine(new StringBuilder()
					.append("setSpeedMotorLeft(").append(codegen.getStack()).append(");\n").toString());
			codegen.appendLine(new StringBuilder()
					.append("setSpeedMotorRight(").append(codegen.getStack()).append(");\n").toString());
			// Cleared only after both lines are built, because each line reads the stack again
			// through getStack().
			codegen.clearStack();
		}
	}

	/**
	 * Exposes the current selection, "L", "R" or "LR", as the icon's value.
	 */
	@Override
	public String getValueString() {
		return getStringValue();
	}

	private IconMotorSpeed() {

		this.iconName = "モーター \nスピード";

		/* Remove input marker from frame icon */
		this.getChildren().remove(iconOutLine);

		// A circle of radius 10, centred at x 0 and y 30, is cut out of the outline.
		// Shape.subtract returns a new shape rather than changing the existing node, which is why
		// the old outline had to be removed from the children first.
		Circle markInput = new Circle(10);
		markInput.setTranslateX(0);
		markInput.setTranslateY(30);
		iconOutLine = Shape.subtract(iconOutLine, markInput);

		this.setFill(Color.web("3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		iconOutLine.setStrokeLineJoin(StrokeLineJoin.ROUND);

		// The new outline is added back, and toBack() puts it behind the shapes that build() adds
		// later, so they paint over it.
		this.getChildren().add(iconOutLine);

		iconOutLine.toBack();

		// Registered here, before build() assigns a value, so any change made by build() or by the
		// buttons runs changeSVG.
		this.stringValueProperty().addListener((obs, oldVal, newVal) -> changeSVG());

	}

	/**
	 * The marks are created here but not added to the children; only changeSVG adds one. Because
	 * of that, the call to setStringValue must come after all three mark groups are assigned.
	 */
	public static IconMotorSpeed build() {

		IconMotorSpeed icon = new IconMotorSpeed();

		// draw tire
		Group tire = new Group();

		SVGPath tireOuter = new SVGPath();
		tireOuter.setContent("M47.131,21.528c0,9.091-7.368,16.458-16.458,16.458c-9.089,0-16.458-7.367-16.458-16.458\r\n"
				+ "					c0-9.089,7.369-16.458,16.458-16.458C39.763,5.07,47.131,12.439,47.131,21.528z");
		tireOuter.setFill(Color.web("2D2C2C"));
		SVGPath tireShadow = new SVGPath();
		tireShadow.setContent("M30.671,5.113c-9.09,0-16.458,7.369-16.458,16.458c0,9.092,7.368,16.459,16.458,16.459V5.113z");
		tireShadow.setFill(Color.web("3A3A3A"));
		SVGPath tireHub = new SVGPath();
		tireHub.setContent("M41.262,21.527c0,5.849-4.741,10.59-10.59,10.59s-10.59-4.741-10.59-10.59c0-5.85,4.741-10.59,10.59-10.59\r\n"
			    + "					S41.262,15.678,41.262,21.527z");
		tireHub.setFill(Color.web("212121"));
		SVGPath tireTread		= new SVGPath();
		tireTread.setContent("M31.931,16.37c0,0.698-0.563,1.262-1.261,1.262c-0.696,0-1.26-0.563-1.26-1.262\r\n"
			    	+ "					c0-0.695,0.563-1.259,1.26-1.259C31.367,15.111,31.931,15.675,31.931,16.37z M24.569,19.547c-0.216,0.663,0.146,1.373,0.81,1.588\r\n"
			    	+ "					c0.661,0.216,1.372-0.147,1.588-0.809c0.214-0.662-0.147-1.373-0.811-1.589C25.495,18.523,24.784,18.885,24.569,19.547z\r\n"
					+ "					 M26.902,26.721c0.564,0.409,1.352,0.284,1.76-0.279c0.41-0.563,0.285-1.351-0.278-1.761c-0.563-0.407-1.351-0.283-1.76,0.28\r\n"
					+ "					C26.215,25.523,26.338,26.312,26.902,26.721z M34.446,26.717c0.563-0.407,0.688-1.196,0.278-1.759\r\n"
					+ "					c-0.41-0.563-1.196-0.688-1.761-0.279c-0.563,0.41-0.688,1.196-0.278,1.76C33.095,27.003,33.883,27.128,34.446,26.717z\r\n"
					+ "					 M36.774,19.543c-0.215-0.663-0.926-1.024-1.588-0.808c-0.661,0.215-1.023,0.924-0.811,1.587c0.217,0.661,0.928,1.023,1.589,0.809\r\n"
					+ "					C36.627,20.915,36.991,20.205,36.774,19.543z");
		tireTread.setFill(Color.web("EDEDED"));
		tire.getChildren().addAll(tireOuter, tireShadow, tireHub, tireTread);
		icon.getChildren().add(tire);

		// draw speed lines

		Group speed = new Group();

		SVGPath speedLines = new SVGPath();
		speedLines.setContent("M16.88,50.838v3.551 M16.029,50.838v3.551c0,0.47,0.381,0.851,0.851,0.851\r\n"
				+ "		s0.851-0.381,0.851-0.851v-3.551c0-0.47-0.381-0.851-0.851-0.851S16.029,50.368,16.029,50.838z M20.771,49.53v4.858 M19.921,49.53\r\n"
				+ "		v4.858c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V49.53c0-0.47-0.381-0.851-0.851-0.851S19.921,49.061,19.921,49.53z\r\n"
				+ "		 M24.663,48.222v6.167 M23.813,48.222v6.167c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-6.167\r\n"
				+ "		c0-0.47-0.381-0.851-0.851-0.851S23.813,47.752,23.813,48.222z M28.555,46.914v7.475 M27.704,46.914v7.475\r\n"
				+ "		c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-7.475c0-0.47-0.381-0.851-0.851-0.851S27.704,46.444,27.704,46.914z\r\n"
				+ "		 M32.499,45.341l-0.053,9.048 M31.648,45.336l-0.053,9.048c-0.002,0.47,0.376,0.853,0.846,0.855\r\n"
				+ "		c0.47,0.002,0.853-0.376,0.855-0.846l0.053-9.048c0.002-0.47-0.376-0.853-0.846-0.855C32.034,44.488,31.651,44.866,31.648,45.336z\r\n"
				+ "		 M36.575,44.219v10.17 M35.725,44.219v10.17c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-10.17\r\n"
				+ "		c0-0.47-0.381-0.851-0.851-0.851S35.725,43.749,35.725,44.219z M40.467,42.911v11.478 M39.616,42.911v11.478\r\n"
				+ "		c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V42.911c0-0.47-0.381-0.851-0.851-0.851S39.616,42.441,39.616,42.911z\r\n"
				+ "		 M44.358,41.603v12.786 M43.508,41.603v12.786c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V41.603\r\n"
				+ "		c0-0.47-0.381-0.851-0.851-0.851S43.508,41.133,43.508,41.603z M48.25,40.223v14.166 M47.399,40.223v14.166\r\n"
				+ "		c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V40.223c0-0.47-0.381-0.851-0.851-0.851S47.399,39.753,47.399,40.223z\r\n"
				+ "		 M13.75,51.89");
		speedLines.setFill(Color.web("FFFFFF"));
		speed.getChildren().addAll(speedLines);
		icon.getChildren().add(speed);

		// draw L-mark for state of L
		icon.L_mark = new Group();
		SVGPath lMarkBackground = new SVGPath();
		lMarkBackground.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		lMarkBackground.setFill(Color.web("FFFFFF"));
		icon.L_mark.getChildren().addAll(lMarkBackground);

		SVGPath lMarkLetter = new SVGPath();
		lMarkLetter.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		lMarkLetter.setFill(Color.web("B33939"));

		icon.L_mark.getChildren().addAll(lMarkLetter);


		// draw R-mark for state of R
		icon.R_mark = new Group();
		SVGPath rMarkBackground = new SVGPath();
		rMarkBackground.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		rMarkBackground.setFill(Color.web("FFFFFF"));
		icon.R_mark.getChildren().addAll(rMarkBackground);

		SVGPath rMarkLetter = new SVGPath();
		rMarkLetter.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n"
				+ "				s0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n"
				+ "				c0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n"
				+ "				c-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
		rMarkLetter.setFill(Color.web("015353"));

		icon.R_mark.getChildren().addAll(rMarkLetter);


		// draw L and R-mark for state of LR
		icon.LR_mark = new Group();
		SVGPath lrMarkBackground = new SVGPath();
		lrMarkBackground.setContent("M57.5,12.5c0,4.971-4.029,9-9,9c-0.744,0-3.567,0-4.312,0c-4.971,0-9-4.029-9-9s4.029-9,9-9\r\n"
				+ "		c0.744,0,3.567,0,4.312,0C53.471,3.5,57.5,7.529,57.5,12.5z");
		lrMarkBackground.setFill(Color.web("FFFFFF"));
		icon.LR_mark.getChildren().addAll(lrMarkBackground);

		SVGPath lrMarkR = new SVGPath();
		lrMarkR.setContent("M55.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n"
				+ "				s0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L55.889,16.904z M49.261,8.979v2.927h0.924\r\n"
				+ "				c0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n"
				+ "				c-0.274-0.229-0.815-0.343-1.622-0.343H49.261z");
		lrMarkR.setFill(Color.web("015353"));

		icon.LR_mark.getChildren().addAll(lrMarkR);

		SVGPath lrMarkL = new SVGPath();
		lrMarkL.setContent("M45.43,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		lrMarkL.setFill(Color.web("B33939"));

		icon.LR_mark.getChildren().addAll(lrMarkL);


		// The starting selection is both motors; when this changes the value, the listener shows
		// LR_mark.
		icon.setStringValue("LR");

		icon.upButton		= new ParameterButtonToggle(icon, ParameterButtonDirection.PLUS);
		icon.downButton		= new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);

		icon.upButton.setTranslateX(0);
		// A negative and a positive icon height place the buttons directly above and below the
		// icon.
		icon.upButton.setTranslateY(-icon.getIconHeight());
		icon.downButton.setTranslateX(0);
		icon.downButton.setTranslateY(icon.getIconHeight());

		icon.getChildren().addAll(icon.upButton, icon.downButton);

		return icon;
	}

	public static IconMotorSpeed build(UUID uuid) {
		IconMotorSpeed icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * Dock variant: the same drawing with the both-motors mark and both toggle buttons removed, so
	 * its buttons can no longer cycle the selection.
	 */
	public static IconMotorSpeed build4Dock() {
		IconMotorSpeed icon = build();
		icon.getChildren().removeAll(icon.LR_mark, icon.upButton, icon.downButton);
		return icon;
	}

	/**
	 * Returns a new icon built from scratch, so this icon's current selection and UUID are not
	 * carried over.
	 */
	@Override
	public IconMotorSpeed getCopy() {
		return build();
	}

	/**
	 * Joinable on the left and right sides only; the upper and lower checks below return false.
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

	/**
	 * Cycles L to R, R to LR, and LR back to L; a value outside these three is left unchanged.
	 */
	@Override
	public void upperButtonClickedEventHandler() {
		if (getStringValue().equals("L")) {
			setStringValue("R");
		} else if (getStringValue().equals("R")) {
			setStringValue("LR");
		} else if (getStringValue().equals("LR")) {
			setStringValue("L");
		}
	}

	/**
	 * Runs the same cycle in reverse: L to LR, LR to R, and R to L.
	 */
	@Override
	public void downerButtonClickedEventHandler() {
		if (getStringValue().equals("L")) {
			setStringValue("LR");
		} else if (getStringValue().equals("LR")) {
			setStringValue("R");
		} else if (getStringValue().equals("R")) {
			setStringValue("L");
		}
	}

	/**
	 * Removes all three marks first, which has no effect for marks that are not present, so one
	 * call leaves at most one mark shown. A value other than the three adds no mark.
	 */
	private void changeSVG() {
		this.getChildren().removeAll(L_mark, R_mark, LR_mark);
		if (getStringValue().equals("L")) {
			this.getChildren().add(L_mark);
		} else if (getStringValue().equals("R")) {
			this.getChildren().add(R_mark);
		} else if (getStringValue().equals("LR")) {
			this.getChildren().add(LR_mark);
		}

	}

}
