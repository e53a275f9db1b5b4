/*
 * Reverts a fold or unfold of a code block head. It calls foldUnfoldWithOutUnDo on the recorded
 * head once more.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.IconCodeBlockHead;

/**
 *
 * アイコン展開移動に対するUndoクラス
 *
 */
public class Undo_FoldUnfold  implements Undo {

	private IconCodeBlockHead icon;
	
	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_FoldUnfold(IconCodeBlockHead targetIcon) {
		this.icon = targetIcon;
	}

	
	@Override
	public void undo() {
		this.icon.foldUnfoldWithOutUnDo();

	}

}
