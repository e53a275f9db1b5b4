/*
 * A two-state speed block whose value, "HIGH" or "LOW", is shown both as the bound label text and
 * as one red indicator drawn over a meter graphic. At code generation the value becomes an
 * assignment of HiSpeed or LowSpeed to Speed, the variable that the turn and spin blocks pass to
 * their calls. build assembles the meter, three indicator shapes and PLUS/MINUS toggle buttons,
 * then sets HIGH; the button handlers change the value only through setStringValue, which swaps
 * the indicator to match. build4Dock removes the buttons and turns the block into a variant with
 * no value.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;

public class IconMotorSpeed extends IconWithButton {

	/**
	 * Kept as fields so build4Dock can remove them from the children again.
	 */
	private ParameterButtonToggle upperButton;
	private ParameterButtonToggle lowerButton;
	private Group speedMetor;
	/**
	 * At most one of indicator_HIGH and indicator_LOW is a child at a time, and setStringValue
	 * swaps them; indicator_MID is added only by build4Dock.
	 */
	private SVGPath indicator_HIGH;
	private SVGPath indicator_MID;
	private SVGPath indicator_LOW;
	@Override
	public void appendSnipet(CodeGen codegen) {
		if (getStringValue().equals("HIGH")) {
			codegen.appendLine("Speed = HiSpeed;\n");
		} else {
			codegen.appendLine("Speed = LowSpeed;\n");
		}
	}

	@Override
	public String getValueString() {
		return getStringValue();
	}

	private IconMotorSpeed() {
		super();
		iconName = "モーター\nスピード";

		setFill(Color.web("3B3B98"));
	}
	public static IconMotorSpeed build() {
		IconMotorSpeed icon = new IconMotorSpeed();

		icon.speedMetor = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M48.72,30c0,10.34-8.38,18.72-18.72,18.72S11.28,40.34,11.28,30S19.66,11.28,30,11.28S48.72,19.66,48.72,30z");
		svgpath0.setFill(Color.web("232333"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M49.22,29.95c0-0.01,0-0.01,0-0.02c-0.01-3.43-0.93-6.63-2.52-9.42c-0.01-0.03-0.01-0.06-0.03-0.08\r\n"
				+ "\t\tc-0.02-0.03-0.05-0.05-0.07-0.08c-3.33-5.72-9.52-9.58-16.6-9.58c-10.6,0-19.22,8.62-19.22,19.22c0,3.46,0.93,6.71,2.54,9.52\r\n"
				+ "\t\tc0.01,0.03,0.01,0.06,0.03,0.09c0.02,0.03,0.04,0.04,0.06,0.06c3.34,5.7,9.51,9.55,16.58,9.55c10.6,0,19.22-8.62,19.22-19.22\r\n"
				+ "\t\tC49.22,29.99,49.22,29.97,49.22,29.95C49.22,29.96,49.22,29.96,49.22,29.95z M30,48.22c-6.55,0-12.29-3.49-15.5-8.69l1.53-0.89\r\n"
				+ "\t\tc0.24-0.14,0.32-0.44,0.18-0.68c-0.14-0.24-0.44-0.32-0.68-0.18l-1.55,0.9c-1.33-2.44-2.09-5.22-2.17-8.17h1.78\r\n"
				+ "\t\tc0.28,0,0.5-0.22,0.5-0.5s-0.22-0.5-0.5-0.5H11.8c0.08-3,0.88-5.82,2.24-8.29l1.82,1.05c0.08,0.05,0.16,0.07,0.25,0.07\r\n"
				+ "\t\tc0.17,0,0.34-0.09,0.43-0.25c0.14-0.24,0.06-0.54-0.18-0.68l-1.8-1.04c1.53-2.43,3.6-4.47,6.07-5.96l1,1.73\r\n"
				+ "\t\tc0.09,0.16,0.26,0.25,0.43,0.25c0.08,0,0.17-0.02,0.25-0.07c0.24-0.14,0.32-0.44,0.18-0.68l-1-1.73c2.45-1.3,5.24-2.05,8.19-2.1\r\n"
				+ "\t\tv1.91c0,0.28,0.22,0.5,0.5,0.5s0.5-0.22,0.5-0.5v-1.9c2.93,0.11,5.68,0.91,8.1,2.25l-0.91,1.58c-0.14,0.24-0.06,0.54,0.18,0.68\r\n"
				+ "\t\tc0.08,0.05,0.16,0.07,0.25,0.07c0.17,0,0.34-0.09,0.43-0.25l0.9-1.56c2.39,1.5,4.41,3.54,5.88,5.95l-1.52,0.88\r\n"
				+ "\t\tc-0.24,0.14-0.32,0.44-0.18,0.68c0.09,0.16,0.26,0.25,0.43,0.25c0.08,0,0.17-0.02,0.25-0.07l1.52-0.88\r\n"
				+ "\t\tc1.31,2.42,2.08,5.16,2.17,8.07h-1.76c-0.28,0-0.5,0.22-0.5,0.5s0.22,0.5,0.5,0.5h1.76c-0.07,2.92-0.82,5.67-2.12,8.1l-1.57-0.9\r\n"
				+ "\t\tc-0.24-0.14-0.55-0.06-0.68,0.18c-0.14,0.24-0.06,0.54,0.18,0.68l1.56,0.9C42.38,44.68,36.6,48.22,30,48.22z");
		svgpath1.setFill(Color.web("FFFFFF"));

		icon.speedMetor.getChildren().addAll(svgpath0, svgpath1);
		// Raised by 7, and indicator_HIGH and indicator_LOW get the same -7 so they stay aligned
		// with the meter; indicator_MID keeps 0 and is used only after build4Dock resets this
		// group to 0.
		icon.speedMetor.setTranslateY(-7);
		icon.getChildren().add(icon.speedMetor);

		icon.indicator_MID = new SVGPath();
		icon.indicator_MID.setContent("M33.03,34.39l-2.24-3.65c0.18-0.19,0.3-0.45,0.3-0.74c0-0.6-0.48-1.08-1.08-1.08c-0.11,0-0.2,0.03-0.3,0.06\r\n"
				+ "\t\tl-6.88-11.18l-0.15,0.09l6.4,11.59c-0.09,0.16-0.16,0.34-0.16,0.53c0,0.59,0.47,1.06,1.05,1.08l2.13,3.85L33.03,34.39z");
		icon.indicator_MID.setFill(Color.web("FF0000"));

		icon.indicator_HIGH = new SVGPath();
		icon.indicator_HIGH.setContent("M25.58,32.97l3.65-2.24c0.19,0.18,0.45,0.3,0.74,0.3c0.6,0,1.08-0.48,1.08-1.08c0-0.11-0.03-0.2-0.06-0.3\r\n"
				+ "\t\tl11.18-6.88l-0.09-0.15l-11.59,6.4c-0.16-0.09-0.34-0.16-0.53-0.16c-0.59,0-1.06,0.47-1.08,1.05l-3.85,2.13L25.58,32.97z");
		icon.indicator_HIGH.setFill(Color.web("FF0000"));
		icon.indicator_HIGH.setTranslateY(-7);

		icon.indicator_LOW = new SVGPath();
		icon.indicator_LOW.setContent("M34.92,32.28l-3.77-2.04c0.06-0.26,0.03-0.54-0.11-0.79c-0.3-0.52-0.96-0.7-1.48-0.4\r\n"
				+ "\t\tc-0.09,0.05-0.16,0.13-0.23,0.2l-11.55-6.25l-0.09,0.15L29.04,30c0,0.18,0.03,0.37,0.13,0.54c0.29,0.51,0.93,0.68,1.45,0.41\r\n"
				+ "\t\tl3.77,2.27L34.92,32.28z");
		icon.indicator_LOW.setFill(Color.web("FF0000"));
		icon.indicator_LOW.setTranslateY(-7);


		// Has to come after all three indicator fields are assigned, because the override adds
		// indicator_HIGH to the children; the block therefore starts at HIGH.
		icon.setStringValue("HIGH");
		icon.text.setFont(Font.font("Verdana", 14));
		// From here on the label follows every setStringValue call, and setting the text directly
		// would throw because a bound property cannot be set.
		icon.text.textProperty().bind(icon.stringValueProperty());

		icon.vbox.setTranslateY(20);		// モーターアイコンのサイズに合わせてテキストを移動
		// toFront moves the label to the end of the children, so it is drawn over the meter and
		// the indicator added before it.
		icon.vbox.toFront();

		// ボタン実装
		icon.upperButton = new ParameterButtonToggle(icon, ParameterButtonDirection.PLUS);
		icon.upperButton.setTranslateX(0);
		icon.upperButton.setTranslateY(-60);

		icon.lowerButton = new ParameterButtonToggle(icon, ParameterButtonDirection.MINUS);
		icon.lowerButton.setTranslateX(0);
		icon.lowerButton.setTranslateY(+60);

		// 2つを1つにまとめておく
		icon.getChildren().addAll(icon.upperButton, icon.lowerButton);

		// 最前面に
		icon.upperButton.toFront();
		icon.lowerButton.toFront();

		return icon;
	}
	public static IconMotorSpeed build(UUID uuid) {
		IconMotorSpeed icon = build();
		icon.setUUID(uuid);

		return icon;
	}
	public static IconMotorSpeed build4Dock() {
		IconMotorSpeed icon = build();
		// indicator_HIGH is removed as well, because build left it as a child when it set HIGH.
		icon.getChildren().removeAll(icon.upperButton, icon.lowerButton, icon.indicator_HIGH);

		// Returns the meter to 0 so it lines up with indicator_MID, which was never shifted.
		icon.speedMetor.setTranslateY(0);
		icon.getChildren().add(icon.indicator_MID);	// 流用

		// Neither HIGH nor LOW matches, so no indicator is added back and the bound label becomes
		// empty.
		icon.setStringValue("");


		return icon;
	}

	@Override
	public IconMotorSpeed getCopy() {
		return IconMotorSpeed.build();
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


	@Override
	public void setStringValue(String str) {
		// Both indicators are removed first because JavaFX rejects adding a node that is already
		// in the same children list. str must be non-null, since equals is called on it. For
		// example, going from HIGH to LOW removes indicator_HIGH and then adds indicator_LOW.
		if (getChildren().contains(indicator_LOW)) {
			getChildren().remove(indicator_LOW);
		}
		if (getChildren().contains(indicator_HIGH)) {
			getChildren().remove(indicator_HIGH);
		}

		if (str.equals("HIGH")) {
			getChildren().add(indicator_HIGH);
		} else if (str.equals("LOW")) {
			getChildren().add(indicator_LOW);
		}

		// The parent setter runs last and updates the property the label is bound to.
		super.setStringValue(str);
	}

	@Override
	public void upperButtonClickedEventHandler() {
		if (getStringValue().equals("LOW")) {
			setStringValue("HIGH");
		}
	}

	@Override
	public void downerButtonClickedEventHandler() {
		if (getStringValue().equals("HIGH")) {
			setStringValue("LOW");
		}
	}



}
