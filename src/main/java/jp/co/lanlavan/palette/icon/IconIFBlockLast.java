/*
 * Builds the icon that closes a conditional branch block. build() gives the icon a transparent
 * fill and draws a joint-colored end-of-branch shape on top of it. buildForDock() starts from
 * build(), removes that shape and the inherited outline, and adds a white-stroked outline and a
 * white branch mark at a fixed width of 80. build(UUID) and getCopy() both go through build(), so
 * every instance gets its own new shapes.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

public class IconIFBlockLast extends IconTwoWayBlockLast {
	
	private SVGPath svgpath_if_last;
	
	/**
	 * The constructor is private, so instances come only from the static builders, which attach
	 * the shapes the constructor leaves out.
	 */
	private IconIFBlockLast() {
		super();
		iconName = "条件分岐";
	}
	
	public static IconIFBlockLast build(){
		IconIFBlockLast icon = new IconIFBlockLast();
		
		
		icon.setFill(Color.TRANSPARENT);	//GUIで隠す
		
		//ICONの上に分岐の終端を示す図形を描く
		icon.svgpath_if_last = new SVGPath();
		icon.svgpath_if_last.setContent(
				"M10,60H0c0-12.718,6.82-23.871,16.994-30C6.82,23.871,0,12.718,0,0h10c0,13.785,11.215,25,25,25v10\r\n"+
				"\t\tC21.215,35,10,46.215,10,60z"
				);
		// Moves the end shape 25 units right of the icon's origin; without this it would start at
		// the left edge.
		icon.svgpath_if_last.setLayoutX(25.0);
		icon.svgpath_if_last.setFill(Icon.JOINT_COLOR);
		
		icon.getChildren().add(icon.svgpath_if_last);
		
		
		return icon;
	}
	
	public static IconIFBlockLast buildForDock(){
    	IconIFBlockLast icon = IconIFBlockLast.build();
    	// Drops the outline inherited from the superclass and the end shape added by build(), so
    	// the dock look replaces them instead of being drawn over them.
    	icon.getChildren().removeAll(icon.iconOutLine, icon.svgpath_if_last);
		
		SVGPath outline = new SVGPath();
        outline.setContent(
        		"M74.5,0.5H42.25v8.366l6.606,4.158c0.07,0.044,0.1,0.12,0.164,0.169\r\n"+
        				"\t\tc0-0.007,0-2.14,0-2.14h13.384c2.206,0,4,1.794,4,4c0,0,0,7.51,0,10.316c1.989,0,6.783,0,6.783,0v10.259c0,0-4.794,0-6.783,0\r\n"+
        				"\t\tc0,2.807,0,10.317,0,10.317c0,2.206-1.794,4-4,4H49.021c0,0,0-2.791,0-3.188c-0.082,0.064-0.121,0.16-0.211,0.217l-6.56,4.129V60.5\r\n"+
        				"\t\tH74.5c3.301,0,6-2.7,6-6v-48C80.5,3.2,77.801,0.5,74.5,0.5z M0.5,6.5v14h10v20h-10v14c0,3.3,2.701,6,6,6h32.25v-7.201\r\n"+
        				"\t\tc-0.832,0.5-1.789,0.549-2.575,0.114c-0.802-0.443-1.281-1.304-1.281-2.301c0,0,0-0.623,0-1.166c-2.796,0-10.2,0-10.2,0\r\n"+
        				"\t\tc-1.066,0-2.07-0.417-2.826-1.174c-0.757-0.756-1.174-1.76-1.174-2.826c0,0,0-7.511,0-10.317c-1.996,0-6.812,0-6.812,0V25.37\r\n"+
        				"\t\tc0,0,4.815,0,6.812,0c0-2.807,0-10.316,0-10.316c0-1.066,0.417-2.07,1.174-2.826c0.756-0.757,1.76-1.174,2.826-1.174\r\n"+
        				"\t\tc0,0,7.447,0,10.247,0c0-1.081,0-2.167,0-2.167c0.001-0.997,0.479-1.857,1.282-2.3c0.771-0.426,1.706-0.382,2.527,0.093V0.5H6.5\r\n"+
        				"\t\tC3.201,0.5,0.5,3.2,0.5,6.5z"
        );
    	outline.setFill(Color.TRANSPARENT);
    	outline.setStroke(Color.WHITE);
    	icon.getChildren().add(outline);
    	// Sends the outline behind every other child so the branch mark added next is drawn on top
    	// of it.
    	outline.toBack();
    	
    	//分岐マーク描画
    	SVGPath ifMark = new SVGPath();
    	ifMark.setContent(
    			"M37.787,22.079l10.005-6.297c0.466-0.293,0.466-0.771,0-1.064L37.787,8.42\r\n"+
    					"\t\tc-0.466-0.293-0.847-0.082-0.847,0.468v4.166H24.693c-1.1,0-2,0.9-2,2V27.37h-6.812v6.259h6.812v12.317c0,1.1,0.9,2,2,2h12.2v3.166\r\n"+
    					"\t\tc0,0.55,0.381,0.761,0.847,0.468l10.004-6.297c0.466-0.293,0.466-0.771,0-1.065L37.74,37.921c-0.466-0.294-0.847-0.083-0.847,0.467\r\n"+
    					"\t\tv3.943h-6.585c-1.1,0-2-0.9-2-2V20.669c0-1.1,0.9-2,2-2h6.632v2.942C36.94,22.161,37.321,22.372,37.787,22.079z M64.404,27.37\r\n"+
    					"\t\tV15.054c0-1.1-0.9-2-2-2H51.021v5.615h5.77c1.1,0,2,0.9,2,2v19.662c0,1.1-0.9,2-2,2h-5.77v5.615h11.384c1.1,0,2-0.9,2-2V33.629\r\n"+
    					"\t\th6.783V27.37H64.404z");
    	ifMark.setFill(Color.WHITE);
    	icon.getChildren().add(ifMark);
    	
    	//サイズ拡大
    	icon.setMinWidth(  80.0);
		icon.setPrefWidth( 80.0);
		icon.setMaxWidth(  80.0);
		
		return icon;
	}
	
	public static IconIFBlockLast build(UUID uuid){
		IconIFBlockLast icon = build();
		// The given identity is set after build() finishes, so it replaces whatever build() left
		// in place.
		icon.setUUID(uuid);
		return icon;
	}
	
	@Override
	public IconIFBlockLast getCopy() {
		// The copy is built from scratch, so it has the plain build() look without the dock
		// shapes, and this icon's UUID is not set on it.
		return build();
	}
	
}
