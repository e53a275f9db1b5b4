/*
 * Builds a browsing-mode toolbar as one GridPane instance, created when the class loads. The
 * toolbar holds a new-file button, a new-folder button and a breadcrumb of up to three folder
 * labels: root, second and third. addPath moves one folder level deeper, raising dirDepth from 0
 * up to 2 and adding the next label to the grid. Clicking root or second returns to that level,
 * removes the deeper labels and sets WorkSpace's save directory to that level's path. Releasing a
 * full-press drag over a shallower label records dropTargetPath, which callers read with
 * getDropTargetPath and reset with clearDropTargetPath.
 */
package jp.co.lanlavan.palette;

import java.nio.file.Path;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.geometry.Insets;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.util.Duration;

public class SwitchBoard4Brawsingmode extends GridPane {

	private static SwitchBoard4Brawsingmode singleton;

	static {
		// Because the instance is built in the static initializer, loading this class runs the
		// constructor and the root_path initializer, so WorkSpace.getInstance() must already work
		// at that moment.
		singleton = new SwitchBoard4Brawsingmode();
	}

	/**
	 * Counts breadcrumb levels below root: 0 shows only root, 1 adds second, 2 adds third. addPath
	 * never raises it past 2, and the click handlers lower it again.
	 */
	private int dirDepth = 0;

	private Label root;

	private Label second;

	private Label third;

	private Button button_mkdir;

	private Button button_mkfile;

	/**
	 * The mkdir button's disable property is bound to this flag. addPath sets it true at depth 2,
	 * so no folder can be created below the third level, and clicking root or second sets it false
	 * again.
	 */
	private SimpleBooleanProperty mkdirButtonDisabled;

	/**
	 * Bound to the mkfile button's disable state; the code shown here only ever sets it to false.
	 */
	private SimpleBooleanProperty mkfileButtonDisabled;


	// フォルダ階層変更用のパス
	private Path root_path = WorkSpace.getInstance().getSaveDataDir();
	/**
	 * Set by addPath when depth becomes 1; the second label's click handler and drop handler use
	 * it.
	 */
	private Path second_path;
	/**
	 * Set by addPath when depth becomes 2.
	 */
	private Path third_path;

	// DnD移動先用のフィールド
	private Path dropTargetPath;

