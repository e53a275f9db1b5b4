/*
 * Lower-cases os.name and picks the OS by prefix; a missing property becomes an empty string and
 * so gives unknown.
 */
package jp.co.lanlavan.palette.util;

/**
 * os.name から OS を判別するクラスです
 */
public class OS_detecter {

	public static OS detect() {
		String name = System.getProperty("os.name", "").toLowerCase();
		if (name.startsWith("windows")) return OS.windows;
		if (name.startsWith("mac")) return OS.macosx;
		if (name.startsWith("linux")) return OS.linux;
		return OS.unknown;
	}
}
