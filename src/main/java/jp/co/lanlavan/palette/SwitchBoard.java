/*
 * Builds the single toolbar shown over the workspace. It is a grid with the current robot's
 * thumbnail and name, the program title, a USB status image, buttons for flash, undo, save,
 * capture and leaving the editor, and a tab that slides the bar between shown and folded
 * positions. A daemon task runs a bootloader command once a second and, on the JavaFX thread,
 * animates the USB image between connected and not connected. The flash button is enabled only
 * while that image is the connected one and the program has no syntax error. Flashing runs its own
 * task, which generates C, ELF and HEX files, transfers the HEX and reports each stage to a
 * dialog. A melody player turns the chain of note icons into key frames on one shared timeline,
 * which starts and stops MIDI notes and animates each note's circle.
 */
package jp.co.lanlavan.palette;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.embed.swing.SwingFXUtils;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.imageio.ImageIO;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.midi.MidiPlayer;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Rest;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Tempo;
import jp.co.lanlavan.palette.util.CommandExecuter;
import jp.co.lanlavan.palette.util.CommandResult;
import jp.co.lanlavan.palette.util.OS;
import jp.co.lanlavan.palette.util.OS_detecter;
import jp.co.lanlavan.palette.util.PathFinder;

/**
 * Exists as one instance, made by the private constructor when the class is first used and reached
 * through getInstance; every handler below reads and writes that instance's fields.
 */
public class SwitchBoard extends GridPane {

	/**
	 * Tab below the bar that toggles it between shown and folded. The show, fold and hide
	 * timelines rotate its imageView together with the bar's translation, so the arrow points the
	 * way the bar will move.
	 */
	public FoldingButton foldingButton;
	
	/**
	 * Position of the bar. Only the folding tab reads it: FOLDED leads to show, and any other
	 * value leads to fold.
	 */
	enum Status {
		SHOW,
		FOLDED,
		HIDDEN
	}
	private Status status;
	/**
	 * Current polling task. Each startUSBDetection call replaces it, and stopUSBDetection only
	 * flags the latest one to stop.
	 */
	public MyTask_USB_detect myTask_USB_detect;

	/**
	 * Created eagerly, so the constructor runs when the class is initialised. At that point it
	 * already needs the default robot, the MIDI player and the image resources.
	 */
	private static SwitchBoard singleton = new SwitchBoard();

	/**
	 * Image shown by imageView2 through a binding. Its identity with USB_connected is the
	 * connection state read by refreshFlashButtonStatus and by the polling task, so it must only
	 * hold one of the two loaded images.
	 */
	private SimpleObjectProperty<Image> imageProperty;
	private ImageView imageView2;
	ImageView robotThumb;

	private Image USB_connected;
	private Image USB_NOT_connected;
	private Button button_undo;
	private Button button_flash;
	public Button button_play;
	public Button button_save;
	public Button button_capture;
	private SVGPath flash_icon;
	private SVGPath play_icon;
	private SVGPath pause_icon;
	private SVGPath save_icon;
	private SVGPath capture_icon;
	public Button button_back;
	/**
	 * These three properties are true while their button is disabled. Each button's
	 * disableProperty is bound to one of them, so code changes the property; calling setDisable on
	 * a bound property would throw.
	 */
	private SimpleBooleanProperty flashButtonAbleDisable;
	private SimpleBooleanProperty undoButtonAbleDisable;
	public SimpleBooleanProperty saveButtonAbleDisable;
	/**
	 * Clip on the USB image. The detection animation shrinks its height to 0 to hide the image
	 * while it moves, then restores it to 60.
	 */
	private Rectangle clipMask;
	private Text targetName, programTitle;

	/**
	 * Note whose start frame fired most recently. stopMelody silences and resets it; it is null
	 * before a melody's first note starts and after the melody finishes.
	 */
	private IconNote currentPlayingIcon;

	private MidiPlayer midiPlayer;

	/**
	 * One timeline shared by every playback. playMelody appends frames to it, and finishing or
	 * stopping clears them, so it must be empty before the next playMelody. Its status decides
	 * whether the play button plays or stops.
	 */
	public Timeline timeLine_Play;

	/**
	 * Shared by both branches of the polling task's animation. It is edited only inside
	 * Platform.runLater, so only the FX thread touches it.
	 */
	Timeline timeLine_USB_Detection;
	Timeline timeLine_Status;
	Timeline timeline_hide, timeline_show, timeline_fold;

	private SwitchBoard() {
		super();
		// With picking on bounds off, clicks on transparent gaps between the bar's controls reach
		// whatever lies underneath instead of being taken by the grid.
		setPickOnBounds(false);
		setHgap(10);
		setVgap(0);
		setPadding(new Insets(10, 10, 10, 10));
		setStyle("-fx-background-color: #2c3e50; -fx-background-radius: 10 10 10 10;");

		// Play and USB timelines exist from construction on, so stopMelody, the play button and
		// the polling task can use them without creating them first.
		timeLine_Status = new Timeline();
		timeLine_USB_Detection = new Timeline();
		timeLine_Play = new Timeline();

		//MIDI Synthesizerの初期化
		midiPlayer = MidiPlayer.getInstance();

		//robotThumb
		robotThumb = new ImageView(Robot.getDefaultRobot().getImage());
		robotThumb.setFitWidth(86);
		robotThumb.setFitHeight(64);
		// The circle has radius 30 and is moved to (43, 32), the centre of the 86 by 64 view, so
		// the thumbnail shows as a 60-pixel disc.
		Shape clip = new Circle(30);
		clip.setTranslateX(43);
		clip.setTranslateY(32);
		robotThumb.setClip(clip);

		//ロボットの名称
		Font font_small = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 12);
		targetName = new Text();
		targetName.setFont(font_small);
		targetName.setFill(Color.WHITE);
		targetName.minWidth(150);
		targetName.prefWidth(150);
		targetName.maxWidth(200);

