/*
 * Models a timed-wait block in the icon palette: a clock drawn from stacked SVG paths, an integer
 * value shown beneath it as seconds, and plus and minus buttons beside it. build assembles
 * everything, and build(UUID), build4Dock and getCopy all start from it. build(UUID) then assigns
 * an identity, and build4Dock strips the icon down for the dock. The integer value is the only
 * state: the click handlers keep it within 0 to 10, the label binding shows it in tenths of a
 * second, and appendSnipet turns it into a _delay_ms call in the generated code.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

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

public class IconWait_Sec extends IconWithButton{
	private ParameterButtonNumber upperButton;
	private ParameterButtonToggle lowerButton;
	private Group clock;
	
	@Override
	public void appendSnipet(CodeGen codegen) {
		// The int is multiplied by 100 and then divided by the double 1.22, so the argument is
		// written as a decimal: the default 10 gives 1000/1.22, about 819.67, and 0 gives 0.0.
		codegen.appendLine("_delay_ms("+(getIntValue()*100/1.22)+");\n");
	}
	/**
	 * Private so that icons come only from the build factories, which attach the clock, the label
	 * binding and the buttons that the constructor leaves out.
	 */
	private IconWait_Sec(){
		super();
		this.iconName = "待機";
		this.setFill(Color.web("3B3B98"));
	}
	public static IconWait_Sec build(){
		IconWait_Sec icon = new IconWait_Sec(); 
		// The five paths are added in paint order, so each later layer is drawn over the earlier
		// ones.
		icon.clock = new Group();
		SVGPath svgpath = new SVGPath();
		svgpath.setContent("M53.167,30.5c0,10.311-8.357,18.668-18.667,18.668S15.833,40.811,15.833,30.5\r\n"+
		"\t\tc0-10.309,8.357-18.666,18.667-18.666S53.167,20.191,53.167,30.5");
		svgpath.setFill(Color.web("#666666", 1));
		icon.clock.getChildren().add(svgpath);
		svgpath = new SVGPath();
		svgpath.setContent("M20.298,16.299c-3.793,3.793-5.883,8.837-5.883,14.201c0,11.075,9.01,20.085,20.084,20.085\r\n"+
		"\t\ts20.084-9.01,20.084-20.085c0-5.364-2.089-10.408-5.883-14.201c-3.793-3.793-8.837-5.882-14.202-5.882S24.092,12.506,20.298,16.299\r\n"+
		"\t\tz M17.25,30.5c0-4.607,1.794-8.938,5.052-12.196c3.258-3.258,7.59-5.052,12.197-5.052s8.939,1.794,12.197,5.052\r\n"+
		"\t\tc3.258,3.258,5.052,7.589,5.052,12.196c0,9.512-7.738,17.25-17.25,17.25S17.25,40.012,17.25,30.5z");
		svgpath.setFill(new Color(0.67, 0.59, 0.56, 1.0));
		icon.clock.getChildren().add(svgpath);
		svgpath = new SVGPath();
		svgpath.setContent("M34,13.48v1.465c0,0.276,0.224,0.5,0.5,0.5s0.5-0.224,0.5-0.5V13.48\r\n"+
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
		svgpath.setFill(Color.WHITE);
		icon.clock.getChildren().add(svgpath);
		svgpath = new SVGPath();
		svgpath.setContent("M32.314,43.537c-0.04,0.193-0.283,0.305-0.543,0.25l0,0c-0.26-0.055-0.438-0.254-0.396-0.447l2.734-13.006\r\n"+
		"\t\tc0.041-0.191,0.283-0.303,0.543-0.248l0,0c0.26,0.055,0.438,0.254,0.397,0.445L32.314,43.537z");
		svgpath.setFill(Color.web("#FA4251", 1));
		icon.clock.getChildren().add(svgpath);
		svgpath = new SVGPath();
		svgpath.setContent("M35.827,30.5c0,0.732-0.595,1.328-1.326,1.328c-0.733,0-1.328-0.596-1.328-1.328s0.595-1.326,1.328-1.326\r\n"+
		"\t\tC35.232,29.174,35.827,29.768,35.827,30.5z");
		svgpath.setFill(Color.web("#FA4251", 1));
		icon.clock.getChildren().add(svgpath);
		// Shifted up and left and shrunk to 0.8 to leave room for the label and buttons;
		// build4Dock undoes the scale and the vertical shift but keeps the -4 horizontal shift.
		icon.clock.setTranslateX(-4);
		icon.clock.setTranslateY(-9);
		icon.clock.setScaleX(0.8);
		icon.clock.setScaleY(0.8);
		icon.getChildren().add(icon.clock);
		
		icon.setIntValue(10);
		// Going through a float property makes divide(10) a floating-point division, so 5 shows as
		// 0.5秒 and 10 as 1.0秒 instead of being cut down by integer division.
		SimpleFloatProperty sfp = new SimpleFloatProperty();
		sfp.bind(icon.intValueProperty());
		icon.text.textProperty().bind(sfp.divide(10).asString().concat("秒"));
		icon.text.setFont(Font.font("Verdana", 16));
		// Moved down under the clock and raised so the label is not hidden behind the clock group
		// added just before.
		icon.vbox.setTranslateY(18);
		icon.vbox.toFront();
		
		
		// 上下ボタン
		icon.upperButton = new ParameterButtonNumber(icon, ParameterButtonDirection.PLUS);
		// The plus button sits 60 above the icon's origin and the minus button 60 below it.
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);
		icon.lowerButton = new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(60);
		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);
		// Raised last so both buttons stay above the clock and the label, which was raised
		// earlier.
		icon.upperButton.toFront();
		icon.lowerButton.toFront();
		
		return icon;
	}
	public static IconWait_Sec build(UUID uuid){
		// Builds a default icon and only then sets the given UUID, so the value still starts at
		// 10.
		IconWait_Sec icon = IconWait_Sec.build();
		icon.setUUID(uuid);
		return icon;
	}
	public static IconWait_Sec build4Dock(){
		IconWait_Sec icon = IconWait_Sec.build();
		icon.clock.setScaleX(1.0);
		icon.clock.setScaleY(1.0);
		icon.clock.setTranslateY(0);
		// アイコンからボタン群を削除
		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.vbox);
		return icon;
	}
	@Override
	public IconWait_Sec getCopy(){
		// Returns a freshly built icon, so the copy starts at 10 rather than at this icon's value,
		// and no UUID is set here.
		return IconWait_Sec.build();
	}
	/**
	 * Joins sideways on both sides but never above or below.
	 */
	@Override
	public boolean isLeftJoinnable(){return true;}
	@Override
	public boolean isRightJoinnable(){return true;}
	@Override
	public boolean isUpperJoinnable(){return false;}
	@Override
	public boolean isDownerJoinnable(){return false;}
	@Override
	public String getValueString() {
		// Always the fixed text noValue; the wait length is carried only by the int value.
		return "noValue";
	}
	@Override
	public void upperButtonClickedEventHandler() {
		// Caps the value at 10: from 9 it becomes 10, and at 10 a click does nothing, so the label
		// never goes past 1.0秒.
		if(getIntValue() < 10)
			setIntValue(getIntValue()+1);
	}
	@Override
	public void downerButtonClickedEventHandler() {
		// Floors the value at 0, where the label shows 0.0秒 and the snippet becomes
		// _delay_ms(0.0).
		if(getIntValue() > 0)
			setIntValue(getIntValue()-1);
	}
}
