/*
 * Builds the head icon of a timer block: a piece that holds a number of seconds, shows it as text
 * beside a clock graphic, and writes a timer start call when code is generated. The private
 * constructor swaps in its own outline and sets up an IconWait_Sec instance as a value holder. The
 * plus and minus buttons change that holder, and a listener copies each change into this icon's
 * own int value, which the label is bound to. build() adds the clock graphic, build(UUID) also
 * sets a given identifier, and getCopy() makes a new default icon.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.beans.value.ObservableValue;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconCodeBlockHead;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonNumber;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconWait_Sec;

public class IconTimerBlockHead extends IconCodeBlockHead {

    /**
     * Value holder for the two parameter buttons; the listener set in the constructor mirrors its
     * int value into this icon. It is not added to this icon's children here, so only its value is
     * used.
     */
    private IconWithButton iconWithButton;

    @Override
    public void appendSnipet(CodeGen codegen) {
        // Emits one call with the current seconds value and the index CodeGen reports, e.g. value
        // 3 and index 2 give tmA_start(3, func_2); the string also carries its own newline on top
        // of whatever appendLine writes.
        codegen.appendLine("tmA_start(" + getIntValue() + ", func_" + CodeGen.getFunctionIndex() + ");\n");
    }

    @Override
    public String getValueString() {
        // Returns a fixed placeholder rather than the seconds; the value reaches generated code
        // only through appendSnipet.
        return "noValue";
    }

    /**
     * Private so instances come only from build(), which adds the clock graphic that the
     * constructor leaves out.
     */
    private IconTimerBlockHead() {

        iconName = "タイマーブロック";

        /* アイコン背面形状 (外枠線) */
        SVGPath svgPath = new SVGPath();
        svgPath.setContent("M68.87,70.39a4.51,4.51,0,0,1-2,6,4.37,4.37,0,0,1-2,.48,4.51,4.51,0,0,1-4-2.48A78,78,0,0,1,55.43,60H2.74A3,3,0,0,1,0,57V3A3,3,0,0,1,3,0H55.43a78.31,78.31,0,0,1,5.39-14.43,4.5,4.5,0,0,1,6-2,4.51,4.51,0,0,1,2,6C63.64,0,60.65,14.75,60.65,30S63.64,60,68.87,70.39Z");
        // The base outline is taken out of the children before the field is reassigned; otherwise
        // the old shape would stay drawn next to the new one.
        getChildren().remove(iconOutLine);
        iconOutLine = svgPath;
        getChildren().add(svgPath);
        setFill(Color.web("#839192"));
        iconOutLine.setStroke(Color.WHITE);
        // Moves the outline to the back of the children so the label, buttons and clock sit on top
        // of it.
        iconOutLine.toBack();

        /* 値操作ボタンの設置 */
        this.iconWithButton = IconWait_Sec.build();
        // Set before the listener is attached, so this starting 0 is never copied into this icon.
        this.iconWithButton.intValueProperty().set(0);
        this.iconWithButton.intValueProperty().addListener(
            (ObservableValue<? extends Number> observable,
            Number oldValue, Number newValue) -> {
                // Mirrors each change of the holder into this icon's value; JavaFX change
                // listeners fire only when the value really changes, so setting the same number
                // again copies nothing.
                this.intValueProperty().set(newValue.intValue());
            }
        );

        // Both buttons act on the holder, not on this icon; their changes reach this icon only
        // through the listener above.
        ParameterButton button_upper
            = new ParameterButtonNumber(this.iconWithButton, ParameterButtonDirection.PLUS);
        ParameterButton button_downer
            = new ParameterButtonToggle(this.iconWithButton, ParameterButtonDirection.MINUS);

        // The plus button sits 60 units above the icon and the minus button just below it, offset
        // by the icon's height.
        button_upper.setTranslateY(-60.0);
        button_downer.setTranslateY(getIconHeight());

        // The holder goes from 0 to 1 here, which fires the listener; the direct set that follows
        // leaves this icon at 1 second either way.
        this.iconWithButton.setIntValue(1);
        this.setIntValue(1);

        text.setFont(Font.font("Verdana", 16.0));
        vbox.setTranslateY(18.0);
        // Binds the label to the value followed by the seconds suffix, e.g. 5 shows as 5秒; once
        // bound, the text can no longer be set directly.
        text.textProperty().bind(this.intValueProperty().asString().concat("秒"));

        this.getChildren().addAll(button_upper, button_downer);

    }

    /**
     * Creates the icon, then adds the clock drawing as one group so it can be moved and scaled as
     * a unit.
     */
    public static IconTimerBlockHead build() {

        IconTimerBlockHead icon = new IconTimerBlockHead();

        //
        //  アナログ時計
        //
        Group clock = new Group();

        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M53.167,30.5c0,10.311-8.357,18.668-18.667,18.668S15.833,40.811,15.833,30.5\r\n" +
"\t\tc0-10.309,8.357-18.666,18.667-18.666S53.167,20.191,53.167,30.5");
            svgpath.setFill(Color.web("#666666", 1.0));
            clock.getChildren().add(svgpath);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M20.298,16.299c-3.793,3.793-5.883,8.837-5.883,14.201c0,11.075,9.01,20.085,20.084,20.085\r\n" +
