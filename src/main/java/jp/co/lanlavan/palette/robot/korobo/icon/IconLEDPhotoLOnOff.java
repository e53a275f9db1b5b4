/*
 * Builds a palette block that draws a light sensor, an ON/OFF switch and a round mark, and emits a
 * call to blinkLEDPhotoSensor2 during code generation. The private constructor swaps the inherited
 * outline for a notched, filled copy. The static build() then stacks three SVG groups on it in
 * paint order. build(UUID) and getCopy() both delegate to build(), so every instance has the same
 * drawing. The block joins only on its left and right, and appendSnipet writes its call into a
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

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconLEDPhotoLOnOff extends Icon implements BoolInput {



	/**
	 * Private, so instances come only from build(). Icon's no-argument constructor runs implicitly
	 * before the body, which relies on iconOutLine already being set.
	 */
	private IconLEDPhotoLOnOff (){
		this.iconName = "光センサーLED\n左 ON/OFF";

		// Shape.subtract creates a new node, so the old outline must leave the children or it
		// would remain drawn under the notched one.
		this.getChildren().remove(this.iconOutLine);
		// cut the input notch out of the left edge of the outline
		Rectangle markInput = new Rectangle(20, 20);
		// The 20x20 rectangle shifted to x -10 and y 20 covers x -10..10 and y 20..40, so only the
		// outline part inside that box is cut away.
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);

		iconOutLine = Shape.subtract(this.iconOutLine, markInput);
		// Fill and stroke go on the new shape directly, because the node removed above no longer
		// appears.
		iconOutLine.setFill(Color.web("#3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		getChildren().add(iconOutLine);

		// toBack puts the outline behind the children Icon's constructor added; the groups
		// appended by build() also land above it.
		this.iconOutLine.toBack();
	}

	public static Icon build(){

		Icon icon = new IconLEDPhotoLOnOff();

		// Group children paint in the order added, so svgpath0 is at the bottom and svgpath5
		// covers the shapes before it where they overlap.
		Group photo = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M40.164,24.039c0,1.65-1.256,3-2.791,3s-2.791-1.35-2.791-3v-2.734c0-1.65,1.256-3,2.791-3\r\n" +
				"\t\t\ts2.791,1.35,2.791,3V24.039z");
		svgpath0.setFill(Color.web("#3D3D3D"));

		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M29.649,23.684c0,2.011-1.63,3.64-3.64,3.64l0,0c-2.011,0-3.64-1.629-3.64-3.64v-5.46\r\n" +
				"\t\tc0-2.01,1.629-3.64,3.64-3.64l0,0c2.01,0,3.64,1.63,3.64,3.64V23.684z");
		svgpath1.setFill(Color.web("#FF0000"));

		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M8.274,60.397c5.635-22.327,10.748-35.427,17.929-36.025\r\n" +
				"\t\tc6.569-0.542,12.24,14.767,17.595,36.025H8.274z");
		Stop[] stops = new Stop[] { new Stop(0, Color.web("#FFFFFF", 0.27f)), new Stop(1, Color.web("3B3B98", 0.00f))};
		// Proportional coordinates from (0,0) to (0,1) run from the top to the bottom of the
		// path's bounds, so white at 0.27 opacity at the top fades to transparent at the bottom.
		LinearGradient lg1 = new LinearGradient(0, 0, 0, 1, true, CycleMethod.NO_CYCLE, stops);
		svgpath2.setFill(lg1);

		SVGPath svgpath3= new SVGPath();
		svgpath3.setContent("M40.164,19.761v5.822c0,0.801-0.655,1.456-1.456,1.456h-0.93v-8.734h0.93\r\n" +
				"\t\tC39.509,18.305,40.164,18.959,40.164,19.761");
		svgpath3.setFill(Color.web("#232323"));

		SVGPath svgpath4= new SVGPath();
		svgpath4.setContent("M45.502,21.371c0,1.65-1.35,3-3,3H21.003c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n" +
				"\t\t\tc1.65,0,3,1.35,3,3V21.371z");
		svgpath4.setFill(Color.web("#4B4C4C"));

		SVGPath svgpath5= new SVGPath();
		svgpath5.setContent("M45.017,20.644c0,1.65-1.35,3-3,3H20.518c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n" +
				"\t\t\tc1.65,0,3,1.35,3,3V20.644z");
		svgpath5.setFill(Color.web("#686868"));

		photo.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3, svgpath4, svgpath5);
		icon.getChildren().add(photo);

		// svgpath01 and svgpath11 repeat svgpath21 and svgpath31 one unit lower (y 42.063 against
		// 41.063) in darker colours and are added first, so they read as a 1-unit shadow;
		// svgpath41 is drawn last in white.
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

		SVGPath svgpath41 = new SVGPath();
		svgpath41.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n" +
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
		svgpath41.setFill(Color.web("#FFFFFF"));

		ON_OFF.getChildren().addAll(svgpath01, svgpath11, svgpath21, svgpath31, svgpath41);
		icon.getChildren().add(ON_OFF);


		// The circle path centred at (48.5, 12.5) with radius 9 is added before svgpath12, so
		// svgpath12 paints on top of it. The whole group is attached last, above every other
		// group.
		Group L_mark = new Group();
		SVGPath svgpath02 = new SVGPath();
		svgpath02.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		svgpath02.setFill(Color.web("FFFFFF"));

		L_mark.getChildren().addAll(svgpath02);

		SVGPath svgpath12 = new SVGPath();
		svgpath12.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		svgpath12.setFill(Color.web("B33939"));

		L_mark.getChildren().addAll(svgpath12);

		icon.getChildren().add(L_mark);

		return icon;
	}

	/**
	 * Builds a fresh icon and then assigns the given UUID; the drawing is the same as build().
	 */
	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy() {
		return IconLEDPhotoLOnOff.build();
	}


	/**
	 * Only left and right return true, so the block links sideways and never above or below.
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

		codegen.appendStackHead("blinkLEDPhotoSensor2(");

		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}
}
