/*
 * Starts the IDE window. Unless the expiry date has passed, it stacks the shared singleton views
 * on one Pane and binds their positions to the scene size so they follow window resizing. It then
 * shows the stage and switches the workspace into browsing mode. The Pane is kept in a static
 * field so other code can reach it through getRoot() once start has run.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.time.LocalDate;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.util.PathFinder;

/**
 * IDE の起動クラスです。
 * ひとつの Pane をシーンのルートにして、WorkSpace, SwitchBoard, Dock, ブラウジングモードのバー,
 * 大きなボタンを下から順に重ねます。
 */
public class MainWindow extends Application {

	private static final double WIDTH = 1280;
	private static final double HEIGHT = 800;

	/**
	 * Set only in start, after the expiry check, so it stays null if the window never opens.
	 */
	private static Pane root;

	public static Pane getRoot() {
		return root;
	}

	@Override
	public void start(Stage stage) {
		// 有効期限を過ぎていたら起動しない
		if (AppInfo.expireDate != null && LocalDate.now().isAfter(AppInfo.expireDate)) {
			Alert alert = new Alert(Alert.AlertType.ERROR);
			alert.setTitle(AppInfo.APP_NAME + " " + AppInfo.VERSION);
			alert.setHeaderText("有効期限が切れています。");
			alert.showAndWait();
			// Returning right after Platform.exit leaves root unset and shows no stage.
			Platform.exit();
			return;
		}

		root = new Pane();
		Scene scene = new Scene(root, WIDTH, HEIGHT);

		WorkSpace workSpace = WorkSpace.getInstance();
		workSpace.setRoot(root);
		// WorkSpace は translate 0 でシーンの中央に来る
		workSpace.layoutXProperty().bind(scene.widthProperty().subtract(workSpace.widthProperty()).divide(2));
		workSpace.layoutYProperty().bind(scene.heightProperty().subtract(workSpace.heightProperty()).divide(2));

		SwitchBoard switchBoard = SwitchBoard.getInstance();
		switchBoard.layoutXProperty().bind(scene.widthProperty().subtract(switchBoard.widthProperty()).divide(2));

		Dock dock = Dock.getInstance();
		dock.layoutXProperty().bind(scene.widthProperty().subtract(dock.widthProperty()).divide(2));
		// The Dock's bottom edge sits on the scene's bottom edge. The SwitchBoard above gets only
		// a horizontal binding, so it stays at y 0.
		dock.layoutYProperty().bind(scene.heightProperty().subtract(dock.heightProperty()));

		// Children added later are drawn on top, so the WorkSpace lies underneath the SwitchBoard
		// and the Dock.
		root.getChildren().addAll(workSpace, switchBoard, dock);

		SwitchBoard4Brawsingmode browsingBar = SwitchBoard4Brawsingmode.getInstance();
		browsingBar.layoutXProperty().bind(scene.widthProperty().subtract(browsingBar.widthProperty()).divide(2));
		browsingBar.show();

		// 大きなボタンは画面の下端のすぐ下に置き、表示時に上がってくる
		BigButton_PLUS plus = BigButton_PLUS.getInstance();
		// Example: at width 1280 the plus button's left edge is at 640 - 180 = 460 and the cross
		// button's is at 640 + 60 = 700.
		plus.layoutXProperty().bind(scene.widthProperty().divide(2).subtract(180));
		plus.layoutYProperty().bind(scene.heightProperty().add(10));
		BigButton_CROSS cross = BigButton_CROSS.getInstance();
		cross.layoutXProperty().bind(scene.widthProperty().divide(2).add(60));
		cross.layoutYProperty().bind(scene.heightProperty().add(10));
		root.getChildren().addAll(plus, cross);

		scene.getAccelerators().put(
				new KeyCodeCombination(KeyCode.D, KeyCombination.SHORTCUT_DOWN, KeyCombination.SHIFT_DOWN),
				Dialog_debugMenu::showDialog);

		stage.setTitle(AppInfo.APP_NAME + " " + AppInfo.VERSION);
		stage.getIcons().add(new Image(new File(PathFinder.getIDERootPath() + File.separator + "resource"
				+ File.separator + "appicon.png").toURI().toString()));
		stage.setScene(scene);
		stage.show();

		// These two calls run only after the stage is shown, so the workspace is switched once the
		// scene is on screen.
		workSpace.gotoBrowsingModeWithoutAnimation();
		workSpace.locateSaveDataBanner();
	}

	@Override
	public void stop() {
		// System.exit ends the JVM even if other non-daemon threads are still running.
		System.exit(0);
	}

	public static void main(String[] args) {
		launch(args);
	}
}
