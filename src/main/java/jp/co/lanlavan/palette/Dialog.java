/*
 * Base for modal selection dialogs: a dark GridPane that stays centred in the scene through
 * bindings and can be dragged by its body. It creates a title, an image view, left and right page
 * buttons, an OK button and a close button, but does not add them to the grid. show attaches the
 * dialog to the WorkSpace scene root and makes WorkSpace, Dock, the browsing switchboard and the
 * plus button ignore the mouse. exit fades the dialog out over 50 ms, removes it and turns those
 * controls back on, so each show should be followed by an exit. Subclasses supply the page-turn
 * and OK handlers.
 */
package jp.co.lanlavan.palette;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.event.Event;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.control.Button;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.util.Duration;

import jp.co.lanlavan.palette.robot.Robot;

/**
 * 選択画面の共通部分のクラスです。<br>
 * フォームとなる画面のみを実装しており，配下のオブジェクトは実装していません。
 *
 */
public abstract class Dialog  extends GridPane {

    /** ドラッグ開始時の画面の移動量 */
    protected double orgTranslateX, orgTranslateY;
    /** ドラッグ開始時のマウス座標 */
    protected double orgSceneX, orgSceneY;
    /** 画面背景 */
    protected Rectangle rect;
    /** OK ボタン */
    protected OKButton okButton;
    /** クローズボタン */
    protected CloseButton closeButton;
    /** ページ繰りボタン（右） */
    protected FoldingButton foldingButtonR;
    /** ページ繰りボタン（左） */
    protected FoldingButton foldingButtonL;
    /** タイトルテキスト */
    protected Text title;

    /**
     * imageView is set up by setImageView and changed by changeImage; imageView_next is created in
     * the constructor but not configured here.
     */
    protected ImageView imageView, imageView_next;
    /** 選択画面のロボット */
    protected Robot currentChoosingRobot;

    /**
     * One shadow instance is applied to the dialog, the title, the image, the OK button and the
     * close button.
     */
    protected DropShadow dropShadow;

