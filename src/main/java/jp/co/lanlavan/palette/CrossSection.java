/*
 * Fixed-size grid background, 9030 by 5070: a dark rounded rectangle, a gray border inset by 15,
 * and thin gray lines every 90 units inside the border.
 */
package jp.co.lanlavan.palette;

import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

class CrossSection extends Pane {
    private static final int WIDTH = 9030;
    private static final int HEIGHT= 5070;


    CrossSection() {
        Rectangle rect = new Rectangle();
        rect.setWidth(WIDTH);
        rect.setHeight(HEIGHT);
        rect.setArcWidth(40);
        rect.setArcHeight(40);
        rect.setFill(Color.web("#2f3640"));

        setPrefSize(WIDTH, HEIGHT);

        getChildren().add(rect);

        // The border is 30 smaller and shifted by 15, so its edges lie at x 15 to 9015 and y 15 to
        // 5055. The grid lines below start and end on these edges.
        Rectangle rect2 = new Rectangle();
        rect2.setWidth(WIDTH-30);
        rect2.setHeight(HEIGHT-30);
        rect2.setArcWidth(30);
        rect2.setArcHeight(30);
        rect2.setFill(Color.TRANSPARENT);
        rect2.setStroke(Color.DARKGRAY);
        rect2.setStrokeWidth(3);
        rect2.setTranslateX(15);
        rect2.setTranslateY(15);
        getChildren().add(rect2);


        // 90 間隔の縦線
        for(int i = 1; i <= 99; i++){
            Line vLine = new Line();
            vLine.setStartX(15 + 90*(float)i);
            vLine.setStartY(15);
            vLine.setEndX(15 + 90*(float)i);
            vLine.setEndY(5055);
            vLine.setStroke(Color.GRAY);
            if(i == 0 || i == -99){
                vLine.setStrokeWidth(3);
            }else{
                vLine.setStrokeWidth(0.5);
            }
            getChildren().add(vLine);
        }

        // 90 間隔の横線
        for(int i = 1; i <= 55; i++){
            Line hLine = new Line();
            hLine.setStartX(15);
            hLine.setStartY(15 + 90*(float)i);
            hLine.setEndX(9015);
            hLine.setEndY(15 + 90*(float)i);
            hLine.setStroke(Color.GRAY);
            hLine.setStrokeWidth(0.5);
            getChildren().add(hLine);
        }




    }

    
}
