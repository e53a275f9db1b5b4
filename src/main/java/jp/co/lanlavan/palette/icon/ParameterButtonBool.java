/*
 * A parameter button that flips the owning icon's boolean value on every mouse press. It registers
 * an undo entry while the old value is still in place, then flips the value. Finally it calls the
 * icon's upper hook for PLUS or its lower hook otherwise.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

/**
 * ボタンを持つアイコンに追加する、ボタンの種類のクラス
 */
public class ParameterButtonBool extends ParameterButton
{

    /* ***** コンストラクタ ***** */
    public ParameterButtonBool( IconWithButton icon, ParameterButtonDirection direction )
    {
        super( icon, direction );
    }

    /* ***** メソッド ***** */

    void eventMousePressedEventHandler( MouseEvent t, IconWithButton icon )
    {
        t.consume(); // イベントを消費して親パネルに渡さない

        // undoの登録
        WorkSpace.getInstance().addUndo( new Undo_changeValue( icon ) );

        // ボタンがクリックされたらIcon内のboolean値を変更
        if ( icon.getBoolValue() ) { icon.setBoolValue( false ); }
        else { icon.setBoolValue( true ); }

        // クリックイベントハンドラを呼び出し
        if ( direction == ParameterButtonDirection.PLUS ) { icon.upperButtonClickedEventHandler(); }
        else { icon.downerButtonClickedEventHandler(); }
    }
    void eventMouseReleasedEventHandler( MouseEvent t ) { }
    /**
     * Dragged and drag-detected events are consumed as well, so they never bubble up to the
     * parent's handlers.
     */
    void eventMouseDraggedEventHandler( MouseEvent t, IconWithButton icon )
    {
        t.consume(); // イベントを消費して親パネルに渡さない
    }
    void eventMouseDragReleasedHandler( MouseEvent t ) { }
    void eventDragDetectedHandler( MouseEvent t ) { t.consume(); }
}
