/*
 * Draws a connector piece on an icon as a Pane of JavaFX shapes, made only through the static
 * factories. build() gives a plain filled rectangle. buildConnectNum() and buildConnectBool()
 * replace that rectangle with a fixed-size terminal, notched and extended by a circle or a
 * rectangle. buildNone() gives an invisible zero-size piece, and buildAlart() gives a blinking
 * mark with an optional bar. Every Joint owns a Timeline, but only buildAlart() starts it, and
 * removeFromTimeline() stops it and drops it.
 */
package jp.co.lanlavan.palette.icon;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineJoin;
import javafx.util.Duration;

/**
 * 他のアイコンと接続するための凹凸属性。
 */
public class Joint extends Pane
{
    /* ***** メンバ定数・変数 ***** */
    protected double orgTranslateX;
    protected double orgTranslateY;
    /** エラーマーク付きのJointかどうかのフラグ */
    protected boolean error;
    /** 凹凸形状のベースになるShape */
    private Shape outLine;
    /** アラートマークのアニメーション用 */
    private Timeline timeLine = new Timeline();

    /* ***** コンストラクタ ***** */
    Joint()
    {
        error = false;
    }

    /**
     * 引数の座標、色の凹凸を作成する
     * @param width 凹凸の長さ
     * @param height 凹凸の奥行き
     * @param fill 色
     */
    Joint( double width, double height, Color fill )
    {
        // Chaining to the no-argument constructor clears the error flag before any shape is made.
        this();
        if ( width > height ) {
            outLine = new Rectangle( width, height );
            outLine.setFill( fill );
        }
        else {
            outLine = new Rectangle( width, height, fill );
        }
        getChildren().add( outLine );
    }

    /* ***** メソッド ***** */

    /**
     * 引数の長さ、奥行き、色の凹凸のインスタンスを作成して返す。
     * @param width
     * @param height
     * @param fill
     * @return インスタンス
     */
    protected static Joint build( double width, double height, Color fill )
    {
        return new Joint( width , height, fill );
    }

    /**
     * 数値を扱う端子形状の凹凸を作成する。
     * @param width
     * @param height
     * @param fill
     * @return 新しいインスタンス
     */
    protected static Joint buildConnectNum( double width, double height, Color fill )
    {
        Joint joint = new Joint( width , height, fill );
        // The plain rectangle made by the constructor is taken out, so only the terminal shape
        // built below is drawn.
        joint.getChildren().remove( joint.outLine );

        Rectangle rect = new Rectangle( 24, 60 );
        rect.setArcWidth( 6 );
        rect.setArcHeight( 6 );

        // A radius-12 circle centred at (-2, 30) spans x -14 to 10, so subtracting it cuts a round
        // notch 10 px deep into the left edge of the 24x60 bar at mid-height.
        Circle circle_input = new Circle( 12 );
        circle_input.setTranslateY( 30 );
        circle_input.setTranslateX( -2 );

        // A radius-8 circle at (26, 30) spans x 18 to 34, so the union adds a round tab reaching
        // 10 px past the right edge at the same height.
        Circle circle_output = new Circle( 8 );
        circle_output.setTranslateX( 26 );
        circle_output.setTranslateY( 30 );

        Shape outline = Shape.subtract( rect, circle_input );
        outline = Shape.union( outline, circle_output );
        outline.setFill( Color.web( "218c74" ) ); // 明るい濃いめの緑色
        // The combined shape is shifted 25 up and 5 left relative to the joint's origin.
        outline.setTranslateY( -25 );
        outline.setTranslateX( -5 );
        outline.setStroke( Icon.JOINT_COLOR );
        outline.setStrokeLineJoin( StrokeLineJoin.ROUND );
        joint.getChildren().add( outline );

        return joint;
    }

