/*
 * Builds an editable card for one robot program (name, author, description, colour and dates) on
 * the grid it inherits from Dialog. One constructor takes a Robot and fills in default text for a
 * new program. The other rebuilds the Robot from a saved record, loads the fields from that record
 * and blocks editing if the record is protected. Edits to the text fields, colour clicks and the
 * date double-click all set isModified, which pressedOK and exit read to decide whether to write
 * the record back. OK hands the record to the workspace for programming, and closing any other way
 * still saves and lists it.
 */
package jp.co.lanlavan.palette;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.savedata.Banner;
import jp.co.lanlavan.palette.savedata.BannerComparator;
import jp.co.lanlavan.palette.savedata.SaveData;
import jp.co.lanlavan.palette.savedata.SaveDataBanner;
import jp.co.lanlavan.palette.savedata.SaveDataComparator;

public class Dialog_ProgramDescription extends Dialog {
	private Robot target;
	private String str_ProgramTitle;
	private String str_ProgramDescription;
	/**
	 * Stays null for a new program until pressedOK or exit creates it. Each handler uses this null
	 * to tell a new program from an existing record.
	 */
	private SaveData saveData;
	private Label robotName;
	private TextField programName;
	private TextField programerName;
	private TextArea programDescription;
	private Label dateCreated;
	private Label dateLastEdited;
	private Label isLocked;
	private ImageView robotThumb;
	private Font font;
	private String programColor;

	private Circle circle_red;
	private Circle circle_green;
	private Circle circle_blue;
	private Circle circle_yellow;
	private Circle circle_perple;
	private Circle circle_gray;

	private ProgressIndicator progressIndicator;

	/**
	 * Set by the text listeners, by colour changes and by the date stamp. Each constructor clears
	 * it at the end, so filling the fields from code does not count as a user edit.
	 */
	private boolean isModified;
	/**
	 * The six web colours serve both as the values stored on the record and as the keys
	 * setProgramColor matches. A stored value that matches none of them leaves every circle
	 * unmarked but still paints the background.
	 */
	private static final String RED = "#e74c3c";
	private static final String GREEN = "#27ae60";
	private static final String BLUE = "#2980b9";
	private static final String YELLOW = "#f1c40f";
	private static final String PERPLE = "#8e44ad";
	private static final String GRAY = "#8395a7";

	public Dialog_ProgramDescription(Robot robot) {
		super();
		target = robot;

		str_ProgramTitle = "新しいプログラム";
		str_ProgramDescription = "";

		robotThumb = new ImageView(robot.getImage());
		robotThumb.setFitWidth(86);
		robotThumb.setFitHeight(64);

		// A radius-30 clip moved to (43, 32), half of the 86 by 64 fit size, crops the thumbnail
		// to a circle centred on it.
		Shape clip = new Circle(30);
		clip.setTranslateX(43);
		clip.setTranslateY(32);
		robotThumb.setClip(clip);

		GridPane.setHalignment(robotThumb, HPos.LEFT);
		add(robotThumb, 0, 0, 1, 1);

		HBox color_picker = new HBox(10);

		circle_red = new Circle(10);
		circle_green = new Circle(10);
		circle_blue = new Circle(10);
		circle_yellow = new Circle(10);
		circle_perple = new Circle(10);
		circle_gray = new Circle(10);

		circle_red.setFill(Color.web(RED));
		circle_green.setFill(Color.web(GREEN));
		circle_blue.setFill(Color.web(BLUE));
		circle_yellow.setFill(Color.web(YELLOW));
		circle_perple.setFill(Color.web(PERPLE));
		circle_gray.setFill(Color.web(GRAY));

		circle_red.setOnMouseClicked(event -> {
			// A null saveData means a new program, which can always be recoloured. An existing
			// record that is locked ignores the click.
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			// Resetting to gray first has a side effect. For example, clicking red while red is
			// already chosen goes red to gray to red, and because the gray step differs from red,
			// isModified is set even though the colour ends unchanged.
			setProgramColor(GRAY); // default
			setProgramColor(RED);
		});

		circle_green.setOnMouseClicked(event -> {
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			setProgramColor(GRAY); // default
			setProgramColor(GREEN);
		});

		circle_blue.setOnMouseClicked(event -> {
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			setProgramColor(GRAY); // default
			setProgramColor(BLUE);
		});

		circle_yellow.setOnMouseClicked(event -> {
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			setProgramColor(GRAY); // default
			setProgramColor(YELLOW);
		});

		circle_perple.setOnMouseClicked(event -> {
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			setProgramColor(GRAY); // default
			setProgramColor(PERPLE);
		});

		circle_gray.setOnMouseClicked(event -> {
			if (saveData == null)  {
				// 続行
			} else if (saveData.islocked()) {
				return;
			}
			// Only one call is made here, so clicking gray while gray is already chosen leaves
			// isModified untouched.
			setProgramColor(GRAY); // default
		});

		// programColor must be non-null before setProgramColor runs, because that method calls
		// equals on it.
		programColor = GRAY;
		setProgramColor(GRAY); // default

		color_picker.getChildren().addAll(circle_red, circle_green, circle_blue, circle_yellow, circle_perple,
				circle_gray);

		color_picker.setAlignment(Pos.BOTTOM_CENTER);
		add(color_picker, 1, 0, 2, 1);

		add(closeButton, 2, 0);

		font = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 16);
		robotName = new Label(robot.getName());
		robotName.setFont(font);
		robotName.setStyle("-fx-text-fill: WHITE;"
				+ "-fx-background-color: rgba(55, 55, 55, .5);"
				+ "-fx-border-radius: 20;"
				+ "-fx-background-radius: 20;"
				+ "-fx-padding: 0 10 0 10 ");
		GridPane.setHalignment(robotName, HPos.CENTER);
		GridPane.setValignment(robotName, VPos.TOP);
		// Shares cell (1,0), spanning two columns, with the colour picker. The picker is aligned
		// to the bottom and the name to the top, so both stay visible.
		add(robotName, 1, 0, 2, 1);

