/*
 * A JavaFX block for one melody note: it sounds its MIDI note through the shared MidiPlayer while
 * its round play button is held, shows its length with one of eight SVG paths, and writes a
 * Note(token, length) line during code generation. The length lives in the inherited double value.
 * The plus and minus buttons step that value through eight fixed lengths, and a listener on it
 * swaps the path that is shown. Selection goes through WorkSpace, which holds one selected icon at
 * a time. Subclasses set firmwareNote in their constructors and midiNote in their build methods.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Text;
import javafx.util.Duration;

import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconWithButton;
import jp.co.lanlavan.palette.icon.ParameterButtonDirection;
import jp.co.lanlavan.palette.icon.ParameterButtonToggle;
import jp.co.lanlavan.palette.midi.MidiPlayer;

public abstract class IconNote extends IconWithButton {

	/**
	 * Written as the first argument of the generated Note line. Subclass constructors overwrite it
	 * after super() returns.
	 */
	protected String firmwareNote = "XXXX";

	MidiPlayer midiPlayer;

	/**
	 * These step the note length up and down; removeButton takes them off the node for dock icons.
	 */
	private ParameterButtonToggle upperButton;
	private ParameterButtonToggle downerButton;

	/**
	 * Passed unchanged to startNote and stopNote. The constructor sets 65 and the subclass build
	 * methods overwrite it.
	 */
	protected int midiNote;

	protected Text noteLength;

	/**
	 * Ring section that is shown and spun only while the play button is held.
	 */
	public Shape playCircle;

	/**
	 * One path per allowed length. The value listener keeps at most one of them among the
	 * children.
	 */
	private SVGPath degree_01_16;
	private SVGPath degree_02_16;
	private SVGPath degree_03_16;
	/**
	 * Protected so dock builders can remove it, since it is the path added at construction for the
	 * initial length 0.25.
	 */
	protected SVGPath degree_04_16;
	private SVGPath degree_06_16;
	private SVGPath degree_08_16;
	private SVGPath degree_12_16;
	private SVGPath degree_16_16;
	public ImageView imageView;

	/**
	 * Spins playCircle while the button is held; key frames are added on press and cleared on
	 * release.
	 */
	protected Timeline timeLine;

	protected Circle playButton;

	/**
	 * Set to true only by the sharp subclasses, together with a dark fill and white label.
	 */
	public boolean isBlackKey;

	/**
	 * Present among the children only while this icon is the WorkSpace selection.
	 */
	private SVGPath selectMark;

	protected IconNote() {

		//自身がクリックされたときのイベントハンドラ
		this.setOnMouseClicked((e)-> {
			// Icons on the dock do not take selection, but the click is consumed in either case so
			// it stops here.
			if (!isOnDock()) {
				// While the melody timeline runs, playback is stopped before the selection changes
				// and started again after it.
				if (SwitchBoard.getInstance().timeLine_Play.getStatus() == Animation.Status.RUNNING) {
					// もし演奏中だったら制御を一旦中断
					SwitchBoard.getInstance().stopMelody();
					this.select();
					SwitchBoard.getInstance().playMelody();
				}
				this.select();
			}
			e.consume();
		});

		midiPlayer = MidiPlayer.getInstance();
		this.setFill(javafx.scene.paint.Color.web("#f7f1e3"));

		// The value listener is registered further down, so this first length does not trigger a
		// path swap; degree_04_16 is added by hand instead.
		this.midiNote = 65;
		this.setNoteLength(0.25);
		this.text.setFill(Color.BLACK);

		this.playButton = new Circle(20, Color.web("#8395a7"));
		playButton.setTranslateX(30);
		playButton.setTranslateY(30);
		this.timeLine = new Timeline();

		playButton.setOnTouchPressed(( event ) -> {
			this.touchEventHandler();
		});
		playButton.setOnMousePressed(( event ) -> {
			// A touch also produces synthesized mouse events, so skipping them makes one touch run
			// the handler once rather than twice.
			if (event.isSynthesized()) { return; }
				this.touchEventHandler();
			});

		playButton.setOnTouchReleased(( event ) -> {
			this.touchReleasedEventHandler();
		});

		playButton.setOnMouseReleased(( event ) -> {
			if (event.isSynthesized()) { return; }
				this.touchReleasedEventHandler();
			});

		playButton.setOnMouseDragged(( event ) -> {
		});

		playButton.setTranslateX(30);
		this.getChildren().add(playButton);

		// The paths must exist before degree_04_16 is added. That path matches the 0.25 set above.
		createSVG();
		 this.getChildren().add(degree_04_16);

		Circle playCircle_outer = new Circle(20);
		Circle playCircle_inner = new Circle(17);

		// The ring is centred on its own origin with radius 20, so a 20 by 20 clip spanning
		// (-20,-20) to (0,0) keeps only its top-left quarter.
		Rectangle clip = new Rectangle(20, 20);
		clip.setTranslateX(-20);
		clip.setTranslateY(-20);

		this.playCircle = Shape.subtract(playCircle_outer, playCircle_inner);
		this.playCircle.setClip(clip);
		this.playCircle.setFill(Color.web("00D8D6"));
		this.playCircle.setVisible(false);

		playCircle.setTranslateX(30);
		playCircle.setTranslateY(30);

		this.getChildren().add(playCircle);

		// The plus button sits 60 above the icon and the minus button 60 below it.
		upperButton = new ParameterButtonToggle(this, ParameterButtonDirection.PLUS);
		upperButton.setLayoutX(0);
		upperButton.setLayoutY(-60);

		downerButton = new ParameterButtonToggle(this, ParameterButtonDirection.MINUS);
		downerButton.setLayoutX(0);
		downerButton.setLayoutY(60);

		vbox.toFront();
		// Mouse-transparent so the label box, now in front, does not catch clicks meant for the
		// icon and its buttons.
		vbox.setMouseTransparent(true);

		selectMark = new SVGPath();
		selectMark.setContent(	"M38.725,0.5c1.645,0,2.318,1.166,1.495,2.59l-9.961,17.253\r\n"+
				"		c-0.822,1.424-2.169,1.424-2.991,0L17.307,3.09c-0.822-1.424-0.149-2.59,1.495-2.59H38.725z");
		selectMark.setFill(Color.web("FF0000"));
		selectMark.setStroke(Color.WHITE);

		selectMark.setTranslateY(-40);
		// Drawn 40 above the icon; mouse-transparent so it never catches clicks.
		selectMark.setMouseTransparent(true);

		this.getChildren().addAll(upperButton, downerButton);

		// Clears all eight paths (removeAll skips any that are absent), then adds the one for the
		// new length.
		this.doubleValueProperty().addListener((observableValue, oldValue, newValue) -> {
			this.getChildren().removeAll(degree_01_16, degree_02_16, degree_03_16, degree_04_16, degree_06_16, degree_08_16, degree_12_16, degree_16_16);
			this.getChildren().add(this.getCollespondingSVG(this.getDoubleValue()));
		});

	}

	/**
	 * Ignored while the melody timeline runs. Otherwise it starts the note, hides the length path
	 * and spins the ring once per 1000 ms for an unlimited number of cycles (-1).
	 */
	private void touchEventHandler() {

		if (SwitchBoard.getInstance().timeLine_Play.getStatus() == Animation.Status.RUNNING) { return; }

		midiPlayer.startNote(midiNote);

		playCircle.setVisible(true);
		timeLine.setCycleCount(-1);
		this.getCollespondingSVG(this.getNoteLength()).setVisible(false);
		timeLine.getKeyFrames().addAll(
				new KeyFrame(Duration.millis(1000), new KeyValue(playCircle.rotateProperty(), 360))
				);
		timeLine.play();
	}

	/**
	 * Unlike the press handler, this runs whatever the melody state. Rotation is reset to 0 so the
	 * next press starts from the same angle, and clearing the frames keeps the next press from
	 * stacking a second frame.
	 */
	private void touchReleasedEventHandler() {

			timeLine.stop();
			timeLine.getKeyFrames().clear();

			playCircle.setVisible(false);
			playCircle.rotateProperty().set(0);

			this.getCollespondingSVG(this.getNoteLength()).setVisible(true);

		midiPlayer.stopNote(midiNote);
	}


	/**
	 * Uses exact double comparison. The eight lengths are multiples of 1/16, so they are exact in
	 * binary, and any other value returns null.
	 */
	public SVGPath getCollespondingSVG(double length) {
		if (length == 0.0625) return degree_01_16;
		if (length == 0.125) return degree_02_16;
		if (length == 0.1875) return degree_03_16;
		if (length == 0.25) return degree_04_16;
		if (length == 0.375) return degree_06_16;
		if (length == 0.5) return degree_08_16;
		if (length == 0.75) return degree_12_16;
		if (length == 1.0) return degree_16_16;
		return null;
	}

	private void createSVG() {

		degree_01_16 = new SVGPath();
		degree_02_16 = new SVGPath();
		degree_03_16 = new SVGPath();
		degree_04_16 = new SVGPath();
		degree_06_16 = new SVGPath();
		degree_08_16 = new SVGPath();
		degree_12_16 = new SVGPath();
		degree_16_16 = new SVGPath();

		degree_01_16.setContent(
				"M37.65,11.53C35.295,10.548,32.713,10,30,10v3c2.305,0,4.499,0.468,6.502,1.305L37.65,11.53z");

		degree_02_16.setContent(
				"M44.131,15.87C40.514,12.249,35.523,10,30,10v3c4.688,0,8.93,1.916,12.006,4.995L44.131,15.87z");

		degree_03_16.setContent(
				"M45.701,23.496l2.775-1.149C45.471,15.101,38.334,10,30,10v3C37.07,13,43.143,17.342,45.701,23.496z");

		degree_04_16.setContent(
				"M30,13c9.375,0,17,7.626,17,17h3c0-11.046-8.953-20-20-20V13z");

		degree_06_16.setContent(
				"M47,30c0,4.688-1.906,8.938-4.984,12.016l2.127,2.127C47.762,40.523,50,35.523,50,30\r\n"+
				"		c0-11.046-8.953-20-20-20v3C39.375,13,47,20.626,47,30z");

		degree_08_16.setContent(
				"M30,10v3c9.375,0,17,7.626,17,17s-7.625,17-17,17v3c11.047,0,20-8.954,20-20S41.047,10,30,10z");

		degree_12_16.setContent(
				"M30,10v3c9.375,0,17,7.625,17,17c0,9.373-7.625,17-17,17c-9.373,0-17-7.627-17-17h-3\r\n"+
				"		c0,11.045,8.955,20,20,20c11.047,0,20-8.955,20-20C50,18.953,41.047,10,30,10z");

		degree_16_16.setContent(
				"M30,9.999c-11.045,0-20,8.955-20,20c0,11.047,8.955,20,20,20c11.047,0,20-8.953,20-20\r\n"+
				"			C50,18.954,41.047,9.999,30,9.999z M30,46.999c-9.373,0-17-7.625-17-17c0-9.373,7.627-17,17-17c9.375,0,17,7.627,17,17\r\n"+
				"			C47,39.374,39.375,46.999,30,46.999z");

		degree_01_16.setFill(Color.web("#f39c12"));
		degree_02_16.setFill(Color.web("#f39c12"));
		degree_03_16.setFill(Color.web("#f39c12"));
		degree_04_16.setFill(Color.web("#f39c12"));
		degree_06_16.setFill(Color.web("#f39c12"));
		degree_08_16.setFill(Color.web("#f39c12"));
		degree_12_16.setFill(Color.web("#f39c12"));
		degree_16_16.setFill(Color.web("#f39c12"));
	}

	/**
	 * Stored in the inherited double value so that the listener on that property updates the shown
	 * path.
	 */
	protected void setNoteLength(double length) {
		this.setDoubleValue(length);
	}

	public double getNoteLength() {
		return this.getDoubleValue();
	}

	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine(new StringBuilder().append("Note").append("(")
				.append(this.firmwareNote).append(", ")
				.append(getValueString())
				.append(");\n")
				.toString());
	}

	@Override
	public String getValueString() {
		String noteForFirmware = null;
		if (this.getNoteLength() == 0.0625) noteForFirmware = "op16";
		else if (this.getNoteLength() == 0.125) noteForFirmware = "op8";
		else if (this.getNoteLength() == 0.1875) noteForFirmware = "op8f";
		else if (this.getNoteLength() == 0.25) noteForFirmware = "op4";
		else if (this.getNoteLength() == 0.375) noteForFirmware = "op4f";
		else if (this.getNoteLength() == 0.5) noteForFirmware = "op2";
		else if (this.getNoteLength() == 0.75) noteForFirmware = "op2f";
		else noteForFirmware = "op1";
		return noteForFirmware;
	}

	abstract public int getMidiNote();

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

	@Override
	public void upperButtonClickedEventHandler() {

		if (this.getNoteLength() == 0.75) {
			this.setNoteLength(1.0);
		} else if (this.getNoteLength() == 0.5) {
			this.setNoteLength(0.75);
		} else if (this.getNoteLength() == 0.375) {
			this.setNoteLength(0.5);
		} else if (this.getNoteLength() == 0.25) {
			this.setNoteLength(0.375);
		} else if (this.getNoteLength() == 0.1875) {
			this.setNoteLength(0.25);
		} else if (this.getNoteLength() == 0.125) {
			this.setNoteLength(0.1875);
		} else if (this.getNoteLength() == 0.0625) {
			this.setNoteLength(0.125);
		}
	}

	@Override
	public void downerButtonClickedEventHandler() {

		if (this.getNoteLength() == 1.0) {
			this.setNoteLength(0.75);
		} else if (this.getNoteLength() == 0.75) {
			this.setNoteLength(0.5);
		} else if (this.getNoteLength() == 0.5) {
			this.setNoteLength(0.375);
		} else if (this.getNoteLength() == 0.375) {
			this.setNoteLength(0.25);
		} else if (this.getNoteLength() == 0.25) {
			this.setNoteLength(0.1875);
		} else if (this.getNoteLength() == 0.1875) {
			this.setNoteLength(0.125);
		} else if (this.getNoteLength() == 0.125) {
			this.setNoteLength(0.0625);
		}
	}

	protected void removeButton() {
		this.getChildren().removeAll(upperButton, downerButton);
	}

	@Override
	public void select() {

		if (WorkSpace.getInstance().getSelectedIcon() != null) {
			WorkSpace.getInstance().getSelectedIcon().deselect();
		}

		WorkSpace.getInstance().setSelectedIcon(this);

		if (!this.getChildren().contains(selectMark)) {
			this.getChildren().add(selectMark);
		}
		System.out.println(this + "がセレクトされた。");
	}

	@Override
	public void deselect() {
		WorkSpace.getInstance().setSelectedIcon(null);

		if (this.getChildren().contains(selectMark)) {
			this.getChildren().remove(selectMark);
		}

		System.out.println(this + "の選択が解除された。");

	}
}
