/*
 * Gives each save-data or folder tile in the workspace its drag-and-drop behaviour. A press
 * records the start point. A detected drag hides the tile and puts a half-transparent copy, the
 * shadow, into the root. The release decides the outcome from where the pointer ended. Other
 * folder tiles get shadows of their own during a drag, so they can flag themselves through
 * isDropTarget, which the release handler scans. Dropping on a folder or breadcrumb path moves the
 * file on disk, dropping on the cross button deletes, dropping on the plus button copies, and
 * anything else slides the tile back; WorkSpace.beingDragged holds the drag-starting event so
 * presses and releases of another button are ignored mid-drag.
 */
package jp.co.lanlavan.palette.savedata;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseDragEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.util.Duration;

import jp.co.lanlavan.palette.BigButton_CROSS;
import jp.co.lanlavan.palette.BigButton_PLUS;
import jp.co.lanlavan.palette.Dialog_caution;
import jp.co.lanlavan.palette.SwitchBoard4Brawsingmode;
import jp.co.lanlavan.palette.WorkSpace;

/**
 * Subclasses supply the shadow copy, the on-disk path, copying and reloading; the gestures here
 * reach them only through those methods and the shared WorkSpace and button singletons.
 */
public abstract class Banner extends GridPane {
    /**
     * Scene coordinates of the press and the translate values at that moment; dragging adds the
     * pointer offset to them, and the return animation heads back to the translate pair.
     */
    protected double orgTranslateX, orgTranslateY, orgSceneX, orgSceneY;
    /**
     * Copy of this banner placed in the root while dragging; null means no drag shadow is active,
     * which the release handler treats as a plain click.
     */
    protected Banner shadow;

    /**
     * Set only on shadows, pointing back to the banner they stand for, so a drop on a shadow can
     * mark the real banner.
     */
    protected Banner substance;
    protected boolean isDropTarget; // FolderBannerにのみ影響を与える


