/*
 * Provides a palette block that drives motor 2 in seven settings, chosen by an integer value from
 * -3 to 3, and turns that value into lines of generated code. The constructor puts a listener on
 * the inherited int value property so the block's text label follows each change. The static build
 * method assembles the vector drawing, sets the starting value and adds increase and decrease
 * buttons that change it. appendSnipet reads the same value at generation time, so the label and
 * the emitted calls come from one shared number. build4Dock reuses build and swaps the buttons and
 * label box for a fixed graphic.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.beans.value.ObservableValue;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDecrease;
import jp.co.lanlavan.palette.icon.ParameterButtonIncrease;

/**
 * The block joins sideways only: the four overrides at the end allow left and right joins and
 * refuse upper and lower ones.
 */
public class IconMotorOnOff_2 extends IconWithButton {

	/* Button */
	private ParameterButtonIncrease upperButton;
	/**
	 * Both buttons are created and placed in build and kept in fields so build4Dock can take them
	 * out of the node again.
	 */
	private ParameterButtonDecrease lowerButton;

	/* GUI */
	private Group ONOFF;
	private Group ON;
	private Group OFF;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Negative values emit reverse drive, positive values forward drive, and 0 a single brake
		// call with no speed. Speed falls as the magnitude grows: 1 gives 100, 2 gives 60 and 3
		// gives 30, so -2 emits driveMotor2Rev(true) and then setSpeedMotor2(60). A value outside
		// -3..3 matches no case and emits nothing.
		switch (this.getIntValue()) {
		case -3:
			codegen.appendLine("driveMotor2Rev(true);\n");
			codegen.appendLine("setSpeedMotor2(30);\n");
			break;
		case -2:
			codegen.appendLine("driveMotor2Rev(true);\n");
			codegen.appendLine("setSpeedMotor2(60);\n");
			break;
		case -1:
			codegen.appendLine("driveMotor2Rev(true);\n");
			codegen.appendLine("setSpeedMotor2(100);\n");
			break;
		case 0:
			codegen.appendLine("brakeMotor2();\n");
			break;
		case 1:
			codegen.appendLine("driveMotor2Fwd(true);\n");
			codegen.appendLine("setSpeedMotor2(100);\n");
			break;
		case 2:
			codegen.appendLine("driveMotor2Fwd(true);\n");
			codegen.appendLine("setSpeedMotor2(60);\n");
			break;
		case 3:
			codegen.appendLine("driveMotor2Fwd(true);\n");
			codegen.appendLine("setSpeedMotor2(30);\n");
			break;
		}
	}

	@Override
	public String getValueString() {
		// The value string is a fixed text, not the int value, so this block's setting reaches
		// generated code only through appendSnipet.
		return "noValue";
	}

	/**
	 * Private, so instances come only from the build methods, which add the drawing and buttons
	 * this constructor leaves out.
	 */
	private IconMotorOnOff_2() {
		iconName = "モーター 2";

		/* set root color */
		setFill(Color.web("3B3B98"));

		text.setFont(Font.font("Verdana", 10));

		// The listener runs on changes only, so it must be registered before build calls
		// setIntValue. Each case mirrors the same case in appendSnipet: negative values get
		// reverse labels, 0 a stop label and positive values forward labels, with the suffix
		// following the speed level. A value outside -3..3 leaves the text as it was.
		intValueProperty().addListener((ObservableValue<? extends Number> observableValue, Number oldValue,
				Number newValue) -> {
					switch (newValue.intValue()) {
					case -3:
						this.text.setText("逆転/L");
						break;
					case -2:
						this.text.setText("逆転/M");
						break;
					case -1:
						this.text.setText("逆転/H");
						break;
					case 0:
						this.text.setText("ストップ");
						break;
					case 1:
						this.text.setText("正転/H");
						break;
					case 2:
						this.text.setText("正転/M");
						break;
					case 3:
						this.text.setText("正転/L");
						break;
					}
		});

	}

	public static IconMotorOnOff_2 build() {
		// Children are added in the order motor drawing, then buttons, so later nodes paint over
		// earlier ones unless raised with toFront.
		IconMotorOnOff_2 icon = new IconMotorOnOff_2();

		/* content */
		Group MOTOR = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M47.78,19h7.77v2.21H47.78Z");
		svgpath0.setStroke(Color.web("777777"));
		svgpath0.setStrokeWidth(0.3);
		svgpath0.setFill(Color.web("FFFFFF"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M8.53,13.31h4v1h-4Zm0,14.21h4v-1h-4Z");
		svgpath1.setStroke(Color.web("777777"));
		svgpath1.setStrokeWidth(0.3);
		svgpath1.setFill(Color.web("FFFFFF"));
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M14.69,29H11.83a.76.76,0,0,1-.77-.77V12.06a.76.76,0,0,1,.77-.77h2.86a.77.77,0,0,1,.78.77V28.21A.77.77,0,0,1,14.69,29Zm33.09-3.23V14.08a.78.78,0,0,0-.77-.77H44.14a.78.78,0,0,0-.77.77V25.75a.78.78,0,0,0,.77.77H47A.78.78,0,0,0,47.78,25.75Z");
		svgpath2.setStroke(Color.web("777777"));
		svgpath2.setStrokeWidth(0.3);
		svgpath2.setFill(Color.web("FFFFFF"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M44.16,9.06H14.68a1.43,1.43,0,0,0-1.42,1.42V29.79a1.43,1.43,0,0,0,1.42,1.42H44.16a1.43,1.43,0,0,0,1.42-1.42V10.48A1.43,1.43,0,0,0,44.16,9.06ZM35.58,28.18H24.47V25.71c.94-.74,1.79-1.45,2.54-2.11s1.4-1.3,2-1.89a11.37,11.37,0,0,0,1.61-2.05,3.69,3.69,0,0,0,.49-1.82,2.07,2.07,0,0,0-.63-1.62,2.51,2.51,0,0,0-1.75-.56,3.83,3.83,0,0,0-1.09.14,7.68,7.68,0,0,0-1.05.36,7,7,0,0,0-.88.48l-.55.37h-.29v-3.3a9.71,9.71,0,0,1,2-.63,11.64,11.64,0,0,1,2.62-.32A6.1,6.1,0,0,1,33.54,14a4.22,4.22,0,0,1,1.38,3.37A5.91,5.91,0,0,1,34.29,20a10.8,10.8,0,0,1-2.09,2.75,22.93,22.93,0,0,1-1.78,1.61c-.57.47-1,.81-1.25,1h6.41Z");
		svgpath3.setStroke(Color.web("777777"));
		svgpath3.setStrokeWidth(0.3);
		svgpath3.setFill(Color.web("FFFFFF"));
		MOTOR.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3);
		// The motor drawing is the only graphic attached to the block here; the groups built below
		// are kept in fields instead.
		icon.getChildren().add(MOTOR);

		// ONOFF is stored but not added to the block in build; only build4Dock attaches it.
		icon.ONOFF = new Group();
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath01.setFill(Color.web("A52F29"));
		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
		svgpath11.setFill(Color.web("125C68"));
		SVGPath svgpath21 = new SVGPath();
		svgpath21.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath21.setFill(Color.web("C0392B"));
		SVGPath svgpath31 = new SVGPath();
		svgpath31.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
		svgpath31.setFill(Color.web("047391"));
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
		svgpath4.setFill(Color.web("FFFFFF"));
		icon.ONOFF.getChildren().addAll(svgpath01, svgpath11, svgpath21, svgpath31, svgpath4);
		// Shifts the whole group down by 2 as one unit, so its layered paths keep their places
		// relative to each other.
		icon.ONOFF.setTranslateY(2);

		icon.ON = new Group();
		SVGPath svgpath12 = new SVGPath();
		svgpath12.setContent("M20.33,54.75c-1.57,0-2.8-0.48-3.7-1.43c-0.89-0.96-1.34-2.26-1.34-3.93c0-1.67,0.45-2.99,1.34-3.94\r\n\t\tc0.89-0.95,2.12-1.43,3.7-1.43c1.57,0,2.81,0.48,3.7,1.44c0.9,0.96,1.34,2.27,1.34,3.94c0,1.65-0.45,2.96-1.34,3.92\r\n\t\tC23.15,54.27,21.91,54.75,20.33,54.75z M20.34,45.64c-0.82,0-1.46,0.33-1.950.98s-0.72,1.57-0.72,2.77c0,1.19,0.24,2.11,0.72,2.76\r\n\t\tc0.48,0.65,1.13,0.97,1.95,0.97c0.81,0,1.46-0.33,1.94-0.98c0.48-0.65,0.72-1.57,0.72-2.76c0-1.19-0.24-2.11-0.72-2.76\r\n\t\tC21.8,45.97,21.15,45.64,20.34,45.64z M36.05,54.53h-2.17l-4.62-7.55v7.55h-2.09v-10.3h2.73l4.06,6.66v-6.66h2.09V54.53z".replace("1.950.98", "1.95,0.98"));
		svgpath12.setFill(Color.web("FFFFFF"));
		svgpath12.setTranslateX(3);
		svgpath12.setTranslateY(-3);
		icon.ON.getChildren().addAll(svgpath12);

		icon.OFF = new Group();
		SVGPath svgpath02 = new SVGPath();
		svgpath02.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
		svgpath02.setFill(Color.web("125C68"));
		SVGPath svgpath13 = new SVGPath();
		svgpath13.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
		svgpath13.setFill(Color.web("047391"));
		SVGPath svgpath22 = new SVGPath();
		svgpath22.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n\t\th4.03V45.34z");
		svgpath22.setFill(Color.web("FFFFFF"));
		icon.OFF.getChildren().addAll(svgpath02, svgpath13, svgpath22);

		// Set after the constructor's listener exists, so a new block starts with the label and
		// code for forward drive at speed 100.
		icon.setIntValue(1);

		// The label box is pushed down and raised so its text is not covered by the motor paths
		// added earlier.
		icon.vbox.setTranslateY(18);
		icon.vbox.toFront();

		/* set button */
		icon.upperButton = new ParameterButtonIncrease(icon, 3);
		// The offsets are symmetric: the increase button sits 60 units above the body and the
		// decrease button 60 below it.
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);

		// The 3 and -3 passed to the two buttons equal the top and bottom values the switches
		// above handle.
		icon.lowerButton = new ParameterButtonDecrease(icon, -3);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(60);

		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);

		// Raised after being added so both buttons stay above the drawing and the label box.
		icon.upperButton.toFront();
		icon.lowerButton.toFront();

		return icon;
	}

	/**
	 * Gives a block a set identity; the value still starts at 1 because the work is done by build.
	 */
	public static IconMotorOnOff_2 build(UUID uuid) {
		IconMotorOnOff_2 icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * The palette version: build's buttons and label box are removed and the ONOFF graphic is
	 * added in their place, so the docked icon shows no controls for changing the value.
	 */
	public static IconMotorOnOff_2 build4Dock() {
		IconMotorOnOff_2 icon = build();
		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox, icon.OFF);
		icon.getChildren().add(icon.ONOFF);

		return icon;
	}

	@Override
	public IconMotorOnOff_2 getCopy() {
		// Returns a fresh block from build rather than a clone, so a copy starts at value 1
		// whatever value the source held.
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
}