"\t\ts20.084-9.01,20.084-20.085c0-5.364-2.089-10.408-5.883-14.201c-3.793-3.793-8.837-5.882-14.202-5.882S24.092,12.506,20.298,16.299\r\n" +
"\t\tz M17.25,30.5c0-4.607,1.794-8.938,5.052-12.196c3.258-3.258,7.59-5.052,12.197-5.052s8.939,1.794,12.197,5.052\r\n" +
"\t\tc3.258,3.258,5.052,7.589,5.052,12.196c0,9.512-7.738,17.25-17.25,17.25S17.25,40.012,17.25,30.5z");
            svgpath.setFill(new Color(0.67, 0.59, 0.56, 1.0));
            clock.getChildren().add(svgpath);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M34,13.48v1.465c0,0.276,0.224,0.5,0.5,0.5s0.5-0.224,0.5-0.5V13.48\r\n" +
"\t\tc0-0.276-0.224-0.5-0.5-0.5S34,13.204,34,13.48z M25.741,15.327c-0.239,0.138-0.322,0.443-0.184,0.683l0.731,1.27\r\n" +
"\t\tc0.138,0.239,0.443,0.322,0.683,0.184c0.239-0.138,0.322-0.443,0.184-0.683l-0.731-1.27C26.286,15.271,25.98,15.188,25.741,15.327z\r\n" +
"\t\t M19.327,21.74c-0.138,0.239-0.056,0.544,0.183,0.683l1.268,0.732c0.239,0.138,0.544,0.056,0.683-0.183\r\n" +
"\t\tc0.138-0.239,0.056-0.544-0.183-0.683l-1.268-0.732C19.771,21.419,19.465,21.501,19.327,21.74z M16.979,30.5\r\n" +
"\t\tc0,0.276,0.223,0.5,0.5,0.5l1.465,0.002c0.276,0,0.5-0.223,0.5-0.5c0-0.276-0.223-0.5-0.5-0.5L17.48,30\r\n" +
"\t\tC17.204,30,16.98,30.223,16.979,30.5z M20.779,37.846l-1.269,0.73c-0.239,0.138-0.322,0.443-0.184,0.683\r\n" +
"\t\tc0.138,0.239,0.443,0.322,0.683,0.184l1.269-0.73c0.239-0.138,0.322-0.443,0.184-0.683C21.324,37.791,21.018,37.708,20.779,37.846z\r\n" +
"\t\t M26.289,43.723l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683c0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268\r\n" +
"\t\tc0.138-0.239,0.056-0.544-0.183-0.683C26.732,43.401,26.427,43.483,26.289,43.723z M34.001,46.056L34,47.521\r\n" +
"\t\tc0,0.276,0.224,0.5,0.5,0.5c0.276,0,0.5-0.224,0.5-0.5l0.001-1.465c0-0.276-0.224-0.5-0.5-0.5\r\n" +
"\t\tC34.225,45.557,34.001,45.78,34.001,46.056z M42.028,43.54c-0.239,0.138-0.321,0.444-0.183,0.683l0.731,1.268\r\n" +
"\t\tc0.138,0.239,0.444,0.321,0.683,0.183s0.321-0.444,0.183-0.683l-0.731-1.268C42.573,43.483,42.268,43.401,42.028,43.54z\r\n" +
"\t\t M47.54,38.03c-0.138,0.239-0.056,0.544,0.184,0.683l1.268,0.73c0.239,0.138,0.544,0.056,0.683-0.184\r\n" +
"\t\tc0.138-0.239,0.056-0.544-0.184-0.683l-1.268-0.73C47.983,37.708,47.678,37.79,47.54,38.03z M50.057,30c-0.276,0-0.5,0.224-0.5,0.5\r\n" +
"\t\ts0.224,0.5,0.5,0.5h1.464c0.276,0,0.5-0.224,0.5-0.5s-0.224-0.5-0.5-0.5H50.057z M48.99,21.557l-1.268,0.732\r\n" +
"\t\tc-0.239,0.138-0.321,0.444-0.183,0.683c0.138,0.239,0.444,0.321,0.683,0.183l1.268-0.732c0.239-0.138,0.321-0.444,0.183-0.683\r\n" +
"\t\tC49.535,21.501,49.229,21.419,48.99,21.557z M42.577,15.51l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683\r\n" +
"\t\tc0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268c0.138-0.239,0.056-0.544-0.183-0.683C43.021,15.188,42.715,15.271,42.577,15.51z\r\n" +
"\t\t M35.851,30.349c-0.365,0.412-0.935,0.508-1.267,0.213s-0.305-0.872,0.06-1.284l9.61-10.856c0.365-0.412,0.935-0.508,1.267-0.213\r\n" +
"\t\ts0.305,0.872-0.06,1.284L35.851,30.349z M26.358,23.904c-0.45-0.317-1.034-0.27-1.298,0.105s-0.113,0.941,0.337,1.258l7.929,5.588\r\n" +
"\t\tc0.45,0.317,1.034,0.269,1.298-0.106s0.113-0.942-0.337-1.259L26.358,23.904z");
            svgpath.setFill(Color.WHITE);
            clock.getChildren().add(svgpath);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M32.314,43.537c-0.04,0.193-0.283,0.305-0.543,0.25l0,0c-0.26-0.055-0.438-0.254-0.396-0.447l2.734-13.006\r\n" +
