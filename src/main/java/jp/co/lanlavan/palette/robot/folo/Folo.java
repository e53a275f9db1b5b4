/*
 * Describes the Folo board to the rest of the IDE. It gives the board's name and item number, its
 * USB vendor and product IDs, the target MCU with its bootloader size, flash size and clock, and
 * where the compiled library and headers are. It also supplies the root start and end blocks for a
 * new program, the ordered icon list for the dock, the board picture, and the dialog shown when
 * this board is chosen.
 */
package jp.co.lanlavan.palette.robot.folo;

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
import jp.co.lanlavan.palette.icon.IconRootEnd;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconVarBoolInput;
import jp.co.lanlavan.palette.icon.IconVarBoolOutput;
import jp.co.lanlavan.palette.icon.IconVarNumInput;
import jp.co.lanlavan.palette.icon.IconVarNumOutput;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.folo.icon.IconIRLEDOnOff;
import jp.co.lanlavan.palette.robot.folo.icon.IconIRSenceL;
import jp.co.lanlavan.palette.robot.folo.icon.IconIRSenceR;
import jp.co.lanlavan.palette.robot.folo.icon.IconMatrixWriteBool;
import jp.co.lanlavan.palette.robot.folo.icon.IconMatrixWriteDot;
import jp.co.lanlavan.palette.robot.folo.icon.IconMatrixWriteNum;
import jp.co.lanlavan.palette.robot.folo.icon.IconMotorBackward;
import jp.co.lanlavan.palette.robot.folo.icon.IconRootStart_folo;
import jp.co.lanlavan.palette.robot.folo.icon.IconSound;
import jp.co.lanlavan.palette.robot.folo.icon.IconStringInserter;
import jp.co.lanlavan.palette.robot.folo.icon.IconWait_Sec;

/**
 * Robot definition for the FOLO board: USB IDs, MCU settings and paths for building and
 * uploading, the dock's icon palette and its switchboard layout.
 */
public class Folo extends Robot{

	/**
	 * NAME is what getName returns, and ITEM_NUMBER also names the picture file that getImage
	 * loads.
	 */
	private static final String NAME = "FOLO";
	private static final String ITEM_NUMBER = "folo";
	private static final int VID = 0x2EF7;
	private static final int PID = 0x0106;
	private static final int PID2 = 0;
	private static final String MCU = "atmega16u4";
	/**
	 * 0x1000 is 4096 bytes of bootloader, and the flash size 0x4000 is 16384 bytes.
	 */
	private final int BOOTLOADER_SIZE = 0x1000;
	private final int FLASH_SIZE = 0x4000;
	/**
	 * 8,000,000 Hz, that is 8 MHz.
	 */
	private final int MCU_FREQ = 8000000;
	/**
	 * Both paths begin with ./, so when used as file paths they resolve against the working
	 * directory the IDE runs from.
	 */
	private final String LIB_PATH = "./robot/folo/lib/folo.o";
	private final String INCLUDE_PATH = "./robot/folo/include";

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
		// The root end is the generic one; only the start carries the FOLO header.
		IconPair iconPair = new IconPair(IconRootStart_folo.build(), IconRootEnd.build());
		// Each call builds a new pair, so every program gets its own root blocks. join links the
		// two blocks side by side before blockJoin adds the block link.
		IconUtil.join(iconPair.getHead(), iconPair.getLast());
		// ブロック用の接続を作成しておく
		IconUtil.blockJoin(iconPair.getHead(), iconPair.getLast());
		return iconPair;
	}
	/**
	 * Builds 24 new icons on every call, in dock order. Wrapping Arrays.asList in an ArrayList
	 * makes the returned list resizable, which Arrays.asList alone is not.
	 */
	@Override
	public List<Icon> getIconList4Dock(){
		// Dockにおけるアイコンの並び順の定義
		List<Icon> iconList = new ArrayList<>(Arrays.asList(
				IconMotorBackward.build(),				// 後退
				IconWait_Sec.build4Dock(),				// 待機
				IconSound.build4Dock(),					// 音
				IconIRLEDOnOff.build4Dock(),			// 赤外線LED
				IconIRSenceL.build(),					// 赤外線センサー左
				IconIRSenceR.build(),					// 赤外線センサー右
				IconMatrixWriteBool.build(),			// マトリックス Bool
				IconMatrixWriteNum.build(),				// マトリックス 数
				IconMatrixWriteDot.build4Dock(),		// マトリックス ドット
				IconStringInserter.build(),				// マトリックス 文字列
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
		// Every icon in the list is marked as a dock icon before the list is handed out.
		for (Icon icon : iconList) {
			IconUtil.setOnDock(icon);
		}
		return iconList;
	}
	/**
	 * The picture is read from the class path on each call, giving a new Image each time.
	 */
	@Override
	public Image getImage(){
		// "folo.png" next to this class
		Image image = new Image(Folo.class.getResourceAsStream(ITEM_NUMBER+".png"));
		return image;
	}
	/**
	 * Opens the program description dialog for a newly created Folo instance rather than for this
	 * one.
	 */
	@Override
	public void choosedEventHandler(){
		// プログラム説明の読み込み
		Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new Folo());
		dialog_ProgramDescripter.show();
	}
}
