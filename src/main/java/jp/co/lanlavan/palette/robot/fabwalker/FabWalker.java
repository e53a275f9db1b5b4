/*
 * Configures the FabWalker robot target for the base class's build and flash steps: fixed USB
 * identifiers, MCU and compiler paths. It also supplies a root start/end icon pair and eight dock
 * icons for motion, waiting and the LED. Dock layout and switchboard rearrangement are overridden
 * with the same steps the base class uses. Icon picture generation is replaced with a console
 * message. Only one PID exists, so getPID2 reports 0.
 */
package jp.co.lanlavan.palette.robot.fabwalker;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;

import jp.co.lanlavan.palette.Dialog;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconForBlockHead;
import jp.co.lanlavan.palette.icon.IconIFBlockHead;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockHead;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconWhileBlockHead;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconLEDOnOff;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorBackward;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorBackwardLeft;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorBackwardRight;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorForward;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorForwardLeft;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconMotorForwardRight;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconRootEndFabWalker;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconRootStartFabWalker;
import jp.co.lanlavan.palette.robot.fabwalker.icon.IconWait_Sec;

public class FabWalker extends Robot {

	private static final String NAME         = "ファブウォーカー";
	private static final String ITEM_NUMBER  = "FW-05";

	/* USB の情報  */
	private static final int    VID          = 0x2EF7;
	/**
	 * flashHEX matches the device by these, passing them in decimal: VID 0x2EF7 as 12023 and PID
	 * 0x0105 as 261.
	 */
	private static final int    PID          = 0x0105;
	private static final String MCU          = "atmega8u2";

	/* コンパイル情報 */
	private        final int    BOOTLOADER_SIZE = 0x1000;
	/**
	 * 0x2000 is 8192 and BOOTLOADER_SIZE 0x1000 is 4096; this class only returns them through
	 * getters.
	 */
	private        final int    FLASH_SIZE      = 0x2000;
	private        final int    MCU_FREQ        = 8_000_000;
	/**
	 * Both paths are relative, so they resolve against the process working directory. generateELF
	 * links LIB_PATH and turns INCLUDE_PATH into its -I option.
	 */
	private        final String LIB_PATH        = "./robot/FW-05/lib/fabwalker.o";
	private        final String INCLUDE_PATH    = "./robot/FW-05/include";


	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getItemNumber() {
		return ITEM_NUMBER;
	}

	@Override
	public int getVID() {
		return VID;
	}

	@Override
	public int getPID() {
		return PID;
	}

	@Override
	public int getPID2() {
		// Returns 0, the base contract's value for no second PID; flashHEX still retries with
		// -pid=0 if the first flash fails.
		return 0;
	}

	@Override
	public String getMCU() {
		return MCU;
	}

	@Override
	public int getBootloaderSize() {
		return BOOTLOADER_SIZE;
	}

	@Override
	public int getFlashSize() {
		return FLASH_SIZE;
	}

	@Override
	public int getMCUFreq() {
		return MCU_FREQ;
	}

	@Override
	public String getLibPath() {
		return LIB_PATH;
	}

	@Override
	public String getIncludePath() {
		return INCLUDE_PATH;
	}

	@Override
	public IconPair getRootIconPair() {
		// Builds the start and end icons, then links them with both IconUtil.join and
		// IconUtil.blockJoin before handing back the pair.
		IconPair iconPair = new IconPair(IconRootStartFabWalker.build(), IconRootEndFabWalker.build());
		IconUtil.join(iconPair.getHead(), iconPair.getLast());
		IconUtil.blockJoin(iconPair.getHead(), iconPair.getLast());
		return iconPair;
	}

