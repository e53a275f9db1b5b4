/*
 * Gives a code block's head icon its fold/unfold behaviour and its block indicator. The inherited
 * bool value is the fold flag, where true means folded. The size getters switch on that flag. The
 * fold methods add or remove every icon from getNext() up to getBlockLast() in the WorkSpace, then
 * call IconUtil.relocateIcon() and drawBlockIndicator() in that order, because the indicator
 * copies this icon's translate position. drawBlockIndicator() rebuilds the fold button and return
 * arms on each call and wires the button to foldUnfold().
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.undo.Undo_FoldUnfold;

public abstract class IconCodeBlockHead extends IconOneWayBlockHead {
	
	/**
	 * Return arms created by drawBlockIndicator(); each redraw replaces them with new rectangles.
	 */
	private Rectangle jointReturn_left, jointReturn_down;
	
	/**
	 * Fold-button circle and its white plus/minus marks, all rebuilt on every drawBlockIndicator()
	 * call.
	 */
	private Shape folding = null;
	private Shape folding_mark_plus = null;
	private Shape folding_mark_minus = null;
	
	/**ブロック上部の高さを算出*/
	@Override
	public double getBlockUpperHeight() {
		// A folded block has a fixed upper height of 120 (four units of 30); an unfolded block
		// adds 30 + 60 = 90 to the inherited height.
		double height = 0;
		if( getBoolValue() == true ){
			height = 30*4;
		}else{
			height = super.getBlockUpperHeight() + 30 + 60;
		}
		return height;
	}
	
	/**ブロック下部の高さを算出*/
	@Override
	public double getBlockLowerHeight() {
		// Folded gives a fixed 30; unfolded uses the inherited lower height.
		double height = 0;
		if( getBoolValue() == true ){
			height = 30;
		}else{
			height = super.getBlockLowerHeight();
		}
		return height;
	}
	

	/**バロックの幅を算出*/
	@Override
	public double getBlockWidth() {
		// Folded, only the head and the block's last icon sit side by side: head width +
		// ICON_SPACE + last icon width.
		double width = 0;
		if( getBoolValue() == true ){
			width = this.getIconWidth() + ICON_SPACE + this.getBlockLast().getIconWidth();
		}else{
			width = super.getBlockWidth();
		}
		return width;
	}
	
	/**
	 * Records an Undo_FoldUnfold before flipping the flag. Unfolding re-adds each inner icon and
	 * its inner node to the WorkSpace and redraws its joints; folding removes them. If nothing
	 * lies between head and last (getNext() == getBlockLast()), the block is not folded and the
	 * call does nothing.
	 */
	public void foldUnfold(){
		if( getBoolValue() == true ){
			WorkSpace.getInstance().addUndo(new Undo_FoldUnfold(this));

			setBoolValue(false);
			
			// 展開してブロック内のコードのアイコンを描画する
			Icon tmpIcon = getNext();
			while(tmpIcon != getBlockLast()){
				// パレットへのアイコン登録
				WorkSpace.getInstance().getChildren().add(tmpIcon);
				tmpIcon.drawJoint();
				if( tmpIcon.inner != null ){
					WorkSpace.getInstance().getChildren().add(tmpIcon.inner);
				}
				// 折りたたまれたブロックヘッダの場合はブロックの末端まで処理を飛ばす
				if(tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue() == true){
					tmpIcon = tmpIcon.getBlockLast();
				}else{
					tmpIcon = tmpIcon.getNext();
				}
			}
			
			// 画面更新
			IconUtil.relocateIcon();
			drawBlockIndicator();
			return;
		}
		
		if(( getBoolValue() == false ) && (getBlockLast() != getNext())){
			WorkSpace.getInstance().addUndo(new Undo_FoldUnfold(this));

			setBoolValue(true);
			
			// 折りたたんでブロック内のコードを削除する
			for( Icon tmpIcon = getNext() ; tmpIcon != getBlockLast() ; tmpIcon = tmpIcon.getNext() ){
						WorkSpace.getInstance().getChildren().remove(tmpIcon);
						tmpIcon.removeJoint();
						if( tmpIcon.inner != null ){
							WorkSpace.getInstance().getChildren().remove(tmpIcon.inner);
						}
			}
			// 画面更新
			IconUtil.relocateIcon();
			drawBlockIndicator();
			return;
		}
	}
	
	/**
	 * Undoによる開閉
	 */
	public void foldUnfoldWithOutUnDo(){
		// Same toggle as foldUnfold() but pushes no Undo_FoldUnfold, so replaying an undo records
		// no new undo entry.
		if( getBoolValue() == true ){
			setBoolValue(false);
			
			// 展開してブロック内のコードのアイコンを描画する
			Icon tmpIcon = getNext();
			while(tmpIcon != getBlockLast()){
				// パレットへのアイコン登録
				WorkSpace.getInstance().getChildren().add(tmpIcon);
				tmpIcon.drawJoint();
				if( tmpIcon.inner != null ){
					WorkSpace.getInstance().getChildren().add(tmpIcon.inner);
				}
				// 折りたたまれたブロックヘッダの場合はブロックの末端まで処理を飛ばす
				if(tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue() == true){
					tmpIcon = tmpIcon.getBlockLast();
				}else{
					tmpIcon = tmpIcon.getNext();
				}
			}
			
			// 画面更新
			IconUtil.relocateIcon();
			drawBlockIndicator();
			return;
		}
		
		if(( getBoolValue() == false ) && (getBlockLast() != getNext())){
			setBoolValue(true);
			
			// 折りたたんでブロック内のコードを削除する
			for( Icon tmpIcon = getNext() ; tmpIcon != getBlockLast() ; tmpIcon = tmpIcon.getNext() ){
						WorkSpace.getInstance().getChildren().remove(tmpIcon);
						tmpIcon.removeJoint();
						if( tmpIcon.inner != null ){
							WorkSpace.getInstance().getChildren().remove(tmpIcon.inner);
						}
			}
			// 画面更新
			IconUtil.relocateIcon();
			drawBlockIndicator();
			return;
		}
	}
	
	@Override
	void drawBlockIndicator(){
		// The existing Group is detached and emptied, so repeated calls don't stack old shapes.
		if(blockIndicator != null){
			this.getChildren().remove(blockIndicator);
			blockIndicator.getChildren().clear();
		}else{
			blockIndicator = new Group();
		}
		// Example: folded, with an icon 60 high, this gives 120 - 60 - 30 = 30, which puts the
		// circle at y = -(30 + 30) = -60.
		double height = this.getBlockUpperHeight() - this.getIconHeight() - 30;
		double width = this.getBlockWidth();
		
		folding = new Circle(10);
		folding.setFill(this.getFill());
		folding.setTranslateX(this.getIconWidth()/2);
		folding.setTranslateY(-(height + 30));
		blockIndicator.getChildren().add(folding);
		
		
		// Plus mark: a 14×2 bar and a 2×14 bar, each shifted by half its size so both centre on
		// the circle's centre.
		Rectangle rect = new Rectangle(14,2);
		rect.setArcHeight(2);
		rect.setArcWidth(2);
		rect.setTranslateX(folding.getTranslateX() - 7 );
		rect.setTranslateY(folding.getTranslateY() - 1 );
		Rectangle rect2 = new Rectangle(2,14);
		rect2.setArcHeight(2);
		rect2.setArcWidth(2);
		rect2.setTranslateX(folding.getTranslateX() - 1 );
		rect2.setTranslateY(folding.getTranslateY() - 7 );
		folding_mark_plus = Shape.union(rect,rect2);
		folding_mark_plus.setFill(Color.web("FFFFFF"));
		// The marks ignore the mouse, so clicks reach the circle underneath.
		folding_mark_plus.setMouseTransparent(true);

		// Minus reuses the horizontal bar; only one mark is added: plus when folded, minus when
		// unfolded.
		folding_mark_minus = rect;
		folding_mark_minus.setFill(Color.web("FFFFFF"));
		folding_mark_minus.setMouseTransparent(true);
		
		if(( getBoolValue() == true )){
			blockIndicator.getChildren().add(folding_mark_plus);
		}else{
			blockIndicator.getChildren().add(folding_mark_minus);
		}
		// Clicking goes through foldUnfold(), so every click records an undo step.
		folding.setOnMouseClicked(e->{foldUnfold();});
		
		//左戻り腕に棒線を
		Rectangle jointReturn_left = new Rectangle(width - 80 ,4);
		this.jointReturn_left = jointReturn_left;
		jointReturn_left.setFill(this.getFill());
		jointReturn_left.setArcHeight(4);
		jointReturn_left.setArcWidth(4);
		jointReturn_left.setTranslateX(this.getIconWidth() - 60 + 30 + 22);
		jointReturn_left.setTranslateY(-(height + 30 ) - 2);
		
		//右戻り腕に同じく
		Rectangle jointReturn_down = new Rectangle(4,height + 20);
		this.jointReturn_down = jointReturn_down;
		jointReturn_down.setFill(this.getFill());
		jointReturn_down.setArcHeight(4);
		jointReturn_down.setArcWidth(4);
		jointReturn_down.setTranslateX(width - 30 - 2);
		jointReturn_down.setTranslateY(-(height + 30) - 2);
		
		this.getChildren().add(jointReturn_down);
		
		blockIndicator.getChildren().add(jointReturn_left);
		blockIndicator.getChildren().add(jointReturn_down);
		
		
		//ブロックインジケータをアイコンの描画位置へ合わせて表示
		blockIndicator.setTranslateX(this.getTranslateX());
		blockIndicator.setTranslateY(this.getTranslateY());
		
		//移動用の変数更新
		blockIndicator_orgTranslateX = this.getTranslateX();
		blockIndicator_orgTranslateY = this.getTranslateY();
		
		// The Group is added only once; later redraws refill the child already in the WorkSpace.
		if(!WorkSpace.getInstance().getChildren().contains(blockIndicator)){
			WorkSpace.getInstance().getChildren().add(blockIndicator);
		}
		
		//ブロックインディケイターをずっと前に
		blockIndicator.opacityProperty().set(1);
		blockIndicator.toFront();
	}
}
