/*
 * Defines a palette icon that writes four lines of generated code: the left motor gets half of the
 * negated master_speed, the right motor gets the full negated value, and then both drive calls
 * follow. The private constructor sets the label and font, and build() adds the fill and a white
 * arrow in a Group. build(UUID) and getCopy() both delegate to build(), and the icon joins only to
 * its left and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorBackwardLeft extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
    	// The expression runs left to right in the generated code, so master_speed 100 gives
    	// (-1*100)/2 = -50 for the left side and -100 for the right.
    	codegen.appendLine("setSpeedMotorLeft(-1 * master_speed / 2);\n");
    	codegen.appendLine("setSpeedMotorRight(-1 * master_speed);\n");
    	codegen.appendLine("driveMotorLeft(true);\n");
    	codegen.appendLine("driveMotorRight(true);\n");
	}

	@Override
	public String getValueString() {
		// This icon has no parameter, so it returns a fixed placeholder string.
		return "noValue";
	}

	private IconMotorBackwardLeft() {

		iconName = "左後進";
		text.setFont(Font.font("Verdana", 10.0));

	}


	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorBackwardLeft build(){

		IconMotorBackwardLeft icon = new IconMotorBackwardLeft();

		// The hex string has no leading '#', which Color.web accepts.
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M40.378,9.85v15.91c0,4.616-3.756,8.373-8.373,8.373h-3.489v-5.155c0-0.55-0.399-0.792-0.887-0.539\r\n\t\tL8.877,38.186c-0.488,0.254-0.488,0.669,0,0.923l18.751,9.748c0.488,0.254,0.887,0.011,0.887-0.539v-5.812h3.489\r\n\t\tc9.249,0,16.747-7.498,16.747-16.747V9.85H40.378z");
        svgpath0.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(svgpath0);

		// The arrow group is added last, so it draws on top of the icon's earlier children.
		icon.getChildren().add(direction);

		return icon;

	}

	/**
	 * コンストラクタ
	 *
	 * @param uuid
	 * @return
	 */
	public static IconMotorBackwardLeft build(UUID uuid){
		// The id is set after build() finishes, so the picture is identical to an icon built
		// without a UUID.
		IconMotorBackwardLeft icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// getCopy creates a new icon, so the copy does not get this icon's UUID.
		return IconMotorBackwardLeft.build();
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
