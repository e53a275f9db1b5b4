package jp.co.lanlavan.palette.icon;

/**
 * 接続できるOutputのインターフェース
 */
public interface Output {}
