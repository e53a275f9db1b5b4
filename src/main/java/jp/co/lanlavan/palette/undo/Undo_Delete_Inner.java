/*
 * Reverts the deletion of an inner icon. It re-adds the icon to the WorkSpace at full opacity,
 * sets it back as the inner of the outer recorded at construction, and then runs relocation.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 *
 * インナーアイコン削除に対するUndoクラス
 *
 */
public class Undo_Delete_Inner  implements Undo {

	private Icon icon;
	private Icon outer;


	public Undo_Delete_Inner(Icon targetIcon) {
		this.icon = targetIcon;
		// The outer is captured at construction, so the icon must still report it at that moment.
		this.outer = targetIcon.getOuter();
	}



	@Override
	public void undo() {
		// ワークスペースにアイコンを戻す
		WorkSpace.getInstance().getChildren().add(this.icon);
		this.icon.setOpacity(1);

		// アウターアイコンに戻す
		this.outer.setInner(this.icon);

		// アイコンの再配置
		IconUtil.relocateIcon();

	}

}
