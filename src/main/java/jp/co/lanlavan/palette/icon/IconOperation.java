/*
 * Base for operation icons that hold one inner icon and change their value with a pair of toggle
 * buttons. The constructor places the plus button 60 above the icon and the minus button just
 * below it, then attaches both. Subclasses decide what each direction does. An operation reports
 * an error unless it holds an inner icon and the inherited check also passes.
 */
package jp.co.lanlavan.palette.icon;

import jp.co.lanlavan.palette.WorkSpace;

public abstract class IconOperation extends IconWithButton {
	
	private ParameterButtonToggle button_upper = new ParameterButtonToggle(this, ParameterButtonDirection.PLUS);
	private ParameterButtonToggle button_downer = new ParameterButtonToggle(this, ParameterButtonDirection.MINUS);
	
	public IconOperation() {
		
		//上下ボタン作成
		button_upper.setTranslateX(0);
		button_upper.setTranslateY(-60);
		
		button_downer.setTranslateX(0);
		// Uses the icon height known at construction time; a later change in height does not move
		// this button.
		button_downer.setTranslateY(getIconHeight());
		
		activateDownerUpperButton();
	}
	
	void activateDownerUpperButton(){
		getChildren().addAll(button_upper, button_downer);
	}
	
	void deactivateDownerUpperButton(){
		getChildren().removeAll(button_upper, button_downer);
	}
	
	/**
	 * 上ボタンが押されたときに反応するハンドラを記述する
	 */
	abstract void toggleValue_PlusDirection();
	
	/**
	 * 下ボタンが押されたときに反応するハンドラを記述する
	 */
	abstract void toggleValue_MinusDirection();
	
	//内包するIconのセット
	void setInnerIcon(Icon icon){
		inner = icon;
	}
	
	void removeInnerIcon(){
		// Also takes the inner icon off the WorkSpace, so clearing it removes it from the screen
		// as well as from this icon.
		WorkSpace.getInstance().getChildren().remove(inner);
		inner = null;
	}
	
	Icon getInnerIcon(){
		return inner;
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
	
	@Override
	public boolean hasError(){
		if(inner != null && !super.hasError()){
			return false;
		}
		return true;
	}
	
}
