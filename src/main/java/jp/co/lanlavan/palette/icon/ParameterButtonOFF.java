/*
 * Sets an icon's boolean parameter to false on press, and consumes press, drag and drag-detected
 * events so this button never starts a drag. An undo entry is added only when the value is
 * currently true, so pressing while it is already false records nothing.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

public class ParameterButtonOFF extends ParameterButton
{
    public ParameterButtonOFF(IconWithButton iwb)
    {
        super(iwb,ParameterButtonDirection.MINUS);
    }

    @Override
    void eventMousePressedEventHandler(MouseEvent event,IconWithButton iwb)
    {
        event.consume();

        if( iwb.getBoolValue() )
        {
            WorkSpace.getInstance().addUndo(new Undo_changeValue(iwb));
            iwb.setBoolValue(false);
        }
    }

    @Override
    void eventMouseDraggedEventHandler(MouseEvent event,IconWithButton iwb)
    {
        event.consume();
    }

    @Override
    void eventMouseDragReleasedHandler(MouseEvent event)
    {
        // DO NOTHING
    }

    @Override
    void eventDragDetectedHandler(MouseEvent event)
    {
        event.consume();
    }

    @Override
    void eventMouseReleasedEventHandler(MouseEvent event)
    {
        // DO NOTHING
    }
}
