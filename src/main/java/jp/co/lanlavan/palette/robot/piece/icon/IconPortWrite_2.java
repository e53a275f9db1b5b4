/*
 * Builds a JavaFX icon for a block that writes a boolean to port 2, and shows the value as an ON
 * or OFF pill. build() stacks SVG shapes into groups and adds the port graphic. It then places the
 * base class's value box and two parameter buttons, and calls setBoolValue(true), so every new
 * icon starts as ON. The other factories wrap build(). setBoolValue swaps the ON and OFF groups in
 * the child list, and appendSnipet turns the current value into one line of generated code. Joins
 * are allowed on the left and right sides only.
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

/**
 * ON, OFF and ONOFF hold groups that are built once per icon. Later they are only attached to or
 * detached from the child list, never rebuilt, so the contains and remove checks in setBoolValue
 * match by identity.
 */
public class IconPortWrite_2 extends IconWithButton {
	
    
    /**
     * Private, so instances come only from the static factories, which finish the shapes, groups
     * and buttons that the constructor leaves unset.
     */
    private IconPortWrite_2() {
    	iconName = "ポート2\n出力";
        setFill(Color.web("3B3B98"));
        text.setFont(Font.font("Verdana", 10));
    }

    /**
     * Kept as fields so build4Dock can find and remove both buttons after build() has added them.
     */
    private ParameterButtonON upperButton;
    private ParameterButtonOFF lowerButton;
    /**
     * After build() exactly one of ON and OFF is in the child list. ONOFF is attached only by
     * build4Dock.
     */
    private Group ONOFF, ON, OFF;
    
