/*
 * Palette icon that emits turn_stop() followed by walk_backward() in the generated code. It draws
 * one white SVG path over the 3B3B98 fill, joins on the left and right only, and holds no state,
 * so copies are plain rebuilds.
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconMotorBackward extends Icon{

	  @Override
	  public void appendSnipet(CodeGen codegen) {
        // turn_stop() is emitted before walk_backward(), so the generated code calls them in that
        // order.
        codegen.appendLine("turn_stop();\n");

        codegen.appendLine("walk_backward();\n");

	  }

	  @Override
	  public String getValueString() {
	      return "noValue";
	  }

	private IconMotorBackward() {
	    iconName = "後進";
	    text.setFont(Font.font ("Verdana", 10));
	  }

	  public static IconMotorBackward build() {
		    IconMotorBackward icon = new IconMotorBackward();

		    icon.setFill(Color.web("3B3B98"));


		    Group direction = new Group();

		    SVGPath svgpath0 = new SVGPath();
		    // The \r\n and tab characters inside the path string count as whitespace separators in
		    // SVG path data.
		    svgpath0.setContent("M42.11,30.658h-6.36V8.027c0-0.55-0.45-1-1-1h-8.5c-0.55,0-1,0.45-1,1v22.631h-6.36\r\n" + 
		    		"\t\tc-0.55,0-0.775,0.39-0.5,0.866L30,51.634c0.275,0.477,0.725,0.477,1,0l11.61-20.109C42.885,31.048,42.66,30.658,42.11,30.658z");
		    svgpath0.setFill(Color.web("FFFFFF"));

		    direction.getChildren().addAll(svgpath0);


		    icon.getChildren().add(direction);

		    return icon;
		  }



		  /**
		   * Builds a normal icon and then assigns the given UUID instead of a fresh one.
		   */
		  public static IconMotorBackward build(UUID uuid) {
			    IconMotorBackward icon = build();
			    icon.setUUID(uuid);
			    return icon;
		  }


		  @Override
		  public Icon getCopy() {
		      // Returns a new icon; there is no per-instance state to copy.
		      return build();
		  }

		  @Override
		  public boolean isLeftJoinnable() {
		      return true;
		  }

		  @Override
		  public boolean isRightJoinnable() {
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
