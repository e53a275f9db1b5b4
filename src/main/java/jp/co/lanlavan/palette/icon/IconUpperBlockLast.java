/*
 * Builds the corner piece that ends the first arm of an upward branch. When code is generated it
 * emits "} else {" between the two arms. It draws one vertical bar from itself down to the two-way
 * block's tail. It is built like the head piece, transparent, click-through and not draggable, but
 * it has only the elbow.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.WorkSpace;

/**
 * 上向き2分岐ブロックの尻
*/
public class IconUpperBlockLast extends IconBlockLast
{
  private IconUpperBlockLast()
  {
    // 標準のアウトラインを削除
    getChildren().remove(iconOutLine);
  }

   /**
   * 文字列値取得
   * @return String
   */
  @Override
  public String getValueString(){return "noValue";}

  /**
   * スニペット登録
   * @param codegen コード生成
   */
  @Override
  public void appendSnipet(CodeGen codegen)
  {
    // Dropping the indent, writing the line and raising the indent closes the first arm at the
    // outer level and indents the code of the else arm.
    codegen.decreaseIndent();
    codegen.appendLine("} else {\n");
    codegen.increaseIndent();
  }

  public static IconUpperBlockLast build()
  {
    IconUpperBlockLast  icon    = new IconUpperBlockLast();

    icon.setFill(Color.TRANSPARENT);
    icon.setMouseTransparent(true); // 子要素をクリックした時にこのアイコンに対してイベントがあがらないようにする
    icon.setEffect(null);

    // 角の曲がり部分
    Shape elbow = new Circle(35.0, Icon.JOINT_COLOR);
    Shape inverse = new Circle(25.0);
    elbow = Circle.subtract(elbow, inverse);
    // The clip rectangle is moved only upward, so it keeps the upper-right quarter of the ring, x
    // 0..35 and y -35..0; after the shift down by 60 the arc covers y 25..60.
    Rectangle rect = new Rectangle(60.0, 60.0);

    rect.setTranslateY(-60.0);
    elbow.setClip(rect);
    elbow.setFill(Icon.JOINT_COLOR);
    elbow.setTranslateY(60.0);
    icon.getChildren().add(elbow);

    return icon;
  }

  public static IconUpperBlockLast build(UUID uuid)
  {
    IconUpperBlockLast icon = build();
    icon.setUUID(uuid);
    return icon;
  }

  @Override
  public IconUpperBlockLast  getCopy()
  {
    return build();
  }

  @Override
  public boolean isLeftJoinnable(){return true;}
  @Override
  public boolean isRightJoinnable(){return false;}
  @Override
  public boolean isUpperJoinnable(){return false;}
  @Override
  public boolean isDownerJoinnable(){return false;}
  @Override
  public boolean isDraggable(){return false;}
  @Override
  public boolean hasError(){return false;}

  @Override
  public void drawJoint()
  {
    // org間の距離から -60 してジョイントの長さにする
    jointLower = new Joint(10.0D, getTwoWayBlockLast().orgTranslateY - this.orgTranslateY - 60.0D, Icon.JOINT_COLOR);
    // The bar runs from 60 below this piece down to the tail; with this piece at y 100 and the
    // tail at 400 it is 400 - 100 - 60 = 240 long.
    WorkSpace.getInstance().getChildren().add(jointLower);
    // The bar is centred 30 to the right of the tail's origin, with its 10 width running from +25
    // to +35.
    jointLower.setTranslateX(getTwoWayBlockLast().orgTranslateX + 30.0D - 5.0D);
    jointLower.setTranslateY(this.orgTranslateY + 60.0D);

    jointLower.setOrgTranslateX(jointLower.getTranslateX());
    jointLower.setOrgTranslateY(jointLower.getTranslateY());
  }

  @Override
  public void removeJoint()
  {
    // Only the single lower bar exists here, so only that bar is removed.
    WorkSpace.getInstance().getChildren().remove(jointLower);
  }
}