    public static IconPortWrite_2 build(){
        IconPortWrite_2 icon = new IconPortWrite_2();

        /**
         * create & set base shapes
         */
        
        /*---------------port_output-------------------*/
        Group port_output = new Group();
        // The parts are painted in the order they are added, so later shapes in that list cover
        // earlier ones where they overlap.
        SVGPath portPart0 = new SVGPath();
        portPart0.setContent("M37.15,31.13h-26l13-9.62h26Z");
        portPart0.setFill(Color.web("F0F0F0"));

        SVGPath portPart1 = new SVGPath();
        portPart1.setContent("M37.15,35.25h-26V31.13h26Z");
        portPart1.setFill(Color.web("#b4b4b5"));

        SVGPath portPart2 = new SVGPath();
        portPart2.setContent("M50.15,25.62l-13,9.63V31.13l13-9.62Z");
        portPart2.setFill(Color.web("#666"));

        SVGPath portPart3 = new SVGPath();
        portPart3.setContent("M33,28.06H23.62l4.68-3.47h9.37Z");
        portPart3.setFill(Color.web("#69c1ed"));

        SVGPath portPart4 = new SVGPath();
        portPart4.setContent("M34.84,28V12.65l5.1-5.55V22.43Z");
        portPart4.setFill(Color.web("#2a6f87"));

        SVGPath portPart5 = new SVGPath();
        portPart5.setContent("M41.39,12.63H34.84l5.1-5.56h6.55l2.72-3,3.86,5.75L38.66,15.6Z");
        portPart5.setFill(Color.web("#3498db"));

        SVGPath portPart6 = new SVGPath();
        portPart6.setContent("M20.52,11.18a9,9,0,1,1-9-9A9,9,0,0,1,20.52,11.18Z");
        portPart6.setFill(Color.web("#FFFFFF"));

        SVGPath portPart7 = new SVGPath();
        portPart7.setContent("M14.82,15.58H7.73V14.1A24.58,24.58,0,0,0,11.35,11a3.24,3.24,0,0,0,.92-2,1.34,1.34,0,0,0-.44-1.06,1.86,1.86,0,0,0-1.23-.38,4.48,4.48,0,0,0-2.47.85H8V6.58A8.33,8.33,0,0,1,10.93,6a4,4,0,0,1,2.56.73,2.47,2.47,0,0,1,.91,2,3.94,3.94,0,0,1-.74,2.13,16,16,0,0,1-3.41,3.18h4.57Z");
        portPart7.setFill(Color.web("#2a6f87"));

        port_output.getChildren().addAll(portPart0, portPart1, portPart2, portPart3, portPart4, portPart5, portPart6, portPart7);
        icon.getChildren().add(port_output);
        
        /*---------------LED-------------------*/
        Group LED = new Group();
        SVGPath ledPart0 = new SVGPath();
        ledPart0.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n"
        		+ "\t\tc0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
        ledPart0.setFill(Color.web("1861ae"));
        
        SVGPath ledPart1 = new SVGPath();
        ledPart1.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n"
        		+ "\t\ts4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
        ledPart1.setFill(Color.web("2071be"));
        
        SVGPath ledPart2 = new SVGPath();
        ledPart2.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n"
        		+ "\t\tc-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n"
        		+ "\t\ts0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n"
        		+ "\t\tc0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
        ledPart2.setFill(Color.web("31afdd"));
        
        LED.getChildren().addAll(ledPart0, ledPart1, ledPart2);
        LED.setTranslateX(-3);
        LED.setTranslateY(-3);
        
        /*---------------ON-OFF-------------------*/
        icon.ONOFF = new Group();
        // onoffPart0 is the same left half-pill as onoffPart2, moved down 0.98 units (40.68
        // against 39.7) and darker. Because it is added first, it shows as a shadow edge under the
        // brighter face. onoffPart1 and onoffPart3 repeat this for the right half.
        SVGPath onoffPart0 = new SVGPath();
        onoffPart0.setContent("M29.84,40.68v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
        onoffPart0.setFill(Color.web("A52F29"));
        
        SVGPath onoffPart1 = new SVGPath();
        onoffPart1.setContent("M49.13,47.28c0,3.65-2.96,6.6-6.6,6.6H29.75v-13.2h12.78C46.18,40.68,49.13,43.63,49.13,47.28z");
        onoffPart1.setFill(Color.web("125C68"));
        
        SVGPath onoffPart2 = new SVGPath();
        onoffPart2.setContent("M29.84,39.7v13.2H17.07c-3.65,0-6.6-2.96-6.6-6.6c0-3.65,2.96-6.6,6.6-6.6H29.84z");
        onoffPart2.setFill(Color.web("C0392B"));
        
        SVGPath onoffPart3 = new SVGPath();
        onoffPart3.setContent("M49.13,46.3c0,3.65-2.96,6.6-6.6,6.6H29.75V39.7h12.78C46.18,39.7,49.13,42.65,49.13,46.3z");
        onoffPart3.setFill(Color.web("047391"));
        
        SVGPath onoffPart4 = new SVGPath();
        onoffPart4.setContent("M17.21,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n"
        		+ "\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n"
        		+ "\t\tS18.08,49.53,17.21,49.53z M17.22,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n"
        		+ "\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n"
        		+ "\t\tC18.02,44.72,17.67,44.54,17.22,44.54z M25.83,49.41h-1.19l-2.53-4.14v4.14h-1.15v-5.64h1.5l2.22,3.65v-3.65h1.15V49.41z\r\n"
        		+ "\t\t M33.86,49.53c-0.86,0-1.53-0.26-2.02-0.78c-0.49-0.52-0.74-1.24-0.74-2.15c0-0.92,0.24-1.63,0.73-2.16\r\n"
        		+ "\t\tc0.49-0.52,1.16-0.78,2.03-0.78c0.86,0,1.54,0.26,2.03,0.79s0.74,1.24,0.74,2.16c0,0.91-0.24,1.62-0.73,2.15\r\n"
        		+ "\t\tS34.72,49.53,33.86,49.53z M33.86,44.54c-0.45,0-0.8,0.18-1.07,0.54c-0.26,0.36-0.4,0.86-0.4,1.52c0,0.65,0.13,1.16,0.4,1.51\r\n"
        		+ "\t\ts0.62,0.53,1.07,0.53c0.44,0,0.8-0.18,1.06-0.54c0.26-0.36,0.4-0.86,0.4-1.51c0-0.65-0.13-1.16-0.39-1.51\r\n"
        		+ "\t\tC34.66,44.72,34.31,44.54,33.86,44.54z M41.55,44.7h-2.72v1.25h2.46v0.93h-2.46v2.52H37.6v-5.64h3.95V44.7z M46.27,44.7h-2.72v1.25\r\n"
        		+ "\t\th2.46v0.93h-2.46v2.52h-1.24v-5.64h3.95V44.7z");
        onoffPart4.setFill(Color.web("FFFFFF"));
        
        SVGPath onoffHighlight = new SVGPath();
        onoffHighlight.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n"
        		+ "\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
        
        Stop stops[] = {new Stop(0.0, Color.web("#FFFFFF", 0.27f)),new Stop(1.0, Color.web("3B3B98", 0.0))};
        LinearGradient highlightGradient = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stops);
        
        onoffHighlight.setFill(highlightGradient);
        onoffHighlight.setTranslateX(-3);
        onoffHighlight.setTranslateY(-3);
        
        // The white lettering goes last so it paints over both coloured halves.
        icon.ONOFF.getChildren().addAll(onoffPart0, onoffPart1, onoffPart2, onoffPart3, onoffPart4);
        // Moves the whole badge down 2 units. It only shows in the dock variant, where it replaces
        // the ON pill.
        icon.ONOFF.setTranslateY(2);
        
        /*---------------ON-------------------*/
        icon.ON = new Group();
        SVGPath onPart0 = new SVGPath();
        // Same pill as onPart1 but 1 unit lower (centre y 48.31 against 47.31) and darker. Being
        // added first, it shows only as a bottom rim beneath the bright face.
        onPart0.setContent("M50.47,48.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,48.31Z");
        onPart0.setFill(Color.web("a52f29"));

        SVGPath onPart1 = new SVGPath();
        onPart1.setContent("M50.47,47.31a6.75,6.75,0,0,1-6.75,6.75h-26a6.75,6.75,0,0,1,0-13.5h26A6.75,6.75,0,0,1,50.47,47.31Z");
        onPart1.setFill(Color.web("c0392b"));

        SVGPath onPart2 = new SVGPath();
        onPart2.setContent("M27.83,50.61a2.68,2.68,0,0,1-2.07-.8,3.6,3.6,0,0,1,0-4.4,2.68,2.68,0,0,1,2.07-.8,2.71,2.71,0,0,1,2.08.8,3.6,3.6,0,0,1,0,4.4A2.68,2.68,0,0,1,27.83,50.61Zm0-5.09a1.29,1.29,0,0,0-1.09.54,3.13,3.13,0,0,0,0,3.1,1.29,1.29,0,0,0,1.09.54,1.27,1.27,0,0,0,1.08-.55,2.54,2.54,0,0,0,.41-1.54,2.57,2.57,0,0,0-.41-1.55A1.27,1.27,0,0,0,27.84,45.52Zm8.8,5H35.42l-2.59-4.23v4.23H31.66V44.72h1.53l2.27,3.73V44.72h1.18Z");
        onPart2.setFill(Color.web("FFFFFF"));

        icon.ON.getChildren().addAll(onPart0, onPart1, onPart2);
        
        /*----------------OFF----------------*/
        icon.OFF = new Group();

        SVGPath offPart0 = new SVGPath();
        // Uses the same shadow-under-face pattern as ON: this outline sits at y 47.97, one unit
        // below offPart1 at 46.97.
        offPart0.setContent("M50.03,47.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n"
        		+ "\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,41.22,50.03,44.24,50.03,47.97z");
        offPart0.setFill(Color.web("125C68"));

        SVGPath offPart1 = new SVGPath();
        offPart1.setContent("M50.03,46.97c0,3.73-3.02,6.75-6.75,6.75H30.31h-0.09H17.24c-3.73,0-6.75-3.02-6.75-6.75\r\n"
        		+ "\t\tc0-3.73,3.02-6.75,6.75-6.75h12.97h0.09h12.97C47.01,40.22,50.03,43.24,50.03,46.97z");
        offPart1.setFill(Color.web("047391"));

        SVGPath offPart2 = new SVGPath();
        offPart2.setContent("M25.39,50.27c-0.88,0-1.57-0.27-2.07-0.8c-0.5-0.53-0.75-1.27-0.75-2.2c0-0.94,0.25-1.67,0.75-2.21\r\n"
        		+ "\t\tc0.5-0.54,1.19-0.8,2.07-0.8c0.88,0,1.57,0.27,2.07,0.8c0.5,0.54,0.75,1.27,0.75,2.2c0,0.93-0.25,1.66-0.75,2.2\r\n"
        		+ "\t\tC26.97,50,26.28,50.27,25.39,50.27z M25.4,45.17c-0.46,0-0.82,0.18-1.09,0.55s-0.41,0.88-0.41,1.55c0,0.67,0.14,1.18,0.41,1.54\r\n"
        		+ "\t\ts0.63,0.55,1.09,0.55c0.45,0,0.82-0.18,1.09-0.55s0.41-0.88,0.41-1.54c0-0.67-0.13-1.18-0.4-1.55S25.85,45.17,25.4,45.17z\r\n"
        		+ "\t\t M33.26,45.34h-2.78v1.28H33v0.95h-2.51v2.58h-1.26v-5.77h4.03V45.34z M38.08,45.34H35.3v1.28h2.52v0.95h-2.51v2.58h-1.26v-5.77\r\n"
        		+ "\t\th4.03V45.34z");
        offPart2.setFill(Color.web("FFFFFF"));
        icon.OFF.getChildren().addAll(offPart0, offPart1, offPart2);
        // Only OFF is attached here. The setBoolValue(true) call that follows finds it, removes it
        // and adds ON, so a fresh icon shows the ON pill.
        icon.getChildren().add(icon.OFF);
        
        // Goes through the overridden setBoolValue, so the visible pill and the base-class value
        // are set together and cannot disagree at start.
        icon.setBoolValue(true);
        
        /**
         * place value box
         */
        icon.vbox.setTranslateY(18.0);
        // toFront moves the value box to the end of the child list, so it paints above the port
        // graphic and the ON pill added earlier.
        icon.vbox.toFront();

        /**
         * set (up/down)-Buttons
         */
        icon.upperButton = new ParameterButtonON(icon);
        icon.upperButton.setTranslateX(0);
        // The ON button sits 60 units above the icon's origin and the OFF button 60 units below,
        // with no horizontal offset.
        icon.upperButton.setTranslateY(-60);

        icon.lowerButton = new ParameterButtonOFF(icon);
        icon.lowerButton.setTranslateX(0);
        icon.lowerButton.setTranslateY(60);

        icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
        // Brought to the end of the child list after the value box, so both buttons paint over
        // everything built before them.
        icon.upperButton.toFront();
        icon.lowerButton.toFront();

        return icon;
    }
    
    
    public static IconPortWrite_2 build(UUID uuid){
        // Builds a fully set up icon first, then sets the UUID. Apart from the identifier, the
        // result is identical to build().
        IconPortWrite_2 copy = build();
        copy.setUUID(uuid);
        return copy;
    }
    
