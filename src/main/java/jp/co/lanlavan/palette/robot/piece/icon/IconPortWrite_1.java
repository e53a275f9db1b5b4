/*
 * A palette piece that, during code generation, emits a call sending its on/off value to piece
 * port 1, and draws itself as a vector device graphic with an ON or OFF badge. Instances are made
 * only through the static factories, because the constructor is private. build assembles the
 * device shapes, the badge groups and the two parameter buttons. build(UUID) also assigns a given
 * identifier, and build4Dock removes the buttons and the single-state badge and shows a combined
 * ON/OFF badge. setBoolValue reads and swaps the ON and OFF groups, so build must create both
 * groups before it calls setBoolValue(true).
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

public class IconPortWrite_1 extends IconWithButton {

	/**
	 * Button placed 60 units above the icon; it is given this icon as its constructor argument.
	 */
	private ParameterButtonON upperButton;
	private ParameterButtonOFF  lowerButton;
	/**
	 * ONOFF is shown only by the docked variant. In a full icon, setBoolValue keeps exactly one of
	 * ON and OFF in the child list.
	 */
	private Group ONOFF, ON, OFF;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Writes one line of generated code with the current value inserted as text. For example,
		// a value of true yields "outputPiecePort1(true);\n".
		codegen.appendLine( 
			"outputPiecePort1(" + getBoolValue() +");\n"
	 	);
	}

