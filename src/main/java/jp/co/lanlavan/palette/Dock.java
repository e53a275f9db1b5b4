/*
 * Provides a rounded, dark bottom panel that the user can slide sideways by mouse drag, scroll
 * wheel or inertial touch scroll. It can fold down or show again, animated through its
 * FoldingButton. Every horizontal move of the dock moves the button by the opposite amount.
 * avoidCrossBoader then clamps the position whenever the dock is wider than the window, and
 * centres it otherwise. orgTranslateX and orgSceneX record the start of a drag or wheel step,
 * isTouch marks a touch in progress, and isFolded records which timeline the button plays next.
 */
package jp.co.lanlavan.palette;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Duration;

public class Dock extends GridPane {
	public double orgTranslateX;
	private double orgSceneX;
	private boolean isFolded;
	/**
	 * Created eagerly at class load; all callers share this one dock.
	 */
	private static Dock singleton = new Dock();
	public FoldingButton foldingButton;
	private Timeline timeline_show;
	private Timeline timeline_fold;
	private Timeline timeline_hide;
	private boolean isTouch;

	private Dock() {
		this.setPickOnBounds(false); // マウス透過
		this.setHgap(10.0d);
		this.setVgap(10.0d);
		this.setPadding(new Insets(10.0d, 10.0d, 10.0d, 10.0d));
		this.setStyle("-fx-background-color: #2c3e50; -fx-background-radius: 10 10 10 10;");

		this.foldingButton = new FoldingButton();
		// The pane itself is turned 180 degrees, while the timelines separately rotate the inner
		// imageView between 0 and 180.
		this.foldingButton.setRotate(180.0D);
		this.setHalignment(this.foldingButton, HPos.CENTER);
		this.setValignment(this.foldingButton, VPos.TOP);
		// Lifted 45 pixels so it sits above the dock's top edge.
		this.foldingButton.setTranslateY(-45.0D);

		// isTouch lets the scroll handler tell touch-driven scroll events apart from wheel events.
		this.setOnTouchPressed(event -> isTouch = true);

		this.setOnTouchReleased(event -> isTouch = false);

		// 意味のない移動を避けるため、オブジェクトが見えている時のみ移動するようにした。
		this.setOnMousePressed(event -> {
			event.consume(); // 親への伝播を防ぐ。(先にイベントを処理する)
			orgSceneX = event.getSceneX();
			// The event source is this dock, so this is its translateX when the press started.
			orgTranslateX = ((Dock) (event.getSource())).getTranslateX();
			// 押された時の座標を取得
			this.getFoldingButton().orgTranslateX = this.getFoldingButton().getTranslateX();
			// FoldingButtonもいっしょに移動させるため
		});

		this.setOnMouseDragged(event -> {
			event.consume();
			// A drag moves the dock only while the pointer is within the dock height plus 5 of the
			// scene bottom. For example, with scene height 600 and dock height 80, sceneY must be
			// above 515.
			if (this.getScene().getHeight() - event.getSceneY() < this.getHeight() + 5) {
				double offsetX = event.getSceneX() - orgSceneX;
				this.setTranslateX(orgTranslateX + offsetX);
				// FoldingButtonを移動
				this.getFoldingButton().setTranslateX(this.getFoldingButton().orgTranslateX - offsetX);
			}
		});

		this.setOnMouseReleased(event -> {
			event.consume();
			// Clamping runs once on release, so during a drag the dock may pass the limits.
			this.avoidCrossBoader();
		});

		// スクロールで移動できるようにする。
		this.setOnScroll(event -> {
			event.consume();
			// Wheel step: deltaY becomes a horizontal shift, and after clamping the origin is
			// moved so the next wheel step adds to the new position. Inertial scroll adds deltaX
			// to the current position and leaves the origin unchanged.
			if (!isTouch && !event.isInertia()) { // スクロールホイールの場合
				this.setTranslateX(orgTranslateX + event.getDeltaY());
				// FoldingButtonを移動
				this.getFoldingButton().setTranslateX(this.getFoldingButton().orgTranslateX + event.getDeltaY());
				this.avoidCrossBoader();
				// 原点移動
				orgTranslateX = this.getTranslateX();
				this.getFoldingButton().orgTranslateX = this.getFoldingButton().getTranslateX();
			} else if (event.isInertia()) {
				this.setTranslateX(this.getTranslateX() + event.getDeltaX());
				// FoldingButtonを移動
				this.getFoldingButton().setTranslateX(this.getFoldingButton().getTranslateX() + event.getDeltaX());
				this.avoidCrossBoader();
			}
		});

		this.setOnScrollFinished(event -> {
			event.consume();
		});

	}

	/**
	 * When the window is narrower than the dock (W < w), translateX is clamped to the range
	 * [(W-w)/2-10, (w-W)/2+10]. For example, W=800 and w=1000 give [-110, 110]. The button is then
	 * set to minus the dock offset. Otherwise both return to translate 0, their layout position.
	 */
	private void avoidCrossBoader() {
		// Windowを横断しないようにする。
		if (this.getScene().getWindow().getWidth() < this.getWidth()) { // Window幅＜ロボット幅
			// Dock.xの値が - (W-w)/2 - 10
			if ((this.getScene().getWindow().getWidth() - this.getWidth()) / 2 - 10 > this.getTranslateX()) {
				this.setTranslateX((this.getScene().getWindow().getWidth() - this.getWidth()) / 2 - 10);
			}
			// Dock.xの値が + (w-W)/2 + 10
			if ((this.getWidth() - this.getScene().getWindow().getWidth()) / 2 + 10 < this.getTranslateX()) {
				this.setTranslateX((this.getWidth() - this.getScene().getWindow().getWidth()) / 2 + 10);
			}
			this.getFoldingButton().setTranslateX(0 - this.getTranslateX());
		} else { // Window幅 ＞ ロボット幅 の場合に強制的に画面中央にする
			this.setTranslateX(0);
			this.getFoldingButton().setTranslateX(0);
		}
	}

