package jp.co.lanlavan.palette;

import java.time.LocalDate;

/**
 * アプリの基本情報のクラスです
 * すべて定数で表されます。
 *
 */
public class AppInfo {
    /** アプリの名称 */
    public static final String APP_NAME = "PaletteIDE";
    /** アプリのバージョン */
    public static final String VERSION = "v1.7.0";
    /** 有効期限 */
    public static final  LocalDate expireDate = null;
    /**
     * 開発時に true にします。
     */
    public static final boolean DEBUG_MODE = false;
}
