/*
 * Opens a 250 by 250 JavaFX window to show how a clip shape limits what a pane draws. Inside a
 * Group, a StackPane placed at 50,50 stacks a 150 by 150 blue square under a 100 by 100 red
 * outline. A 100 by 100 rectangle, shifted 25,25, is then set as the pane's clip, so only the part
 * of the children inside that rectangle is drawn.
 */
package jp.co.lanlavan.palette.test;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

public class ClippingTest extends Application {

	public static void main(String[] args) {
		launch(args);
	}


	@Override
	public void start(Stage primaryStage) throws Exception{

		Group root = new Group();

		StackPane pane = new StackPane();
		pane.setMaxWidth(100);
		pane.setMaxHeight(100);

		pane.setLayoutX(50);
		pane.setLayoutY(50);
		Rectangle rect = new Rectangle(100, 100);
		rect.setFill(null);
		rect.setStroke(Color.RED);

		// Added first, so the blue square is drawn underneath the red outline.
		Rectangle rect2 = new Rectangle(150, 150);
		rect2.setFill(Color.BLUE);
		pane.getChildren().addAll(new Node[]{rect2, rect});

		root.getChildren().add(pane);

		// A clip is placed in the pane's own coordinates, so its layout offset of 25,25 is
		// measured from the pane's origin, not from the scene.
		final Rectangle clip = new Rectangle(100, 100);
		clip.setLayoutX(25);
		clip.setLayoutY(25);
		pane.setClip(clip);

		Scene scene = new Scene(root, 250, 250);
		primaryStage.setScene(scene);
		primaryStage.show();
	}

}