    /**
     * 論理値を扱う端子形状の凹凸を作成する。
     * @param width
     * @param height
     * @param fill
     * @return 新しいインスタンス
     */
    protected static Joint buildConnectBool( double width, double height, Color fill )
    {
        Joint joint = new Joint( width , height, fill );
        joint.getChildren().remove( joint.outLine );

        Rectangle rect = new Rectangle( 24, 60 );
        rect.setArcWidth( 6 );
        rect.setArcHeight( 6 );

        // The 24x24 square at (-15, 18) covers x -15 to 9 and y 18 to 42, so subtracting it leaves
        // a square notch 9 px deep in the left edge.
        Rectangle rect_input = new Rectangle( 24,24 );
        rect_input.setTranslateY( 18 );
        rect_input.setTranslateX( -15 );

        // The 12x16 block at (23, 22) covers x 23 to 35, so the union adds a tab reaching 11 px
        // past the right edge, from y 22 to 38.
        Rectangle rect_output = new Rectangle( 12,16 );
        rect_output.setTranslateX( 23 );
        rect_output.setTranslateY( 22 );

        Shape outline = Shape.subtract( rect, rect_input );
        outline = Shape.union( outline, rect_output );
        outline.setFill( Color.web( "e67e22" ) ); // 濃いオレンジ色
        outline.setTranslateY( -25 );
        outline.setTranslateX( -7 );
        outline.setStroke( Icon.JOINT_COLOR );
        outline.setStrokeLineJoin( StrokeLineJoin.ROUND );
        joint.getChildren().add( outline );

        return joint;
    }

    /**
     * 長さ0で描画されないダミーのJointを生成して返す。
     * @return
     */
    protected static Joint buildNone()
    {
        // A 0x0 transparent rectangle keeps the normal structure, so callers can treat it like any
        // other Joint while nothing shows.
        return new Joint( 0, 0, Color.TRANSPARENT );
    }

    /**
     * 点滅するエラーマーク付きのJointを生成して返す。
     */
    protected static Joint buildAlart( double width, double height, Color fill )
    {
        // The no-argument constructor is used here, so no base rectangle is made and outLine stays
        // null for this kind of joint.
        Joint tmpJoint = new Joint();
        tmpJoint.error = true;

        Rectangle rect = new Rectangle( 10, 30 );
        rect.setArcWidth( 3 );
        rect.setArcHeight( 3 );
        // Cutting a 10x5 strip at y 20 out of the 10x30 bar leaves a 20 px bar and a separate 5 px
        // block below a 5 px gap.
        Rectangle inverce = new Rectangle( 10, 5 );
        inverce.setTranslateY( 20 );
        Shape alartMark = Shape.subtract( rect, inverce );
        alartMark.setTranslateX( 10 );
        alartMark.setTranslateY( -60 );
        alartMark.setStrokeWidth( 0.5 );
        alartMark.setStroke( Icon.JOINT_COLOR );
        alartMark.setFill( Color.FORESTGREEN );
        tmpJoint.getChildren().add( alartMark );

        // The bar is drawn only when width is at least 60. It starts at x 30 and is width-30 long,
        // so for width 100 it runs from 30 to 100.
        if ( width >= 60 ) {
            Rectangle joint = new Rectangle( width-30, height, fill );
            joint.setTranslateX( 30 );
            tmpJoint.getChildren().add( joint );
        }

        // Opacity fades from its starting 1 to 0 over 800 ms and back to 1 by 1600 ms, repeating
        // forever from construction on.
        tmpJoint.timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(800), new KeyValue( alartMark.opacityProperty(), 0)));
        tmpJoint.timeLine.getKeyFrames().add(new KeyFrame(Duration.millis(1600), new KeyValue( alartMark.opacityProperty(), 1)));
        tmpJoint.timeLine.setCycleCount(Timeline.INDEFINITE);
        tmpJoint.timeLine.play();

        return tmpJoint;
    }

    protected void setOrgTranslateX( double orgTranslateX ){ this.orgTranslateX = orgTranslateX; }
    protected void setOrgTranslateY( double orgTranslateY ){ this.orgTranslateY = orgTranslateY; }

    /**
     * アラートマークに追加されているtimeLineの停止・削除を行う。
     */
    protected void removeFromTimeline()
    {
        // The null check makes repeated calls harmless; afterwards this joint has no Timeline at
        // all.
        if ( timeLine != null ) {
            timeLine.stop();
            timeLine = null;
        }
    }
}
