/*
 * Defines a palette block for reading port 3, declared as a BoolOutput, whose generated code and
 * value string are both readPiecePort3(). It mirrors the port-2 block: the private constructor
 * builds a fixed 70-pixel outline merged with a square tab, and build() layers the port artwork
 * and a signal mark over it. The only differences in build() are the fills of three paths and the
 * content of the last port path. Blocks join only on their left and right sides, and copies are
 * rebuilt through build().
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconPortRead_3 extends Icon implements BoolOutput{

    /**
     * Passes startStack the same call text that getValueString returns, so generated code and
     * displayed value match.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.startStack("readPiecePort3()");
    }



    @Override
    public String getValueString(){
        return "readPiecePort3()";

    }

    private int value = 0;

    /**
     * Private so every decorated instance is made by build(); calling it directly would leave out
     * the artwork.
     */
    private IconPortRead_3(){
        super();
        iconName = "ポート3\nチェック";

        // Equal min, preferred and max widths of 70 keep the block from being resized by its
        // parent layout.
        setMinWidth(70);
        setPrefWidth(70);
        setMaxWidth(70);

        //ピースとのジョイントをつなぐためにヤスリをかける
        getChildren().remove(iconOutLine);
        // A 20x20 square at (50,20) spans x 50 to 70 and y 20 to 40, so it ends exactly at the
        // block's right edge.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(50);
        markInput.setTranslateY(20);

        // The union yields a new shape, so the old outline was taken out of the children
        // beforehand; fill and stroke are applied to the new node before it is re-added.
        iconOutLine = Shape.union(iconOutLine, markInput);
        iconOutLine.setFill(Color.web("3B3B98"));
        iconOutLine.setStroke(Color.WHITE);
        getChildren().add(iconOutLine);
        // Sends the outline behind the groups that build() adds later, so it reads as the block
        // background.
        iconOutLine.toBack();

    }

    /**
     * Groups are appended in drawing order, so later children, ending with the signal mark, paint
     * over earlier ones.
     */
    public static Icon build(){
        Icon icon = new IconPortRead_3();

        // Matches the outline fill set in the constructor.
        icon.setFill(Color.web("3B3B98"));

        Group port_input = new Group();
        SVGPath svgpath0 = new SVGPath();
        svgpath0.setContent("M37.15,31.13h-26l13-9.62h26Z");
        svgpath0.setFill(Color.web("F0F0F0"));
        SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M37.15,35.25h-26V31.13h26Z");
        svgpath1.setFill(Color.web("#b4b4b5"));
        SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent("M50.15,25.62l-13,9.63V31.13l13-9.62Z");
        svgpath2.setFill(Color.web("#666"));
        SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M33,28.06H23.62l4.68-3.47h9.37Z");
        svgpath3.setFill(Color.web("#69c1ed"));
        SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent("M18.8,12.13H3L8.75,6.88H24.51Z");
        // This fill and the ones on the next and last port paths differ from the port-2 block and
        // set this block's colours.
        svgpath4.setFill(Color.web("#34495E"));
        SVGPath svgpath5 = new SVGPath();
        svgpath5.setContent("M27.56,10.81,21.65,25.63l-5.91-4,3.06-2.8V12.13l5.71-5.25v6.74Z");
        svgpath5.setFill(Color.web("#1A252D"));
        SVGPath svgpath6 = new SVGPath();
        svgpath6.setContent("M57.14,11.08a9,9,0,1,1-9-9A9,9,0,0,1,57.14,11.08Z");
        svgpath6.setFill(Color.web("#FFFFFF"));
        SVGPath svgpath7 = new SVGPath();
        svgpath7.setContent("M45.19,14.93V13.16h.2a5.43,5.43,0,0,0,2.68.82,2.56,2.56,0,0,0,1.54-.41,1.39,1.39,0,0,0,.56-1.19,1.17,1.17,0,0,0-.44-1,3.22,3.22,0,0,0-1.79-.34h-.55V9.66h.52c1.4,0,2.09-.43,2.09-1.28a.91.91,0,0,0-.45-.82,2.45,2.45,0,0,0-1.27-.27,5.75,5.75,0,0,0-2.62.79h-.19V6.33a8.81,8.81,0,0,1,3.05-.59,4.5,4.5,0,0,1,2.62.63A2,2,0,0,1,52,8.06a2.06,2.06,0,0,1-.49,1.38,2.41,2.41,0,0,1-1.32.79v.09a2.6,2.6,0,0,1,1.49.73,2,2,0,0,1,.55,1.46,2.65,2.65,0,0,1-1,2.19,4.43,4.43,0,0,1-2.83.83A8.28,8.28,0,0,1,45.19,14.93Z");
        svgpath7.setFill(Color.web("#1A252D"));

        port_input.getChildren().addAll(svgpath0,svgpath1,svgpath2,svgpath3,svgpath4,svgpath5,svgpath6,svgpath7);
        icon.getChildren().add(port_input);

        Group digital_mark = new Group();
        SVGPath svgpath01 = new SVGPath();
        svgpath01.setContent("M40.392,41.518c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.783,0-7.177,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1h-7.308c-0.552,0-1,0.448-1,1c0,0,0,7.583,0,9.21c-1.394,0-5.782,0-7.176,0c0-1.627,0-9.21,0-9.21\r\n\t\t\tc0-0.552-0.448-1-1-1H7.424c-0.552,0-1,0.448-1,1s0.448,1,1,1c0,0,4.817,0,6.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1\r\n\t\t\th9.176c0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.054,0,5.308,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h9.177\r\n\t\t\tc0.552,0,1-0.448,1-1c0,0,0-7.583,0-9.21c1.254,0,4.053,0,5.307,0c0,1.627,0,9.21,0,9.21c0,0.552,0.448,1,1,1h5.058\r\n\t\t\tc0.552,0,1-0.448,1-1s-0.448-1-1-1c0,0-2.771,0-4.058,0c0-1.627,0-9.21,0-9.21c0-0.552-0.448-1-1-1H40.392z");
        svgpath01.setFill(Color.web("DEE0E0"));
        digital_mark.getChildren().add(svgpath01);
        icon.getChildren().add(digital_mark);

        return icon;
    }

    /**
     * Builds a fresh icon, then assigns the given UUID for callers that need a fixed identity.
     */
    public static Icon build(UUID uuid){
        Icon icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Creates a new icon through build() without a UUID argument, so this method does not pass
     * this icon's identifier to the copy.
     */
    @Override
    public Icon getCopy(){
        return build();
    }

    /**
     * Only the left and right sides accept joins; the upper and lower overrides return false.
     */
    @Override
    public boolean isLeftJoinnable(){
        return true;
    }

    @Override
    public boolean isRightJoinnable(){
        return true;
    }

    @Override
    public boolean isUpperJoinnable(){
        return false;
    }

    @Override
    public boolean isDownerJoinnable(){
        return false;
    }
}
