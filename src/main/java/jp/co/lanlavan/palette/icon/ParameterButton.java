/*
 * Provides the clickable button area attached to an IconWithButton: a 60x60 pane holding a small
 * rounded bar whose vertical position depends on the direction. The constructor wires the pane's
 * mouse events to five abstract handlers and passes the owning icon to the press and drag
 * handlers. Subclasses therefore decide what a press does to the icon's value.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

/**
 * IconにaddするボタンのItemクラス
 */
public abstract class ParameterButton extends Pane
{
    /* ***** メンバ定数・変数 ***** */
    protected double orgTranslateX; // アイコンドラッグ用座標
    protected double orgTranslateY; // アイコンドラッグ用座標
    protected double orgSceneX; // マウスドラッグ用座標
    protected double orgSceneY; // マウスドラッグ用座標
    protected Rectangle button; // ボタンの見た目
    protected Shape scale;
    /** 上向きボタンか下向きボタンかの方向 */
    protected ParameterButtonDirection direction;

    /* ***** コンストラクタ ***** */

    /**
     * コンストラクタ。
     * @param icon ボタンを持つアイコンクラス。
     * @param direction 上向きor下向き
     */
    ParameterButton( IconWithButton icon, ParameterButtonDirection direction )
    {
        this.direction = direction;
        setPickOnBounds( true ); // このパネルの領域でイベント処理する

        // With picking on bounds, this 60x60 size is the whole hit area of the button, including
        // the empty space around the bar.
        setPrefSize( 60, 60 );

        // The 30x10 bar is centred horizontally at x 15 (15 + 30 + 15 = 60). PLUS puts it at y 45,
        // so it ends at 55 near the bottom; any other direction puts it at y 5, near the top.
        button = new Rectangle( 30, 10 );
        button.setArcWidth(6);
        button.setArcHeight(6);
        button.setFill( Icon.JOINT_COLOR );
        button.setTranslateX( 15 );
        if ( direction == ParameterButtonDirection.PLUS ) { button.setTranslateY( 45 ); }
        else { button.setTranslateY( 5 ); }
        getChildren().add( button );

        DropShadow dropShadow = new DropShadow();
        dropShadow.setRadius(10.0);
        dropShadow.setOffsetX(5.0);
        dropShadow.setOffsetY(5.0);
        dropShadow.setColor(Color.color(0.1, 0.1, 0.1));

        // イベントハンドラを設定
        this.setOnMousePressed( ( MouseEvent t ) -> { eventMousePressedEventHandler( t, icon ); } );
        this.setOnMouseReleased( ( MouseEvent t ) -> { eventMouseReleasedEventHandler( t ); });
        this.setOnMouseClicked( ( MouseEvent t ) -> {
            if ( t.getButton() != MouseButton.PRIMARY ) { return; }
        } );
        // The lambdas capture the icon given to the constructor, so press and drag handling always
        // act on that owning icon for the button's whole life.
        this.setOnMouseDragged( ( MouseEvent t ) -> { eventMouseDraggedEventHandler( t, icon ); } );
        this.setOnMouseDragReleased( ( MouseEvent t ) -> { eventMouseDragReleasedHandler( t ); } );
        this.setOnDragDetected( ( MouseEvent t ) -> { eventDragDetectedHandler( t ); } );
    }

    /* ***** メソッド ***** */

    /**
     * 各ボタンごとのイベントハンドラ。サブクラスで実装する。
     * @param t マウスイベント
     * @param icon ボタンを持つアイコンクラス
     */
    abstract void eventMousePressedEventHandler( MouseEvent t, IconWithButton icon );

    /**
     * 各ボタンごとのイベントハンドラ。サブクラスで実装する。
     * @param t マウスイベント
     */
    abstract void eventMouseReleasedEventHandler( MouseEvent t );

    /**
     * 各ボタンごとのイベントハンドラ。サブクラスで実装する。
     * @param t マウスイベント
     * @param icon ボタンを持つアイコンクラス
     */
    abstract void eventMouseDraggedEventHandler( MouseEvent t, IconWithButton icon );

    /**
     * 各ボタンごとのイベントハンドラ。サブクラスで実装する。
     * @param t マウスイベント
     */
    abstract void eventMouseDragReleasedHandler( MouseEvent t );

    /**
     * 各ボタンごとのイベントハンドラ。サブクラスで実装する。
     * @param t マウスイベント
     */
    abstract void eventDragDetectedHandler( MouseEvent t );
}
