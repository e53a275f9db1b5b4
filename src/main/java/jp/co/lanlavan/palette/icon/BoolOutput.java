package jp.co.lanlavan.palette.icon;

/**
 * Boolを出力するアイコンで実装インターフェース
 *
 */
public interface BoolOutput extends Output {

}
