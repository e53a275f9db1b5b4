/*
 * Constant true/false icon: the inherited bool value is both the generated literal and the shown
 * glyph. A ChangeListener on boolValueProperty() calls changeSVG(), which swaps between the circle
 * glyph (true) and the cross glyph (false). The private constructor draws the shape and creates
 * PLUS/MINUS ParameterButtonBool buttons above and below. build() adds the dark background, layers
 * the buttons and sets the default true. buildForDock() strips the glyphs and buttons and adds a
 * fixed picture.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconConstBool extends IconWithButton implements BoolOutput{
	
	private ParameterButtonBool button_upper, button_downer;
	protected SVGPath svgpath_circle, svgpath_cross;
	
	@Override
	public void appendSnipet( CodeGen codegen ) {
		// Pushes the literal text true or false onto the generated code's stack.
		codegen.startStack(this.getBoolValue()?"true":"false");
	}
	
	@Override
	public String getValueString() {
	return this.getBoolValue()?"true":"false";
	}
	
	
	/**
	 * Lays out the fixed 70-wide icon, both glyphs offset 16 from the icon's centre, and the
	 * buttons at -60 and at the icon's height.
	 */
	private IconConstBool(){
		super();
		iconName = "真偽定数";
		
		//基礎構造を取得、サイズも加工
		this.setMinWidth(70);
		this.setPrefWidth(70);
		this.setMaxWidth(70);
		
		
		//SVGアイコン 正円
		svgpath_circle = new SVGPath();
		svgpath_circle.setContent(
			"M16,0C7.164,0,0,7.164,0,16c0,8.838,7.164,16,16,16s16-7.162,16-16C32,7.164,24.836,0,16,0z M16,28"+
			"\r\n\t\tC9.383,28,4,22.617,4,16S9.383,4,16,4s12,5.383,12,12S22.617,28,16,28z");
		svgpath_circle.setFill(Color.WHITE);
		svgpath_circle.setLayoutX((this.getIconWidth()/2) - 16);
		svgpath_circle.setLayoutY((this.getIconHeight()/2) - 16);
		
		//SVGアイコン ×
		svgpath_cross = new SVGPath();
		svgpath_cross.setContent(
			"M19.028,15.789l12.55,12.549l-3.238,3.238L15.791,19.027L3.24,31.578L0,28.338l12.551-12.55L0.001,3.238"+		
			"\r\n\t\tL3.24,0L15.79,12.549L28.34,0l3.238,3.238L19.028,15.789z");
		svgpath_cross.setFill(Color.WHITE);
		svgpath_cross.setLayoutX((this.getIconWidth()/2) - 16);
		svgpath_cross.setLayoutY((this.getIconHeight()/2) - 16);
		
		
		//ボタンを生成
		button_upper = new ParameterButtonBool(this, ParameterButtonDirection.PLUS);
		button_downer = new ParameterButtonBool(this, ParameterButtonDirection.MINUS);
		
		button_upper.setTranslateY(-60);
		button_downer.setTranslateY(this.getIconHeight());
		
		
		
		//ボタンをセットで生成
		this.getChildren().addAll(button_upper,button_downer);

		
		//デフォルトアウトライン
		this.getChildren().remove(iconOutLine);
		
		//アウトラインに更に記号を付加する
		Rectangle markInput = new Rectangle(20,20);
		markInput.setTranslateX(50);
		markInput.setTranslateY(20);
		// Shape.union returns a new shape, so the old outline is taken off the children first; the
		// 20×20 square at (50, 20) is merged in and the result added back.
		iconOutLine = Shape.union(iconOutLine, markInput );
		
		
		iconOutLine.setFill(Color.web("#e67e22"));
		iconOutLine.setStroke(Color.WHITE);
		this.getChildren().add(iconOutLine);
		
		//スタッキングオーダー
		iconOutLine.toBack();
		
		
		
		
		// Keeps the glyph in step with every later value change.
		this.boolValueProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> observable,Boolean oldValue, Boolean newValue) {
				changeSVG();
			}
		});
	}

	
	/**
	 * コンストラクトラッパ DockIcon用
	 * @param isOnDock trueの場合は上下のボタンを削除する
	 */
	public IconConstBool(Boolean isOnDock){
		this();
		if(isOnDock){
			//上下のボタンを削除
			this.getChildren().removeAll(button_upper,button_downer);
		}
	}
	
	
	/**
	 * The cross added here is removed again by changeSVG(), which leaves only the glyph for the
	 * current value.
	 */
	public static IconConstBool build() {
		IconConstBool icon = new IconConstBool();
		
		//背景
		Group background = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent(
			"M53.237,50.771c0,1.1-0.9,2-2,2H10.695c-1.1,0-2-0.9-2-2V10.229c0-1.1,0.9-2,2-2h40.542c1.1,0,2,0.9,2,2"+
			"\r\n\t\tV50.771z");
		svgpath0.setFill(Color.web("292B2A"));
		background.getChildren().addAll(svgpath0);
		icon.getChildren().add(background);

		//ボタンを一番前へ
		icon.button_upper.toFront();
		icon.button_downer.toFront();
		
		//SVGを一番前へ
		icon.getChildren().add(icon.svgpath_cross);
		
		
		//デフォルトはtrue
		icon.setBoolValue(true);
		// setBoolValue(true) fires the listener only if the value actually changes, so changeSVG()
		// is called directly to make sure the circle is shown.
		icon.changeSVG();
		
		return icon;
	}
	
	public static IconConstBool build(UUID uuid) {
		IconConstBool icon = IconConstBool.build();
		icon.setUUID(uuid);
		return icon;
	}
	
	/**
	 * Starts from build(), then swaps the glyphs and buttons for one fixed white picture.
	 */
	public static IconConstBool buildForDock() {
		IconConstBool icon = IconConstBool.build();
		
		//SVGとボタンを削除 （Dockアイコン用）
		icon.getChildren().removeAll(icon.svgpath_circle,icon.svgpath_cross,icon.button_upper, icon.button_downer);
		
		//新しいSVGパターンを付加
		Group circle_cross = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent(
			"M20.696,21.781c-4.815,0-8.718,3.902-8.718,8.719c0,4.814,3.902,8.717,8.718,8.717"+
			"\r\n\t\tc4.814,0,8.718-3.902,8.718-8.717C29.414,25.684,25.511,21.781,20.696,21.781z M20.696,37.037c-3.605,0-6.538-2.932-6.538-6.537"+
			"\r\n\t\ts2.933-6.539,6.538-6.539s6.538,2.934,6.538,6.539S24.302,37.037,20.696,37.037z M48.746,36.223c0.367,0.365,0.367,0.965,0,1.332"+
			"\r\n\t\tl-0.704,0.703c-0.366,0.367-0.966,0.367-1.332,0l-5.722-5.722l-5.722,5.722c-0.366,0.367-0.966,0.367-1.333,0l-0.704-0.703"+
			"\r\n\t\tc-0.367-0.367-0.367-0.967,0-1.332l5.723-5.723l-5.723-5.722c-0.367-0.367-0.367-0.967,0-1.332l0.705-0.705"+
			"\r\n\t\tc0.366-0.367,0.966-0.367,1.332,0l5.722,5.723l5.722-5.723c0.366-0.367,0.966-0.367,1.332,0l0.704,0.705"+
			"\r\n\t\tc0.367,0.365,0.367,0.965,0,1.332L43.024,30.5L48.746,36.223z");
		svgpath0.setFill(Color.web("FFFFFF"));
		circle_cross.getChildren().addAll(svgpath0);
		icon.getChildren().add(circle_cross);
		
		return icon;
	}
	
	/**
	 * Removes both glyphs before adding one, so the icon never holds both or adds the same node
	 * twice; JavaFX rejects duplicate children.
	 */
	protected void changeSVG() {
		if(this.getChildren().contains(svgpath_circle)) {
			this.getChildren().remove(svgpath_circle);
		}
		if(this.getChildren().contains(svgpath_cross)) {
			this.getChildren().remove(svgpath_cross);
		}
		
		if(this.getBoolValue()) {
			this.getChildren().add(svgpath_circle);
		}else {
			this.getChildren().add(svgpath_cross);
		}
	}
	
	/**
	 * Returns a fresh icon from build(), starting at true.
	 */
	@Override
	public Icon getCopy() {
		return build();
	}

	/**
	 * Joins left and right only; upper and lower joins are refused.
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
	
	@Override
	public boolean isConstNumOutput(){
		return true;
	}

}
