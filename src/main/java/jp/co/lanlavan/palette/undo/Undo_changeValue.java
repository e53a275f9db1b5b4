/*
 * Reverts a change to an icon's value. The constructor takes a snapshot of the string, int,
 * boolean and double values and up to 8 bytes of the byte array. undo writes every one of them
 * back, whichever value actually changed.
 */
package jp.co.lanlavan.palette.undo;

import jp.co.lanlavan.palette.icon.Icon;

/**
 *
 * アイコン値変更に対するUndoクラス
 *
 */
public class Undo_changeValue implements Undo {

	private Icon icon;
	private String stringValue;
	private int intValue;
	private boolean boolValue;
	private double doubleValue;
	/**
	 * Fixed at 8 bytes; if the icon's byte array is null at construction, this fresh array is kept
	 * and restored as it is.
	 */
	private byte[] byteArray = new byte[8];


	/**
	 * コンストラクタ
	 * @param targetIcon Undo対象アイコン
	 */
	public Undo_changeValue(Icon targetIcon) {
		// 旧値の記憶
		this.icon = targetIcon;
		this.stringValue = icon.getStringValue();
		this.intValue = icon.getIntValue();
		this.boolValue = icon.getBoolValue();
		this.doubleValue = icon.getDoubleValue();
		if (icon.byteArrayProperty().getValue()!=null) {
			// Copies exactly 8 bytes, so a non-null source shorter than 8 makes System.arraycopy
			// throw IndexOutOfBoundsException.
			System.arraycopy(icon.byteArrayProperty().getValue(), 0, this.byteArray, 0, 8);
		}
	}


	@Override
	public void undo() {
		// 旧値に戻す
		this.icon.setStringValue(this.stringValue);
		this.icon.setIntValue(this.intValue);
		this.icon.setBoolValue(this.boolValue);
		this.icon.setDoubleValue(this.doubleValue);
		// Restores the bytes saved in the snapshot taken at construction.
		this.icon.setbyteArray(this.byteArray);
	}
}
