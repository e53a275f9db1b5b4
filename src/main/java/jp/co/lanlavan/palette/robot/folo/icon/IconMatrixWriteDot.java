/*
 * Palette icon holding an 8x8 dot pattern as an 8-byte array, one byte per column, with bit n
 * lighting row n. build() draws the outline and 64 cell rectangles, and attaches a listener that
 * repaints every cell when the array property is given a new array. Clicking a cell off the dock
 * flips a single bit through updateArray, which repaints only that cell. build(char) loads a
 * pattern from a properties table read once at class load. At code generation each dot icon counts
 * itself plus the dot icons chained after it, and writes their bytes into a data array between
 * matrix_stop() and matrix_start().
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.undo.Undo_changeValue;
import jp.co.lanlavan.palette.util.PathFinder;

public class IconMatrixWriteDot extends Icon {

	/**
	 * Shared by all instances; build(char) looks up one-character keys, falling back to
	 * "WHITE_SPACE" or "□", and each value is a comma-separated list of integers.
	 */
	private static final Properties properties = new Properties();
	static{

		try {
			// Read once at class initialisation, as UTF-8, from resource/misaki.properties under
			// the IDE root path; on IOException the trace is printed and the table stays empty.
			properties.load(Files.newBufferedReader(Paths.get(PathFinder.getIDERootPath()+File.separator+"resource"+File.separator+"misaki.properties"), StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine("// output of IconMatrixWriteDot\n");
		codegen.appendLine("matrix_stop();\n");
		// Walks getNext() from this icon until a non-dot icon or null, since instanceof is false
		// for null; a chain of three dot icons gives numOfIcon = 3.
		int numOfIcon = 0;
		Icon tmpIcon = this;
		while (tmpIcon instanceof IconMatrixWriteDot) {
			numOfIcon ++;
			tmpIcon = tmpIcon.getNext();
		}

		// at most 20 consecutive dot icons of 8 bytes each are written out
		int data_len = (numOfIcon > 20 ? 20 : numOfIcon) * 8;
		// For example, 3 icons give data_len = 24, and 25 icons give 160.
		codegen.appendLine("data_len = "+ data_len + ";\n");
		tmpIcon = this;
		// Every icon in the run is visited, but only the first 20 emit bytes, matching the
		// data_len cap; each array must hold at least 8 bytes.
		for(int i = 0; i< numOfIcon ; i++) {

			byte[] tmp = tmpIcon.byteArrayProperty().get();
			for(int j = 0; j< 8; j++) {
				// Byte j of icon i goes to data[i*8+j], so the second icon's byte 4 becomes
				// data[12]; bytes print signed, so 0x80 appears as -128.
				if(i<20) codegen.appendLine("data["+(i * 8 + j)+"] = "+ tmp[j] + ";\n");
			}		
			tmpIcon = tmpIcon.getNext();
		}
		codegen.appendLine("matrix_start();\n");
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	/**
	 * 64 cells indexed col*8+row, matching byte col and bit row of the pattern array.
	 */
	private List<Rectangle> ledMatrix;

	private IconMatrixWriteDot() {
		iconName = "マトリックス\nドット";
		text.setFont(Font.font("Verdana", 10));
	}


	/**
	 * Replaces the base outline with the union of a 60x60 rounded square and two radius-25 circles
	 * centred at x 30, y 10 and y 50, so the shape reaches past the top and bottom edges.
	 */
	public static IconMatrixWriteDot build() {

		IconMatrixWriteDot icon = new IconMatrixWriteDot();

		icon.setMinHeight(60);
		icon.setPrefHeight(60);
		icon.setMaxHeight(60);

		icon.setPickOnBounds(true);
		icon.setFill(Color.web("3B3B98"));

		icon.getChildren().remove(icon.iconOutLine);
		Rectangle outLine = new Rectangle(60,60);;
		outLine.setArcHeight(6);
		outLine.setArcWidth(6);

		Circle circle1 = new Circle(25);
		circle1.setTranslateX(30);
		circle1.setTranslateY(10);
		Circle circle2 = new Circle(25);
		circle2.setTranslateX(30);
		circle2.setTranslateY(50);
		icon.iconOutLine = Shape.union(outLine, circle1);
		icon.iconOutLine = Shape.union(icon.iconOutLine, circle2);

		icon.iconOutLine.setFill(Color.web("3B3B98"));
		icon.iconOutLine.setStroke(JOINT_COLOR);
		icon.getChildren().add(icon.iconOutLine);


		Rectangle back = new Rectangle(57,57);
		back.setArcHeight(1);
		back.setArcWidth(1);
		back.setTranslateX(1.5);
		back.setTranslateY(1.5);
		back.setFill(Color.BLACK);
		icon.getChildren().add(back);



		GridPane grid = new GridPane();
		icon.ledMatrix = new ArrayList<Rectangle>();

		// col = i / 8 and row = i % 8, so i = 10 gives column 1, row 2; GridPane.add takes column
		// first, so each byte fills one vertical column.
		for (var i=0; i<8*8; i++) {

				var tmpRect = new Rectangle(5.15, 5.15);
				tmpRect.setArcHeight(1);
				tmpRect.setArcWidth(1);
				var col = i / 8;
				var row = i % 8;
				tmpRect.setOnMousePressed((event) -> {
					// Off the dock the press is consumed, so parent nodes never receive it, and
					// then the bit is toggled.
					if(!icon.isOnDock) {
						event.consume();
						icon.updateArray(col, row);
					}
				});

				tmpRect.setOnMouseDragged((event) -> {
					if(!icon.isOnDock) {
							event.consume();
					}
				});

				icon.ledMatrix.add(tmpRect);
				icon.ledMatrix.get(i).setFill(Color.GRAY);
				grid.add(icon.ledMatrix.get(i), col, row);

		}

		grid.setHgap(1.4);
		grid.setVgap(1.4);
		grid.setTranslateX(3);
		grid.setTranslateY(3);

		// Starts all-zero and is set before the listener exists, so the grid stays in its initial
		// grey.
		byte[] byteArray = new byte[8];
		icon.setbyteArray(byteArray);

		icon.getChildren().add(grid);

		// Fires only when the property gets a different array reference; updateArray edits the
		// array in place and so repaints its cell itself.
		icon.byteArrayProperty().addListener(new ChangeListener<byte[]>() {

			@Override
			public void changed(ObservableValue<? extends byte[]> observable, byte[] oldValue, byte[] newValue) {

				for(var col = 0 ; col< 8; col++) {
					for(var row = 0 ; row< 8; row++) {
						// Tests bit row of byte col; a negative byte such as -128 with row 7 gives
						// 128, so the cell is lit.
						if((newValue[col] & (0x01 << row)) >= 0x01) {
							icon.ledMatrix.get(col*8+row).setFill(Color.CRIMSON);
						}else {
							icon.ledMatrix.get(col*8+row).setFill(Color.GRAY);
						}
					}
				}
			}
		});

		return icon;
	}

	/**
	 * A space (code 32) missing from the table uses "WHITE_SPACE"; any other missing character
	 * uses "□". Each value is parsed as int and narrowed to byte, so 255 becomes -1 with all eight
	 * bits set.
	 */
	public static IconMatrixWriteDot build(char c) {

		IconMatrixWriteDot icon = build();
		String[] strArray;
		if(properties.get(Character.toString(c)) != null) {
			strArray = properties.get(Character.toString(c)).toString().split(",");
		}else {
			if(c == 32) {
				strArray = properties.get("WHITE_SPACE").toString().split(",");
			}else {
				strArray = properties.get("□").toString().split(",");
			}
		}
		byte[] tmpByteArray = new byte[strArray.length];
		for(var i=0;i<strArray.length;i++) tmpByteArray[i] = (byte) Integer.parseInt(strArray[i]);

		// Setting a new array fires the listener, which paints the pattern.
		icon.byteArrayProperty().set(tmpByteArray);

		return icon;
	}

	public static IconMatrixWriteDot build(UUID uuid) {
		IconMatrixWriteDot icon = build();
		icon.setUUID(uuid);
		return icon;
	}


	/**
	 * Swaps the joined outline for a plain rounded square; toBack keeps it behind the black
	 * backing and the grid.
	 */
	public static IconMatrixWriteDot build4Dock() {
		IconMatrixWriteDot icon = build();
		icon.getChildren().remove(icon.iconOutLine);

		Rectangle rect = new Rectangle(60,60);;
		rect.setArcHeight(6);
		rect.setArcWidth(6);
		icon.iconOutLine = rect;

		icon.iconOutLine.setFill(Color.web("3B3B98"));
		icon.iconOutLine.setStroke(JOINT_COLOR);
		icon.getChildren().add(icon.iconOutLine);
		icon.iconOutLine.toBack();
		return icon;
	}

	@Override
	public Icon getCopy() {
		// The copy gets its own array holding the same dot pattern as this icon.
		IconMatrixWriteDot icon = build();
		icon.byteArrayProperty().set(byteArrayProperty().get().clone());
		return icon;
	}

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

	/**
	 * Flips bit row of byte col: with byte 5 (binary 101), row 1 gives 7 and a CRIMSON cell, while
	 * row 0 gives 4 and a GRAY cell. The console prints show the column bits before and after.
	 */
	private void updateArray(int col, int row) {
		System.out.println("col:" + col + " row:" + row + " was clicked.");
		var tmp =byteArrayProperty().get()[col];
		System.out.print("col org value: "+byteArrayProperty().get()[col]+"\n");
		for(var i=0; i< 8; i++) {
			if((tmp & (0x01 << i)) == 0x00 ) {
				System.out.print("□ ");
			}else {
				System.out.print("■ ");
			}
		}
		System.out.println("\n↓\n");

		if((tmp & (0x01 << row)) >= 0x01) {
			tmp &= ~(0x01 << row);
			ledMatrix.get(col*8+row).setFill(Color.GRAY);
		}else {
			tmp |= (0x01 << row);
			ledMatrix.get(col*8+row).setFill(Color.CRIMSON);
		}

		// The undo entry is built before the new byte is written back, while the array still holds
		// the old value.
		WorkSpace.getInstance().addUndo(new Undo_changeValue(this));

		var tmpArray = byteArrayProperty().get();
		// Writes into the same array object, so the property keeps its reference and no change
		// event fires.
		tmpArray[col] = tmp;

		System.out.print("col new value: "+byteArrayProperty().get()[col]+"\n");
		for(var i=0; i< 8; i++) {
			if((tmp & (0x01 << i)) == 0x00 ) {
				System.out.print("□ ");
			}else {
				System.out.print("■ ");
			}
		}
		System.out.println("\n");

	}
	@Override
	public double getIconWidth() {
		// Reduces the width by 30 when the next icon is another dot icon, so a run of dot icons is
		// laid out narrower.
		if(getNext() != null &&  getNext() instanceof IconMatrixWriteDot) {
			return super.getIconWidth()-30;
		}
		return super.getIconWidth();
	}




}
