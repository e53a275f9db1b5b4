/*
 * Palette icon that takes a numeric input. Its outline has a radius-10 circle cut from it, centred
 * at x 0, y 30. Its look is built from two SVG groups: a 14-path picture and a single white path
 * above it. For code generation it passes "matrix_write_double(" and ");\n" to CodeGen as the head
 * and end of the stacked value, closes the stack, and then emits matrix_start() and
 * matrix_scroll_reset(). It joins only on the left and right, and it keeps no fields of its own,
 * so copies and UUID builds differ only in identity.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumInput;

public class IconMatrixWriteNum extends Icon implements NumInput{


	  @Override
	  public void appendSnipet(CodeGen codegen) {
	      // The head and end strings go to the stack before endStack is called, so the two lines
	      // appended afterwards come after the write call in the output.
	      codegen.appendStackHead("matrix_write_double(");
	      codegen.appendStackEnd(");\n");
	      codegen.endStack();

	      codegen.appendLine("matrix_start();\n");
	      codegen.appendLine("matrix_scroll_reset();\n");

	  }

	  @Override
	  public String getValueString() {
	      return "noValue";
	  }


	/**
	 * Only the build methods create instances; the base outline is removed, has the notch
	 * subtracted, and is added back.
	 */
	private IconMatrixWriteNum() {
	    iconName = "マトリックス\n数値";


			getChildren().remove(iconOutLine);
		    Circle markInput = new Circle(10);
		    markInput.setTranslateX(0);
		    markInput.setTranslateY(30);
		    // Shape.subtract returns a new shape, so it is reassigned and restyled before being
		    // added back.
		    iconOutLine=Shape.subtract(iconOutLine, markInput);

		    iconOutLine.setFill(Color.CHOCOLATE);
		    iconOutLine.setStroke(Color.WHITE);
		    getChildren().add(iconOutLine);
		    // toBack keeps the notched outline behind every node that build() adds later.
		    iconOutLine.toBack();

	  }

	  public static Icon build() {
		  Icon icon = new IconMatrixWriteNum();
		  // Called after the constructor has given the outline its CHOCOLATE fill; what
		  // Icon.setFill paints is decided in Icon.
		  icon.setFill(Color.web("3B3B98"));


		    // Paths are stacked in the order passed to addAll, so later ones draw over earlier
		    // ones; the whole group is moved down 15.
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
		    // The replace only rewrites 8.270 as 8.27, the same number, so the parsed path is
		    // unchanged.
		    svgpath4.setContent("M49.74,12.73c-2.87-4.91-9.1-5.27-9.1-5.27h-.35a10.92,10.92,0,0,0-6.07-2.34,9,9,0,0,0-6,2.35c-1.28.07-6.8.7-9.48,6,0,0-.06,16.75-.07,19.38,0,1.74,5,7,8.15,7H41.47c2.76,0,8.270-4.25,8.27-6.17S50,14.11,49.74,12.73Z".replace("8.270", "8.27"));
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
		    svgpath8.setContent("M47.74,12.67c-1.62-2.08-4.91-3.47-8.69-4.09L38,11.29a20.94,20.94,0,0,1-3.74.75,19,19,0,0,1-3.54-.51L29.2,8.63c-3.7.66-6.94,2.09-8.6,4.34V31.73c0,2.57,4.31,6.35,6.89,6.53,3.55.24,9.19.56,12.88-.06,5-.84,7.22-4.39,7.37-6.18S47.74,12.67,47.74,12.67Z");
		    svgpath8.setFill(Color.web("1E1E18"));

		    SVGPath svgpath9 = new SVGPath();
		    svgpath9.setContent("M20.6,31.29l7.11.48a27.46,27.46,0,0,1,6.35-.69,27.64,27.64,0,0,1,6.31.67l7.4-.46v.08l-12.29.9v.26H32.73v-.3L20.6,31.36ZM31.77,35.5c.42-1.34-.62-2-1.5-2.46H24.88s-1.3,0-1.32,1.62c0,1.14,1.62,1.5,1.62,1.5l5.39.36A1.25,1.25,0,0,0,31.77,35.5Zm5.74,1,5.39-.36s1.63-.36,1.62-1.5C44.5,33,43.2,33,43.2,33H37.81c-.88.43-1.920,1.12-1.5,2.46A1.25,1.25,0,0,0,37.51,36.52Z".replace("1.920", "1.92"));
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
		    // A white layer at 10% opacity, added last so it lies over the rest of the group.
		    svgpath12.setOpacity(0.1);

		    face.getChildren().addAll(svgpath00, svgpath0, svgpath1, svgpath2, svgpath3, svgpath4, svgpath5, svgpath6, svgpath7, svgpath8, svgpath9, svgpath10, svgpath11, svgpath12);

		    face.setTranslateY(15);

		    icon.getChildren().add(face);



		    // A single white path, shifted up 38 and left 2 relative to the icon.
		    Group num = new Group();


		    SVGPath svgpath01 = new SVGPath();
		    svgpath01.setContent("M20.75,44v9.46H19.49V46.15H16.76v-.88c1.6,0,2.64-.4,3.12-1.31Zm16,2.52a2.74,2.74,0,0,1-1.42,2.35c-1.06.69-1.91,1.29-2.57,1.8a9.82,9.82,0,0,0-1.53,1.59h5.8v1.2H29.72V52.27a5.64,5.64,0,0,1,1.15-1.53A27.41,27.41,0,0,1,34.37,48c.69-.48,1-1,1-1.48A1.27,1.27,0,0,0,35,45.6a2,2,0,0,0-1.42-.44,2.14,2.14,0,0,0-1.58.5,2.59,2.59,0,0,0-.66,1.8H29.88a3.77,3.77,0,0,1,1-2.51,3.6,3.6,0,0,1,2.68-1,3.37,3.37,0,0,1,2.51.88A2.22,2.22,0,0,1,36.77,46.48ZM45,50.2a2.38,2.38,0,0,0,.6,1.64,2.61,2.61,0,0,0,1.91.65A2.24,2.24,0,0,0,49.13,52a1.59,1.59,0,0,0,.5-1.15,1.84,1.84,0,0,0-.5-1.37c-.32-.33-1.13-.46-2.4-.38V47.84A3.6,3.6,0,0,0,49,47.3a1.37,1.37,0,0,0,.44-1,1.31,1.31,0,0,0-.44-.93A2.14,2.14,0,0,0,47.49,45a2.35,2.35,0,0,0-1.75.65,2.08,2.08,0,0,0-.49,1.2H43.77a3.56,3.56,0,0,1,1-2,3.64,3.64,0,0,1,2.68-.93,3.37,3.37,0,0,1,2.46.77,2.28,2.28,0,0,1,.71,1.69A2.06,2.06,0,0,1,50,47.84a2.46,2.46,0,0,1-.88.55,2.12,2.12,0,0,1,1,.55,2.4,2.4,0,0,1,.71,1.8,2.67,2.67,0,0,1-.82,2,3.49,3.49,0,0,1-2.57.88,4,4,0,0,1-2.9-.93,3.92,3.92,0,0,1-1-2.46Z");
		    svgpath01.setFill(Color.web("#FFFFFF"));


		    num.getChildren().addAll(svgpath01);

		    num.setTranslateY(-38);
		    num.setTranslateX(-2);

		    icon.getChildren().add(num);

		  return icon;
	  }



	  /**
	   * Builds a normal icon and then assigns the given UUID instead of a fresh one.
	   */
	  public static Icon build(UUID uuid) {
		    Icon icon = build();
		    icon.setUUID(uuid);
		    return icon;
	  }

	  @Override
	  public Icon getCopy() {
	      // Returns a new icon; there is no per-instance state to copy.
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
