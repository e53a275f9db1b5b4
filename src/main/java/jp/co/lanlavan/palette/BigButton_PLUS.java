/*
 * Green add button held as a single instance. A click opens the robot selection dialog. During a
 * drag gesture it brightens and scales to 1.2 and then reverts, as the delete button does. It uses
 * the same lazily built 300 ms timelines to slide to translateY -530 and back. Its mark is a white
 * SVG path.
 */
package jp.co.lanlavan.palette;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.util.Duration;

/**
 * プラスボタンのクラスです。
 *
 */
public class BigButton_PLUS extends BigButton {

    private static BigButton_PLUS singleton = new BigButton_PLUS();

    private BigButton_PLUS() {
        // ボタンの色を設定
        setColor(Color.SEAGREEN);

        // These handlers fire only for MouseDragEvents of a full press-drag-release gesture.
        setOnMouseDragEntered((e) -> {
            setColor(Color.web("#50ED94"));
            setScaleX(1.2);
            setScaleY(1.2);
        });

        setOnMouseDragExited((e) -> {
            setColor(Color.SEAGREEN);
            setScaleX(1.0);
            setScaleY(1.0);
        });


    }


    @Override
    public Timeline getTimeline_show() {
        // Created once and reused, so repeated shows replay one timeline.
        if (this.timeline_show == null) {
            this.timeline_show = new Timeline();
            timeline_show.getKeyFrames().add(new KeyFrame(
                    Duration.millis(300), new KeyValue(BigButton_PLUS.this.translateYProperty(), -530f)));
        }
        return this.timeline_show;
    }

    @Override
    public Timeline getTimeline_hide() {
        if (this.timeline_hide == null) {
            this.timeline_hide = new Timeline();
            timeline_hide.getKeyFrames().add(new KeyFrame(
                    Duration.millis(300), new KeyValue(BigButton_PLUS.this.translateYProperty(), 0f)));
        }
        return this.timeline_hide;
    }

    @Override
    protected void mouseClickedEventHandler(MouseEvent e) {
        // Dialog.show makes this button mouse-transparent until the dialog exits. That stops a
        // second click from adding the same dialog node to the scene root again, which JavaFX
        // rejects as a duplicate child.
        Dialog_Robot.getInstance().show();
    }


    /**
     * ボタン位置を右外へ移動
     */
    protected void translate2HiddenPosition() {
        // Moves the button 400 pixels to the right of its layout position.
        setTranslateX(400);
    }

    @Override
    protected Shape getMark() {
        // No layout offset is set on this path, so its coordinates are used directly as pane
        // coordinates inside the 120 by 120 circle.
        String svgContent = "M80.51,35.85V72.43a3.32,3.32,0,0,1-3.31,3.31H73.9V42.46a3.31,3.31,0,0,0-3.3-3.3H47.47V35.85a3.32,3.32,0,0,1,3.31-3.3H77.2A3.32,3.32,0,0,1,80.51,35.85Zm-12,11.72V84.15a3.32,3.32,0,0,1-3.31,3.3H38.8a3.32,3.32,0,0,1-3.31-3.3V47.57a3.32,3.32,0,0,1,3.31-3.31H65.22A3.32,3.32,0,0,1,68.53,47.57Zm-3.7,15.72H54.57V53H49.45V63.29H39.19v5.13H49.45V78.67h5.12V68.42H64.83Z";
        SVGPath svgPath = new SVGPath();
        svgPath.setFill(Color.WHITE);
        svgPath.setContent(svgContent);
        return svgPath;
    }


    /**
     * The instance is created when the class loads.
     */
    public static BigButton_PLUS getInstance() {
        return BigButton_PLUS.singleton;
    }

}
