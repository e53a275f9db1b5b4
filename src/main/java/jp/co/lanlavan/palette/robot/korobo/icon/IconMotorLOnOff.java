/*
 * Provides a palette block that emits a driveMotorLeft call during code generation and draws
 * itself as a notched outline under layered vector artwork. The constructor is private, so
 * instances come only from the static build methods. The constructor reshapes the inherited
 * outline, then build tints the icon and stacks three SVG groups over it. The block reports itself
 * joinable on its left and right sides only, and getCopy rebuilds a new instance rather than
 * carrying over this one's state.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorLOnOff extends Icon implements BoolInput {

	/**
	 * Hands CodeGen the opening text "driveMotorLeft(" and then the closing text ");\n", then
	 * calls endStack; what goes between the two pieces is left to CodeGen.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendStackHead("driveMotorLeft(");
		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}

	/**
	 * Always returns the fixed text "noValue", whatever the icon's state.
	 */
	@Override
	public String getValueString() {
		return "noValue";
	}

	private IconMotorLOnOff() {
		iconName = "モーター 左\nON/OFF";
		// The old outline is taken out first because Shape.subtract below returns a new Shape
		// object; keeping the old one in the children would draw both.
		getChildren().remove(iconOutLine);
		// A 20 by 20 square moved to x -10..10 and y 20..40 in local coordinates; subtracting it
		// cuts a square notch centred on x 0 into the outline.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);
		iconOutLine = Shape.subtract(iconOutLine, markInput);
		// Fill and stroke are set on the shape returned by subtract, since it is a separate object
		// from the outline that was removed.
		iconOutLine.setFill(Color.CHOCOLATE);
		iconOutLine.setStroke(Color.WHITE);
		// Re-adding appends the new outline last, on top of the existing children, so toBack is
		// needed to push it beneath them.
		getChildren().add(iconOutLine);
		iconOutLine.toBack();
	}

	/**
	 * Constructs the icon, sets its fill, then adds the tire, ON/OFF and L groups in that order.
	 * Later children paint over earlier ones, so the L mark ends up topmost.
	 */
	public static Icon build(){
		Icon icon = new IconMotorLOnOff();
		icon.setFill(Color.web("3B3B98"));

		//-------------------------------------------------------------
		// ロボットの車輪
		//-------------------------------------------------------------
		Group tire = new Group();
		SVGPath svgpath0 = new SVGPath();
		// The "\r\n" and tab runs inside the path strings are only whitespace between path
		// commands, which SVG path syntax allows, so they do not change the shape.
		svgpath0.setContent("M47.131,21.528c0,9.091-7.368,16.458-16.458,16.458c-9.089,0-16.458-7.367-16.458-16.458\r\n"+
							"					c0-9.089,7.369-16.458,16.458-16.458C39.763,5.07,47.131,12.439,47.131,21.528z");
		svgpath0.setFill(Color.web("2D2C2C"));
		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M30.671,5.113c-9.09,0-16.458,7.369-16.458,16.458c0,9.092,7.368,16.459,16.458,16.459V5.113z");
		svgpath1.setFill(Color.web("3A3A3A"));
		SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M41.262,21.527c0,5.849-4.741,10.59-10.59,10.59s-10.59-4.741-10.59-10.59c0-5.85,4.741-10.59,10.59-10.59\r\n"+
							"					S41.262,15.678,41.262,21.527z");
		svgpath2.setFill(Color.web("212121"));
		SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M31.931,16.37c0,0.698-0.563,1.262-1.261,1.262c-0.696,0-1.26-0.563-1.26-1.262\r\n"+
							"					c0-0.695,0.563-1.259,1.26-1.259C31.367,15.111,31.931,15.675,31.931,16.37z M24.569,19.547c-0.216,0.663,0.146,1.373,0.81,1.588\r\n"+
							"					c0.661,0.216,1.372-0.147,1.588-0.809c0.214-0.662-0.147-1.373-0.811-1.589C25.495,18.523,24.784,18.885,24.569,19.547z\r\n"+
							"					 M26.902,26.721c0.564,0.409,1.352,0.284,1.76-0.279c0.41-0.563,0.285-1.351-0.278-1.761c-0.563-0.407-1.351-0.283-1.76,0.28\r\n"+
							"					C26.215,25.523,26.338,26.312,26.902,26.721z M34.446,26.717c0.563-0.407,0.688-1.196,0.278-1.759\r\n"+
							"					c-0.41-0.563-1.196-0.688-1.761-0.279c-0.563,0.41-0.688,1.196-0.278,1.76C33.095,27.003,33.883,27.128,34.446,26.717z\r\n"+
							"					 M36.774,19.543c-0.215-0.663-0.926-1.024-1.588-0.808c-0.661,0.215-1.023,0.924-0.811,1.587c0.217,0.661,0.928,1.023,1.589,0.809\r\n"+
							"					C36.627,20.915,36.991,20.205,36.774,19.543z");
		svgpath3.setFill(Color.web("EDEDED"));
		tire.getChildren().addAll(svgpath0, svgpath1, svgpath2, svgpath3);
		icon.getChildren().add(tire);
		//-------------------------------------------------------------

		//-------------------------------------------------------------
		// ON/OFFグループ
		//-------------------------------------------------------------
		Group ON_OFF = new Group();
		SVGPath svgpath01 = new SVGPath();
		svgpath01.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
		svgpath01.setFill(Color.web("#A52F29"));
		SVGPath svgpath11 = new SVGPath();
		svgpath11.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"+
						"			C50.969,45.085,47.946,42.063,44.218,42.063z");
		svgpath11.setFill(Color.web("#8E8E8E"));
		SVGPath svgpath21 = new SVGPath();
		svgpath21.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
		svgpath21.setFill(Color.web("#C0392B"));
		SVGPath svgpath31 = new SVGPath();
		svgpath31.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"+
						"		C50.969,44.085,47.946,41.063,44.218,41.063z");
		svgpath31.setFill(Color.web("#9B9B9B"));
		SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n"+
						"		c0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n"+
						"		c0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n"+
						"		c-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n"+
						"		c0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n"+
						"		C19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n"+
						"		V51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n"+
						"		c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n"+
						"		c0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n"+
						"		c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n"+
						"		c0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n"+
						"		H40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n"+
						"		v-5.769h4.034V46.78z");
		svgpath4.setFill(Color.web("#FFFFFF"));
		ON_OFF.getChildren().addAll(svgpath01, svgpath11, svgpath21, svgpath31, svgpath4);
		icon.getChildren().add(ON_OFF);
		//-------------------------------------------------------------

		//-------------------------------------------------------------
		// L文字グループ
		//-------------------------------------------------------------
		Group L_mark = new Group();
		SVGPath svgpath02 = new SVGPath();
		svgpath02.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		svgpath02.setFill(Color.web("FFFFFF"));
		L_mark.getChildren().addAll(svgpath02);

		// Added after the white path in the same group, so this red glyph paints over it.
		SVGPath svgpath12 = new SVGPath();
		svgpath12.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		svgpath12.setFill(Color.web("B33939"));
		L_mark.getChildren().addAll(svgpath12);
		icon.getChildren().add(L_mark);
		//-------------------------------------------------------------

		return icon;
	}

	// ID指定してicon生成
	public static Icon build(UUID uuid) {
		// Builds a fresh icon exactly as build() does and then assigns the given UUID, so a block
		// can be recreated with a known identity.
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * Returns a newly built icon without passing a UUID, unlike build(UUID).
	 */
	@Override
	public Icon getCopy() {
		return build();
	}

	/**
	 * With the next three overrides, joins are accepted on the left and right sides and refused
	 * above and below.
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
