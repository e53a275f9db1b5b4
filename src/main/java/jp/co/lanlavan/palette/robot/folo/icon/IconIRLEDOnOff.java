/*
 * Builds a JavaFX block icon that switches an IR LED on or off and turns it into one line of
 * generated code. The static build factory puts together a fixed LED graphic and three state
 * groups: a combined ON/OFF badge, an ON badge and an OFF badge. It places ON and OFF parameter
 * buttons above and below the icon and starts it in the off state. setBoolValue swaps the visible
 * ON or OFF badge and stores the flag in the superclass, and appendSnipet later reads that flag
 * back through getBoolValue. build4Dock strips the buttons, label box and OFF badge and shows the
 * combined badge instead.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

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

public class IconIRLEDOnOff extends IconWithButton  {
	
	@Override
	public void appendSnipet(CodeGen codegen) {
		// Concatenating the boolean gives the literal true or false, so an icon left off emits
		// toggle_IRLED(false); followed by a newline.
		codegen.appendLine("toggle_IRLED("+getBoolValue()+");\n");
	}
	  
	@Override
	public String getValueString() {
	  // Returns a fixed placeholder, because the on/off state is held in the boolean value rather
	  // than in a value string.
	  return "noValue";
	}

	/**
	 * The buttons are created in build and kept as fields so that build4Dock can remove them
	 * again.
	 */
	private ParameterButtonON upperButton;
	private ParameterButtonOFF lowerButton;
	
	/**
	 * This combined badge is attached only by build4Dock and never by build.
	 */
	private Group ONOFF;
	/**
	 * ON and OFF are swapped in and out of the children by setBoolValue, which attaches one of
	 * them on each call.
	 */
	private Group ON;
	private Group OFF;

	/**
	 * The constructor is private, so instances come from the build factories, which add all the
	 * child nodes.
	 */
	private IconIRLEDOnOff(){
		iconName = "IR LED\nオン/オフ";
		setFill(Color.web("3B3B98"));
	}

	public static IconIRLEDOnOff build(){
		IconIRLEDOnOff icon = new IconIRLEDOnOff();

		// The LED graphic stays attached in every state and in the dock variant, since neither
		// setBoolValue nor build4Dock removes it.
		Group LED = new Group();
		SVGPath ledBodyRight = new SVGPath();
		ledBodyRight.setContent("M40.78,28.89c0,1.65-1.25,3-2.79,3c-1.53,0-2.79-1.35-2.79-3l0-2.73c0-1.65,1.25-3,2.79-3\r\n\t\t\tc1.53,0,2.79,1.35,2.79,3L40.78,28.89z");
		ledBodyRight.setFill(Color.web("3D3D3D"));
		SVGPath led = new SVGPath();
		led.setContent("M30.26,27.53c0,2.01-1.63,3.64-3.64,3.64l0,0c-2.01,0-3.64-1.63-3.64-3.64l0-5.46c0-2.01,1.63-3.64,3.64-3.64\r\n\t\tl0,0c2.01,0,3.64,1.63,3.64,3.64L30.26,27.53z");
		led.setFill(Color.web("FF0000"));
		SVGPath ledBodyEdge = new SVGPath();
		ledBodyEdge.setContent("M40.77,24.61l0,5.82c0,0.8-0.65,1.46-1.46,1.46l-0.93,0l0-8.73l0.93,0C40.12,23.16,40.77,23.81,40.77,24.61z");
		ledBodyEdge.setFill(Color.web("232323"));
		SVGPath ledBar = new SVGPath();
		ledBar.setContent("M44.65,24.51c0,1.65-1.35,3-3,3l-26.86,0.01c-1.65,0-3-1.35-3-3l0-4.68c0-1.65,1.35-3,3-3l26.86-0.01\r\n\t\t\tc1.65,0,3,1.35,3,3L44.65,24.51z");
		ledBar.setFill(Color.web("4B4C4C"));
		SVGPath ledBarHighlight = new SVGPath();
		ledBarHighlight.setContent("M44.16,23.78c0,1.65-1.35,3-3,3L14.31,26.8c-1.65,0-3-1.35-3-3l0-4.68c0-1.65,1.35-3,3-3l26.86-0.01\r\n\t\t\tc1.65,0,3,1.35,3,3L44.16,23.78z");
		ledBarHighlight.setFill(Color.web("686868"));
		LED.getChildren().addAll(ledBodyRight, led, ledBodyEdge, ledBar, ledBarHighlight);

		icon.ONOFF = new Group();
		
		{
		SVGPath onOffLeftDark = new SVGPath();
		onOffLeftDark.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		onOffLeftDark.setFill(Color.web("A52F29"));
		SVGPath onOffRightDark = new SVGPath();
		onOffRightDark.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
		onOffRightDark.setFill(Color.web("125C68"));
		SVGPath onOffLeft = new SVGPath();
		onOffLeft.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		onOffLeft.setFill(Color.web("C0392B"));
		SVGPath onOffRight = new SVGPath();
		onOffRight.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
		onOffRight.setFill(Color.web("047391"));
		SVGPath onOffLabel = new SVGPath();
		onOffLabel.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
		onOffLabel.setFill(Color.web("FFFFFF"));
		icon.ONOFF.getChildren().addAll(onOffLeftDark, onOffRightDark, onOffLeft, onOffRight, onOffLabel);
		}
		
		icon.ON = new Group();
		{
		SVGPath onBody = new SVGPath();
		onBody.setContent("M5.26,59.6c6.81-18.91,12.95-30,21.47-30.45c7.79-0.41,14.43,12.64,20.66,30.73L5.26,59.6z");
		// The gradient runs proportionally from (0,1) to (0,0), so offset 0 maps to the bottom of
		// the shape and offset 1 to the top. The ON shape therefore fades from fully transparent
		// at its base to 27%-opaque white at its top.
		Stop[] stops = new Stop[] {
			new Stop(1, Color.web("#FFFFFF",0.27f)),
			new Stop(0, Color.web("3B3B98",0.0)) 
		};
		LinearGradient gradient  = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stops);
		onBody.setFill(gradient);
		SVGPath onLabel = new SVGPath();
		onLabel.setContent("M20.33,54.75c-1.57,0-2.8-0.48-3.7-1.43c-0.89-0.96-1.34-2.26-1.34-3.93c0-1.67,0.45-2.99,1.34-3.94\r\n\t\tc0.89-0.95,2.12-1.43,3.7-1.43c1.57,0,2.81,0.48,3.7,1.44c0.9,0.96,1.34,2.27,1.34,3.94c0,1.65-0.45,2.96-1.34,3.92\r\n\t\tC23.15,54.27,21.91,54.75,20.33,54.75z M20.34,45.64c-0.82,0-1.46,0.33-1.95,0.98s-0.72,1.57-0.72,2.77c0,1.19,0.24,2.11,0.72,2.76\r\n\t\tc0.48,0.65,1.13,0.97,1.95,0.97c0.81,0,1.46-0.33,1.94-0.98c0.48-0.65,0.72-1.57,0.72-2.76c0-1.19-0.24-2.11-0.72-2.76\r\n\t\tC21.8,45.97,21.15,45.64,20.34,45.64z M36.05,54.53h-2.17l-4.62-7.55v7.55h-2.09v-10.3h2.73l4.06,6.66v-6.66h2.09V54.53z");
		onLabel.setFill(Color.web("FFFFFF"));
		icon.ON.getChildren().addAll(onBody, onLabel);
		}
		
		icon.OFF = new Group();
		{
		SVGPath offBodyDark = new SVGPath();
		offBodyDark.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
		offBodyDark.setFill(Color.web("125C68"));
		SVGPath offBody = new SVGPath();
		offBody.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
		offBody.setFill(Color.web("047391"));
		SVGPath offLabel = new SVGPath();
		offLabel.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n\t\th4.03V45.34z");
		offLabel.setFill(Color.web("FFFFFF"));
		icon.OFF.getChildren().addAll(offBodyDark, offBody, offLabel);
		}
		
		icon.getChildren().add(LED);
		icon.getChildren().add(icon.OFF);
		// OFF was just added, so this call removes it and appends it again. Its real effect is to
		// record false as the starting value.
		icon.setBoolValue(false);

		// Moves the inherited label box down by 18 and raises it above the graphics added so far.
		icon.vbox.setTranslateY(18);
		icon.vbox.toFront();

		{
		// ON button
		icon.upperButton = new ParameterButtonON(icon);
		// The ON button sits 60 above the icon centre and the OFF button 60 below it. Both are
		// raised after being added so they draw over the LED and badge.
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);
		
		// OFF button
		icon.lowerButton = new ParameterButtonOFF(icon);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(+60);
		
		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
		icon.upperButton.toFront();
		icon.lowerButton.toFront();
		}
		
		return icon;
	}

	public static IconIRLEDOnOff build(UUID uuid){
		// Same as build, then assigns the given UUID to the new icon.
		IconIRLEDOnOff r = build();
		r.setUUID(uuid);
		return r;
	}
	
	public static IconIRLEDOnOff build4Dock(){
		IconIRLEDOnOff r = build();
		// Removes the buttons, the label box and the OFF badge that a fresh build leaves attached.
		// The combined badge is then appended in their place.
		r.getChildren().removeAll(r.upperButton, r.lowerButton, r.vbox, r.OFF);
		r.getChildren().add(r.ONOFF);
		return r;
	}

	@Override
	public IconIRLEDOnOff getCopy() {
		// Returns a fresh icon in the off state, so neither the current value nor the UUID is
		// carried over.
		return build();
	}

	@Override
	public boolean isLeftJoinnable() {
		// This block joins only sideways: left and right return true, while up and down return
		// false.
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
	public void setBoolValue(boolean boolValue) {
		// Only the first match is removed, and OFF is checked before ON. In the dock variant
		// neither badge is attached, so nothing is removed.
		if(getChildren().contains(OFF)){
			getChildren().remove(OFF);
		}else if(getChildren().contains(ON)){
			getChildren().remove(ON);
		}
		
		// The chosen badge is appended last, so it is drawn above every child that was added
		// before it.
		if(boolValue){
			getChildren().add(ON);
		}else{
			getChildren().add(OFF);
		}
		// Stores the flag in the superclass, which is where getBoolValue, and through it
		// appendSnipet, reads it.
		super.setBoolValue(boolValue);
	}
}
