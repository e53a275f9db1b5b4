/*
 * The last icon of a block answers size queries by asking its head, which must be an IconBlockHead
 * or the cast throws ClassCastException.
 */
package jp.co.lanlavan.palette.icon;

/**
 * ブロックの最後尾アイコンとなる抽象クラス
 *
 */
public abstract class IconBlockLast extends IconBlockBoundary {

    @Override
    public double getBlockWidth() {
        return ((IconBlockHead) this.getBlockHead()).getBlockWidth();
    }

    @Override
    public double getBlockUpperHeight() {
        return ((IconBlockHead) this.getBlockHead()).getBlockUpperHeight();
    }

    @Override
    public double getBlockLowerHeight() {
        return ((IconBlockHead) this.getBlockHead()).getBlockLowerHeight();
    }
}