	private SwitchBoard4Brawsingmode() {
		// With pick-on-bounds off, clicks on transparent parts of the grid reach the nodes
		// underneath it instead of being taken by the panel.
		this.setPickOnBounds(false);
		this.setMinWidth(600);
		this.setHgap(10.0);
		this.setVgap(0.0);
		this.setPadding(new Insets(10, 10, 10, 10));

		// 背景色
		this.setStyle("-fx-background-color: #2c3e50; -fx-background-radius: 10 10 10 10;");


		// フォルダ作成ボタン
		mkdirButtonDisabled = new SimpleBooleanProperty();
		mkdirButtonDisabled.set(false);
		mkfileButtonDisabled = new SimpleBooleanProperty();
		mkfileButtonDisabled.set(false);
		button_mkdir = new Button();
		SVGPath mkdir_icon = new SVGPath();
		mkdir_icon.setContent("M18.428,13.254h26.319v-0.205c0-0.971-0.759-1.768-1.686-1.768H32.489\n" +
				"		l-1.012-3.092H18.625l-0.802,3.092h-2.356c-0.927,0-1.686,0.797-1.686,1.768v17.709l2.213-15.329\n" +
				"		C16.168,14.23,17.26,13.254,18.428,13.254z M44.601,24.263c0.365,0,0.721,0.035,1.072,0.084l1.287-8.918\n" +
				"		c0.048-0.334-0.031-0.641-0.223-0.864c-0.174-0.201-0.428-0.312-0.714-0.312H18.428c-0.679,0-1.34,0.604-1.444,1.318l-2.456,17.013\n" +
				"		c-0.048,0.335,0.031,0.642,0.224,0.865c0.174,0.201,0.428,0.312,0.714,0.312h21.751c-0.153-0.601-0.243-1.227-0.243-1.874\n" +
				"		C36.976,27.683,40.396,24.263,44.601,24.263z M44.601,25.263c-3.653,0-6.625,2.972-6.625,6.625s2.972,6.625,6.625,6.625\n" +
				"		s6.625-2.972,6.625-6.625S48.253,25.263,44.601,25.263z M47.296,32.263h-2.297v2.297h-0.797v-2.297h-2.297v-0.75h2.297v-2.297\n" +
				"		h0.797v2.297h2.297V32.263z M9.384,51.912l-2.312-3.941v3.941H5.932V45.49h1.017l2.312,3.933V45.49H10.4v6.422H9.384z\n" +
				"		 M11.758,51.912V45.49h3.845v1.117h-2.704v1.508h2.303v1.117h-2.303v1.563h2.704v1.117H11.758z M21.691,51.912H20.74l-1.073-3.896\n" +
				"		l-1.074,3.896h-0.95l-1.558-6.422h1.188l0.901,4.05l1.065-4.05h0.853l1.065,4.05l0.91-4.05h1.188L21.691,51.912z M27.026,46.607\n" +
				"		v1.578h2.303v1.117h-2.303v2.609h-1.141V45.49h3.845v1.117H27.026z M34.83,49.477c-0.006,0.241-0.026,0.467-0.062,0.677\n" +
				"		c-0.036,0.211-0.093,0.408-0.173,0.591c-0.079,0.184-0.192,0.356-0.34,0.52c-0.208,0.229-0.438,0.402-0.693,0.522\n" +
				"		c-0.254,0.12-0.548,0.181-0.881,0.181c-0.334,0-0.629-0.061-0.886-0.181s-0.489-0.294-0.696-0.522\n" +
				"		c-0.148-0.163-0.262-0.336-0.341-0.52c-0.079-0.183-0.135-0.38-0.168-0.591c-0.032-0.21-0.052-0.436-0.058-0.677\n" +
				"		c-0.005-0.24-0.008-0.499-0.008-0.775s0.003-0.535,0.008-0.775c0.006-0.241,0.025-0.467,0.058-0.677\n" +
				"		c0.033-0.211,0.089-0.407,0.168-0.591s0.192-0.356,0.341-0.52c0.207-0.229,0.439-0.402,0.696-0.522s0.552-0.181,0.886-0.181\n" +
				"		c0.333,0,0.627,0.061,0.881,0.181c0.255,0.12,0.485,0.294,0.693,0.522c0.147,0.163,0.261,0.336,0.34,0.52\n" +
				"		c0.08,0.184,0.137,0.38,0.173,0.591c0.035,0.21,0.056,0.436,0.062,0.677c0.005,0.24,0.008,0.499,0.008,0.775\n" +
				"		S34.835,49.236,34.83,49.477z M33.685,47.938c-0.008-0.202-0.022-0.368-0.045-0.501c-0.021-0.133-0.052-0.239-0.09-0.32\n" +
				"		s-0.085-0.155-0.14-0.222c-0.082-0.103-0.184-0.185-0.307-0.248s-0.264-0.095-0.422-0.095s-0.301,0.031-0.426,0.095\n" +
				"		c-0.126,0.063-0.229,0.146-0.312,0.248c-0.055,0.066-0.1,0.141-0.135,0.222c-0.036,0.081-0.064,0.188-0.086,0.32\n" +
				"		c-0.022,0.133-0.037,0.299-0.046,0.501c-0.008,0.202-0.012,0.456-0.012,0.763s0.004,0.562,0.012,0.763\n" +
				"		c0.009,0.202,0.023,0.369,0.046,0.501c0.021,0.133,0.05,0.239,0.086,0.32c0.035,0.082,0.08,0.155,0.135,0.222\n" +
				"		c0.082,0.103,0.186,0.185,0.312,0.248c0.125,0.063,0.268,0.095,0.426,0.095s0.299-0.031,0.422-0.095s0.225-0.146,0.307-0.248\n" +
				"		c0.055-0.066,0.102-0.14,0.14-0.222c0.038-0.081,0.068-0.188,0.09-0.32c0.022-0.132,0.037-0.299,0.045-0.501\n" +
				"		c0.009-0.201,0.013-0.456,0.013-0.763S33.693,48.141,33.685,47.938z M35.998,51.912V45.49h1.141v5.305h2.647v1.117H35.998z\n" +
				"		 M44.944,49.396c0,0.234-0.017,0.463-0.049,0.686c-0.033,0.223-0.091,0.437-0.173,0.641c-0.081,0.204-0.204,0.396-0.368,0.577\n" +
				"		c-0.191,0.211-0.419,0.365-0.684,0.465c-0.265,0.099-0.55,0.148-0.856,0.148H40.71V45.49h2.104c0.307,0,0.592,0.05,0.856,0.148\n" +
				"		c0.265,0.1,0.492,0.254,0.684,0.465c0.164,0.181,0.287,0.37,0.368,0.568c0.082,0.198,0.14,0.406,0.173,0.622\n" +
				"		c0.032,0.217,0.049,0.442,0.049,0.677c0,0.229,0,0.463,0,0.703C44.944,48.915,44.944,49.155,44.944,49.396z M43.796,48.047\n" +
				"		c-0.006-0.178-0.017-0.332-0.033-0.465c-0.017-0.132-0.041-0.243-0.073-0.334c-0.033-0.09-0.076-0.171-0.131-0.243\n" +
				"		c-0.098-0.133-0.215-0.232-0.352-0.298c-0.136-0.066-0.303-0.1-0.498-0.1h-0.858v4.188h0.858c0.195,0,0.362-0.033,0.498-0.1\n" +
				"		c0.137-0.065,0.254-0.165,0.352-0.298c0.104-0.144,0.17-0.346,0.2-0.604s0.045-0.632,0.045-1.119\n" +
				"		C43.804,48.434,43.801,48.225,43.796,48.047z M46.11,51.912V45.49h3.845v1.117h-2.704v1.508h2.303v1.117h-2.303v1.563h2.704v1.117\n" +
				"		H46.11z M54.162,51.912l-1.136-2.555h-0.817v2.555h-1.141V45.49h2.286c0.296,0,0.561,0.053,0.796,0.158\n" +
				"		c0.234,0.104,0.434,0.246,0.598,0.424c0.164,0.177,0.288,0.385,0.373,0.622s0.127,0.491,0.127,0.763\n" +
				"		c0,0.229-0.029,0.433-0.086,0.613c-0.059,0.18-0.137,0.341-0.234,0.482c-0.1,0.141-0.213,0.262-0.342,0.36\n" +
				"		c-0.129,0.1-0.265,0.176-0.407,0.229l1.307,2.77H54.162z M53.883,46.842c-0.15-0.156-0.351-0.234-0.602-0.234h-1.072v1.695h1.072\n" +
				"		c0.251,0,0.451-0.078,0.602-0.234c0.149-0.156,0.225-0.36,0.225-0.613C54.107,47.203,54.032,46.998,53.883,46.842z");
		mkdir_icon.setFill(Color.web("494848"));
		button_mkdir.setGraphic(mkdir_icon);
		button_mkdir.disableProperty().bind(mkdirButtonDisabled);
		// A mouse-click handler runs only for real mouse clicks, not keyboard activation. Each
		// click creates a new Dialog_mkdir, unlike the file button, which reuses the shared
		// Dialog_Robot instance.
		button_mkdir.setOnMouseClicked(event -> {
			Dialog_mkdir dialog = new Dialog_mkdir();
			dialog.show();
		});
		button_mkdir.setPrefHeight(60);
		button_mkdir.setPrefWidth(60);


		// ファイル作成ボタン
		button_mkfile = new Button();
		SVGPath mkfile_icon = new SVGPath();
		mkfile_icon.setContent("M45.313,24.763c0.354,0,0.701,0.033,1.043,0.08v-8.726h-4.688\n" +
				"\t\tc-0.666,0-1.293-0.261-1.766-0.734c-0.475-0.473-0.734-1.101-0.734-1.766V8.93H16.563c-1.1,0-2,0.9-2,2v20.375c0,1.1,0.9,2,2,2\n" +
				"\t\th21.186c-0.036-0.301-0.061-0.606-0.061-0.917C37.688,28.183,41.108,24.763,45.313,24.763z M42.199,15.055h4.113l-6.113-6.083\n" +
				"\t\tv4.083C40.199,14.154,41.1,15.055,42.199,15.055z M45.313,25.763c-3.653,0-6.625,2.972-6.625,6.625s2.972,6.625,6.625,6.625\n" +
				"\t\ts6.625-2.972,6.625-6.625S48.965,25.763,45.313,25.763z M48.008,32.763h-2.297v2.297h-0.797v-2.297h-2.297v-0.75h2.297v-2.297\n" +
				"\t\th0.797v2.297h2.297V32.763z M13.315,51.412l-2.773-3.941v3.941H9.175V44.99h1.219l2.773,3.933V44.99h1.367v6.422H13.315z\n" +
				"\t\t M16.155,51.412V44.99h4.607v1.117h-3.24v1.508h2.76v1.117h-2.76v1.563h3.24v1.117H16.155z M28.059,51.412h-1.14l-1.286-3.896\n" +
				"\t\tl-1.286,3.896h-1.14l-1.866-6.422h1.424l1.081,4.05l1.276-4.05h1.021l1.276,4.05l1.09-4.05h1.424L28.059,51.412z M34.447,46.107\n" +
				"\t\tv1.578h2.76v1.117h-2.76v2.609H33.08V44.99h4.608v1.117H34.447z M38.872,51.412V44.99h1.367v6.422H38.872z M41.866,51.412V44.99\n" +
				"\t\th1.367v5.305h3.172v1.117H41.866z M47.512,51.412V44.99h4.608v1.117h-3.241v1.508h2.76v1.117h-2.76v1.563h3.241v1.117H47.512z");
		mkfile_icon.setFill(Color.web("494848"));
		button_mkfile.setGraphic(mkfile_icon);
		button_mkfile.disableProperty().bind(mkfileButtonDisabled);
		button_mkfile.setPrefHeight(60);
		button_mkfile.setPrefWidth(60);
		// onAction fires for both mouse and keyboard activation.
		button_mkfile.setOnAction(event -> {
			Dialog_Robot.getInstance().show();
		});

		// ワークスペースパス表示ボタン
		Label button_spacer_top = new Label();
		// This label has no text and only draws the rounded, semi-transparent backdrop. It is
		// placed across columns 2 to 9, behind the breadcrumb labels in columns 4 to 6.
		button_spacer_top.setMinWidth(300);
		button_spacer_top.setMaxWidth(900);
		button_spacer_top.setMinHeight(30);
		button_spacer_top.setPrefHeight(30);
		button_spacer_top.setMaxHeight(30);
		button_spacer_top.setStyle("-fx-border-radius: 20; -fx-background-radius: 20; -fx-background-color: rgba(55, 55, 55, .5)");


		SVGPath folder = new SVGPath();
		folder.setContent("M23.535,19.582c-0.063,0.434-0.455,0.787-0.872,0.787H10.239\n" +
				"		c-0.417,0-0.708-0.354-0.646-0.787l1.105-7.659c0.063-0.434,0.456-0.787,0.873-0.787h12.424c0.417,0,0.707,0.354,0.645,0.787\n" +
				"		L23.535,19.582z M10.204,11.851L9.48,16.865v-6.047c0-0.437,0.342-0.796,0.759-0.796H11.3l0.361-1.392h5.786l0.456,1.392h4.76\n" +
				"		c0.355,0,0.642,0.267,0.724,0.613H11.572C10.905,10.636,10.305,11.169,10.204,11.851z");
		folder.setFill(Color.web("FF7F00"));


		// ROOT folder
		root = new Label("( ROOT )");
		root.setTextFill(Color.WHITE);
		root.setFont(Font.font("Meiryo",  FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 14));
		// MouseDragEntered events arrive only during a full press-drag-release gesture. Root is
		// enlarged and the other labels dimmed only when depth is above 0, because at depth 0 root
		// is the current folder and is not a useful drop target.
		root.setOnMouseDragEntered(event -> {
			// ドラッグ中はROOTを強調表示する
			if (dirDepth > 0) {
				root.setScaleX(1.2);
				root.setScaleY(1.2);
				second.setOpacity(0.3f);
				third.setOpacity(0.3f);
			}
		});
		// Restores scale and opacity every time, even if nothing was highlighted, so the labels
		// never stay enlarged or dimmed after the pointer leaves.
		root.setOnMouseDragExited(event -> {
			root.setScaleX(1.0);
			root.setScaleY(1.0);
			second.setOpacity(1.0);
			third.setOpacity(1.0);
		});
		// Returns to root: removeAll ignores labels that are not in the grid, so this works at any
		// depth. The save directory is reset to root_path before the banner is relocated.
		root.setOnMouseClicked(event -> {
			this.getChildren().removeAll(second, third);
			dirDepth = 0;
			mkdirButtonDisabled.set(false);
			WorkSpace.getInstance().setSaveDataDir(root_path);
			WorkSpace.getInstance().relocateBanner();
		});
		// Only records the root path as the drop target; the move itself is left to whoever reads
		// getDropTargetPath. Nothing is recorded when root is already the current folder.
		root.setOnMouseDragReleased(event -> {
			// ROOTだったらreturn
			if (dirDepth == 0) return;

			// D&D移動先をROOTにする
			this.dropTargetPath = root_path;

		});


		// folder + ▶ : 2nd folder
		SVGPath folder2 = new SVGPath();
		SVGPath folder3 = new SVGPath();
		SVGPath arrow1 = new SVGPath();
		SVGPath arrow2 = new SVGPath();
		// folder2 and folder3, and arrow1 and arrow2, are separate nodes with the same shape
		// because a JavaFX node can have only one parent, and each label needs its own graphic.
		folder2.setContent(
				"M32.535,19.582c-0.063,0.434-0.455,0.787-0.872,0.787H19.239\n" +
						"		c-0.417,0-0.708-0.354-0.646-0.787l1.105-7.659c0.063-0.434,0.456-0.787,0.873-0.787h12.424c0.417,0,0.707,0.354,0.645,0.787\n" +
						"		L32.535,19.582z M19.204,11.851l-0.724,5.015v-6.047c0-0.437,0.342-0.796,0.759-0.796H20.3l0.361-1.392h5.786l0.456,1.392h4.76\n" +
						"		c0.355,0,0.642,0.267,0.724,0.613H20.572C19.905,10.636,19.305,11.169,19.204,11.851z");
		folder3.setContent(
				"M32.535,19.582c-0.063,0.434-0.455,0.787-0.872,0.787H19.239\n" +
						"		c-0.417,0-0.708-0.354-0.646-0.787l1.105-7.659c0.063-0.434,0.456-0.787,0.873-0.787h12.424c0.417,0,0.707,0.354,0.645,0.787\n" +
						"		L32.535,19.582z M19.204,11.851l-0.724,5.015v-6.047c0-0.437,0.342-0.796,0.759-0.796H20.3l0.361-1.392h5.786l0.456,1.392h4.76\n" +
						"		c0.355,0,0.642,0.267,0.724,0.613H20.572C19.905,10.636,19.305,11.169,19.204,11.851z");
		folder2.setFill(Color.web("FF7F00"));
		folder3.setFill(Color.web("FF7F00"));
		arrow1.setContent(
				"M7.833,11.92c0-0.55,0.39-0.775,0.866-0.5L13.168,14c0.477,0.275,0.477,0.725,0,1L8.7,17.58\n" +
						"				c-0.477,0.275-0.866,0.05-0.866-0.5V11.92z");
		arrow2.setContent(
				"M7.833,11.92c0-0.55,0.39-0.775,0.866-0.5L13.168,14c0.477,0.275,0.477,0.725,0,1L8.7,17.58\n" +
						"				c-0.477,0.275-0.866,0.05-0.866-0.5V11.92z");
		arrow1.setFill(Color.web("00A33D"));
		arrow2.setFill(Color.web("00A33D"));
		Group folderWithArrow1 = new Group();
		folderWithArrow1.getChildren().addAll(folder2, arrow1);
		Group folderWithArrow2 = new Group();
		folderWithArrow2.getChildren().addAll(folder3, arrow2);


		second = new Label();
		second.setFont(Font.font("Meiryo",  FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 14));
		second.setTextFill(Color.WHITE);
		second.setOnMouseDragEntered(event -> {
			// Second is highlighted only at depth 2, when third is showing. At depth 1 second is
			// the current folder, and at depth 0 it is not in the grid.
			if (dirDepth > 1) {
				second.setScaleX(1.2);
				second.setScaleY(1.2);
				root.setOpacity(0.3f);
				third.setOpacity(0.3f);
			}
		});
		second.setOnMouseDragExited(event -> {
			second.setScaleX(1.0);
			second.setScaleY(1.0);
			root.setOpacity(1.0);
			third.setOpacity(1.0);
		});
		// Returns to the second level: removes the third label, sets depth to 1 and enables mkdir
		// again, because depth is now below the limit of 2.
		second.setOnMouseClicked(event -> {
			this.getChildren().removeAll(third);
			dirDepth = 1;
			mkdirButtonDisabled.set(false);
			WorkSpace.getInstance().setSaveDataDir(second_path);
			WorkSpace.getInstance().relocateBanner();
		});
		second.setOnMouseDragReleased(event -> {
			// secondだったらreturn
			if (dirDepth == 1) return;

			this.dropTargetPath = second_path;

		});


		// 3rd folder
		third = new Label();
		third.setFont(Font.font("Meiryo",  FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 14));
		third.setTextFill(Color.WHITE);
		third.setOnMouseClicked(event -> {
		});


		// Column layout: mkfile in 0, mkdir in 1, the backdrop across 2 to 9, and root in 4.
		// addPath puts second in 5 and third in 6.
		this.add(button_mkfile, 0, 0);
		this.add(button_mkdir, 1, 0);
		this.add(button_spacer_top, 2, 0, 8, 1);

		root.setGraphic(folder);
		// Root is added after the backdrop, so it comes later in the child list and is drawn on
		// top of it.
		this.add(root, 4, 0);

		// Graphics are attached here once, but second and third do not join the grid until addPath
		// adds them.
		second.setGraphic(folderWithArrow1);
		third.setGraphic(folderWithArrow2);

	}


