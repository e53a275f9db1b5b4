package jp.co.lanlavan.palette.util;

import java.nio.file.Paths;

/**
 * IDE のファイルの場所を求めるクラスです
 */
public class PathFinder {

	/**
	 * @return IDE が動いているフォルダ (作業ディレクトリ)。末尾に区切り文字は付かない
	 */
	public static String getIDERootPath() {
		// An empty path made absolute is the working directory, for example "/home/x/palette".
		return Paths.get("").toAbsolutePath().toString();
	}
}
