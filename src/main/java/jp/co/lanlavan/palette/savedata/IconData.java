/*
 * Turns one Icon into a serializable record: the icon's own UUID, its runtime class name, the UUID
 * of each linked icon (next, previous, upper and downer next, the block, two-way block, upper and
 * downer block heads and lasts, outer and inner), and its int, boolean, string, double and
 * byte-array values. The constructor reads all of this from the Icon in one pass through the
 * setters, and the getters hand the values back. Links are held as UUIDs instead of Icon
 * references, so writing one record never pulls other icons into the stream. A link can be
 * resolved by matching it against the getUUID() of another record, when that icon was recorded
 * too.
 */
package jp.co.lanlavan.palette.savedata;

import java.io.Serializable;
import java.util.UUID;

import jp.co.lanlavan.palette.icon.Icon;

/**
 * アイコンをセーブできる形にしたクラス
 * @see java.io.Serializable
 */
public class IconData implements Serializable {

    /**
     * Save files are written by Java serialization with this value; changing it makes files
     * written before the change fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Icon#UUID
     */
    private UUID uuid;

    /**
     * Icon#className
     */
    private String className;

    /**
     * アイコンインスタンスの#next(次)
     */
    private UUID next;

    /**
     * アイコンインスタンスの#previous(前)
     */
    private UUID previous;

    /**
     * アイコンインスタンスの#upperNext(上カップリングの次)
     */
    private UUID upperNext;

    /**
     * アイコンインスタンスの#downerNext(下カップリングの次)
     */
    private UUID downerNext;

    /**
     * アイコンインスタンスの#blockHead(上包括ブロックのブロック先頭)
     */
    private UUID blockHead;

    /**
     * アイコンインスタンスの#blockLast(上包括ブロックのブロック末尾)
     */
    private UUID blockLast;

    /**
     * アイコンインスタンスの#twoWayBlockHead
     */
    private UUID twoWayBlockHead;

    /**
     * アイコンインスタンスの#twoWayBlockLast
     */
    private UUID twoWayBlockLast;

    /**
     * アイコンインスタンスの#upperBlockHead(上包括ブロックのブロック先頭)
     */
    private UUID upperBlockHead;

    /**
     * アイコンインスタンスの#upperBlockLast(上包括ブロックのブロック末尾)
     */
    private UUID upperBlockLast;

    /**
     * アイコンインスタンスの#downerBlockHead(下包括ブロックのブロック先頭)
     */
    private UUID downerBlockHead;

    /**
     * アイコンインスタンスの#downerBlockLast(下包括ブロックのブロック末尾)
     */
    private UUID downerBlockLast;

    /**
     * アイコンインスタンスの#outer(包括アイコン*外側の)
     */
    private UUID outer;

    /**
     * アイコンのまわりアイコン*包括されているアイコンインスタンス
     */
    private UUID inner;

    /**
     * 数値型引数
     */
    private int intValue;

    /**
     * ブール値
     */
    private boolean boolValue;

    /**
     * 文字列値
     */
    private String stringValue;

    /**
     * 浮動小数点数値
     */
    private double doubleValue;

    /**
     * byte配列
     */
    private byte[] byteArray;

