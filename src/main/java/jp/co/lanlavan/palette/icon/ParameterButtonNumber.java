/*
 * Turns a press or vertical drag on one of an icon's parameter buttons into an integer value
 * between -100 and 100. A press steps the value by one in the button's direction and records the
 * pointer and translate origins. The drag handler measures movement from those origins, and after
 * 10 units of vertical travel it adds a white ruler shape and maps the distance onto the value.
 * Drag detection makes SwitchBoard and Dock ignore the mouse; release restores them, drops the
 * ruler and animates the button back, so press, drag and release must come in that order.
 */
package jp.co.lanlavan.palette.icon;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.util.Duration;

import jp.co.lanlavan.palette.Dock;
import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_changeValue;

public class ParameterButtonNumber extends ParameterButton
{
    public ParameterButtonNumber(IconWithButton icon, ParameterButtonDirection direction)
    {
        super(icon,direction);
    }

    @Override
    void eventMousePressedEventHandler(MouseEvent event,IconWithButton iwb)
    {
        event.consume();
        if( event.getButton() != MouseButton.PRIMARY )
        {
            event.consume();
            return;
        }

        // いま選択しているblockiconをfrontに回す
        iwb.toFront();

        // Drag開始の準備として、マウスボタンの現アドレスとBlockの位置（アドレス）を保存する
        event.setDragDetect(true);
        // These origins are what the drag offsets are measured from and what release animates back
        // to.
        this.orgTranslateX = this.getTranslateX();
        this.orgTranslateY = this.getTranslateY();
        this.orgSceneX = event.getSceneX();
        this.orgSceneY = event.getSceneY();

        if( direction == ParameterButtonDirection.PLUS )
        {
            // The undo entry is added before the change, and only when a step is possible, so
            // pressing at the 100 or -100 limit leaves the undo list untouched.
            if( iwb.getIntValue() < 100 )
            {
                WorkSpace.getInstance().addUndo(new Undo_changeValue(iwb));
                iwb.setIntValue(iwb.getIntValue()+1);
            }
        }
        else
        {
            if( iwb.getIntValue() > -100 )
            {
                WorkSpace.getInstance().addUndo(new Undo_changeValue(iwb));
                iwb.setIntValue(iwb.getIntValue()-1);
            }
        }
    }