		Label label1 = new Label();
		label1.setText("プログラムの名前:");
		label1.setFont(font);
		label1.setTextFill(Color.WHITE);
		add(label1, 0, 1, 2, 1);

		programName = new TextField();
		programName.setFont(font);
		programName.setText(str_ProgramTitle);
		// This listener fires on any text change, including setText calls from code. That is why
		// the SaveData constructor clears isModified again after loading the fields.
		programName.textProperty().addListener(new ChangeListener<String>() {
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				isModified = true;
			}
		});
		add(programName, 0, 2, 3, 1);

		Label label2 = new Label();
		label2.setText("つくった人:");
		label2.setFont(font);
		label2.setTextFill(Color.WHITE);
		add(label2, 0, 3, 2, 1);

		programerName = new TextField();
		programerName.setFont(font);
		// The author field defaults to the login name from the user.name system property.
		programerName.setText(System.getProperty("user.name").toString());
		programerName.textProperty().addListener(new ChangeListener<String>() {
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				isModified = true;
			}
		});
		add(programerName, 2, 3);

		Label label3 = new Label();
		label3.setText("つくった日:");
		label3.setFont(font);
		label3.setTextFill(Color.WHITE);
		add(label3, 0, 4, 2, 1);

		dateCreated = new Label();
		dateCreated.setText("---");
		dateCreated.setFont(font);
		dateCreated.setStyle("-fx-text-fill: WHITE;");
		add(dateCreated, 2, 4);

		Label label4 = new Label();
		label4.setText("最後に編集した日:");
		label4.setFont(font);
		label4.setTextFill(Color.WHITE);
		add(label4, 0, 5, 2, 1);

		dateLastEdited = new Label();
		dateLastEdited.setText("---");
		dateLastEdited.setFont(font);
		dateLastEdited.setStyle("-fx-text-fill: WHITE;");
		add(dateLastEdited, 2, 5);

		Label label5 = new Label();
		label5.setText("プログラムの説明:");
		label5.setFont(font);
		label5.setTextFill(Color.WHITE);
		add(label5, 0, 6, 2, 1);

		programDescription = new TextArea();
		programDescription.setFont(font);
		programDescription.setPrefColumnCount(5);
		programDescription.setMaxHeight(200);
		programDescription.setWrapText(true);
		programDescription.setText(str_ProgramDescription);
		programDescription.textProperty().addListener(new ChangeListener<String>() {
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				isModified = true;
			}
		});
		add(programDescription, 0, 7, 3, 1);

		okButton.setFont(Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 16));
		okButton.setText("プログラミングをはじめる");
		add(okButton, 2, 8);

		// Starts hidden. pressedOK shows it while saving and switching modes.
		progressIndicator = new ProgressIndicator();
		progressIndicator.setVisible(false);
		add(progressIndicator, 1, 8);

		isModified = false;

	}

	/**
	 * Rebuilds the robot by reflection from the class name stored in the record, so that class
	 * needs a no-arg constructor. Any reflection failure is thrown to the caller. The this(...)
	 * call builds the whole layout first, and the record's values then overwrite the defaults.
	 */
	public Dialog_ProgramDescription(SaveData savedata) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		this((Robot)(Class.forName(savedata.getTarget()).newInstance()));
		saveData = savedata;
		programName.setText(savedata.getTitle());
		programerName.setText(savedata.getProgramerName());
		programDescription.setText(savedata.getProgramDescription());
		dateCreated.setText(
				DateTimeFormatter
				.ofPattern("yyyy年MM月dd日 HH時mm分")
				.format(savedata.getDateCreated()));

		// The label keeps its placeholder unless the record has a modification time.
		if (savedata.getDateModified() != null) {
			dateLastEdited.setText(
					DateTimeFormatter
					.ofPattern("yyyy年MM月dd日 HH時mm分")
					.format(savedata.getDateModified()));
		}
		// programColor is set to the saved value first, so the equals check inside setProgramColor
		// sees no change when the colour is loaded.
		programColor = savedata.getProgramColor();
		setProgramColor(savedata.getProgramColor());

		// Double-clicking the last-edited date stamps the current time.
		dateLastEdited.setOnMouseClicked(event -> {
			// The locked check comes first. After that, only a double-click with the primary
			// button stamps the current time.
			if (savedata.islocked()) {
				return;
			} else if (event.getButton().equals(MouseButton.PRIMARY)) {
				if (event.getClickCount() == 2) {
					savedata.setDateModified(LocalDateTime.now());
					dateLastEdited.setText(
							DateTimeFormatter
							.ofPattern("yyyy年MM月dd日 HH時mm分")
							.format(savedata.getDateModified()));
					isModified = true;
				}
			}
		});

		// ダイアログをひらくとかならず変更や設定操作があるとは限らない。
		// フラグを初期化しておく。
		isModified = false;

		// The three text inputs become read-only, and a notice is placed at (0,8), spanning two by
		// two, beside the OK button. The colour circles and the date label check islocked in their
		// own handlers.
		if (savedata.islocked()) {
			lockControl();
			isLocked = new Label();
			isLocked.setText("このプログラムは\nプロテクトされています。");
			isLocked.setFont(Font.font("Meiryo", FontWeight.BOLD, FontPosture.REGULAR, 12));
			isLocked.setTextFill(Color.WHITE);
			add(isLocked, 0, 8, 2, 2);
		}
	}

	/**
	 * Affects only the three text inputs. Colour clicks and date stamping are guarded separately
	 * by their islocked checks.
	 */
	private void lockControl() {
		programName.setEditable(false);
		programerName.setEditable(false);
		programDescription.setEditable(false);
	}

	/**
	 * Reverses lockControl for the same three inputs.
	 */
	private void unlockControl() {
		programName.setEditable(true);
		programerName.setEditable(true);
		programDescription.setEditable(true);
	}

	/**
	 * Clears the stroke on all six circles, outlines the matching one in white, and flags a change
	 * if the colour differs from the current programColor. It then stores the colour and repaints
	 * this pane's background with it.
	 */
	private void setProgramColor(String webColor) {
		circle_red.setStroke(Color.TRANSPARENT);
		circle_green.setStroke(Color.TRANSPARENT);
		circle_blue.setStroke(Color.TRANSPARENT);
		circle_yellow.setStroke(Color.TRANSPARENT);
		circle_perple.setStroke(Color.TRANSPARENT);
		circle_gray.setStroke(Color.TRANSPARENT);
		if (webColor.equals(RED)) {
			circle_red.setStroke(Color.WHITE);
		} else if (webColor.equals(GREEN)) {
			circle_green.setStroke(Color.WHITE);
		} else if (webColor.equals(BLUE)) {
			circle_blue.setStroke(Color.WHITE);
		} else if (webColor.equals(YELLOW)) {
			circle_yellow.setStroke(Color.WHITE);
		} else if (webColor.equals(PERPLE)) {
			circle_perple.setStroke(Color.WHITE);
		} else if (webColor.equals(GRAY)) {
			circle_gray.setStroke(Color.WHITE);
		}

		// This check must run before the assignment below, or it would always compare the colour
		// with itself.
		if (!programColor.equals(webColor)) {
			isModified = true;
		}

		programColor = webColor;

		setStyle("-fx-background-color: " + webColor + "; "
				+ "-fx-background-radius: 10 10 10 10; "
				+ "-fx-border-color: white; "
				+ "-fx-border-radius: 10; "
				+ "-fx-border-width: 1");

	}

	@Override
	protected void buttonLPressedEventHandler(Event e) {

	}

	@Override
	protected void buttonRPressedEventHandler(Event e) {

	}

	@Override
	protected void pressedOK() {
		// Turns mouse input back on for the workspace, dock, switchboard and plus button before
		// the record is saved.
		showProgressindicator(true);
		WorkSpace.getInstance().setMouseTransparent(false);
		Dock.getInstance().setMouseTransparent(false);
		SwitchBoard.getInstance().setMouseTransparent(false);
		BigButton_PLUS.getInstance().setMouseTransparent(false);

		if ( saveData == null ) { // New
			// A new record is keyed by the robot's class name. Here it is appended to the list and
			// banner list without sorting and without a modification time, unlike the same case in
			// exit.
			saveData = new SaveData(target.getClass().getName());
			saveData.setTitle(programName.getText());
			saveData.setProgramerName(programerName.getText());
			saveData.setProgramDescription(programDescription.getText());
			saveData.setProgramColor(programColor);

			WorkSpace.getInstance().getSaveDataList().add(saveData);
			saveData.serializeTo();
			// WorkSpace にバナーを追加する。
			WorkSpace.getInstance().getSaveDataBannerList().add(new SaveDataBanner(saveData));
		} else {
			// An existing record is written only when flagged, and it is stamped with the current
			// time.
			if ( isModified ) {
				saveData.setTitle(programName.getText());
				saveData.setProgramerName(programerName.getText());
				saveData.setProgramDescription(programDescription.getText());
				saveData.setProgramColor(programColor);
				saveData.setDateModified(LocalDateTime.now());
				saveData.serializeTo();
			}
		}

		// Every banner reloads, not only this record's, so the banner that shows this record picks
		// up its new title or colour.
		WorkSpace.getInstance().getSaveDataBannerList().stream()
		.forEach(t -> {
			t.reload();
		});

		WorkSpace.getInstance().gotoProgramingMode(saveData);
		showProgressindicator(false);
		// Calls super.exit rather than this class's exit, so the saving done on cancel does not
		// run again after OK.
		super.exit();

	}

	@Override
	protected void exit() {
		super.exit();

		// キャンセルする
		if (saveData==null) { // New
			// Stamps the modification time, serializes the record and inserts it into both the
			// record list and the banner list. Each list is then sorted by its comparator, and the
			// banners animate to their new positions.
			saveData = new SaveData(target.getClass().getName());
			saveData.setDateModified(LocalDateTime.now());
			saveData.setTitle(programName.getText());
			saveData.setProgramerName(programerName.getText());
			saveData.setProgramDescription(programDescription.getText());
			saveData.setProgramColor(programColor);
			saveData.serializeTo();

			List<SaveData> saveDataList = WorkSpace.getInstance().getSaveDataList();
			saveDataList.add(saveData);
			Collections.sort(saveDataList, new SaveDataComparator());

			List<Banner> bannerList = WorkSpace.getInstance().getSaveDataBannerList();
			SaveDataBanner saveDataBanner = new SaveDataBanner(saveData);
			bannerList.add(saveDataBanner);
			Collections.sort(bannerList, new BannerComparator());

			WorkSpace.getInstance().locateSaveDataBannerWithAnimation();
		} else if (saveData != null) {
			// If the record is missing from the workspace list, it is added back with a new
			// banner. It is not serialized on this path, and the field values are not copied into
			// it.
			if (!WorkSpace.getInstance().getSaveDataList().contains(saveData)) {
				// 一覧にあるものを開いたにせよ、ダイアログに違うものを表示された可能性がある。
				// その場合は、そのsaveDataはリストにない。
				WorkSpace.getInstance().getSaveDataList().add(saveData);
				Collections.sort(WorkSpace.getInstance().getSaveDataList(), new SaveDataComparator());

				List<Banner> bannerList = WorkSpace.getInstance().getSaveDataBannerList();
				SaveDataBanner saveDataBanner = new SaveDataBanner(saveData);
				bannerList.add(saveDataBanner);
				Collections.sort(bannerList, new BannerComparator());

				WorkSpace.getInstance().locateSaveDataBannerWithAnimation();
			} else {

				// Only a flagged record is rewritten. The banners then reload and are re-sorted,
				// because a new title or date can change their order, and they animate again.
				if (isModified) {
					System.out.println("this savedata is modified.");
					saveData.setDateModified(LocalDateTime.now());
					saveData.setTitle(programName.getText());
					saveData.setProgramerName(programerName.getText());
					saveData.setProgramDescription(programDescription.getText());
					saveData.setProgramColor(programColor);
					saveData.serializeTo();

					WorkSpace.getInstance().getSaveDataBannerList().stream()
					.forEach(t -> {
						t.reload();
					});

					List<Banner> bannerList = WorkSpace.getInstance().getSaveDataBannerList();
					Collections.sort(bannerList, new BannerComparator());

					WorkSpace.getInstance().locateSaveDataBannerWithAnimation();

				}
			}
		}
	}

	/**
	 * Only changes visibility. It does not block other input.
	 */
	public void showProgressindicator(boolean onoff) {
		progressIndicator.setVisible(onoff);
	}
}
