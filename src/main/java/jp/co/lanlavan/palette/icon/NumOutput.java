package jp.co.lanlavan.palette.icon;

/**
 * 数値を返すOutputのインターフェース。
 */
public interface NumOutput {}
