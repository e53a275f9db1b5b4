/*
 * A spacer icon that emits no C code and joins only to its left and right neighbours. It draws a
 * dotted outline and an inner joint bar. When a Bool or Num output comes before it or a Bool or
 * Num input comes after it, drawJoint removes the bar and makes the outline solid.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

/**
 * スペース用アイコン
 *
 */
public class IconBlank extends Icon {

    private Rectangle innerJoint;

    @Override
    public void appendSnipet(CodeGen codegen) {
        ;
    }
    @Override
    public String getValueString() {
        return "noValue";
    }

    private IconBlank() {
        super();
        this.iconName = "スペーサー";

        // A 60 by 10 bar moved 25 down; it becomes a child only in buildForDock or through
        // drawJoint.
        this.innerJoint = new Rectangle(60, 10);
        this.innerJoint.setFill(JOINT_COLOR);
        this.innerJoint.setTranslateY(25.0);
    }

    public static IconBlank build() {
        IconBlank icon = new IconBlank();
        // A dash pattern of 1 on and 8 off gives the dotted outline.
        icon.iconOutLine.getStrokeDashArray().addAll(1.0, 8.0);
        icon.setFill(Color.TRANSPARENT);
        return icon;
    }

    public static IconBlank build(UUID uuid) {
        IconBlank icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    public static Icon buildForDock() {
        IconBlank icon = build();
        // The dock version shows the bar in white with a solid outline.
        icon.getChildren().add(icon.innerJoint);
        icon.innerJoint.setFill(Color.WHITE);
        icon.iconOutLine.getStrokeDashArray().clear();
        return icon;
    }

    @Override
    public Icon getCopy() {
        return IconBlank.build();
    }

    @Override
    public boolean isLeftJoinnable() {
        return true;
    }

    @Override
    public boolean isRightJoinnable() {
        return true;
    }

    @Override
    public boolean isUpperJoinnable() {
        return false;
    }

    @Override
    public boolean isDownerJoinnable() {
        return false;
    }

    @Override
    protected void mouseDraggedEventHandler(MouseEvent event) {
        super.mouseDraggedEventHandler(event);
        // On the dock the outline keeps its dashes; elsewhere dragging makes it solid.
        if(isOnDock) return;
        iconOutLine.getStrokeDashArray().clear();
    }
    @Override
    protected void mouseDragReleasedEventHandler(MouseEvent event) {
        super.mouseDragReleasedEventHandler(event);
    }

    @Override
    public void drawJoint() {
        super.drawJoint();

        /*　数値演算系がドッキングしていたらjointを出さない */
        if(getPrevious() instanceof BoolOutput
                || getPrevious() instanceof NumOutput
                || getNext() instanceof BoolInput
                || getNext() instanceof NumInput) {
            // The contains checks matter because JavaFX throws if a node is added twice to the
            // same children list.
            if(getChildren().contains(innerJoint)) this.getChildren().remove(innerJoint);
            iconOutLine.getStrokeDashArray().clear();
        }
        else {
            if(!getChildren().contains(innerJoint)) this.getChildren().add(innerJoint);
            iconOutLine.getStrokeDashArray().addAll(1.0, 8.0);
        }
    }
}
