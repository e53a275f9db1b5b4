/*
 * Lays out the head of a two-way block and draws the connectors for both of its branches. Its
 * width and its heights above and below are worked out from an upper and a lower block head.
 * drawJoint builds two vertical bars, one reaching from the upper head down to this icon and one
 * from this icon down to the lower head, and adds them to the shared WorkSpace. removeJoint takes
 * those same two bars back off, so it depends on drawJoint having run first. The outline is dashed
 * while the previous icon is a BoolOutput and solid otherwise, and it goes solid during a drag.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.WorkSpace;

/**
 * 2分岐ブロックの頭
 * ─────｜─┐
 */
public abstract class IconTwoWayBlockHead extends IconBlockHead
{
  public IconTwoWayBlockHead(){}

  @Override
  public double getBlockWidth()
  {
    IconBlockHead tmpUpperBlockHead = (IconBlockHead)getUpperBlockHead();
    IconBlockHead tmpLowerBlockHead = (IconBlockHead)getLowerBlockHead();

    // Extra width of this icon beyond the upper head's icon, which the assert requires to be zero
    // or more; for example 120 - 60 gives 60.
    double offset = this.getIconWidth() - getUpperBlockHead().getIconWidth();
    assert offset >= 0.0D;

    double upperBlockWidth = tmpUpperBlockHead.getBlockWidth();
    double lowerBlockWidth = tmpLowerBlockHead.getBlockWidth();

    // Uses the wider of the two branches plus the offset: upper 200, lower 150 and offset 60 give
    // 260.
    return (upperBlockWidth > lowerBlockWidth) ? upperBlockWidth + offset : lowerBlockWidth + offset;
  }

  @Override
  public double getBlockUpperHeight()
  {
    IconBlockHead tmpUpperBlockHead = (IconBlockHead)getUpperBlockHead();
    // Height above this icon is the upper head's block height plus half this icon's height plus a
    // 30 margin; for example 100 + 60/2 + 30 = 160.
    return tmpUpperBlockHead.getBlockHeight() + this.getIconHeight()/2.0D + 30.0D;
  }

  @Override
  public double getBlockLowerHeight()
  {
    IconBlockHead tmpLowerBlockHead = (IconBlockHead)getLowerBlockHead();
    return tmpLowerBlockHead.getBlockHeight() + this.getIconHeight()/2.0D + 30.0D;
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
  public boolean isTwoWayBlockHead(){return true;}

  @Override
  public void drawJoint()
  {
    // org間の距離から -60 してジョイントの長さにする
    jointUpper = new Joint(10.0D, orgTranslateY - getUpperBlockHead().orgTranslateY - 60.0D, Icon.JOINT_COLOR);
    // The lower bar's length uses the opposite difference to the upper bar, so both lengths are
    // positive only when the upper head sits above this icon and the lower head sits below it.
    jointLower = new Joint(10.0D, getLowerBlockHead().orgTranslateY - orgTranslateY - 60.0D, Icon.JOINT_COLOR);

    // Simplifies to orgTranslateX + iconWidth - 35, which centres the 10-wide bar 30 in from the
    // icon's right edge; orgX 100 and width 120 give a bar from 185 to 195.
    jointUpper.setTranslateX(this.getIconWidth() - 60.0D + this.orgTranslateX + 30.0D - 5.0D);
    // The upper bar starts 60 below the upper head's origin, just under that head, and runs down
    // toward this icon.
    jointUpper.setTranslateY(getUpperBlockHead().orgTranslateY + 60.0D);

    jointLower.setTranslateX(this.getIconWidth() - 60.0D + this.orgTranslateX + 30.0D - 5.0D);
    jointLower.setTranslateY(this.orgTranslateY + 60.0D);

    WorkSpace.getInstance().getChildren().addAll(jointUpper, jointLower);

    // Records the final positions as the joints' original translations once both bars have been
    // placed.
    jointUpper.setOrgTranslateX(jointUpper.getTranslateX());
    jointUpper.setOrgTranslateY(jointUpper.getTranslateY());
    jointLower.setOrgTranslateX(jointLower.getTranslateX());
    jointLower.setOrgTranslateY(jointLower.getTranslateY());

    // A 1-on, 8-off dash marks the head while it follows a BoolOutput.
    if(getPrevious() instanceof BoolOutput)
      iconOutLine.getStrokeDashArray().addAll(1.0D, 8.0D);
    else
      iconOutLine.getStrokeDashArray().clear();
  }

  @Override
  protected void mouseDraggedEventHandler(MouseEvent event)
  {
    super.mouseDraggedEventHandler(event);

    // Icons still on the dock keep their outline unchanged.
    if(isOnDock) return;

    iconOutLine.getStrokeDashArray().clear();
  }

  @Override
  protected void mouseDragReleasedEventHandler(MouseEvent event)
  {
    super.mouseDragReleasedEventHandler(event);

    if(isOnDock) return;

    // On release the outline follows the same BoolOutput rule as drawJoint.
    if(!(getPrevious() instanceof BoolOutput))
      iconOutLine.getStrokeDashArray().clear();
    else
      iconOutLine.getStrokeDashArray().addAll(1.0D, 8.0D);
  }

  @Override
  public void removeJoint()
  {
    // Removes only the bars held in jointUpper and jointLower, which are the ones made by the most
    // recent drawJoint.
    WorkSpace.getInstance().getChildren().remove(jointUpper);
    WorkSpace.getInstance().getChildren().remove(jointLower);
  }

  @Override
  public boolean hasError()
  {
    return false;
  }
}
