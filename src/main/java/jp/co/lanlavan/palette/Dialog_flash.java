/*
 * Shows progress for a program transfer in one shared dialog. getInstance resets the dialog to its
 * running state on every call. The caller binds the bar to a progress property and shows the
 * dialog, and later calls setComplete or abortProgress. Those calls re-enable OK, recolour the bar
 * and label, and remove the spinner. OK stays disabled while the transfer runs.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.net.MalformedURLException;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_flash {
	/**
	 * Created eagerly when the class loads; every caller shares this one dialog and its controls.
	 */
	private static Dialog_flash singleton = new Dialog_flash();
	private GridPane grid;
	private ProgressBar progressBar;
	private ProgressIndicator progressIndicator;
	private Label info;
	/**
	 * Sized and styled here but not placed in the grid; setText writes to it.
	 */
	private Label progressText;
	private Alert dialog = new Alert(Alert.AlertType.INFORMATION);

	private Dialog_flash() {
		this.dialog.setTitle("PaletteIDE v1.7.0");
		Stage stage = (Stage) this.dialog.getDialogPane().getScene().getWindow();
		String iconPath = PathFinder.getIDERootPath() + File.separator + "resource"
				+ File.separator + "appicon.png";
		try {
			stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		this.dialog.setHeaderText("プログラムを転送します。");

		progressBar = new ProgressBar();
		progressBar.setMinSize(300, 20);
		progressBar.setPrefSize(300, 20);
		progressBar.setMaxSize(300, 20);

		progressIndicator = new ProgressIndicator();
		progressIndicator.setMinSize(20, 20);
		progressIndicator.setPrefSize(20, 20);
		progressIndicator.setMaxSize(20, 20);

		info = new Label();
		info.setFont(Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 16.0));
		info.setTextFill(Color.ORANGE);
		info.setMinSize(200, 20);
		info.setPrefSize(200, 20);
		info.setMaxSize(200, 20);

		progressText = new Label();
		progressText.setFont(Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 11.0));
		progressText.setTextFill(Color.ORANGE);
		progressText.setMinSize(300, 20);
		progressText.setPrefSize(400, 20);
		progressText.setMaxSize(500, 20);
		progressText.setWrapText(true);

		grid = new GridPane();
		grid.setHgap(10.0d);
		grid.setVgap(10.0d);

		// The bar spans two columns of row 0; the spinner and the status label share row 1.
		grid.add(progressBar, 0, 0, 2, 1);
		grid.add(progressIndicator, 0, 1);
		grid.add(info, 1, 1);
		this.dialog.getDialogPane().setContent(grid);
		// OK stays disabled until setComplete or abortProgress enables it again.
		this.dialog.getDialogPane().lookupButton(ButtonType.OK).setDisable(true); // OKボタンを無効に
	}

	/**
	 * Restores the running state after an earlier complete or abort. The spinner is added back
	 * only if it was removed, because adding a node that is already a child of the grid makes
	 * JavaFX throw IllegalArgumentException.
	 */
	private void init() {
		this.dialog.getDialogPane().lookupButton(ButtonType.OK).setDisable(true);
		progressBar.setStyle("-fx-accent: blue");
		if (!grid.getChildren().contains(progressIndicator)) {
			grid.add(progressIndicator, 0, 1);
		}
		info.setTextFill(Color.ORANGE);
		info.setText("転送中...");
	}

	public static Dialog_flash getInstance() {
		// Each call resets the shared dialog, so it should be fetched before a new transfer
		// starts.
		singleton.init();
		return singleton;
	}

	public void show() {
		this.dialog.showAndWait();
	}

	public void setProgress(ReadOnlyDoubleProperty doubleProperty) {
		// Binding replaces any earlier binding, and while bound the bar's progress cannot be set
		// directly.
		progressBar.progressProperty().bind(doubleProperty);
	}

	/**
	 * Failure state: red bar and label, spinner removed, OK enabled so the dialog can be closed.
	 */
	public void abortProgress() {
		this.dialog.getDialogPane().lookupButton(ButtonType.OK).setDisable(false);
		progressBar.setStyle("-fx-accent: red");
		grid.getChildren().remove(progressIndicator);
		info.setTextFill(Color.RED);
		info.setText("転送失敗");
	}

	/**
	 * Success state: the same steps as abortProgress, but in green.
	 */
	public void setComplete() {
		this.dialog.getDialogPane().lookupButton(ButtonType.OK).setDisable(false);
		progressBar.setStyle("-fx-accent: green");
		grid.getChildren().remove(progressIndicator);
		info.setTextFill(Color.GREEN);
		info.setText("転送成功");
	}

	public void setText(String str) {
		progressText.setText(str);
	}

}
