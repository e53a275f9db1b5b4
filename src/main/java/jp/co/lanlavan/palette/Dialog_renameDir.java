/*
 * Renames a folder in place. A text dialog is prefilled with the current name, and the chosen name
 * is resolved in the same parent folder. It gets a numbered suffix if that name is taken, and
 * Files.move performs the rename. show returns the new path, or null when nothing was renamed.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.control.TextInputDialog;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_renameDir {

	private TextInputDialog dialog;
	private Path currentPath;

	public Dialog_renameDir(Path currentPath) {
		this.currentPath = currentPath;
		// The input starts with the current folder name.
		this.dialog = new TextInputDialog(currentPath.getFileName().toString());
		this.dialog.setTitle("PaletteIDE v1.7.0");
		this.dialog.setHeaderText("フォルダーの名前を入力してください。");

		Stage stage = (Stage) this.dialog.getDialogPane().getScene().getWindow();
		String iconPath = PathFinder.getIDERootPath() + File.separator + "resource"
				+ File.separator + "appicon.png";
		try {
			stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	// ファイル名が変わらなかった場合や無効な場合はnullを返す
	public Path show() {
		String newName = this.dialog.showAndWait().orElse("");
		newName = newName.trim();
		// Cancel, a blank entry or the unchanged name, compared after trimming, returns null
		// without touching the disk.
		if (newName.isEmpty() || newName.equals(currentPath.getFileName().toString())) {
			return null;
		}

		Path newPath = currentPath.getParent().resolve(newName);
		int i = 1;
		// For example, renaming to "B" when "B" exists tries "B(1)", then "B(2)", and so on.
		while (newPath.toFile().exists()) {
			newPath = currentPath.getParent().resolve(newName + "(" + i + ")");
			i++;
		}
		try {
			// リネームしてpathを返す。
			Files.move(currentPath, newPath);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// Callers should use this path from now on, since currentPath no longer exists after the
		// move.
		return newPath;
	}

}
