package jp.co.lanlavan.palette.util;

/**
 * IDE が動いている OS の種類です
 */
public enum OS {
	/**
	 * unknown covers any os.name matching none of the others.
	 */
	windows, macosx, linux, unknown
}
