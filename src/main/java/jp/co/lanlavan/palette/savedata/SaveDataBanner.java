/*
 * Shows one SaveData as a fixed-size JavaFX banner. Nodes are placed by column and row: the target
 * robot's circular thumbnail on the left spans both rows, the title is on the top row, and the
 * robot-name and author pills sit below it. The robot is built by reflection from the class name
 * stored in the save data, only to get its name and image. A primary double click opens the
 * description dialog unless a drag is under way. Fading out deletes the save file and, once the
 * animation ends, removes the banner from the workspace. makeCopy writes a duplicate save file and
 * opens the dialog on it.
 */
package jp.co.lanlavan.palette.savedata;

import java.nio.file.Path;
import java.nio.file.Paths;

import javafx.animation.Timeline;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import jp.co.lanlavan.palette.BigButton_CROSS;
import jp.co.lanlavan.palette.Dialog_ProgramDescription;
import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.robot.Robot;

/**
 * セーブデータのバナー
 */
public class SaveDataBanner extends Banner {

    /** プログラムのタイトル（シーケンスルート名的なやつ） */
    private Label programTitle;
    /** 対象ロボット */
    private Robot target;
    /** 対象ロボット名 */
    private Label targetName;
    /** 対象ロボットのサムネイル（でかい） */
    private ImageView robotThumb;
    /** 対象のセーブデータ */
    private SaveData saveData;
    /** プログラムを作った人の名前 */
    private Label programerName;
    /** 小さいフォント */
    private Font font_small;
    /** キャプションフォント */
    private Font font_medium;

    /**
     * ゲッターちゃん
     * @return セーブデータのセーブデータ
     */
    public SaveData getSaveData() {
        return saveData;
    }

    /**
     * コンストラクタ
     * @param saveData_ のセーブデータ
     */
    public SaveDataBanner(final SaveData saveData_) {

        // init "THIS"
        {
            // Min, preferred and max size are set to the same 400×80, so the parent layout cannot
            // stretch or shrink the banner.
            setMinSize(400, 80);
            setPrefSize(400, 80);
            setMaxSize(400, 80);
            this.saveData = saveData_;
            setHgap(10);
            setVgap(3);
            setPadding(new Insets(10, 10, 10, 10));

            // The default colour is written back into the SaveData itself, so reload() and any
            // later save use the same value.
            if (saveData_.getProgramColor() == null) {
                saveData_.setProgramColor("#8395a7");
            }

            this.setStyle("-fx-background-color: " + saveData_.getProgramColor() + ";" + "-fx-background-radius: 4 4 4 4;" + "-fx-border-radius: 2");
        }

        // 対象ロボットのインスタンスを生成
        try {
            // Needs an accessible no-argument constructor. If this fails, the exception is only
            // printed and target stays null, while the getName() and getImage() calls below need
            // it set.
            target = (Robot) Class.forName(saveData_.getTarget()).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // ロボット名表記追加 font setting
        font_small = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 12);

        // set targetName
        targetName = new Label();
        targetName.setText(target.getName());
        targetName.setFont(font_small);
        targetName.setTextFill(Color.WHITE);
        targetName.setStyle(
                            "-fx-text-fill: WHITE;"
                            + "-fx-background-color: rgba(55, 55, 55, .5);"
                            + "-fx-border-radius: 20;"
                            + "-fx-background-radius: 20;"
                            + "-fx-padding: 0 10 0 10 "
                           );

        add(targetName, 1, 1);

        // プログラムキャプションを取得
        font_medium = Font.font("Meiryo", FontWeight.EXTRA_BOLD, FontPosture.REGULAR, 18);
        programTitle = new Label(saveData_.getTitle());
        programTitle.setFont(font_medium);
        programTitle.setTextFill(Color.WHITE);
        programTitle.setStyle("-fx-text-fill: WHITE;");

        add(programTitle, 1, 0, 2, 1); // spans 2 cols

        // プログラマーの名前を記入
        programerName = new Label(saveData_.getProgramerName());
        programerName.setFont(font_small);

        programerName.setStyle(
                               "-fx-text-fill: WHITE;"
                               + "-fx-background-color: rgba(55, 55, 55, .5);"
                               + "-fx-border-radius: 20;"
                               + "-fx-background-radius: 20;"
                               + "-fx-padding: 0 10 0 10 "
                              );

        add(programerName, 2, 1);

        // ロボットのサムネイル
        robotThumb = new ImageView(target.getImage());
        // The image is scaled to 86×64.
        robotThumb.setFitWidth(86);
        robotThumb.setFitHeight(64);

        Shape clip = new Circle(30);
        // The radius-30 circle is moved to (43, 32), half of 86 and 64, so the thumbnail shows as
        // a 60-pixel disc centred in the image.
        clip.setTranslateX(43);
        clip.setTranslateY(32);
        robotThumb.setClip(clip);

        add(robotThumb, 0, 0, 1, 2); // spans 2 rows (edge)

        // ダブルクリックで PROGRAM DESCRIPTION が表示できるようにする
        setOnMouseClicked(e -> {

              // Consumed first so the click never reaches the parent, even when the handler
              // returns early below.
              e.consume();

                // MOVE中は何もしない
                if (WorkSpace.getInstance().beingDragged != null) {
                    return;
                }

                // クリックした時の処理
                if (e.getButton().equals(MouseButton.PRIMARY)) { // primary button

                    // A double click first fires an event with count 1, which does nothing here; a
                    // triple click (count 3) does nothing either.
                    if (e.getClickCount() == 2) {

                        try {
                            Dialog_ProgramDescription dpd = new Dialog_ProgramDescription(saveData);
                            dpd.show();
                        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e1) {
                            e1.printStackTrace();
                        }

                    } // double click
                }
            });

        // MOUSE DRAG RELEASED
        setOnMouseDragReleased(e -> {
                        e.consume();
                    });
    }

