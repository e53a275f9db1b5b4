/*
 * A wait block whose inherited int value counts tenths of a second. It shows that value as seconds
 * beneath a clock drawing and turns it into a wait_ms call during code generation. The constructor
 * is private, so instances come only from the static factories: build assembles the clock, the
 * bound label and the plus and minus buttons, and the UUID and dock variants start from build and
 * then adjust it. The two button handlers keep the value between 0 and 10. The label binding
 * follows every change, so the text never needs a manual refresh.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.beans.property.SimpleFloatProperty;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonNumber;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;

public class IconWait_Sec extends IconWithButton {
    
    /**
     * Kept as fields, together with lowerButton, so build4Dock can take both buttons off the icon
     * again.
     */
    private ParameterButtonNumber upperButton;
    private ParameterButtonToggle lowerButton;
    /**
     * Holds all clock shapes as one node so they can be shifted and scaled together, and later
     * reset by build4Dock.
     */
    private Group clock;
    
    
    @Override
    public void appendSnipet(CodeGen codegen) {
        StringBuilder codeLine = new StringBuilder();
        codeLine.append("wait_ms(");
        // wait_ms takes milliseconds and each step of the value is a tenth of a second, so it is
        // multiplied by 100; the default 10 gives wait_ms(1000);, which is also the largest wait
        // the handlers allow.
        codeLine.append(this.getIntValue() * 100);
        codeLine.append(");\n");
        codegen.appendLine(codeLine.toString());
    }

    @Override
    public String getValueString() {
        // Reports a fixed string rather than the wait amount, which is held in the inherited int
        // value.
        return "noValue";
    }

    private IconWait_Sec() {
        iconName = "待機";
        this.setFill(Color.web("3B3B98"));
    }
    
    public static IconWait_Sec build() {
        
        IconWait_Sec icon = new IconWait_Sec();
        
        icon.clock = new Group();

        // 外円
        SVGPath svgpath = new SVGPath();
        svgpath.setContent(
          "M53.167,30.5c0,10.311-8.357,18.668-18.667,18.668S15.833,40.811,15.833,30.5\r\n"+
          "\t\tc0-10.309,8.357-18.666,18.667-18.666S53.167,20.191,53.167,30.5");
        svgpath.setFill(Color.web("#666666", 1.0));
        icon.clock.getChildren().add(svgpath);
        // 内円
        SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent(
          "M20.298,16.299c-3.793,3.793-5.883,8.837-5.883,14.201c0,11.075,9.01,20.085,20.084,20.085\r\n"+
          "\t\ts20.084-9.01,20.084-20.085c0-5.364-2.089-10.408-5.883-14.201c-3.793-3.793-8.837-5.882-14.202-5.882S24.092,12.506,20.298,16.299\r\n"+
          "\t\tz M17.25,30.5c0-4.607,1.794-8.938,5.052-12.196c3.258-3.258,7.59-5.052,12.197-5.052s8.939,1.794,12.197,5.052\r\n"+
          "\t\tc3.258,3.258,5.052,7.589,5.052,12.196c0,9.512-7.738,17.25-17.25,17.25S17.25,40.012,17.25,30.5z");
        svgpath1.setFill(new Color(0.67, 0.59, 0.56, 1.0));
        icon.clock.getChildren().add(svgpath1);
        // 文字盤
        SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent(
          "M34,13.48v1.465c0,0.276,0.224,0.5,0.5,0.5s0.5-0.224,0.5-0.5V13.48\r\n"+
          "\t\tc0-0.276-0.224-0.5-0.5-0.5S34,13.204,34,13.48z M25.741,15.327c-0.239,0.138-0.322,0.443-0.184,0.683l0.731,1.27\r\n"+
          "\t\tc0.138,0.239,0.443,0.322,0.683,0.184c0.239-0.138,0.322-0.443,0.184-0.683l-0.731-1.27C26.286,15.271,25.98,15.188,25.741,15.327z\r\n"+
          "\t\t M19.327,21.74c-0.138,0.239-0.056,0.544,0.183,0.683l1.268,0.732c0.239,0.138,0.544,0.056,0.683-0.183\r\n"+
          "\t\tc0.138-0.239,0.056-0.544-0.183-0.683l-1.268-0.732C19.771,21.419,19.465,21.501,19.327,21.74z M16.979,30.5\r\n"+
          "\t\tc0,0.276,0.223,0.5,0.5,0.5l1.465,0.002c0.276,0,0.5-0.223,0.5-0.5c0-0.276-0.223-0.5-0.5-0.5L17.48,30\r\n"+
          "\t\tC17.204,30,16.98,30.223,16.979,30.5z M20.779,37.846l-1.269,0.73c-0.239,0.138-0.322,0.443-0.184,0.683\r\n"+
          "\t\tc0.138,0.239,0.443,0.322,0.683,0.184l1.269-0.73c0.239-0.138,0.322-0.443,0.184-0.683C21.324,37.791,21.018,37.708,20.779,37.846z\r\n"+
          "\t\t M26.289,43.723l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683c0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268\r\n"+
          "\t\tc0.138-0.239,0.056-0.544-0.183-0.683C26.732,43.401,26.427,43.483,26.289,43.723z M34.001,46.056L34,47.521\r\n"+
          "\t\tc0,0.276,0.224,0.5,0.5,0.5c0.276,0,0.5-0.224,0.5-0.5l0.001-1.465c0-0.276-0.224-0.5-0.5-0.5\r\n"+
          "\t\tC34.225,45.557,34.001,45.78,34.001,46.056z M42.028,43.54c-0.239,0.138-0.321,0.444-0.183,0.683l0.731,1.268\r\n"+
          "\t\tc0.138,0.239,0.444,0.321,0.683,0.183s0.321-0.444,0.183-0.683l-0.731-1.268C42.573,43.483,42.268,43.401,42.028,43.54z\r\n"+
          "\t\t M47.54,38.03c-0.138,0.239-0.056,0.544,0.184,0.683l1.268,0.73c0.239,0.138,0.544,0.056,0.683-0.184\r\n"+
          "\t\tc0.138-0.239,0.056-0.544-0.184-0.683l-1.268-0.73C47.983,37.708,47.678,37.79,47.54,38.03z M50.057,30c-0.276,0-0.5,0.224-0.5,0.5\r\n"+
          "\t\ts0.224,0.5,0.5,0.5h1.464c0.276,0,0.5-0.224,0.5-0.5s-0.224-0.5-0.5-0.5H50.057z M48.99,21.557l-1.268,0.732\r\n"+
          "\t\tc-0.239,0.138-0.321,0.444-0.183,0.683c0.138,0.239,0.444,0.321,0.683,0.183l1.268-0.732c0.239-0.138,0.321-0.444,0.183-0.683\r\n"+
          "\t\tC49.535,21.501,49.229,21.419,48.99,21.557z M42.577,15.51l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683\r\n"+
          "\t\tc0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268c0.138-0.239,0.056-0.544-0.183-0.683C43.021,15.188,42.715,15.271,42.577,15.51z\r\n"+
          "\t\t M35.851,30.349c-0.365,0.412-0.935,0.508-1.267,0.213s-0.305-0.872,0.06-1.284l9.61-10.856c0.365-0.412,0.935-0.508,1.267-0.213\r\n"+
          "\t\ts0.305,0.872-0.06,1.284L35.851,30.349z M26.358,23.904c-0.45-0.317-1.034-0.27-1.298,0.105s-0.113,0.941,0.337,1.258l7.929,5.588\r\n"+
          "\t\tc0.45,0.317,1.034,0.269,1.298-0.106s0.113-0.942-0.337-1.259L26.358,23.904z");
        svgpath2.setFill(Color.WHITE);
        icon.clock.getChildren().add(svgpath2);
        // 文字ボード 長針
        SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent(
          "M32.314,43.537c-0.04,0.193-0.283,0.305-0.543,0.25l0,0c-0.26-0.055-0.438-0.254-0.396-0.447l2.734-13.006\r\n"+
          "\t\tc0.041-0.191,0.283-0.303,0.543-0.248l0,0c0.26,0.055,0.438,0.254,0.397,0.445L32.314,43.537z");
        svgpath3.setFill(Color.web("#FA4251", 1.0));
        icon.clock.getChildren().add(svgpath3);
        // 時計盤の中央点
        SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent(
          "M35.827,30.5c0,0.732-0.595,1.328-1.326,1.328c-0.733,0-1.328-0.596-1.328-1.328s0.595-1.326,1.328-1.326\r\n"+
          "\t\tC35.232,29.174,35.827,29.768,35.827,30.5z");
        svgpath4.setFill(Color.web("#FA4251", 1.0));
        icon.clock.getChildren().add(svgpath4);
        
        // Shifts the clock up and left and shrinks it to 80% to leave room for the label
        // underneath; build4Dock undoes the scale and vertical shift but keeps the -4 horizontal
        // offset.
        icon.clock.setTranslateX(-4);
        icon.clock.setTranslateY(-9);
        icon.clock.setScaleX(0.8);
        icon.clock.setScaleY(0.8);
        icon.getChildren().add(icon.clock);
        
        // 数値を10で割り秒単位の文字として表示
        icon.setIntValue(10);
        // The int value is mirrored into a float property so that dividing by 10 keeps the
        // decimal; dividing the int property directly would be integer division and show 0 for
        // values 1 through 9.
        SimpleFloatProperty sfp = new SimpleFloatProperty();
        sfp.bind(icon.intValueProperty());
        
        // Example: value 7 becomes 0.7 and the label reads 0.7秒; the binding recomputes on every
        // setIntValue call.
        icon.text.textProperty().bind(sfp.divide(10).asString().concat("秒"));
        icon.text.setFont(Font.font("Verdana", 16));
        // Moves the label box down under the clock and brings it in front of the clock group added
        // earlier.
        icon.vbox.setTranslateY(18);
        icon.vbox.toFront();
        
        
        // 増減ボタンの作成と配置
        icon.upperButton = new ParameterButtonNumber(icon, ParameterButtonDirection.PLUS);
        icon.upperButton.setTranslateX(0);
        icon.upperButton.setTranslateY(-60);
        icon.lowerButton = new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);
        icon.lowerButton.setTranslateX(0);
        icon.lowerButton.setTranslateY(60);        
        icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
        // Buttonを前面に持ってくる。
        icon.upperButton.toFront();
        icon.lowerButton.toFront();        
        
        
        return icon;
    }


    public static IconWait_Sec build(UUID uuid) {
        // Restores a saved icon by giving a fresh default build the stored UUID, so its value
        // starts at 10 unless the caller sets it afterwards.
        IconWait_Sec icon = build();
        icon.setUUID(uuid);
        return icon;
    }
    
    public static IconWait_Sec build4Dock() {
        
        // Builds the full icon first, then strips the parts a dock entry does not need.
        IconWait_Sec icon = build();
        
        // ドックに並べるため中央ずれの調整
        icon.clock.setScaleX(1);
        icon.clock.setScaleY(1);
        icon.clock.setTranslateY(0); 
        // With the buttons and label box removed, only the clock remains, so the dock entry shows
        // no time and offers no buttons to click.
        icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
        
        return icon;
        
    }
    
    @Override
    public IconWait_Sec getCopy() {
        // Returns a fresh default icon, so a copy starts at 10 and is not given this icon's value
        // or UUID.
        return IconWait_Sec.build();
    }
    
    /**
     * Blocks can attach on the left and right only; upper and lower joins are refused.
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
    public boolean isDownerJoinnable(){
        return false;
    }    
    
    /**
     * Raises the value by one tenth of a second, stopping at 10 so the generated wait never
     * exceeds wait_ms(1000).
     */
    @Override
    public void upperButtonClickedEventHandler() {
        if (this.getIntValue() < 10){
            this.setIntValue(this.getIntValue() + 1);
        }
    }
    
    /**
     * Lowers the value by one, stopping at 0, which generates wait_ms(0).
     */
    @Override
    public void downerButtonClickedEventHandler() {
        if (this.getIntValue() > 0){
            this.setIntValue(this.getIntValue() - 1);
        }
    }    

    
}
