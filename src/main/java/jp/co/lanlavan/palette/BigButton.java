/*
 * Base for the round 120 by 120 buttons. The constructor routes clicks to
 * mouseClickedEventHandler, stacks the circle from getOutline under the shape from getMark, and
 * adds a drop shadow. Subclasses supply the mark, the click behaviour and the show and hide
 * timelines. setColor recolours the circle that getOutline stored, so it relies on construction
 * having called getOutline first.
 */
package jp.co.lanlavan.palette;

import javafx.animation.Timeline;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;

/**
 * 円形の大きなボタンの抽象クラスです。
 *
 */
public abstract class BigButton extends Pane {

    /** 表示用のアニメーションオブジェクト */
    protected Timeline timeline_show;
    /** 非表示用のアニメーションオブジェクト */
    protected Timeline timeline_hide;
    /** 輪郭の図形 */
    private Circle outline;

    /**
     * This runs before the subclass constructor, so getOutline and getMark run on a subclass whose
     * own fields are not yet set; overrides must not depend on them.
     */
    protected BigButton() {
        // ---- 以下 マウスイベント処理 ------------------------------------------------------------
        setOnMouseClicked((e) -> mouseClickedEventHandler(e));
        // ---- 以上 マウスイベント処理 の終了 ------------------------------------------------------

        getChildren().addAll(getOutline(), getMark());

        DropShadow dropShadow = new DropShadow();
        dropShadow.setRadius(10);
        dropShadow.setOffsetX(5);
        dropShadow.setOffsetY(5);
        dropShadow.setColor(Color.color(0.1, 0.1, 0.1));
        setEffect(dropShadow);

        // The whole pane rectangle takes mouse and drag events, including the corners outside the
        // circle and the gaps in the mark.
        setPickOnBounds(true);
    }


    /**
     * ボタンの外枠となる図形を取得
     * @return ボタンの外枠となる図形
     */
    protected Shape getOutline() {
        // Each call builds a new circle and replaces the stored one. Radius 60 placed at (60, 60)
        // fills the 120 by 120 square that starts at the pane origin.
        outline = new Circle(60);
        outline.setFill(Color.SEAGREEN);
        outline.setLayoutX(60);
        outline.setLayoutY(60);
        return outline;
    }

    /**
     * ボタンの色を設定します。
     * @param color ボタンの色
     */
    protected void setColor(Color color) {
        outline.setFill(color);
    }


    /**
     * ボタンのマーク（+ とか x とか）を定義する形を取得します
     * @return ボタンのマークとなる図形オブジェクト
     */
    protected abstract Shape getMark();



    /**
     * ボタンを表示するためのアニメーションオブジェクトを取得します。
     * @return ボタンを表示するためのアニメーションオブジェクト
     */
    public abstract Timeline getTimeline_show();


    /**
     * ボタンを非表示にするためのアニメーションオブジェクトを取得します。
     * @return ボタンを非表示にするためのアニメーションオブジェクト
     */
    public abstract Timeline getTimeline_hide();



    /**
     * マウスのクリックイベントを処理します。
     * @param e マウスイベント
     */
    protected abstract void mouseClickedEventHandler(MouseEvent e);
}
