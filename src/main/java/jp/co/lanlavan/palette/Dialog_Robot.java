/*
 * Provides one shared confirmation alert for choosing a robot before a new program is described.
 * Its constructor loads the available robots, starts at the first one and wires left and right
 * arrow buttons that step through the list with wrap-around. Each step pushes the choice into two
 * properties bound to the image and the name label. show() blocks until the user answers, and on
 * any result but Cancel it opens Dialog_ProgramDescription for the chosen robot and keeps that
 * dialog centred in its scene.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Optional;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.HPos;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.util.PathFinder;

public class Dialog_Robot {
	/**
	 * Created as soon as the class loads, so the robot list and icon are read only once. Later
	 * calls to show() reuse the same alert, which still holds the last robot chosen.
	 */
	private static Dialog_Robot singleton = new Dialog_Robot();
	private Button button_Right;
	private Button button_Left;
	private List<Robot> robot_list;
	private Robot current_robot;
	private ImageView imageView;
	private SimpleObjectProperty<Image> imageProperty;
	private SimpleStringProperty stringProperty;
	private Label robotName;
	private GridPane grid;
	private Alert dialog = new Alert(Alert.AlertType.CONFIRMATION);

	private Dialog_Robot() {
		dialog.setTitle("PaletteIDE v1.7.0");

		dialog.setHeaderText("ロボットを選ぼう。");

		Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
		// The icon path is built from the IDE root. A malformed URL is only printed, and the alert
		// opens without the icon.
		String pathname = PathFinder.getIDERootPath() + File.separator + "resource" + File.separator + "appicon.png";
		try {
			stage.getIcons().add(new Image(new File(pathname).toURI().toURL().toString()));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}


		robot_list = Robot.getAvailableRobots();
		// ロボットリストからカレントを設定。デフォルトはリストの最初のロボットにする。
		current_robot = robot_list.get(0);
		assert(current_robot.getImage()!=null);

		button_Right = new Button();
		SVGPath right_icon = new SVGPath();
		right_icon.setContent(
			"M0.5,1.625c0-1.002,0.71-1.412,1.577-0.912l19.608,11.322c0.867,0.5,0.867,1.32,0,1.82L2.077,25.176\r\n" +
			"\t\tC1.21,25.678,0.5,25.268,0.5,24.266V1.625z"
		);
		right_icon.setFill(Color.web("494848"));
		button_Right.setGraphic(right_icon);
		button_Right.setOnAction( evnet -> {
			// Steps forward with wrap-around. With three robots, index 2 goes back to index 0.
			int index = robot_list.indexOf(current_robot);
			if (index < robot_list.size()-1) {
				current_robot = robot_list.get(index+1);
			} else {
				current_robot = robot_list.get(0);
			}
			// set thumnail image
			imageProperty.set(current_robot.getImage());
			// set robot name
			stringProperty.set(current_robot.getName());
		});

		button_Left = new Button();
		SVGPath left_icon = new SVGPath();
		left_icon.setContent(
				"M22.336,1.625c0-1.002-0.71-1.412-1.577-0.912L1.15,12.035c-0.867,0.5-0.867,1.32,0,1.82l19.608,11.32\r\n" +
						"\t\tc0.867,0.502,1.577,0.092,1.577-0.91V1.625z"
		);
		left_icon.setFill(Color.web("494848"));
		button_Left.setGraphic(left_icon);
		button_Left.setOnAction(evnet -> {
			int index = robot_list.indexOf(current_robot);
			// Steps back with wrap-around. With three robots, index 0 goes to index 2.
			if (index > 0) {
				current_robot = robot_list.get(index-1);
			} else {
				current_robot = robot_list.get(robot_list.size()-1);
			}
			// set thumnail image
			imageProperty.set(current_robot.getImage());
			// set robot name
			stringProperty.set(current_robot.getName());
		});

		imageView = new ImageView();
		imageProperty = new SimpleObjectProperty<Image>();
		imageProperty.setValue(current_robot.getImage());
		// The view and the label are bound to these properties, so the arrow handlers update the
		// display just by setting the properties.
		imageView.imageProperty().bind(imageProperty);
		imageView.setFitHeight(192);
		imageView.setFitWidth(256);

		stringProperty = new SimpleStringProperty();
		stringProperty.set(current_robot.getName());
		robotName = new Label();
		robotName.textProperty().bind(stringProperty);
		robotName.setFont(Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 16));
		robotName.setStyle("-fx-text-fill: WHITE;"
						+ "-fx-background-color: rgba(55, 55, 55, .5);"
						+ "-fx-border-radius: 20;"
						+ "-fx-background-radius: 20;"
						+ "-fx-padding: 0 10 0 10 ");
		GridPane.setHalignment(robotName, HPos.CENTER);

		grid = new GridPane();
		grid.setHgap(10);
		grid.setVgap(10);
		grid.add(button_Left, 0, 0);
		grid.add(imageView, 1, 0);
		grid.add(button_Right, 2, 0);
		grid.add(robotName, 1, 1);

		dialog.getDialogPane().setContent(grid);
	}

	public static Dialog_Robot getInstance() {
		return singleton;
	}


	public void show() {
		Optional<ButtonType> result = dialog.showAndWait();
		// Only Cancel returns early. OK, or any other result, opens the description dialog for the
		// current robot.
		if (result.get() == ButtonType.CANCEL) {
			return;
			} else {
				// ターゲットロボットをわたして Program Descriptionダイアログをひらく。
				Dialog_ProgramDescription dpd = new Dialog_ProgramDescription(current_robot);

				dpd.show();
				// Centres the dialog with x = scene width / 2 minus dialog width / 2. For example,
				// a 1000-wide scene and a 400-wide dialog give x = 300. The bindings come after
				// show(), so getScene() is read only once the dialog is shown.
				dpd.layoutXProperty().bind(
						dpd.getScene().widthProperty().divide(2)
						.subtract( dpd.widthProperty().divide(2)));
				dpd.layoutYProperty().bind(
						dpd.getScene().heightProperty().divide(2)
						.subtract( dpd.heightProperty().divide(2)));
			}
	}
}
