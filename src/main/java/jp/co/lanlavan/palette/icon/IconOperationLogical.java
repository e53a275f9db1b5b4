/*
 * Builds a palette block for a binary logical operator whose current operator is kept in the
 * inherited string value as "&&", "||" or "^". The constructor carves an orange outline with a
 * left input notch, a right output tab and a hollow slot for an inner bool icon. It also registers
 * a listener that swaps the white operator label whenever the value changes. The up and down
 * button handlers and the toggle methods cycle the value through the three operators. appendSnipet
 * writes that operator and the inner icon's value string into the code generator.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconOperationLogical extends IconOperation implements BoolInput,BoolOutput{

	/**
	 * Combined label used only by the dock variant; the three fields below are shown one at a
	 * time, chosen by the current operator.
	 */
	private SVGPath and_or_xor;
	private SVGPath and;
	private SVGPath or;
	private SVGPath xor;


	/**
	 * Opens a parenthesis on the stack head and closes it on the stack end after the operator and
	 * the inner value; with operator "&&" and an inner value string "x", the end receives " &&
	 * x)".
	 */
	@Override
	public void appendSnipet(CodeGen codegen){
		codegen.appendStackHead("(");
		codegen.appendStackEnd(" " + getStringValue()+ " " + getInner().getValueString() + ")");
		return ;
	}

	/**
	 * The operator text itself serves as the value string.
	 */
	@Override
	public String getValueString(){
	    return getStringValue();
	}


	/**
	 * Private so instances come only from the build factories, which add the initial label this
	 * constructor leaves out.
	 */
	private IconOperationLogical(){

		super();

		iconName = "論理演算";

		// The inherited outline is detached before iconOutLine is reassigned below; otherwise the
		// old node would stay among the children once the field points at the new shape.
		getChildren().remove(iconOutLine);

		// Width is pinned at 160: the 150-wide body plus the output tab reaching from x 140 to
		// 160.
		this.setMinWidth(160);
		this.setMinHeight(60);
		this.setPrefWidth(160);
		this.setPrefHeight(60);
		this.setMaxWidth(160);
		this.setMaxHeight(60);

		// Set before the listener below exists, so no label is added here; build adds the "&&"
		// label itself.
		setStringValue("&&");

		widthProperty.set(150);
		heightProperty.set(60);

		// Input notch: a 20x20 square spanning x -10 to 10 and y 20 to 40, cut out of the left
		// edge of the body.
		Shape markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);

		// Output tab spanning x 140 to 160 at the same height as the notch, added to the right
		// edge.
		Shape markOutput = new Rectangle(20, 20);
		markOutput.setTranslateX(140);
		markOutput.setTranslateY(20);

		Rectangle b2 = new Rectangle(150, 60);
		b2.setArcWidth(6);
		b2.setArcHeight(6);

		// Shape.subtract and Shape.union return new shapes, so each step replaces iconOutLine with
		// the combined geometry.
		iconOutLine = Shape.subtract(b2, markInput);
		iconOutLine = Shape.union(iconOutLine, markOutput);

		// Raised block from x 60 to 140 and y -10 to 70, standing 10 above and below the 60-high
		// body to frame the slot.
		Rectangle b1 = new Rectangle(80, 80);
		b1.setArcWidth(6);
		b1.setArcHeight(6);
		b1.setTranslateX(60);
		b1.setTranslateY(-10);

		iconOutLine = Shape.union(iconOutLine, b1);

		// Hollow slot that receives the inner bool icon
		Rectangle shapeT = new Rectangle(60, 60);
		shapeT.setArcWidth(6);
		shapeT.setArcHeight(6);
		shapeT.setTranslateX(70);
		shapeT.setTranslateY(0);


		// Moving markOutput now leaves the outline already built from it unchanged; the square is
		// reused at x 120 to 140, so the hollow runs from x 70 up to the tab at 140.
		markOutput.setTranslateX(120);
		markOutput.setTranslateY(20);
		Shape shapeC = Shape.union(shapeT, markOutput);

		// A 10-wide frame remains above and below the slot, since the raised block spans y -10 to
		// 70 and the slot spans 0 to 60.
		iconOutLine = Shape.subtract(iconOutLine, shapeC);
		iconOutLine.setStroke(Color.WHITE);
		iconOutLine.setFill(Color.web("#e67e22"));

		getChildren().add(iconOutLine);
		// Sent to the back so the operator labels added later draw on top of the outline.
		iconOutLine.toBack();



		and_or_xor = new SVGPath();
		and_or_xor.setContent("M25.181,19.582H22.3l-0.941-2.699h-4.895l-0.941,2.699h-2.757l4.696-12.44h3.021L25.181,19.582z\r\n"+
				"\t\t M20.674,14.951l-1.759-5.02l-1.758,5.02H20.674z M37.443,19.582h-2.625l-5.58-9.122v9.122h-2.526V7.142h3.302l4.903,8.04v-8.04\r\n"+
				"\t\th2.526V19.582z M40.402,19.582V7.142h3.888c1.762,0,3.135,0.226,4.119,0.677c0.985,0.451,1.763,1.145,2.332,2.08\r\n"+
				"\t\tc0.57,0.936,0.855,2.095,0.855,3.476c0,1.249-0.297,2.371-0.888,3.364c-0.592,0.993-1.383,1.716-2.374,2.167\r\n"+
				"\t\tc-0.99,0.451-2.327,0.677-4.012,0.677H40.402z M43.127,9.098v8.527h1.337c2.856,0,4.284-1.425,4.284-4.275\r\n"+
				"\t\tc0-2.834-1.428-4.252-4.284-4.252H43.127z M26.016,37.33c-1.893,0-3.38-0.577-4.461-1.729c-1.082-1.153-1.623-2.734-1.623-4.743\r\n"+
				"\t\tc0-2.02,0.538-3.605,1.614-4.759s2.565-1.729,4.47-1.729c1.899,0,3.389,0.578,4.471,1.733c1.081,1.156,1.622,2.741,1.622,4.755\r\n"+
				"\t\tc0,1.998-0.538,3.576-1.614,4.734S27.926,37.33,26.016,37.33z M26.024,26.334c-0.985,0-1.77,0.394-2.353,1.181\r\n"+
				"\t\tc-0.584,0.787-0.875,1.901-0.875,3.343c0,1.437,0.291,2.547,0.875,3.331c0.583,0.784,1.367,1.177,2.353,1.177\r\n"+
				"\t\tc0.979,0,1.761-0.395,2.345-1.185c0.583-0.79,0.875-1.9,0.875-3.331c0-1.437-0.291-2.548-0.871-3.335S27.01,26.334,26.024,26.334z\r\n"+
				"\t\t M45.75,37.065h-3.368l-3.648-4.714H37v4.714h-2.725v-12.44h4.764c1.728,0,2.973,0.307,3.734,0.921\r\n"+
				"\t\tc0.763,0.613,1.144,1.446,1.144,2.497c0,1.646-0.828,2.864-2.484,3.656L45.75,37.065z M36.983,26.582v3.871h1.222\r\n"+
				"\t\tc1.172,0,1.947-0.195,2.328-0.586c0.379-0.391,0.569-0.902,0.569-1.535c0-0.562-0.182-0.994-0.545-1.297s-1.079-0.453-2.146-0.453\r\n"+
				"\t\tH36.983z M25.255,54.549h-3.236l-2.881-4.433l-2.938,4.433h-2.964l4.392-6.249l-4.301-6.191h3.228l2.808,4.269l2.872-4.269h2.98\r\n"+
				"\t\tl-4.334,6.084L25.255,54.549z M32.176,54.813c-1.893,0-3.38-0.576-4.461-1.729c-1.082-1.153-1.623-2.734-1.623-4.743\r\n"+
				"\t\tc0-2.02,0.538-3.605,1.614-4.759c1.076-1.152,2.565-1.729,4.47-1.729c1.899,0,3.389,0.578,4.471,1.733\r\n"+
				"\t\tc1.081,1.156,1.622,2.741,1.622,4.755c0,1.998-0.538,3.576-1.614,4.734C35.578,54.234,34.086,54.813,32.176,54.813z M32.185,43.817\r\n"+
				"\t\tc-0.985,0-1.77,0.394-2.353,1.181c-0.584,0.787-0.875,1.901-0.875,3.343c0,1.437,0.291,2.547,0.875,3.331\r\n"+
				"\t\tc0.583,0.784,1.367,1.177,2.353,1.177c0.979,0,1.761-0.396,2.345-1.185c0.583-0.79,0.875-1.9,0.875-3.331\r\n"+
				"\t\tc0-1.437-0.291-2.548-0.871-3.335S33.17,43.817,32.185,43.817z M51.91,54.549h-3.368l-3.648-4.714H43.16v4.714h-2.725v-12.44h4.764\r\n"+
				"\t\tc1.728,0,2.973,0.308,3.734,0.921c0.763,0.613,1.144,1.445,1.144,2.497c0,1.646-0.828,2.864-2.484,3.657L51.91,54.549z\r\n"+
				"\t\t M43.144,44.064v3.872h1.222c1.172,0,1.947-0.195,2.328-0.586c0.379-0.391,0.569-0.902,0.569-1.536\r\n"+
				"\t\tc0-0.561-0.182-0.992-0.545-1.295s-1.079-0.455-2.146-0.455H43.144z"
				);
		and_or_xor.setFill(Color.WHITE);
		and_or_xor.setTranslateY(0);



		and = new SVGPath();
		and.setContent("M30.878,49.683H27.11l-1.23-3.53h-6.401l-1.231,3.53h-3.605l6.143-16.269h3.951L30.878,49.683z\r\n"+
				"\t\t M24.984,43.626l-2.3-6.563l-2.299,6.563H24.984z M46.905,49.683h-3.434l-7.297-11.929v11.929h-3.304V33.414h4.318l6.412,10.515\r\n"+
				"\t\tV33.414h3.304V49.683z M50.765,49.683V33.414h5.084c2.304,0,4.1,0.295,5.388,0.885s2.305,1.497,3.05,2.721\r\n"+
				"\t\tc0.744,1.224,1.117,2.738,1.117,4.545c0,1.634-0.387,3.1-1.16,4.399c-0.774,1.299-1.809,2.243-3.104,2.833\r\n"+
				"\t\tc-1.295,0.591-3.044,0.886-5.246,0.886H50.765z M54.327,35.973v11.151h1.749c3.735,0,5.603-1.864,5.603-5.592\r\n"+
				"\t\tc0-3.707-1.867-5.56-5.603-5.56H54.327z"
				);
		and.setFill(Color.WHITE);
		// The single-operator labels sit 10 higher than the combined label.
		and.setTranslateY(-10);



		or = new SVGPath();
		or.setContent("M29.789,48.853c-2.688,0-4.799-0.818-6.334-2.455s-2.303-3.881-2.303-6.732c0-2.867,0.764-5.119,2.291-6.756\r\n"+
				"\t\ts3.643-2.455,6.346-2.455c2.695,0,4.811,0.82,6.346,2.461s2.303,3.891,2.303,6.75c0,2.836-0.764,5.076-2.291,6.721\r\n"+
				"\t\tS32.5,48.853,29.789,48.853z M29.8,33.243c-1.398,0-2.512,0.559-3.34,1.676s-1.242,2.699-1.242,4.746\r\n"+
				"\t\tc0,2.039,0.414,3.615,1.242,4.729s1.941,1.67,3.34,1.67c1.391,0,2.5-0.561,3.328-1.682s1.242-2.697,1.242-4.729\r\n"+
				"\t\tc0-2.039-0.412-3.617-1.236-4.734S31.199,33.243,29.8,33.243z M57.796,48.493h-4.781l-5.18-6.691h-2.461v6.691h-3.867v-17.66h6.762\r\n"+
				"\t\tc2.453,0,4.221,0.436,5.303,1.307s1.623,2.053,1.623,3.545c0,2.336-1.176,4.066-3.527,5.191L57.796,48.493z M45.351,33.61v5.496\r\n"+
				"\t\th1.734c1.664,0,2.766-0.277,3.305-0.832s0.809-1.281,0.809-2.18c0-0.797-0.258-1.41-0.773-1.84s-1.531-0.645-3.047-0.645H45.351z"
				);
		or.setFill(Color.WHITE);
		or.setTranslateY(-10);



		xor = new SVGPath();
		xor.setContent("M31.069,49.308h-4.157l-3.701-5.694l-3.775,5.694h-3.807l5.642-8.028l-5.525-7.953h4.146l3.605,5.482\r\n"+
				"\t\tl3.69-5.482h3.828l-5.567,7.815L31.069,49.308z M39.96,49.646c-2.433,0-4.343-0.74-5.732-2.221\r\n"+
				"\t\tc-1.39-1.481-2.084-3.513-2.084-6.093c0-2.595,0.691-4.633,2.073-6.114c1.383-1.48,3.297-2.222,5.743-2.222\r\n"+
				"\t\tc2.438,0,4.353,0.743,5.742,2.228s2.084,3.521,2.084,6.108c0,2.566-0.691,4.594-2.073,6.082\r\n"+
				"\t\tC44.33,48.903,42.413,49.646,39.96,49.646z M39.971,35.521c-1.266,0-2.273,0.506-3.023,1.517c-0.749,1.011-1.123,2.442-1.123,4.295\r\n"+
				"\t\tc0,1.845,0.374,3.271,1.123,4.278c0.75,1.008,1.758,1.512,3.023,1.512c1.258,0,2.262-0.507,3.012-1.521\r\n"+
				"\t\tc0.749-1.015,1.124-2.441,1.124-4.279c0-1.846-0.373-3.273-1.119-4.284S41.236,35.521,39.971,35.521z M65.309,49.308h-4.326\r\n"+
				"\t\tl-4.688-6.056h-2.227v6.056h-3.5V33.326h6.119c2.22,0,3.819,0.395,4.799,1.183c0.979,0.788,1.469,1.857,1.469,3.208\r\n"+
				"\t\tc0,2.113-1.064,3.68-3.192,4.697L65.309,49.308z M54.047,35.84v4.974h1.569c1.506,0,2.503-0.251,2.99-0.753\r\n"+
				"\t\tc0.488-0.502,0.731-1.16,0.731-1.973c0-0.722-0.232-1.276-0.699-1.665s-1.386-0.583-2.758-0.583H54.047z"
				);
		xor.setFill(Color.WHITE);
		xor.setTranslateY(-10);

		// Swap the operator label whenever the value changes
		this.stringValueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				// All three labels are removed first, whichever was showing, so exactly one is
				// present after each change.
				if(getChildren().contains(and)){
					getChildren().remove(and);
				}
				if(getChildren().contains(or)){
					getChildren().remove(or);
				}
				if(getChildren().contains(xor)){
					getChildren().remove(xor);
				}

				// Any value other than "&&" or "||", including "^", shows the xor label.
				if(newValue.equals("&&")){
					getChildren().add(and);
				}else if(newValue.equals("||")){
					getChildren().add(or);
				}else{
					getChildren().add(xor);
				}
			}
		});

	}

	/**
	 * Drops the inherited text node and adds the "&&" label by hand to match the initial value.
	 */
	public static Icon build(){

		Icon icon = new IconOperationLogical();
		icon.getChildren().remove(((IconOperationLogical)icon).text);
		icon.getChildren().add(((IconOperationLogical)icon).and);

		return icon;
	}

	/**
	 * Builds as above, then assigns the given UUID.
	 */
	public static Icon build(UUID uuid){

		Icon icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * Dock variant: swaps the "&&" label for the combined label and disables the operator buttons.
	 * Picking by bounding box lets clicks on the hollow slot or on transparent gaps still reach
	 * the icon.
	 */
	public static Icon buildForDock(){

		IconOperationLogical icon = (IconOperationLogical)build();
		icon.getChildren().remove(icon.and);
		icon.getChildren().add(icon.and_or_xor);

		icon.deactivateDownerUpperButton();

		icon.setPickOnBounds(true);


		return icon;
	}

	/**
	 * Tells callers that this block takes an inner bool icon, the one appendSnipet reads through
	 * getInner().
	 */
	@Override
	public boolean hasInnerIcon_bool() {
		return true;
	}


	/**
	 * A copy starts as a fresh "&&" block; the source's operator and UUID are not carried over.
	 */
	@Override
	public Icon getCopy(){

		IconOperationLogical tmpIcon = (IconOperationLogical)build();

		tmpIcon.setStringValue("&&");

		return tmpIcon;
	}

	/**
	 * Cycles forward: "&&" to "||" to "^" and back to "&&"; any other value is left unchanged.
	 */
	@Override
	public void upperButtonClickedEventHandler(){
		if(this.getStringValue().equals("&&")){
			this.setStringValue("||");
		}else if(this.getStringValue().equals("||")){
			this.setStringValue("^");
		}else if(this.getStringValue().equals("^")){
			this.setStringValue("&&");
		}
	}

	/**
	 * Cycles backward, the reverse of the order above; for example "&&" becomes "^".
	 */
	@Override
	public void downerButtonClickedEventHandler(){
		if(this.getStringValue().equals("&&")){
			this.setStringValue("^");
		}else if(this.getStringValue().equals("||")){
			this.setStringValue("&&");
		}else if(this.getStringValue().equals("^")){
			this.setStringValue("||");
		}
	}

	/**
	 * Both toggle directions delegate to the button handlers, so toggling follows the same cycle
	 * as the buttons.
	 */
	@Override
	void toggleValue_PlusDirection(){
		this.upperButtonClickedEventHandler();
		return;
	}
	@Override
	void toggleValue_MinusDirection(){
		this.downerButtonClickedEventHandler();
		return;
	}


}