    @Override
    void eventMouseDraggedEventHandler(MouseEvent event,IconWithButton iwb)
    {
        event.consume();

        if( event.getButton() != MouseButton.PRIMARY )
        {
            return;
        }

        // マウスの移動量を計算する
        double offsetX = event.getSceneX() - this.orgSceneX;
        double offsetY = event.getSceneY() - this.orgSceneY;

        // +でYが正error、-でYが負もerrorの処理
        if( offsetY > 0 && scale == null && direction == ParameterButtonDirection.PLUS )
        {
            return;
        }
        if( offsetY < 0 && scale == null && direction == ParameterButtonDirection.MINUS )
        {
            return;
        }

        // Dividing by the workspace scale turns scene pixels into local units, so at scale 2 a
        // 40-pixel drag moves 20 units; the button's X is shifted the opposite way, keeping it at
        // 15 from its start while the parent follows the pointer sideways.
        this.setTranslateX(orgTranslateX + (offsetX/WorkSpace.getInstance().getScaleX()));
        this.setTranslateY(orgTranslateY + (offsetY/WorkSpace.getInstance().getScaleY()));
        this.button.setTranslateX( -(offsetX/WorkSpace.getInstance().getScaleX())+15.0);

        // The ruler is a 2 by 200 bar with 6 by 2 ticks at 0, 50, 100, 150 and 200;
        // button.toFront() keeps the button drawn over it.
        if( Math.abs(offsetY)/WorkSpace.getInstance().getScaleX() >= 10.0  && scale == null )
        {
            scale = new Rectangle(2.0,200.0);

            Rectangle dush = new Rectangle(6.0,2.0);
            dush.setTranslateX(0.0);
            dush.setTranslateY(0.0-(dush.getHeight()/2.0)); scale = Shape.union(scale,dush);
            dush.setTranslateY(50.0-(dush.getHeight()/2.0)); scale = Shape.union(scale,dush);
            dush.setTranslateY(100.0-(dush.getHeight()/2.0)); scale = Shape.union(scale,dush);
            dush.setTranslateY(150.0-(dush.getHeight()/2.0)); scale = Shape.union(scale,dush);
            dush.setTranslateY(200.0-(dush.getHeight()/2.0)); scale = Shape.union(scale,dush);
            scale.setFill(Color.WHITE);

            this.getChildren().add(scale);
            button.toFront();
        }

        if( scale != null )
        {
            if( direction == ParameterButtonDirection.PLUS )
            {
                // Subtracting the drag offset holds the ruler still while the parent moves, at
                // -160 from the parent's start for PLUS and 20 for MINUS.
                this.scale.setTranslateX(-(offsetX/WorkSpace.getInstance().getScaleX()));
                this.scale.setTranslateY(-160.0-(offsetY/WorkSpace.getInstance().getScaleY()));

                // Past 210 units up the button is held 165 above its start (offsetY -250 gives
                // translateY 85, and 85 - 250 = -165); within 10 units it is held at 35; in
                // between its Y is left alone, so it rides with the parent.
                if( (offsetY/WorkSpace.getInstance().getScaleX())  <= -(210) )
                {
                    button.setTranslateY( -((offsetY/WorkSpace.getInstance().getScaleX())+(200.0-35.0)) ) ;
                }
                else if( (offsetY/WorkSpace.getInstance().getScaleY()) >= -(10) && scale != null )
                {
                    button.setTranslateY( -((offsetY/WorkSpace.getInstance().getScaleY())) + 35.0 );
                }
            }
            else
            {
                this.scale.setTranslateX(-(offsetX/WorkSpace.getInstance().getScaleX()));
                this.scale.setTranslateY(20.0-(offsetY/WorkSpace.getInstance().getScaleY()));

                // Mirror of the PLUS case: beyond 210 units down the button is held at 215 from
                // the start, and within 10 units at 15.
                if( (offsetY/WorkSpace.getInstance().getScaleX())  >= 210 )
                {
                    button.setTranslateY( -((offsetY/WorkSpace.getInstance().getScaleX())) + 215.0);
                }
                else if( (offsetY/WorkSpace.getInstance().getScaleY()) <= 10 && scale != null)
                {
                    button.setTranslateY( -((offsetY/WorkSpace.getInstance().getScaleY())) + 15.0 );
                }
            }
        }

        // ドラッグ量から値（0～100）を求める
        if( scale != null )
        {
            if( direction == ParameterButtonDirection.PLUS )
            {
                // Upward travel is halved, a 5-step dead zone removed and the result clamped to
                // 0..100; offsetY -110 at scale 1 gives 55, then 50. Drag updates write the value
                // without an undo entry.
                double height = offsetY/WorkSpace.getInstance().getScale();
                height = (height/2.0) * -1.0;
                height = height<5.0 ? 0.0:height-5.0;
                height = height<0.0 ? 0.0:height;
                height = height>100.0 ?100.0:height;
                iwb.setIntValue((int)height);
            }
            else
            {
                // Downward travel is mapped the same way and negated, so offsetY 110 gives -50 and
                // 210 or more gives -100.
                double height = (offsetY/WorkSpace.getInstance().getScale())/2.0;
                height = height<5.0 ? 0.0:height-5.0;
                height = height<0.0 ? 0.0:height;
                height = height>100.0?100.0:height;
                iwb.setIntValue(-((int)height));
            }
        }
    }

    @Override
    void eventMouseDragReleasedHandler(MouseEvent event)
    {
        // DO NOTHING
    }

    @Override
    void eventDragDetectedHandler(MouseEvent event)
    {
        if( event.getButton() != MouseButton.PRIMARY )
        {
            return;
        }
        // A full press-drag-release gesture starts, and SwitchBoard and Dock stop receiving mouse
        // events until the release handler turns them back on.
        this.startFullDrag();
        SwitchBoard.getInstance().setMouseTransparent(true);
        Dock.getInstance().setMouseTransparent(true);
    }

    @Override
    void eventMouseReleasedEventHandler(MouseEvent event)
    {
        event.consume();
        if( event.getButton() != MouseButton.PRIMARY )
        {
            return;
        }

        SwitchBoard.getInstance().setMouseTransparent(false);
        Dock.getInstance().setMouseTransparent(false);

        // Nulling the ruler makes the next drag start again with the direction guard and the
        // 10-unit threshold.
        if( scale != null )
        {
            this.getChildren().remove(scale);
            scale=null;
        }

        // 元の場所へTimeLineで戻る
        Timeline timeLine = new Timeline();
        // Every key frame sits at 20 ms, so the parent returns to its press origin and the button
        // to (15, 45) for PLUS or (15, 5) for MINUS together.
        timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(20.0), new KeyValue(this.translateXProperty(), this.orgTranslateX)));
        timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(20.0), new KeyValue(this.translateYProperty(), this.orgTranslateY)));

        // スケールが伸びる前の場所に戻る
        timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(20.0),
                new KeyValue(this.button.translateXProperty(),15)));
        if( direction == ParameterButtonDirection.PLUS )
        {
            timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(20.0),
                    new KeyValue(this.button.translateYProperty(),45)));
        }
        else
        {
            timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(20.0),
                    new KeyValue(this.button.translateYProperty(),05)));
        }
        timeLine.play();
    }
}
