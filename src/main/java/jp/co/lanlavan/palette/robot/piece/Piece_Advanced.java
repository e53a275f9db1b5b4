/*
 * The getters return fixed constants, so every instance reports the same settings.
 * getRootIconPair, getIconList4Dock and getImage build new objects on each call, and
 * choosedEventHandler opens the program description for a new instance. The dock list puts the
 * board icons for LEDs, motor, ports, button, wait and timer first and the shared control, boolean
 * and number icons after them. Piece_Basic inherits all of this except the name, the dock list and
 * the handler, so changes to the constants here reach both.
 */
package jp.co.lanlavan.palette.robot.piece;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.scene.image.Image;

import jp.co.lanlavan.palette.Dialog;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconConstBool;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconOperationArithmetic;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInequality;
import jp.co.lanlavan.palette.icon.IconOperationArithmeticInvert;
import jp.co.lanlavan.palette.icon.IconOperationLogical;
import jp.co.lanlavan.palette.icon.IconOperationLogicalNot;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconVarBoolInput;
import jp.co.lanlavan.palette.icon.IconVarBoolOutput;
import jp.co.lanlavan.palette.icon.IconVarNumInput;
import jp.co.lanlavan.palette.icon.IconVarNumOutput;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.piece.icon.IconButton;
import jp.co.lanlavan.palette.robot.piece.icon.IconLEDOnOff_BLUE;
import jp.co.lanlavan.palette.robot.piece.icon.IconLEDOnOff_RED;
import jp.co.lanlavan.palette.robot.piece.icon.IconLEDOnOff_YELLOW;
import jp.co.lanlavan.palette.robot.piece.icon.IconMotorOnOff_2;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortRead_1;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortRead_2;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortRead_3;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortWrite_1;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortWrite_2;
import jp.co.lanlavan.palette.robot.piece.icon.IconPortWrite_3;
import jp.co.lanlavan.palette.robot.piece.icon.IconRootEnd_piece;
import jp.co.lanlavan.palette.robot.piece.icon.IconRootStart_piece;
import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockLast;
import jp.co.lanlavan.palette.robot.piece.icon.IconWait_Sec;

/**
 * Robot definition for the "PIECE アドバンスト" board: USB IDs, MCU settings and paths for building and
 * uploading, the dock's icon palette and its switchboard layout.
 */
public class Piece_Advanced extends Robot{

	/**
	 * Private static, so Piece_Basic cannot replace it and instead declares its own NAME and
	 * overrides getName.
	 */
	private static final String NAME = "PIECE アドバンスト";
	/**
	 * Returned as the item number and also used as the base of the image resource name in
	 * getImage.
	 */
	private static final String ITEM_NUMBER = "piece";
	private static final int VID = 0x2EF7;
	private static final int PID = 0x0107;
	private static final int PID2 = 0;
	private static final String MCU = "atmega16u4";
	private final int BOOTLOADER_SIZE = 0x1000;
	private final int FLASH_SIZE = 0x4000;
	private final int MCU_FREQ = 8000000;
	private final String LIB_PATH = "./robot/piece/lib/piece.o";
	private final String INCLUDE_PATH = "./robot/piece/include";

	@Override
	public String getName(){return NAME;}
	@Override
	public String getItemNumber(){return ITEM_NUMBER;}
	@Override
	public int getVID(){return VID;}
	@Override
	public int getPID(){return PID;}
	@Override
	public int getPID2(){return PID2;}
	@Override
	public String getMCU(){return MCU;}
	@Override
	public int getBootloaderSize(){return BOOTLOADER_SIZE;}
	@Override
	public int getFlashSize(){return FLASH_SIZE;}
	@Override
	public int getMCUFreq(){return MCU_FREQ;}
	@Override
	public String getLibPath(){return LIB_PATH;}
	@Override
	public String getIncludePath(){return INCLUDE_PATH;}

	@Override
	public IconPair getRootIconPair(){
		// A new start and end pair is built on each call, so each program root has its own icons.
		IconPair iconPair = new IconPair(IconRootStart_piece.build(), IconRootEnd_piece.build());
		// Both joins are made here, before the pair leaves this method, so callers receive start
		// and end already connected.
		IconUtil.join(iconPair.getHead(), iconPair.getLast());
		// ブロック用の接続を作成しておく
		IconUtil.blockJoin(iconPair.getHead(), iconPair.getLast());
		return iconPair;
	}
	/**
	 * The list order is the dock order; Arrays.asList is wrapped in a new ArrayList so the
	 * returned list can grow or shrink.
	 */
	@Override
	public List<Icon> getIconList4Dock(){
		// Dockにおけるアイコンの並び順の定義
		List<Icon> iconList = new ArrayList<>(Arrays.asList(
				IconLEDOnOff_RED.build4Dock(),			// LED 赤
				IconLEDOnOff_YELLOW.build4Dock(),		// LED 黄
				IconLEDOnOff_BLUE.build4Dock(),			// LED 青
				IconMotorOnOff_2.build4Dock(),			// モーター
				IconPortWrite_1.build4Dock(),			// ポート出力 1
				IconPortWrite_2.build4Dock(),			// ポート出力 2
				IconPortWrite_3.build4Dock(),			// ポート出力 3
				IconPortRead_1.build(),					// ポート入力 1
				IconPortRead_2.build(),					// ポート入力 2
				IconPortRead_3.build(),					// ポート入力 3
				IconButton.build(),						// ボタン
				IconWait_Sec.build4Dock(),				// 待機
				IconTimerBlockLast.buildForDock(),		// タイマーブロック
				IconIFBlockLast.buildForDock(),
				IconWhileBlockLast.buildForDock(),
				IconConstBool.buildForDock(),
				IconVarBoolInput.build4Dock(),
				IconVarBoolOutput.build4Dock(),
				IconOperationLogicalNot.build(),
				IconOperationLogical.buildForDock(),
				IconForBlockLast.buildForDock(),
				IconConstNum.buildForDock(),
				IconVarNumInput.buildForDock(),
				IconVarNumOutput.buildForDock(),
				IconOperationArithmetic.buildForDock(),
				IconOperationArithmeticInvert.build(),
				IconOperationArithmeticInequality.buildForDock()
				));
		// Each icon is marked for the dock after the whole list is built; every call returns new
		// icon objects.
		for (Icon icon : iconList) {
			IconUtil.setOnDock(icon);
		}
		return iconList;
	}
	/**
	 * Loads a new Image on each call; the resource is looked up relative to Piece_Advanced's
	 * package, also when called on a subclass.
	 */
	@Override
	public Image getImage(){
		// "piece.png" next to this class; Piece_Basic uses it too
		Image image = new Image(Piece_Advanced.class.getResourceAsStream(ITEM_NUMBER+".png"));
		return image;
	}
	@Override
	public void choosedEventHandler(){
		// プログラム説明の読み込み
		Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new Piece_Advanced());
		dialog_ProgramDescripter.show();
	}
}
