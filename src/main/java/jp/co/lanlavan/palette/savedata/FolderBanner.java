/*
 * Builds the tile for a directory: a folder icon beside its name in a two-cell grid. Dragging
 * comes from Banner, and this class adds the drop-target side: a drag released over a folder
 * shadow flags the real folder through substance. Its overrides make the shadow a new FolderBanner
 * and make deletion remove the whole directory tree. Double-clicking the icon opens the folder in
 * the WorkSpace and the breadcrumb, and double-clicking the name renames it through a dialog and
 * rebuilds the tile.
 */
package jp.co.lanlavan.palette.savedata;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javafx.animation.Timeline;
import javafx.scene.Group;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import jp.co.lanlavan.palette.BigButton_CROSS;
import jp.co.lanlavan.palette.Dialog_renameDir;
import jp.co.lanlavan.palette.SwitchBoard4Brawsingmode;
import jp.co.lanlavan.palette.WorkSpace;

public class FolderBanner extends Banner {
	private String folderName;
	private Path folderPath;
	private Group folderShapeGroup;

	public FolderBanner(Path folderPath) {
		super();
		this.folderPath = folderPath;

		// The last name element serves both as the label text and, through toString, as the sort
		// key.
		folderName = folderPath.getFileName().toString();

		// ペイン内の要素の余白
		setHgap(10);
		setVgap(10);

		//-------------------------------------------------
        // フォルダ図形を作成
        //-------------------------------------------------
        SVGPath folderShape = new SVGPath();
		folderShape.setContent("M94.393,15.234v56.282c0,2.945-2.299,5.361-5.109,5.361H5.609c-2.808,0-5.109-2.416-5.109-5.361V15.234\r\n" +
				"\t\tc0-2.944,2.302-5.359,5.109-5.359h7.146l1.672-6.441C14.843,1.821,16.553,0.5,18.22,0.5h32.903c1.666,0,3.408,1.313,3.869,2.914\r\n" +
				"\t\tl1.856,6.461h32.435C92.094,9.875,94.393,12.29,94.393,15.234z");
		folderShape.setFill(Color.web("CC6609"));

		SVGPath folderShape2 = new SVGPath();
		folderShape2.setContent("M95.159,75.256c-0.422,2.92-3.065,5.301-5.876,5.301H5.609c-2.808,0-4.766-2.381-4.346-5.301L8.711,23.67\r\n" +
				"\t\tc0.423-2.92,3.069-5.298,5.877-5.298h83.674c2.807,0,4.764,2.378,4.342,5.298L95.159,75.256z");
		folderShape2.setFill(Color.web("FF7F00"));

		folderShapeGroup = new Group();
		folderShapeGroup.getChildren().addAll(folderShape, folderShape2);

        //-------------------------------------------------
		// ラベルの作成
		//-------------------------------------------------
		Label label = new Label(folderName);

        label.setTextFill(Color.WHITE);
        label.setWrapText(true);
        label.setContentDisplay(ContentDisplay.TOP);
		Font font_small = Font.font("Meiryo",FontWeight.EXTRA_BOLD,FontPosture.REGULAR,12);
        label.setFont(font_small);
        label.setStyle(
                "-fx-border-radius: 20; " +
                "-fx-background-radius: 20; " +
                "-fx-background-color: rgba(55, 55, 55, .5)"
        );

        // ラベルの余白部を弄った時には何も起こさない
        label.setOnMouseDragged((MouseEvent event)     -> { event.consume(); });
        // Presses and drags on the label are consumed, so they never reach Banner's handlers and
        // cannot start a drag; only the icon area drags the tile.
        label.setOnDragDetected((MouseEvent event)     -> { event.consume(); });
        label.setOnMousePressed((MouseEvent event)     -> { event.consume(); });

		//ラベルをダブルクリックした時の処理
		label.setOnMouseClicked(event -> {
			event.consume();
			if(!event.getButton().equals(MouseButton.PRIMARY)) {
				return;
			}
			if(event.getClickCount() == 2) {

				// A null result leaves everything as it was. Otherwise the tile is replaced rather
				// than updated, since folderPath and folderName are fixed at construction.
				Path result = new Dialog_renameDir(getAbsPath()).show();
				if(result != null){
					// FolderBannerを再生成する。
					WorkSpace.getInstance().getSaveDataBannerList().add(0, new FolderBanner(result));

					// 旧FolderBannerを消去する。
					WorkSpace.getInstance().getSaveDataBannerList().remove(this);
					WorkSpace.getInstance().getChildren().remove(this);

					// フォルダバナーをアニメーションしながら並び替え
					WorkSpace.getInstance().locateSaveDataBannerWithAnimation();
				}
			}
		});

		// フォルダ図形を(0, 0)、ラベルを(1, 0)に配置
		add(folderShapeGroup, 0, 0);
		add(label,     1, 0);


        // The icon grows to 1.2x while a full drag passes over it and returns to normal size when
        // the drag leaves.
        folderShapeGroup.setOnMouseDragEntered((event) -> {
            folderShapeGroup.setScaleX(1.2);
            folderShapeGroup.setScaleY(1.2);
        });
        folderShapeGroup.setOnMouseDragExited((event) -> {
            folderShapeGroup.setScaleX(1);
            folderShapeGroup.setScaleY(1);
        });

		setOnMouseDragReleased(event->{
            event.consume();

			if(substance != null) {
                // Only shadows have substance set, so only a drop on another folder's shadow
                // counts, and only at local x < 102 and y < 80. Banner's release handler then
                // reads the flag.
                if (event.getX() < 102 && event.getY() < 80) substance.isDropTarget = true;
            }
		});

        // フォルダバナーをダブルクリックした時の処理
		folderShapeGroup.setOnMouseClicked(event -> {
			event.consume();
			if(!event.getButton().equals(MouseButton.PRIMARY)){
			    return;
            }
            if(event.getClickCount() == 2){

			    // The breadcrumb gets the path first, then the WorkSpace switches to this
			    // directory and rebuilds its banners.
			    SwitchBoard4Brawsingmode.getInstance().addPath(folderPath); // 本パスで移動パネルを作成

                WorkSpace.getInstance().setSaveDataDir(getAbsPath()); // バナーをこの下のサブディレクトリにあるものに作り変える
                WorkSpace.getInstance().relocateBanner();
            }
		});
	}

