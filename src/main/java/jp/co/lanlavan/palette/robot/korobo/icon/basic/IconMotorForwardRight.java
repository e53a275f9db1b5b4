/*
 * Defines a palette icon that writes four lines of generated code: the left motor runs at the full
 * master_speed, the right motor at half of it, and then both drive calls follow. This mirrors the
 * forward-left icon with the two sides swapped. The private constructor sets the label and font,
 * build() draws the fill and a white arrow, and build(UUID) and getCopy() reuse build(). The icon
 * joins only on its left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorForwardRight extends Icon{

	@Override
	public void appendSnipet(CodeGen codegen) {
    	// With master_speed 60, the left side gets 60 and the right side gets 30; both speeds are
    	// written before either drive call.
    	codegen.appendLine("setSpeedMotorLeft(master_speed);\n");
    	codegen.appendLine("setSpeedMotorRight(master_speed / 2);\n");
    	codegen.appendLine("driveMotorLeft(true);\n");
    	codegen.appendLine("driveMotorRight(true);\n");
	}

	@Override
	public String getValueString() {
		// This icon has no parameter, so it returns a fixed placeholder string.
		return "noValue";
	}

	private IconMotorForwardRight() {

		iconName = "右前進";
		text.setFont(Font.font("Verdana", 10.0));

	}


	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorForwardRight build(){

		IconMotorForwardRight icon = new IconMotorForwardRight();


		// Color.web takes the hex digits without a '#' prefix.
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M52.123,21.891l-18.751-9.748c-0.488-0.254-0.887-0.011-0.887,0.539v5.812h-3.489\r\n\t\tc-9.249,0-16.747,7.498-16.747,16.747v15.91h8.374V35.24c0-4.616,3.756-8.373,8.373-8.373h3.489v5.155\r\n\t\tc0,0.55,0.399,0.792,0.887,0.539l18.751-9.747C52.61,22.56,52.61,22.145,52.123,21.891z");
        svgpath0.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(svgpath0);

		// The arrow group is the last child added, so it draws above the icon's earlier children.
		icon.getChildren().add(direction);

		return icon;

	}

	/**
	 * コンストラクタ
	 *
	 * @param uuid
	 * @return
	 */
	public static IconMotorForwardRight build(UUID uuid){
		// build() does all of the drawing, and only the UUID is set here afterward.
		IconMotorForwardRight icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// getCopy returns a newly built icon, so this icon's UUID is not carried over.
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