	public Banner() {
		// どの領域を押しても反応する
		setPickOnBounds(true);

		//-----------------------------------------------
        // ボタンを押下した時の処理
		//-----------------------------------------------
        setOnMousePressed(event -> {
            // Consumed so the press does not bubble to parent nodes; a press while WorkSpace still
            // records a drag leaves the start point untouched.
            event.consume();
            if(WorkSpace.getInstance().beingDragged != null) return;

            // いくつもセーブデータがある際に、何事もなかったかのように触ったものが一番上にある状態に見せかける。

            toFront();

            // ドラッグ開始時の位置を記録する。
            orgSceneX      = event.getSceneX();
            orgSceneY      = event.getSceneY();
            // Dragging changes translate rather than layout, so these are the values to restore.
            orgTranslateX = getTranslateX();
            orgTranslateY = getTranslateY();
        });

		//-----------------------------------------------
        // ボタンを離した時の処理
		//-----------------------------------------------
        setOnMouseReleased(event -> {
            setEffect(null);
        });

        //-----------------------------------------------
        // マウスによるドラッグが検出された時の処理
        //-----------------------------------------------
        setOnDragDetected(event -> {
            // Starts a full press-drag-release gesture, so nodes under the pointer, including
            // other folders' shadows, receive MouseDragEvents such as drag-entered and
            // drag-released.
            startFullDrag();

            // 本体は影つき半透明で、親ノードのレイヤーを一つ上にする。
            DropShadow dropShadow = new DropShadow();
            dropShadow.setRadius(10);
            dropShadow.setOffsetX(5);
            dropShadow.setOffsetY(5);
            dropShadow.setColor(Color.color(.1, .1, .1));

            // Shadows are created for this banner and for every other folder banner; each
            // showShadow call also sets its own banner's opacity to 0.
            showShadow();
            WorkSpace.getInstance().getSaveDataBannerList().stream().filter((t) -> ((t instanceof FolderBanner) && (t != this))).forEach(t -> t.showShadow());

            // 影を半透明で前面に表示し、本体は見えなくする。
            shadow.toFront();
            shadow.setEffect(dropShadow);
            // The dragged shadow ignores the mouse so the folder shadows beneath it can receive
            // drag events, and it can never be its own drop target.
            shadow.setMouseTransparent(true);
            shadow.setOpacity(0.5);
            // Only the shadow stays visible; the banner keeps moving invisibly underneath and
            // drives the shadow through the bound translate.
            setOpacity(0);

            // MouseButtonの状態を保持しておく
            WorkSpace.getInstance().beingDragged = event;
        });

        setOnMouseDragged(event -> {
            event.consume();

            double offsetX = event.getSceneX() - orgSceneX;
            double offsetY = event.getSceneY() - orgSceneY;

            // Scene-pixel offsets are divided by the parent's scale to become translate units; for
            // example, a 30-pixel move with the parent scaled 1.5 shifts translateX by 20.
            setTranslateX(orgTranslateX + offsetX / getParent().getScaleX());
            setTranslateY(orgTranslateY + offsetY / getParent().getScaleX());

            // Once the pointer has moved more than 10 scene pixels on either axis, the delete
            // button is shown, plus the copy button for save-data banners only; the show timelines
            // are replayed on each further drag event.
            if(
                    Math.abs(offsetX) > 10 ||
                    Math.abs(offsetY) > 10
              ){
                if (this instanceof SaveDataBanner) {
                    BigButton_CROSS.getInstance().getTimeline_show().play();
                    BigButton_PLUS.getInstance().getTimeline_show().play();
                }
                else BigButton_CROSS.getInstance().getTimeline_show().play();
            }
        });


        //-----------------------------------------------
        // ドラッグ中にボタンから離れた時の処理
        //-----------------------------------------------
        setOnMouseDragReleased((MouseDragEvent event) -> {
            // Consumed so a drop onto this banner does not bubble to its parents.
            event.consume();
        });



        //-----------------------------------------------
        // マウスボタンが離された時の処理
        // ドロップ処理もここに記載する。
        //-----------------------------------------------
        setOnMouseReleased(event ->{
            // A release of a different button than the one that started the drag is ignored, which
            // leaves the drag alive.
            if(
                    WorkSpace.getInstance().beingDragged != null &&
                    WorkSpace.getInstance().beingDragged.getButton() != event.getButton()
              ){
                return;
            }
            // Clearing the record here lets the next press start a new gesture.
            WorkSpace.getInstance().beingDragged = null;

            // 普通にクリックされた場合
            if(shadow == null){
                return;
            }

            // フォルダバナーのどれかがターゲットとして選ばれている場合
            Banner dropTarget = null;
            // If several folders are flagged, the last one in the list wins.
            for(Banner banner: WorkSpace.getInstance().getSaveDataBannerList()){
                if(banner.isDropTarget) dropTarget = banner;
            }

            if(dropTarget != null){
                if(
                        this instanceof  FolderBanner &&                   // ドラッグ中の要素がフォルダの場合
                        SwitchBoard4Brawsingmode.getInstance().getDirDepth() > 0    // フォルダの深度が2段以上の場合
                  ){
                    // The shadow is discarded and the banner is made visible again before the
                    // warning dialog is shown, while the banner slides back.
                    WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
                    shadow = null;
                    setOpacity(1);
                    setEffect(null);

                    getTimelineReturnOriginalPosition().play();

                    new Dialog_caution("2階層より深いレベルのフォルダを作成することはできません。").show();
                }
                else getTimelineMove(dropTarget).play();
            }

            // ブレッドクラムを介して、フォルダのドロップ先が指定されている場合
            else if(SwitchBoard4Brawsingmode.getInstance().getDropTargetPath() != null){
                // The breadcrumb target is a Path, so the Path overload of getTimelineMove does
                // the move.
                getTimelineMove(SwitchBoard4Brawsingmode.getInstance().getDropTargetPath()).play();
            }

            // セーブデータ削除の場合
            else if(BigButton_CROSS.getInstance().getBoundsInParent().contains(
                    shadow.getBoundsInParent().getMinX() + event.getX() * shadow.getScaleX(),
                    shadow.getBoundsInParent().getMinY() + event.getY() * shadow.getScaleY()
            )){
                // Reached when the pointer lies inside the cross button, with the pointer mapped
                // into root coordinates as the shadow's min corner plus the event position times
                // the shadow scale; for example, minX 200, scale 0.5 and event x 40 test x 220.
                getTimelineFadeout().play();
            }

            // セーブデータ複製の場合
            else if(BigButton_PLUS.getInstance().getBoundsInParent().contains(
                    shadow.getBoundsInParent().getMinX() + event.getX() * shadow.getScaleX(),
                    shadow.getBoundsInParent().getMinY() + event.getY() * shadow.getScaleY()
            )){
                // Copy case: the shadow is removed and the banner returns to its place before the
                // subclass's makeCopy runs.
                WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
                shadow = null;
                setOpacity(1);
                setEffect(null);
                getTimelineReturnOriginalPosition().play();

                makeCopy();
            }

            // 上記以外の場合
            else{
                // No target: the same reset as the copy case, without copying.
                WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
                shadow = null;
                setOpacity(1);
                setEffect(null);
                getTimelineReturnOriginalPosition().play();
            }

            // This cleanup runs after every branch except the plain click. Other folders' shadows
            // are removed, all folder flags and the breadcrumb target are cleared, and both
            // buttons are hidden. This banner is excluded, so its own shadow stays for the
            // timeline chosen above.
            WorkSpace.getInstance().getSaveDataBannerList().stream().filter(t -> t instanceof FolderBanner && t != this).forEach(t -> t.removeShadow());
            WorkSpace.getInstance().getSaveDataBannerList().stream().filter(t -> t instanceof FolderBanner).forEach(t -> t.isDropTarget = false);
            SwitchBoard4Brawsingmode.getInstance().clearDropTargetPath();
            BigButton_CROSS .getInstance().getTimeline_hide().play();
            BigButton_PLUS.getInstance().getTimeline_hide().play();
        });
    }