		//Titleの設定
		Font font_medium = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 18);
		programTitle = new Text();
		programTitle.setFont(font_medium);
		programTitle.setFill(Color.WHITE);
		programTitle.minWidth(150);
		programTitle.prefWidth(150);
		programTitle.maxWidth(400);

		// USBイメージの設定
		USB_connected = new Image(SwitchBoard.class.getResourceAsStream("USB_connection_OK.png"));
		USB_NOT_connected = new Image(SwitchBoard.class.getResourceAsStream("USB_connection_NG.png"));
		imageProperty = new SimpleObjectProperty<>();
		// Starting as not connected keeps the flash button disabled until a successful poll has
		// animated the image to the connected one.
		imageProperty.setValue(USB_NOT_connected);
		imageView2 = new ImageView();
		imageView2.imageProperty().bind(imageProperty);

		// The clip starts at the image's own size; the detection animation later changes only its
		// height.
		clipMask = new Rectangle(USB_connected.getWidth(), USB_connected.getHeight());
		imageView2.setClip(clipMask);

		// foldingButtonの追加
		foldingButton = new FoldingButton();
		// Moved 60 pixels down so the tab hangs below the two rows. It spans all eight columns
		// (see the add call below) and is centred, so it sits in the middle of the bar.
		foldingButton.setTranslateY(60.0);
		GridPane.setHalignment(foldingButton,HPos.CENTER);

		// ButtonFlash
		button_flash = new Button("");
		flash_icon = new SVGPath();
		flash_icon.setContent(
				"M19.65,45.75h-2.42v1.55h2.23v1.15h-2.23v2.46h-1.55v-6.32h3.97V45.75z M24.87,50.91h-4.09v-6.32h1.55v5.17\n"
						+ "\t\th2.54V50.91z M31.84,50.91h-1.69l-0.49-1.41h-2.44l-0.48,1.41h-1.68l2.5-6.32h1.84L31.84,50.91z M29.31,48.41l-0.74-2.12\n"
						+ "\t\tc-0.05-0.16-0.09-0.35-0.12-0.57h-0.04c-0.02,0.19-0.06,0.37-0.12,0.55l-0.75,2.14H29.31z M32.38,50.67v-1.41\n"
						+ "\t\tc0.28,0.21,0.58,0.38,0.91,0.48s0.66,0.16,0.99,0.16c0.2,0,0.37-0.02,0.51-0.05s0.27-0.08,0.36-0.13c0.1-0.06,0.17-0.12,0.22-0.2\n"
						+ "\t\ts0.07-0.16,0.07-0.25c0-0.12-0.04-0.23-0.12-0.33s-0.18-0.19-0.31-0.27c-0.13-0.08-0.29-0.16-0.47-0.24s-0.38-0.15-0.59-0.23\n"
						+ "\t\tc-0.54-0.21-0.94-0.46-1.2-0.75s-0.4-0.66-0.4-1.08c0-0.33,0.07-0.61,0.21-0.85c0.14-0.24,0.34-0.43,0.59-0.58\n"
						+ "\t\tc0.25-0.15,0.53-0.26,0.86-0.34c0.33-0.07,0.67-0.11,1.04-0.11c0.36,0,0.68,0.02,0.95,0.06c0.28,0.04,0.53,0.1,0.76,0.18v1.32\n"
						+ "\t\tc-0.12-0.07-0.24-0.14-0.38-0.19c-0.14-0.06-0.28-0.1-0.42-0.14c-0.14-0.04-0.29-0.06-0.43-0.08c-0.14-0.02-0.28-0.03-0.4-0.03\n"
						+ "\t\tc-0.18,0-0.34,0.02-0.48,0.05c-0.14,0.03-0.27,0.07-0.36,0.13c-0.1,0.06-0.18,0.12-0.23,0.2c-0.05,0.08-0.08,0.17-0.08,0.26\n"
						+ "\t\tc0,0.11,0.03,0.2,0.09,0.28s0.15,0.16,0.26,0.24c0.11,0.08,0.25,0.15,0.41,0.22c0.16,0.07,0.34,0.15,0.54,0.22\n"
						+ "\t\tc0.27,0.11,0.52,0.22,0.74,0.34c0.22,0.12,0.41,0.25,0.56,0.4c0.16,0.15,0.28,0.32,0.36,0.51s0.13,0.42,0.13,0.67\n"
						+ "\t\tc0,0.35-0.07,0.65-0.22,0.89c-0.14,0.24-0.34,0.43-0.59,0.58s-0.54,0.25-0.87,0.32c-0.33,0.06-0.68,0.1-1.05,0.1\n"
						+ "\t\tc-0.38,0-0.74-0.03-1.08-0.09C32.93,50.87,32.63,50.79,32.38,50.67z M44.15,50.91H42.6v-2.57h-2.85v2.57H38.2v-6.32h1.55v2.52h2.85\n"
						+ "\t\tv-2.52h1.55V50.91z M38.78,15.55H21.22c-0.74,0-1.35,0.61-1.35,1.35v17.56c0,0.74,0.61,1.35,1.35,1.35h17.56\n"
						+ "\t\tc0.74,0,1.35-0.61,1.35-1.35V16.9C40.13,16.16,39.52,15.55,38.78,15.55z M14.28,23.53v0.73c0,0.37,0.3,0.67,0.67,0.67h3.88v-2.08\n"
						+ "\t\th-3.88C14.59,22.86,14.28,23.16,14.28,23.53z M14.28,27.09v0.73c0,0.37,0.3,0.67,0.67,0.67h3.88v-2.08h-3.88\n"
						+ "\t\tC14.59,26.42,14.28,26.72,14.28,27.09z M14.28,19.98v0.73c0,0.37,0.3,0.67,0.67,0.67h3.88V19.3h-3.88\n"
						+ "\t\tC14.59,19.3,14.28,19.6,14.28,19.98z M35.7,9.96h-0.74c-0.37,0-0.67,0.3-0.67,0.67v3.88h2.08v-3.88\n"
						+ "\t\tC36.38,10.27,36.07,9.96,35.7,9.96z M32.15,9.96h-0.74c-0.37,0-0.67,0.3-0.67,0.67v3.88h2.08v-3.88\n"
						+ "\t\tC32.82,10.27,32.52,9.96,32.15,9.96z M14.28,30.65v0.73c0,0.37,0.3,0.67,0.67,0.67h3.88v-2.08h-3.88\n"
						+ "\t\tC14.59,29.97,14.28,30.28,14.28,30.65z M25.03,9.96H24.3c-0.37,0-0.67,0.3-0.67,0.67v3.88h2.08v-3.88\n"
						+ "\t\tC25.71,10.27,25.4,9.96,25.03,9.96z M28.59,9.96h-0.74c-0.37,0-0.67,0.3-0.67,0.67v3.88h2.08v-3.88\n"
						+ "\t\tC29.26,10.27,28.96,9.96,28.59,9.96z M23.62,40.72c0,0.37,0.3,0.67,0.67,0.67h0.73c0.37,0,0.67-0.3,0.67-0.67v-3.87h-2.08V40.72z\n"
						+ "\t\t M45.04,22.86h-3.88v2.08h3.88c0.37,0,0.67-0.3,0.67-0.67v-0.73C45.72,23.16,45.41,22.86,45.04,22.86z M27.18,40.72\n"
						+ "\t\tc0,0.37,0.3,0.67,0.67,0.67h0.74c0.37,0,0.67-0.3,0.67-0.67v-3.87h-2.08V40.72z M45.04,19.3h-3.88v2.08h3.88\n"
						+ "\t\tc0.37,0,0.67-0.3,0.67-0.67v-0.73C45.72,19.6,45.41,19.3,45.04,19.3z M45.04,26.42h-3.88v2.08h3.88c0.37,0,0.67-0.3,0.67-0.67\n"
						+ "\t\tv-0.73C45.72,26.72,45.41,26.42,45.04,26.42z M30.74,40.72c0,0.37,0.3,0.67,0.67,0.67h0.74c0.37,0,0.67-0.3,0.67-0.67v-3.87h-2.08\n"
						+ "\t\tV40.72z M45.04,29.97h-3.88v2.08h3.88c0.37,0,0.67-0.3,0.67-0.67v-0.73C45.72,30.28,45.41,29.97,45.04,29.97z M34.29,40.72\n"
						+ "\t\tc0,0.37,0.3,0.67,0.67,0.67h0.74c0.37,0,0.67-0.3,0.67-0.67v-3.87h-2.08V40.72z");
		flash_icon.setFill(Color.web("494848"));
		button_flash.setGraphic(flash_icon);
		// Starts disabled; refreshFlashButtonStatus is the only place in this class that enables
		// it.
		flashButtonAbleDisable = new SimpleBooleanProperty(true);
		button_flash.disableProperty().bind(flashButtonAbleDisable);
		// The button is disabled at once so a second click cannot start another build while this
		// one runs. It is re-enabled by refreshFlashButtonStatus once the task has ended.
		button_flash.setOnMouseClicked( event -> {
			flashButtonAbleDisable.set(true);
			// The same dialog instance is reused for each flash; it gets a fresh task's progress
			// and messages every time.
			Dialog_flash dialog = Dialog_flash.getInstance();
			MyTask_build2flash myTask = new MyTask_build2flash(dialog);
			// The dialog follows the task's progress, which call raises to 0.2, 0.4, 0.6 and 1.0
			// as each stage passes.
			dialog.setProgress(myTask.progressProperty());
			// Success only means that call returned, and it also returns after a failed stage. The
			// dialog is completed only when all four flags are true. Example: if HEX generation
			// gives no file, call returns with the C and ELF flags true and the other two false,
			// so abortProgress runs.
			myTask.setOnSucceeded(e -> {
				getInstance().refreshFlashButtonStatus();
				if(myTask.getValue().isSuccessed_generateC == true
						&& myTask.getValue().isSuccessed_generateELF == true
						&& myTask.getValue().isSuccessed_generateHEX == true
						&& myTask.getValue().isSuccessed_flashHEX == true) dialog.setComplete();
				else dialog.abortProgress();
			});
			// Failure means call threw an exception; here only the flash button's state is
			// recomputed and the dialog is left as it is.
			myTask.setOnFailed(e -> getInstance().refreshFlashButtonStatus());
			myTask.build2flash();
			dialog.show();
		});
		button_flash.setPrefHeight(60);
		button_flash.setPrefWidth(60);
		button_flash.setLayoutX(15);
		button_flash.setLayoutY(45-button_flash.getPrefHeight()/2.0);

		button_undo = new Button("");
		SVGPath undo_icon = new SVGPath();
		undo_icon.setContent(
				"M21.62,48.17c0,1.9-0.96,2.85-2.89,2.85c-1.87,0-2.8-0.93-2.8-2.78v-3.65h1.55v3.67\n"
						+ "\t\tc0,1.02,0.43,1.53,1.3,1.53c0.85,0,1.28-0.49,1.28-1.48v-3.72h1.55V48.17z M29.3,50.91h-1.56l-2.83-3.97\n"
						+ "\t\tc-0.17-0.23-0.28-0.41-0.34-0.52h-0.02c0.03,0.22,0.04,0.56,0.04,1.02v3.47h-1.46v-6.32h1.67l2.73,3.85\n"
						+ "\t\tc0.13,0.17,0.24,0.35,0.35,0.52h0.02c-0.03-0.15-0.04-0.44-0.04-0.87v-3.49h1.46V50.91z M30.87,50.91v-6.32h2.44\n"
						+ "\t\tc2.44,0,3.66,1.03,3.66,3.08c0,0.98-0.33,1.77-1,2.36c-0.67,0.59-1.55,0.88-2.66,0.88H30.87z M32.42,45.75v4.01h0.77\n"
						+ "\t\tc0.67,0,1.2-0.19,1.58-0.56s0.57-0.87,0.57-1.51c0-0.6-0.19-1.08-0.57-1.42c-0.38-0.34-0.91-0.52-1.59-0.52H32.42z M41.02,51.02\n"
						+ "\t\tc-0.98,0-1.79-0.29-2.41-0.88c-0.62-0.59-0.93-1.36-0.93-2.3c0-1,0.32-1.81,0.94-2.42c0.63-0.62,1.46-0.92,2.5-0.92\n"
						+ "\t\tc0.98,0,1.77,0.29,2.38,0.89c0.61,0.59,0.91,1.37,0.91,2.33c0,0.99-0.31,1.79-0.94,2.4C42.84,50.72,42.03,51.02,41.02,51.02z\n"
						+ "\t\t M41.08,45.71c-0.54,0-0.97,0.19-1.29,0.56c-0.32,0.38-0.48,0.87-0.48,1.49c0,0.63,0.16,1.12,0.48,1.49s0.74,0.55,1.26,0.55\n"
						+ "\t\tc0.53,0,0.96-0.18,1.27-0.53c0.31-0.35,0.47-0.85,0.47-1.47c0-0.66-0.15-1.17-0.46-1.53S41.61,45.71,41.08,45.71z M34.82,9.96\n"
						+ "\t\tH24.39c-0.19,0-0.37,0.01-6.94,0.02v4.45h17.37c3.49,0,6.33,2.84,6.33,6.33c0,3.49-2.84,6.33-6.33,6.33H24.2v-3.11\n"
						+ "\t\tc0-0.61-0.44-0.87-0.97-0.56l-8.45,4.88c-0.53,0.31-0.53,0.81,0,1.12l8.45,4.88c0.53,0.31,0.97,0.06,0.97-0.56v-2.19\n"
						+ "\t\tc0.06,0,0.12,0.01,0.19,0.01h10.43c5.97,0,10.8-4.84,10.8-10.8C45.62,14.8,40.78,9.96,34.82,9.96z");
		undo_icon.setFill(Color.web("494848"));
		button_undo.setGraphic(undo_icon);
		undoButtonAbleDisable = new SimpleBooleanProperty(true);
		button_undo.disableProperty().bind(undoButtonAbleDisable);
		button_undo.setPrefHeight(60);
		button_undo.setPrefWidth(60);
		// Undo changes the program, and with it the syntax check that decides whether flashing is
		// allowed, so the flash button is recomputed right after.
		button_undo.setOnAction(event -> {
			WorkSpace.getInstance().undo();
			refreshFlashButtonStatus();
		});

		button_save = new Button("");
		save_icon = new SVGPath();
		save_icon.setContent(
				"M32.45,22.2c0,1.34-1.08,2.42-2.42,2.42c-1.33,0-2.42-1.08-2.42-2.42c0-1.33,1.08-2.42,2.42-2.42\n"
						+ "\t\tC31.36,19.78,32.45,20.86,32.45,22.2z M35.56,22.78c-0.35,0-0.63,0.28-0.63,0.63c0,0.35,0.28,0.63,0.63,0.63s0.63-0.28,0.63-0.63\n"
						+ "\t\tC36.2,23.06,35.91,22.78,35.56,22.78z M19.58,50.93c0.34,0.06,0.7,0.09,1.08,0.09c0.37,0,0.72-0.03,1.05-0.1\n"
						+ "\t\tc0.33-0.07,0.62-0.17,0.87-0.32s0.45-0.34,0.59-0.58c0.15-0.24,0.22-0.54,0.22-0.89c0-0.25-0.04-0.48-0.13-0.67\n"
						+ "\t\ts-0.2-0.36-0.36-0.51c-0.16-0.15-0.34-0.29-0.56-0.4c-0.22-0.12-0.47-0.23-0.74-0.34c-0.2-0.08-0.38-0.15-0.54-0.22\n"
						+ "\t\tc-0.16-0.07-0.3-0.15-0.41-0.22c-0.11-0.08-0.2-0.15-0.26-0.24s-0.09-0.18-0.09-0.28c0-0.1,0.03-0.18,0.08-0.26\n"
						+ "\t\tc0.05-0.08,0.13-0.14,0.23-0.2c0.1-0.06,0.22-0.1,0.36-0.13c0.14-0.03,0.3-0.05,0.48-0.05c0.13,0,0.26,0.01,0.4,0.03\n"
						+ "\t\tc0.14,0.02,0.29,0.04,0.43,0.08c0.14,0.04,0.28,0.08,0.42,0.14c0.14,0.06,0.26,0.12,0.38,0.19v-1.32\n"
						+ "\t\tc-0.23-0.08-0.49-0.14-0.76-0.18c-0.28-0.04-0.59-0.06-0.95-0.06c-0.36,0-0.71,0.04-1.04,0.11c-0.33,0.07-0.61,0.18-0.86,0.34\n"
						+ "\t\tc-0.25,0.15-0.44,0.35-0.59,0.58c-0.14,0.24-0.21,0.52-0.21,0.85c0,0.42,0.13,0.78,0.4,1.08s0.66,0.55,1.2,0.75\n"
						+ "\t\tc0.21,0.08,0.41,0.16,0.59,0.23s0.34,0.16,0.47,0.24c0.13,0.08,0.24,0.17,0.31,0.27s0.12,0.21,0.12,0.33\n"
						+ "\t\tc0,0.09-0.02,0.18-0.07,0.25s-0.12,0.15-0.22,0.2c-0.1,0.06-0.22,0.1-0.36,0.13s-0.32,0.05-0.51,0.05c-0.33,0-0.66-0.05-0.99-0.16\n"
						+ "\t\ts-0.63-0.27-0.91-0.48v1.41C18.95,50.79,19.24,50.87,19.58,50.93z M28.12,44.59h-1.84l-2.5,6.32h1.68l0.48-1.41h2.44l0.49,1.41\n"
						+ "\t\th1.69L28.12,44.59z M26.27,48.41l0.75-2.14c0.06-0.18,0.1-0.37,0.12-0.55h0.04c0.02,0.22,0.06,0.41,0.12,0.57l0.74,2.12H26.27z\n"
						+ "\t\t M35.53,44.59l-1.42,4.38c-0.08,0.24-0.13,0.45-0.15,0.65h-0.03c-0.02-0.18-0.06-0.39-0.14-0.63l-1.43-4.4h-1.67l2.34,6.32h1.75\n"
						+ "\t\tl2.37-6.32H35.53z M42.09,49.76h-2.57v-1.45h2.25v-1.16h-2.25v-1.41h2.42v-1.16h-3.96v6.32h4.12V49.76z M43.93,18v16.98\n"
						+ "\t\tc0,0.62-0.51,1.13-1.13,1.13H17.25c-0.62,0-1.13-0.51-1.13-1.13V9.42c0-0.62,0.51-1.13,1.13-1.13h25.56c0.62,0,1.13,0.51,1.13,1.13\n"
						+ "\t\tv6.33h-1.37V18H43.93z M20.31,16.22h8.31c0.62,0,1.13-0.51,1.13-1.13v-2.82c0-0.62-0.51-1.13-1.13-1.13h-8.31\n"
						+ "\t\tc-0.62,0-1.13,0.51-1.13,1.13v2.82C19.18,15.72,19.69,16.22,20.31,16.22z M31.09,29.46c0-0.55-0.45-1-1-1h-0.13c-0.55,0-1,0.45-1,1\n"
						+ "\t\tv4.5c0,0.55,0.45,1,1,1h0.13c0.55,0,1-0.45,1-1V29.46z M34.13,22.2c0-2.27-1.84-4.11-4.1-4.11c-2.27,0-4.11,1.84-4.11,4.11\n"
						+ "\t\tc0,2.27,1.84,4.1,4.11,4.1C32.3,26.3,34.13,24.46,34.13,22.2z");
		save_icon.setFill(Color.web("494848"));
		button_save.setGraphic(save_icon);
		button_save.setPrefHeight(60);
		button_save.setPrefWidth(60);
		button_save.setOnAction(event
				-> {
					// A locked program is never written: the handler returns early, and the save
					// button stays enabled.
					if(WorkSpace.getInstance().getCurrentEditingsaveData().islocked()) {
						System.out.println("このプログラムはプロテクトされている。");
						return;
					}

					// The workspace is copied into the save data before it is written. Saving then
					// disables save and undo and clears the undo history, so a saved state cannot
					// be undone.
					WorkSpace.getInstance().getCurrentEditingsaveData().update(WorkSpace.getInstance());
					WorkSpace.getInstance().getCurrentEditingsaveData().serializeTo();
					saveButtonAbleDisable.set(true);
					WorkSpace.getInstance().clearUndo();
					undoButtonAbleDisable.set(true);
				});
		// The handler above only reads this property when clicked, but the binding on the next
		// line needs it to exist, so it must be created before that bind.
		saveButtonAbleDisable = new SimpleBooleanProperty(true);
		button_save.disableProperty().bind(saveButtonAbleDisable);

		button_play = new Button();
		play_icon = new SVGPath();
		pause_icon = new SVGPath();
		play_icon.setContent("M19.582,9.951c0-1.001,0.71-1.411,1.577-0.911l19.608,11.321c0.867,0.501,0.867,1.32,0,1.821l-19.608,11.32\n"
				+ "\t\tc-0.867,0.501-1.577,0.091-1.577-0.91V9.951z M24.327,48.289c-0.104,0.243-0.257,0.456-0.456,0.64\n"
				+ "\t\tc-0.199,0.183-0.441,0.327-0.726,0.433c-0.284,0.104-0.606,0.157-0.966,0.157h-1.344v2.422h-1.367v-6.422h2.709\n"
				+ "\t\tc0.359,0,0.682,0.053,0.967,0.158c0.285,0.104,0.526,0.249,0.727,0.432c0.199,0.184,0.352,0.396,0.456,0.64s0.157,0.5,0.157,0.771\n"
				+ "\t\tS24.432,48.046,24.327,48.289z M22.848,46.879c-0.18-0.162-0.426-0.243-0.739-0.243h-1.272v1.758h1.272\n"
				+ "\t\tc0.313,0,0.56-0.08,0.739-0.239s0.27-0.371,0.27-0.635C23.117,47.255,23.027,47.042,22.848,46.879z M25.634,51.94v-6.422h1.367\n"
				+ "\t\tv5.305h3.172v1.117H25.634z M35.259,51.94L34.847,50.8h-2.484l-0.423,1.141h-1.424l2.544-6.422h1.07l2.554,6.422H35.259z\n"
				+ "\t\t M33.629,47.408l-0.884,2.337h1.738L33.629,47.408z M40.215,49.307v2.634h-1.352v-2.634l-2.102-3.788h1.482l1.305,2.589\n"
				+ "\t\tl1.285-2.589h1.482L40.215,49.307z");
		pause_icon.setContent("M27.688,31.55c0,0.466-0.45,0.848-1,0.848h-2.375c-0.55,0-1-0.382-1-0.848V10.995\n"
				+ "\t\tc0-0.466,0.45-0.848,1-0.848h2.375c0.55,0,1,0.382,1,0.848V31.55z M37.688,10.995c0-0.466-0.45-0.848-1-0.848h-2.375\n"
				+ "\t\tc-0.55,0-1,0.382-1,0.848V31.55c0,0.466,0.45,0.848,1,0.848h2.375c0.55,0,1-0.382,1-0.848V10.995z M20.964,47.519\n"
				+ "\t\tc0-0.271-0.053-0.527-0.157-0.771s-0.257-0.456-0.456-0.64c-0.2-0.183-0.441-0.327-0.727-0.432\n"
				+ "\t\tc-0.285-0.105-0.607-0.158-0.967-0.158h-2.709v6.422h1.367v-2.422h1.344c0.359,0,0.682-0.053,0.966-0.157\n"
				+ "\t\tc0.284-0.105,0.526-0.25,0.726-0.433c0.199-0.184,0.352-0.396,0.456-0.64S20.964,47.789,20.964,47.519z M19.597,47.52\n"
				+ "\t\tc0,0.264-0.09,0.476-0.27,0.635s-0.426,0.239-0.739,0.239h-1.272v-1.758h1.272c0.313,0,0.56,0.081,0.739,0.243\n"
				+ "\t\tC19.507,47.042,19.597,47.255,19.597,47.52z M27.517,51.94l-2.553-6.422h-1.07L21.35,51.94h1.424l0.423-1.141h2.484l0.412,1.141\n"
				+ "\t\tH27.517z M25.318,49.745H23.58l0.884-2.337L25.318,49.745z M33.417,49.74v-4.222h-1.352v4.178c0,0.373-0.109,0.663-0.328,0.87\n"
				+ "\t\tc-0.22,0.208-0.515,0.312-0.888,0.312s-0.667-0.104-0.883-0.312c-0.216-0.207-0.323-0.497-0.323-0.87v-4.178h-1.367v4.222\n"
				+ "\t\tc0,0.343,0.067,0.652,0.201,0.929c0.134,0.277,0.317,0.513,0.55,0.708c0.231,0.196,0.503,0.348,0.813,0.456\n"
				+ "\t\tc0.311,0.107,0.646,0.162,1.006,0.162s0.694-0.055,1.006-0.162c0.311-0.108,0.582-0.26,0.813-0.456\n"
				+ "\t\tc0.232-0.195,0.416-0.431,0.55-0.708C33.349,50.393,33.417,50.083,33.417,49.74z M39.458,50.048c0-0.289-0.043-0.548-0.128-0.776\n"
				+ "\t\tc-0.085-0.228-0.224-0.424-0.413-0.586c-0.151-0.126-0.332-0.229-0.541-0.311c-0.211-0.081-0.477-0.144-0.798-0.186l-0.826-0.108\n"
				+ "\t\tc-0.145-0.018-0.271-0.049-0.379-0.094c-0.108-0.046-0.198-0.098-0.271-0.158c-0.072-0.066-0.125-0.139-0.158-0.217\n"
				+ "\t\tc-0.032-0.078-0.049-0.159-0.049-0.243c0-0.223,0.088-0.413,0.266-0.572c0.176-0.159,0.448-0.239,0.814-0.239\n"
				+ "\t\tc0.229,0,0.47,0.025,0.722,0.076c0.252,0.052,0.489,0.174,0.712,0.366l0.864-0.786c-0.301-0.271-0.632-0.464-0.991-0.578\n"
				+ "\t\tc-0.36-0.114-0.783-0.172-1.268-0.172c-0.379,0-0.72,0.048-1.021,0.145c-0.301,0.096-0.556,0.23-0.765,0.401\n"
				+ "\t\tc-0.209,0.172-0.369,0.376-0.48,0.613c-0.11,0.238-0.166,0.501-0.166,0.79c0,0.535,0.167,0.956,0.501,1.264\n"
				+ "\t\tc0.309,0.276,0.761,0.454,1.357,0.532l0.845,0.108c0.164,0.023,0.29,0.053,0.379,0.085c0.088,0.033,0.169,0.08,0.24,0.14\n"
				+ "\t\tc0.145,0.127,0.217,0.308,0.217,0.542c0,0.259-0.104,0.456-0.314,0.591c-0.209,0.136-0.517,0.203-0.923,0.203\n"
				+ "\t\tc-0.327,0-0.635-0.039-0.923-0.117s-0.544-0.22-0.767-0.424l-0.884,0.812c0.341,0.318,0.719,0.539,1.135,0.662\n"
				+ "\t\ts0.889,0.185,1.419,0.185c0.366,0,0.707-0.044,1.021-0.131c0.313-0.087,0.587-0.213,0.819-0.379\n"
				+ "\t\tc0.232-0.165,0.416-0.368,0.551-0.608C39.391,50.637,39.458,50.36,39.458,50.048z M45.345,51.94v-1.117h-3.241v-1.563h2.76v-1.117\n"
				+ "\t\th-2.76v-1.508h3.241v-1.117h-4.608v6.422H45.345z");
		play_icon.setFill(Color.web("494848"));
		pause_icon.setFill(Color.web("494848"));
		button_play.setGraphic(play_icon);
		button_play.setPrefHeight(60);
		button_play.setPrefWidth(60);
		button_play.setOnMouseClicked(event -> {
			// Plays when the timeline is stopped and stops it otherwise, so the one button
			// switches between play and stop.
			if(timeLine_Play == null ||  timeLine_Play.getStatus() == Animation.Status.STOPPED) playMelody();
			else stopMelody();
		});

		button_back = new Button("");
		SVGPath back_icon = new SVGPath();
		back_icon.setContent(
				"M30,7.62c-8.05,0-14.58,6.53-14.58,14.58c0,8.05,6.53,14.58,14.58,14.58c8.05,0,14.58-6.53,14.58-14.58\n"
						+ "\t\tC44.58,14.15,38.05,7.62,30,7.62z M36.02,26.11c0.22,0.22,0.19,0.63-0.07,0.89l-1.15,1.15c-0.27,0.27-0.67,0.3-0.89,0.07L30,24.31\n"
						+ "\t\tl-3.91,3.91c-0.23,0.22-0.63,0.19-0.89-0.07L24.05,27c-0.27-0.27-0.3-0.67-0.07-0.89l3.91-3.91l-3.91-3.91\n"
						+ "\t\tc-0.23-0.22-0.19-0.63,0.07-0.89l1.15-1.15c0.27-0.27,0.67-0.3,0.89-0.07L30,20.09l3.91-3.91c0.23-0.22,0.63-0.19,0.89,0.07\n"
						+ "\t\tl1.15,1.15c0.27,0.27,0.3,0.67,0.07,0.89l-3.91,3.91L36.02,26.11z M18.11,50.73l0.11-6.32l2.5,0.04c0.77,0.01,1.35,0.15,1.76,0.42\n"
						+ "\t\tc0.41,0.27,0.61,0.63,0.6,1.1c-0.01,0.34-0.14,0.64-0.39,0.89c-0.26,0.25-0.58,0.42-0.97,0.52v0.02c0.49,0.06,0.88,0.24,1.16,0.52\n"
						+ "\t\tc0.29,0.28,0.43,0.62,0.42,1.02c-0.01,0.58-0.24,1.03-0.7,1.37c-0.46,0.33-1.08,0.49-1.85,0.48L18.11,50.73z M19.71,48.04\n"
						+ "\t\tl-0.03,1.67l0.84,0.01c0.36,0.01,0.64-0.07,0.84-0.21c0.21-0.15,0.31-0.36,0.31-0.62c0-0.25-0.09-0.45-0.29-0.6\n"
						+ "\t\tc-0.2-0.15-0.47-0.22-0.83-0.23L19.71,48.04z M19.75,45.49l-0.03,1.5L20.41,47c0.32,0.01,0.57-0.06,0.76-0.2\n"
						+ "\t\tc0.19-0.14,0.28-0.33,0.29-0.58c0.01-0.46-0.36-0.7-1.12-0.72L19.75,45.49z M30.45,50.94l-1.69-0.03L28.3,49.5l-2.44-0.04\n"
						+ "\t\tl-0.51,1.4l-1.68-0.03l2.61-6.27l1.84,0.03L30.45,50.94z M27.96,48.4l-0.7-2.14c-0.05-0.16-0.09-0.35-0.11-0.57l-0.04,0\n"
						+ "\t\tc-0.02,0.19-0.06,0.37-0.13,0.55l-0.78,2.13L27.96,48.4z M36.24,50.82c-0.51,0.21-1.16,0.31-1.97,0.3\n"
						+ "\t\tc-1.05-0.02-1.88-0.32-2.47-0.9c-0.59-0.58-0.88-1.34-0.87-2.29c0.02-1.01,0.37-1.82,1.06-2.44c0.69-0.62,1.58-0.92,2.66-0.9\n"
						+ "\t\tc0.67,0.01,1.24,0.1,1.69,0.26l-0.02,1.37c-0.46-0.26-0.98-0.4-1.57-0.41c-0.64-0.01-1.17,0.17-1.57,0.53\n"
						+ "\t\tc-0.4,0.37-0.61,0.87-0.62,1.51c-0.01,0.61,0.17,1.1,0.54,1.47c0.37,0.37,0.87,0.56,1.5,0.57c0.6,0.01,1.16-0.12,1.67-0.38\n"
						+ "\t\tL36.24,50.82z M43.15,51.17l-1.96-0.03l-1.96-2.78c-0.04-0.05-0.1-0.17-0.18-0.35l-0.02,0l-0.05,3.09l-1.55-0.03l0.11-6.32\n"
						+ "\t\tl1.55,0.03l-0.05,2.99l0.02,0c0.04-0.08,0.11-0.2,0.2-0.35l1.94-2.6l1.85,0.03l-2.45,2.97L43.15,51.17z");
		back_icon.setFill(Color.web("494848"));
		button_back.setGraphic(back_icon);
		button_back.setPrefHeight(60);
		button_back.setPrefWidth(60);
		button_back.setOnMouseClicked(event
				-> {
					// Asks about saving only when there are unsaved changes (the save button is
					// enabled) and the program is not locked. A locked program leaves without
					// asking.
					if(saveButtonAbleDisable.get()==false
							&& WorkSpace.getInstance().getCurrentEditingsaveData().islocked() == false)
					{
						Alert alert = new Alert(Alert.AlertType.CONFIRMATION, "",
								new ButtonType[] { ButtonType.YES, ButtonType.NO });
						alert.setTitle("PaletteIDE v1.7.0");
						alert.setHeaderText("保存されていない変更があります。");
						alert.setContentText("戻るまえに保存しますか?");
						Stage stage = (Stage)alert.getDialogPane().getScene().getWindow();
						// The dialog gets the IDE's icon from the resource folder under the IDE
						// root; a malformed path only prints a stack trace, and the dialog is
						// still shown.
						final String iconPath = PathFinder.getIDERootPath() + File.separator + "resource"+ File.separator + "appicon.png";
						try {
							stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
						} catch (MalformedURLException e1) {
							e1.printStackTrace();
						}
						// Closing the dialog without a button counts as CANCEL. YES saves; NO and
						// CANCEL both leave without saving, because the steps below run for every
						// answer.
						ButtonType button = alert.showAndWait().orElse(ButtonType.CANCEL);
						if (button == ButtonType.YES) {
							WorkSpace.getInstance().getCurrentEditingsaveData().update(WorkSpace.getInstance());
							WorkSpace.getInstance().getCurrentEditingsaveData().serializeTo();
						}
					}
					// Playback and polling are stopped and the save button is reset before the
					// mode switch, so no note keeps sounding and no poll keeps running while
					// browsing.
					stopMelody();

					stopUSBDetection();
					saveButtonAbleDisable.set(true);
					WorkSpace.getInstance().gotoBrowsingMode();
					WorkSpace.getInstance().locateSaveDataBanner();
				});
		button_back.setOnMouseDragReleased(event -> {

		});

		button_capture = new Button("");
		capture_icon = new SVGPath();
		capture_icon.setContent(
				"M13.94,50.69c-0.5,0.22-1.16,0.33-1.96,0.33c-1.05,0-1.88-0.29-2.49-0.86c-0.6-0.57-0.91-1.33-0.91-2.28\n"
						+ "\t\tc0-1.01,0.34-1.83,1.02-2.46c0.68-0.63,1.56-0.94,2.64-0.94c0.67,0,1.24,0.08,1.7,0.23v1.37c-0.46-0.25-0.98-0.38-1.57-0.38\n"
						+ "\t\tc-0.65,0-1.17,0.19-1.56,0.56s-0.59,0.88-0.59,1.52c0,0.61,0.19,1.1,0.56,1.46c0.37,0.36,0.88,0.54,1.51,0.54\n"
						+ "\t\tc0.6,0,1.16-0.14,1.66-0.41V50.69z M21.18,50.91H19.5l-0.49-1.41h-2.44l-0.48,1.41H14.4l2.5-6.32h1.84L21.18,50.91z M18.65,48.41\n"
						+ "\t\tl-0.74-2.12c-0.05-0.16-0.09-0.35-0.12-0.57h-0.04c-0.02,0.19-0.06,0.37-0.12,0.55l-0.75,2.14H18.65z M23.59,48.73v2.18h-1.55\n"
						+ "\t\tv-6.32h2.43c1.73,0,2.6,0.67,2.6,2.01c0,0.63-0.25,1.15-0.75,1.54c-0.5,0.39-1.16,0.59-1.99,0.59H23.59z M23.59,45.68v1.97h0.61\n"
						+ "\t\tc0.82,0,1.24-0.33,1.24-1c0-0.65-0.41-0.97-1.24-0.97H23.59z M32.9,45.75h-1.96v5.16h-1.55v-5.16h-1.95v-1.16h5.46V45.75z\n"
						+ "\t\t M39.43,48.17c0,1.9-0.96,2.85-2.89,2.85c-1.87,0-2.8-0.93-2.8-2.78v-3.65h1.55v3.67c0,1.02,0.43,1.53,1.3,1.53\n"
						+ "\t\tc0.85,0,1.28-0.49,1.28-1.48v-3.72h1.55V48.17z M46.69,50.91h-1.78l-1.07-1.63c-0.08-0.12-0.16-0.23-0.23-0.33\n"
						+ "\t\tc-0.07-0.1-0.15-0.18-0.22-0.25c-0.08-0.07-0.15-0.12-0.24-0.16c-0.08-0.04-0.17-0.05-0.27-0.05h-0.42v2.42h-1.55v-6.32h2.45\n"
						+ "\t\tc1.67,0,2.5,0.57,2.5,1.72c0,0.22-0.04,0.42-0.11,0.61c-0.07,0.19-0.18,0.35-0.31,0.5c-0.13,0.15-0.3,0.28-0.49,0.39\n"
						+ "\t\tc-0.19,0.11-0.4,0.19-0.63,0.25v0.02c0.1,0.03,0.2,0.08,0.3,0.14c0.1,0.07,0.19,0.14,0.28,0.23s0.17,0.18,0.26,0.28\n"
						+ "\t\tc0.08,0.1,0.16,0.2,0.22,0.3L46.69,50.91z M42.47,45.66v1.76h0.67c0.33,0,0.6-0.09,0.8-0.26c0.2-0.18,0.31-0.4,0.31-0.67\n"
						+ "\t\tc0-0.55-0.36-0.83-1.08-0.83H42.47z M51.46,50.91h-4.12v-6.32h3.96v1.16h-2.42v1.41h2.25v1.16h-2.25v1.45h2.57V50.91z M46.52,11.56\n"
						+ "\t\tH36.14l-0.74-1.11c-0.31-0.46-1.01-0.83-1.56-0.83h-8.15c-0.55,0-1.22,0.39-1.48,0.88l-0.58,1.06H13.48c-0.55,0-1,0.45-1,1v21.23\n"
						+ "\t\tc0,0.55,0.45,1,1,1h33.04c0.55,0,1-0.45,1-1V12.56C47.52,12.01,47.07,11.56,46.52,11.56z M30,30.61c-4.11,0-7.44-3.33-7.44-7.44\n"
						+ "\t\tc0-4.11,3.33-7.44,7.44-7.44c4.11,0,7.44,3.33,7.44,7.44C37.44,27.28,34.11,30.61,30,30.61z M45.77,16.83c0,0.55-0.45,1-1,1h-4.24\n"
						+ "\t\tc-0.55,0-1-0.45-1-1v-2.38c0-0.55,0.45-1,1-1h4.24c0.55,0,1,0.45,1,1V16.83z M30,19.43c-2.07,0-3.74,1.67-3.74,3.74\n"
						+ "\t\ts1.67,3.74,3.74,3.74c2.07,0,3.74-1.67,3.74-3.74S32.07,19.43,30,19.43z");
		capture_icon.setFill(Color.web("494848"));
		button_capture.setGraphic(capture_icon);
		button_capture.setPrefHeight(60);
		button_capture.setPrefWidth(60);
		button_capture.setOnMouseClicked(event
				-> {
					// A transparent fill leaves areas outside the program see-through in the PNG,
					// and the depth buffer is turned on for the snapshot.
					SnapshotParameters param = new SnapshotParameters();
					param.setDepthBuffer(true);
					param.setFill(Color.TRANSPARENT);

					WorkSpace workSpace = WorkSpace.getInstance();
					// The mask is the visible scene size in workspace coordinates, placed around
					// the part of the workspace now on screen. Example: a 1200 by 800 scene at
					// scale 2 gives a 600 by 400 mask; with workspace width 4000 and translateX
					// -100, its x is 2000 - 300 + 50 = 1750.
					double mask_width 	= getScene().getWidth() / workSpace.getScale();
					double mask_height 	= getScene().getHeight() / workSpace.getScale();
					Node mask = new Rectangle(mask_width, mask_height);
					mask.setTranslateX(workSpace.getWidth()/2 - mask_width/2 - workSpace.getTranslateX()/workSpace.getScale());
					mask.setTranslateY(workSpace.getHeight()/2 - mask_height/2 - workSpace.getTranslateY()/workSpace.getScale());
					workSpace.setClip(mask);
					// Cross sections are hidden only for the snapshot; the finally block shows
					// them again and removes the clip.
					workSpace.setCrossSectionVisivle(false);

					WritableImage image = workSpace.snapshot(param, null);
					java.awt.image.BufferedImage bfimage = SwingFXUtils.fromFXImage(image, null);

					// The 14-digit timestamp goes down to seconds, so two captures within the same
					// second map to the same file name.
					String dateTimeSec = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now());
					String filePath = null;
					// On macOS the PNG goes to the user's home folder; on every other system it
					// goes to the IDE root folder.
					if(OS_detecter.detect() == OS.macosx) {
						filePath = System.getProperty("user.home") + "/palette_" + dateTimeSec + ".png";
					} else {
						filePath = PathFinder.getIDERootPath() + "/palette_" + dateTimeSec + ".png";
					}
					File file = new File(filePath);
					try {
						ImageIO.write(SwingFXUtils.fromFXImage(image, bfimage), "png", file);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Runs whether or not the write failed, so the workspace never stays
						// clipped. The information alert below is shown in both cases and names
						// the path either way.
						workSpace.setClip(null);
						workSpace.setCrossSectionVisivle(true);
					}
					Alert alert = new Alert(Alert.AlertType.INFORMATION);
					alert.setTitle("PaletteIDE v1.7.0");
					alert.setHeaderText("プログラムキャプチャ");
					alert.getDialogPane().setPrefHeight(200);
					alert.setContentText("プログラムの内容を、キャプチャしました。"
							+ "\n" + filePath);
					Stage stage = (Stage)alert.getDialogPane().getScene().getWindow();
					final String iconPath = PathFinder.getIDERootPath() + File.separator + "resource"+ File.separator + "appicon.png";
					try {
						stage.getIcons().add(new Image(new File(iconPath).toURI().toURL().toString()));
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					}
					alert.getDialogPane().setMinHeight(200);
					alert.showAndWait();
				});
		button_capture.setOnMouseDragReleased(event -> {

		});

		// Columns 0 to 7 from left: thumbnail, name over title, USB image, then flash, undo, save,
		// capture and back; all but the two texts span both rows.
		add(robotThumb,	0,0,1,2);
		add(targetName,	1,0,1,1);
		add(programTitle,1,1,1,1);
		add(imageView2, 2,0,1,2);
		add(button_flash,3,0,1,2);
		add(button_undo,4,0,1,2);
		add(button_save,5,0,1,2);
		add(button_capture, 6,0,1,2);
		add(button_back,7,0,1,2);
		add(foldingButton,	0,0,8,2);

		// A drag released over the bar is consumed here and fired again on the Icon that started
		// the gesture, so that icon handles the drop rather than the bar.
		this.setOnMouseDragReleased(event -> {
			event.consume();
			((Icon) event.getGestureSource()).fireEvent(event);
		});

		// The bar starts shown, so the tab's first press folds it.
		status = Status.SHOW;
	}

	public static SwitchBoard getInstance() {
		return singleton;
	}

	/**
	 * A fresh task and thread for each start. The command line is built from the target current
	 * when call begins, so a target change needs a new start.
	 */
	protected void startUSBDetection() {
		myTask_USB_detect =  new MyTask_USB_detect();
		myTask_USB_detect.start();
	}
	/**
	 * Only clears the flag. The thread ends after its current command and its one-second sleep, so
	 * it can still post one more update after this returns.
	 */
	protected void stopUSBDetection() {
		if(myTask_USB_detect != null) myTask_USB_detect.stop();
	}

	public void refreshProgressBar() {
	}



	/**
	 * Builds the whole melody as key frames in advance, then plays it. It starts from the selected
	 * icon, or from the root start when nothing is selected, and follows getNext to the end of the
	 * chain.
	 */
	public void playMelody() {
		button_play.setGraphic(pause_icon);
		Icon tmpIcon;
		if(WorkSpace.getInstance().getSelectedIcon() == null) tmpIcon = WorkSpace.getInstance().getRootStart();
		else tmpIcon = WorkSpace.getInstance().getSelectedIcon();

		// Times are in milliseconds and begin at 100, so the first note starts 100 ms after play.
		// Tempo defaults to 120 bpm until a tempo icon changes it.
		float duration = 100;
		int bpm = 120;
		while(tmpIcon != null) {
			// A tempo icon adds no time; its value becomes the bpm for every note after it in the
			// chain.
			if(tmpIcon instanceof IconNote_Tempo) {
				bpm = tmpIcon.getIntValue();
				tmpIcon = tmpIcon.getNext();
				continue;
			}
			if(tmpIcon instanceof IconNote) {
				IconNote tmpIconNote = (IconNote) tmpIcon;

				// 次の音符
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(
								Duration.millis(duration),
								event -> {
									// Rests run the same visual frames but never start or stop a
									// MIDI note, so they are silent.
									if(tmpIconNote instanceof IconNote_Rest == false) midiPlayer.startNote(tmpIconNote.getMidiNote());
									currentPlayingIcon = tmpIconNote;

									button_play.setGraphic(pause_icon);
									// The note's own symbol is hidden while its circle is shown,
									// then restored in the end frame.
									tmpIconNote.getCollespondingSVG(tmpIconNote.getDoubleValue()).setVisible(false);
									tmpIconNote.select();

								}
								)
						);

				// リセット
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								new KeyValue(tmpIconNote.playCircle.rotateProperty(), 0)
								)
						);
				// Boolean key values switch at their frame time rather than blending, so the
				// circle appears exactly when the note starts.
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								new KeyValue(tmpIconNote.playCircle.visibleProperty(), Boolean.valueOf(true))
								)
						);

				// 音停止
				duration += 60.0f/bpm*4.0f*tmpIconNote.getNoteLength()*0.95f*1000.0;

				// The stop frame comes after 95% of the note's length. With bpm 120 and a note
				// length of 0.25, the note lasts 60/120*4*0.25 = 0.5 s; a note starting at 100 ms
				// stops sounding at 575 ms.
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								event -> {if(tmpIconNote instanceof IconNote_Rest == false) midiPlayer.stopNote(tmpIconNote.getMidiNote());}
								)
						);

				// playCircleの回転を終えて非表示に戻す
				duration += 60.0f/bpm*4.0f*tmpIconNote.getNoteLength()*0.05f*1000.0;
				// Adding the other 5% (25 ms in that example) gives the end time of 600 ms, which
				// is also the next note's start. The circle turns linearly from 0 to 360 degrees,
				// reaching the full turn 1 ms before the end, here at 599 ms.
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration-1.0f),
								new KeyValue(tmpIconNote.playCircle.rotateProperty(), 360)
								)
						);

				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration-1.0f),
								new KeyValue(tmpIconNote.playCircle.visibleProperty(), Boolean.valueOf(true))
								)
						);
				// At the end time the circle is hidden and set back to 0 degrees, ready for the
				// next play.
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								new KeyValue(tmpIconNote.playCircle.visibleProperty(), Boolean.valueOf(false))
								)
						);
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								new KeyValue(tmpIconNote.playCircle.rotateProperty(), 0)
								)
						);
				// Restores the symbol hidden at the start and deselects the note that the start
				// frame selected.
				timeLine_Play.getKeyFrames().add(
						new KeyFrame(Duration.millis(duration),
								event -> {
									tmpIconNote.getCollespondingSVG(tmpIconNote.getDoubleValue()).setVisible(true);
									tmpIconNote.deselect();
								}
								)
						);
			}
			// Icons that are neither tempo nor note are passed over and add no time.
			tmpIcon = tmpIcon.getNext();
		}

		// Set again on every call. On a natural finish the frames are cleared so the next play
		// starts from an empty timeline, and the button shows play again.
		timeLine_Play.setOnFinished(event -> {
			timeLine_Play.getKeyFrames().clear();
			currentPlayingIcon = null;
			button_play.setGraphic(play_icon);
			button_play.setGraphic(play_icon);
		});

		// A chain with no notes adds no frames, so nothing is played and the button goes back to
		// the play icon at once.
		if(timeLine_Play.getKeyFrames().isEmpty() == true) button_play.setGraphic(play_icon);
		else timeLine_Play.play();
	}

	/**
	 * Always resets the button icon. The timeline is stopped, the current note silenced and reset
	 * and the frames cleared only while the timeline is running.
	 */
	public void stopMelody() {
		button_play.setGraphic(play_icon);
		// currentPlayingIcon is set only by the first note's key frame, so a stop during the first
		// 100 ms of a running timeline finds it null: then no note is sounding.
		if(timeLine_Play.getStatus() == Animation.Status.RUNNING) {
			timeLine_Play.stop();
			if(currentPlayingIcon != null) {
				midiPlayer.stopNote(currentPlayingIcon.getMidiNote());
				currentPlayingIcon.playCircle.rotateProperty().set(0);
				currentPlayingIcon.playCircle.visibleProperty().set(false);
				currentPlayingIcon.getCollespondingSVG(currentPlayingIcon.getDoubleValue()).setVisible(true);
			}
			timeLine_Play.getKeyFrames().clear();
			button_play.setGraphic(play_icon);
		}
	}

	/**
	 * Created on first use and reused after that. Its 0 ms frame reloads the thumbnail, robot name
	 * and a title shortened to 20 characters on every play, so showing the bar picks up a changed
	 * target or program.
	 */
	protected Timeline getTimeline_show() {
		if(timeline_show == null) {
			timeline_show = new Timeline();

			timeline_show.getKeyFrames().add(
					new KeyFrame(
							Duration.millis(0),
							event -> {
								robotThumb.setImage(WorkSpace.getInstance().getCurrentTarget().getImage());
								targetName.setText(WorkSpace.getInstance().getCurrentTarget().getName());
								programTitle.setText(WorkSpace.getInstance().getCurrentEditingsaveData().getTitle_shortend(20));
							}
							)
					);

			// Over 200 ms the bar slides to y = 5 and the tab's arrow turns back to 0 degrees.
			timeline_show.getKeyFrames().add(
					new KeyFrame(
							Duration.millis(200),
							new KeyValue(this.translateYProperty(), 5.0f),
							new KeyValue(this.foldingButton.imageView.rotateProperty(), 0)
							)
					);
		}

		return timeline_show;
	}

	/**
	 * Over 200 ms the bar slides up to y = -75 and the arrow turns to 180 degrees, the same end
	 * state translate2foldedPosition sets at once.
	 */
	protected Timeline getTimeline_fold() {
		if(timeline_fold == null) {
			timeline_fold = new Timeline();

			timeline_fold.getKeyFrames().add(
					new KeyFrame(
							Duration.millis(200),
							new KeyValue(this.translateYProperty(), -75.0f),
							new KeyValue(this.foldingButton.imageView.rotateProperty(), 180)
							)
					);
		}

		return timeline_fold;
	}

	/**
	 * Jumps straight to the folded state without animation and leaves status unchanged.
	 */
	protected void translate2foldedPosition() {
		this.setTranslateY(-75);
		this.foldingButton.imageView.setRotate(180);
	}

	/**
	 * Flash is enabled only when the program from the root start has no syntax error and the USB
	 * image is the connected one. Example: a connected board with one syntax error keeps the
	 * button disabled.
	 */
	public void refreshFlashButtonStatus() {
		if(IconUtil.isThereSyntacsError(WorkSpace.getInstance().getRootStart())==false && imageProperty.get() == USB_connected)
			flashButtonAbleDisable.set(false);
		else flashButtonAbleDisable.set(true);
	}

	/**
	 * Over 200 ms the bar moves to y = -150, further than folded, and the arrow goes back to 0
	 * degrees.
	 */
	protected Timeline getTimeline_hide() {
		if(timeline_hide == null) {
			timeline_hide = new Timeline();

			timeline_hide.getKeyFrames().add(
					new KeyFrame(
							Duration.millis(200),
							new KeyValue(this.translateYProperty(), -150.0f),
							new KeyValue(this.foldingButton.imageView.rotateProperty(), 0)
							)
					);
		}

		return timeline_hide;
	}

	/**
	 * Jumps straight to the hidden state without animation and leaves status unchanged.
	 */
	protected void translate2HiddenPosition() {
		this.setTranslateY(-150);
		this.foldingButton.imageView.setRotate(0);
	}

	/**
	 * Status is set before the animation starts, so a tab press during the 200 ms already sees the
	 * new state.
	 */
	private void show() {
		status = Status.SHOW;
		getTimeline_show().play();
	}

	private void fold() {
		status = Status.FOLDED;
		getTimeline_fold().play();
	}

	/**
	 * Called from outside this class; the undo button's disabled state is changed only through its
	 * bound property.
	 */
	public void enableUndoButton() {
		undoButtonAbleDisable.set(false);
	}
	public void disableUndoButton() {
		undoButtonAbleDisable.set(true);
	}


	/**
	 * Fixed 30 by 30 tab with a half-transparent rounded square and an arrow image, both centred,
	 * plus a drop shadow.
	 */
	class FoldingButton extends Pane {
		ImageView imageView;

		FoldingButton() {
			super();
			// Unlike the bar, the tab takes clicks on its whole square, including transparent
			// parts of the image.
			setPickOnBounds(true);
			setMinSize(30, 30);
			setPrefSize(30, 30);
			setMaxSize(30, 30);

			Rectangle rect2 = new Rectangle();
			rect2.setWidth(30);
			rect2.setHeight(30);
			rect2.setArcHeight(5);
			rect2.setArcWidth(5);
			rect2.setFill(Color.WHITE);
			rect2.setOpacity(0.3);
			// Centring binding: with the pane and the square both 30 wide, the square's layoutX is
			// 30/2 - 15 = 0, and it stays centred if the pane's size changes.
			rect2.layoutXProperty().bind(
					widthProperty().divide(2).subtract(rect2.getWidth()/2.0)
					);
			rect2.layoutYProperty().bind(
					heightProperty().divide(2).subtract(rect2.getHeight()/2.0)
					);
			getChildren().add(rect2);

			Image image = new Image(SwitchBoard.class.getResourceAsStream("up.png"));
			imageView = new ImageView(image);
			imageView.setOpacity(0.8);
			imageView.layoutXProperty().bind(
					widthProperty().divide(2).subtract(image.getWidth()/2.0)
					);
			imageView.layoutYProperty().bind(
					heightProperty().divide(2).subtract(image.getHeight()/2.0)
					);
			getChildren().add(imageView);

			DropShadow dropShadow = new DropShadow();
			dropShadow.setRadius(10.0);
			dropShadow.setOffsetX(5.0);
			dropShadow.setOffsetY(5.0);
			dropShadow.setColor(Color.color(0.1, 0.1, 0.1));
			setEffect(dropShadow);

			// Acts on press, not release. Any state other than FOLDED, including HIDDEN, leads to
			// fold.
			setOnMousePressed(event
					-> {
						if(status == Status.FOLDED) show();
						else fold();
					}
					);
		}
	}

	/**
	 * Background poll that checks once a second whether the bootloader tool finds the target board
	 * and posts state changes to the FX thread.
	 */
	class MyTask_USB_detect extends Task<Integer> {

		private String command;
		private boolean activated; //このDaemonスレッドで、タイマー監視を行うかどうか
		/**
		 * Tool paths relative to the IDE root, one per supported system, picked in the
		 * constructor.
		 */
		private static final String COMMAND_WIN					= "bundle_win/hid_bootloader_cli.exe";
		private static final String COMMAND_MACOSX 				= "bundle_macosx/hid_bootloader_cli_macosx";
		private static final String COMMAND_LINUX_X86			= "bundle_linux/hid_bootloader_cli_linux_x86";

		/**
		 * The system is detected each time a task is created; the chosen path is joined to the IDE
		 * root in call.
		 */
		MyTask_USB_detect() {
			if(OS_detecter.detect() == OS.windows) command = COMMAND_WIN;
			else if(OS_detecter.detect() == OS.macosx) command = COMMAND_MACOSX;
			else if(OS_detecter.detect() == OS.linux) command = COMMAND_LINUX_X86;
		}
		/**
		 * タイマー監視を開始する
		 */
		public void start() {
			// The flag is set before the thread starts, so the loop in call sees it as true on its
			// first check. As a daemon thread, the poll does not keep the JVM alive after the
			// window closes.
			Thread thread = new Thread(this);
			activated = true;
			thread.setDaemon(true);
			thread.start();
		}
		/**
		 * タイマー監視を停止する
		 */
		public void stop() {
			activated = false;
		}

		protected Integer call() {
			// Both command lines differ only in the PID argument. They are built once per task
			// from the current target, so later target changes do not reach a running poll.
			String[] cmd =
				{
						PathFinder.getIDERootPath() + File.separator + command,
						"-mmcu=" + WorkSpace.getInstance().getCurrentTarget().getMCU(),
						"-vid=" + WorkSpace.getInstance().getCurrentTarget().getVID(),
						"-pid=" + WorkSpace.getInstance().getCurrentTarget().getPID(),
						"-f"
				};
			String[] cmd2 =
				{
						PathFinder.getIDERootPath() + File.separator + command,
						"-mmcu=" + WorkSpace.getInstance().getCurrentTarget().getMCU(),
						"-vid=" + WorkSpace.getInstance().getCurrentTarget().getVID(),
						"-pid=" + WorkSpace.getInstance().getCurrentTarget().getPID2(),
						"-f"
					};
			// Each pass runs the tool, posts the result to the FX thread, then sleeps one second,
			// until stop clears the flag.
			while (activated) {

				CommandResult result = CommandExecuter.execCommand(cmd);

				// When the first PID is not found and the target has a second PID other than 0,
				// the second PID is tried, and its result replaces the first.
				if(result.getResult()!=0
						&& WorkSpace.getInstance().getCurrentTarget().getPID2() != 0) {
					result = CommandExecuter.execCommand(cmd2);
				}

				// The key frames and the shared USB timeline are edited and played on the FX
				// thread, not on this daemon thread. The image comparison makes each branch fire
				// only on a change of state, so a steady state starts no animation.
				CommandResult detected = result;
				Platform.runLater(() -> {
					if(detected.getResult() == 0
							&& imageProperty.get() != USB_connected) {
						// Old frames are removed first because the timeline is shared and may
						// still hold frames from an earlier change.
						timeLine_USB_Detection.getKeyFrames().clear();

						// The flash button is recomputed only when the animation ends, because the
						// image becomes the connected one at 700 ms, not before.
						timeLine_USB_Detection.setOnFinished(event-> {
							timeLine_USB_Detection.getKeyFrames().clear();
							refreshFlashButtonStatus();
						});

						// Sequence: by 200 ms the image has slid 75 pixels down while its clip
						// shrinks to 0 height. It stays hidden until the image switches at 700 ms,
						// reappears with the clip back at 60 by 800 ms, and is back in place at
						// 850 ms.
						timeLine_USB_Detection.getKeyFrames().addAll(
								new KeyFrame(
										Duration.millis(50),
										new KeyValue(imageView2.translateYProperty(), 15.0f)
										),
								new KeyFrame(
										Duration.millis(50),
										new KeyValue(clipMask.heightProperty(), 60.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(imageView2.translateYProperty(), 75.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(clipMask.heightProperty(), 0.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(imageProperty, USB_NOT_connected)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(imageView2.translateYProperty(), 75.0f)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(clipMask.heightProperty(), 0.0f)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(imageProperty, USB_connected)
										),
								new KeyFrame(
										Duration.millis(800),
										new KeyValue(imageView2.translateYProperty(), 15.0f)
										),
								new KeyFrame(
										Duration.millis(800),
										new KeyValue(clipMask.heightProperty(), 60.0f)
										),
								new KeyFrame(
										Duration.millis(850),
										new KeyValue(imageView2.translateYProperty(), 0.0f)
										)
								);
						timeLine_USB_Detection.play();
					}
					else if(detected.getResult() != 0
							&& imageProperty.get() != USB_NOT_connected) {

						// Same sliding sequence, but the image at 700 ms is the not-connected one,
						// so the status turns to not connected when the image reappears.
						timeLine_USB_Detection.getKeyFrames().addAll(
								new KeyFrame(
										Duration.millis(50),
										new KeyValue(imageView2.translateYProperty(), 15.0f)
										),
								new KeyFrame(
										Duration.millis(50),
										new KeyValue(clipMask.heightProperty(), 60.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(imageView2.translateYProperty(), 75.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(clipMask.heightProperty(), 0.0f)
										),
								new KeyFrame(
										Duration.millis(200),
										new KeyValue(imageProperty, USB_connected)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(imageView2.translateYProperty(), 75.0f)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(clipMask.heightProperty(), 0.0f)
										),
								new KeyFrame(
										Duration.millis(700),
										new KeyValue(imageProperty, USB_NOT_connected)
										),
								new KeyFrame(
										Duration.millis(800),
										new KeyValue(imageView2.translateYProperty(), 15.0f)
										),
								new KeyFrame(
										Duration.millis(800),
										new KeyValue(clipMask.heightProperty(), 60.0f)
										),
								new KeyFrame(
										Duration.millis(850),
										new KeyValue(imageView2.translateYProperty(), 0.0f)
										)
								);
						timeLine_USB_Detection.play();
						timeLine_USB_Detection.getKeyFrames().clear();
					}
				});

				// The one-second pause sets the poll rate. An interrupt ends the loop only if the
				// task was cancelled; otherwise polling goes on.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					if (this.isCancelled()) {
						break;
					}
				}
			}
			// The task returns no count; its only output is the UI updates posted during the loop.
			return null;
		}
	}

	/**
	 * Runs code generation and transfer off the FX thread. Stages run in order, and the first
	 * failure returns early with only the earlier flags true.
	 */
	class MyTask_build2flash extends Task<MyTask_build2flash_result> {

		MyTask_build2flash() {
			super();
		}
		/**
		 * Task delivers message changes on the FX thread, so the dialog text can be set here.
		 * Messages sent quickly one after another may be merged, so the dialog can skip a step's
		 * text.
		 */
		MyTask_build2flash(Dialog_flash dialog) {
			this();
			this.messageProperty().addListener(
					new ChangeListener<String> () {
						public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
							dialog.setText(newValue);
                            System.out.println(newValue);
						}
					});
		}

		/**
		 * Starts a plain thread that is not marked daemon here; the handlers set on the task run
		 * on the FX thread when call ends.
		 */
		void build2flash() {
			Thread thread = new Thread(this);
			thread.start();
		}

		/**
		 * Every flag starts false, so each early return reports exactly which stages passed.
		 */
		protected MyTask_build2flash_result call() throws Exception {
			MyTask_build2flash_result result = new MyTask_build2flash_result();
			result.isSuccessed_generateC = false;
			result.isSuccessed_generateELF = false;
			result.isSuccessed_generateHEX = false;
			result.isSuccessed_flashHEX = false;

			// The generator comes from the current target and works on the program from the root
			// start.
			CodeGen codegen = WorkSpace.getInstance().getCurrentTarget().getCodeGen(WorkSpace.getInstance().getRootStart());

			// Cファイル生成
			codegen.generateC();
			// A missing C file marks failure; the method returns with every flag still false.
			if(codegen.getC() == null) {
				updateMessage("Cファイルの生成に失敗");
				return result;
			}
			updateMessage(codegen.getC().getFileName() + "を生成");
			updateProgress(0.2, 1.0);

			result.isSuccessed_generateC = true;
			// The same result object is published after each stage, so a listener sees the flags
			// fill in one by one.
			updateValue(result);

			// ELFファイル生成
			CommandResult com_result = codegen.generateELF();
			// ELF failure is judged by a missing file, not by the command result.
			if(codegen.getELF() == null) {
				updateMessage("ELFファイルの生成に失敗");
				return result;
			}
			updateMessage(codegen.getELF().getFileName() + "を生成");
			updateProgress(0.4, 1.0);
			result.isSuccessed_generateELF = true;
			updateValue(result);

			// HEXファイル生成
			com_result = codegen.generateHEX();
			// HEX failure is likewise judged by a missing file. The success message uses the HEX
			// name, which the transfer messages below use too.
			if(codegen.getHEX() == null) {
				updateMessage("HEXファイルの生成に失敗");
				return result;
			}
			updateMessage(codegen.getHEX().getFileName() + "を生成");
			result.isSuccessed_generateHEX = true;
			updateProgress(0.6, 1.0);
			result.isSuccessed_generateELF = true;
			updateValue(result);


			//転送
			com_result = codegen.flashHEX();
			// Transfer is the only stage judged by the command's exit code: any value other than 0
			// returns with the flash flag false.
			if(com_result.getResult() != 0) {
				updateMessage(codegen.getHEX().getFileName() + "の転送に失敗");
				return result;
			}
			else {
				updateMessage(codegen.getHEX().getFileName() + "を転送");
			}
			// Progress reaches 1.0 only after a successful transfer, so a failed one leaves the
			// dialog's bar at 0.6.
			updateProgress(1.0, 1.0);
			result.isSuccessed_flashHEX = true;
			updateValue(result);

			return result;
		}
	}

	/**
	 * Per-stage outcome of a flash. The outer class's succeeded handler reads these private flags
	 * directly, which Java allows within one top-level class.
	 */
	class MyTask_build2flash_result {

		private boolean isSuccessed_generateC;
		private boolean isSuccessed_generateELF;
		private boolean isSuccessed_generateHEX;
		private boolean isSuccessed_flashHEX;
	}

}
