package jp.co.lanlavan.palette.icon;

/**
 * 数値を受け付けるInputのインターフェース
 */
public interface NumInput extends Input {}