    /**
     * コンストラクタ
     * @param icon アイコン
     */
    public IconData(final Icon icon) {
        // This is the record's key: any other record that links to this icon stores this same
        // value in one of its link fields.
        this.setUUID(icon.getUUID());
        // Uses the runtime class, so an instance of an Icon subclass records that subclass's fully
        // qualified name rather than the declared type.
        this.setClassName(icon.getClass().getName());
        // Each link is stored as the neighbour's UUID, or null when the icon has no such
        // neighbour; the null check keeps an unlinked icon from throwing a NullPointerException
        // here.
        this.setNext(icon.getNext() != null ? icon.getNext().getUUID() : null);
        this.setPrevious(icon.getPrevious() != null ? icon.getPrevious().getUUID() : null);
        this.setUpperNext(icon.getUpperNext() != null ? icon.getUpperNext().getUUID() : null);
        this.setDownerNext(icon.getDownerNext() != null ? icon.getDownerNext().getUUID() : null);
        this.setBlockHead(icon.getBlockHead() != null ? icon.getBlockHead().getUUID() : null);
        this.setBlockLast(icon.getBlockLast() != null ? icon.getBlockLast().getUUID() : null);
        this.setTwoWayBlockHead(icon.getTwoWayBlockHead() != null ? icon.getTwoWayBlockHead().getUUID() : null);
        this.setTwoWayBlockLast(icon.getTwoWayBlockLast() != null ? icon.getTwoWayBlockLast().getUUID() : null);
        this.setUpperBlockHead(icon.getUpperBlockHead() != null ? icon.getUpperBlockHead().getUUID() : null);
        this.setUpperBlockLast(icon.getUpperBlockLast() != null ? icon.getUpperBlockLast().getUUID() : null);
        // The downer block head is read through getLowerBlockHead, unlike the other links, whose
        // getter names match the field.
        this.setDownerBlockHead(icon.getLowerBlockHead() != null ? icon.getLowerBlockHead().getUUID() : null);
        this.setDownerBlockLast(icon.getDownerBlockLast() != null ? icon.getDownerBlockLast().getUUID() : null);
        this.setOuter(icon.getOuter() != null ? icon.getOuter().getUUID() : null);
        this.setInner(icon.getInner() != null ? icon.getInner().getUUID() : null);
        // Every record carries all five value fields, whatever the icon's class, each taken
        // unchanged from the matching getter.
        this.setIntValue(icon.getIntValue());
        this.setBoolValue(icon.getBoolValue());
        this.setStringValue(icon.getStringValue());
        this.setDoubleValue(icon.getDoubleValue());
        // SaveData's loader resolves only listed class names, and byte[] is on that list for this
        // field.
        this.setByteArray(icon.byteArrayProperty().getValue());
    }

    /**
     * @return blockHead 上包括ブロック先頭
     */
    public UUID getBlockHead() {
        return blockHead;
    }

    /**
     * @return blockLast 上包括ブロック末尾
     */
    public UUID getBlockLast() {
        return blockLast;
    }

    /**
     * @return className
     */
    public String getClassName() {
        // Holds the fully qualified runtime class name in the form Class.getName gives, so nested
        // classes appear with a '$' separator.
        return className;
    }

    /**
     * @return downerBlockHead 下包括ブロック先頭
     */
    public UUID getDownerBlockHead() {
        return downerBlockHead;
    }

    /**
     * @return downerBlockLast 下包括ブロック末尾
     */
    public UUID getDownerBlockLast() {
        return downerBlockLast;
    }

    /**
     * @return downerNext
     */
    public UUID getDownerNext() {
        return downerNext;
    }

    /**
     * @return inner
     */
    public UUID getInner() {
        // The inner icon's own record is added by SaveData.update just before the record of the
        // icon that holds it.
        return inner;
    }

    /**
     * @return next
     */
    public UUID getNext() {
        return next;
    }

    /**
     * @return intValue
     */
    public int getIntValue() {
        return intValue;
    }

    /**
     * @return outer
     */
    public UUID getOuter() {
        return outer;
    }

    /**
     * @return previous
     */
    public UUID getPrevious() {
        return previous;
    }

    /**
     * @return StringValue
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * @return twoWayBlockHead
     */
    public UUID getTwoWayBlockHead() {
        return twoWayBlockHead;
    }

    /**
     * @return twoWayBlockLast
     */
    public UUID getTwoWayBlockLast() {
        return twoWayBlockLast;
    }

    /**
     * @return upperBlockHead 上包括ブロック先頭
     */
    public UUID getUpperBlockHead() {
        return upperBlockHead;
    }

