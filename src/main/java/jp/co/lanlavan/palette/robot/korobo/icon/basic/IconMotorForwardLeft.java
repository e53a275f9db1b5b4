/*
 * Defines a palette icon that writes four lines of generated code: the left motor runs at half of
 * master_speed, the right motor runs at the full value, and then both drive calls follow. The
 * private constructor sets the label and font, and build() adds the fill and a white arrow in a
 * Group. build(UUID) and getCopy() both delegate to build(), and the icon joins only on its left
 * and right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorForwardLeft extends Icon{

	@Override
	public void appendSnipet(CodeGen codegen) {
    	// With master_speed 100, the left side gets 50 and the right side gets 100, so the two
    	// sides run at unequal speeds.
    	codegen.appendLine("setSpeedMotorLeft(master_speed / 2);\n");
    	codegen.appendLine("setSpeedMotorRight(master_speed);\n");
    	codegen.appendLine("driveMotorLeft(true);\n");
    	codegen.appendLine("driveMotorRight(true);\n");
	}

	@Override
	public String getValueString() {
		// This icon has no parameter, so it returns a fixed placeholder string.
		return "noValue";
	}

	private IconMotorForwardLeft() {

		iconName = "左前進";
		text.setFont(Font.font("Verdana", 10.0));

	}


	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorForwardLeft build(){

		IconMotorForwardLeft icon = new IconMotorForwardLeft();


		// The hex string has no '#' prefix, which Color.web accepts.
		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M32.005,18.493h-3.489v-5.812c0-0.55-0.399-0.792-0.887-0.539L8.877,21.891\r\n\t\tc-0.488,0.254-0.488,0.669,0,0.923l18.751,9.747c0.488,0.254,0.887,0.011,0.887-0.539v-5.155h3.489\r\n\t\tc4.617,0,8.373,3.757,8.373,8.373v15.91h8.374V35.24C48.752,25.991,41.254,18.493,32.005,18.493z");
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
	public static IconMotorForwardLeft build(UUID uuid){
		// The UUID is set only after build() has finished the drawing.
		IconMotorForwardLeft icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// getCopy builds a new icon, so the copy does not share this icon's UUID.
		return IconMotorForwardLeft.build();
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
