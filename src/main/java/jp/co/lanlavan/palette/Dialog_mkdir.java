/*
 * Asks for a folder name and creates that folder directly under the save-data directory, adding a
 * numbered suffix if the name is taken. It then adds a folder banner to the WorkSpace banner list,
 * re-sorts the list and lays the banners out again with animation.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import javafx.scene.control.TextInputDialog;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.savedata.Banner;
import jp.co.lanlavan.palette.savedata.BannerComparator;
import jp.co.lanlavan.palette.savedata.FolderBanner;
import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_mkdir {

	private TextInputDialog dialog;

	public Dialog_mkdir() {
		this.dialog = new TextInputDialog("新しいフォルダー");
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

	public void show() {
		// Cancelling yields an empty string, and a name of only whitespace becomes empty after
		// trim, so both return without creating anything.
		String folderName = this.dialog.showAndWait().orElse("");
		folderName = folderName.trim();
		if (folderName.isEmpty()) {
			return;
		}

		Path newPath = WorkSpace.getInstance().getSaveDataDir().resolve(folderName);
		// Collisions are solved by suffix: if "A" exists it tries "A(1)", then "A(2)", and so on
		// until one is free.
		int i = 1;
		while (Files.exists(newPath)) {
			newPath = WorkSpace.getInstance().getSaveDataDir()
					.resolve(folderName + "(" + i + ")");
			i++;
		}
		try {
			// If creation fails the error is printed and no banner is added.
			Files.createDirectory(newPath);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// リストに追加
		List<Banner> list = WorkSpace.getInstance().getSaveDataBannerList();
		// The new banner is inserted at index 0, but the sort that follows decides its final
		// position by BannerComparator.
		list.add(0, new FolderBanner(newPath));
		Collections.sort(list, new BannerComparator());
		WorkSpace.getInstance().locateSaveDataBannerWithAnimation();

	}

}
