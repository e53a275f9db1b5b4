/*
 * Red delete button held as a single instance. While a full press-drag-release gesture hovers over
 * it, it turns light red and scales to 1.2, and it reverts when the pointer leaves. deleteBanner
 * takes the event that ends a banner drag and plays the banner's fade-out only if the pointer is
 * over the button. The show and hide timelines slide the button to translateY -530 and back to 0
 * over 300 ms; each is built once on first request and then reused.
 */
package jp.co.lanlavan.palette;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.util.Duration;

import jp.co.lanlavan.palette.savedata.SaveDataBanner;

/**
 * 削除ボタンのクラスです。
 *
 */
public class BigButton_CROSS extends BigButton {

    /**
     * The instance is created eagerly when the class loads, so the private constructor runs
     * exactly once.
     */
    private static BigButton_CROSS singleton = new BigButton_CROSS();

    private BigButton_CROSS() {
        // ボタンの色を赤に設定
        setColor(Color.web("#d63031"));
        // MouseDragEvents reach this node only during a full press-drag-release gesture, not
        // during an ordinary drag.
        setOnMouseDragEntered((e) -> {
            setColor(Color.web("#ff7675"));
            setScaleX(1.2);
            setScaleY(1.2);
        });

        setOnMouseDragExited((e) -> {
            setColor(Color.web("#d63031"));
            setScaleX(1.0);
            setScaleY(1.0);
        });

        setOnMouseDragReleased((e) -> {
        });

    }


    /**
     * Plays the banner's fade-out only when the drag ends over the button. The scene point is
     * turned into local coordinates for contains(), with this button's layout, translate and
     * scale taken into account, so it matches the button where it is shown.
     */
    public void deleteBanner(MouseEvent event, SaveDataBanner banner) {
        // --- マウス位置がボタン上にあればバナーを消去
        if (contains(sceneToLocal(event.getSceneX(), event.getSceneY()))) {
            banner.getTimelineFadeout().play();
        }
    }

    @Override
    protected void mouseClickedEventHandler(MouseEvent e) {
    }

    @Override
    public Timeline getTimeline_show() {
        // Built on the first call and reused afterwards, so later calls replay the same animation
        // instead of stacking new ones. The -530 is relative to the layout position and is
        // reversed by the hide timeline's 0.
        if (this.timeline_show == null) {
            this.timeline_show = new Timeline();
            timeline_show.getKeyFrames().add(new KeyFrame(
                    Duration.millis(300), new KeyValue(BigButton_CROSS.this.translateYProperty(), -530f)));
        }
        return this.timeline_show;
    }

    @Override
    public Timeline getTimeline_hide() {
        if (this.timeline_hide == null) {
            this.timeline_hide = new Timeline();
            timeline_hide.getKeyFrames().add(new KeyFrame(
                    Duration.millis(300), new KeyValue(BigButton_CROSS.this.translateYProperty(), 0f)));
        }
        return this.timeline_hide;
    }


    /**
     * ボタン位置を右外へ移動
     */
    protected void translate2HiddenPosition() {
        // Moves the button 400 pixels to the right of its layout position.
        setTranslateX(400);
    }


    public static BigButton_CROSS getInstance() {
        return BigButton_CROSS.singleton;
    }



    /**
     * ボタンのマークとして，十字（×の形）を定義します。
     */
    @Override
    protected Shape getMark() {
        // Each bar is 10 by 50 and shifted 20 to the right, so its centre is at (25, 25). Rotating
        // the bars by -45 and 45 about that centre crosses them. Shape.union applies those
        // transforms. The layout offset of 35 then puts the centre at (60, 60), which is the
        // centre of the circle.
        Rectangle rect_v = new Rectangle(10, 50);
        rect_v.setTranslateX(20);
        rect_v.setRotate(-45);
        Rectangle rect_h = new Rectangle(10, 50);
        rect_h.setTranslateX(20);
        rect_h.setRotate(45);
        Shape mark = Shape.union(rect_v, rect_h);
        mark.setLayoutX(35);
        mark.setLayoutY(35);
        mark.setFill(Color.WHITE);

        return mark;
    }
}
