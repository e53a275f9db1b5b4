/*
 * Defines a JavaFX block icon for the left IR sensor that yields a value expression rather than a
 * statement. The private constructor fixes the width at 70 and reshapes the outline with a square
 * tab on the right. The static build factory then adds the beam, the sensor face and an L badge.
 * During code generation, appendSnipet hands check_sensor_L() to startStack, and getValueString
 * returns the same text.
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

public class IconIRSenceL extends Icon implements BoolOutput {

	@Override
	public void appendSnipet(CodeGen codegen) {
		// Hands the call text to startStack rather than appendLine, unlike the statement icons.
		// getValueString returns the identical text.
		codegen.startStack("check_sensor_L()");
	}
	  
	@Override
	public String getValueString() {
	  return "check_sensor_L()";
	}
	
	private int value = 0;
	
	private IconIRSenceL(){
		iconName = "IRセンサー\n左";
		// Minimum, preferred and maximum width are all 70, so layout can neither stretch nor
		// shrink the icon.
		setMinWidth(70);
		setPrefWidth(70);
		setMaxWidth(70);
		// Shape.union returns a new shape, so the old outline is taken out of the children first.
		// The union is then added back in its place, which stops both outlines from being drawn.
		getChildren().remove(iconOutLine);
        // A 20 by 20 square translated to (50, 20) covers x 50 to 70 and y 20 to 40. This forms a
        // tab that reaches the right edge of the 70-wide icon.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(50);
        markInput.setTranslateY(20);
        iconOutLine = Shape.union(iconOutLine, markInput);
        iconOutLine.setFill(Color.BLUE);
        iconOutLine.setStroke(Color.WHITE);
        getChildren().add(iconOutLine);
        // The outline is sent to the back so that the graphics added later in build, and the label
        // text, draw over it.
        iconOutLine.toBack();
        text.setFont(Font.font("Verdana", 10));
	}

	public static Icon build(){
		Icon icon = new IconIRSenceL();
		
		icon.setFill(Color.web("3B3B98"));

		SVGPath path_IR = new SVGPath();
		// A translucent white wedge at 30% opacity. It is added before the face, so the face is
		// drawn on top of it.
		path_IR.setContent("M32,41h-7L2.66,0H32Z");
		path_IR.setFill(Color.web("FFFFFF"));
		path_IR.setOpacity(0.3);
		icon.getChildren().add(path_IR);

		{
		// Children are drawn in list order, so each later path in face_top paints over the ones
		// before it.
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
		
		face_top.getChildren().addAll(path0, path1,path1_highlite,path2, path3, path4, path4_highlite, path6, path7, path8);

		icon.getChildren().add(face_top);
		}
		
		{
		Group L_mark = new Group();
		
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
		svgpath0.setFill(Color.web("FFFFFF"));

		L_mark.getChildren().addAll(svgpath0);

		SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M51.741,16.904h-6.527V7.499h2.06v7.845h4.468V16.904z");
		svgpath1.setFill(Color.web("B33939"));

		L_mark.getChildren().addAll(svgpath1);
		// The badge circle is centred near x 48.5, so shifting it 35 to the left puts its centre
		// at about x 13.5.
		L_mark.setTranslateX(-35);
		icon.getChildren().add(L_mark);
		}
		
		return icon;
	}

	public static Icon build(UUID uuid){
		// Same as build, then assigns the given UUID to the new icon.
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}
	
	@Override
	public Icon getCopy() {
		// Returns a freshly built icon, so the UUID is not copied.
		return build();
	}

	@Override
	public boolean isLeftJoinnable() {
		// This block joins only sideways: left and right return true, while up and down return
		// false.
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
