/*
 * Abstract closing-icon type for one-way blocks that adds nothing to IconBlockLast.
 */
package jp.co.lanlavan.palette.icon;

public abstract class IconOneWayBlockLast extends IconBlockLast {
	

}
