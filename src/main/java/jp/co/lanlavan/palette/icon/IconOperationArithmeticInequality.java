/*
 * Builds a comparison block icon that shows one of ==, < or >, takes a numeric icon in a slot on
 * its right, and yields a boolean. The private constructor shapes the outline and registers a
 * listener on the string value. After that, each change of operator made by the up/down button
 * handlers through the toggle methods swaps the white glyph via changeSVG. Instances come from
 * build, which adds the initial == glyph that the listener never placed; buildForDock shows a
 * combined glyph instead. Code generation reads the current operator and the inner icon's value
 * string.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

public class IconOperationArithmeticInequality extends IconOperation implements NumInput, BoolOutput {
	// 等号・不等号の描画用パス
	private SVGPath mark_equal;
	private SVGPath mark_biggerThan;
	private SVGPath mark_smallerThan;
	private SVGPath mark_equal_biggerThan_smaller_than;

	@Override
	public void appendSnipet(CodeGen codegen) {
		// The opening parenthesis goes at the head and the operator with the inner icon's value
		// goes at the end, so with < and an inner value of 5 the end text is " < 5)".
		codegen.appendStackHead("(");
		codegen.appendStackEnd(new StringBuilder(" ")
				.append(getStringValue())
				.append(" ")
				.append(getInner().getValueString())
				.append(")")
				.toString());
	}

	@Override
	public String getValueString() {
		return getStringValue();
	}

	// コンストラクタ
	// default は　==
	private IconOperationArithmeticInequality() {
		this.iconName = "算術比較";

		this.getChildren().remove(this.iconOutLine); // 既定の外形線を一旦削除

		// 基本longアイコン。input数値アイコン呑み込み口と，Output邪魔にならないようにすべくサイズを調整する。
		this.setMinWidth(160);
		this.setMinHeight(60);
		this.setPrefWidth(160);
		this.setPrefHeight(60);
		this.setMaxWidth(160);
		this.setMaxHeight(60);

		// Set before the listener is registered below, so no glyph is added here; build adds
		// mark_equal to match this default.
		this.setStringValue("==");

		// 大きさと文字
		this.widthProperty.set(150);
		this.heightProperty.set(60);
		text.setFont(Font.font("Verdana", 25));
		text.setTranslateX(6);
		text.setTranslateY(6);

		// input口用の穴の準備
		Shape markInput = new Circle(10);
		markInput.setTranslateX(0);
		markInput.setTranslateY(30);

		// output口用の穴の準備
		Shape markOutput = new Rectangle(20,20);
		markOutput.setTranslateX(140);
		markOutput.setTranslateY(20);

		//　基本ラインの用意
		Rectangle rectOutline = new Rectangle(150,60);
		rectOutline.setArcWidth(6.0);
		rectOutline.setArcHeight(6.0);
		// The outline is a 150x60 rounded box with a bite at the left edge for the input, a 20x20
		// output tab at x 140, and an 80x80 body at x 60 reaching 10 units above and below the
		// box.
		this.iconOutLine = Shape.subtract(rectOutline, markInput);
		this.iconOutLine = Shape.union(this.iconOutLine, markOutput);

		// アイコンを嵌め込むための隙間の準備
		Rectangle rectBody = new Rectangle(80,80);
		rectBody.setArcWidth(6.0);
		rectBody.setArcHeight(6.0);
		rectBody.setTranslateX(60);
		rectBody.setTranslateY(-10);
		this.iconOutLine = Shape.union(this.iconOutLine, rectBody);

		// 内側アイコン口用の穴の準備
		Rectangle rectInner = new Rectangle(  // 濁った領域を消すための，内側アイコンサイズの穴
				60,60
				);
		rectInner.setArcWidth(6.0);
		rectInner.setArcHeight(6.0);
		rectInner.setTranslateX(70);
		rectInner.setTranslateY(0);
		Shape markOutputForInnerIcon = new Circle(10);
		markOutputForInnerIcon.setTranslateX(130);
		markOutputForInnerIcon.setTranslateY(30);

		Shape innerIconOutline = Shape.union(rectInner, markOutputForInnerIcon);

		// Cutting out the 60x60 slot at x 70 and its circle at x 130 leaves a frame in which an
		// inner numeric icon sits.
		this.iconOutLine = Shape.subtract(this.iconOutLine, innerIconOutline); // オーバーラップして良い領域以外を消す

		// 線の色の調整
		this.iconOutLine.setStroke(Color.WHITE);

		// フィルの色の調整
		this.iconOutLine.setFill(Color.web("218c74"));

		this.getChildren().add(iconOutLine);
		// Sending the filled outline to the back keeps the text and glyphs drawn over it.
		this.iconOutLine.toBack();

		// ==, <, > の文字が重ねられるようにするSVGPathの読み込み準備
		createSVGPath();

		// リスナの設定
		stringValueProperty().addListener(
				new ChangeListener<String>() {
					@Override
					public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
						changeSVG();
					}
				});
	}

	public static IconOperationArithmeticInequality build() {
		IconOperationArithmeticInequality icon = new IconOperationArithmeticInequality();
		icon.getChildren().add(icon.mark_equal);
		return icon;
	}

	public static Icon build(UUID uuid) {
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	public static Icon buildForDock() {
		IconOperationArithmeticInequality icon = build();
		icon.getChildren().remove(icon.mark_equal);
		icon.getChildren().add(icon.mark_equal_biggerThan_smaller_than);
		icon.deactivateDownerUpperButton();
		// Picking on bounds lets clicks land anywhere in the icon's box, including the cut-out
		// slot.
		icon.setPickOnBounds(true);
		return icon;
	}

	@Override
	public boolean hasInnerIcon_num() {
		return true;
	}

	@Override
	public Icon getCopy() {
		return IconOperationArithmeticInequality.build();
	}

	/**
	 * Cycles == to < to > and back to ==; any other value is left unchanged, and the minus
	 * direction runs the same cycle backwards.
	 */
	@Override
	void toggleValue_PlusDirection() {
		if (getStringValue().equals("==")) {
			this.setStringValue("<");
		} else if (getStringValue().equals("<")) {
			this.setStringValue(">");
		} else if (getStringValue().equals(">")) {
			this.setStringValue("==");
		}
	}

	@Override
	void toggleValue_MinusDirection() {
		if (getStringValue().equals("==")) {
			this.setStringValue(">");
		} else if (getStringValue().equals(">")) {
			this.setStringValue("<");
		} else if (getStringValue().equals("<")) {
			this.setStringValue("==");
		}
	}


	@Override
	public void upperButtonClickedEventHandler() {
		toggleValue_PlusDirection();
	}

	@Override
	public void downerButtonClickedEventHandler() {
		toggleValue_MinusDirection();
	}

	private void changeSVG() {
		// All four glyphs are removed first, so only the newly chosen one remains whichever was
		// shown before.
		this.getChildren().removeAll(new Node[]{mark_equal, mark_biggerThan, mark_smallerThan, mark_equal_biggerThan_smaller_than});
		this.getChildren().add(
				getCorespondingSVGPath( getStringValue() )
				);
	}

	/**
	 * Maps ==, > and < to their glyph by reading the current string value; any other value yields
	 * null.
	 */
	private SVGPath getCorespondingSVGPath(String strValue) {
		if (getStringValue().equals( "==" )) {
			return mark_equal;
		} else if (getStringValue().equals( ">" )) {
			return mark_biggerThan;
		} else if (getStringValue().equals( "<" )) {
			return mark_smallerThan;
		} else {
			return null;
		}
	}

	private void createSVGPath() {
		mark_equal                         = new SVGPath();
		mark_biggerThan                    = new SVGPath();
		mark_smallerThan                   = new SVGPath();
		mark_equal_biggerThan_smaller_than = new SVGPath();

		// ==
		mark_equal.setContent("M33.208,28.416H19.772v-2.52h13.436V28.416z M33.208,33.005H19.772v2.519h13.436V33.005z M49.526,25.896\r\n" +
				"\t\tH36.091v2.52h13.436V25.896z M49.526,33.005H36.091v2.519h13.436V33.005z");
		// >
		mark_biggerThan.setContent("M29.184,22.004l16.932,7.151v2.589l-16.932,7.179v-3.36l12.277-5.111l-12.277-5.1V22.004z");
		// <
		mark_smallerThan.setContent("M43.115,25.018l-12.277,5.1l12.277,5.111v3.36L26.184,31.41v-2.589l16.932-7.151V25.018z");

		// >,<,==
		mark_equal_biggerThan_smaller_than.setContent(
				"M56.159,30.809l-16.932-7.151v-2.589l16.932-7.179v3.36l-12.277,5.112l12.277,5.1V30.809z M17.697,17.236\r\n" +
						"\t\tl12.277,5.1l-12.277,5.111v3.36l16.932-7.179V21.04l-16.932-7.151V17.236z M35.487,39.09H22.052v2.52h13.436V39.09z M35.487,46.198\r\n" +
						"\t\tH22.052v2.519h13.436V46.198z M51.806,39.09H38.37v2.52h13.436V39.09z M51.806,46.198H38.37v2.519h13.436V46.198z");

		mark_equal.setFill(Color.WHITE);
		mark_biggerThan.setFill(Color.WHITE);
		mark_smallerThan.setFill(Color.WHITE);
		mark_equal_biggerThan_smaller_than.setFill(Color.WHITE);
	}

}
