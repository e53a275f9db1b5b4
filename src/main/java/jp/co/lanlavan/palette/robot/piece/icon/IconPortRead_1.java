/*
 * Provides a block that reads a port as a boolean and hands the expression readPiecePort1() to
 * code generation, both by pushing it on the generator's stack and as its value string. The
 * constructor fixes the block's width and reshapes its outline with a square tab. build then sets
 * the fill and layers the port drawing and a digital-signal drawing on top. build(UUID) and
 * getCopy both go through build, so every instance gets the same look.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconPortRead_1 extends Icon implements BoolOutput {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Pushes the expression on the generator's stack rather than appending a line; the text is
		// the same one getValueString returns.
		codegen.startStack("readPiecePort1()");
	}

	@Override
	public String getValueString() {
		return "readPiecePort1()";
	}

	/* all variables */
	private int value = 0;

	/**
	 * Private, so instances come only from the build methods.
	 */
	private IconPortRead_1() {
		iconName = "ポート1\nチェック";

		/* fixed width */
		setMinWidth(70);
		// Min, pref and max are all 70, so layout can neither stretch nor shrink the block.
		setPrefWidth(70);
		setMaxWidth(70);

		/* add mark for bool */
		getChildren().remove(iconOutLine);
		// The old outline is removed first because the union below makes a new shape. This 20 by
		// 20 square starts at x 50 and reaches x 70, the fixed width, so it forms a tab on the
		// right edge.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(50);
		markInput.setTranslateY(20);
		iconOutLine = Shape.union(iconOutLine, markInput);
		// The union is a new node, so its fill and stroke are set here and not taken from the old
		// outline.
		iconOutLine.setFill(Color.web("3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		getChildren().add(iconOutLine);
		// Sent to the back so the drawings build adds later paint over the outline.
		iconOutLine.toBack();
	}

	public static Icon build() {
		Icon icon = new IconPortRead_1();
		icon.setFill(Color.web("3B3B98"));

		/* port input */
		Group port_input = new Group();

		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M37.15,31.13h-26l13-9.62h26Z");
		svgpath0.setFill(Color.web("F0F0F0"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M37.15,35.25h-26V31.13h26Z");
		svgpath1.setFill(Color.web("#b4b4b5"));
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M50.15,25.62l-13,9.63V31.13l13-9.62Z");
		svgpath2.setFill(Color.web("#666"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M33,28.06H23.62l4.68-3.47h9.37Z");
		svgpath3.setFill(Color.web("#69c1ed"));
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M18.8,12.13H3L8.75,6.88H24.51Z");
		svgpath4.setFill(Color.web("#9B59B6"));
		SVGPath svgpath5 = new SVGPath();
		svgpath5.setContent("M27.56,10.81,21.65,25.63l-5.91-4,3.06-2.8V12.13l5.71-5.25v6.74Z");
		svgpath5.setFill(Color.web("#643F77"));
		SVGPath svgpath6 = new SVGPath();
		svgpath6.setContent("M57.14,11.08a9,9,0,1,1-9-9A9,9,0,0,1,57.14,11.08Z");
		svgpath6.setFill(Color.web("#FFFFFF"));
		SVGPath svgpath7 = new SVGPath();
		svgpath7.setContent("M52,15.33H46V14h2V8.51H46V7.25a3.28,3.28,0,0,0,1.69-.33,1.3,1.3,0,0,0,.58-1H50v8h2Z");
		svgpath7.setFill(Color.web("#643F77"));

		// Paths are added in this order, so each one paints over those before it.
		port_input.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3, svgpath4, svgpath5, svgpath6, svgpath7);
		icon.getChildren().add(port_input);

		/* digital input symbol */
		Group digital_mark = new Group();
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent(
				"M40.392,41.518c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.783,0-7.177,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1h-7.308c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.782,0-7.176,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1H7.424c-0.552,0-1,0.448-1,1s0.448,1,1,1c0,0,4.817,0,6.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1\r\n\t\t\th9.176c0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.054,0,5.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h9.177\r\n\t\t\tc0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.053,0,5.307,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h5.058\r\n\t\t\tc0.552,0,1-0.448,1-1s-0.448-1-1-1c0,0-2.771,0-4.058,0c0-1.627,0-9.21,0-9.21c0-0.552-0.448-1-1-1H40.392z");
		svgpath01.setFill(Color.web("DEE0E0"));
		digital_mark.getChildren().add(svgpath01);

		icon.getChildren().add(digital_mark);

		return icon;
	}

	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	@Override
	public Icon getCopy() {
		// A fresh block from build; no state from the source carries over.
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
