package jp.co.lanlavan.palette.savedata;

import java.util.Comparator;

/**
 * セーブデータをソートするクラス
 */
public class SaveDataComparator implements Comparator<SaveData> {

    @Override
    public int compare(final SaveData d1, final SaveData d2) {
        // Newer modification times sort first. Two SaveData with equal times compare as 0.
        return d2.getDateModified().compareTo(d1.getDateModified());
    }
}
