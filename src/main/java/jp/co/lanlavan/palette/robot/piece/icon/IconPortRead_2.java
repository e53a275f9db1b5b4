/*
 * Defines a palette block for reading port 2, declared as a BoolOutput, whose code generation and
 * value string both produce the expression readPiecePort2(). Instances come only from the static
 * build methods. These run the private constructor to shape a fixed 70-pixel outline with an extra
 * square tab, then layer the port artwork and a signal mark on top. The joinability overrides let
 * the block connect on its left and right sides only, and getCopy builds a fresh instance instead
 * of copying state.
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

public class IconPortRead_2 extends Icon implements BoolOutput{

    /**
     * Hands the generator, through startStack, the same expression text that getValueString
     * returns, so generated code and the displayed value stay in step.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.startStack("readPiecePort2()");
    }



    @Override
    public String getValueString(){
        return "readPiecePort2()";
    }

    private int value = 0;

    /**
     * Private so callers go through build(); the constructor alone produces only the shaped
     * outline, without the artwork groups.
     */
    private IconPortRead_2(){
        super();
        iconName = "ポート2\nチェック";

        // Setting min, preferred and max width to the same 70 pins the width, so layout can
        // neither stretch nor shrink the block.
        setMinWidth(70);
        setPrefWidth(70);
        setMaxWidth(70);

        //ピースとのジョイントをつなぐためにヤスリをかける
        getChildren().remove(iconOutLine);
        // The 20x20 square placed at (50,20) covers x 50 to 70 and y 20 to 40, so its right edge
        // lines up with the 70-pixel width.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(50);
        markInput.setTranslateY(20);

        // Shape.union returns a new node, which is why the old outline was removed from the
        // children first; fill and stroke are then set on the new node before it is added back.
        iconOutLine = Shape.union(iconOutLine, markInput);
        iconOutLine.setFill(Color.web("3B3B98"));
        iconOutLine.setStroke(Color.WHITE);
        getChildren().add(iconOutLine);
        // Keeps the merged outline beneath the artwork that build() adds afterwards.
        iconOutLine.toBack();

    }

    /**
     * Children added later paint over earlier ones, so the port group lies under the signal-mark
     * group, and the addAll order decides how the paths stack.
     */
    public static Icon build(){
        Icon icon = new IconPortRead_2();

        // Uses the same colour the constructor gave the outline.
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
        svgpath4.setFill(Color.web("#3498db"));
        SVGPath svgpath5 = new SVGPath();
        svgpath5.setContent("M27.56,10.81,21.65,25.63l-5.91-4,3.06-2.8V12.13l5.71-5.25v6.74Z");
        svgpath5.setFill(Color.web("#2a6f87"));
        SVGPath svgpath6 = new SVGPath();
        svgpath6.setContent("M57.14,11.08a9,9,0,1,1-9-9A9,9,0,0,1,57.14,11.08Z");
        svgpath6.setFill(Color.web("#FFFFFF"));
        SVGPath svgpath7 = new SVGPath();
        svgpath7.setContent("M51.44,15.33H44.36V13.85A24.87,24.87,0,0,0,48,10.69a3.27,3.27,0,0,0,.93-2,1.3,1.3,0,0,0-.45-1.06,1.78,1.78,0,0,0-1.22-.38,4.52,4.52,0,0,0-2.47.84H44.6V6.33a8.33,8.33,0,0,1,2.95-.59,4,4,0,0,1,2.57.72,2.49,2.49,0,0,1,.9,2,3.93,3.93,0,0,1-.73,2.14,16,16,0,0,1-3.41,3.17h4.56Z");
        svgpath7.setFill(Color.web("#2a6f87"));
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
     * Builds a fresh icon and then stamps it with the supplied UUID, for callers that need a
     * specific identity.
     */
    public static Icon build(UUID uuid){
        Icon icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Returns a newly built icon; no UUID is passed, so this method does not give the copy this
     * icon's identifier.
     */
    @Override
    public Icon getCopy(){
        return build();
    }

    /**
     * Left and right return true while upper and lower return false, so the block only chains
     * sideways.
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
