/*
 * Draws the frame that closes a loop block head as a return path. The path is two vertical bars, a
 * horizontal bar and two quarter-ring elbows, all held in the blockIndicator group, which lives in
 * the WorkSpace rather than inside the icon. getBlockUpperHeight adds 90 to the inherited height
 * to make room for this frame, and drawBlockIndicator reads that height back to size the bars. On
 * each redraw the same group is detached, emptied, rebuilt, moved to the icon's translate, and
 * added to the WorkSpace only if it is missing.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.WorkSpace;

public abstract class IconLoopBlockHead extends IconOneWayBlockHead {
	
	private Rectangle jointReturn_up;
	private Rectangle jointReturn_left;
	private Rectangle jointReturn_down;
	private Shape elbow_right;
	private Shape elbow_left;
	
	
	/**
	 * Example: an inherited height of 100 becomes 100 + 30 + 60 = 190.
	 */
	@Override
	public double getBlockUpperHeight(){
		
		//このブロックの高さ
		double height = super.getBlockUpperHeight();
		
		//矩形+円の2つ分の高さをプラス
		height += 30;	//矩形
		height += 60;	//形
		
		return height;
	}
	
	@Override
	void drawBlockIndicator() {
		
		// Reuses the existing group so the WorkSpace keeps one node across redraws; clearing it
		// drops the previous shapes before they are rebuilt.
		if(blockIndicator != null){	
			getChildren().remove(blockIndicator);	//Iconの子供から明示的に消す
			blockIndicator.getChildren().clear();
		}else{
			blockIndicator = new Group();
		}
		
		double footer_width_block;
		double height;
		
		// 間のブロックの高さ
		height = getBlockUpperHeight() - getIconHeight() - 30;	//矩形、長方形２つついているのでその分のサイズを引く
		
		
		//高さRectの生成
		jointReturn_up   = new Rectangle(10, height + 2);
	    // The 10-wide bar sits 25 to 35 right of (iconWidth - 60), which lines it up with the left
	    // elbow's ring. Its negative Y makes it extend upward by height. Example: iconWidth 60
	    // gives x from 25 to 35.
	    jointReturn_up.setTranslateX(getIconWidth() - 60 + 30 - 5);	//HACK
	    jointReturn_up.setTranslateY(-height);	//HACK
	    jointReturn_up.setFill(getFill());
	    blockIndicator.getChildren().add(jointReturn_up);
	    
	    
	    //横Rectの生成
	    footer_width_block = getBlockWidth() - (getIconWidth() - 60) - 60;
	    // footer_width_block is blockWidth - (iconWidth - 60) - 60, and this bar is 60 shorter
	    // than that. Example: blockWidth 300 and iconWidth 60 give footer 240 and a bar 180 long.
	    jointReturn_left = new Rectangle(footer_width_block - 60, 10);
	    jointReturn_left.setFill(getFill());
	    // Starts at the left elbow's center (x = iconWidth) and sits at y = -height - 35, which is
	    // the outer top edge of the elbow rings, so the bar joins both elbows.
	    jointReturn_left.setTranslateX(jointReturn_up.getTranslateX() + 30 + 5);	//HACK
	    jointReturn_left.setTranslateY(-(height + 30) - 5);	//HACK
	    blockIndicator.getChildren().add(jointReturn_left);
	    
	    
	    
	    //高さRectの生成
	    jointReturn_down = new Rectangle(10, height + 2);
	    jointReturn_down.setFill(getFill());
	    // Places the second bar 25 to 35 right of the right elbow's center, matching that ring's
	    // right side.
	    jointReturn_down.setTranslateX(getIconWidth() - 60 + footer_width_block + 30 - 5);
	    jointReturn_down.setTranslateY(-(height + 0));
	    getChildren().add(jointReturn_down);
	    blockIndicator.getChildren().add(jointReturn_down);
		
	    
	    
	    
	    // 左の肘を作る
	    //全方向の円を生成
	    elbow_left = new Circle(35, Color.WHITE);
	    //引き算する円を生成
	    Shape inverse = new Circle(25);
	    //引き算する(引き算するCircle)
	    elbow_left = Shape.subtract(elbow_left, inverse);
	    //クリッピングする四角を生成
	    Rectangle clip = new Rectangle(60, 60);
	    // The ring is centered on its origin, so a 60x60 clip shifted by (-60, -60) keeps only its
	    // top-left quarter. Radii 25 to 35 give a 10-thick arc, the same thickness as the bars.
	    clip.setTranslateX(-60);
	    clip.setTranslateY(-60);
	    elbow_left.setClip(clip);
	    //色をセット
	    elbow_left.setFill(getFill());
	    //配置決定
	    elbow_left.setTranslateX(getIconWidth() - 60 + 60);
	    // Centers the left elbow at (iconWidth, -height), the top end of the first vertical bar.
	    elbow_left.setTranslateY(-height);
	    //Groupにセット
	    blockIndicator.getChildren().add(elbow_left);
	    
	    
	    //右の肘を作る
	    //全方向の円を生成
	    elbow_right = new Circle(35, Color.WHITE);
	    //引き算する円を生成
	    Shape inverse_right = new Circle(25);
	    //引き算する(引き算するCircle)
	    elbow_right = Shape.subtract(elbow_right, inverse_right);
	    //クリッピングする四角を生成
	    Rectangle clip_right = new Rectangle(60, 60);
	    // With no X shift, the clip keeps the top-right quarter of the ring.
	    clip_right.setTranslateY(-60);
	    elbow_right.setClip(clip_right);
	    //色をセット
	    elbow_right.setFill(getFill());
	    //配置決定
	    elbow_right.setTranslateX(getIconWidth() - 60 + footer_width_block);
	    // Centers the right elbow where the horizontal bar ends, at iconWidth - 60 +
	    // footer_width_block.
	    elbow_right.setTranslateY(-height);
	    //Groupにセット
	    blockIndicator.getChildren().add(elbow_right);
	    
	    
		
	    // ワークスペースに追加
	    blockIndicator.setTranslateX(getTranslateX());
	    // The group is not a child of the icon, so the icon's current translate is copied onto it.
	    // It is copied once per redraw and does not track later moves.
	    blockIndicator.setTranslateY(getTranslateY());
	    
	    // JavaFX rejects adding the same child twice, so the group is added only on the first draw
	    // or after removeJoint took it out.
	    if(!WorkSpace.getInstance().getChildren().contains(blockIndicator)){
	    	WorkSpace.getInstance().getChildren().add(blockIndicator);
	    }
	    
	    // Groupを不透明にする
	    blockIndicator.opacityProperty().set(1.0);
	    
	    // 更新した(つもり)なので一応toFront()しておく
	    toFront();
	    
	}

}
