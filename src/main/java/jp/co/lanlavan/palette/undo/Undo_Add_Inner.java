/*
 * Reverts the addition of an inner icon. It removes the icon from the WorkSpace and empties the
 * inner slot of the outer icon recorded at construction time.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;

/**
 *
 * インナーアイコン追加に対するUndoクラス
 *
 */
public class Undo_Add_Inner implements Undo {

	private Icon icon;
	private Icon outer;


	public Undo_Add_Inner(Icon targetIcon) {
		this.icon = targetIcon;
		// The outer is read now, so undo reaches the outer the icon had when this record was made.
		this.outer = targetIcon.getOuter();
	}
	
	
	@Override
	public void undo() {
		// アイコンの削除
		WorkSpace.getInstance().removeIcon(icon);
		
		// ペインからアイコンを削除
		outer.setInner(null);
	}

}
