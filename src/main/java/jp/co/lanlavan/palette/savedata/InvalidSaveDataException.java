/*
 * Checked exception for a save file that cannot be read; its message is a fixed prefix followed by
 * the file's path.
 */
package jp.co.lanlavan.palette.savedata;

/**
 * セーブデータが読み込めないときにスローされる Exception
 */
public class InvalidSaveDataException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタ
     * @param path パス
     */
    public InvalidSaveDataException(final String path) {
        super("不正なセーブデータ:" + path);
    }
}
