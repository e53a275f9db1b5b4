/*
 * Reverts a move that took an inner icon out of its outer and into the chain. The original outer
 * is recorded before the move. undo makes the icon that outer's inner again, cuts it out of the
 * chain by joining its neighbours, and clears its own links.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * インナーアイコン移動に対するUndo_Move_Innerクラスの補完クラス
 * インナー状態からワークスペースに戻す場合
 *
 */
public class Undo_Move_Inner_inner2normal implements Undo {


	private Icon icon;
	private Icon orgOuter;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Move_Inner_inner2normal(Icon targetIcon) {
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
		// インナーにする
		icon.setOuter(orgOuter);
		// The outer link is set in both directions.
		orgOuter.setInner(icon);
		IconUtil.join(icon.getPrevious(), icon.getNext());
		// Cleared after the join, so the inner icon no longer points into the chain it left.
		icon.setPrevious(null);
		icon.setNext(null);
		
		// アイコンの再配置
		IconUtil.relocateIcon();

	}

}
