/*
 * Provides a palette icon that, once placed on the workspace, asks the user for text and replaces
 * itself with one dot-matrix write icon per character. It generates no code of its own. All of its
 * effect happens in afterPlacedHook. That method reads the dialog and converts ASCII letters and
 * digits to their full-width forms. It then builds an icon for each character, registers it with
 * the workspace and the undo list, and joins it into the chain next to this icon. Finally it fades
 * this icon out. The build methods only draw the icon's face, and the constructor is private.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.io.File;
import java.net.MalformedURLException;
import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.TextInputDialog;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.undo.Undo_Add;
import jp.co.lanlavan.palette.util.PathFinder;

public class IconStringInserter extends Icon {


	/**
	 * Emits nothing, so an inserter left in a chain adds no lines to the generated code.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
	}

	@Override
	public String getValueString() {
		return "noValue";
	}

	private IconStringInserter() {
		super();
		iconName = "マトリックス\n文字列";

		text.setFont(Font.font("Verdana", 10));
	}

	public static IconStringInserter build() {
		IconStringInserter icon = new IconStringInserter();

		icon.setFill(Color.web("3B3B98"));


		// The group holds a single white symbol path drawn over the icon's fill.
		Group direction = new Group();

		SVGPath symbol = new SVGPath();
		symbol.setContent("M46.88,30.29a2.2,2.2,0,0,1,.76.17v.1c0,.3-.15.45-.47.45a.89.89,0,0,1-.58-.18.38.38,0,0,1-.15-.28C46.44,30.38,46.58,30.29,46.88,30.29ZM55,27.7c0,9.29-11,16.82-24.66,16.82a35.05,35.05,0,0,1-5.48-.43C16.94,48.6,6.27,51.94,6.27,51.94a34.64,34.64,0,0,0,9.8-10.51c-6.3-3-10.42-8.06-10.42-13.73,0-9.29,11-16.82,24.65-16.82S55,18.41,55,27.7ZM10.11,26.31a.43.43,0,0,0,.16.37.45.45,0,0,0,.28.09h.13a10.36,10.36,0,0,1,1.14-.1,4.52,4.52,0,0,1,1.25.16c.08,0,.11,0,.11.07s0,.06-.12.1c-.36.19-.55.38-.55.56a.32.32,0,0,0,.06.17.29.29,0,0,0,.25.12.65.65,0,0,0,.31-.1c.4-.22.7-.37.88-.45s.43-.31.43-.54-.21-.54-.63-.7a5.77,5.77,0,0,0-2-.34,6.88,6.88,0,0,0-1.23.09A.47.47,0,0,0,10.11,26.31ZM14.76,31c0-.35-.16-.53-.48-.53l-.16,0a7.69,7.69,0,0,1-1.33.11,3.87,3.87,0,0,1-1.37-.21,1.3,1.3,0,0,1-.69-.62.44.44,0,0,0-.4-.27.48.48,0,0,0-.24.06.38.38,0,0,0-.2.36.53.53,0,0,0,0,.23,1.88,1.88,0,0,0,.87,1.07,4,4,0,0,0,2,.43,6.41,6.41,0,0,0,1.54-.14A.49.49,0,0,0,14.76,31Zm9.69-1.33a.34.34,0,0,0-.17-.32.41.41,0,0,0-.24-.08.39.39,0,0,0-.35.26,3.31,3.31,0,0,1-.79,1,1.36,1.36,0,0,1-.84.37.54.54,0,0,1-.53-.3,2.53,2.53,0,0,1-.15-1c0-.17,0-.31,0-.43a1.850,1.85,0,0,0,0-.26.59.59,0,0,0-.2-.45.56.56,0,0,0-.37-.13.93.93,0,0,0-.44.14,5.09,5.09,0,0,0-1,.83l0,0c.67-1.28,1.25-2.34,1.73-3.16a1.09,1.09,0,0,0,.21-.48.43.43,0,0,0-.21-.37.54.54,0,0,0-.35-.13.54.54,0,0,0-.49.34q-1.61,3-2.61,5.18a2.06,2.06,0,0,0-.22.66.49.49,0,0,0,.25.44.48.48,0,0,0,.27.09.53.53,0,0,0,.47-.28.62.62,0,0,1,.08-.12l.1-.15a7.2,7.2,0,0,1,1.76-1.93l0,0c0,.13,0,.25,0,.35a4.07,4.07,0,0,0,.14,1.24,1.36,1.36,0,0,0,1.43.94,2.19,2.19,0,0,0,1.31-.43,3.11,3.11,0,0,0,.86-1A2.06,2.06,0,0,0,24.45,29.62ZM29,27a.55.55,0,0,0,0,.17.4.4,0,0,0,.41.3.74.74,0,0,0,.22-.05,7,7,0,0,1,1.91-.32h.33a.53.53,0,0,0,.39-.15.48.48,0,0,0,.12-.33.47.47,0,0,0-.39-.5,1.52,1.52,0,0,0-.42,0,5.66,5.66,0,0,0-1.29.18,7.53,7.53,0,0,0-1,.29A.46.46,0,0,0,29,27Zm-.79,2.75a.28.28,0,0,0-.17-.27.28.28,0,0,0-.15,0,.34.34,0,0,0-.28.2c-.08.15-.17.35-.28.59a10.45,10.45,0,0,1-.05-1.12c0-.33,0-.69.05-1.07.07-.74.14-1.33.23-1.77a1.89,1.89,0,0,0,0-.32.39.39,0,0,0-.16-.34.61.61,0,0,0-.36-.11.47.47,0,0,0-.47.29,3.39,3.39,0,0,0-.1.51,23,23,0,0,0-.22,2.84,5.52,5.52,0,0,0,.3,2.13c.12.28.29.42.52.42s.44-.19.57-.56A8.89,8.89,0,0,1,28.16,30,.69.69,0,0,0,28.24,29.79Zm4.43,1a.52.52,0,0,0-.12-.36.53.53,0,0,0-.41-.17h-.52a4.33,4.33,0,0,1-1.36-.17,1.17,1.17,0,0,1-.53-.39.42.42,0,0,0-.34-.18.4.4,0,0,0-.27.09A.41.41,0,0,0,29,30a.85.85,0,0,0,.25.52,2,2,0,0,0,1,.62,6.6,6.6,0,0,0,1.82.23C32.45,31.33,32.67,31.15,32.67,30.78ZM41,30c0-1-.62-1.51-1.84-1.51a4,4,0,0,0-1.9.52c.07-.32.18-.83.35-1.52l0-.16a18.75,18.75,0,0,0,1.93-.3.45.45,0,0,0,.39-.46c0-.33-.15-.5-.46-.5a1.41,1.41,0,0,0-.25,0c-.33.07-.78.15-1.36.23a1.31,1.31,0,0,1,.06-.23,6.87,6.87,0,0,0,.17-.73.37.37,0,0,0-.2-.34.66.66,0,0,0-.37-.1.44.44,0,0,0-.46.36c-.07.27-.16.66-.27,1.16-.52,0-.93.07-1.23.07a.78.78,0,0,0-.36.06.46.46,0,0,0-.2.43c0,.32.17.48.5.48s.61,0,1.06-.06l0,.18c-.27,1.26-.41,1.94-.41,2a.55.55,0,0,0,.55.57.69.69,0,0,0,.43-.17,3.21,3.21,0,0,1,1.94-.75c.55,0,.82.24.82.71a1,1,0,0,1-.49.84,3.2,3.2,0,0,1-1.18.47,1.84,1.84,0,0,0-.37.09.34.34,0,0,0-.22.32.39.39,0,0,0,0,.18.38.38,0,0,0,.4.24l.44-.06a4.53,4.53,0,0,0,1.36-.43A1.83,1.83,0,0,0,41,30Zm4.2-.05a.25.25,0,0,0-.14-.23.23.23,0,0,0-.14,0,.25.25,0,0,0-.23.15c-.07.12-.17.33-.3.61,0-.3,0-.68,0-1.14,0-.28,0-.59,0-.91.08-.86.16-1.58.26-2.17,0-.16,0-.26,0-.31a.41.41,0,0,0-.2-.38.55.55,0,0,0-.32-.09.46.46,0,0,0-.48.35,4.43,4.43,0,0,0-.1.66,27.6,27.6,0,0,0-.2,2.94c0,1.72.26,2.58.79,2.58.23,0,.41-.18.52-.54a10.69,10.69,0,0,1,.43-1.21A1,1,0,0,0,45.21,29.91Zm4.91,1.19a.57.57,0,0,0-.26-.47A7.64,7.64,0,0,0,48.63,30c0-.6,0-1.4,0-2.41l.32,0,.54-.05c.32,0,.47-.17.47-.44a.55.55,0,0,0,0-.26.38.38,0,0,0-.39-.25l-.83.07H48.6v-1a.42.42,0,0,0-.05-.2.47.47,0,0,0-.46-.23.52.52,0,0,0-.37.13.38.38,0,0,0-.13.3v1.1c-.93.09-1.44.15-1.53.17a.41.41,0,0,0-.35.45c0,.32.14.48.44.48h.12l1.32-.14c0,.22,0,.63,0,1.21v.77a3.52,3.52,0,0,0-.72-.09,1.62,1.62,0,0,0-.9.23.85.85,0,0,0-.43.76,1.11,1.11,0,0,0,.48.89,1.86,1.86,0,0,0,1.2.39A1.23,1.23,0,0,0,48.6,31a7.73,7.73,0,0,1,.67.48.64.64,0,0,0,.38.15.44.44,0,0,0,.37-.19A.48.48,0,0,0,50.12,31.1Z");
		symbol.setFill(Color.web("FFFFFF"));

		direction.getChildren().addAll(symbol);
		icon.getChildren().add(direction);

		return icon;
	}

	public static IconStringInserter build(UUID uuid) {
		IconStringInserter icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * A copy is a fresh default inserter; nothing from this instance is carried over.
	 */
	@Override
	public Icon getCopy() {
		return build();
	}

	/**
	 * Joins only on the left and right sides.
	 */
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
	 * Blocks on a modal dialog, then turns the entered text into at most 20 character icons placed
	 * next to this icon in its chain.
	 */
	@Override
	public void afterPlacedHook() {
		TextInputDialog dialog = new TextInputDialog("");
		dialog.setTitle("PaletteIDE v1.7.0");
		dialog.setHeaderText("マトリックスLEDに表示させたい文字列を入力してください。\n" + "20文字まで");

		// A JavaFX dialog's window is a Stage, so the cast lets the application icon be set on it.
		Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
		String iconPath = PathFinder.getIDERootPath() + File.separator + "resource" + File.separator + "appicon.png";
		// If the path cannot be turned into a URL, the stack trace is printed and the dialog still
		// opens without the icon.
		try {
			stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// showAndWait gives an empty Optional when the dialog is cancelled, which becomes null
		// here; an empty entry gives an empty string instead, so the loop runs zero times.
		String result = dialog.showAndWait().orElse(null);

		// Called before the loop adds its own Undo_Add entries, so it cannot drop any of those.
		WorkSpace.getInstance().removeLatestUndo();		//undoの追加を取り消す


		//textをnullで割り込み回避
		if( result != null ){

			// Counts the characters read; the pre-increment check breaks on the 21st, so 25 typed
			// characters yield 20 icons.
			int numOfIcon = 0;
			for( final char c : result.toCharArray() ) {
				if( ++numOfIcon > 20 ){		//安全装置
					break;
				}

				char tmpc = c;
				// 65248 is the distance between ASCII and the Unicode full-width forms: 'A' (65)
				// becomes 65345, full-width A, and '7' (55) becomes 65303. Other characters, such
				// as kana or spaces, pass through unchanged.
				if( (c >= 48 && c <= 57 ) || ( c >= 65 && c <= 90) || ( c >= 97 && c <= 122) ) {		//アルファニューメリックのとき、全角文字に変換
					tmpc = (char)(c + 65248);
				}

				// Each character icon starts at this icon's position and fully transparent.
				Icon tmpIcon = IconMatrixWriteDot.build(tmpc);
				tmpIcon.setTranslateX(this.getTranslateX());
				tmpIcon.setTranslateY(this.getTranslateY());
				tmpIcon.setOpacity(0);
				WorkSpace.getInstance().getChildren().add(tmpIcon);
				// Every character icon gets its own undo entry.
				WorkSpace.getInstance().addUndo(new Undo_Add(tmpIcon));

				// Both joins use this icon as the anchor on every pass, so each new character icon
				// is put between whatever this.getPrevious() returns at that moment and this icon.
				IconUtil.join(this.getPrevious(), tmpIcon);
				IconUtil.join(tmpIcon, this);
			}
		}
		// Runs whether or not the dialog was cancelled, so the inserter always fades out, and on
		// cancel nothing takes its place.
		IconUtil.fadeOutIcon(this);
	}



}
