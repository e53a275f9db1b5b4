/*
 * Builds the wait icon, which joins on its left and right and generates a wait of the joined value
 * times 1000. The private constructor swaps the inherited outline for one with a circular notch.
 * build() then sets the background and stacks a clock drawing on top. Both build overloads and
 * getCopy go through build(), so every instance gets the notch and the clock. For code generation
 * it sets a stack head and end around whatever the joined value icon emits, then closes the stack.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumInput;

/**
 * Wait icon taking a numeric input; the value icon joined on its right gives the wait in seconds.
 */
public class IconWait extends Icon implements NumInput{
	
	/**
	 * Writes no value of its own, so its output only reads correctly when a number icon is joined
	 * to fill the gap between head and end.
	 */
	@Override
	public void appendSnipet(CodeGen codegen){
		// Head and end wrap whatever the joined icon emits, so for example a value of 2 gives
		// "wait_ms((2.0d)*1000);", a wait of two seconds.
		codegen.appendStackHead("wait_ms((");
		// The multiplication is left to the generated code, so fractional seconds work too: a
		// joined 0.5 gives (0.5)*1000, that is 500.
		codegen.appendStackEnd(")*1000);\n");
		// Called last, once both head and end are set, so the stack is closed with its wrapper
		// complete.
		codegen.endStack();
	}
	
	/**
	 * Kept as a fixed placeholder so callers of NumInput always get a non-null string.
	 */
	@Override
	public String getValueString(){
		// The seconds come from the joined input, so this icon reports a fixed placeholder.
		return "noValue";
	}
	
	
	/**
	 * Private so that build() is the only way to get an instance; super() supplies the default
	 * iconOutLine that is reshaped below.
	 */
	private IconWait(){
		super();
		this.iconName = "待機";
		
		// 外形を一旦外し、穴抜き後に付け直す。
		this.getChildren().remove(this.iconOutLine);
		
		// Input形状
		Circle inputShape = new Circle(10.0);
		{
			// Centred at x 0, y 30 with radius 10, so the notch is cut only where this circle
			// overlaps the outline.
			inputShape.setTranslateX(0);
			inputShape.setTranslateY(30);
		}
		
		// Input形状を穴抜き
		this.iconOutLine = Shape.subtract(this.iconOutLine, inputShape);
		// Shape.subtract returns a new node, so fill and stroke are set on the result; paint on
		// the old outline does not carry over.
		this.iconOutLine.setFill(Color.CHOCOLATE);
		this.iconOutLine.setStroke(Color.WHITE);
		// The new shape is not a child yet, so it must be added before toBack can order it.
		this.getChildren().add(this.iconOutLine);
		// toBack keeps the outline behind the clock added later in build.
		this.iconOutLine.toBack();
	}
	
