/*
 * An operation icon that applies +, -, * or / between the expression built so far and the value of
 * its inner icon. The icon's value string is the operator itself. The up and down buttons cycle it
 * through the four operators, and a listener on that value swaps in the matching white symbol.
 * appendSnipet wraps the expression in parentheses and guards division so that a zero divisor
 * becomes 1. The constructor cuts the outline around a recess for the inner icon, and buildForDock
 * shows all four symbols without buttons.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

//四則演算を行う箱
public class IconOperationArithmetic extends IconOperation implements NumInput, NumOutput {
	
	private SVGPath plus;
	private SVGPath minus;
	private SVGPath multiple;
	private SVGPath devide;
	private SVGPath plus_minus_multiple_devide;
	
	@Override
	public void appendSnipet(CodeGen codegen){
		// Example with inner value x: the head gets "(", and the end gets " / (x == 0?1:x))" for
		// "/" or " * (x))" for "*".
		codegen.appendStackHead("(");	//括弧を開く
		
		if(getStringValue().equals("/")){
			//0で割る場合は1で割る
			codegen.appendStackEnd(" / (" + getInner().getValueString() + " == 0?1:" + getInner().getValueString() + "))");
		}else{
			codegen.appendStackEnd(" " + getStringValue() + " (" + getInner().getValueString() + "))");
		}
		
	}
	
	@Override
	public String getValueString(){
		return getStringValue();
	}
	
	private IconOperationArithmetic() {
		
		iconName = "算術演算";
		
		// Removes the inherited outline from the children before iconOutLine is replaced by this
		// class's own shape.
		getChildren().remove(iconOutLine);
		
		//サイズ拡大
		this.setMinWidth(  160.0);
		this.setMinHeight(  60.0);
		this.setPrefWidth( 160.0);
		this.setPrefHeight( 60.0);
		this.setMaxWidth(  160.0);
		this.setMaxHeight(  60.0);
		// The node is 160 wide so the output mark, centered at 150 with radius 10, fits inside it;
		// the body itself is 150 wide.
		this.widthProperty.set(   150.0);
		this.heightProperty.set(60.0);
		
		//マーク作成
		Circle markInput = new Circle(10);
		markInput.setTranslateX(0.0);
		markInput.setTranslateY(30.0);
		
		Circle markOutput = new Circle(10);
		markOutput.setTranslateX(150.0);
		markOutput.setTranslateY(30.0);
		
		//長い方のRectangle
		Rectangle rect = new Rectangle(150, 60);
		rect.setArcWidth(  6);
		rect.setArcHeight( 6);
		// Subtracting the input circle cuts a notch at the left edge, half the body's height down,
		// and the union adds a bump on the right edge for the output mark.
		iconOutLine = Shape.subtract(rect, markInput);
		iconOutLine = Shape.union(iconOutLine, markOutput);
		
		//短い方のRectangle
		Rectangle rect3 = new Rectangle(80, 80);
		rect3.setArcWidth(6);
		rect3.setArcHeight(6);
		rect3.setTranslateX(60);
		rect3.setTranslateY(-10);
		
		// The 80x80 box at (60, -10) stands 10 above and 10 below the 60-high body, forming the
		// frame around the inner icon.
		iconOutLine = Shape.union(iconOutLine, rect3);
		
		
		Rectangle rect2 = new Rectangle(60, 60);
		rect2.setArcWidth(6);
		rect2.setArcHeight(6);
		rect2.setTranslateX(70);
		rect2.setTranslateY(0);
		
		//内側のIconの出力マーク
		markOutput.setTranslateX(130);
		markOutput.setTranslateY(30);
		Shape innerIconOutline = Shape.union(rect2, markOutput);
		
		//外形から内側のIconの形を中抜きする
		iconOutLine = Shape.subtract(iconOutLine, innerIconOutline);
		
		//絵画
		iconOutLine.setStroke(JOINT_COLOR);
		iconOutLine.setFill(Color.web("218c74"));
		
		getChildren().add(iconOutLine);
		iconOutLine.toBack();
		
		
		createSVGPath();
		
		// Only a change of value redraws the symbol. build() sets "+" after this listener is
		// attached, so from then on each operator change shows its matching symbol.
		this.stringValueProperty().addListener(new ChangeListener<String>(){
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue){
				changeSVG();
			}
		});
	}
	
	public static IconOperationArithmetic build(){
		IconOperationArithmetic iconO = new IconOperationArithmetic();
		iconO.setStringValue("+");
		return iconO;
	}
	
	public static IconOperationArithmetic build(UUID uuid){
		IconOperationArithmetic icon = build();
		icon.setUUID(uuid);
		return icon;
	}
	
	public static IconOperationArithmetic buildForDock(){
		IconOperationArithmetic icon = build();
		// Swaps the single "+" for the combined four-symbol graphic.
		icon.getChildren().remove(icon.plus);	//+だけだと微妙すぎるので全部を表示
		icon.deactivateDownerUpperButton();	//Dockの時は上下ボタンを除去
		icon.getChildren().add(icon.plus_minus_multiple_devide);
		// Makes clicks anywhere in the icon's bounds hit it, not only on painted pixels.
		icon.setPickOnBounds(true);	//SVGのシェイプでマウスイベントを捕えない
		return icon;
	}
	
	@Override
	public boolean hasInnerIcon_num() {
		return true;
	}
	
	@Override
	public Icon getCopy() {
		// The copy always starts at "+" and has no inner icon; this icon's operator is not carried
		// over.
		return IconOperationArithmetic.build();
	}
	
	
	@Override
	public void setText(String value){
		// Shows full-width or math glyphs for the four operators; any other value leaves the text
		// unchanged.
		if(value.equals("+")){
			text.setText("＋");
		}
		
		if(value.equals("-")){
			text.setText("－");
		}
		
		if(value.equals("/")){
			text.setText("÷");
		}
		
		if(value.equals("*")){
			text.setText("✕");
		}
	}
	
	@Override
	void toggleValue_PlusDirection(){
		
		// Cycles + → - → * → / → +, and toggleValue_MinusDirection walks the same cycle backward.
		// Any other value stays as it is.
		if(getStringValue().equals("+")){
			setStringValue("-");
		}else if(getStringValue().equals("-")){
			setStringValue("*");
		}else if(getStringValue().equals("*")){
			setStringValue("/");
		}else if(getStringValue().equals("/")){
			setStringValue("+");
		}
		
	}
	
	@Override
	void toggleValue_MinusDirection(){
		
		if(getStringValue().equals("+")){
			setStringValue("/");
		}else if(getStringValue().equals("-")){
			setStringValue("+");
		}else if(getStringValue().equals("*")){
			setStringValue("-");
		}else if(getStringValue().equals("/")){
			setStringValue("*");
		}
		
	}
	
	@Override
	public void upperButtonClickedEventHandler(){
		toggleValue_PlusDirection();
	}
	
	@Override
	public void downerButtonClickedEventHandler(){
		toggleValue_MinusDirection();
	}
	
	
	
	//SVG作成
	private void createSVGPath(){
		plus =  new SVGPath();
		minus = new SVGPath();
		multiple = new SVGPath();
		devide = new SVGPath();
		plus_minus_multiple_devide = new SVGPath();
		
		plus.setContent(
		"M43.603,32.064h-7.163v7.123h-3.207v-7.123h-7.164v-3.127h7.164v-7.125h3.207v7.125h7.163V32.064z"
		);
		
		minus.setContent(
		"M42.235,32.017H27.437v-3.595h14.799V32.017z"
	    );
		
		multiple.setContent(
		"M32.859,30.495l-5.766-5.767l1.991-1.961l5.745,5.767l5.768-5.767l1.98,1.961l-5.766,5.767l5.766,5.767\r\n"+
		"\t\tl-1.98,1.971l-5.768-5.746l-5.745,5.746l-1.991-1.971L32.859,30.495z"
	    );
		
		devide.setContent(
		"M42.514,31.895H27.157v-2.788h15.356V31.895z M36.806,26.389h-3.94v-4.163h3.94V26.389z M36.806,38.775\r\n"+
		"\t\th-3.94v-4.163h3.94V38.775z"
	    );
		
		plus_minus_multiple_devide.setContent(
		"M34.486,19.376h-7.164V26.5h-3.205v-7.124h-7.164V16.25h7.164V9.125h3.205v7.125h7.164V19.376z\r\n"+
		"\t\t M55.599,19.61H40.801v-3.595h14.798V19.61z M23.744,42.058l-5.768-5.767l1.992-1.961l5.746,5.767l5.766-5.767l1.982,1.961\r\n"+
		"\t\tl-5.768,5.767l5.768,5.767l-1.982,1.971l-5.766-5.746l-5.746,5.746l-1.992-1.971L23.744,42.058z M56.156,43.604H40.801v-2.788\r\n"+
		"\t\th15.355V43.604z M50.449,38.099h-3.941v-4.163h3.941V38.099z M50.449,50.485h-3.941v-4.163h3.941V50.485z"
	    );
		
		plus.setFill(Color.WHITE);
		minus.setFill(Color.WHITE);
		multiple.setFill(Color.WHITE);
		devide.setFill(Color.WHITE);	
		plus_minus_multiple_devide.setFill(Color.WHITE);
	}

	private void changeSVG(){
		
		// Removes all five paths, including the dock graphic, so only one symbol is shown after
		// the add.
		getChildren().removeAll(plus, minus, multiple, devide, plus_minus_multiple_devide);
		
		getChildren().add(getCorespondingSVGPath(getStringValue()));
	}
	
	/**
	 * Maps the current operator to its symbol path; a value outside the four operators yields
	 * null.
	 */
	private SVGPath getCorespondingSVGPath(String strValue){
		if(getStringValue().equals("+")){
			return plus;
		}else if(getStringValue().equals("-")){
			return minus;
		}else if(getStringValue().equals("*")){
			return multiple;
		}else if(getStringValue().equals("/")){
			return devide;
		}
		return null;
	}
	
}
