/*
 * Reverts the move of an inner icon from one outer to another. The constructor runs before the
 * move and records the original outer. undo clears the inner slot of the current outer, links the
 * icon and the original outer to each other in both directions, and runs relocation.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * インナーアイコン移動に対するUndoクラス
 * インナー状態のまま別のアウターへ移動した場合
 *
 */
public class Undo_Move_Inner_inner2inner  implements Undo {

	private Icon icon;
	private Icon orgOuter;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Move_Inner_inner2inner(Icon targetIcon) {
		// アイコンの記憶
		this.icon = targetIcon;
		// 移動前のアウターを記憶
		this.orgOuter = targetIcon.getOuter();
	}


	/**
	 * undo()
	 */
	@Override
	public void undo() {
		// アウターとリンクを切る
		icon.getOuter().setInner(null);
		// 移動前のアウターとリンクする
		orgOuter.setInner(icon);
		// Sets the back reference as well, so the icon and its outer agree.
		icon.setOuter(orgOuter);
		
		// アイコンの再配置
		IconUtil.relocateIcon();
	}

}
