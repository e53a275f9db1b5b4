package jp.co.lanlavan.palette.icon;

/**
 * 複数のアイコンをブロックの様に扱って、
 * 基点アイコンの情報をもとにブロックのサイズを決めるアイコン
 *
 */
public abstract class IconBlockBoundary extends Icon {

    /**
     * ブロックの先頭アイコンから最後尾アイコンまで走査して、
     * ブロック内のアイコンの総幅を計算した値を返す
     * @return ブロックの総幅
     */
    public abstract double getBlockWidth();

    /**
     * ブロックの先頭から最後尾までアイコンの戻り値を計算していき、
     * ブロック内で一番高いアイコンのy座標の高さを返す
     * @return ブロックの最高地点のy座標の高さ
     */
    public abstract double getBlockUpperHeight();

    /**
     * ブロックの先頭から最後尾までアイコンの戻り値を計算していき、
     * ブロック内で一番下にあるアイコンのy座標の高さを返す
     * @return ブロックの最低地点のy座標の高さ
     */
    public abstract double getBlockLowerHeight();


    /**
     * getBlockUpperHeight()で計算されたブロックの高さと
     * getBlockLowerHeight()で計算されたブロックの深さの両方の
     * 値を足して、ブロックの総高さを返す。
     * @return ブロックの総高さ
     */
    public double getBlockHeight() {
        // Lower height counts downward from the baseline, so adding it to the upper height gives
        // the full height.
        return getBlockUpperHeight() + getBlockLowerHeight();
    }
}
