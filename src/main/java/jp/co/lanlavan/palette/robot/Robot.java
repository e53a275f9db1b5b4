/*
 * Abstract base for robot targets: each subclass supplies USB identifiers, MCU name, compiler
 * paths, a root icon pair and its dock icons. The base class turns an icon chain into a program on
 * the robot. getCodeGen returns a CodeGen whose generateC, generateELF, generateHEX and flashHEX
 * must run in that order, because each step reads the temporary file path stored by the step
 * before. generateC also consumes and resets the static function prototype, definition and index
 * state held by CodeGen. Shared helpers lay out the dock and rearrange the SwitchBoard singleton.
 */
package jp.co.lanlavan.palette.robot;

import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.embed.swing.SwingFXUtils;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;

import javax.imageio.ImageIO;

import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconForBlockHead;
import jp.co.lanlavan.palette.icon.IconIFBlockHead;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockHead;
import jp.co.lanlavan.palette.icon.IconWhileBlockHead;
import jp.co.lanlavan.palette.robot.fabwalker.FabWalker;
import jp.co.lanlavan.palette.robot.folo.Folo;
import jp.co.lanlavan.palette.robot.folo.icon.IconMatrixWriteDot;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Basic;
import jp.co.lanlavan.palette.robot.korobo_lite.Korobo_Lite;
import jp.co.lanlavan.palette.robot.melody.Melody;
import jp.co.lanlavan.palette.robot.piece.Piece_Advanced;
import jp.co.lanlavan.palette.robot.piece.Piece_Basic;
import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockHead;
import jp.co.lanlavan.palette.util.CommandExecuter;
import jp.co.lanlavan.palette.util.CommandResult;
import jp.co.lanlavan.palette.util.PathFinder;

public abstract class Robot {

	/** ロボットの名前を返す
	 * @return: ロボットの名前
	 */
	abstract public String getName();

	/** ロボットの品番を返す
	 * @return: ロボットの品番
	 */
	abstract public String getItemNumber();

	/** ロボットのPIDを返す
	 * @return: ロボットのPID
	 */
	abstract public int getPID();
	/** 2つ目の PID を返す．
	 * 2つ目の PID が存在しない場合は0を返す．
	 * @return: ロボットの2つ目の PID
	*/
	abstract public int getPID2();

	/** ロボットのVIDを返す
	 * @return: ロボットのVID
	 */
	abstract public int getVID();

	/** ロボットのMCU名を返す
	 * @return: ロボットMCU名
	 */
	abstract public String getMCU();

	/** ロボットのブートローダーのサイズを返す
	 * @return: ロボットのブートローダーのサイズ
	 */
	abstract public int getBootloaderSize();

	abstract public int getFlashSize();

	/** ロボットのMCUの動作周波数を返す
	 * @return: MCUの動作周波数
	 */
	abstract public int getMCUFreq();

	abstract public String getLibPath();

	abstract public String getIncludePath();

	/** デフォルトのロボットを返す
	 * @return: デフォルトのロボット
	 */
	public static Robot getDefaultRobot() {
		return new Korobo_Advanced();
	}

	/** 利用可能なロボットを返す
	 * @return: ロボットのリスト
	 */
	public static List<Robot> getAvailableRobots() {
		List<Robot> robot_list;

		robot_list = new ArrayList<Robot>();

		// The list order here is the order returned to callers, and every call builds fresh robot
		// objects.
		robot_list.addAll(Arrays.asList(
				new Korobo_Advanced(),
				new Korobo_Basic(),
				new Melody(),
				new FabWalker(),
				new Korobo_Lite(),
				new Folo(),
				new Piece_Advanced(),
				new Piece_Basic()
				));

		assert robot_list.size() > 0;

		return robot_list;
	}

	/** ロボットのイメージを返す
	 * @return ロボットのイメージ
	 */
	public abstract Image getImage();

	/** ロボットを選択した際に表示されるダイアログを設定する
	 */
	abstract public void choosedEventHandler();