	@Override
	public List<Icon> getIconList4Dock() {
		// List order sets the dock column: forward, backward, the four turning moves, wait, then
		// LED on/off at column 7.
		List<Icon> iconList = new ArrayList<>();

		/* 前進 */
		Icon iconMotorForward = IconMotorForward.build4Dock();
		IconUtil.setOnDock(iconMotorForward);
		iconList.add(iconMotorForward);
		/* 後進 */
		Icon iconMotorBackward = IconMotorBackward.build4Dock();
		IconUtil.setOnDock(iconMotorBackward);
		iconList.add(iconMotorBackward);
		/* 左前進 */
		Icon iconMotorForwardLeft = IconMotorForwardLeft.build4Dock();
		IconUtil.setOnDock(iconMotorForwardLeft);
		iconList.add(iconMotorForwardLeft);
		/* 右前進 */
		Icon iconMotorForwardRight = IconMotorForwardRight.build4Dock();
		IconUtil.setOnDock(iconMotorForwardRight);
		iconList.add(iconMotorForwardRight);
		/* 左後進 */
		Icon iconMotorBackwardLeft = IconMotorBackwardLeft.build4Dock();
		IconUtil.setOnDock(iconMotorBackwardLeft);
		iconList.add(iconMotorBackwardLeft);
		/* 右後進 */
		Icon iconMotorBackwardRight = IconMotorBackwardRight.build4Dock();
		IconUtil.setOnDock(iconMotorBackwardRight);
		iconList.add(iconMotorBackwardRight);
		/* 待機 */
		Icon iconWait_Sec = IconWait_Sec.build4Dock();
		IconUtil.setOnDock(iconWait_Sec);
		iconList.add(iconWait_Sec);
		/* LED点灯/消灯 */
		Icon iconLEDOnOff = IconLEDOnOff.build4Dock();
		IconUtil.setOnDock(iconLEDOnOff);
		iconList.add(iconLEDOnOff);

		return iconList;
	}

	@Override
	public void setIconsOnDock(Dock dock) {

		// Same layout as Robot.setIconsOnDock: icons in row 1, labels in row 0, block-head labels
		// two columns wide, and the folding button added last across all columns.
		dock.getChildren().clear();

		int numColmun = 0;
		for (Icon tmpIcon : getIconList4Dock()) {
			GridPane.setHalignment(tmpIcon, HPos.CENTER);
			GridPane.setValignment(tmpIcon, VPos.CENTER);
			dock.add(tmpIcon, numColmun, 1);

			/* 名前ラベル */
			if (!tmpIcon.getIconName().equals("")) {
				Label lbl = new Label(tmpIcon.getIconName());
				lbl.setStyle(
						"-fx-text-fill: WHITE;" +
						"-fx-background-color: rgb(15%, 15%, 15%);" +
						"-fx-border-radius: 20;" +
						"-fx-background-radius: 20;" +
						"-fx-padding: 0 10 0 10 "
				);

				GridPane.setHalignment(lbl, HPos.CENTER);
				GridPane.setValignment(lbl, VPos.CENTER);
				if (	tmpIcon instanceof IconSimpleBlockHead ||
						tmpIcon instanceof IconIFBlockHead ||
						tmpIcon instanceof IconForBlockHead ||
						tmpIcon instanceof IconWhileBlockHead) {
					dock.add(lbl, numColmun, 0, 2, 1);
				} else {
					dock.add(lbl, numColmun, 0);
				}
			}
			numColmun++;
		}

		dock.add(dock.getFoldingButton(), 0, 0, numColmun, 1);
	}

	@Override
	public Image getImage() {
		// Loads FW-05.jpg from this class's package on the classpath, decoding a new Image on
		// every call.
		Image image = new Image(FabWalker.class.getResourceAsStream("FW-05.jpg"));
		return image;
	}

	@Override
	public void choosedEventHandler() {
		// The description dialog is given a new FabWalker instead of this object; since instances
		// hold only constants, it describes the same robot.
		Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new FabWalker());
		dialog_ProgramDescripter.show();
		return;
	}

	@Override
	public void switchboadModification() {
		SwitchBoard sb = SwitchBoard.getInstance();
		// Once the play button is gone the layout has already been applied, so later calls change
		// nothing.
		if (!sb.getChildren().contains(sb.button_play)) {
			return;
		}
		// Same rearrangement as the base: play is dropped, save, capture and back move to columns
		// 5 to 7 over two rows, and the folding button spans eight columns.
		sb.getChildren().removeAll(sb.button_play, sb.button_capture, sb.button_save, sb.button_back, sb.foldingButton);
		sb.add(sb.button_save, 5, 0, 1, 2);
		sb.add(sb.button_capture, 6, 0, 1, 2);
		sb.add(sb.button_back, 7, 0, 1, 2);
		sb.add(sb.foldingButton, 0, 0, 8, 2);
		return;

	}

	@Override
	public void generateIconPicture() {
		// Writes no pictures; only the object's toString() and a fixed message are printed.
		System.out.println(this + ": 未実装");
	}
}
