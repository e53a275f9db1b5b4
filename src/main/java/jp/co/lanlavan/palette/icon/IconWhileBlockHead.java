/*
 * Builds the head icon of a condition-controlled loop, which takes a boolean input and writes a
 * while header. The private constructor cuts a square notch into the outline and sets the colours.
 * build() adds the white loop path, and both the UUID factory and getCopy go through build().
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconWhileBlockHead extends IconLoopBlockHead implements BoolInput{
    /**
     * Puts "while(" before and "){\n" after the stacked content and ends the stack. It then raises
     * the indent, so code written after this head is nested one level deeper.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.appendStackHead("while(");
        codegen.appendStackEnd("){\n");
        codegen.endStack();
        codegen.increaseIndent();
    }

    /**
     * This head exposes no variable, so it returns the fixed text noValue.
     */
    @Override
    public String getValueString() {
        return "noValue";
    }

    private IconWhileBlockHead(){
        iconName = "条件ループ";
        this.getChildren().remove(iconOutLine);
        // A 20x20 square translated to (-10, 20) covers x -10 to 10 and y 20 to 40. That is the
        // same box as the round notch on the numeric input icon, but here the cut is square.
        Rectangle markInput = new Rectangle(20.0, 20.0);

        markInput.setTranslateX(-10.0);
        markInput.setTranslateY(20.0);
        iconOutLine = Shape.subtract(iconOutLine, markInput);

        setFill(Color.web("#e67e22"));
        iconOutLine.setStroke(Color.WHITE);
        this.getChildren().add(iconOutLine);

        // Re-adding put the outline on top, and toBack restores it as the bottom layer.
        iconOutLine.toBack();
    }
    public static IconWhileBlockHead build(){
        IconWhileBlockHead icon = new IconWhileBlockHead();
        SVGPath svgpath_loop = new SVGPath();
        svgpath_loop.setContent(
                "M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n" +
                "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n" +
                "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n" +
                "\t\tz");

        svgpath_loop.setFill(Color.WHITE);

        // Shifts the loop path 5 units right of its path coordinates.
        svgpath_loop.setLayoutX(5);
        icon.getChildren().add(svgpath_loop);

        return icon;
    }
    public static Icon build(UUID uuid){
        Icon icon = IconWhileBlockHead.build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Returns a fresh icon from build(), not a clone of this one.
     */
    @Override
    public Icon getCopy() {
        return build();
    }
}
