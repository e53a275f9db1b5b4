/*
 * Defines a palette icon that writes the single statement CarHiz(); during code generation and
 * draws itself as a filled tile with one white vector glyph. Instances come only from the static
 * build methods, because the constructor is private. build(UUID) is build() with an identifier set
 * afterwards, and getCopy returns a fresh build() result. The icon joins on its left and right
 * sides but not above or below.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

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
		// Emits one complete statement through appendLine and does not call startStack, so it
		// leaves the indentation and the expression stack untouched.
		codegen.appendLine("CarHiz();");
	}
	
	@Override
	public String getValueString() {
		// A fixed placeholder, since this icon carries no configurable value. Sensor icons differ:
		// their value string is the C expression they read.
		return "noValue";
	}
	
	
	
	

	private IconMotorStop(){
		super();
		this.iconName = "停止";
		this.text.setFont(Font.font("Verdana", 10));
	}
	
	public static IconMotorStop build() {
		IconMotorStop icon = new IconMotorStop();
		icon.setFill(Color.web("3B3B98"));
		Group direction = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M40.67,29.67c0,0.55-0.45,1-1,1H20.33c-0.55,0-1-0.45-1-1V10.33c0-0.55,0.45-1,1-1h19.33c0.55,0,1,0.45,1,1\r\n\t\tV29.67z M52.25,53.44h-2.96c2.39-1.69,3.96-4.47,3.96-7.61c0-5.14-4.18-9.32-9.32-9.32s-9.32,4.18-9.32,9.32\r\n\t\tc0,3.14,1.57,5.92,3.96,7.61H7.75c-0.47,0-0.85,0.38-0.85,0.85s0.38,0.85,0.85,0.85h36.02c0.05,0,0.1,0.01,0.15,0.01\r\n\t\ts0.1-0.01,0.15-0.01h8.17c0.47,0,0.85-0.38,0.85-0.85S52.72,53.44,52.25,53.44z M36.61,45.82c0-4.04,3.28-7.32,7.32-7.32\r\n\t\ts7.32,3.28,7.32,7.32s-3.28,7.32-7.32,7.32S36.61,49.86,36.61,45.82z M20.61,49.36c-0.19,0-0.38-0.09-0.5-0.26\r\n\t\tc-0.6-0.89-0.95-2.23-0.95-3.68s0.35-2.79,0.95-3.68c0.19-0.27,0.56-0.35,0.83-0.16s0.35,0.56,0.16,0.83\r\n\t\tc-0.47,0.69-0.74,1.81-0.74,3.01c0,1.2,0.28,2.32,0.74,3.01c0.19,0.27,0.11,0.65-0.16,0.83C20.85,49.32,20.73,49.36,20.61,49.36z\r\n\t\t M25.23,49.36c-0.19,0-0.38-0.09-0.5-0.26c-0.6-0.89-0.95-2.23-0.95-3.68s0.35-2.79,0.95-3.68c0.19-0.27,0.56-0.35,0.83-0.16\r\n\t\tc0.27,0.19,0.35,0.56,0.16,0.83c-0.47,0.69-0.74,1.81-0.74,3.01c0,1.2,0.28,2.32,0.74,3.01c0.19,0.27,0.11,0.65-0.16,0.83\r\n\t\tC25.46,49.32,25.34,49.36,25.23,49.36z M30.07,49.39c-0.19,0.01-0.39-0.07-0.51-0.23c-0.66-0.86-1.08-2.17-1.16-3.62\r\n\t\tc-0.08-1.45,0.18-2.81,0.73-3.73c0.17-0.28,0.54-0.38,0.82-0.21c0.28,0.17,0.38,0.54,0.21,0.82c-0.42,0.71-0.64,1.85-0.57,3.05\r\n\t\tc0.07,1.19,0.41,2.3,0.92,2.96c0.2,0.26,0.15,0.64-0.11,0.84C30.3,49.34,30.19,49.38,30.07,49.39z M16,49.36\r\n\t\tc-0.19,0-0.38-0.09-0.5-0.26c-0.6-0.89-0.95-2.23-0.95-3.68s0.35-2.79,0.95-3.68c0.19-0.27,0.56-0.35,0.83-0.16\r\n\t\tc0.27,0.19,0.35,0.56,0.16,0.83c-0.47,0.69-0.74,1.81-0.74,3.01c0,1.2,0.28,2.32,0.74,3.01c0.19,0.27,0.11,0.65-0.16,0.83\r\n\t\tC16.23,49.32,16.12,49.36,16,49.36z");
		svgpath0.setFill(Color.web("FFFFFF"));
		
		direction.getChildren().addAll(svgpath0);
		// Added last, so the glyph group is drawn above any children the base constructor already
		// placed on the icon.
		icon.getChildren().add(direction);

		
		return icon;
	}

	public static IconMotorStop build(UUID uuid) {
		IconMotorStop icon = build();
		// Produces the same icon as build(), differing only in that the given UUID is set on it
		// once construction has finished.
		icon.setUUID(uuid);
		return icon;
	}


	@Override
	public Icon getCopy() {
		// Returns a freshly built icon. This icon's UUID is not passed along to the copy.
		return IconMotorStop.build();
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
