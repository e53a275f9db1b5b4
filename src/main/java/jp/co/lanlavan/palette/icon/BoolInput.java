package jp.co.lanlavan.palette.icon;

/**
 * Boolを入力することが出来るアイコンで実装するインターフェース
 *
 */
public interface BoolInput extends Input {

}