    /**
     * Font.font falls back to another family if Meiryo is not installed.
     */
    protected Font font_title = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 16);

    public Dialog() {
        super();

        // ---- 以下 グリッド設定 ----
        this.setHgap(10);
        this.setVgap(10);
        setPadding(new Insets(10,10,10,10));
        // ---- 以上 グリッド設定 の終了----

        setStyle("-fx-background-color: rgb(20%, 20%, 20%); -fx-background-radius: 10 10 10 10; -fx-border-color: darkslateblue; -fx-border-radius: 10; -fx-border-width: 3");

        // The constructor builds this shadow before the inner buttons are created, so OKButton and
        // CloseButton can read it from the enclosing dialog.
        dropShadow = new DropShadow();
        dropShadow.setRadius(10);
        dropShadow.setOffsetX(5);
        dropShadow.setOffsetY(5);
        dropShadow.setColor(Color.color(0.1, 0.1, 0.1));
        setEffect(dropShadow);

        this.imageView = new ImageView();
        this.imageView_next = new ImageView();

        // ---- 以下 タイトル設定 -----
        title = new Text();
        title.setFont(font_title);
        title.setFill(Color.WHITE);
        title.setEffect(dropShadow);
        GridPane.setHalignment(title, HPos.CENTER);
        // ---- 以上 タイトル設定 の終了 ----


        // ---- 以下 ページ繰りボタン（左） ------------------------------------------------------------------------------------------------
        foldingButtonL = new FoldingButton();
        // Both page buttons use the same up.png arrow: -90 turns it to point left and 90 turns it
        // to point right.
        foldingButtonL.rotateTriangle(-90);
        foldingButtonL.setOnMouseClicked((e) -> buttonLPressedEventHandler(e));
        // ---- 以上 ページ繰りボタン（左） の終了 ------------------------------------------------------------------------------------------

        // ---- 以下 ページ繰りボタン（右） ------------------------------------------------------------------------------------------------
        foldingButtonR = new FoldingButton();
        foldingButtonR.rotateTriangle(90);
        foldingButtonR.setOnMouseClicked((e) -> buttonRPressedEventHandler(e));
        GridPane.setValignment(foldingButtonR, VPos.CENTER);
        // ---- 以上 ページ繰りボタン（右） の終了 ------------------------------------------------------------------------------------------


        // ---- 以下 OK ボタン ----
        okButton = new OKButton();
        GridPane.setHalignment(okButton, HPos.RIGHT);
        // ---- 以上 OK ボタンの終了 ----

        // ---- 以下 クローズボタン ----
        closeButton = new CloseButton();
        GridPane.setHalignment(closeButton, HPos.RIGHT);
        GridPane.setValignment(closeButton, VPos.TOP);
        // ---- 以上 クローズボタン の終了 ----



        // ---- 以下 選択画面の大きさ・位置の設定 -----------------------------------------------------------------------------------------

        // 画面サイズに変化があったときには，ダイアログの画面始点の座標もあわせて変更
        layoutXProperty().bind(SwitchBoard.getInstance().getScene().widthProperty().divide(2).
                subtract(this.widthProperty().divide(2)));
        // Layout is bound to half the scene size minus half the dialog size. For example, a scene
        // 1280 wide and a dialog 400 wide give layoutX 440, and the dialog stays centred as either
        // size changes. SwitchBoard's scene must exist before a dialog is constructed. Because
        // layout is bound, dragging moves the dialog through translate instead.
        layoutYProperty().bind(SwitchBoard.getInstance().getScene().heightProperty().divide(2).
                subtract(this.heightProperty().divide(2)));
        // ---- 以上 選択画面の大きさ・位置の設定 の終了 ------------------------------------------------------------------------------------


        // ---- 以下 画面移動のための設定 -----------------------------------------------------------------------------------------

        // マウスボタンが押下状態になったとき（ボタンが押しっぱなしのとき）の処理
        this.setOnMousePressed((e) -> {
            // The press records the pointer's scene position and the current translate. The drag
            // handler measures its offsets from these values.
            orgSceneX = e.getSceneX();
            orgSceneY = e.getSceneY();
            orgTranslateX = getTranslateX();
            orgTranslateY = getTranslateY();
        });

        //ドラッグしているとき
        this.setOnMouseDragged((e) -> {
            // The total offset from the press point is added to the translate saved at the press,
            // so the dialog follows the pointer without errors building up. For example, a press
            // at (100, 100) with translate (0, 0), dragged to (130, 90), gives translate (30,
            // -10).
            double offsetX = e.getSceneX() - orgSceneX;
            double offsetY = e.getSceneY() - orgSceneY;
            this.setTranslateX(orgTranslateX + offsetX);
            this.setTranslateY(orgTranslateY + offsetY);
        });

        // ---- 以上 画面移動のための設定 -----------------------------------------------------------------------------------------
    }


    /**
     * The image is fitted into 256 by 192. Because ImageView does not preserve the aspect ratio by
     * default, other ratios are stretched.
     */
    public void setImageView(Image image) {
         imageView.setImage(image);
         imageView.setFitHeight(192);
         imageView.setFitWidth(256);
         imageView.setEffect(dropShadow);
        GridPane.setHalignment(imageView, HPos.CENTER);

    }

    /**
     * Swaps only the image; the fit size, shadow and alignment from setImageView stay in place.
     */
    public void changeImage(Image imageTo) {
       imageView.setImage(imageTo);
    }



    public void changeImage(Image imageFrom, Image imageTo) {
        imageView.setImage(imageFrom);
    }


    /** OK ボタン */
    class OKButton extends Button {
        /**
         * 機能構築
         */
        OKButton() {
            // The minimum size of 80 by 30 keeps the button from being shrunk by the grid.
            setMinWidth(80);
            setMinHeight(30);

            setText("OK");

            setStyle("-fx-background-color: seagreen;-fx-text-fill:white;");
            setEffect(dropShadow);

            // OKButton is an inner class, so a click calls pressedOK on the enclosing dialog.
            setOnMouseClicked((e) -> pressedOK());

        }
    }



    /**
     * 選択画面を終了させるボタン
     */
    class CloseButton extends Pane {
        /**
         * Min, pref and max are all 20, so the grid cannot resize the button.
         */
        CloseButton() {
            setPickOnBounds(true);
            setMinHeight(20);
            setMinWidth(20);
            setPrefHeight(20);
            setPrefWidth(20);
            setMaxHeight(20);
            setMaxWidth(20);

            // クローズボタンの外形
            Circle circle;
            circle = new Circle(10);


            // クローズボタンの斜線
            Rectangle rect;
            // Each bar is 3 by 15. Translating it by (-1.5, -7.5) moves its centre to the circle's
            // centre at the origin, so rotating it cuts a diagonal through the middle of the
            // circle.
            rect = new Rectangle(3, 15);
            rect.setRotate(45);
            rect.setTranslateY(-7.5);
            rect.setTranslateX(-1.5);
            rect.setArcHeight(2);
            rect.setArcWidth(2);


            Rectangle rect2 = new Rectangle(3, 15);
            rect2.setRotate(45);
            rect2.setTranslateY(-7.5);
            rect2.setTranslateX(-1.5);
            rect2.setArcHeight(2);
            rect2.setArcWidth(2);
            // rect2's final rotation is -45, so it crosses rect. Subtracting both bars leaves an
            // orange disc with an X cut through it.
            rect2.setRotate(-45);


            Shape outline = Shape.subtract(circle, rect);
            outline = Shape.subtract(outline, rect2);
            outline.setStroke(Color.BLACK);
            outline.setStrokeWidth(0.2);
            outline.setFill(Color.DARKORANGE);
            // The disc's centre is bound to (width - 15, height / 2), which is (5, 10) at the
            // fixed 20 by 20 size.
            outline.layoutXProperty().bind(
                    this.widthProperty().subtract(15));
            outline.layoutYProperty().bind(this.heightProperty().divide(2));

            // マウス操作処理対象の領域
            Rectangle border = new Rectangle(24, 24);
            border.setFill(Color.TRANSPARENT);

            getChildren().add(border);
            getChildren().add(outline);

            setEffect(dropShadow);



            // A click starts the same fade-out and cleanup that exit performs for any dialog.
            setOnMouseClicked((e) -> exit());
        }
    }


    /**
     * 次頁，前頁に移動するためのボタン
     */
    class FoldingButton extends Pane {
        private ImageView triangle;
        FoldingButton() {

            setPrefWidth(30);
            setPrefHeight(30);

            setMaxWidth(30);
            setMaxHeight(30);


            Rectangle rect2 = new Rectangle();
            rect2.setWidth(30);
            rect2.setHeight(30);
            rect2.setArcHeight(5);
            rect2.setArcWidth(5);
            rect2.setFill(Color.WHITE);
            rect2.setOpacity(0.3f);

            getChildren().add(rect2);


            // The image is loaded as a resource from SwitchBoard's package.
            Image image = new Image(SwitchBoard.class.getResourceAsStream("up.png"));
            triangle = new ImageView(image);
            triangle.setOpacity(0.8f);

            getChildren().add(triangle);

            DropShadow dropShadow = new DropShadow();
            dropShadow.setRadius(10);
            dropShadow.setOffsetX(5);
            dropShadow.setOffsetY(5);
            dropShadow.setColor(Color.color(0.1, 0.1, 0.1));
            setEffect(dropShadow);

            // Centres the arrow in the 30 by 30 square; for example, a 16 by 16 image gets layout
            // (7, 7). setRotate turns the arrow about its own centre, so it stays centred after
            // rotateTriangle.
            triangle.setLayoutX(rect2.getWidth() / 2 - image.getWidth() / 2);
            triangle.setLayoutY(rect2.getHeight() / 2 - image.getHeight() / 2);
        }

        protected void rotateTriangle(int angle) {
            triangle.setRotate(angle);
        }
    }

    /**
     * Subclasses decide what the left page button does.
     */
    protected abstract void buttonLPressedEventHandler(Event e);

    protected abstract void buttonRPressedEventHandler(Event e);


    /**
     * 選択画面に推移して，その画面を表示します。
     * @return 自身のオブジェクト
     */
    public Dialog show() {
        ((Pane)(WorkSpace.getInstance().getScene().getRoot())).getChildren().add(this);

        // 本画面が表示されている間は，共通ボタンやキャンバスは無効に設定
        WorkSpace.getInstance().setMouseTransparent(true);
        // Input to these controls stays blocked until exit's timeline finishes. The cast on the
        // line above requires the WorkSpace scene root to be a Pane.
        Dock.getInstance().setMouseTransparent(true);
        SwitchBoard4Brawsingmode.getInstance().setMouseTransparent(true);
        BigButton_PLUS.getInstance().setMouseTransparent(true);

        // Returns this, so the caller can chain more calls after showing the dialog.
        return this;
    }


    protected void exit() {
        // ---- 以下 消去のアニメーション -----------------------------------------------------------------------------------------

        Timeline timeline = new Timeline();
        // A new timeline is built on each call; it takes opacity to 0 over 50 ms before cleanup.
        timeline.getKeyFrames().add(new KeyFrame(
                Duration.millis(50), new KeyValue(opacityProperty(), 0f)));
        timeline.setOnFinished((e) -> {
            // The contains check makes removal a no-op if the dialog has already been detached
            // from the root.
            if (((Pane) (WorkSpace.getInstance().getScene().getRoot())).getChildren().contains(this)) {
                ((Pane) (WorkSpace.getInstance().getScene().getRoot())).getChildren().remove(this);
            }
            // These four calls undo the four setMouseTransparent(true) calls in show.
            WorkSpace.getInstance().setMouseTransparent(false);
            Dock.getInstance().setMouseTransparent(false);
            SwitchBoard4Brawsingmode.getInstance().setMouseTransparent(false);
            BigButton_PLUS.getInstance().setMouseTransparent(false);
        });
        timeline.play();

        // ---- 以上 消去のアニメーション の終了-----------------------------------------------------------------------------------
    }

    /**
     * Called by the OK button's click handler; subclasses decide what confirming does.
     */
    protected abstract void pressedOK();

}
