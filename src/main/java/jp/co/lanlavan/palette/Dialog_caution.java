/*
 * Wraps an information alert that carries the app icon and shows the given message as its header,
 * opening without blocking the caller.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.net.MalformedURLException;

import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_caution {
	private Alert dialog;
	
	public Dialog_caution(String message) {
		dialog = new Alert(Alert.AlertType.INFORMATION);
		dialog.setTitle("PaletteIDE v1.7.0");
		Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
		String pathname = PathFinder.getIDERootPath() + File.separator + "resource" + File.separator + "appicon.png";
		try {
			stage.getIcons().add(new Image(new File(pathname).toURI().toURL().toString()));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		dialog.setHeaderText(message);
	}
	
	/**
	 * Alert.show returns at once, unlike showAndWait, so the caller keeps running while the
	 * message stays open.
	 */
	public void show() {
		dialog.show();
	}

}
