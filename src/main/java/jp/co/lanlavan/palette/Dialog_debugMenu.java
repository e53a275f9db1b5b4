/*
 * Builds and shows a modal warning dialog that reports the runtime environment (OS, JRE, Java
 * home, save-data folder) and offers debug buttons. Values for the labels are read once, while the
 * dialog is built. The button handlers instead query the WorkSpace singleton when pressed, so mode
 * and current target are checked at click time. The dialog is styled from palette_dialog.css, gets
 * the app icon from the IDE resource folder, and blocks in showAndWait until closed.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ResourceBundle;

import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_debugMenu {

	static void showDialog() {
		Alert dialog = new Alert(Alert.AlertType.WARNING);
		dialog.setTitle("PaletteIDE v1.7.0");
		DialogPane dialogPane = dialog.getDialogPane();
		dialogPane.getStylesheets().add(
				Dialog_debugMenu.class.getResource("palette_dialog.css").toExternalForm());
		dialogPane.getStyleClass().add("myDialog");
		// The dialog's window is a Stage, which is what allows a window icon to be set; a
		// malformed icon URL only prints a stack trace and the dialog still opens.
		Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
		String iconPath = PathFinder.getIDERootPath() + File.separator + "resource"
				+ File.separator + "appicon.png";
		try {
			stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// 言語
		ResourceBundle bundle = ResourceBundle.getBundle("i18n");
		// The header text comes from the "i18n" bundle for the default locale; a missing key makes
		// getString throw MissingResourceException.
		String message = bundle.getString("debug_menu_header_text"); // debug
		dialog.setHeaderText(message);

		GridPane pane = new GridPane();
		pane.setHgap(10.0d);
		pane.setVgap(10.0d);

		Label os = new Label();
		// For example "Windows 10(amd64)".
		os.setText(System.getProperty("os.name") + "(" + System.getProperty("os.arch") + ")");
		os.getStyleClass().add("myDialogLabel");
		Label jre = new Label();
		// For example "vendor 17.0.2 (64bit)", with the bit width taken from sun.arch.data.model.
		jre.setText(System.getProperty("java.vendor") + " " + System.getProperty("java.version")
				+ " " + "(" + System.getProperty("sun.arch.data.model") + "bit)");
		Label java_home = new Label();
		java_home.setText(System.getProperty("java.home"));

		Label savedata_dir = new Label();
		// The save-data path is captured when the dialog is built and does not update while it is
		// open.
		savedata_dir.setText(WorkSpace.getInstance().getSaveDataDir().toAbsolutePath().toString());

		Button button_openSaveDataDir = new Button("savedata");
		button_openSaveDataDir.setOnAction(event -> {
			try {
				// Starts explorer.exe on the folder and does not wait for it; a failure to start
				// is printed and the dialog stays open.
				ProcessBuilder processBuilder = new ProcessBuilder("explorer.exe",
						WorkSpace.getInstance().getSaveDataDir().toAbsolutePath().toString());
				processBuilder.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});

		Button button_openTempDir = new Button("temp");
		button_openTempDir.setOnAction(event -> {
			try {
				ProcessBuilder processBuilder = new ProcessBuilder("explorer.exe",
						System.getProperty("java.io.tmpdir")); // 環境変数TMP
				processBuilder.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});

		Button button_vs = new Button("choose robot");
		button_vs.setOnAction(event -> Dialog_Robot.getInstance().show());

		Button button_vs2 = new Button("funtion");
		button_vs2.setOnAction(event -> System.out.println("button : funcion was pressed."));

		Button button_source = new Button("print");
		button_source.setOnAction(event -> {
			// Code is generated only in PROGRAMING mode, from the current robot target starting at
			// the WorkSpace root start block; generateC runs first, then getSource is printed to
			// stdout.
			if (WorkSpace.getInstance().getMode() == WorkSpace.Mode.PROGRAMING) {
				CodeGen codegen = WorkSpace.getInstance().getCurrentTarget()
						.getCodeGen(WorkSpace.getInstance().getRootStart());
				codegen.generateC();
				System.out.println(codegen.getSource());
			} else {
				System.out.println("button:[C source print] was pressed, NOT on PGM-MODE.");
			}
		});

		Button generateIconPict = new Button("Generate");
		generateIconPict.setOnAction(event -> {
			// The target is fetched before the mode check, and the icon picture is generated only
			// in PROGRAMING mode.
			Robot robot = WorkSpace.getInstance().getCurrentTarget();
			if (WorkSpace.getInstance().getMode() == WorkSpace.Mode.PROGRAMING) {
				robot.generateIconPicture();
			} else {
				System.out.println("button:[C source print] was pressed, NOT on PGM-MODE.");
			}
		});

		// Column 0 holds captions and column 1 the values or buttons, rows 0 to 8; row 6 has only
		// a button and no caption.
		pane.add(new Label("OS:"), 0, 0);
		pane.add(os, 1, 0);
		pane.add(new Label("JRE:"), 0, 1);
		pane.add(jre, 1, 1);
		pane.add(new Label("JAVA HOME:"), 0, 2);
		pane.add(java_home, 1, 2);
		pane.add(new Label("SAVEDATA DIR:"), 0, 3);
		pane.add(savedata_dir, 1, 3);
		pane.add(new Label("OPEN DIR(WIN ONLY):"), 0, 4);
		HBox hbox = new HBox(10.0d); // spacing
		hbox.getChildren().addAll(button_openSaveDataDir, button_openTempDir);
		pane.add(hbox, 1, 4);
		pane.add(new Label("LAUNCH DIALOG:"), 0, 5);
		HBox hboxLaunch = new HBox(10.0d); // spacing
		hboxLaunch.getChildren().add(button_vs);
		pane.add(hboxLaunch, 1, 5);
		pane.add(button_vs2, 1, 6);
		pane.add(new Label("PRINT CODE(stdout):"), 0, 7);
		pane.add(button_source, 1, 7);
		pane.add(new Label("generate Icon picture :"), 0, 8);
		pane.add(generateIconPict, 1, 8);

		dialog.getDialogPane().setContent(pane);
		dialog.showAndWait();
	}

}