    public abstract void makeCopy(); // コピーの作成

    /**
     * showShadow adds the returned instance to the root as the drag shadow.
     */
    public abstract Banner getCopy(); // 自分と同じバナーの型をもつ新しいインスタンスを生成して返す。

    public abstract void reload(); // セーブデータを再読み込みする(セーブファイル増加に伴り、セーブデータの数だけ要素数も増えなければならないため)。

    public abstract Path getAbsPath(); // 絶対パスを返す。




    // 現在のペインに影をつけろという指示
    public void showShadow(){
        shadow = getCopy();

        // The shadow lives in the root while the banner lives in the scaled WorkSpace, so its
        // translate is derived. It is the banner translate times the WorkSpace scale, plus
        // WorkSpace's left edge (read once, when bound), plus width*(scale-1)/2 to offset scaling
        // about the centre. For example, tx 50, scale 2, width 100 and left 10 give 100+10+50 =
        // 160, whose scaled left edge lands at 160-50 = 110.
        shadow.translateXProperty().bind(translateXProperty().multiply(WorkSpace.getInstance().scaleXProperty()).add(WorkSpace.getInstance().getBoundsInParent().getMinX()).subtract(widthProperty().multiply(WorkSpace.getInstance().scaleXProperty().subtract(1.0).multiply(-1.0)).divide(2.0)));
        // Same derivation for Y, using height and scaleY.
        shadow.translateYProperty().bind(translateYProperty().multiply(WorkSpace.getInstance().scaleYProperty()).add(WorkSpace.getInstance().getBoundsInParent().getMinY()).subtract(heightProperty().multiply(WorkSpace.getInstance().scaleYProperty().subtract(1.0).multiply(-1.0)).divide(2.0)));
        // Scale follows the WorkSpace zoom so the shadow matches the banner's on-screen size.
        shadow.scaleXProperty().bind(WorkSpace.getInstance().scaleXProperty());
        shadow.scaleYProperty().bind(WorkSpace.getInstance().scaleYProperty());

        shadow.substance = this;
        WorkSpace.getInstance().getRoot().getChildren().add(shadow);
        setOpacity(0);
    }


    // 現在のペインから影を削除しろという指示
    public void removeShadow(){
        // Undoes showShadow's node and opacity changes; the shadow field keeps its value.
        WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
        setOpacity(1);
    }

