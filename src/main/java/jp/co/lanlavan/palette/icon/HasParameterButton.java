package jp.co.lanlavan.palette.icon;

/**
 * アイコン上にパラメータを設定できるボタンを持つアイコンが実装するインターフェース
 *
 */
public interface HasParameterButton {

}
