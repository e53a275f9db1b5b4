/*
 * Closes a two-way block: it contributes the closing brace to the generated code and shows a
 * dashed outline, except while it is being dragged off the dock. It joins on its left and right
 * only.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

/**
 * 2分岐ブロックの尻
 * ──┐　■
 *   │┌─┘
 */
public abstract class IconTwoWayBlockLast extends IconBlockLast
{
  public IconTwoWayBlockLast(){}

  @Override
  public void appendSnipet(CodeGen codegen)
  {
    // The indent is lowered before the brace is written, so the brace lines up with the statement
    // that opened the block.
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
  }

  @Override
  public String getValueString(){return "noValue";}
  @Override
  public boolean isLeftJoinnable(){return true;}
  @Override
  public boolean isRightJoinnable(){return true;}
  @Override
  public boolean isUpperJoinnable(){return false;}
  @Override
  public boolean isDownerJoinnable(){return false;}
  @Override
  public boolean isTwoWayBlockLast(){return true;}
  
  
  @Override
  protected void mouseDraggedEventHandler(MouseEvent event)
  {
    super.mouseDraggedEventHandler(event);

    if(isOnDock) return;

    iconOutLine.getStrokeDashArray().clear();
  }

  @Override
  protected void mouseDragReleasedEventHandler(MouseEvent event)
  {
    super.mouseDragReleasedEventHandler(event);

    if(isOnDock) return;

    // When a drag off the dock is released, the dotted outline is put back.
    iconOutLine.getStrokeDashArray().addAll(1.0D, 8.0D);
  }

  @Override
  public void drawJoint()
  {
    super.drawJoint();
    // The dash is applied after the parent class has drawn its joint.
    iconOutLine.getStrokeDashArray().addAll(1.0D, 8.0D);
  }
}
