/*
 * Palette icon that appends one forward-drive line, reading the shared Speed variable, to the
 * generated code. The private constructor sets the label and font; build() adds the fill and a
 * white arrow path, and build(UUID) wraps build() to set the id. getValueString returns the fixed
 * noValue because no argument is emitted, and the joins allow left and right neighbours only.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorForward extends Icon {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Reads the shared Speed variable, so the speed comes from whatever speed block ran
		// before this one.
		codegen.appendLine("CarForward(Speed);\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	@Override
	public Icon getCopy() {
		// A fresh build() without a UUID, so the copy is a separate icon with the same look.
		return IconMotorForward.build();
	}

	private IconMotorForward() {

		iconName = "前進";
		text.setFont(Font.font("Verdana", 10.0));

	}

	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorForward build(){

		IconMotorForward icon = new IconMotorForward();

		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M42.11,28.869h-6.36V51.5c0,0.55-0.45,1-1,1h-8.5c-0.55,0-1-0.45-1-1V28.869h-6.36\r\n\t\tc-0.55,0-0.775-0.39-0.5-0.866L30,7.894c0.275-0.477,0.725-0.477,1,0l11.61,20.109C42.885,28.479,42.66,28.869,42.11,28.869z");
        svgpath0.setFill(Color.web("FFFFFF"));
		direction.getChildren().addAll(svgpath0);

		icon.getChildren().add(direction);

		return icon;

	}

	/**
	 * コンストラクタ
	 *
	 * @param uuid
	 * @return
	 */
	public static IconMotorForward build(UUID uuid){
		IconMotorForward icon = build();
		icon.setUUID(uuid);
		return icon;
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
