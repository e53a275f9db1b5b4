/*
 * Draws a non-interactive decoration: an elbow-shaped arc plus an X-shaped cross over a
 * transparent background, with no outline and no effect. It generates no code and reports
 * "noValue". It joins only on its right side and cannot be dragged.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

public class IconDownerBlockHead extends IconBlockHead
{
    @Override
    public void appendSnipet(CodeGen codegen)
    {
    }

    @Override
    public String getValueString()
    {
        return "noValue";
    }

    private IconDownerBlockHead()
    {
        super();
        // Removes the inherited outline so that only the arc and the cross are drawn.
        getChildren().remove(this.iconOutLine);
    }

    public static IconDownerBlockHead build()
    {
        IconDownerBlockHead icon = new IconDownerBlockHead();

        icon.setFill(Color.TRANSPARENT);
        // Mouse-transparent, so clicks pass through to whatever lies beneath; the effect is
        // cleared too.
        icon.setMouseTransparent(true);
        icon.setEffect(null);

        // makeCover
        Shape elbow    = new Circle(35, Icon.JOINT_COLOR);
        Shape inverse  = new Circle(25);

        // Subtracting the inner circle from the outer one leaves a ring 10 wide, between radius 25
        // and 35. The clip keeps the quarter with x from -60 to 0 and y from 0 to 60. Shifting it
        // 60 right makes the arc run from x 25–35 at y 0 to x 60 at y 25–35.
        elbow    = Shape.subtract(elbow, inverse);
        Rectangle rect = new Rectangle(60, 60);
        rect.setTranslateX(-60);
        elbow.setClip(rect);
        elbow.setFill(Icon.JOINT_COLOR);
        elbow.setTranslateX(60);
        icon.getChildren().add(elbow);

        Rectangle cross_1 = new Rectangle(3, 20);
        cross_1.setRotate(45);
        Rectangle cross_2 = new Rectangle(3, 20);
        cross_2.setRotate(-45);
        // Two 3-by-20 bars, rotated +45 and −45 degrees about their centres, cross as an X. The
        // union merges them into one shape, which is then moved 25 right and 25 down.
        Shape cross = Shape.union(cross_1, cross_2);
        cross.setTranslateX(25);
        cross.setTranslateY(25);
        cross.setFill(Icon.JOINT_COLOR);
        icon.getChildren().add(cross);

        return icon;
    }

    public static IconDownerBlockHead build(UUID uuid)
    {
        IconDownerBlockHead icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public IconDownerBlockHead getCopy()
    {
        return build();
    }

    @Override
    public boolean isLeftJoinnable()
    {
        return false;
    }

    @Override
    public boolean isRightJoinnable()
    {
        return true;
    }

    @Override
    public boolean isUpperJoinnable()
    {
        return false;
    }

    @Override
    public boolean isDownerJoinnable()
    {
        return false;
    }

    @Override
    public boolean isDraggable()
    {
        return false;
    }
}
