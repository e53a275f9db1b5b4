/*
 * Reverts a move in the icon chain. It must be constructed before the move, while previous and
 * next still give the original position. undo first closes the gap at the current position by
 * joining the neighbours there, then splices the icon, or the span from block head to block last,
 * back between the recorded original neighbours, and then runs relocation.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlockHead;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * アイコン移動に対するUndoクラス
 *
 */
public class Undo_Move  implements Undo {

	private Icon icon;
	private Icon blockHead;
	private Icon blockLast;
	private Icon orgPrevious;
	private Icon orgNext;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Move(Icon targetIcon) {
		// アイコンの種類を判別
		if (targetIcon instanceof IconBlockHead) {
			//ブロックアイコン(ブロックヘッダ)
			this.blockHead = targetIcon;
			// Only a block head selects the block path; any other icon, including a block last, is
			// stored as a single icon.
			this.blockLast = targetIcon.getBlockLast();

			// 移動前の位置を記憶(ヘッダの前と最終の後)
			this.orgPrevious = blockHead.getPrevious();
			// For a block, the original next is taken after the block's last icon, not after the
			// head.
			this.orgNext = blockLast.getNext();
		} else {
			this.icon = targetIcon;

			// 移動前の位置を記憶
			this.orgPrevious = icon.getPrevious();
			this.orgNext = icon.getNext();
		}
	}


	@Override
	public void undo() {
		if (this.blockHead != null && this.blockLast != null) {
			// In case of BB
			// 移動先の前後をつなぐ
			IconUtil.join(this.blockHead.getPrevious(), this.blockLast.getNext());

			// 移動前の位置につなぐ
			IconUtil.join(this.orgPrevious, this.blockHead);
			// Both joins are needed, one for each side of the restored span.
			IconUtil.join(this.blockLast, this.orgNext);
		} else {
			// In case of NB
			// 移動先の前後をつなぐ
			IconUtil.join(this.icon.getPrevious(), this.icon.getNext());
			// The current neighbours are joined first, so the icon is out of its new position
			// before it is relinked.
			IconUtil.join(this.orgPrevious, this.icon);
			IconUtil.join(this.icon, this.orgNext);
		}

		// アイコンの再配置
		IconUtil.relocateIcon();
	}

}