    /**
     * @return upperBlockLast 上包括ブロック末尾
     */
    public UUID getUpperBlockLast() {
        return upperBlockLast;
    }

    /**
     * @return upperNext
     */
    public UUID getUpperNext() {
        return upperNext;
    }

    /**
     * @return uuid
     */
    public UUID getUUID() {
        // Other records' link fields point at this value; comparing against it finds which record
        // a stored next, outer or inner UUID refers to.
        return uuid;
    }

    /**
     * @return boolValue
     */
    public boolean getBoolValue() {
        return boolValue;
    }
    /**
     * @param boolValue セットする boolValue
     */
    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    /**
     * @return doubleValue
     */
    public double getDoubleValue() {
        return doubleValue;
    }

    /**
     * @return byteArray
     */
    public byte[] getByteArray() {
        // Returns the stored array itself, so a caller that writes into it changes this record.
        return byteArray;
    }

    /**
     * @param blockHead セットする blockHead
     */
    public void setBlockHead(UUID blockHead) {
        this.blockHead = blockHead;
    }

    /**
     * @param blockLast セットする blockLast
     */
    public void setBlockLast(UUID blockLast) {
        this.blockLast = blockLast;
    }

    /**
     * @param className セットする className
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @param downerBlockHead セットする downerBlockHead
     */
    public void setDownerBlockHead(UUID downerBlockHead) {
        this.downerBlockHead = downerBlockHead;
    }

    /**
     * @param downerBlockLast セットする downerBlockLast
     */
    public void setDownerBlockLast(UUID downerBlockLast) {
        this.downerBlockLast = downerBlockLast;
    }

    /**
     * @param downerNext セットする downerNext
     */
    public void setDownerNext(UUID downerNext) {
        this.downerNext = downerNext;
    }

    /**
     * @param inner セットする inner
     */
    public void setInner(UUID inner) {
        this.inner = inner;
    }

    /**
     * @param next セットする next
     */
    public void setNext(UUID next) {
        this.next = next;
    }

    /**
     * @param intValue セットする intValue
     */
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    /**
     * @param byteArray セットする byteArray
     */
    public void setByteArray(byte[] byteArray) {
        // Keeps the reference passed in, so later writes to that array by the caller show up here
        // and in the next serialization.
        this.byteArray = byteArray;
    }

    /**
     * @param outer セットする outer
     */
    public void setOuter(UUID outer) {
        this.outer = outer;
    }

    /**
     * @param previous セットする previous
     */
    public void setPrevious(UUID previous) {
        this.previous = previous;
    }

    /**
     * @param stringValue セットする stringValue
     */
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * @param doubleValue セットする doubleValue
     */
    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

    /**
     * @param twoWayBlockHead セットする twoWayBlockHead
     */
    public void setTwoWayBlockHead(UUID twoWayBlockHead) {
        this.twoWayBlockHead = twoWayBlockHead;
    }

    /**
     * @param twoWayBlockLast セットする twoWayBlockLast
     */
    public void setTwoWayBlockLast(UUID twoWayBlockLast) {
        this.twoWayBlockLast = twoWayBlockLast;
    }

    /**
     * @param upperBlockHead セットする upperBlockHead
     */
    public void setUpperBlockHead(UUID upperBlockHead) {
        this.upperBlockHead = upperBlockHead;
    }

    /**
     * @param upperBlockLast セットする upperBlockLast
     */
    public void setUpperBlockLast(UUID upperBlockLast) {
        this.upperBlockLast = upperBlockLast;
    }

    /**
     * @param upperNext セットする upperNext
     */
    public void setUpperNext(UUID upperNext) {
        this.upperNext = upperNext;
    }

    /**
     * @param uuid セットする uuid
     */
    public void setUUID(UUID uuid) {
        // Changing the UUID after construction breaks the match between this record and the links
        // in other records that still hold the old value.
        this.uuid = uuid;
    }
}
