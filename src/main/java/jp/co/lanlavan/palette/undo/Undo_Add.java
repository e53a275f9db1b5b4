/*
 * Reverts the addition of an icon by unlinking it from the icon chain. The constructor picks one
 * of three cases: a whole block, given by either of its ends; an icon pair; or a single icon. undo
 * joins the neighbours on each side of the added span, removes the span from the WorkSpace, and
 * then calls IconUtil.relocateIcon.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlockHead;
import jp.co.lanlavan.palette.icon.IconBlockLast;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * アイコン追加に対するUndoクラス
 *
 */
public class Undo_Add implements Undo {

	private Icon icon;
	private Icon blockHead;
	private Icon blockLast;
	private IconPair iconPair;


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_Add(Icon targetIcon) {
		// When either end of a block is passed, both ends are stored, so the whole block is undone
		// as one unit.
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
	 * コンストラクタ
	 * @param iconPair Undo対象アイコンペア
	 */
	public Undo_Add(IconPair iconPair) {
		this.iconPair = iconPair;
	}




	/**
	 * undo
	 */
	@Override
	public void undo() {
		// The non-short-circuit & evaluates both tests, but the constructor always sets the two
		// block fields together.
		if (this.blockHead!=null & this.blockLast!=null) {
			// In case of BB
			IconUtil.join(this.blockHead.getPrevious(), this.blockLast.getNext());
			WorkSpace.getInstance().removeIcon(blockHead);
		}else if (this.iconPair != null) {
			IconUtil.join(this.iconPair.getHead().getPrevious(), this.iconPair.getLast().getNext());
			WorkSpace.getInstance().removeIcon(iconPair);
		} else {
			// In case of NB
			IconUtil.join(this.icon.getPrevious(), this.icon.getNext());
			WorkSpace.getInstance().removeIcon(icon);
		}
		// Runs once after whichever branch was taken.
		IconUtil.relocateIcon();
	}

}
