/*
 * Builds a 70-wide numeric icon that negates the value joined to it and emits that value wrapped
 * as (-(...)). The constructor reshapes the inherited outline with a left input bite and a right
 * output tab. build adds the white glyph, so instances come from build. The icon joins only to the
 * left and right.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconOperationArithmeticInvert extends Icon implements NumInput, NumOutput {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Head and end wrap whatever is emitted between them, so a value x becomes (-(x)); the
		// inner parentheses keep the minus applying to the whole expression.
		codegen.appendStackHead("(-(");
		codegen.appendStackEnd("))");
	}

	@Override
	public String getValueString() {
		return "invert";
	}

	private IconOperationArithmeticInvert() { // コンストラクタ
		this.iconName = "正負反転";

		this.setMinWidth(70);
		this.setPrefWidth(70);
		this.setMaxWidth(70);

		this.getChildren().remove(iconOutLine);

		Circle markInput = new Circle(10);
		markInput.setTranslateX(0);
		markInput.setTranslateY(30);

		Circle markOutput = new Circle(10);
		markOutput.setTranslateX(60);
		markOutput.setTranslateY(30);

		// The inherited outline loses a circle at its left edge for the input and gains one at x
		// 60, on the right edge of the 70-wide icon, as the output tab.
		this.iconOutLine = Shape.subtract(iconOutLine, markInput);
		this.iconOutLine = Shape.union(this.iconOutLine, markOutput);

		this.iconOutLine.setFill(Color.web("218c74"));
		this.iconOutLine.setStroke(Color.WHITE);

		text.setTranslateX(4);

		this.getChildren().add(iconOutLine);
		this.iconOutLine.toBack();
	}

	public static IconOperationArithmeticInvert build() {
		IconOperationArithmeticInvert icon = new IconOperationArithmeticInvert();

		// アイコンの見た目を作る
		SVGPath svg_invert = new SVGPath();

		svg_invert.setContent("M37.9,51.622H23.102v-3.596H37.9V51.622z M39.268,17.956h-7.164v7.123h-3.207v-7.123h-7.164v-3.127h7.164\r\n" +
				"\t\tV7.704h3.207v7.125h7.164V17.956z M29.635,31.896l-3.797-2.748l-3.754,2.76v1.336L25.088,31v9.803h1.42v-9.826l3.127,2.238V31.896z\r\n" +
				"\t\t M35.756,40.027v-9.791h-1.42v9.768l-3.012-2.244v1.318l3.754,2.771l3.838-2.76v-1.318L35.756,40.027z");

		svg_invert.setFill(Color.WHITE);

		icon.getChildren().add(svg_invert);

		return icon;
	}

	public static IconOperationArithmeticInvert build(UUID uuid) {
		IconOperationArithmeticInvert icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public IconOperationArithmeticInvert getCopy() {
		return IconOperationArithmeticInvert.build();
	}

	/**
	 * Joins only sideways in a chain, never above or below.
	 */
	@Override
	public boolean isLeftJoinnable() { return true; }
	@Override
	public boolean isRightJoinnable() { return true; }
	@Override
	public boolean isUpperJoinnable() { return false; }
	@Override
	public boolean isDownerJoinnable() { return false; }

}
