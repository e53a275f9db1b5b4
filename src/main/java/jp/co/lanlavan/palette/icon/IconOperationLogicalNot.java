/*
 * Builds the fixed-width logical-not block: a 70-wide orange outline with a left input notch and a
 * right output tab, labelled with a white SVG path that build adds. Code generation wraps what
 * follows in "!(" and ")", and the block joins only on its left and right sides.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconOperationLogicalNot extends Icon implements BoolInput,BoolOutput{

	/**
	 * The head gets "!(" and the end gets ")", so text generated between them, such as x, reads
	 * !(x).
	 */
	@Override
	public void appendSnipet(CodeGen codegen){
		codegen.appendStackHead("!(");
		codegen.appendStackEnd(")");
		return ;
	}

	@Override
	public String getValueString(){
		return "not";
	}


	/**
	 * Only the width is pinned; the height comes from the inherited outline.
	 */
	private IconOperationLogicalNot(){

		super();

		iconName = "論理反転";

		this.setMinWidth(70);
		this.setPrefWidth(70);
		this.setMaxWidth(70);

		getChildren().remove(iconOutLine);

		// The notch spans x -10 to 10 and the tab spans x 50 to 70, both at y 20 to 40, so the tab
		// ends at the 70 width.
		Rectangle markInput = new Rectangle(20, 20);
		markInput.setTranslateX(-10);
		markInput.setTranslateY(20);

		Rectangle markOutput = new Rectangle(20, 20);
		markOutput.setTranslateX(50);
		markOutput.setTranslateY(20);

		// Reshapes the inherited outline rather than building a new body, as the two-operand block
		// does.
		iconOutLine = Shape.subtract(iconOutLine, markInput);
		iconOutLine = Shape.union(iconOutLine, markOutput);

		iconOutLine.setFill(Color.web("e67e22"));
		iconOutLine.setStroke(Color.WHITE);

		text.setTranslateX(4);

		getChildren().add(iconOutLine);
		iconOutLine.toBack();

	}


	/**
	 * The label is added after construction, so only icons made through build carry it.
	 */
	public static IconOperationLogicalNot build(){

		IconOperationLogicalNot icon = new IconOperationLogicalNot();

		SVGPath svg_not = new SVGPath();
		svg_not.setContent("M38.259,54.045c0.367,0.365,0.367,0.965,0,1.332l-0.704,0.703c-0.366,0.367-0.966,0.367-1.332,0\r\n"+
				"\t\tL30.5,50.358l-5.722,5.722c-0.366,0.367-0.966,0.367-1.333,0l-0.704-0.703c-0.367-0.367-0.367-0.967,0-1.332l5.723-5.723\r\n"+
				"\t\tL22.741,42.6c-0.367-0.367-0.367-0.967,0-1.332l0.705-0.705c0.366-0.367,0.966-0.367,1.332,0l5.722,5.723l5.722-5.723\r\n"+
				"\t\tc0.366-0.367,0.966-0.367,1.332,0l0.704,0.705c0.367,0.365,0.367,0.965,0,1.332l-5.722,5.722L38.259,54.045z M39.218,14.064\r\n"+
				"\t\tc0,4.814-3.903,8.717-8.718,8.717c-4.815,0-8.718-3.902-8.718-8.717c0-4.816,3.902-8.719,8.718-8.719\r\n"+
				"\t\tC35.314,5.346,39.218,9.248,39.218,14.064z M37.038,14.064c0-3.605-2.933-6.539-6.538-6.539s-6.538,2.934-6.538,6.539\r\n"+
				"\t\ts2.933,6.537,6.538,6.537S37.038,17.67,37.038,14.064z M29.636,26.896l-3.797-2.748l-3.755,2.76v1.336L25.088,26v9.803h1.42v-9.826\r\n"+
				"\t\tl3.128,2.238V26.896z M38.917,32.771v1.318l-3.838,2.76l-3.755-2.771V32.76l3.012,2.244v-9.768h1.42v9.791L38.917,32.771z");
		svg_not.setFill(Color.WHITE);

		icon.getChildren().add(svg_not);

		return icon;
	}


	public static IconOperationLogicalNot build(UUID uuid){

		IconOperationLogicalNot icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * A copy is a fresh block without the source's UUID.
	 */
	@Override
	public IconOperationLogicalNot getCopy(){
		return build();
	}

	/**
	 * Joins horizontally on both sides and never above or below.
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
