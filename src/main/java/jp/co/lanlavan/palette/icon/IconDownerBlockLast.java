/*
 * Draws the closing corner of a block as a quarter ring, and links it to its paired block with a
 * vertical joint placed in the shared WorkSpace. It emits no code, returns "noValue", reports no
 * error, cannot be dragged or clicked, and joins only on its left. The joint is a child of
 * WorkSpace rather than of this icon, so each drawJoint needs a matching removeJoint.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.WorkSpace;

public class IconDownerBlockLast extends IconBlockLast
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

    private IconDownerBlockLast()
    {
        super();
        getChildren().remove(this.iconOutLine);
    }

    public static IconDownerBlockLast build()
    {
        IconDownerBlockLast icon = new IconDownerBlockLast();

        icon.setFill(Color.TRANSPARENT);
        icon.setMouseTransparent(true);
        icon.setEffect(null);

        // makeCover
        Shape elbow    = new Circle(35, Icon.JOINT_COLOR);
        Shape inverse  = new Circle(25);

        // Uses the same 10-wide ring as the block head, but the unshifted clip keeps the quarter
        // where x and y both run from 0 to 60. The arc therefore runs from x 25–35 at y 0 to x 0
        // at y 25–35.
        elbow = Shape.subtract(elbow, inverse);
        Rectangle rect = new Rectangle(60, 60);
        elbow.setClip(rect);
        elbow.setFill(Icon.JOINT_COLOR);
        icon.getChildren().add(elbow);

        return icon;
    }

    public static IconDownerBlockLast build(UUID uuid)
    {
        IconDownerBlockLast icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public IconDownerBlockLast getCopy()
    {
        return build();
    }

    @Override
    public boolean isDraggable()
    {
        return false;
    }

    @Override
    public boolean isLeftJoinnable()
    {
        return true;
    }

    @Override
    public boolean isRightJoinnable()
    {
        return false;
    }

    @Override
    public void drawJoint()
    {
        // The second argument spans from 60 below the paired block's origin down to this icon's
        // origin. For example, with the pair at y 100 and this icon at y 400 it is 240, and the
        // joint starts at y 160.
        this.jointUpper =
                new Joint(10, this.orgTranslateY - getTwoWayBlockLast().orgTranslateY - 60, Icon.JOINT_COLOR);
        WorkSpace.getInstance().getChildren().add(this.jointUpper);
        // 30-5 places the joint 25 right of the paired block's origin. The org translate values
        // are copied after positioning, so the recorded original position matches where the joint
        // was placed.
        this.jointUpper.setTranslateX(getTwoWayBlockLast().orgTranslateX + 30-5);
        this.jointUpper.setTranslateY(getTwoWayBlockLast().orgTranslateY + 60);
        this.jointUpper.setOrgTranslateX(this.jointUpper.getTranslateX());
        this.jointUpper.setOrgTranslateY(this.jointUpper.getTranslateY());
    }

    @Override
    public void removeJoint()
    {
        // Removes only the joint currently held in jointUpper.
        WorkSpace.getInstance().getChildren().remove(this.jointUpper);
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
    public boolean hasError()
    {
        return false;
    }
}
