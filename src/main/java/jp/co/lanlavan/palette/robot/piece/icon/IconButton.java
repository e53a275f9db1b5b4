/*
 * Builds a palette icon that yields the state of the start button, as the expression
 * readButtonSTART(), both when it emits code and when another icon asks for its value. A private
 * constructor widens the outline with a square tab. The static build methods then fill it and add
 * a five-layer drawing, and getCopy and build(UUID) both go through build().
 */
package jp.co.lanlavan.palette.robot.piece.icon;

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

// ボタンの状態を読み取るアイコン
public class IconButton extends Icon
	implements BoolOutput{


	/**
	 * Hands the expression to codegen.startStack instead of appending a statement line, so the
	 * button read serves as a value for code built around it.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		/*	ここでボタンのフラグを取得
		 */
		codegen.startStack("readButtonSTART()");
	}

	/**
	 * Returns the same text that appendSnipet passes to the code generator, so both paths produce
	 * one identical expression.
	 */
	@Override
	public String getValueString(){
		return "readButtonSTART()";
	}

	private int value=0;
	/**
	 * Private, so every instance comes from build() and carries the drawing added there.
	 */
	private IconButton(){
		super();
		iconName="ボタン\nチェック";
		setMinWidth(70.0);
		setPrefWidth(70.0);
		setMaxWidth(70.0);
		// Shape.union returns a new node, so the old outline is taken out first; otherwise both
		// shapes would stay on screen.
		getChildren().remove(iconOutLine);
		Rectangle markInput=new Rectangle(20, 20);
		markInput.setTranslateX(50);
		markInput.setTranslateY(20);
		// The 20x20 square placed at (50, 20) sticks out on the right of the outline as a tab.
		iconOutLine=Shape.union(iconOutLine,markInput);
		iconOutLine.setFill(Color.BLUE);
		iconOutLine.setStroke(Color.WHITE);
		getChildren().add(iconOutLine);
		// Sends the new outline behind the label and the drawing, which are added to the same
		// children list.
		iconOutLine.toBack();
		text.setFont(Font.font("Verdana", 10));
	}

	/**
	 * Sets the fill, then stacks five SVG paths into one group in drawing order, so later paths
	 * paint over earlier ones.
	 */
	public static  Icon build(){

		Icon icon=new IconButton();
		icon.setFill(Color.web("3B3B98"));

		Group	LED=new Group();
		SVGPath tempPath=new SVGPath();

		tempPath.setContent("M53.903,49.936c0,1.978-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.616-5.303-3.594v-0.899\r\n"+
							"\t\tc0-1.976,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.618,5.303,3.594V49.936z");
		tempPath.setFill(Color.web("9B9B9B"));
		tempPath.setStroke(Color.web("9B9B9B"));
		LED.getChildren().add(tempPath);

		tempPath=new SVGPath();
		tempPath.setContent("M53.903,48.014c0,1.977-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.617-5.303-3.594v-0.899\r\n"+
							"\t\tc0-1.977,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.617,5.303,3.594V48.014z");
		tempPath.setFill(Color.web("#B2B2B2"));
		tempPath.setStroke(Color.web("#B2B2B2"));
		LED.getChildren().add(tempPath);

		tempPath=new SVGPath();
		tempPath.setContent("M20.848,34.462v11.489c0,1.854,4.353,3.358,9.723,3.358c5.369,0,9.722-1.504,9.722-3.358V34.462H20.848z");
		tempPath.setFill(Color.web("#D0D0D0"));
		LED.getChildren().add(tempPath);

		tempPath=new SVGPath();
		tempPath.setContent("M40.292,34.462c0,1.854-4.353,3.358-9.722,3.358c-5.37,0-9.723-1.504-9.723-3.358\r\n"+
							"\t\tc0-1.855,4.353-3.358,9.723-3.358C35.939,31.104,40.292,32.606,40.292,34.462z");
		tempPath.setFill(Color.web("#F0F0F0"));
		LED.getChildren().add(tempPath);

		tempPath=new SVGPath();
		tempPath.setContent("M36.375,19.088h-2.821V7.372c0-0.875-0.716-1.591-1.592-1.591h-2.783c-0.876,0-1.592,0.716-1.592,1.591\r\n"+
							"\t\tv11.716h-2.822c-0.875,0-1.169,0.58-0.654,1.287l5.523,7.585c0.514,0.708,1.357,0.708,1.872,0.001l5.523-7.587\r\n"+
							"\t\tC37.545,19.668,37.25,19.088,36.375,19.088z");
		tempPath.setFill(Color.web("#FFB142"));
		LED.getChildren().add(tempPath);

		icon.getChildren().add(LED);

		return icon;
	}
	/**
	 * Builds a fresh icon and only then sets the given UUID.
	 */
	public static Icon build(UUID uuid){
		Icon icon=build();
		icon.setUUID(uuid);
		return icon;
	}
	/**
	 * Returns a new default icon; the UUID of this one is not carried over.
	 */
	public Icon getCopy(){
		return build();
	}
	/**
	 * Left and right return true and upper and lower return false, so this piece links only
	 * sideways.
	 */
	public boolean isLeftJoinnable(){
		return true;
	}
	public boolean isRightJoinnable(){
		return true;
	}
	public boolean isUpperJoinnable(){
		return false;
	}
	public boolean isDownerJoinnable(){
		return false;
	}
}
