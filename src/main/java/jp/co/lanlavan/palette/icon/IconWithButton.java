/*
 * Base for icons that carry an upper and a lower boolean parameter button. It has empty click
 * hooks, which ParameterButtonBool calls on a press according to the button's direction.
 */
package jp.co.lanlavan.palette.icon;

/**
 * ボタンを持つアイコンのスーパークラス
 */
public abstract class IconWithButton extends Icon
{
    /* ***** メンバ定数・変数 ***** */
    protected ParameterButtonBool button_upper;
    protected ParameterButtonBool button_downer;

    /* ***** メソッド ***** */

    /**
     * 上側のボタンをクリックした際に呼ばれるイベントハンドラ。
     * サブクラスでオーバーライドする。
     */
    @Deprecated
    public void upperButtonClickedEventHandler(){}

    /**
     * 下側のボタンをクリックした際に呼ばれるイベントハンドラ。
     * サブクラスでオーバーライドする
     */
    @Deprecated
    public void downerButtonClickedEventHandler(){}
}