	//
    // to be implemented
    //
	public void reload() {}

	/**
	 * The folder is deleted from disk as soon as the timeline is built, before any animation.
	 * Reverse order deletes children before their parents. Delete failures are ignored, and
	 * symbolic links are deleted themselves, not followed.
	 */
	public Timeline getTimelineFadeout(){
			// フォルダを削除する処理
			try (Stream<Path> walk = Files.walk(getAbsPath())) {
				walk.sorted(Comparator.reverseOrder())
						.map(Path::toFile)
						.forEach(File::delete);
				getAbsPath().toFile().delete(); // 親ファイル自体も削除
			}
			catch (IOException ie) {
				// Walk errors are printed and the fade still runs, so the tile disappears even if
				// the folder remains on disk.
				System.out.println(ie);
			}

			// タイムラインを作成する処理
			Timeline timeline = super.getTimelineFadeout();
			// Unlike the base fade, this removes the shadow and this banner when it ends. Only the
			// cross button is hidden, since drags of folders never show the plus button.
			timeline.setOnFinished(event -> {
				WorkSpace.getInstance().getRoot().getChildren().remove(shadow);
				WorkSpace.getInstance().getSaveDataBannerList().remove(this);
				WorkSpace.getInstance().getChildren().remove(this);
				BigButton_CROSS.getInstance().getTimeline_hide().play();
			});
			return timeline;
	}

		// TODO: 実装する場合、フォルダも一緒にコピーする仕組みを実装しなければならない。
	public void makeCopy(){

		System.out.println("フォルダの複製オペレーションは当面実装しないことにする。");
	}

	public Banner getCopy(){
		// Used by showShadow; the copy builds its own handlers, which is how folder shadows
		// receive drop events.
		return new FolderBanner(folderPath);
	}

	public String toString(){
		return 	folderName;
	}

	public Path getAbsPath()
			{return folderPath;}
}
