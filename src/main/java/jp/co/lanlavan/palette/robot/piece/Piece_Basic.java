/*
 * Keeps all of Piece_Advanced's build settings, root pair and image, and changes only the name,
 * the dock list and which robot the program description dialog is built for. Because the parent's
 * constants are inherited, the USB IDs, MCU and item number are the same as for the advanced
 * board.
 */
package jp.co.lanlavan.palette.robot.piece;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.lanlavan.palette.Dialog;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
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
import jp.co.lanlavan.palette.robot.piece.icon.IconWait_Sec;

/**
 * Basic variant of the PIECE robot, keeping the rest of Piece_Advanced and replacing the name and
 * the dock palette.
 */
public class Piece_Basic extends Piece_Advanced{

	/**
	 * Needed because the parent's NAME is private static; getName below returns this one.
	 */
	private static final String NAME = "PIECE ベーシック";

	@Override
	public String getName(){
		return NAME;
	}

	/**
	 * Same structure as the parent's list but it stops after the number constant, leaving out the
	 * timer, boolean, logic, number-variable and arithmetic icons; the order again sets the dock
	 * order.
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
				IconIFBlockLast.buildForDock(),			// IF ブロック
				IconWhileBlockLast.buildForDock(),		// while ブロック
				IconForBlockLast.buildForDock(),		// for ブロック
				IconConstNum.buildForDock()				// 数定数
				));
		// Marks each icon for the dock, as the parent does for its own list.
		for (Icon icon : iconList) {
			IconUtil.setOnDock(icon);
		}
		return iconList;
	}

	/**
	 * Overridden so the description dialog gets a Piece_Basic instead of the Piece_Advanced the
	 * parent creates.
	 */
	@Override
	public void choosedEventHandler(){
		// プログラム説明の読み込み (保存データにはこのクラス名が残る)
		Dialog dialog_ProgramDescripter = new Dialog_ProgramDescription(new Piece_Basic());
		dialog_ProgramDescripter.show();
	}
}