    /**
     * オーバーライド
     */
    @Override
    public Timeline getTimelineFadeout() {
        // The file is deleted as soon as the timeline is requested, before it plays.
        Timeline timeline_Fadeout = super.getTimelineFadeout();
        // 該当のセーブデータを削除
        saveData.deleteSaveData();

        // 削除後に実行させたいもの
        timeline_Fadeout.setOnFinished(e -> {
            // When the fade ends, the shadow node inherited from Banner, the list entry and the
            // banner node are all removed, so nothing of it stays in the workspace.
            WorkSpace.getInstance().getRoot().getChildren().remove(shadow); // shadowを削除
            WorkSpace.getInstance().getSaveDataBannerList().remove(this); // Listから削除
            WorkSpace.getInstance().getChildren().remove(this); // バナーを削除
            BigButton_CROSS.getInstance().getTimeline_hide().play(); // CROSSを非表示に
        });

        return timeline_Fadeout;
    }

    @Override
    public void reload() {
        // A 25-character title shows as its first 19 characters plus "...". The constructor shows
        // the full title, so the short form appears only after reload.
        programTitle.setText(saveData.getTitle_shortend(20));
        this.setStyle("-fx-background-color: " + saveData.getProgramColor() + ";" + "-fx-background-radius: 4 4 4 4;" + "-fx-border-radius: 2");
    }

    @Override
    public void makeCopy() {
        Dialog_ProgramDescription dpd = null;
        // The copy has its own UUID and therefore its own default path, so saving it here leaves
        // the original's file untouched.
        SaveData destination = new SaveData(saveData);
        destination.serializeTo();
        try {
            dpd = new Dialog_ProgramDescription(destination);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Relies on the dialog constructor above having succeeded, since dpd is still null after
        // any of the caught exceptions.
        dpd.show();
    }

    @Override
    public Banner getCopy() {
        // The new banner shows the same SaveData object rather than a copy, so changes made
        // through either banner affect both.
        return new SaveDataBanner(this.getSaveData());
    }

    @Override
    public Path getAbsPath() {
        // Goes through getFilePath, which derives and caches the default UUID path if none was
        // set.
        return Paths.get(saveData.getFilePath());
    }
}
