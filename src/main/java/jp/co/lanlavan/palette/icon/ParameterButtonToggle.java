/*
 * Forwards a press to the icon's upper or lower button handler, chosen by the button's direction,
 * after adding an undo entry. Unlike the on and off buttons, the undo entry is recorded on every
 * press, whatever the handler then does. Drag-related events are consumed, so no drag starts from
 * this button.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

public class ParameterButtonToggle extends ParameterButton
{
    public ParameterButtonToggle(IconWithButton icon, ParameterButtonDirection direction)
    {
        super(icon,direction);
    }

    @Override
    void eventMousePressedEventHandler(MouseEvent event,IconWithButton iwb)
    {
        event.consume();

        WorkSpace.getInstance().addUndo(new Undo_changeValue(iwb));
        if( direction == ParameterButtonDirection.PLUS )
        {
            iwb.upperButtonClickedEventHandler();
        }
        else
        {
            iwb.downerButtonClickedEventHandler();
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
