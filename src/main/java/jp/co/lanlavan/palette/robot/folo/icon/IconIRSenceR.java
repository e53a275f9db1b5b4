/*
 * Builds a palette icon for a right-side infrared sensor check that yields a boolean, both as
 * drawn graphics and as generated code. The private constructor fixes a 70-pixel width and widens
 * the outline for an output connector. build() is the way to create one: it layers a translucent
 * shape, a face group and a circled mark on top of the outline. build(UUID) and getCopy() both
 * create through build(), and the joinability methods allow only side-by-side chaining.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconIRSenceR extends Icon implements BoolOutput {

	// Code Generation
	@Override
	public void appendSnipet(CodeGen code) {
		// Starts a stack with the call text instead of appending a whole line; getValueString
		// returns the same text.
		code.startStack("check_sensor_R()");
	}

	@Override
	public String getValueString(){
		return "check_sensor_R()";
	}

	private int value = 0;
	/**
	 * Private, so instances come only from build(), which adds the graphics after this constructor
	 * has shaped the outline.
	 */
	private IconIRSenceR() {

		iconName = "IRセンサー\n右";
		
		// Min, preferred and max width are all 70, so layout can neither stretch nor shrink the
		// icon horizontally.
		this.setMinWidth(70);
		this.setPrefWidth(70);
		this.setMaxWidth(70);

		// 出力コネクター分、外形を広げる
		this.getChildren().remove(this.iconOutLine);
		// The 20 by 20 square spans x 50 to 70 and y 20 to 40, so it reaches the right edge of the
		// 70-wide icon, and the union adds it to the outline there.
		Rectangle mark_input = new Rectangle(20, 20);
		mark_input.setTranslateX(50);
		mark_input.setTranslateY(20);
		this.iconOutLine = Shape.union(this.iconOutLine, mark_input);
		// Fill and stroke are set on the new shape that union created.
		this.iconOutLine.setFill(Color.CHOCOLATE);
		this.iconOutLine.setStroke(Color.WHITE);
		this.getChildren().add(this.iconOutLine );
		// toBack keeps the outline behind the label and behind every graphic build() adds later.
		this.iconOutLine.toBack();

		this.text.setFont(Font.font("Verdana", 10));
	}

	public static Icon build() {

		// Children are drawn in the order they are added, so this shape lies under the face group
		// and the mark group that are added after it.
		Icon icon = new IconIRSenceR();
		icon.setFill(Color.web("3B3B98"));
		
		SVGPath path_IR = new SVGPath();
		path_IR.setContent("M28.66,0H58L35.64,41h-7Z");
		path_IR.setFill(Color.web("FFFFFF"));
		// At 30 percent opacity, the fill underneath shows through this white shape.
		path_IR.setOpacity(0.3);
		icon.getChildren().add(path_IR);

		
		Group face_top = new Group();

		SVGPath path0 = new SVGPath();
		path0.setContent("M45.75,45.07H17.09S16,45,16,41s1.13-3.83,1.13-3.83H45.75s1.31.53,1.31,4S45.75,45.07,45.75,45.07Z");
		path0.setFill(Color.web("#ffffff"));
		
		SVGPath path1 = new SVGPath();
		path1.setContent("M46.2,46.78H16.87V36H46.2Z");
		path1.setFill(Color.web("#2d2d2d"));

		SVGPath path1_highlite = new SVGPath();
		path1_highlite.setContent("M46.2,45.44H16.87V37.31H46.2Z");
		path1_highlite.setFill(Color.web("#FFFFFF"));
		path1_highlite.setOpacity(0.07);

		SVGPath path2 = new SVGPath();
		path2.setContent("M44.64,47.48S43,53.82,31.35,53.82s-13.29-6.34-13.29-6.34V31.53s1.38-5.71,13.29-5.71,13.29,5.26,13.29,5.26Z");
		path2.setFill(Color.web("#d4d4d4"));

		SVGPath path3 = new SVGPath();
		path3.setContent("M42.92,43.81a11.47,11.47,0,0,1-11.39,8,12.16,12.16,0,0,1-11.76-8V33.4s2.2-6.63,11.58-6.63S42.92,33,42.92,33Z");
		path3.setFill(Color.web("#f1f1f1"));

		SVGPath path4 = new SVGPath();
		path4.setContent("M42.92,28.8v6.5a2.11,2.11,0,0,1-2.11,2.11H21.89a2.11,2.11,0,0,1-2.12-2.11V29.06c1.72-1.54,5.08-3.24,11.58-3.24S41.21,27.38,42.92,28.8Z");
		path4.setFill(Color.web("#000000"));
		SVGPath path4_highlite = new SVGPath();
		path4_highlite.setContent("M31.27,26.77c-8,0-10.79,5.24-11.42,6.76V35a2.3,2.3,0,0,0,2.44,2.11H40.41A2.3,2.3,0,0,0,42.85,35v-1.5S40.65,26.77,31.27,26.77Z");
		path4_highlite.setFill(Color.web("#FFFFFF"));
		path4_highlite.setOpacity(0.2);

		SVGPath path6 = new SVGPath();
		path6.setContent("M31.35,50.77c-5.82,0-4.56-13.14-4.56-13.14a18.46,18.46,0,0,0,4.56.7,18.46,18.46,0,0,0,4.56-.7S37.17,50.77,31.35,50.77Z");
		path6.setFill(Color.web("#ffffff"));

		SVGPath path7 = new SVGPath();
		path7.setContent("M35.37,37.14a.2.2,0,0,1-.21.27H27.68a.2.2,0,0,1-.2-.27l1-3.1a.72.72,0,0,1,.35-.38l2.37-.9a.87.87,0,0,1,.53,0l2.5.91a.62.62,0,0,1,.34.37Z");
		path7.setFill(Color.web("#000000"));

		SVGPath path8 = new SVGPath();
		path8.setContent("M18.83,52.69h-.77l-.71-9.56h.71l.77,1.6Z");
		path8.setFill(Color.web("#2d2d2d"));

		// The order of this list sets the stacking inside the group: each later path paints over
		// earlier ones, so each highlight path follows the shape it lightens.
		face_top.getChildren().addAll(path0, path1, path1_highlite,
				path2, path3,
				path4, path4_highlite,
				path6, path7, path8
		);
		
		icon.getChildren().add(face_top);


		
		Group R_mark = new Group();

		SVGPath svgpath0 = new SVGPath();
        // The arcs trace a circle of radius 9 around (48.5, 12.5); svgpath1 is added after it, so
        // it draws on top.
        svgpath0.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
        svgpath0.setFill(Color.web("FFFFFF"));
        
        R_mark.getChildren().addAll(svgpath0);
        
        SVGPath svgpath1 = new SVGPath();
        // The line breaks and tabs inside the string are whitespace between path commands, which
        // SVG path syntax allows.
        svgpath1.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n" + 
        		"\t\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n" + 
        		"\t\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n" + 
        		"\t\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
        svgpath1.setFill(Color.web("015353"));
        
        R_mark.getChildren().addAll(svgpath1);
        
        // Shifts the whole mark 2 pixels left, so the circle spans x 37.5 to 55.5.
        R_mark.setTranslateX(-2);
        
		icon.getChildren().add(R_mark);


		
		return icon;
	}

	/**
	 * Same icon as build(), then given the supplied UUID through setUUID.
	 */
	public static Icon build(UUID uuid) {

		Icon icon = IconIRSenceR.build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * Returns a freshly built icon; unlike build(UUID), it does not call setUUID, so the copy does
	 * not take this icon's UUID.
	 */
	@Override
	public Icon getCopy() {
		Icon icon = IconIRSenceR.build();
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