//=============================================================================
	@Override
	public String getValueString(){return "noValue";}

	/**
	 * Sets only the label and the base fill colour; all graphics are attached later by build.
	 */
	private IconPortWrite_1() {
			iconName = "ポート1\n出力";
			setFill(Color.web("3B3B98"));
	}

	@Override
	public IconPortWrite_1 getCopy() {
			// Returns a freshly built icon rather than a clone. The copy therefore starts with the
			// value true that build sets, not with this icon's current value.
			return build();
	}

	/**
	 * Same as build(), but the icon then receives the supplied UUID instead of keeping the one
	 * from construction.
	 */
	public static IconPortWrite_1 build(UUID uuid) {
		IconPortWrite_1 icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	//==========================================================================
	public static IconPortWrite_1 build() {
			// Children are drawn in list order, so every group added later paints over the groups
			// added before it.
			IconPortWrite_1 icon = new IconPortWrite_1();

			//デバイス
			Group portOutput = new Group();
			// Top, front and side faces of the box, plus a slot on the box and a raised panel in
			// the slot. The faces share edges, for example the front's top edge at y=31.13 meets
			// the top face's lower edge.
			SVGPath outputBodyTop = new SVGPath(); outputBodyTop.setContent("M37.15,31.13h-26l13-9.62h26Z"); outputBodyTop.setFill(Color.web("F0F0F0"));
			SVGPath outputBodyFront = new SVGPath(); outputBodyFront.setContent("M37.15,35.25h-26V31.13h26Z"); outputBodyFront.setFill(Color.web("#b4b4b5"));
			SVGPath outputBodySide = new SVGPath(); outputBodySide.setContent("M50.15,25.62l-13,9.63V31.13l13-9.62Z"); outputBodySide.setFill(Color.web("#666"));
			SVGPath outputSlot = new SVGPath(); 		outputSlot.setContent("M33,28.06H23.62l4.68-3.47h9.37Z"); outputSlot.setFill(Color.web("#69c1ed"));
			SVGPath outputSlotSide = new SVGPath(); outputSlotSide.setContent("M34.84,28V12.65l5.1-5.55V22.43Z"); outputSlotSide.setFill(Color.web("#643F77"));
			SVGPath outputSlotTop = new SVGPath(); outputSlotTop.setContent("M41.39,12.63H34.84l5.1-5.56h6.55l2.72-3,3.86,5.75L38.66,15.6Z"); outputSlotTop.setFill(Color.web("#9B59B6"));
			// White disc of radius 9 centred near (11.5, 11.2), with a glyph drawn over it because
			// the glyph is added after it.
			SVGPath outputCircle = new SVGPath(); outputCircle.setContent("M20.52,11.18a9,9,0,1,1-9-9A9,9,0,0,1,20.52,11.18Z"); outputCircle.setFill(Color.web("#FFFFFF"));
			SVGPath outputGlyph = new SVGPath(); outputGlyph.setContent("M14.36,15.58h-6V14.21h2V8.77h-2V7.51a3.31,3.31,0,0,0,1.7-.34,1.32,1.32,0,0,0,.58-1h1.74v8.05h2Z"); outputGlyph.setFill(Color.web("#643F77"));
		  portOutput.getChildren().addAll(outputBodyTop,outputBodyFront,outputBodySide,outputSlot,outputSlotSide,outputSlotTop,outputCircle,outputGlyph);
			icon.getChildren().add(portOutput);

			//ON/OFF
			icon.ONOFF = new Group();
			// The left half is red and the right half is teal, split near x=29.8. Each back shape
			// sits about one unit lower than its front twin (40.68 against 39.7), which gives a
			// raised edge.
			SVGPath onOffRedBack = new SVGPath();  onOffRedBack.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z"); onOffRedBack.setFill(Color.web("A52F29"));
			SVGPath onOffTealBack = new SVGPath(); onOffTealBack.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z"); onOffTealBack.setFill(Color.web("125C68"));
			SVGPath onOffRedFront  = new SVGPath(); onOffRedFront.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z"); onOffRedFront.setFill(Color.web("C0392B"));
			SVGPath onOffTealFront = new SVGPath(); onOffTealFront.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");	onOffTealFront.setFill(Color.web("047391"));
			SVGPath onOffText = new SVGPath(); onOffText.setContent(
					"M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n" +
				  "\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n" +
					"\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n" +
					"\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n" +
					"\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n" +
					"\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n" +
					"\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n" +
					"\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n" +
					"\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n" +
					"\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n" +
					"\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
			onOffText.setFill(Color.web("FFFFFF"));
			SVGPath onOffGloss = new SVGPath();
					onOffGloss.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n" +
																	"\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
					final Stop[] backStops = new Stop[] {
						new Stop(0, Color.web("#FFFFFF",0.27f)),
						new Stop(1, Color.web("3B3B98",0))
					};
			// Proportional gradient running from the bottom (y=1) to the top (y=0). It fades from
			// white at 27% opacity to fully transparent.
			LinearGradient backGloss = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, backStops);
			onOffGloss.setFill(backGloss); onOffGloss.setTranslateX(-3); onOffGloss.setTranslateY(-3);
			icon.ONOFF.getChildren().addAll(onOffRedBack,onOffTealBack,onOffRedFront,onOffTealFront,onOffText);
			// The group is created here but added only by build4Dock.
			icon.ONOFF.setTranslateY(2);

			//ON
			icon.ON = new Group();
			// Same pill shape drawn twice, with the front copy shifted up one unit (48.31 to
			// 47.31) over a darker red back.
			SVGPath onRedBack = new SVGPath();  onRedBack.setContent("M50.47,48.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,48.31Z"); onRedBack.setFill(Color.web("a52f29"));
			SVGPath onRedFront  = new SVGPath(); onRedFront.setContent("M50.47,47.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,47.31Z"); onRedFront.setFill(Color.web("c0392b"));
			SVGPath onText = new SVGPath(); onText.setContent(
					"M27.83,50.61a2.68,2.68,0,0,1-2.07-.8,3.6,3.6,0,0,1,0-4.4,2.68,2.68,0,0,1,2.07-.8,2.71,2.71,0,0,1,2.08.8,3.6,3.6,0,0,1,0,4.4A2.68,2.68,0,0,1,27.83,50.61Zm0-5.09a1.29,1.29,0,0,0-1.09.54,3.13,3.13,0,0,0,0,3.1,1.29,1.29,0,0,0,1.09.54,1.27,1.27,0,0,0,1.08-.55,2.54,2.54,0,0,0,.41-1.54,2.57,2.57,0,0,0-.41-1.55A1.27,1.27,0,0,0,27.84,45.52Zm8.8,5H35.42l-2.59-4.23v4.23H31.66V44.72h1.53l2.27,3.73V44.72h1.18Z");
			onText.setFill(Color.web("FFFFFF"));
			icon.ON.getChildren().addAll(onRedBack,onRedFront,onText);

			//off
			icon.OFF = new Group();
			SVGPath offTealBack = new SVGPath(); offTealBack.setContent(
							"M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n" +
							"\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");	offTealBack.setFill(Color.web("125C68"));
			SVGPath offTealFront = new SVGPath(); offTealFront.setContent(
							"M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n" +
							"\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");	offTealFront.setFill(Color.web("047391"));
			SVGPath offText = new SVGPath(); offText.setContent(
					"M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n" +
					"\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n" +
					"\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n" +
					"\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n" +
					"\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n" +
					"\t\th4.03V45.34z");
			offText.setFill(Color.web("FFFFFF"));
			icon.OFF.getChildren().addAll(offTealBack,offTealFront,offText);
			// OFF is added first, and the next call removes it and adds ON. The icon therefore
			// ends up showing ON, with the stored value set through the base class.
			icon.getChildren().add(icon.OFF);
			icon.setBoolValue(true);
			icon.vbox.setTranslateY(18);
			// Brought forward after the ON badge was added, so the vbox is not covered by it.
			icon.vbox.toFront();

			//パラメータ変更ボタン
			//upper
			icon.upperButton = new ParameterButtonON(icon);
			icon.upperButton.setTranslateX(0);
			// Offsets of -60 and +60 place the two buttons symmetrically above and below the icon.
			// toFront keeps them above the graphics.
			icon.upperButton.setTranslateY(-60);
			//lower
			icon.lowerButton = new ParameterButtonOFF(icon);
			icon.lowerButton.setTranslateX(0);
			icon.lowerButton.setTranslateY(+60);
			icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
			icon.upperButton.toFront();
			icon.lowerButton.toFront();

			return icon;
	}

//==============================================================================
	public static IconPortWrite_1 build4Dock(){
			IconPortWrite_1 icon = build();
			// Removes both buttons and the ON badge, then appends the combined ONOFF badge. The
			// docked icon therefore shows both states and offers no buttons.
			icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.ON);
			icon.getChildren().add(icon.ONOFF);
			return icon;
	}


//==============================================================================
//継承メソッド
	@Override
	public boolean isLeftJoinnable(){return true;}

	@Override
	public boolean isRightJoinnable(){return true;}

	/**
	 * Only left and right return true; upper and downer return false.
	 */
	@Override
	public boolean isUpperJoinnable(){return false;}

  @Override
	public boolean isDownerJoinnable(){return false;}

//上書きしてON/OFFアイコンの切り替えをする
	@Override
	public void setBoolValue(boolean boolValue) {
		// A node must be removed before it is added again, because JavaFX rejects a node that is
		// already in the child list. For example, setting true twice removes ON and adds it back.
		// Only one branch runs, and OFF is checked first. In a docked icon neither group is
		// present, so nothing is removed.
		if(getChildren().contains(OFF)){
			getChildren().remove(OFF);
		}else{
			if(getChildren().contains(ON))getChildren().remove(ON);
		}

		// The added group goes to the end of the list, so the badge is drawn above the groups
		// already present.
		if(boolValue) {
			getChildren().add(ON);
		} else {
			getChildren().add(OFF);
		}
		// Delegates after swapping the graphics, so the base class stores the same value that is
		// now shown.
		super.setBoolValue(boolValue);
	}

}