    //
    // タイムラインの定義
    //
    // ×ボタンの位置まで移動しながら小さくなって消える
    public Timeline getTimelineFadeout(){
        // Over 200 ms the shadow fades, shrinks to scale 0 and slides to the cross button; a
        // non-null shadow is required.
        Timeline timeline_Fadeout = new Timeline();
        timeline_Fadeout.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.opacityProperty(), 0.0f)));

        // Bound properties cannot be animated, so the bindings from showShadow are dropped first.
        shadow.scaleXProperty().unbind();
        shadow.scaleYProperty().unbind();
        timeline_Fadeout.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleXProperty(), 0.0f)));
        timeline_Fadeout.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleYProperty(), 0.0f)));
        BigButton_CROSS BCross = BigButton_CROSS.getInstance();
        shadow.translateXProperty().unbind();
        shadow.translateYProperty().unbind();
        // The target is the cross button's layout plus translate, captured now; it does not follow
        // the button if the button moves during the animation.
        timeline_Fadeout.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.translateXProperty(),BCross.layoutXProperty().add(BCross.translateXProperty()).get()  )));
        timeline_Fadeout.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.translateYProperty(),BCross.layoutYProperty().add(BCross.translateYProperty()).get())));

        // No onFinished is set here, so the shadow stays in the root after the fade unless a
        // subclass adds cleanup, as FolderBanner does.
        return timeline_Fadeout;
    }

    // dropTargetのPathにファイル(フォルダ)を移動する（Fileオブジェクトを消して、移動するタイムライン）
    public Timeline getTimelineMove(Banner dropTarget){
        // The file keeps its name under the target folder.
        Path newPath = dropTarget.getAbsPath().resolve(getAbsPath().getFileName());

        // すでに同じ名前のファイルやディレクトリがある場合には"(1)"・"(2)"・・・、をつけて変名する(Explorerなどでもよく見る変名処理)
        int appendix = 1;
        // The suffix goes after the whole file name, extension included: if save.dat is taken, the
        // loop tries save.dat(1), then save.dat(2), until a name is free.
        for (; Files.exists(newPath); appendix++) {
            newPath = dropTarget.getAbsPath().resolve(getAbsPath().getFileName() + "(" + appendix + ")");
            System.out.println(newPath);
        }

        try {
            // The move happens now, before the returned timeline plays. On failure the banner is
            // restored and the return-to-origin timeline is returned instead, so callers can
            // play() either result.
            Files.move(getAbsPath(), newPath, StandardCopyOption.ATOMIC_MOVE);
        }
        catch (IOException e) {
            e.printStackTrace();
            WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
            shadow = null;
            setOpacity(1);
            setEffect(null);
            return getTimelineReturnOriginalPosition();
        }
        Timeline timeline_Move = new Timeline();
        // On success the shadow fades and shrinks in place over 200 ms.
        timeline_Move.getKeyFrames().add(new KeyFrame(
                Duration.millis(200),
                new KeyValue(shadow.opacityProperty(), 0.0f))
        );
        shadow.scaleXProperty().unbind();
        shadow.scaleYProperty().unbind();
        timeline_Move.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleXProperty(), 0.0f)));
        timeline_Move.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleYProperty(), 0.0f)));

        // After the animation the banner leaves both the WorkSpace children and the banner list,
        // because its file is no longer in the shown folder.
        timeline_Move.setOnFinished(event -> {
            WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
            WorkSpace.getInstance().getSaveDataBannerList().remove(this);
            WorkSpace.getInstance().getChildren().remove(this);

            BigButton_CROSS.getInstance().getTimeline_hide().play();
            BigButton_PLUS.getInstance().getTimeline_hide().play();
        });

        return timeline_Move;
    }

    /**
     * Same as the Banner overload, but with an explicit destination directory; the release handler
     * uses it for breadcrumb drops.
     */
    public Timeline getTimelineMove(Path destination){
        Path newPath = destination.resolve(getAbsPath().getFileName());

        // すでに同じ名前のファイルやディレクトリがある場合には"(1)"・"(2)"・・・、をつけて変名する(Explorerなどでもよく見る変名処理)
        int appendix = 1;
        for (; Files.exists(newPath); appendix++) {
            newPath = destination.resolve(getAbsPath().getFileName() + "(" + appendix + ")");
        }

        try {
            Files.move(getAbsPath(), newPath, StandardCopyOption.ATOMIC_MOVE);
        }
        catch (IOException e) {
            e.printStackTrace();
            WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
            shadow = null;
            setOpacity(1);
            setEffect(null);
            return getTimelineReturnOriginalPosition();
        }
        Timeline timeline_Move = new Timeline();
        timeline_Move.getKeyFrames().add(new KeyFrame(
                Duration.millis(200),
                new KeyValue(shadow.opacityProperty(), 0.0f))
        );
        shadow.scaleXProperty().unbind();
        shadow.scaleYProperty().unbind();
        timeline_Move.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleXProperty(), 0.0f)));
        timeline_Move.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(shadow.scaleYProperty(), 0.0f)));

        timeline_Move.setOnFinished(event -> {
            WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
            WorkSpace.getInstance().getSaveDataBannerList().remove(this);
            WorkSpace.getInstance().getChildren().remove(this);

            BigButton_CROSS.getInstance().getTimeline_hide().play();
            BigButton_PLUS.getInstance().getTimeline_hide().play();
        });

        return timeline_Move;
    }

    // もともとあった場所に影が戻るタイムライン
    public Timeline getTimelineReturnOriginalPosition(){
        // Animates the real banner's translate back to the press-time values over 200 ms; it does
        // not touch the shadow, so callers remove that themselves.
        Timeline timeline = new Timeline();
        timeline.getKeyFrames().add(new KeyFrame(Duration.millis(200),new KeyValue(translateXProperty(),orgTranslateX)));
        timeline.getKeyFrames().add(new KeyFrame(Duration.millis(200),new KeyValue(translateYProperty(),orgTranslateY)));
        return timeline;
    }

}
