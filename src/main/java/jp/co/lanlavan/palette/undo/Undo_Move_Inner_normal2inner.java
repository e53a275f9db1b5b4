/*
 * Reverts a move that took an icon from the chain into an outer icon. The constructor records the
 * chain neighbours before the move. undo clears the link between the icon and its current outer on
 * both sides, then splices the icon back between the recorded neighbours and runs relocation.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * インナーアイコン移動に対するUndo_Move_Innerクラスの補完クラス
 * インナー状態に入れる場合
 *
 */
public class Undo_Move_Inner_normal2inner implements Undo {


	private Icon icon;
	private Icon orgPrevious;
	private Icon orgNext;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Move_Inner_normal2inner(Icon targetIcon) {
		// アイコンの記憶
		this.icon = targetIcon;
		// 移動前のプロパティを記憶
		this.orgPrevious = icon.getPrevious();
		// These neighbours are used as given by undo, so they must be taken before the icon leaves
		// the chain.
		this.orgNext = icon.getNext();
	}


	/**
	 * undo()
	 */
	@Override
	public void undo() {
		// リンクを切る
		icon.getOuter().setInner(null);
		// Clearing the icon's outer reference too keeps it from still pointing at an outer that no
		// longer holds it.
		icon.setOuter(null);
		// 戻す
		IconUtil.join(this.orgPrevious, this.icon);
		IconUtil.join(this.icon, this.orgNext);
		// アイコンの再配置
		IconUtil.relocateIcon();
	}

}
