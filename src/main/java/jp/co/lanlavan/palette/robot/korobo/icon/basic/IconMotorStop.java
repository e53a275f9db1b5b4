/*
 * A palette block that stops both drive motors. Its snippet switches the left and right motor
 * drive off and leaves the speeds and master_speed untouched. build draws a white square on the
 * block, and the block joins only to the left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorStop extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		
		// Only the drive flags change; a later move block sets the speeds again before turning
		// drive back on.
		codegen.appendLine("driveMotorLeft(false);\n");
		codegen.appendLine("driveMotorRight(false);\n");
		
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private, so instances come only from build, which sets the fill and the square.
	 */
	private IconMotorStop() {
		super();
		iconName = "停止";
		text.setFont(Font.font("Verdana", 10));
	}

	public static IconMotorStop build() {
		IconMotorStop icon = new IconMotorStop();
		icon.setFill(Color.web("3B3B98"));



		Group direction = new Group();
		SVGPath square = new SVGPath();
			square.setContent("M41.167,40.167c0,0.55-0.45,1-1,1H20.834c-0.55,0-1-0.45-1-1V20.834c0-0.55,0.45-1,1-1h19.333\r\n\t\t\tc0.55,0,1,0.45,1,1V40.167z");
			square.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(square);
		icon.getChildren().add(direction);

		return icon;
	}

	/**
	 * Same icon as build, but carrying the supplied identifier.
	 */
	public static IconMotorStop build(UUID uuid) {
		IconMotorStop icon = build();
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