	/**
	 * Instances are made only through build, so the clock is always added after the constructor
	 * has cut the hole.
	 */
	public static Icon build(){
		IconWait icon = new IconWait();
		
		// 背景色
		icon.setFill(Color.web("3B3B98"));

		// 時計の図形 (IconWait_Sec と同じ図案)
		Group clock = new Group();
		
		// Later children paint over earlier ones, so the four paths are added in this order and
		// the two red pieces end up above the white marks.
		final SVGPath svgpath = new SVGPath();
		svgpath.setContent("M53.167,30.5c0,10.311-8.357,18.668-18.667,18.668S15.833,40.811,15.833,30.5\r\n" + 
			"		c0-10.309,8.357-18.666,18.667-18.666S53.167,20.191,53.167,30.5");
		svgpath.setFill(Color.web("#666666", 1.0));
		clock.getChildren().add(svgpath);

		final SVGPath svgpath1 = new SVGPath();
		svgpath1.setContent("M20.298,16.299c-3.793,3.793-5.883,8.837-5.883,14.201c0,11.075,9.01,20.085,20.084,20.085\r\n" + 
			"		s20.084-9.01,20.084-20.085c0-5.364-2.089-10.408-5.883-14.201c-3.793-3.793-8.837-5.882-14.202-5.882S24.092,12.506,20.298,16.299\r\n" + 
			"		z M17.25,30.5c0-4.607,1.794-8.938,5.052-12.196c3.258-3.258,7.59-5.052,12.197-5.052s8.939,1.794,12.197,5.052\r\n" + 
			"		c3.258,3.258,5.052,7.589,5.052,12.196c0,9.512-7.738,17.25-17.25,17.25S17.25,40.012,17.25,30.5z");
		svgpath1.setFill(new Color(0.67, 0.59, 0.56, 1.0));
		clock.getChildren().add(svgpath1);

		final SVGPath svgpath2 = new SVGPath();
		svgpath2.setContent("M34,13.48v1.465c0,0.276,0.224,0.5,0.5,0.5s0.5-0.224,0.5-0.5V13.48\r\n" + 
			"		c0-0.276-0.224-0.5-0.5-0.5S34,13.204,34,13.48z M25.741,15.327c-0.239,0.138-0.322,0.443-0.184,0.683l0.731,1.27\r\n" + 
			"		c0.138,0.239,0.443,0.322,0.683,0.184c0.239-0.138,0.322-0.443,0.184-0.683l-0.731-1.27C26.286,15.271,25.98,15.188,25.741,15.327z\r\n" + 
			"		 M19.327,21.74c-0.138,0.239-0.056,0.544,0.183,0.683l1.268,0.732c0.239,0.138,0.544,0.056,0.683-0.183\r\n" + 
			"		c0.138-0.239,0.056-0.544-0.183-0.683l-1.268-0.732C19.771,21.419,19.465,21.501,19.327,21.74z M16.979,30.5\r\n" + 
			"		c0,0.276,0.223,0.5,0.5,0.5l1.465,0.002c0.276,0,0.5-0.223,0.5-0.5c0-0.276-0.223-0.5-0.5-0.5L17.48,30\r\n" + 
			"		C17.204,30,16.98,30.223,16.979,30.5z M20.779,37.846l-1.269,0.73c-0.239,0.138-0.322,0.443-0.184,0.683\r\n" + 
			"		c0.138,0.239,0.443,0.322,0.683,0.184l1.269-0.73c0.239-0.138,0.322-0.443,0.184-0.683C21.324,37.791,21.018,37.708,20.779,37.846z\r\n" + 
			"		 M26.289,43.723l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683c0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268\r\n" + 
			"		c0.138-0.239,0.056-0.544-0.183-0.683C26.732,43.401,26.427,43.483,26.289,43.723z M34.001,46.056L34,47.521\r\n" + 
			"		c0,0.276,0.224,0.5,0.5,0.5c0.276,0,0.5-0.224,0.5-0.5l0.001-1.465c0-0.276-0.224-0.5-0.5-0.5\r\n" + 
			"		C34.225,45.557,34.001,45.78,34.001,46.056z M42.028,43.54c-0.239,0.138-0.321,0.444-0.183,0.683l0.731,1.268\r\n" + 
			"		c0.138,0.239,0.444,0.321,0.683,0.183s0.321-0.444,0.183-0.683l-0.731-1.268C42.573,43.483,42.268,43.401,42.028,43.54z\r\n" + 
			"		 M47.54,38.03c-0.138,0.239-0.056,0.544,0.184,0.683l1.268,0.73c0.239,0.138,0.544,0.056,0.683-0.184\r\n" + 
			"		c0.138-0.239,0.056-0.544-0.184-0.683l-1.268-0.73C47.983,37.708,47.678,37.79,47.54,38.03z M50.057,30\r\n" + 
			"		c-0.276,0-0.5,0.224-0.5,0.5s0.224,0.5,0.5,0.5h1.464c0.276,0,0.5-0.224,0.5-0.5s-0.224-0.5-0.5-0.5H50.057z M48.99,21.557l-1.268,0.732\r\n" + 
			"		c-0.239,0.138-0.321,0.444-0.183,0.683c0.138,0.239,0.444,0.321,0.683,0.183l1.268-0.732c0.239-0.138,0.321-0.444,0.183-0.683\r\n" + 
			"		C49.535,21.501,49.229,21.419,48.99,21.557z M42.577,15.51l-0.731,1.268c-0.138,0.239-0.056,0.544,0.183,0.683\r\n" + 
			"		c0.239,0.138,0.544,0.056,0.683-0.183l0.731-1.268c0.138-0.239,0.056-0.544-0.183-0.683C43.021,15.188,42.715,15.271,42.577,15.51z\r\n" + 
			"		 M35.851,30.349c-0.365,0.412-0.935,0.508-1.267,0.213s-0.305-0.872,0.06-1.284l9.61-10.856c0.365-0.412,0.935-0.508,1.267-0.213\r\n" + 
			"		s0.305,0.872-0.06,1.284L35.851,30.349z M26.358,23.904c-0.45-0.317-1.034-0.27-1.298,0.105s-0.113,0.941,0.337,1.258l7.929,5.588\r\n" + 
			"		c0.45,0.317,1.034,0.269,1.298-0.106s0.113-0.942-0.337-1.259L26.358,23.904z");
		svgpath2.setFill(Color.WHITE);
		clock.getChildren().add(svgpath2);

		final SVGPath svgpath3 = new SVGPath();
		svgpath3.setContent("M32.314,43.537c-0.04,0.193-0.283,0.305-0.543,0.25l0,0c-0.26-0.055-0.438-0.254-0.396-0.447l2.734-13.006\r\n" + 
			"		c0.041-0.191,0.283-0.303,0.543-0.248l0,0c0.26,0.055,0.438,0.254,0.397,0.445L32.314,43.537z");
		svgpath3.setFill(Color.web("#FA4251", 1.0));
		clock.getChildren().add(svgpath3);

		final SVGPath svgpath4 = new SVGPath();
		svgpath4.setContent("M35.827,30.5c0,0.732-0.595,1.328-1.326,1.328c-0.733,0-1.328-0.596-1.328-1.328s0.595-1.326,1.328-1.326\r\n" + 
			"		C35.232,29.174,35.827,29.768,35.827,30.5z");
		svgpath4.setFill(Color.web("#FA4251", 1.0));
		clock.getChildren().add(svgpath4);
		
		// The same 4 unit shift to the left as the dock clock of IconWait_Sec, at full size.
		clock.setTranslateX(-4);
		// Added after the constructor sent the outline back, so the clock sits above the outline.
		icon.getChildren().add(clock);

		return icon;
	}
	
	/**
	 * Same icon as build() but with the given UUID set afterwards; getCopy uses plain build(), so
	 * a copy never takes this UUID.
	 */
	public static Icon build(UUID uuid){
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy(){
		// A new icon from build(), not a clone, so only what build() sets carries over.
		return IconWait.build();
	}


	/**
	 * Joins on the left and right sides only; upper and lower joins are refused.
	 */
	@Override
	public boolean isLeftJoinnable(){
		return true;
	}
	@Override
	public boolean isRightJoinnable(){
		return true;
	}
	@Override
	public boolean isUpperJoinnable(){
		return false;
	}
	@Override
	public boolean isDownerJoinnable(){
		return false;
	}

}