	/**
	 * The returned CodeGen is bound to this robot: its compile and flash steps read the MCU,
	 * include and library paths and USB IDs through Robot.this.
	 */
	public CodeGen getCodeGen(Icon iconStart) {
		return new CodeGen(iconStart) {

			@Override
			public String generateC() {
				// Walks the chain from iconStart by getNext, letting each icon append its own C
				// snippet to this generator.
				Icon tmpIcon = iconStart;
				/* ルート中を辿っていく */
				while (tmpIcon != null) {
					if (tmpIcon instanceof IconTimerBlockHead) {
						tmpIcon.appendSnipet(this);
						// A timer block head becomes a separate C function. After its snippet,
						// createFunction builds the function and functionIndex moves on for the
						// next one. The walk then jumps to the block's last icon, so this loop
						// never visits the block body.
						CodeGen.createFunction((IconTimerBlockHead) tmpIcon);
						functionIndex++;
						tmpIcon = tmpIcon.getBlockLast();
					} else {
						tmpIcon.appendSnipet(this);
						tmpIcon = tmpIcon.getNext();
					}

					/* 連続する IconMatrixWriteDot は先頭のものだけコードを生成する */
					while((tmpIcon instanceof IconMatrixWriteDot) && (tmpIcon.getPrevious() instanceof IconMatrixWriteDot)) {

						// For A, Dot1, Dot2, Dot3, B: Dot1 is handled in the main loop, this inner
						// loop steps over Dot2 and Dot3, and the next pass starts at B.
						tmpIcon = tmpIcon.getNext();
					}
				}
				// Function definitions go after the main code and prototypes are inserted at
				// offset 0 so they precede it; both static fields are cleared so the next
				// generation starts empty.
				if (CodeGen.functionDefinition != null) {
					sourceCode.append(CodeGen.functionDefinition);
					CodeGen.functionDefinition = null;
				}
				if (CodeGen.functionPrototype != null) {
					sourceCode.insert(0, CodeGen.functionPrototype);
					CodeGen.functionPrototype = null;
				}
				CodeGen.resetFunctionIndex();

				/* ソースファイルの生成  */
				currentC = null;
				try {
					// The path is kept in currentC for generateELF, and the file is removed when
					// the JVM exits.
					currentC = Files.createTempFile("ekj-", ".c");
					new File(currentC.toString()).deleteOnExit();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try (BufferedWriter writer = Files.newBufferedWriter(currentC, StandardCharsets.UTF_8)) {
					writer.append(sourceCode.toString());
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// The source text is returned even when creating or writing the temporary file
				// failed, since both errors are only printed.
				return sourceCode.toString();
			}

			@Override
			public CommandResult generateELF() {
				CommandResult result = null;

				currentELF = null;
				try {
					currentELF = Files.createTempFile("ekj-", ".elf");
					new File(currentELF.toString()).deleteOnExit();

					// gcc compiles currentC for the robot's MCU with all warnings, size
					// optimisation and C11, then links the robot's library object after the
					// generated source.
					String[] cmd_compile = {
							gcc_path,
							"-Wall", "-Os", "-std=c11",
							"-I" + Robot.this.getIncludePath(),
							"-mmcu=" + Robot.this.getMCU(),
							"-o",
							currentELF.toString(),
							currentC.toString(),
							Robot.this.getLibPath()
					};
					// result stays null when the temporary ELF file cannot be created, so callers
					// must cope with a null CommandResult.
					result = CommandExecuter.execCommand(cmd_compile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			public CommandResult generateHEX() {
				CommandResult result = null;
				currentHEX = null;

				try {
					currentHEX = Files.createTempFile("ekj-", ".hex");
					new File(currentHEX.toString()).deleteOnExit();

					// objcopy converts the ELF written by generateELF into Intel HEX, the file
					// that flashHEX hands to the flasher.
					String[] cmd_objcopy = {
							objcopy_path,
							"-I",
							"elf32-avr",
							"-O",
							"ihex",
							currentELF.toString(),
							currentHEX.toString()
					};
					result = CommandExecuter.execCommand(cmd_objcopy);
				} catch (IOException e) {
					e.printStackTrace();
				}

				return result;
			}

			@Override
			public CommandResult flashHEX() {
				CommandResult result = null;

				// Integer IDs are concatenated in decimal; for FabWalker, VID 0x2EF7 and PID
				// 0x0105 give -vid=12023 and -pid=261.
				String[] cmd_flash = {
						hid_boot_path,
						"-mmcu=" + Robot.this.getMCU(),
						"-vid=" + Robot.this.getVID(),
						"-pid=" + Robot.this.getPID(),
						"-v",
						"-n",
						currentHEX.toString()
				};
				result = CommandExecuter.execCommand(cmd_flash);
				// Any non-zero exit code triggers one retry with getPID2, and the caller sees the
				// second result. A robot returning 0 there is still retried with -pid=0.
				if (result.getResult() != 0) {
					/* 1つ目の PID で失敗したら2つ目の PID で再試行する */
					String[] cmd_flash2 = {
							hid_boot_path,
							"-mmcu=" + Robot.this.getMCU(),
							"-vid=" + Robot.this.getVID(),
							"-pid=" + Robot.this.getPID2(),
							"-v",
							"-n",
							currentHEX.toString()
					};
					result = CommandExecuter.execCommand(cmd_flash2);
				}

				return result;
			}

		};
	}

	abstract public List<Icon> getIconList4Dock();

	/**
	 * Lays getIconList4Dock out on the dock, one column per icon with its name above it.
	 */
	public void setIconsOnDock(Dock dock){
		// Clearing first drops everything on the dock, including the folding button, which is
		// re-added at the end.
		dock.getChildren().clear();
		int numColmun = 0;
		Label lbl;
		// Icons go in row 1 and their name labels in row 0, one column per icon in list order.
		for (Icon tmpIcon : getIconList4Dock()) {
			GridPane.setHalignment(tmpIcon, HPos.CENTER);
			GridPane.setValignment(tmpIcon, VPos.CENTER);
			dock.add(tmpIcon, numColmun, 1);
			// An icon with an empty name gets no label but still takes its column.
			if(!tmpIcon.getIconName().equals("")){
				lbl = new Label(tmpIcon.getIconName());
				lbl.setStyle("-fx-text-fill: WHITE;" +
						"-fx-background-color: rgb(15%, 15%, 15%);" +
						"-fx-border-radius: 20;" +
						"-fx-background-radius: 20;" +
						"-fx-padding: 0 10 0 10 " +
						""
						);
				GridPane.setHalignment(lbl, HPos.CENTER);
				GridPane.setValignment(lbl, VPos.CENTER);
				if(tmpIcon instanceof IconSimpleBlockHead 	|| 
				   tmpIcon instanceof IconIFBlockHead 		||
				   tmpIcon instanceof IconForBlockHead 		||
				   tmpIcon instanceof IconWhileBlockHead      ){
					// Block-head labels span two columns, extending into the next column's label
					// cell.
					dock.add(lbl, numColmun, 0, 2, 1);
				}else{
					dock.add(lbl, numColmun, 0);
				}
			}
			numColmun++;
		}
		// The folding button is added last on row 0 and spans every icon column, so 8 icons give a
		// span of 8 and it is drawn over the labels in that row.
		dock.add(dock.getFoldingButton(), 0, 0, numColmun, 1);
	}

	abstract public IconPair getRootIconPair();

	/**
	 * Takes the play button off the switchboard; a robot that plays sound overrides this.
	 */
	public void switchboadModification(){
		// 内部状態の確認
		SwitchBoard sb = SwitchBoard.getInstance();
		// Returns early once the play button is gone, so repeated calls do not remove and re-add
		// the buttons.
		if(!sb.getChildren().contains(sb.button_play)) 
			return;
		// ボタンを一旦取り除く
		sb.getChildren().removeAll(
				sb.button_play,
				sb.button_save,
				sb.button_capture,
				sb.button_back,
				sb.foldingButton);
		// 各種ボタンの再割り当て
		sb.add(sb.button_save, 		 5, 0, 1, 2);
		// Save, capture and back each take one column and both rows at columns 5 to 7, and the
		// folding button spans all eight columns.
		sb.add(sb.button_capture, 	 6, 0, 1, 2);
		sb.add(sb.button_back, 		 7, 0, 1, 2);
		sb.add(sb.foldingButton, 	 0, 0, 8, 2);
	}

	/**
	 * Writes two transparent PNG snapshots per dock icon into the IDE root folder: one of the dock
	 * icon itself and one of its getCopy() result.
	 */
	public void generateIconPicture() {
		System.out.println("いまから実装する!");
		// The for header only scopes the shared SnapshotParameters; the return at the end makes
		// the body run exactly once.
		for (final SnapshotParameters param = new SnapshotParameters();;) {
			WritableImage image;
			BufferedImage bfimage;
			File file;
			String filePath;

			param.setDepthBuffer(true);
			param.setFill(Color.TRANSPARENT);
			List<Icon> iconList = getIconList4Dock();
			for (Icon tmpIcon : iconList) {
				//IconのonDockの生成
				filePath = PathFinder.getIDERootPath() + "/palette_" + tmpIcon + "_onDock.png";
				file = new File(filePath);
				image = tmpIcon.snapshot(param, null);
				bfimage = SwingFXUtils.fromFXImage(image, null);
				try {
					// The second fromFXImage call fills bfimage from the line above and returns it
					// for ImageIO.
					ImageIO.write(SwingFXUtils.fromFXImage(image, bfimage), "png", file);
				} catch (IOException e) {
					e.printStackTrace();
				}

				//IconのonWSの生成
				filePath = PathFinder.getIDERootPath() + "/palette_" + tmpIcon + "_onWS.png";
				file = new File(filePath);
				image = tmpIcon.getCopy().snapshot(param, null);
				bfimage = SwingFXUtils.fromFXImage(image, null);
				try {
					ImageIO.write(SwingFXUtils.fromFXImage(image, bfimage), "png", file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return;
		}
	}
}
