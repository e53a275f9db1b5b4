/*
 * Gives a block-head icon a blockIndicator group that subclasses fill through drawBlockIndicator.
 * drawJoint redraws the indicator after the inherited joints, and removeJoint also takes the group
 * out of the WorkSpace. The icon joins only on its left and right sides.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.Group;

import jp.co.lanlavan.palette.WorkSpace;

public abstract class IconOneWayBlockHead extends IconBlockHead {
	
	public Group blockIndicator;	//ブロックの範囲を示す図形をまとめたGroup
	public double blockIndicator_orgTranslateX;
	public double blockIndicator_orgTranslateY;
	public double blockIndicator_orgSceneX;
	public double blockIndicator_orgSceneY;
	
	abstract void drawBlockIndicator();
	
	@Override
	public void drawJoint(){
		super.drawJoint();
		drawBlockIndicator();
	}
	
	@Override
	public void removeJoint(){
		super.removeJoint();
		WorkSpace.getInstance().getChildren().remove(blockIndicator);
	}
	
	@Override
	public boolean isLeftJoinnable() {
		return true;
	}
	
	@Override
	public boolean isRightJoinnable(){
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

}
