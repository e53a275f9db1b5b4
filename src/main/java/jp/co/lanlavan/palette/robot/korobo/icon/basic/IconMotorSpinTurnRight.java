/*
 * A palette block that makes the robot spin right in place, mirroring the left-spin block. Its
 * snippet gives the left motor master_speed and the right motor the negated value, then starts
 * both. build draws a white curved arrow that turns the other way. It has no adjustable value and
 * joins only left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorSpinTurnRight extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// With master_speed at 100, the left motor gets 100 and the right motor -100, the reverse
		// of the left spin.
		codegen.appendLine("setSpeedMotorLeft(master_speed);\n");
		codegen.appendLine("setSpeedMotorRight(-1 * master_speed);\n");
		// Both motors are started only after both speeds are set.
		codegen.appendLine("driveMotorLeft(true);\n");
		codegen.appendLine("driveMotorRight(true);\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private, so instances come only from build, which sets the fill and the arrow.
	 */
	private IconMotorSpinTurnRight() {
		super();
		iconName = "右回転";
		text.setFont(Font.font("Verdana", 10));
	}

	public static IconMotorSpinTurnRight build() {
		IconMotorSpinTurnRight icon = new IconMotorSpinTurnRight();
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();
		SVGPath arrow = new SVGPath();
			arrow.setContent("M42.764,33.607c-0.405,6.41-5.734,11.508-12.244,11.508c-6.773,0-12.286-5.514-12.286-12.287\r\n\t\tc0-5.605,3.779-10.334,8.919-11.803v2.439c0,0.55,0.39,0.775,0.866,0.5L39.6,17.279c0.477-0.275,0.477-0.725,0-1L28.019,9.592\r\n\t\tc-0.477-0.275-0.866-0.05-0.866,0.5v3.973c-8.929,1.593-15.713,9.377-15.713,18.764c0,10.539,8.543,19.08,19.08,19.08\r\n\t\tc10.273,0,18.628-8.127,19.04-18.301H42.764z");
			arrow.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(arrow);
		icon.getChildren().add(direction);

		return icon;
	}

	/**
	 * Same icon as build, but carrying the supplied identifier.
	 */
	public static IconMotorSpinTurnRight build(UUID uuid) {
		IconMotorSpinTurnRight icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		return build();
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
