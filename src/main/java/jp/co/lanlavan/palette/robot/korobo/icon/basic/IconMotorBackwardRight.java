/*
 * Defines a palette icon that writes four lines of generated code: the left motor gets the full
 * negated master_speed, the right motor gets half of it, and then both drive calls follow. This
 * mirrors the backward-left icon with the two sides swapped. The private constructor sets the
 * label and font, build() draws the fill and a white arrow, and build(UUID) and getCopy() reuse
 * build(). The icon joins only on its left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorBackwardRight extends Icon{

	@Override
	public void appendSnipet(CodeGen codegen) {
    	// With master_speed 60, the left side gets -60 and the right side gets (-1*60)/2 = -30;
    	// both speeds are set before either drive call.
    	codegen.appendLine("setSpeedMotorLeft(-1 * master_speed);\n");
    	codegen.appendLine("setSpeedMotorRight(-1 * master_speed / 2);\n");
    	codegen.appendLine("driveMotorLeft(true);\n");
    	codegen.appendLine("driveMotorRight(true);\n");
	}

	@Override
	public String getValueString() {
		// This icon has no parameter, so it returns a fixed placeholder string.
		return "noValue";
	}

	private IconMotorBackwardRight() {

		iconName = "右後進";
		text.setFont(Font.font("Verdana", 10.0));

	}


	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorBackwardRight build(){

		IconMotorBackwardRight icon = new IconMotorBackwardRight();


		// Color.web takes the hex digits without a '#' prefix.
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M52.123,38.186l-18.751-9.747c-0.488-0.254-0.887-0.011-0.887,0.539v5.155h-3.489\r\n\t\tc-4.617,0-8.373-3.757-8.373-8.373V9.85h-8.374v15.91c0,9.249,7.498,16.747,16.747,16.747h3.489v5.812\r\n\t\tc0,0.55,0.399,0.792,0.887,0.539l18.751-9.748C52.61,38.855,52.61,38.44,52.123,38.186z");
        svgpath0.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(svgpath0);

		// The arrow group is added as the last child, so it draws on top of the icon's earlier
		// children.
		icon.getChildren().add(direction);

		return icon;

	}

	/**
	 * コンストラクタ
	 *
	 * @param uuid
	 * @return
	 */
	public static IconMotorBackwardRight build(UUID uuid){
		// build() does all of the drawing, and only the UUID is set here afterward.
		IconMotorBackwardRight icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// getCopy returns a newly built icon, not a clone, so the UUID is not carried over.
		return IconMotorBackwardRight.build();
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
