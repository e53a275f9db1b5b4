/*
 * Marks the closing icon of a loop block as joinable on its left and right sides, never above or
 * below.
 */
package jp.co.lanlavan.palette.icon;

public abstract class IconLoopBlockLast extends IconOneWayBlockLast {
	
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
