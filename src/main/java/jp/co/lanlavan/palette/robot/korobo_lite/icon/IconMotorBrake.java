/*
 * Adds one fixed brake line to the generated code and draws a tire with a brake over it. The
 * private constructor sets the label and font, build() then sets the fill and adds two groups of
 * SVG paths, and build(UUID) and getCopy both reuse build(), so every instance has the same
 * graphic. Nothing drawn here affects code generation, and getValueString always gives noValue.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

/**
 * Palette icon that emits a single brake statement for both motors; like IconMotorStop it joins
 * only sideways.
 */
public class IconMotorBrake extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// A fixed line with no argument, so this icon carries no settable value.
		codegen.appendLine("CarBrake();\n");
	}
	
	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private so that instances come only from build(), which adds the tire and brake graphic and
	 * the fill colour.
	 */
	private IconMotorBrake(){
		// super() runs the base constructor before iconName and text are touched; text is
		// inherited, not declared here.
		super();
		this.iconName = "ブレーキ";
		// The int 10 widens to the double size that Font.font takes, the same 10.0 the forward and
		// backward icons use.
		this.text.setFont(Font.font("Verdana", 10));
	}
	
	public static IconMotorBrake build() {
		IconMotorBrake icon = new IconMotorBrake();
		icon.setFill(Color.web("3B3B98"));

		// タイヤ
		Group tire = new Group();
		SVGPath tireOuter = new SVGPath();
		// The CR, LF and tab characters in these path strings are whitespace, which SVG path
		// syntax allows between commands, so they do not change the shape.
		tireOuter.setContent("M47.131,21.528c0,9.091-7.368,16.458-16.458,16.458c-9.089,0-16.458-7.367-16.458-16.458\r\n"
				+ "\t\t\t\t\tc0-9.089,7.369-16.458,16.458-16.458C39.763,5.07,47.131,12.439,47.131,21.528z");
		tireOuter.setFill(Color.web("2D2C2C"));
		SVGPath tireHalf = new SVGPath();
		tireHalf.setContent("M30.671,5.113c-9.09,0-16.458,7.369-16.458,16.458c0,9.092,7.368,16.459,16.458,16.459V5.113z");
		tireHalf.setFill(Color.web("3A3A3A"));
		SVGPath tireInner = new SVGPath();
		tireInner.setContent("M41.262,21.527c0,5.849-4.741,10.59-10.59,10.59s-10.59-4.741-10.59-10.59c0-5.85,4.741-10.59,10.59-10.59\r\n"
				+ "\t\t\t\t\tS41.262,15.678,41.262,21.527z");
		tireInner.setFill(Color.web("212121"));
		SVGPath tireTread = new SVGPath();
		tireTread.setContent("M31.931,16.37c0,0.698-0.563,1.262-1.261,1.262c-0.696,0-1.26-0.563-1.26-1.262\r\n"
				+ "\t\t\t\t\tc0-0.695,0.563-1.259,1.26-1.259C31.367,15.111,31.931,15.675,31.931,16.37z M24.569,19.547c-0.216,0.663,0.146,1.373,0.81,1.588\r\n"
				+ "\t\t\t\t\tc0.661,0.216,1.372-0.147,1.588-0.809c0.214-0.662-0.147-1.373-0.811-1.589C25.495,18.523,24.784,18.885,24.569,19.547z\r\n"
				+ "\t\t\t\t\t M26.902,26.721c0.564,0.409,1.352,0.284,1.76-0.279c0.41-0.563,0.285-1.351-0.278-1.761c-0.563-0.407-1.351-0.283-1.76,0.28\r\n"
				+ "\t\t\t\t\tC26.215,25.523,26.338,26.312,26.902,26.721z M34.446,26.717c0.563-0.407,0.688-1.196,0.278-1.759\r\n"
				+ "\t\t\t\t\tc-0.41-0.563-1.196-0.688-1.761-0.279c-0.563,0.41-0.688,1.196-0.278,1.76C33.095,27.003,33.883,27.128,34.446,26.717z\r\n"
				+ "\t\t\t\t\t M36.774,19.543c-0.215-0.663-0.926-1.024-1.588-0.808c-0.661,0.215-1.023,0.924-0.811,1.587c0.217,0.661,0.928,1.023,1.589,0.809\r\n"
				+ "\t\t\t\t\tC36.627,20.915,36.991,20.205,36.774,19.543z");
		tireTread.setFill(Color.web("EDEDED"));
		// Children are painted in list order, so later paths are drawn over earlier ones;
		// reordering this list changes what shows through.
		tire.getChildren().addAll(tireOuter, tireHalf, tireInner, tireTread);
		// The tire group is added before the brake group, so the brake drawing lies over the tire
		// wherever they overlap.
		icon.getChildren().add(tire);

		// ブレーキ
		Group brake = new Group();
		SVGPath brakeWhite = new SVGPath();
		brakeWhite.setContent("M50.604,39.042c-0.117-0.074-0.271-0.04-0.345,0.077c-0.074,0.116-0.04,0.27,0.077,0.345\r\n"
				+ "\t\tc0.016,0.01,1.576,1.021,2.199,2.834c0.629,1.832,0.227,3.794,0.222,3.813c-0.028,0.135,0.058,0.268,0.193,0.296\r\n"
				+ "\t\tc0.135,0.028,0.268-0.058,0.296-0.192c0.018-0.085,0.438-2.114-0.239-4.08C52.327,40.152,50.675,39.086,50.604,39.042z\r\n"
				+ "\t\t M54.657,41.831c-0.576-2.028-2.169-3.21-2.236-3.259c-0.111-0.082-0.268-0.057-0.349,0.054s-0.058,0.268,0.054,0.349\r\n"
				+ "\t\tc0.015,0.011,1.522,1.135,2.051,2.993c0.534,1.875,0.031,3.804,0.026,3.823c-0.035,0.133,0.044,0.27,0.177,0.306\r\n"
				+ "\t\tc0.133,0.036,0.27-0.043,0.306-0.176C54.708,45.836,55.23,43.842,54.657,41.831z M50.825,54.141h-6.689\r\n"
				+ "\t\tc3.238-1.246,5.823-4.273,6.192-7.945c0.515-5.124-3.479-8.999-8.614-8.399c-4.802,0.561-8.463,4.843-8.453,9.368\r\n"
				+ "\t\tc0.006,3.187,1.849,5.83,4.569,6.977H6.325c-0.47,0-0.851,0.381-0.851,0.851s0.381,0.851,0.851,0.851h44.5\r\n"
				+ "\t\tc0.47,0,0.851-0.381,0.851-0.851S51.295,54.141,50.825,54.141z M35.34,47.045c0.037-3.333,2.772-6.405,6.259-6.753\r\n"
				+ "\t\tc3.658-0.366,6.5,2.399,6.188,6.049c-0.298,3.493-3.384,6.269-6.761,6.322C37.797,52.716,35.308,50.249,35.34,47.045z");
		brakeWhite.setFill(Color.web("#FFFFFF"));
		SVGPath brakePad = new SVGPath();
		brakePad.setContent("M34.048,52.715l-20.879-1.473l6.267-1.95l-3.376-3.988l6.104,1.503l-0.283-4.615L34.048,52.715z");
		brakePad.setFill(Color.web("#e67e22"));
		// White strokes first, then the pad, so the pad is drawn over the white strokes.
		brake.getChildren().addAll(brakeWhite, brakePad);
		icon.getChildren().add(brake);

		return icon;
	}

	public static IconMotorBrake build(UUID uuid) {
		// Runs the full build and only then sets the id, so an icon created with a UUID looks the
		// same as a new one.
		IconMotorBrake icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// A new icon from the same build() path, without this one's UUID.
		return IconMotorBrake.build();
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
	
}
