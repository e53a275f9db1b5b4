/*
 * Builds the closing piece of the sensor if block. build() hides the icon's own fill and draws the
 * branch-end shape on top in the joint colour, offset to the right.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconTwoWayBlockLast;

/**
 * Closing piece of the sensor if block; it draws the joint-coloured end-of-branch shape over an
 * otherwise invisible icon.
 */
public class IconIFBlockLastWithSensor extends IconTwoWayBlockLast {
	
	/**
	 * Held as a field so build() can set it up on the new instance.
	 */
	private SVGPath svgpath_if_last;
	
	private IconIFBlockLastWithSensor() {
		super();
		iconName = "条件分岐";
	}
	
	public static IconIFBlockLastWithSensor build(){
		IconIFBlockLastWithSensor icon = new IconIFBlockLastWithSensor();
		
		
		icon.setFill(Color.TRANSPARENT);	//GUIで隠す
		
		//ICONの上に分岐の終端を示す図形を描く
		icon.svgpath_if_last = new SVGPath();
		icon.svgpath_if_last.setContent(
				"M10,60H0c0-12.718,6.82-23.871,16.994-30C6.82,23.871,0,12.718,0,0h10c0,13.785,11.215,25,25,25v10\r\n"+
				"\t\tC21.215,35,10,46.215,10,60z"
				);
		icon.svgpath_if_last.setLayoutX(25.0);
		// Uses the same joint colour as the head's outline and branch mark.
		icon.svgpath_if_last.setFill(Icon.JOINT_COLOR);
		
		icon.getChildren().add(icon.svgpath_if_last);
		
		
		return icon;
	}
	
	public static IconIFBlockLastWithSensor build(UUID uuid){
		IconIFBlockLastWithSensor icon = build();
		icon.setUUID(uuid);
		return icon;
	}
	
	@Override
	public IconIFBlockLastWithSensor getCopy() {
		return build();
	}
	
}
