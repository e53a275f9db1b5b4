/*
 * Builds a palette icon that turns the blue LED on or off, emitting blinkLED_BLU(value) into the
 * generated code. build() draws an LED body and prepares three label groups: ON, OFF and a
 * combined ONOFF. It attaches the two parameter buttons, then leaves the ON label showing.
 * setBoolValue keeps at most one of the ON and OFF groups among the children, swapping them as the
 * value changes. build4Dock reuses build() and strips it down to a static form that shows the
 * ONOFF label.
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

public class IconLEDOnOff_BLUE extends IconWithButton{

	private ParameterButtonON upperButton;
	private ParameterButtonOFF lowerButton;
	private Group ONOFF;
	private Group ON;
	private Group OFF;

	/**
	 * Emits a statement line rather than a stack value. For example, with the value true the line
	 * reads blinkLED_BLU(true); followed by a newline.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine(
			new StringBuilder()
			.append("blinkLED_BLU(")
			.append(getBoolValue())
			.append(");\n")
			.toString()
		);
	}

	/**
	 * Returns the fixed text "noValue" instead of an expression, since this icon only issues a
	 * command.
	 */
	@Override
	public String getValueString(){
		return "noValue";
	}

	/**
	 * Private; callers use the build methods, which add all the drawing layers and buttons.
	 */
	private IconLEDOnOff_BLUE(){
		super();
		iconName="LED 青\nオン/オフ";
		setFill(Color.web("3B3B98"));
	}

	/**
	 * The order of steps matters. The ON and OFF groups must exist before the first setBoolValue
	 * call, and the buttons are added between the two calls.
	 */
	public static IconLEDOnOff_BLUE build(){

		IconLEDOnOff_BLUE icon=new IconLEDOnOff_BLUE();
		SVGPath tempPath=new SVGPath();
		Group LED=new Group();

		tempPath.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n"+
								"\t\tc0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
			// Darker base ellipse; the lighter ellipse and the dome above are drawn over it in the
			// order they are added.
			tempPath.setFill(Color.web("1861ae"));
			SVGPath tempPath1v=new SVGPath();
			tempPath1v.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n"+
							"\t\ts4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
		tempPath1v.setFill(Color.web("2071be"));
			SVGPath tempPath2=new SVGPath();
			tempPath2.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n"+
								"\t\tc-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n"+
								"\t\ts0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n"+
								"\t\tc0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
			tempPath2.setFill(Color.web("31afdd"));

			LED.getChildren().addAll(tempPath,tempPath1v,tempPath2);
			// Shifts the LED drawing up and to the left by 3 units.
			LED.setTranslateX(-3);
			LED.setTranslateY(-3);
		icon.getChildren().add(LED);
		/*	ここにON/OFFを設定する
		 */
		icon.ONOFF=new Group();
		tempPath=new SVGPath();
		tempPath.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		tempPath.setFill(Color.web("A52F29"));

		icon.ONOFF.getChildren().add(tempPath);	//ON  左(背面)
		tempPath=new SVGPath();
		tempPath.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
		tempPath.setFill(Color.web("125C68"));

		icon.ONOFF.getChildren().add(tempPath);	//OFF 右(背面)
		tempPath=new SVGPath();
		tempPath.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		tempPath.setFill(Color.web("C0392B"));

		icon.ONOFF.getChildren().add(tempPath);	//ON  左(前面)
		tempPath=new SVGPath();
		tempPath.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
		tempPath.setFill(Color.web("047391"));

		icon.ONOFF.getChildren().add(tempPath);	//OFF 右(前面)
		tempPath=new SVGPath();
		tempPath.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n"+
						"\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n"+
						"\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n"+
						"\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n"+
						"\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n"+
						"\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n"+
						"\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n"+
						"\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n"+
						"\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n"+
						"\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n"+
						"\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
		tempPath.setFill(Color.web("FFFFFF"));
		icon.ONOFF.getChildren().add(tempPath);	//文字
		tempPath=new SVGPath();
		tempPath.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n"+
							"\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
		// The gradient runs from bottom (y = 1) to top (y = 0) in proportional units. It fades
		// from white at 0.27 opacity to fully transparent.
		Stop[] stops = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27f)), new Stop(1, Color.web("3B3B98", 0)) };
		LinearGradient lg = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stops);
		tempPath.setFill(lg);
		tempPath.setTranslateX(-3);
		tempPath.setTranslateY(-3);
		icon.ONOFF.getChildren().add(tempPath);	//光沢
		// Moves the whole ONOFF label down 2 units.
		icon.ONOFF.setTranslateY(2);



		// ON　状態
		icon.ON=new Group();

		// A second gloss path with the same content, because one JavaFX node can have only a
		// single parent. The ONOFF gloss cannot be shared with ON.
		SVGPath  onGloss =new SVGPath();
		onGloss.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n"+
				"\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
		Stop onstops[] = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27f)), new Stop(1, Color.web("3B3B98", 0)) };
		LinearGradient onlg = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, onstops);

		onGloss.setFill(onlg);
		onGloss.setTranslateX(-3);
		onGloss.setTranslateY(-3);

		SVGPath onBodyBack=new SVGPath();
		onBodyBack.setContent("M50.47,48.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,48.31Z");
		onBodyBack.setFill(Color.web("a52f29"));
		SVGPath onBodyFront=new SVGPath();
		onBodyFront.setContent("M50.47,47.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,47.31Z");
		onBodyFront.setFill(Color.web("c0392b"));
		SVGPath onText=new SVGPath();
		onText.setContent("M27.83,50.61a2.68,2.68,0,0,1-2.07-.8,3.6,3.6,0,0,1,0-4.4,2.68,2.68,0,0,1,2.07-.8,2.71,2.71,0,0,1,2.08.8,3.6,3.6,0,0,1,0,4.4A2.68,2.68,0,0,1,27.83,50.61Zm0-5.09a1.29,1.29,0,0,0-1.09.54,3.13,3.13,0,0,0,0,3.1,1.29,1.29,0,0,0,1.09.54,1.27,1.27,0,0,0,1.08-.55,2.54,2.54,0,0,0,.41-1.54,2.57,2.57,0,0,0-.41-1.55A1.27,1.27,0,0,0,27.84,45.52Zm8.8,5H35.42l-2.59-4.23v4.23H31.66V44.72h1.53l2.27,3.73V44.72h1.18Z");
		onText.setFill(Color.web("FFFFFF"));

		icon.ON.getChildren().add( onGloss);
		icon.ON.getChildren().add( onBodyBack);
		icon.ON.getChildren().add( onBodyFront);
		icon.ON.getChildren().add( onText);

		icon.OFF=new Group();

		SVGPath offBodyBack=new SVGPath();
		offBodyBack.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n"+
								"\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
		offBodyBack.setFill(Color.web("125C68"));
		SVGPath offBodyFront=new SVGPath();
		offBodyFront.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n"+
				"\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
		offBodyFront.setFill(Color.web("047391"));
		SVGPath offText=new SVGPath();
		offText.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n"+
			"\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n"+
			"\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n"+
			"\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n"+
			"\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n"+
			"\t\th4.03V45.34z");
		offText.setFill(Color.web("FFFFFF"));
		icon.OFF.getChildren().add( offBodyBack);
		icon.OFF.getChildren().add( offBodyFront);
		icon.OFF.getChildren().add( offText);
		// OFF is the only label added directly, so the setBoolValue call below has a group to find
		// and remove.
		icon.getChildren().add(icon.OFF);

		// OFF is present, so it is removed and added again, and false is passed on to the
		// superclass.
		icon.setBoolValue(false);

		// アイコンに入力ボタン
		icon.vbox.setTranslateY(18);
		// Raises the input box above the SVG layers added so far.
		icon.vbox.toFront();

		icon.upperButton=new ParameterButtonON(icon);
		icon.upperButton.setTranslateX(0.0);
		icon.upperButton.setTranslateY(-60);
		icon.lowerButton=new ParameterButtonOFF(icon);
		icon.lowerButton.setTranslateX(0.0);
		icon.lowerButton.setTranslateY(60);
		icon.getChildren().addAll(icon.upperButton,icon.lowerButton);
		// Both buttons are raised after the input box, so they end up above it.
		icon.upperButton.toFront();
		icon.lowerButton.toFront();

		// OFF is removed and ON is added as the last child. Every new icon, including one from
		// getCopy, therefore starts in the ON state.
		icon.setBoolValue(true);

		return icon;
	}

	public static IconLEDOnOff_BLUE build(UUID uuid){
		IconLEDOnOff_BLUE icon=build();
		icon.setUUID(uuid);
		return icon;
	}
	/**
	 * Takes out the buttons, the input box and the ON label that build() left showing, then adds
	 * ONOFF. OFF was already removed by the final setBoolValue(true).
	 */
	public static IconLEDOnOff_BLUE build4Dock(){
		IconLEDOnOff_BLUE icon=build();
		icon.getChildren().removeAll(
			icon.upperButton,
			icon.lowerButton,
			icon.vbox,
			icon.ON
		);
		icon.getChildren().add(icon.ONOFF);
		return icon;
	}
	/**
	 * Returns a fresh icon in the default ON state; the current value and the UUID are not copied.
	 */
	public IconLEDOnOff_BLUE getCopy(){
		return build();
	}

	/**
	 * Joins sideways only: left and right return true, upper and lower return false.
	 */
	public boolean isLeftJoinnable(){
		return true;
	}
	public boolean isRightJoinnable(){
		return true;
	}
	public boolean isUpperJoinnable(){
		return false;
	}
	public boolean isDownerJoinnable(){
		return false;
	}

	public void setBoolValue(boolean boolValue){
		// The else-if removes at most one group, checking OFF first. Because only one of ON and
		// OFF is ever present at a time, this clears the current label.
		if(getChildren().contains(OFF)){
			getChildren().remove(OFF);
		}
		else
		if(getChildren().contains(ON)){
			getChildren().remove(ON);
		}
		if(boolValue==true){
			getChildren().add(ON);
		}
		else{
			getChildren().add(OFF);
		}
		// After the visible label is swapped, the value is passed on to the superclass.
		super.setBoolValue(boolValue);
	}
}
