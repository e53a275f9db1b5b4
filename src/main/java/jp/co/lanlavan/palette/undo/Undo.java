/*
 * The contract shared by every undo action: undo reverts one recorded edit.
 */
package jp.co.lanlavan.palette.undo;

/**
 *
 * Undoインタフェース
 *
 */
public interface Undo {

	public void undo();

}
