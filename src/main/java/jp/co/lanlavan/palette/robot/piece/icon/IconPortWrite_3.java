/*
 * Builds the "port 3 output" block icon and emits a call that writes its boolean value to port 3.
 * The static build method stacks several groups of vector shapes: a base port graphic, an ON/OFF
 * selector label, and separate ON and OFF groups. Only one of the ON and OFF groups is attached at
 * a time, and setBoolValue swaps them before storing the value in the superclass. Two parameter
 * buttons are added last, one above and one below the icon. build4Dock removes the buttons and the
 * ON group and shows the combined selector label instead.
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
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonOFF;
import jp.co.lanlavan.palette.icon.ParameterButtonON;

public class IconPortWrite_3 extends IconWithButton{

	/**
	 * Both buttons are kept as fields so that build4Dock can remove them from the child list after
	 * build has added them.
	 */
	private ParameterButtonON upperButton;
	private ParameterButtonOFF downerButton;
	/**
	 * These are the state groups, and setBoolValue attaches one of them; after it runs, exactly
	 * one of the two is a child of the icon.
	 */
	private Group ON;
	private Group OFF;

    @Override
    public void appendSnipet(final CodeGen codegen) {
        // The current boolean is concatenated into the call, so with value true this emits the
        // line outputPiecePort3(true); followed by a newline.
        codegen.appendLine("outputPiecePort3("+getBoolValue()+");\n");
    }

	@Override
	public String getValueString(){
		// Always returns this constant, whatever the boolean state; the value only reaches
		// generated code through getBoolValue in appendSnipet.
		return "noValue";
	}

	/**
	 * The constructor is private, so instances come only from the build methods, which attach all
	 * the graphics and buttons.
	 */
	private IconPortWrite_3(){
		iconName = "ポート3\n出力";
		super.setFill(Color.web("3B3B98"));
		super.text.setFont(Font.font ("Verdana", 10));
	}

	public static IconPortWrite_3 build(){
		//returning instance
		IconPortWrite_3 icon = new IconPortWrite_3();
		//main object
		Group port_output = new Group();
		// The shapes are later added to one group in this order, so each later path is drawn over
		// the earlier ones.
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M37.15,31.13h-26l13-9.62h26Z");
		svgpath0.setFill(Color.web("F0F0F0"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M37.15,35.25h-26V31.13h26Z");
		svgpath1.setFill(Color.web("#b4b4b5"));
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M50.15,25.62l-13,9.63V31.13l13-9.62Z");
		svgpath2.setFill(Color.web("#666"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M33,28.06H23.62l4.68-3.47h9.37Z");
		svgpath3.setFill(Color.web("#69c1ed"));
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M34.84,28V12.65l5.1-5.55V22.43Z");
		svgpath4.setFill(Color.web("#1A252D"));
		SVGPath svgpath5 = new SVGPath();
		svgpath5.setContent("M41.39,12.63H34.84l5.1-5.56h6.55l2.72-3,3.86,5.75L38.66,15.6Z");
		svgpath5.setFill(Color.web("#34495E"));
		SVGPath svgpath6 = new SVGPath();
		svgpath6.setContent("M20.52,11.18a9,9,0,1,1-9-9A9,9,0,0,1,20.52,11.18Z");
		svgpath6.setFill(Color.web("#FFFFFF"));
		SVGPath svgpath7 = new SVGPath();
		svgpath7.setContent("M7.57,15.19V13.42h.2a5.45,5.45,0,0,0,2.68.81,2.58,2.58,0,0,0,1.54-.4,1.4,1.4,0,0,0,.55-1.2,1.13,1.13,0,0,0-.43-1,3.17,3.17,0,0,0-1.8-.34H9.77V9.91h.51c1.4,0,2.1-.43,2.1-1.28a.88.88,0,0,0-.45-.81,2.41,2.41,0,0,0-1.28-.28A5.82,5.82,0,0,0,8,8.34H7.84V6.58A8.86,8.86,0,0,1,10.9,6a4.52,4.52,0,0,1,2.62.64,2,2,0,0,1,.89,1.69,2.11,2.11,0,0,1-.5,1.38,2.33,2.33,0,0,1-1.31.78v.09a2.7,2.7,0,0,1,1.49.73,2,2,0,0,1,.55,1.46A2.65,2.65,0,0,1,13.59,15a4.48,4.48,0,0,1-2.84.82A8.41,8.41,0,0,1,7.57,15.19Z");
		svgpath7.setFill(Color.web("#1A252D"));
		port_output.getChildren().addAll(
				svgpath0, svgpath1, svgpath2, svgpath3, svgpath4, svgpath5, svgpath6, svgpath7
				);
		// The base graphic is added first so that it sits behind everything added afterwards.
		icon.getChildren().add(port_output);
		//LED part
		Group LED = new Group();
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n\t\tc0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
		svgpath01.setFill(Color.web("1861ae"));
		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n\t\ts4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
		svgpath11.setFill(Color.web("2071be"));
		SVGPath svgpath21 = new SVGPath();
		svgpath21.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n\t\tc-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n\t\ts0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n\t\tc0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
		svgpath21.setFill(Color.web("31afdd"));
		LED.getChildren().addAll(svgpath01,svgpath11,svgpath21);
		LED.setTranslateX(-3);
		LED.setTranslateY(-3);
		//ON OFF selector
		icon.ONOFF = new Group();
		SVGPath svgpath02 = new SVGPath();
		svgpath02.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath02.setFill(Color.web("A52F29"));
		SVGPath svgpath12 = new SVGPath();
		svgpath12.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
		svgpath12.setFill(Color.web("125C68"));
		SVGPath svgpath22 = new SVGPath();
		svgpath22.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
		svgpath22.setFill(Color.web("C0392B"));
		SVGPath svgpath31 = new SVGPath();
		svgpath31.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
		svgpath31.setFill(Color.web("047391"));
		SVGPath svgpath41 = new SVGPath();
		svgpath41.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
		svgpath41.setFill(Color.web("FFFFFF"));
		SVGPath svgpath51 = new SVGPath();
		svgpath51.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
		Stop[] stops = new Stop[] { new Stop(0, Color.web("#FFFFFF",0.27f)), new Stop(1, Color.web("3B3B98", 0.0))};
    	LinearGradient lg1 = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stops);
		svgpath51.setFill(lg1);
		svgpath51.setTranslateX(-3);
		svgpath51.setTranslateY(-3);
		
		icon.ONOFF.getChildren().addAll(
				svgpath02, svgpath12, svgpath22, svgpath31, svgpath41
				);
		// This moves the selector label down 2 pixels relative to its path coordinates.
		icon.ONOFF.setTranslateY(2);
		
		//generating ON part
		icon.ON = new Group();
		SVGPath svgpath13 = new SVGPath();
		svgpath13.setContent("M50.47,48.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,48.31Z");
		svgpath13.setFill(Color.web("a52f29"));
		SVGPath svgpath23 = new SVGPath();
		svgpath23.setContent("M50.47,47.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,47.31Z");
		svgpath23.setFill(Color.web("c0392b"));
		SVGPath svgpath32 = new SVGPath();
		svgpath32.setContent("M27.83,50.61a2.68,2.68,0,0,1-2.07-.8,3.6,3.6,0,0,1,0-4.4,2.68,2.68,0,0,1,2.07-.8,2.71,2.71,0,0,1,2.08.8,3.6,3.6,0,0,1,0,4.4A2.68,2.68,0,0,1,27.83,50.61Zm0-5.09a1.29,1.29,0,0,0-1.09.54,3.13,3.13,0,0,0,0,3.1,1.29,1.29,0,0,0,1.09.54,1.27,1.27,0,0,0,1.08-.55,2.54,2.54,0,0,0,.41-1.54,2.57,2.57,0,0,0-.41-1.55A1.27,1.27,0,0,0,27.84,45.52Zm8.8,5H35.42l-2.59-4.23v4.23H31.66V44.72h1.53l2.27,3.73V44.72h1.18Z");
		svgpath32.setFill(Color.web("FFFFFF"));
		
		icon.ON.getChildren().addAll(
				svgpath13, svgpath23, svgpath32
				);
		
		//generating OFF part ---------------------------------
		icon.OFF = new Group();
		SVGPath svgpath03 = new SVGPath();
		svgpath03.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
		svgpath03.setFill(Color.web("125C68"));
		SVGPath svgpath14 = new SVGPath();
		svgpath14.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
		svgpath14.setFill(Color.web("047391"));
		SVGPath svgpath24 = new SVGPath();
		svgpath24.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n\t\th4.03V45.34z");
		svgpath24.setFill(Color.web("FFFFFF"));
		icon.OFF.getChildren().addAll(
				svgpath03, svgpath14, svgpath24
				);
		//----------------------------------------------------
		icon.getChildren().add(icon.OFF);
		icon.setBoolValue(true);

		// The superclass's vbox is moved down 18 pixels and brought to the front so it draws over
		// the port graphics.
		icon.vbox.setTranslateY(18);
		icon.vbox.toFront();
		
		// upperButton / downerButton を追加
		//upper button
		icon.upperButton = new ParameterButtonON(icon);
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);
		icon.downerButton = new ParameterButtonOFF(icon);
		icon.downerButton.setTranslateX(0);
		icon.downerButton.setTranslateY(60);
		icon.getChildren().addAll(icon.upperButton, icon.downerButton);
		// toFront puts the buttons above the ON group added earlier; a later setBoolValue appends
		// its state group at the end of the child list, which places that group above them.
		icon.upperButton.toFront();
		icon.downerButton.toFront();
		return icon;
	}

	/**
	 * Works the same as build() but then assigns the given UUID instead of keeping the new
	 * instance's own.
	 */
	public static IconPortWrite_3 build(final UUID uuid){
		final IconPortWrite_3 icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	public static IconPortWrite_3 build4Dock(){
		final IconPortWrite_3 icon = build();
		//ボタンとON表示を外し、ON/OFF表示を加える
		icon.getChildren().removeAll(icon.upperButton, icon.downerButton, icon.ON);
		icon.getChildren().add(icon.ONOFF);
		return icon;
	}

	@Override
	public IconPortWrite_3 getCopy(){
		return build();
	}

	/**
	 * The block can join only on its left and right sides.
	 */
	@Override public boolean isLeftJoinnable(){ return true; }
	@Override public boolean isRightJoinnable(){ return true; }
	@Override public boolean isUpperJoinnable(){ return false; }
	@Override public boolean isDownerJoinnable(){ return false; }

	private Group ONOFF;

	@Override
	public void setBoolValue(boolean boolValue) {
		//ONOFFの表示&固定値変更
    	//表示の変更
    	if(getChildren().contains(OFF)){
    		getChildren().remove(OFF);
    	}else if(getChildren().contains(ON)){
    		getChildren().remove(ON);
    	}
    	// The chosen group is appended at the end of the child list, so it draws over the earlier
    	// children.
    	if(boolValue){
    		getChildren().add(ON);
    	}else{
    		getChildren().add(OFF);
    	}
		// The value is stored after the view is updated, and appendSnipet reads it back through
		// getBoolValue.
		super.setBoolValue(boolValue);
	}
}
