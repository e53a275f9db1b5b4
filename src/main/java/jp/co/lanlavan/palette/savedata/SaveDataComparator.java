package jp.co.lanlavan.palette.savedata;

import java.util.Comparator;

/**
 * セーブデータをソートするクラス
 */
public class SaveDataComparator implements Comparator<SaveData> {

    @Override
    public int compare(final SaveData d1, final SaveData d2) {
        // Newer modification times sort first. The method never returns 0, so two SaveData with
        // equal times are still put in some order.
        return d1.getDateModified().isAfter(d2.getDateModified()) ? -1 : 1;
    }
}
