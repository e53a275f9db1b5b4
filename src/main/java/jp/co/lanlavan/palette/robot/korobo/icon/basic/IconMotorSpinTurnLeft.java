/*
 * A palette block that makes the robot spin left in place. Its snippet gives the two motors
 * opposite speeds from master_speed and then starts both. build draws a white curved arrow on the
 * block. It has no adjustable value and joins only to the left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorSpinTurnLeft extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Uses the master_speed variable that IconMotorSpeed assigns; with master_speed at 100,
		// the left motor gets -100 and the right motor 100.
		codegen.appendLine("setSpeedMotorLeft(-1 * master_speed);\n");
		codegen.appendLine("setSpeedMotorRight(master_speed);\n");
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
	private IconMotorSpinTurnLeft() {
		super();
		iconName = "左回転";
		text.setFont(Font.font("Verdana", 10));
	}

	public static IconMotorSpinTurnLeft build() {
		IconMotorSpinTurnLeft icon = new IconMotorSpinTurnLeft();
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();
		SVGPath arrow = new SVGPath();
			arrow.setContent("M33.848,14.064v-3.973c0-0.55-0.39-0.775-0.866-0.5L21.4,16.279c-0.477,0.275-0.477,0.725,0,1l11.581,6.686\r\n\t\tc0.477,0.275,0.866,0.05,0.866-0.5v-2.439c5.14,1.469,8.919,6.198,8.919,11.803c0,6.773-5.513,12.287-12.286,12.287\r\n\t\tc-6.51,0-11.839-5.098-12.244-11.508H11.44c0.412,10.174,8.767,18.301,19.04,18.301c10.537,0,19.08-8.541,19.08-19.08\r\n\t\tC49.561,23.442,42.776,15.657,33.848,14.064z");
			arrow.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(arrow);
		icon.getChildren().add(direction);

		return icon;
	}

	/**
	 * Same icon as build, but carrying the supplied identifier.
	 */
	public static IconMotorSpinTurnLeft build(UUID uuid) {
		IconMotorSpinTurnLeft icon = build();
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
