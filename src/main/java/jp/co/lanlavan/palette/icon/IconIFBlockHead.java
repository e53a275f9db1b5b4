/*
 * Opens an if block. Its outline gets a square notch, and a curved bracket glyph is drawn in the
 * joint colour. Code generation writes "if(" and "){" around the condition and then indents the
 * branch body.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconIFBlockHead extends IconTwoWayBlockHead implements BoolInput
{
    @Override
    public void appendSnipet(CodeGen codegen)
    {
        codegen.appendStackHead("if(");
        codegen.appendStackEnd("){\n");
        codegen.endStack();
        codegen.increaseIndent();
    }

    @Override
    public String getValueString()
    {
        return "noValue";
    }

    private IconIFBlockHead()
    {
        super();
        this.iconName = "条件分岐";

        // The outline is removed, cut and re-added; toBack keeps it underneath the glyph that
        // build adds.
        getChildren().remove(this.iconOutLine);
        // Subtracting a 20-by-20 square placed at x -10 to 10 and y 20 to 40 notches the outline
        // between heights 20 and 40.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(-10);
        markInput.setTranslateY(20);
        this.iconOutLine = Shape.subtract(this.iconOutLine, markInput);
        // A transparent fill with only a joint-colour stroke makes the outline show as a frame
        // over the icon's own fill.
        this.iconOutLine.setFill(Color.TRANSPARENT);
        this.iconOutLine.setStroke(JOINT_COLOR);
        getChildren().add(this.iconOutLine);
        this.iconOutLine.toBack();
    }

    public static IconIFBlockHead build()
    {
        IconIFBlockHead icon = new IconIFBlockHead();

        SVGPath svgpath_if_start = new SVGPath();
        svgpath_if_start.setContent("M18.531,30.5C28.697,24.376,35.5,13.233,35.5,0.5h-10c0,9.859-5.709,18.382-14,22.452v15.097\r\n" +
                "\t\tc8.291,4.07,14,12.593,14,22.452h10C35.5,47.767,28.697,36.624,18.531,30.5z");
        svgpath_if_start.setFill(Icon.JOINT_COLOR);
        // Shifted half a unit up and left so the glyph, whose path coordinates start at 0.5, meets
        // the icon's edges.
        svgpath_if_start.setTranslateX(-0.5);
        svgpath_if_start.setTranslateY(-0.5);
        icon.getChildren().add(svgpath_if_start);

        return icon;
    }

    public static IconIFBlockHead build(UUID uuid)
    {
        IconIFBlockHead icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public Icon getCopy()
    {
        return build();
    }
}
