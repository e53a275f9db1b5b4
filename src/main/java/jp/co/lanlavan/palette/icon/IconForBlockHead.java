/*
 * Opens a counting loop. Its outline gets a round notch and the loop fill colour, which
 * IconForBlockLast also uses, and a white arrow glyph is added on top. Code generation writes a
 * for header with a gap for the bound between its head and end fragments, then indents the loop
 * body; IconForBlockLast undoes that indent and closes the brace.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineJoin;

public class IconForBlockHead extends IconLoopBlockHead implements NumInput
{
    @Override
    public void appendSnipet(CodeGen codegen)
    {
        // The generated loop counts i from 1 up to and including the bound, so a bound of 3 runs
        // the body three times.
        codegen.appendStackHead("for(int i = 1; i <= ");
        codegen.appendStackEnd("; i++){\n");
        codegen.endStack();
        codegen.increaseIndent();
    }

    @Override
    public String getValueString()
    {
        return "noValue";
    }

    private IconForBlockHead()
    {
        super();
        this.iconName = "回数ループ";

        // Removes the old outline before the cut version replaces it; otherwise the uncut outline
        // would stay among the children underneath.
        getChildren().remove(iconOutLine);
        // Subtracting a radius-10 circle centred at x 0, y 30 bites a semicircular notch out of
        // the outline.
        Circle markInput = new Circle(10);
        markInput.setTranslateX(0);
        markInput.setTranslateY(30);
        iconOutLine = Shape.subtract(iconOutLine, markInput);

        this.setFill(Color.web("#218c74"));
        iconOutLine.setStroke(Icon.JOINT_COLOR);
        iconOutLine.setStrokeLineJoin(StrokeLineJoin.ROUND);
        getChildren().add(iconOutLine);
    }

    public static IconForBlockHead build()
    {
        IconForBlockHead icon = new IconForBlockHead();

        SVGPath svgpath_while = new SVGPath();
        svgpath_while.setContent("M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n" +
                "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n" +
                "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n" +
                "\t\tz");
        svgpath_while.setFill(Color.WHITE);
        // Shifted 5 right, whereas IconForBlockLast draws the same path shifted only 3.
        svgpath_while.setLayoutX(5);

        icon.getChildren().add(svgpath_while);

        return icon;
    }

    public static IconForBlockHead build(UUID uuid)
    {
        IconForBlockHead icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public Icon getCopy()
    {
        return build();
    }
}
