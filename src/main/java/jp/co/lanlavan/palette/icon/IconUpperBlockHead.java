/*
 * Builds the fixed corner piece at the head of an upward branch. It is a transparent body with its
 * standard outline removed, carrying a quarter-ring elbow and a small ring, both in the joint
 * colour. It cannot be dragged, lets clicks pass through it and adds nothing to the generated
 * code. Instances come only from build, because the constructor is private.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

/**
 * 上向き2分岐ブロックの頭
 * ──┘
*/
public class IconUpperBlockHead extends IconBlockHead
{
  private IconUpperBlockHead()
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
  public void appendSnipet(CodeGen codegen){}

  public static IconUpperBlockHead build()
  {
    IconUpperBlockHead  icon    = new IconUpperBlockHead();

    icon.setFill(Color.TRANSPARENT);
    icon.setMouseTransparent(true); // 子要素をクリックした時にこのアイコンに対してイベントがあがらないようにする
    icon.setEffect(null);

    // 角の曲がり部分
    Shape elbow = new Circle(35.0, Icon.JOINT_COLOR);
    // The 35 outer and 25 inner radii leave a ring 10 wide, the same as the 10-wide joint bars.
    Shape inverse = new Circle(25.0);
    elbow = Circle.subtract(elbow, inverse);
    Rectangle rect = new Rectangle(60.0, 60.0);
    // The clip covers -60..0 on both axes, so only the upper-left quarter of the ring centred at
    // the origin remains; the shift by 60 below then puts that arc at 25 to 60 on both axes.
    rect.setTranslateX(-60.0);
    rect.setTranslateY(-60.0);
    elbow.setClip(rect);
    elbow.setFill(Icon.JOINT_COLOR);
    elbow.setTranslateX(60.0);
    elbow.setTranslateY(60.0);
    icon.getChildren().add(elbow);

    // 頭に穴をだす
    Shape circle = new Circle(10.0);
    Shape fig = new Circle(7.0);
    // A radius-10 ring with a radius-7 hole, centred at (25, 25).
    circle = Circle.subtract(circle, fig);
    circle.setFill(Icon.JOINT_COLOR);
    circle.setTranslateX(25.0);
    circle.setTranslateY(25.0);
    icon.getChildren().add(circle);

    return icon;
  }

  public static IconUpperBlockHead build(UUID uuid)
  {
    IconUpperBlockHead icon = build();
    // Same shape as build(), but with a given UUID in place of whatever id build() leaves.
    icon.setUUID(uuid);
    return icon;
  }

  @Override
  public IconUpperBlockHead  getCopy()
  {
    // Returns a freshly built piece and does not carry this icon's UUID over.
    return build();
  }

  @Override
  public boolean isLeftJoinnable(){return false;}
  @Override
  public boolean isRightJoinnable(){return true;}
  @Override
  public boolean isUpperJoinnable(){return false;}
  @Override
  public boolean isDownerJoinnable(){return false;}
  @Override
  public boolean isDraggable(){return false;}
  @Override
  public boolean hasError(){return false;}
}
