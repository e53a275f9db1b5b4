/*
 * A palette block that appends one line to the generated code: a CarTurnR call on Speed, the
 * variable the IconMotorSpeed block sets. build creates the icon through the private constructor,
 * fills it and attaches one white SVG shape; build(UUID) and getCopy go through build as well.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorForwardRight extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine("CarTurnR(Speed);\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * Private to force creation through build, which adds the fill and graphic that this
	 * constructor does not.
	 */
	private IconMotorForwardRight() {
		super();
		iconName = "右前進";

		text.setFont(Font.font("Verdana", 10));

	}
	public static IconMotorForwardRight build() {
		IconMotorForwardRight icon = new IconMotorForwardRight();
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M52.123,21.891l-18.751-9.748c-0.488-0.254-0.887-0.011-0.887,0.539v5.812h-3.489\r\n"
				+ "\t\tc-9.249,0-16.747,7.498-16.747,16.747v15.91h8.374V35.24c0-4.616,3.756-8.373,8.373-8.373h3.489v5.155\r\n"
				+ "\t\tc0,0.55,0.399,0.792,0.887,0.539l18.751-9.747C52.61,22.56,52.61,22.145,52.123,21.891z");
		svgpath0.setFill(Color.web("FFFFFF"));

		direction.getChildren().addAll(svgpath0);
		icon.getChildren().add(direction);

		return icon;
	}
	public static IconMotorForwardRight build(UUID uuid) {
		IconMotorForwardRight icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * Returns a fresh build, so the copy does not carry this icon's UUID.
	 */
	public Icon getCopy() {
		return IconMotorForwardRight.build();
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
