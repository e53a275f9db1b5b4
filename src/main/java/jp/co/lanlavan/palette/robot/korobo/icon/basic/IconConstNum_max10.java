/*
 * Builds a numeric constant icon whose value is changed by increase and decrease buttons and shown
 * through a text bound to the int value property. The constructor fixes the width, places the
 * buttons, and adds a round bump to the outline's right side. build() then puts a dark background
 * behind the number and raises the number box and the buttons above it. buildForDock starts from
 * build() but removes the number and buttons and draws a fixed picture instead. Code generation
 * opens a stack holding the value as a double literal.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.NumOutput;
import jp.co.lanlavan.palette.icon.ParameterButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDecrease;
import jp.co.lanlavan.palette.icon.ParameterButtonIncrease;

/**
 * Numeric constant limited to 0..10. The value is stored as an int and emitted as a double
 * literal, for example 5 becomes "5.0d". The buttons stop at the ends of the range.
 */
public class IconConstNum_max10 extends IconWithButton implements NumOutput{
	
	/**
	 * Kept as fields so build() can raise them and buildForDock can remove them.
	 */
	private ParameterButton button_upper, button_downer;
	
	/** 値の範囲 */
	private static final int MIN_VALUE = 0;
	/**
	 * These limits are handed to the buttons, which keep the value between 0 and 10.
	 */
	private static final int MAX_VALUE = 10;
	
	@Override
	public void appendSnipet( CodeGen codegen ) {
		// Opens a stack whose content is the literal, e.g. 7 gives "7.0d"; an icon such as the
		// wait icon then wraps it with its own head and end.
		codegen.startStack(this.getIntValue()+".0d");
	}
	
	
	/**
	 * Private so that only the static factories create instances.
	 */
	private IconConstNum_max10(){
		super();
		iconName = "数値定数";

		//基礎構造を取得、サイズも加工
		this.setMinWidth(70);
		// Min, pref and max are all 70, so layout cannot stretch or shrink the icon.
		this.setPrefWidth(70);
		this.setMaxWidth(70);
		
		//ボタンを生成
		button_upper = new ParameterButtonIncrease(this, MAX_VALUE);
		button_downer = new ParameterButtonDecrease(this, MIN_VALUE);
		
		// The increase button sits 60 above the icon and the decrease button starts right at its
		// bottom edge.
		button_upper.setTranslateY(-60);
		button_downer.setTranslateY(this.getIconHeight());
		
		//数値にはデフォルトで0をセット
		this.setIntValue(0);
		
		//テキストを値プロパティに接続
		text.textProperty().bind(intValueProperty().asString());
		
		
		//ボタンをセットで生成
		this.getChildren().addAll(button_upper,button_downer);

		//アイコンデフォルトアウトライン
		this.getChildren().remove(iconOutLine);
		
		//円で記号をアウトラインに付加
		Circle markInput = new Circle(10);
		markInput.setTranslateX(60);
		markInput.setTranslateY(30);
		
		// The circle spans x 50 to 70 and y 20 to 40, and the union adds it to the outline as a
		// rounded mark on the right.
		iconOutLine = Shape.union(iconOutLine, markInput );
		
		// The union is a new node, so its stroke must be set again.
		iconOutLine.setStroke(Color.WHITE);
		
		this.getChildren().add(iconOutLine);
		
		//後ろへ
		iconOutLine.toBack();
		
		this.setFill(Color.web("#218c74"));
	}

	
	@Override
	public String getValueString() {
		// Returns the same literal that appendSnipet emits.
		return this.getIntValue()+".0d";
	}
	/**
	 * Adds the background after the constructor, so it would cover the number and buttons unless
	 * they are raised again.
	 */
	public static IconConstNum_max10 build() {
		
		IconConstNum_max10 icon = new IconConstNum_max10();
		
		//背景
		Group background = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent(
			"M53.237,50.771c0,1.1-0.9,2-2,2H10.695c-1.1,0-2-0.9-2-2V10.229c0-1.1,0.9-2,2-2h40.542c1.1,0,2,0.9,2,2"+
			"\r\n\t\tV50.771z");
		svgpath0.setFill(Color.web("292B2A"));
		background.getChildren().addAll(svgpath0);
		icon.getChildren().add(background);

		//数字のVBoxとボタンを一番前へ
		icon.vbox.toFront();
		icon.button_upper.toFront();
		icon.button_downer.toFront();
		
		return icon;
	}
	
	/**
	 * Same as build() but sets the given UUID afterwards.
	 */
	public static Icon build(UUID uuid) {
		Icon icon = IconConstNum_max10.build();
		icon.setUUID(uuid);
		return icon;
	}
	
