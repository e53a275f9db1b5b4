/*
 * Orders banners with folders before save data, folders by name through toString, and save data
 * through SaveDataComparator.
 */
package jp.co.lanlavan.palette.savedata;

import java.util.Comparator;

public class BannerComparator implements Comparator<Banner> {

    public int compare(Banner o1, Banner o2) {

        if (o1 instanceof FolderBanner && o2 instanceof SaveDataBanner) {
            return -1;
        }
        if (o1 instanceof SaveDataBanner && o2 instanceof FolderBanner) {
            return 1;
        }
        if (o1 instanceof FolderBanner && o2 instanceof FolderBanner) {
            return o1.toString().compareTo(o2.toString());
        }
        if (o1 instanceof SaveDataBanner && o2 instanceof SaveDataBanner) {
            SaveDataComparator saveDataComparator = new SaveDataComparator();
            return saveDataComparator.compare(((SaveDataBanner) o1).getSaveData(), ((SaveDataBanner) o2).getSaveData());
        }
        // Pairs where either banner is neither a FolderBanner nor a SaveDataBanner compare equal.
        return 0;
    }

    public BannerComparator() {}
}
