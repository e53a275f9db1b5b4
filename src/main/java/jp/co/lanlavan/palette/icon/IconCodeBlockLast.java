/*
 * Closing icon of a code block; it joins to its left and right neighbours, never above or below.
 */
package jp.co.lanlavan.palette.icon;

/**
 * ブロック制御アイコン
 */
public abstract class IconCodeBlockLast extends IconOneWayBlockLast {
	
	
	@Override
	public boolean isLeftJoinnable(){
		return true;
	}

	@Override
	public boolean isRightJoinnable(){
		return true;
	}
	
	@Override
	public boolean isUpperJoinnable(){
		return false;
	}
	
	@Override
	public boolean isDownerJoinnable(){
		return false;
	}
	
}
