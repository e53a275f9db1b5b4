/*
 * Builds a palette icon that switches the red LED on or off, drawn from JavaFX SVG paths, and
 * turns its boolean value into a blinkLED_RED call in generated code. build() draws the LED
 * picture, prepares three label groups (ONOFF, ON, OFF) and attaches ON and OFF parameter buttons.
 * setBoolValue swaps which of ON or OFF is a child, so the label follows the stored value.
 * build(UUID), build4Dock() and getCopy() all start from build(), and build4Dock replaces the
 * interactive parts with the combined ONOFF label.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonOFF;
import jp.co.lanlavan.palette.icon.ParameterButtonON;

/**
 * LED On/Off icon for the red LED.<br>
 */
public class IconLEDOnOff_RED extends IconWithButton  {

	/**
	 * Held as fields so build4Dock can remove the buttons again; each button is constructed with
	 * this icon as its argument.
	 */
	private ParameterButtonON  upperButton;
	private ParameterButtonOFF lowerButton;

	/**
	 * ONOFF joins the children only in build4Dock, while ON and OFF are swapped in and out by
	 * setBoolValue so at most one of them is shown.
	 */
	private Group ONOFF;
	private Group ON;
	private Group OFF;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// The stored boolean is concatenated as text, so a value of false emits
		// blinkLED_RED(false); followed by a newline character.
		codegen.appendLine("blinkLED_RED("+getBoolValue()+");\n");
	}

	/**
	 * This icon carries no text or numeric value; its state lives only in the boolean value used
	 * by appendSnipet.
	 */
	@Override public String getValueString(){return "noValue";}

	/**
	 * generates new instance of {@code this}.
	 */
	private IconLEDOnOff_RED() {

		// The embedded newline separates the colour part of the name from the on/off part.
		iconName = "LED 赤\nオン/オフ";
		// The same colour is the fully transparent end of the highlight gradients below, so the
		// highlight fades into the body colour.
		setFill(Color.web("3B3B98"));
	}

	/**
	 * build the icon.
	 * 
	 * @return a new instance of {@code this}
	 */
	public static IconLEDOnOff_RED build() {

		// The constructor is private, so instances come only from the static build methods.
		IconLEDOnOff_RED icon = new IconLEDOnOff_RED();

		//common icon
		Group LED      = new Group();

		//shadow
		SVGPath svgpath0 = new SVGPath();
		// The shadow ellipse sits about one unit lower than the base ellipse drawn next (centre y
		// 34.157 against 33.083), which shows it as an offset rim.
		svgpath0.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n" + 
							"		c0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
		svgpath0.setFill(Color.web("c13432"));

		//LEDwa
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n" + 
							"		s4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
		svgpath1.setFill(Color.web("d14442"));

		//LEDtoushin
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n" + 
							"		c-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n" + 
							"		s0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n" + 
							"		c0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
		svgpath2.setFill(Color.web("e83a37"));

		// Later children paint over earlier ones, so this order puts the shadow at the back and
		// the LED body in front.
		LED.getChildren().addAll(svgpath0, svgpath1, svgpath2);

		// The highlight paths svgpath5 and svgpath02 get the same -3 shift so that they stay
		// aligned with the LED.
		LED.setTranslateX(-3);
		LED.setTranslateY(-3);

		icon.getChildren().add(LED);

		//ONOFFicon
		icon.ONOFF = new Group();

		//ONOFFletter
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath01.setFill(Color.web("A52F29"));
		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
		svgpath11.setFill(Color.web("125C68"));
		SVGPath svgpath21 = new SVGPath();
		svgpath21.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath21.setFill(Color.web("C0392B"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
		svgpath3.setFill(Color.web("047391"));
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n" + 
							"		c0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n" + 
							"		S18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n" + 
							"		s0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n" + 
							"		C18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n" + 
							"		 M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n" + 
							"		c0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n" + 
							"		S34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n" + 
							"		s0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n" + 
							"		C34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n" + 
							"		h2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
		svgpath4.setFill(Color.web("FFFFFF"));
		
		SVGPath svgpath5 = new SVGPath();
		svgpath5.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n" + 
							"		C41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
		// Offset 0 is white at 27% opacity and offset 1 is fully transparent, and the proportional
		// gradient runs from y=1 to y=0, so the tint is strongest at the bottom of the shape and
		// fades upward.
		Stop[] stopsOnOff = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27)), new Stop(1, Color.web("3B3B98",0)) };
		// two point gradient from bottom to top
		LinearGradient gradientOnOff = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stopsOnOff);
		svgpath5.setFill(gradientOnOff);
		svgpath5.setTranslateX(-3);
		svgpath5.setTranslateY(-3);

		icon.ONOFF.getChildren().addAll(svgpath01, svgpath11, svgpath21, svgpath3, svgpath4, svgpath5);
		// The whole dock label moves down 2 units as a unit, so its layers keep their offsets to
		// each other.
		icon.ONOFF.setTranslateY(2);
		//ON
		icon.ON = new Group();

		//ONwa
		SVGPath svgpath02 = new SVGPath();
		// The highlight path repeats svgpath5 because a JavaFX node can have only one parent, and
		// ON needs its own copy.
		svgpath02.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n" + 
							"		C41.426,24.639,47.083,16.361,53.32,0.5H14.005z");

		Stop[] stopsOn = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27)), new Stop(1, Color.web("3B3B98",0)) };
		// two point gradient from bottom to top
		LinearGradient gradientOn = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stopsOn);
		svgpath02.setFill(gradientOn);
		svgpath02.setTranslateX(-3);
		svgpath02.setTranslateY(-3);

		//ONletter
		SVGPath svgpath12 = new SVGPath();
		svgpath12.setContent("M50.47,48.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,48.31Z");
		svgpath12.setFill(Color.web("a52f29"));
		SVGPath svgpath22 = new SVGPath();
		svgpath22.setContent("M50.47,47.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,47.31Z");
		svgpath22.setFill(Color.web("c0392b"));
		SVGPath svgpath31 = new SVGPath();
		svgpath31.setContent("M27.83,50.61a2.68,2.68,0,0,1-2.07-.8,3.6,3.6,0,0,1,0-4.4,2.68,2.68,0,0,1,2.07-.8,2.71,2.71,0,0,1,2.08.8,3.6,3.6,0,0,1,0,4.4A2.68,2.68,0,0,1,27.83,50.61Zm0-5.09a1.29,1.29,0,0,0-1.09.54,3.13,3.13,0,0,0,0,3.1,1.29,1.29,0,0,0,1.09.54,1.27,1.27,0,0,0,1.08-.55,2.54,2.54,0,0,0,.41-1.54,2.57,2.57,0,0,0-.41-1.55A1.27,1.27,0,0,0,27.84,45.52Zm8.8,5H35.42l-2.59-4.23v4.23H31.66V44.72h1.53l2.27,3.73V44.72h1.18Z");
		svgpath31.setFill(Color.web("FFFFFF"));
		// ON is not added to the icon here; the setBoolValue(true) call at the end of build() adds
		// it.
		icon.ON.getChildren().addAll(svgpath02, svgpath12, svgpath22, svgpath31);

		icon.OFF = new Group();

		//OFFshadow
		SVGPath svgpath03 = new SVGPath();
		svgpath03.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n" + 
								"		c0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
		svgpath03.setFill(Color.web("125C68"));
		//OFFletter
		SVGPath svgpath13 = new SVGPath();
		svgpath13.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n" + 
								"		c0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
		svgpath13.setFill(Color.web("047391"));
		SVGPath svgpath23 = new SVGPath();
		svgpath23.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n" + 
								"		c0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n" + 
								"		C26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n" + 
								"		s0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n" + 
								"		 M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n" + 
								"		h4.03V45.34z");
		svgpath23.setFill(Color.web("FFFFFF"));

		icon.OFF.getChildren().addAll(svgpath03, svgpath13, svgpath23);

		// OFF is added directly so the first setBoolValue call finds it among the children and
		// removes it before adding the label it needs.
		icon.getChildren().add(icon.OFF);

		// Removes OFF and adds it back at the end of the child list, and also stores false in the
		// superclass.
		icon.setBoolValue(false);
		//extra
		icon.vbox.setTranslateY(18);
		// The value box is moved below the picture and brought in front of the shapes added so
		// far.
		icon.vbox.toFront();

		//buttons
		icon.upperButton = new ParameterButtonON(icon);
		icon.upperButton.setTranslateX(0);
		// The buttons sit 60 units above and below the icon centre, ON on top and OFF underneath.
		icon.upperButton.setTranslateY(-60);
		icon.lowerButton = new ParameterButtonOFF(icon);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(60);

		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
		icon.upperButton.toFront();
		icon.lowerButton.toFront();

		// New icons start switched on: OFF is removed and ON is appended at the end of the child
		// list, after the buttons.
		icon.setBoolValue(true);

		return icon;
	}


	/**
	 * Get a new instance built as {@link #build()} and set UUID.
	 */
	public static IconLEDOnOff_RED build(UUID uuid) {

		IconLEDOnOff_RED icon = build();
		// The given UUID is set after build() has finished, so it replaces any identity the new
		// icon had.
		icon.setUUID(uuid);
		return icon;

	}



	/**
	 * Get a new instance specified to the icon-dock view.<br>
     * This instance has no any function as ordinary icons.<br>
     * For instance there is no value-box and button on it.<br> 
	 * 
	 * @return a new instance of {@code this}
	 */
	public static IconLEDOnOff_RED build4Dock() {
		IconLEDOnOff_RED icon = build();
		// ON is still present because build() ends with the value true, and removeAll passes over
		// nodes that are not children; OFF was already removed by that call.
		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox, icon.ON);
		// ONOFF is appended last, so it draws above the LED picture.
		icon.getChildren().add(icon.ONOFF);
		return icon;

	}

	@Override
	/**
	 * Get a new instance built as {@link #build()}.
	 */
	public IconLEDOnOff_RED getCopy() {
		// Returns a fresh icon with the default true value and without this icon's UUID, not a
		// copy of this icon's current state.
		return build();
	}


	@Override
	/**
	 * Side-operation is valid for this type of icon.
	 * 
	 * @return {@code true} always
	 */
	public boolean isLeftJoinnable() {
		// Left and right joins are accepted while upper and lower joins are refused, so this icon
		// can join others only from the side.
		return true;
	}


	@Override
	/**
	 * Side-operation is valid for this type of icon.
	 * 
	 * @return {@code true} always
	 */
	public boolean isRightJoinnable() {
		return true;
	}


	@Override
	/**
	 * Vertical joining is not valid for this type of icon.
	 * 
	 * @return {@code false} always
	 */
	public boolean isUpperJoinnable() {
		return false;
	}


	@Override
	/**
	 * Vertical joining is not valid for this type of icon.
	 * 
	 * @return {@code false} always
	 */
	public boolean isDownerJoinnable() {
		return false;
	}



	/**
	 * Shows the ON or OFF image matching the value, then stores the value.
	 */
	@Override public void setBoolValue(boolean boolValue) {

		// setBoolValue keeps at most one of ON and OFF as a child, so removing one of them is
		// enough; when neither is present, as in the dock variant, nothing is removed and the
		// matching label is still added.
		if(getChildren().contains(OFF)) {
			getChildren().remove(OFF);
		}else if(getChildren().contains(ON)) {
			getChildren().remove(ON);
		}
		if(boolValue) {
			getChildren().add(ON);
		}else{
			getChildren().add(OFF);
		}
		// The value is stored only after the label swap, so the picture and getBoolValue agree
		// once the call returns.
		super.setBoolValue(boolValue);
	}	


}
