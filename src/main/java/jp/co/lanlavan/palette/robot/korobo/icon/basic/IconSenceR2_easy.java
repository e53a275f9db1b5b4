/*
 * Builds a fixed-width icon with the display name "光センサー 右" that stands for the expression
 * readDigitalPhoto1() and implements BoolOutput. appendSnipet passes that expression to
 * startStack, and getValueString returns the same text. The private constructor grows the outline
 * by a square tab on its right side and colours it chocolate. build() adds the eye, digital mark
 * and label groups, in that order, over it. build(UUID) and getCopy both start from build(); only
 * the first sets an identifier. Joins are allowed on the left and right only.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconSenceR2_easy  extends Icon implements BoolOutput {
	
	@Override
	public void appendSnipet(CodeGen codegen) {
    // The expression is pushed through startStack, not written with appendLine, so this icon
    // contributes text rather than a full statement line.
    codegen.startStack("readDigitalPhoto1()");
  }

	@Override
	public String getValueString(){
      // Matches the text given to startStack, so both outputs agree.
      return "readDigitalPhoto1()";
	}

  private int value = 0;

	private IconSenceR2_easy(){
    iconName = "光センサー 右";
    
    // Min, pref and max are all 70, so the width cannot change, and the tab position below depends
    // on it.
    this.setMinWidth(70);
    this.setPrefWidth(70);
    this.setMaxWidth(70);
    
    // output icon
		this.getChildren().remove(iconOutLine);
    Rectangle markInput = new Rectangle(20.0, 20.0);
    // 70 - 20 puts the 20-wide square at x 50, so it spans x 50 to 70 and y 20 to 40, ending
    // exactly on the right edge of the fixed width.
    markInput.setTranslateX(70 -20);
    markInput.setTranslateY(20);
    // union builds a new shape, so iconOutLine now points at the combined outline. The earlier one
    // was already taken out of the children.
    iconOutLine = Shape.union(iconOutLine, markInput);
    iconOutLine.setFill(Color.CHOCOLATE);
        
		iconOutLine.setStroke(Color.WHITE);
    this.getChildren().add(iconOutLine);
		// The re-added outline was appended last; sending it back keeps the text and later groups
		// visible over it.
		iconOutLine.toBack();
    text.setFont(Font.font ("Verdana", 10));
  }
  
	public static Icon build(){
		Icon icon = new	IconSenceR2_easy();
		icon.setFill(Color.web("3B3B98"));
    
    {
      // The inner braces only limit the scope of the path variables; the group itself stays in the
      // icon after the block ends.
      Group R_eye = new Group();
      {
        SVGPath svgpath0 = new SVGPath();
        svgpath0.setContent("M15.962,31.331c-3.782-2.225-6.633-5.279-8.04-8.777c3.146-6.949,12.104-11.843,22.559-11.62\r\n\t\tc0.162,0.004,0.319,0.019,0.48,0.024v0.656c-10.014-0.014-18.499,5.049-21.384,12.052C10.792,26.65,13.029,29.282,15.962,31.331z\r\n\t\t M29.963,35.126c-5.287-0.112-10.132-1.52-14.001-3.795c3.966,2.77,9.209,4.467,14.972,4.48c0.009,0,0.019-0.001,0.027-0.001\r\n\t\tv-0.693C30.628,35.12,30.299,35.133,29.963,35.126z");
        svgpath0.setFill(Color.web("3F3F3F"));
        SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M30.961,11.614v-0.656c10.239,0.374,18.759,5.58,21.562,12.548c-0.198,0.438-0.421,0.869-0.665,1.29\r\n\t\tc0.173-0.341,0.342-0.685,0.487-1.036c-2.857-7.021-11.333-12.124-21.357-12.146C30.979,11.613,30.97,11.614,30.961,11.614z\r\n\t\t M51.857,24.796c-3.494,6.042-11.528,10.229-20.896,10.321v0.693C40.471,35.823,48.592,31.253,51.857,24.796z");
        svgpath1.setFill(Color.web("2A2B2B"));
        SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent("M30.961,35.117v-1.885c-0.131,0-0.261,0.01-0.393,0.004c-5.26-0.217-9.349-4.656-9.132-9.916\r\n\t\tc0.21-5.128,4.438-9.131,9.524-9.128v-2.578c-10.014-0.014-18.499,5.049-21.384,12.052c1.215,2.984,3.452,5.616,6.385,7.665\r\n\t\tc3.869,2.275,8.714,3.683,14.001,3.795C30.299,35.133,30.628,35.12,30.961,35.117z");
        svgpath2.setFill(Color.web("FFFFFF"));
        SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M30.987,11.613c-0.009,0-0.018,0.001-0.026,0.001v2.578c0.131,0,0.26-0.01,0.392-0.004\r\n\t\tc5.26,0.217,9.349,4.656,9.133,9.916c-0.211,5.128-4.439,9.13-9.524,9.128v1.885c9.368-0.093,17.402-4.279,20.896-10.321\r\n\t\tc0.173-0.341,0.342-0.685,0.487-1.036C49.487,16.739,41.012,11.636,30.987,11.613z");
        svgpath3.setFill(Color.web("CECECE"));
        SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent("M30.796,27.7c-2.202-0.09-3.914-1.949-3.824-4.152c0.089-2.147,1.86-3.814,3.989-3.814v-5.541\r\n\t\tc-5.087-0.003-9.314,4-9.524,9.128c-0.217,5.26,3.872,9.699,9.132,9.916c0.132,0.006,0.262-0.004,0.393-0.004V27.69\r\n\t\tC30.905,27.69,30.853,27.702,30.796,27.7z M25.074,21.347c-0.959-0.039-1.705-0.85-1.665-1.809c0.04-0.96,0.85-1.705,1.809-1.666\r\n\t\tc0.96,0.04,1.704,0.85,1.665,1.81C26.844,20.641,26.034,21.387,25.074,21.347z");
        svgpath4.setFill(Color.web("218C74"));
        SVGPath svgpath5 = new SVGPath();
        svgpath5.setContent("M40.485,24.104c0.216-5.26-3.873-9.699-9.133-9.916c-0.132-0.006-0.261,0.004-0.392,0.004v5.541\r\n\t\tc0.056,0,0.108-0.012,0.164-0.01c2.203,0.091,3.915,1.95,3.824,4.153c-0.089,2.146-1.859,3.814-3.988,3.813v5.542\r\n\t\tC36.046,33.234,40.274,29.232,40.485,24.104z");
        svgpath5.setFill(Color.web("1B6D57"));
        SVGPath svgpath6 = new SVGPath();
        svgpath6.setContent("M26.972,23.548c-0.09,2.203,1.622,4.063,3.824,4.152c0.057,0.002,0.109-0.01,0.165-0.01v-7.957\r\n\t\tC28.832,19.733,27.061,21.4,26.972,23.548z");
        svgpath6.setFill(Color.web("015353"));
        SVGPath svgpath7 = new SVGPath();
        svgpath7.setContent("M34.949,23.877c0.091-2.203-1.621-4.063-3.824-4.153c-0.056-0.002-0.108,0.01-0.164,0.01v7.957\r\n\t\tC33.09,27.691,34.86,26.023,34.949,23.877z");
        svgpath7.setFill(Color.web("013A38"));
        SVGPath svgpath8 = new SVGPath();
        svgpath8.setContent("M26.883,19.682c-0.039,0.959-0.849,1.705-1.809,1.665c-0.959-0.039-1.705-0.85-1.665-1.809\r\n\t\tc0.04-0.96,0.85-1.705,1.809-1.666C26.178,17.912,26.922,18.722,26.883,19.682z");
        svgpath8.setFill(Color.web("FFFFFF"));

  			// All nine paths are added in one call, and the array order becomes the drawing order:
  			// svgpath0 at the back, svgpath8 in front.
  			R_eye.getChildren().addAll(new Node[]{svgpath0,svgpath1, svgpath2, svgpath3, svgpath4,
                              svgpath5,svgpath6, svgpath7, svgpath8});
      }
      icon.getChildren().add( R_eye );
    }
    Group digital_mark = new Group();
  	{
      SVGPath svgpath01 = new SVGPath();
      svgpath01.setContent("M40.392,41.518c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.783,0-7.177,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1h-7.308c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.782,0-7.176,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1H7.424c-0.552,0-1,0.448-1,1s0.448,1,1,1c0,0,4.817,0,6.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1\r\n\t\t\th9.176c0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.054,0,5.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h9.177\r\n\t\t\tc0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.053,0,5.307,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h5.058\r\n\t\t\tc0.552,0,1-0.448,1-1s-0.448-1-1-1c0,0-2.771,0-4.058,0c0-1.627,0-9.21,0-9.21c0-0.552-0.448-1-1-1H40.392z");
      svgpath01.setFill(Color.web("DEE0E0"));
      
        digital_mark.getChildren().add(svgpath01);
    }
    // The digital mark goes in after the eye group, so it draws over the eye wherever they
    // overlap.
    icon.getChildren().add( digital_mark );
    
    Group R_mark = new Group();
    {
      SVGPath svgpath02 = new SVGPath();
      svgpath02.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
      svgpath02.setFill(Color.web("FFFFFF"));
      // The white backing is added before the label path, so the darker path lies on top of it.
      R_mark.getChildren().addAll(new Node[]{svgpath02});
      
      SVGPath svgpath11 = new SVGPath();
      svgpath11.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n\t\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n\t\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n\t\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
      svgpath11.setFill(Color.web("015353"));
      R_mark.getChildren().addAll(new Node[]{svgpath11});
    }
    icon.getChildren().add( R_mark );
    
		return icon;
	}

  public static Icon build(final UUID uuid){
    // The shapes are built first, then the identifier is overwritten with the given one.
    Icon icon = IconSenceR2_easy.build();
    icon.setUUID(uuid);
    return icon;
  }
  
  @Override
  public Icon getCopy(){
    // A fresh icon from build(), with no identifier set from this instance.
    return IconSenceR2_easy.build();
  }
  
  /**
   * Only left and right joins return true.
   */
  @Override
  public boolean isLeftJoinnable(){return true;}
  @Override
  public boolean isRightJoinnable(){return true;}
  @Override
  public boolean isUpperJoinnable(){return false;}
  @Override
  public boolean isDownerJoinnable(){return false;}
  
}
