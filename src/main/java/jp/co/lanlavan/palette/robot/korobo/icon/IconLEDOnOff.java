/*
 * Builds a palette block that draws an LED with an ON/OFF switch in JavaFX and, during code
 * generation, emits a call to blinkLED. The private constructor reshapes the outline inherited
 * from Icon by cutting a notch into it. The static build() then stacks two SVG groups on top.
 * build(UUID) and getCopy() both go through build(), so every instance carries the same drawing.
 * The block joins only on its left and right sides, and appendSnipet writes its call into a
 * CodeGen.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconLEDOnOff extends Icon implements BoolInput {


	/**
	 * Private, so instances come only from build(), which adds all the artwork that this
	 * constructor leaves out.
	 */
	private IconLEDOnOff () {
		super();
		this.iconName = "汎用LED\nON/OFF";

		// Shape.subtract returns a new node, so the old outline is taken out of the children
		// first; otherwise it would stay drawn under the notched copy.
		getChildren().remove(this.iconOutLine);

		// cut the input notch out of the left edge of the outline
		Rectangle markInput = new Rectangle(20, 20);
		// The 20x20 rectangle shifted to x -10 and y 20 spans x -10..10 and y 20..40. Subtracting
		// it removes only the part of the outline inside that box, so an outline starting at x 0
		// loses a 10-wide, 20-high bite.
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);
		iconOutLine = Shape.subtract(this.iconOutLine, markInput);

		// Stroke is set on the new shape returned by subtract, not on the node removed above.
		iconOutLine.setStroke(Color.WHITE);
        // toBack moves the outline behind the children Icon's constructor already added; the
        // groups build() appends later also paint above it.
        getChildren().addAll(iconOutLine);		this.iconOutLine.toBack();
        text.setFont(Font.font("Verdana", 10));
        text.setTranslateX(4);
	}


	static public Icon build(){

		Icon icon = new IconLEDOnOff();

        // The constructor sets no fill on the reshaped outline, so the block colour is applied
        // here through Icon's setFill.
        icon.setFill(Color.web("3B3B98"));

        // Children of a Group paint in the order they are added, so svgpath0 lies at the bottom
        // and svgpath3 on top of the other three.
        Group LED = new Group();
        		SVGPath svgpath0 = new SVGPath();
        		svgpath0.setContent("M43.995,34.157c-0.006,2.625-4.857,4.744-10.833,4.731c-5.978-0.014-10.818-2.153-10.814-4.78\r\n" + 
        				"\t\tc0.006-2.625,4.856-4.742,10.835-4.729C39.16,29.393,44.002,31.532,43.995,34.157z");
        		svgpath0.setFill(Color.web("D89707"));

                SVGPath svgpath1 = new SVGPath();
                svgpath1.setContent("M43.998,33.083c-0.006,2.627-4.857,4.746-10.833,4.731c-5.979-0.014-10.82-2.151-10.814-4.778\r\n" + 
                		"\t\ts4.855-4.744,10.836-4.732C39.162,28.317,44.004,30.457,43.998,33.083z");
                svgpath1.setFill(Color.web("EFAC06"));

                SVGPath svgpath2 = new SVGPath();
                svgpath2.setContent("M41.646,32.167l0.022-9.167c0.011-0.143,0.027-0.285,0.028-0.431c0.008-3.792-3.79-6.875-8.483-6.885\r\n" + 
                		"\t\tc-4.69-0.011-8.503,3.056-8.512,6.846c0,0.15,0.015,0.298,0.027,0.446l-0.021,9.369c0,0.004-0.001,0.008-0.001,0.012\r\n" + 
                		"\t\ts0.001,0.008,0.001,0.012l0,0.257h0.033c0.346,1.718,3.987,3.078,8.441,3.087c4.457,0.011,8.105-1.334,8.459-3.051h0.005v-0.039\r\n" + 
                		"\t\tc0.014-0.076,0.03-0.151,0.03-0.229C41.675,32.319,41.659,32.243,41.646,32.167z");
                svgpath2.setFill(Color.web("FFBF00"));

                SVGPath svgpath3 = new SVGPath();
                svgpath3.setContent("M14.005,0.5c5.926,15.186,12.202,24.858,19.474,24.516\r\n" +
                		"\t\tC41.426,24.639,47.083,16.361,53.32,0.5H14.005z");
                // Proportional coordinates from (0,1) to (0,0) run from the bottom to the top of
                // the path's bounds, so the fill is white at 0.27 opacity along the bottom edge
                // and fades to fully transparent at the top.
                Stop[] stops = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27f)), new Stop(1, Color.web("3B3B98", 0.00f))};
                LinearGradient lg1 = new LinearGradient(0, 1, 0, 0, true, CycleMethod.NO_CYCLE, stops);
                svgpath3.setFill(lg1);

        LED.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3);

		// Added after the outline, so the LED paints over it.
		icon.getChildren().add(LED);

		// svgpath01 and svgpath11 repeat the shapes of svgpath21 and svgpath31 one unit lower (y
		// 42.063 against 41.063) in darker colours. Because they are added first, they show as a
		// 1-unit shadow beneath them, and svgpath4 is drawn last in white.
		Group ON_OFF = new Group();

		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
		svgpath01.setFill(Color.web("#A52F29"));

		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" +
					"\t\t\tC50.969,45.085,47.946,42.063,44.218,42.063z");
		svgpath11.setFill(Color.web("#8E8E8E"));

		SVGPath svgpath21 = new SVGPath();
		svgpath21.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
		svgpath21.setFill(Color.web("#C0392B"));

		SVGPath svgpath31 = new SVGPath();
		svgpath31.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" +
					"\t\tC50.969,44.085,47.946,41.063,44.218,41.063z");
		svgpath31.setFill(Color.web("#9B9B9B"));

		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n" +
						"\t\tc0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n" +
						"\t\tc0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n" +
						"\t\tc-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n" +
						"\t\tc0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n" +
						"\t\tC19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n" +
						"\t\tV51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n" +
						"\t\tc0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n" +
						"\t\tc0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n" +
						"\t\tc-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n" +
						"\t\tc0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n" +
						"\t\tH40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n" +
						"\t\tv-5.769h4.034V46.78z");
		svgpath4.setFill(Color.web("#FFFFFF"));

		ON_OFF.getChildren().addAll(svgpath01, svgpath11, svgpath21, svgpath31, svgpath4);

		// Added last, so the switch paints above the LED group.
		icon.getChildren().add(ON_OFF);

		return icon;
	}

	/**
	 * Builds a fresh icon and only then assigns the given UUID, so the drawing is identical to
	 * build() and only the identifier differs.
	 */
	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		return IconLEDOnOff.build();
	}


	/**
	 * Left and right return true and upper and down return false, so the block links only
	 * sideways.
	 */
	@Override
	public boolean isLeftJoinnable() { return true; }

	@Override
	public boolean isRightJoinnable() { return true; }

	@Override
	public boolean isUpperJoinnable() { return false; }

	@Override
	public boolean isDownerJoinnable() { return false; }

	@Override
	public String getValueString() {
		return null;
	}


	@Override
	public void appendSnipet(CodeGen codegen) {

		codegen.appendStackHead("blinkLED(");

		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}
}
