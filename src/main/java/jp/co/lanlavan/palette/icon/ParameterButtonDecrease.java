/*
 * A MINUS-direction parameter button that lowers the owning icon's integer value by one per press,
 * never below the minimum given to the constructor.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

/**
 * ボタンを持つアイコンに追加する、下向きボタンの種類のクラス
 */
public class ParameterButtonDecrease extends ParameterButton
{
    /* ***** メンバ定数・変数 ***** */

    /** 最小値 */
    private int minimum;

    /* ***** コンストラクタ ***** */
    public ParameterButtonDecrease( IconWithButton icon, int minimum )
    {
        super( icon, ParameterButtonDirection.MINUS );
        this.minimum = minimum;
    }

    /* ***** メソッド ***** */

    void eventMousePressedEventHandler( MouseEvent t, IconWithButton icon )
    {
        t.consume(); // イベントを消費して親パネルに渡さない
        // 最小値
        if ( icon.getIntValue() > minimum ) {
            // undoの登録
            WorkSpace.getInstance().addUndo( new Undo_changeValue( icon ) );
            // Undo is registered only when the value really drops, so pressing at the minimum adds
            // no empty undo step. For example, with minimum 0 and value 1, one press gives 0 and
            // the next does nothing.
            icon.setIntValue( icon.getIntValue() - 1 );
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
