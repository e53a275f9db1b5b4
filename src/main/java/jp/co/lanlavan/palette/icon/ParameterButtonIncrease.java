/*
 * A PLUS-direction parameter button that raises the owning icon's integer value by one per press,
 * never above the maximum given to the constructor.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

/**
 * ボタンを持つアイコンに追加する、上向きボタンの種類のクラス
 */
public class ParameterButtonIncrease extends ParameterButton
{
    /* ***** メンバ定数・変数 ***** */

    /** 最大値 */
    private int maximum;

    /* ***** コンストラクタ ***** */
    public ParameterButtonIncrease( IconWithButton icon, int maximum )
    {
        super( icon, ParameterButtonDirection.PLUS );
        this.maximum = maximum;
    }

    /* ***** メソッド ***** */

    void eventMousePressedEventHandler( MouseEvent t, IconWithButton icon )
    {
        t.consume(); // イベントを消費して親パネルに渡さない
        // 最大値
        if ( icon.getIntValue() < maximum ) {
            // undoの登録
            WorkSpace.getInstance().addUndo( new Undo_changeValue( icon ) );
            // Undo is registered only when the value really rises, so pressing at the maximum adds
            // no empty undo step. For example, with maximum 3 and value 2, one press gives 3 and
            // the next does nothing.
            icon.setIntValue( icon.getIntValue() + 1 );
        }
    }
    void eventMouseReleasedEventHandler( MouseEvent t )
    {
    }
    void eventMouseDraggedEventHandler( MouseEvent t, IconWithButton icon )
    {
        t.consume(); // イベントを消費して親パネルに渡さない
    }
    void eventMouseDragReleasedHandler( MouseEvent t )
    {
    }
    void eventDragDetectedHandler( MouseEvent t )
    {
        t.consume();
    }
}
