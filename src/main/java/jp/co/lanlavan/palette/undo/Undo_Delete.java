/*
 * Reverts a deletion by putting the recorded icon, or a whole block, back into the chain and the
 * WorkSpace. The icon or block must still hold the previous and next references it had before it
 * was deleted, because undo rebuilds the neighbour links from them. Each restored icon, and any
 * inner icon it holds, gets opacity 1 and is re-added to the WorkSpace children.
 * IconUtil.relocateIcon then runs.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlockHead;
import jp.co.lanlavan.palette.icon.IconBlockLast;
import jp.co.lanlavan.palette.icon.IconCodeBlockHead;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * アイコン削除に対するUndoクラス
 *
 */
public class Undo_Delete  implements Undo {

	private Icon icon;
	private Icon blockHead;
	private Icon blockLast;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Delete(Icon targetIcon) {
		// 対象アイコンの種類を判別
		if (targetIcon instanceof IconBlockHead) {
			this.blockHead = targetIcon;
			this.blockLast = targetIcon.getBlockLast();
		} else if (targetIcon instanceof IconBlockLast) {
			this.blockHead = targetIcon.getBlockHead();
			this.blockLast = targetIcon;
		} else {
			//非インナー
			this.icon = targetIcon;
		}
	}


	/**
	 * undo()
	 */
	@Override
	public void undo() {
		if (this.blockHead!=null & this.blockLast!=null) {
			// In case of BB
			// 自分の前後をつなげる
			IconUtil.join(this.blockHead.getPrevious(), this.blockHead);
			IconUtil.join(this.blockLast, this.blockLast.getNext());

			// アイコンをワークスペースに戻す
			Icon tmpIcon = this.blockHead;
			// Walks from the head until it reaches blockLast, re-adding each icon it visits.
			for (;;) {
				tmpIcon.setOpacity(1);
				WorkSpace.getInstance().getChildren().add(tmpIcon);
				
				// インナーアイコンを戻す
				if (tmpIcon.getInner() != null) {
					tmpIcon.getInner().setOpacity(1);
					WorkSpace.getInstance().getChildren().add(tmpIcon.getInner());
				}
				
				if (tmpIcon == this.blockLast) break;
				// A folded code block head jumps straight to its own block last, so the icons
				// hidden inside the fold are not visited.
				if (tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue() == true)	{ // if fold
					tmpIcon = tmpIcon.getBlockLast();
				}else {
					tmpIcon = tmpIcon.getNext();
				}
			}
		} else {
			// In case of NB
			// 自分の前後をつなげる
			IconUtil.join(this.icon.getPrevious(), this.icon);
			IconUtil.join(this.icon, this.icon.getNext());
			// アイコンをワークスペースに戻す
			this.icon.setOpacity(1);
			WorkSpace.getInstance().getChildren().add(this.icon);

			// インナーアイコンを戻す
			if (this.icon.getInner() != null) {
				// Inner icons are not chain members, so they must be re-added on their own.
				this.icon.getInner().setOpacity(1);
				WorkSpace.getInstance().getChildren().add(this.icon.getInner());
			}
		}
		// アイコンの再配置
		IconUtil.relocateIcon();
	}

}