	/**
	 * このメソッドを呼ぶ場合は、予め事前にactionsEditor.layoutChildren()を済ませるか、画面更新を待ってください。 画面初期化時に中央にする用です。
	 */
	protected void centering() {
		// For example, scene 1000 and dock 600 give translateX 200, and the button (width 30) gets
		// 300-15 = 285.
		this.setTranslateX((this.getScene().getWidth() - this.getWidth()) / 2.0d);
		this.getFoldingButton().setTranslateX(this.getWidth() / 2.0d - this.getFoldingButton().getWidth() / 2.0d);
	}

	public static Dock getInstance() {
		return singleton;
	}

	protected Timeline getTimeline_show() {
		// Built once and reused; it slides to translateY 0 and turns the arrow to 0 degrees.
		if (this.timeline_show == null) {
			this.timeline_show = new Timeline();

			this.timeline_show.getKeyFrames().add(new KeyFrame(Duration.millis(200),
					new KeyValue(this.translateYProperty(), 0F),
					new KeyValue(getFoldingButton().imageView.rotateProperty(), 0)));
		}
		return this.timeline_show;
	}

	protected Timeline getTimeline_fold() {
		if (this.timeline_fold == null) {
			this.timeline_fold = new Timeline();

			// The target height is read on the first call only, so a later change in the dock
			// height does not update this timeline.
			this.timeline_fold.getKeyFrames().add(new KeyFrame(Duration.millis(200),
					new KeyValue(this.translateYProperty(), this.getHeight() - 5),
					new KeyValue(getFoldingButton().imageView.rotateProperty(), 180)));
		}
		return this.timeline_fold;
	}

	protected void translate2FoldedPosition() {
		// Jumps with no animation to a fixed folded offset of 90 and the folded arrow angle.
		this.setTranslateY(90);
		this.getFoldingButton().imageView.setRotate(180);
	}

	protected Timeline getTimeline_hide() {
		// Rebuilt on each call, so it uses the current height plus 50; when it finishes, both X
		// translations reset to 0.
		this.timeline_hide = new Timeline();

		this.timeline_hide.getKeyFrames().add(
				new KeyFrame(Duration.millis(200), new KeyValue(this.translateYProperty(), this.getHeight() + 50),
						new KeyValue(getFoldingButton().imageView.rotateProperty(), 180)));
		this.timeline_hide.setOnFinished(event -> {
			setTranslateX(0);
			foldingButton.setTranslateX(0);
		});
		return this.timeline_hide;
	}

	protected void translate2HiddenPosition() {
		// Jumps with no animation to a fixed hidden offset of 150.
		this.setTranslateY(150);
		this.getFoldingButton().imageView.setRotate(180);
	}

	public FoldingButton getFoldingButton() {
		return foldingButton;
	}

	public void setFoldingButton(FoldingButton foldingButton) {
		this.foldingButton = foldingButton;
	}

	/**
	 * Inner, non-static class, so its press handler reads and writes the enclosing dock's isFolded
	 * and plays that dock's timelines.
	 */
	public class FoldingButton extends Pane {
		ImageView imageView;
		public double orgTranslateX;

		FoldingButton() {
			this.setPickOnBounds(true);
			this.setMinWidth(30.0D);
			this.setMinHeight(30.0D);
			this.setPrefWidth(30.0D);
			this.setPrefHeight(30.0D);
			this.setMaxWidth(30.0D);
			this.setMaxHeight(30.0D);
			Rectangle rect = new Rectangle();
			rect.setWidth(30.0D);
			rect.setHeight(30.0D);
			rect.setArcHeight(5.0D);
			rect.setArcWidth(5.0D);
			rect.setFill(Color.WHITE);
			rect.setOpacity(0.2F);
			this.getChildren().add(rect);

			// The icon is loaded from SwitchBoard's package resources and centred in the 30x30
			// pane using the image's own size.
			Image image = new Image(SwitchBoard.class.getResourceAsStream("up.png"));
			imageView = new ImageView(image);
			imageView.setLayoutX(this.getPrefWidth() / 2.0D - image.getWidth() / 2.0D);
			imageView.setLayoutY(this.getPrefHeight() / 2.0D - image.getHeight() / 2.0D);
			imageView.setOpacity(0.8F);
			this.getChildren().add(imageView);

			DropShadow dropShadow = new DropShadow();
			dropShadow.setRadius(10);
			dropShadow.setOffsetX(5);
			dropShadow.setOffsetY(5);
			dropShadow.setColor(Color.color(0.1d, 0.1d, 0.1d));
			this.setEffect(dropShadow);

			this.setOnMousePressed(event -> {
				// isFolded starts false, so the first press plays the fold timeline and the next
				// press plays show.
				if (isFolded) {
					isFolded = false;
					getTimeline_show().play();
				} else {
					isFolded = true;
					getTimeline_fold().play();
				}
			});

		}

	}

}
