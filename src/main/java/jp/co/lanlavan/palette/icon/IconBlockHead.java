/*
 * Measures a block by walking the icon chain through getNext, from this head to its block last
 * icon. A nested block head counts as one unit: its size is computed recursively, and the walk
 * then continues after its last icon. Width adds up icon widths with ICON_SPACE between them.
 * Upper and lower heights take the largest value found. Drop shadows go on the head and its last
 * icon together.
 */
package jp.co.lanlavan.palette.icon;

/**
 * 複数のアイコンをブロックの様に扱って、
 * 基点アイコンの情報をもとにブロックのサイズを決めるアイコン
 * 各種幅高さ情報の取得方法が、このクラスを継承した子クラスで
 * 違って来る計算をこのクラスが管理します。
 *
 */
public abstract class IconBlockHead extends IconBlockBoundary {

    @Override
    public double getBlockWidth() {
        assert this.getBlockLast() != null;

        Icon tmpIcon = this.getNext();
        // Example: a head 60 wide, one inner icon 60 wide and a last icon 60 wide give 60 +
        // ICON_SPACE + 60 + ICON_SPACE + 60.
        double width = this.getIconWidth() + ICON_SPACE;
        while(tmpIcon != this.getBlockLast()) {
            if(tmpIcon instanceof IconBlockHead) {
                IconBlockHead tmpBlockHead = (IconBlockHead) tmpIcon;
                width += tmpBlockHead.getBlockWidth() + ICON_SPACE;
                // Continues after the nested block's last icon, so icons inside it are not counted
                // twice.
                tmpIcon = tmpBlockHead.getBlockLast().getNext();
                continue;
            }
            width += tmpIcon.getIconWidth() + ICON_SPACE;
            tmpIcon = tmpIcon.getNext();
        }
        width += tmpIcon.getIconWidth(); // 最後尾アイコンの幅を加算
        return width;
    }

    @Override
    public double getBlockUpperHeight() {
        assert this.getBlockLast() != null;

        //　基点アイコンの上側の高さを初期値として、比較していく
        double height = getIconUpperHeight();
        Icon tmpIcon = this.getNext();
        // The loop stops on the last icon, so that icon's own height is never compared, whereas
        // the width adds it after its loop.
        while(tmpIcon != this.getBlockLast()) {
            if(tmpIcon instanceof IconBlockHead) {
                IconBlockHead tmpBlockHead = (IconBlockHead) tmpIcon;
                double blockUpperHeight = tmpBlockHead.getBlockUpperHeight(); // ブロック全体の高さを得る
                height = (blockUpperHeight > height)? blockUpperHeight : height;
                tmpIcon = tmpBlockHead.getBlockLast().getNext();
                continue;
            }
            height = ( tmpIcon.getIconUpperHeight() > height )? tmpIcon.getIconUpperHeight() : height;
            tmpIcon = tmpIcon.getNext();
        }
        return height;
    }

    @Override
    public double getBlockLowerHeight() {
        assert this.getBlockLast() != null;
        //　基点アイコンの下側の高さを初期値として、比較していく
        double height = getIconLowerHeight();
        Icon tmpIcon = this.getNext();
        while(tmpIcon != this.getBlockLast()) {
            if(tmpIcon instanceof IconBlockHead) {
                IconBlockHead tmpBlockHead = (IconBlockHead) tmpIcon;
                double blockLowerHeight = tmpBlockHead.getBlockLowerHeight(); // ブロック全体の深さを得る
                height = (blockLowerHeight > height)? blockLowerHeight : height;
                tmpIcon = tmpBlockHead.getBlockLast().getNext();
                continue;
            }
            height = ( tmpIcon.getIconLowerHeight() > height )? tmpIcon.getIconLowerHeight() : height;
            tmpIcon = tmpIcon.getNext();
        }
        return height;
    }

    @Override
    protected void setDropShadow() {
        super.setDropShadow();
        // Keeps the head and its last icon highlighted together.
        this.blockLast.setDropShadow();
    }

    @Override
    public void removeDropShadow() {
        super.removeDropShadow();
        this.blockLast.removeDropShadow();
    }

}