	/**
	 * Builds the static dock picture; the value stays 0 but is no longer shown.
	 */
	public static IconConstNum_max10 buildForDock() {
		IconConstNum_max10 icon = IconConstNum_max10.build();
		
		//数字とボタンを削除 （Dockアイコン用）
		icon.getChildren().removeAll( icon.vbox, icon.button_upper, icon.button_downer);
		
		//新しいSVGパターンを付加
		Group number = new Group();
		SVGPath svgpath0 = new SVGPath();
		svgpath0.setContent(
			"M21.012,27.653V15.642l-3.045,2.645v-2.939l3.045-2.646h2.734v14.953H21.012z M35.56,27.653v-2.457"+
			"\r\n\t\tl5.586-6.492c0.281-0.32,0.48-0.615,0.6-0.881c0.119-0.268,0.178-0.574,0.178-0.926c0-0.559-0.154-1.012-0.461-1.354"+
			"\r\n\t\tc-0.309-0.344-0.758-0.516-1.346-0.516c-0.223,0-0.443,0.031-0.66,0.096c-0.217,0.063-0.414,0.168-0.588,0.314"+
			"\r\n\t\tc-0.176,0.146-0.316,0.344-0.42,0.588c-0.105,0.244-0.158,0.549-0.158,0.914h-2.73c0-0.688,0.115-1.299,0.348-1.838"+
			"\r\n\t\tc0.23-0.539,0.553-0.996,0.965-1.373c0.414-0.379,0.896-0.664,1.449-0.859c0.553-0.197,1.152-0.295,1.795-0.295"+
			"\r\n\t\tc0.658,0,1.268,0.102,1.828,0.305s1.041,0.49,1.441,0.861c0.398,0.371,0.711,0.826,0.936,1.365s0.336,1.145,0.336,1.818"+
			"\r\n\t\tc0,0.363-0.035,0.689-0.105,0.977c-0.068,0.287-0.17,0.563-0.305,0.83c-0.133,0.266-0.301,0.527-0.504,0.787"+
			"\r\n\t\ts-0.43,0.535-0.682,0.83l-4.18,4.852h5.775v2.453H35.56z M25.825,45.925c-0.252,0.561-0.595,1.025-1.029,1.396"+
			"\r\n\t\tc-0.434,0.371-0.938,0.648-1.513,0.83s-1.184,0.273-1.828,0.273c-0.615,0-1.207-0.084-1.773-0.252"+
			"\r\n\t\tc-0.567-0.168-1.072-0.43-1.513-0.787c-0.44-0.355-0.794-0.811-1.061-1.363c-0.266-0.551-0.405-1.221-0.42-2.004h2.73"+
			"\r\n\t\tc0.014,0.336,0.077,0.627,0.188,0.871c0.112,0.246,0.259,0.449,0.441,0.609c0.182,0.16,0.395,0.279,0.641,0.357"+
			"\r\n\t\tc0.244,0.076,0.5,0.115,0.766,0.115c0.588,0,1.071-0.18,1.449-0.537c0.379-0.357,0.567-0.871,0.567-1.545"+
			"\r\n\t\tc0-0.629-0.182-1.131-0.546-1.502s-0.883-0.557-1.555-0.557h-0.398v-2.375h0.398c0.672,0,1.155-0.18,1.449-0.535"+
			"\r\n\t\tc0.294-0.357,0.441-0.803,0.441-1.334c0-0.631-0.182-1.107-0.546-1.43s-0.791-0.482-1.281-0.482c-0.519,0-0.948,0.158-1.292,0.473"+
			"\r\n\t\tc-0.343,0.314-0.528,0.76-0.556,1.334h-2.73c0.015-0.672,0.144-1.271,0.389-1.795c0.245-0.525,0.57-0.969,0.977-1.332"+
			"\r\n\t\tc0.405-0.363,0.886-0.645,1.438-0.84s1.145-0.293,1.774-0.293c0.658,0,1.267,0.105,1.827,0.314"+
			"\r\n\t\tc0.561,0.211,1.045,0.504,1.451,0.883c0.406,0.377,0.723,0.828,0.946,1.354c0.225,0.525,0.337,1.102,0.337,1.732"+
			"\r\n\t\tc0,0.811-0.165,1.459-0.494,1.941c-0.33,0.482-0.74,0.857-1.23,1.123c0.531,0.281,0.986,0.689,1.365,1.229"+
			"\r\n\t\tc0.377,0.539,0.566,1.264,0.566,2.174C26.203,44.714,26.077,45.364,25.825,45.925z M43.72,46.175V48.3h-2.625v-2.125h-6.111v-2.582"+
			"\r\n\t\tl5.125-10.246h2.982l-5.125,10.248l3.129,0.002v-2.793h2.625v2.793h1.365v2.578H43.72z");
		svgpath0.setFill(Color.web("FFFFFF"));
		number.getChildren().addAll(svgpath0);
		// Added last, so it draws above the background from build().
		icon.getChildren().add(number);
		return icon;
	}


	@Override
	public Icon getCopy() {
		// Uses build(), not buildForDock, so copying a dock icon yields the full version with
		// buttons and value 0.
		return build();
	}

	/**
	 * Joins left and right only, like the wait icon it feeds.
	 */
	@Override
	public boolean isLeftJoinnable(){
		return true;
	}

	@Override
	public boolean isRightJoinnable(){
		return true;
	}
	
	/**
	 * Marks this icon as a constant number output.
	 */
	@Override
	public boolean isConstNumOutput(){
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