	public static SwitchBoard4Brawsingmode getInstance() {
		return singleton;
	}

	/**
	 * Returns a new, unstarted Timeline on each call; the caller must play it. Its single key
	 * frame moves translateY from its value at play time to -120 over 200 ms, sliding the panel
	 * upward out of view.
	 */
	public Timeline getTimeline_hide() {
		Timeline timeline = new Timeline();
		timeline.getKeyFrames().add(new KeyFrame(
				Duration.millis(200),
				new KeyValue(this.translateYProperty(), -120f)
		));
		return timeline;
	}

	/**
	 * Same as the hide timeline, but moves translateY back to 0, where the panel sits in its
	 * laid-out position.
	 */
	public Timeline getTimeline_show() {
		Timeline timeline = new Timeline();
		timeline.getKeyFrames().add(new KeyFrame(
				Duration.millis(200),
				new KeyValue(this.translateYProperty(), 0f)
		));
		return timeline;
	}

	// DnD移動先パスを返す
	public Path getDropTargetPath() {
		// Null until a drag release records a target. After that it keeps the last recorded path
		// across later gestures until clearDropTargetPath is called.
		return this.dropTargetPath;
	}

	public void clearDropTargetPath() {
		this.dropTargetPath = null;
	}



	public int getDirDepth() {
		return dirDepth;
	}

	public void addPath(Path path) {
		// At depth 2 the call returns with no effect and the path is dropped. Example: starting at
		// depth 0, addPath(a) gives depth 1 and shows a's file name in column 5; addPath(b) gives
		// depth 2, shows b in column 6 and disables mkdir; addPath(c) changes nothing.
		if (dirDepth == 2) return;

		dirDepth++;
		if (dirDepth == 1) {
			second_path = path;
			second.setText(path.getFileName().toString());
			// Adding second is only reached at depth 0, where the root click handler has already
			// removed it, so it is never added to the grid twice.
			this.add(second, 5, 0);
		}
		if (dirDepth == 2) {
			third_path = path;
			third.setText(path.getFileName().toString());
			this.add(third, 6, 0);
			mkdirButtonDisabled.set(true);
		}
	}

	public void show() {
		// Attaches the panel to the main window's root pane; the hide and show timelines only move
		// it after this.
		MainWindow.getRoot().getChildren().add(this);
	}

	enum Status {
		SHOW, FOLDED, HIDDEN
	}

}
