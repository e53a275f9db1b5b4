/*
 * Palette icon that adds one backward-drive line, reading the shared Speed variable, to the
 * generated code and has no value of its own. Instances come only from build(), which runs the
 * private constructor for the label and font, sets the fill and adds a white arrow path.
 * build(UUID) and getCopy both go through build(), so every instance looks the same. It can be
 * joined on its left and right but not above or below.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorBackward extends Icon{

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Reads the shared Speed variable, like the other drive blocks of this robot.
		codegen.appendLine("CarBack(Speed);\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	private IconMotorBackward() {

		iconName = "後進";
        text.setFont(Font.font("Verdana", 10.0));
	}


	/**
	 * コンストラクタ
	 *
	 * @return
	 */
	public static IconMotorBackward build(){

		IconMotorBackward icon = new IconMotorBackward();

		icon.setFill(Color.web("3B3B98"));

		Group direction = new Group();

		SVGPath svgpath0 = new SVGPath(); svgpath0.setContent("M42.11,30.658h-6.36V8.027c0-0.55-0.45-1-1-1h-8.5c-0.55,0-1,0.45-1,1v22.631h-6.36\r\n\t\tc-0.55,0-0.775,0.39-0.5,0.866L30,51.634c0.275,0.477,0.725,0.477,1,0l11.61-20.109C42.885,31.048,42.66,30.658,42.11,30.658z");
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
	public static IconMotorBackward build(UUID uuid){
		IconMotorBackward icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		// Returns a new icon from build() rather than a clone, so the copy does not get this
		// icon's UUID.
		return IconMotorBackward.build();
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
