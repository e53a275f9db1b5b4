/*
 * Holds two Icon references, head and last, which stay null unless the two-argument constructor or
 * the setters assign them.
 */
package jp.co.lanlavan.palette.icon;

public class IconPair {
	private Icon head = null;
	private Icon last = null;

	public IconPair(){
	}
	public IconPair(Icon head,Icon last){
		this.head = head;
		this.last = last;
	}

	public Icon getHead(){
		return head;
	}
	public void setHead(Icon head){
		this.head = head;
	}
	public Icon getLast(){
		return last;
	}
	public void setLast(Icon last){
		this.last = last;
	}

}