"\t\tc0.041-0.191,0.283-0.303,0.543-0.248l0,0c0.26,0.055,0.438,0.254,0.397,0.445L32.314,43.537z");
            svgpath.setFill(Color.web("#FA4251", 1.0));
            clock.getChildren().add(svgpath);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M35.827,30.5c0,0.732-0.595,1.328-1.326,1.328c-0.733,0-1.328-0.596-1.328-1.328s0.595-1.326,1.328-1.326\r\n" +
"\t\tC35.232,29.174,35.827,29.768,35.827,30.5z");
            svgpath.setFill(Color.web("#FA4251", 1.0));
            clock.getChildren().add(svgpath);
        }

        // 位置調整
        clock.setTranslateX(- 4.0);
        // JavaFX scales a node about its own centre, so the 0.8 scale shrinks the drawing in place
        // and the translation moves it 4 left and 9 up.
        clock.setTranslateY(- 9.0);
        clock.setScaleX(0.8);
        clock.setScaleY(0.8);
        icon.getChildren().add(clock);

        return icon;
    }

    /**
     * Builds a normal icon and then replaces its identifier, so a saved icon can be recreated with
     * the same UUID.
     */
    public static IconTimerBlockHead build(UUID uuid) {
        IconTimerBlockHead icon = IconTimerBlockHead.build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public Icon getCopy() {
        // Returns a new default icon: the copy starts at 1 second and does not take over this
        // icon's current value or UUID.
        return IconTimerBlockHead.build();
    }
}