    public static IconPortWrite_2 build4Dock(){
    	IconPortWrite_2 dock = build();
    	// Removes both buttons and the ON pill that build() attached. removeAll ignores nodes that
    	// are not present, and all three are present right after build().
    	dock.getChildren().removeAll(dock.upperButton, dock.lowerButton, dock.ON);
    	// Adds the two-colour badge in place of the ON pill, so the dock version shows both states
    	// at once and has no buttons to change them.
    	dock.getChildren().add(dock.ONOFF);
    	return dock;
    }
    
    @Override
    public IconPortWrite_2 getCopy(){
        // Returns a brand new icon from build(), so the copy starts as true with its own default
        // UUID, whatever this icon's value or UUID is.
        return build();
    }
    
    @Override
    public boolean isLeftJoinnable(){
        // Left and right return true while upper and lower return false, so this piece can only
        // join sideways.
        return true;
    }
    @Override
    public boolean isRightJoinnable(){
        return true;
    }
    @Override
    public boolean isUpperJoinnable(){
        return false;
    }
    @Override
    public boolean isDownerJoinnable(){
        return false;
    }
    
    @Override
    public void appendSnipet(CodeGen codegen) {
        // String concatenation renders the boolean as its literal. For example, a value of false
        // appends "outputPiecePort2(false);\n".
        codegen.appendLine("outputPiecePort2("+getBoolValue()+");\n");
    }
    
    @Override
    public String getValueString() {
    	// Always returns this fixed text, because the value is shown by the ON and OFF pill rather
    	// than by text.
    	return "noValue";
    }

    @Override
    public void setBoolValue(boolean boolValue) {
    			// The else-if removes at most one group, which is enough because setBoolValue and
    			// build4Dock leave no more than one of ON and OFF attached. If neither is present,
    			// as on a dock icon, nothing is removed.
    			if (getChildren().contains(OFF)) {
    				getChildren().remove(OFF);
    			} else if (getChildren().contains(ON)) {
    				getChildren().remove(ON);
    			}

    			// The chosen group is appended at the end of the child list, so it paints over
    			// every child added before it, including the buttons and value box when called
    			// after build().
    			if (boolValue) {
    				getChildren().add(ON);
    			} else {
    				getChildren().add(OFF);
    			}
    	// The base-class call comes only after the visual swap, so both the pill and the value
    	// that appendSnipet reads through getBoolValue reflect the new state.
    	super.setBoolValue(boolValue);
    }
    
}
