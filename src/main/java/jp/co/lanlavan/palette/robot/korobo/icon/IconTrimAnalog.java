/*
 * Defines a palette block for the expression readAnalogTrim(), offered as a numeric output. It
 * follows the same pattern as IconSenceR2. A private constructor fixes the width at 70 and merges
 * a tab into the inherited outline, build() adds the artwork, and build(UUID) and getCopy() both
 * start from build(). Here the tab is a blue circle instead of a square, and the artwork is ten
 * paths added straight to the block rather than grouped.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumOutput;

public class IconTrimAnalog  extends Icon implements NumOutput {
	
	/**
	 * Pushes the same literal that getValueString returns, so generated code and value text agree.
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
    codegen.startStack("readAnalogTrim()");
  }

	@Override
	public String getValueString(){
      return "readAnalogTrim()";
	}


	/**
	 * Private so that instances come only from build(), which adds the artwork.
	 */
	private IconTrimAnalog(){
    iconName = "ボリューム";
    
    // サイズの変更
    this.setMinWidth(70);
    this.setPrefWidth(70);
    this.setMaxWidth(70);
    
    // output icon
		this.getChildren().remove(iconOutLine);
    // A circle of radius 10 centred at x 60, y 30 covers x 50 to 70 and y 20 to 40. That is the
    // same area as the square tab of IconSenceR2, so this number output's round tab sits in the
    // same place.
    Circle markInput = new Circle(10.0);
    markInput.setTranslateX(60);
    markInput.setTranslateY(30);
    // Shape.union yields a new node; the old outline was taken out of the children just above, and
    // the new one is painted and added below.
    iconOutLine = Shape.union(iconOutLine, markInput);
    iconOutLine.setFill(Color.BLUE);
        
		iconOutLine.setStroke(Color.WHITE);
    this.getChildren().add(iconOutLine);
		// Moved behind the nodes already in the children list and behind the paths build() adds,
		// so the outline stays the bottom layer.
		iconOutLine.toBack();
  }
  
	/**
	 * Each block adds one path directly to the icon. The first path is painted lowest and the last
	 * highest, so reordering the blocks changes which shapes cover which.
	 */
	public static Icon build(){
		Icon icon = new	IconTrimAnalog();
		icon.setFill(Color.web("3B3B98"));
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M53.903,49.44c0,1.978-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.616-5.303-3.594v-0.899\r\n\t\tc0-1.976,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.618,5.303,3.594V49.44z");
      // Fill and stroke share one colour, so the stroke thickens the shape's edge without drawing
      // a visible border.
      svgpath.setFill(Color.web("#9B9B9B"));
      svgpath.setStroke(Color.web("#9B9B9B"));

      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M53.903,47.519c0,1.977-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.617-5.303-3.594v-0.899\r\n\t\tc0-1.977,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.617,5.303,3.594V47.519z");
      svgpath.setFill(Color.web("#B2B2B2"));
      svgpath.setStroke(Color.web("#B2B2B2"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M39.688,37.118H21.431v-1.164h18.258V37.118z");
      svgpath.setFill(Color.web("#666666"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M39.749,44.7c0,2.812-4.109,5.092-9.178,5.092c-5.07,0-9.18-2.28-9.18-5.092v-7.582h3.982v3.387\r\n\t\tc1.478-0.564,3.267-0.896,5.197-0.896c1.92,0,3.702,0.328,5.176,0.888v-3.352h3.982v7.34C39.735,44.557,39.749,44.628,39.749,44.7z");
      svgpath.setFill(Color.web("#CCCACA"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M21.454,35.975h8.088V31.49C25.298,31.753,21.929,33.621,21.454,35.975z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M31.601,31.49v4.484h8.088C39.214,33.621,35.845,31.753,31.601,31.49z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M31.601,41.604c4.246-0.263,7.615-2.131,8.088-4.486h-8.088V41.604z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M29.542,41.604v-4.485h-8.088C21.929,39.474,25.298,41.342,29.542,41.604z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M31.601,43.129h-2.105V32.597h2.105V43.129z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
    {
      SVGPath svgpath = new SVGPath();
      svgpath.setContent("M45.413,17.016c0,2.685-1.707,5.109-4.805,6.829c-0.027,0.016-0.058,0.028-0.086,0.043\r\n\t\tc-0.008,0.005-0.013,0.012-0.021,0.016c-0.014,0.007-0.028,0.009-0.042,0.016l-0.237,0.12l-0.014-0.023\r\n\t\tc-0.723,0.174-1.614-0.323-2.117-1.232c-0.483-0.875-0.447-1.848,0.029-2.383l-0.027-0.047c0.056-0.027,0.109-0.056,0.165-0.083\r\n\t\tc0.054-0.043,0.104-0.09,0.166-0.124c0.078-0.043,0.161-0.07,0.245-0.094c1.582-0.909,2.491-2.01,2.491-3.037\r\n\t\tc0-2.314-4.508-4.902-10.543-4.902c-6.037,0-10.547,2.588-10.547,4.902c0,1.771,2.646,3.697,6.592,4.506V19.35\r\n\t\tc0-1.1,0.779-1.55,1.732-1l7.404,4.275c0.953,0.55,0.953,1.45,0,2l-7.404,4.276c-0.953,0.55-1.732,0.1-1.732-1v-2.059\r\n\t\tc-6.315-1.047-10.844-4.546-10.844-8.827c0-5.133,6.5-9.154,14.799-9.154C38.915,7.861,45.413,11.883,45.413,17.016z");
      svgpath.setFill(Color.web("#FFFFFF"));
      icon.getChildren().add( svgpath );
    }
		return icon;
	}

  /**
   * Builds a fresh block and then assigns the supplied identifier to it.
   */
  public static Icon build(final UUID uuid){
    Icon icon = IconTrimAnalog.build();
    icon.setUUID(uuid);
    return icon;
  }
  
  /**
   * Builds a new block instead of cloning, so the copy does not take this instance's UUID.
   */
  @Override
  public Icon getCopy(){
    return IconTrimAnalog.build();
  }
  
  /**
   * Neighbours are accepted on the left and right only; the upper and downer checks return false.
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
