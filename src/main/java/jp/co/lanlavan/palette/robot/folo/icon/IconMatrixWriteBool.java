/*
 * Builds a palette icon that takes a boolean input and writes it to a matrix, both as graphics and
 * as generated code. The private constructor cuts a notch into the left edge of the outline for
 * the input connector. build() then adds a face group and a group of two white marks on top. Code
 * generation sets matrix_write_bool( as the stack head and the closing text as its end, closes the
 * stack, and appends two fixed calls. build(UUID) and getCopy() both create through build(), and
 * the joinability methods allow only side-by-side chaining.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMatrixWriteBool extends Icon implements BoolInput {

	// Code Generation

	@Override
	public void appendSnipet(CodeGen code) {
		// The head and end text are set before endStack is called. The two appendLine calls come
		// after it, so their text follows the closed stack's output.
		code.appendStackHead("matrix_write_bool(");
		code.appendStackEnd(");\n");
		code.endStack();
		code.appendLine("matrix_start();\n");
		code.appendLine("matrix_scroll_reset();\n");
	}


	/**
	 * Returns null instead of code text: this icon only takes in a value, whereas the sensor icon
	 * returns its call here.
	 */
	@Override
	public String getValueString() {
		return null;
	}

	/**
	 * Private, so instances come only from build(). Unlike the sensor icon, this constructor
	 * leaves the width and the label font unchanged.
	 */
	private IconMatrixWriteBool() {
		
		// The label has two lines; the second holds the Unicode white circle and saltire
		// characters separated by a slash.
		iconName= "マトリックス\n\u25cb/\u2613";

		// Removed before reassignment because Shape.subtract returns a new node, and the old one
		// would otherwise remain a child.
		this.getChildren().remove(this.iconOutLine);
		// The 20 by 20 square spans x -10 to 10 and y 20 to 40. Subtracting it cuts the outline
		// wherever the two overlap at the left edge, mirroring the square the sensor icon adds on
		// its right.
		Rectangle mark_input = new Rectangle(20, 20);
		mark_input.setTranslateX(-10);
		mark_input.setTranslateY(20);
		this.iconOutLine = Shape.subtract(this.iconOutLine, mark_input);
		// Fill and stroke are set on the new shape; toBack then keeps it behind all later
		// graphics.
		this.iconOutLine.setFill(Color.CHOCOLATE);
		this.iconOutLine.setStroke(Color.WHITE);
		this.getChildren().add(this.iconOutLine );
		this.iconOutLine.toBack();
	}


	public static Icon build() {
		IconMatrixWriteBool icon = new IconMatrixWriteBool();
		icon.setFill(Color.web("3B3B98"));

		Group face = new Group();

		

		SVGPath svgpath00 = new SVGPath();
        svgpath00.setContent("M48.44,12.67v-4h.76l1.5,5.81Z");
        svgpath00.setFill(Color.web("#000000"));

		SVGPath svgpath0 = new SVGPath();
        svgpath0.setContent("M52.14,25.43H16.64s-1.31-.14-1.39-5,1.39-4.75,1.39-4.75h35.5s1.62.66,1.62,4.9S52.14,25.43,52.14,25.43Z");
        svgpath0.setFill(Color.web("#FFFFFF"));

        SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M15.87,23.57c.41,1.74,1,1.82,1,1.82h35s.73-.31,1.2-1.82Z");
        svgpath1.setFill(Color.web("#D5D5D5"));

        SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent("M50.34,27.59h0a1.41,1.41,0,0,1-1.4-1.41V14.59a1.41,1.41,0,0,1,1.4-1.41h0a1.41,1.41,0,0,1,1.4,1.41V26.18A1.41,1.41,0,0,1,50.34,27.59ZM20,27.11V15.52a1.41,1.41,0,0,0-1.4-1.41h0a1.41,1.41,0,0,0-1.41,1.41V27.11a1.41,1.41,0,0,0,1.41,1.41h0A1.41,1.41,0,0,0,20,27.11Z");
        svgpath2.setFill(Color.web("#2D2D2D"));

        SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M20.43,15.12v6.54H17.61V15.12a.67.67,0,0,1,.66-.66h1.5A.67.67,0,0,1,20.43,15.12ZM50.6,13.65H49.1a.66.66,0,0,0-.66.66v6.54h2.82V14.31A.66.66,0,0,0,50.6,13.65Z");
        svgpath3.setFill(Color.web("#3C3C3C"));

        SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent("M49.74,12.73c-2.87-4.91-9.1-5.27-9.1-5.27h-.35a10.92,10.92,0,0,0-6.07-2.34,9,9,0,0,0-6,2.35c-1.28.07-6.8.7-9.48,6,0,0-.06,16.75-.07,19.38,0,1.74,5,7,8.15,7H41.47c2.76,0,8.27-4.25,8.27-6.17S50,14.11,49.74,12.73Z");
        svgpath4.setFill(Color.web("#FFFFFF"));

        SVGPath svgpath5 = new SVGPath();
        svgpath5.setContent("M34.22,5.12a9,9,0,0,0-6,2.35c-1.28.07-6.8.7-9.48,6,0,0-.06,16.75-.07,19.38,0,1.74,5,7,8.15,7h7.42V5.12Z");
        svgpath5.setFill(Color.web("#D4D4D4"));

        SVGPath svgpath6 = new SVGPath();
        svgpath6.setContent("M39.84,12.88H29.16V9.32s3.53-.42,5.09-.42,5.59.42,5.59.42Z");
        svgpath6.setFill(Color.web("08080A"));

        SVGPath svgpath7 = new SVGPath();
        svgpath7.setContent("M40.34,13.38H28.66V8.87l.44,0c.15,0,3.58-.42,5.15-.42s5.47.4,5.64.42l.45,0Zm-10.68-1h9.68V9.77c-1.09-.11-3.88-.37-5.09-.37s-3.6.25-4.59.36Z");
        svgpath7.setFill(Color.web("7B7B7B"));

        SVGPath svgpath8 = new SVGPath();
        svgpath8.setContent("M47.74,12.67c-1.62-2.08-4.91-3.47-8.69-4.09L38,11.29a20.94,20.94,0,0,1-3.74.75,19,19,0,0,1-3.54-.51L29.2,8.63c-3.7.66-6.94,2.09-8.6,4.34V31.73c0,2.57,4.31,6.35,6.89,6.53,3.550.24,9.19.56,12.88-.06,5-.84,7.22-4.39,7.37-6.18S47.74,12.67,47.74,12.67Z".replace("3.550.24", "3.55.24"));
        svgpath8.setFill(Color.web("1E1E18"));

        SVGPath svgpath9 = new SVGPath();
        svgpath9.setContent("M20.6,31.29l7.11.48a27.46,27.46,0,0,1,6.35-.69,27.64,27.64,0,0,1,6.31.67l7.4-.46v.08l-12.29.9v.26H32.73v-.3L20.6,31.36ZM31.77,35.5c.42-1.34-.62-2-1.5-2.46H24.88s-1.3,0-1.32,1.62c0,1.14,1.62,1.5,1.62,1.5l5.39.36A1.25,1.25,0,0,0,31.77,35.5Zm5.74,1,5.39-.36s1.63-.36,1.62-1.5C44.5,33,43.2,33,43.2,33H37.81c-.88.43-1.92,1.12-1.5,2.46A1.25,1.25,0,0,0,37.51,36.52Z");
        svgpath9.setFill(Color.web("000000"));

        SVGPath svgpath10 = new SVGPath();
        svgpath10.setContent("M39,8.57l-1.08,2.72A21.15,21.15,0,0,1,34.2,12a19,19,0,0,1-3.54-.51l-1.49-2.9c-3.69.67-6.91,2.1-8.57,4.34,0,0,.37,4.82,13.6,4.82s13.54-5.12,13.54-5.12C46.12,10.58,42.81,9.2,39,8.57Z");
        svgpath10.setFill(Color.web("2A2A2A"));

        SVGPath svgpath11 = new SVGPath();
        svgpath11.setContent("M43.41,34.81a.7.7,0,1,1-.69-.7A.69.69,0,0,1,43.41,34.81ZM38,34.11a.7.7,0,1,0,.69.7A.7.7,0,0,0,38,34.11Zm2.61-.48H40.1V36h.53ZM28,33.49h-.53V35.9H28Zm2.78,1.29a.7.7,0,1,1-.7-.7A.7.7,0,0,1,30.76,34.78Zm-4.7,0a.7.7,0,1,1-.7-.7A.7.7,0,0,1,26.06,34.78Z");
        svgpath11.setFill(Color.web("1E1E18"));

        SVGPath svgpath12 = new SVGPath();
        svgpath12.setContent("M47.65,12.68C46,10.59,42.74,9.21,39,8.58L37.88,11.3a21.14,21.14,0,0,1-3.71.75V38.56a37.13,37.13,0,0,0,6.11-.36c5-.84,7.22-4.39,7.37-6.17S47.65,12.68,47.65,12.68Z");
        svgpath12.setFill(Color.web("FFFFFF"));
        svgpath12.setOpacity(0.1);
		
		// Each later path paints over earlier ones. svgpath12 is last and at 10 percent opacity,
		// so it only lightens what lies under it.
		face.getChildren().addAll(
				svgpath00,
				svgpath0,
				svgpath1,
				svgpath2,
				svgpath3,
				svgpath4,
				svgpath5,
				svgpath6,
				svgpath7,
				svgpath8,
				svgpath9,
				svgpath10,
				svgpath11,
				svgpath12
				);
		
		// Moves the face group 15 pixels down as a whole, so the path coordinates can stay as
		// written.
		face.setTranslateY(15);
		icon.getChildren().add(face);
		
		
		
		// The two marks are grouped so that one translation moves them together.
		Group ON_OFF = new Group();

		SVGPath svgpath01 = new SVGPath();
        svgpath01.setContent("M28.74,50.55A5.4,5.4,0,0,1,23.27,56a5.47,5.47,0,1,1,3.89-9.35A5.3,5.3,0,0,1,28.74,50.55Zm-1.09,0a4.3,4.3,0,0,0-4.38-4.37,4.38,4.38,0,1,0,3.12,7.49A4.24,4.24,0,0,0,27.65,50.55Z");
        svgpath01.setFill(Color.web("FFFFFF"));

        SVGPath svgpath13 = new SVGPath();
        svgpath13.setContent("M41.32,55.48l-4-4-4,4-.88-.88,4-4.05-4-4,.87-.87,4,4,4-4,.87.87-4,4L42.2,54.6Z");
        svgpath13.setFill(Color.web("FFFFFF"));

        ON_OFF.getChildren().addAll(svgpath01, svgpath13);
        ON_OFF.setTranslateX(3);
        // The mark paths lie roughly between y 45 and 56, so after this shift they sit between
        // about y 5 and 16, and 3 pixels further right.
        ON_OFF.setTranslateY(-40);		
		
		icon.getChildren().add(ON_OFF);
		
		return icon;
	}

	public static Icon build(UUID uuid) {

		// Same icon as build(), then given the supplied UUID through setUUID.
		Icon icon = IconMatrixWriteBool.build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * Returns a freshly built icon; unlike build(UUID), it does not call setUUID, so the copy does
	 * not take this icon's UUID.
	 */
	@Override
	public Icon getCopy() {
		Icon icon = IconMatrixWriteBool.build();
		return icon;

	}

	/**
	 * Left and right return true while upper and lower return false, so this icon joins only side
	 * by side.
	 */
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
