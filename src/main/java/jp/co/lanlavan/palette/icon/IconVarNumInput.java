/*
 * Builds the palette icon that assigns a value to one of five numeric variables, A to E, and
 * writes the matching assignment fragment. The private constructor reshapes the outline and
 * registers a listener on the variable choice. build() then creates, colours and adds the ten
 * SVGPath layers, and every factory and getCopy goes through build(). Choosing a variable runs
 * changeSVG, which recolours four layers and swaps which mark is shown. The chosen letter also
 * forms the identifier varNum_X that both appendSnipet and getValueString use.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineJoin;

public class IconVarNumInput extends IconVar implements NumInput{

    /**
     * All ten layers are created in build(), not in the constructor. changeSVG recolours only
     * leftFace, topFace, topShadow and rightFace, so the other six keep the colours build gives
     * them.
     */
    private SVGPath leftFace;
    private SVGPath leftSide;
    private SVGPath topFace;
    private SVGPath topShadow;
    private SVGPath rightFace;
    private SVGPath rightSide;
    private SVGPath glyph1;
    private SVGPath glyph2;
    private SVGPath glyph3;
    private SVGPath arrow;


    /**
     * Passes CodeGen a head fragment and an end fragment, then ends the stack. With variable B
     * selected, the head is "varNum_B = " and the end is ";\n".
     */
    @Override
    public void appendSnipet(CodeGen codegen) {

        //呼び出しスニペット
        codegen.appendStackHead("varNum_" + getStringValue() + " = ");
        codegen.appendStackEnd(";\n");
        codegen.endStack();

    }

    /**
     * Builds the identifier the same way as the head in appendSnipet, so the two always agree; for
     * variable C both give varNum_C.
     */
    @Override
    public String getValueString() {
        return "varNum_" + getStringValue();
    }


    /**
     * Private, so instances come only from build(), which must run next to assign the SVGPath
     * fields. The value is set to A before the listener below exists, so changeSVG does not run
     * here; build's initial fills are the A colours.
     */
    private IconVarNumInput(){
        iconName = "数値変数\n入力";
        setStringValue("A");

        //ピンのサイズ変更
        this.getChildren().remove(iconOutLine);
        // A radius-10 circle centred at (0, 30) covers x -10 to 10 and y 20 to 40, so subtracting
        // it cuts a round notch into the left edge.
        Circle markInput = new Circle(10.0);
        markInput.setTranslateX(0.0);
        markInput.setTranslateY(30.0);
        iconOutLine = Shape.subtract(iconOutLine, markInput);
        iconOutLine.setStroke(JOINT_COLOR);
        iconOutLine.setStrokeLineJoin(StrokeLineJoin.ROUND);
        this.getChildren().add(iconOutLine);


        //その他の調整
        text.setTranslateX(4.0);
        // Adding the outline last put it on top of the other children; toBack moves it to the
        // bottom of the drawing order.
        iconOutLine.toBack();

        //変数選択の変更イベントを登録
        stringValueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                changeSVG();
            }
        });

    }

    /**
     * The ten layers are created only here. The initial fills on the four recoloured layers equal
     * the A branch of changeSVG, matching the value the constructor sets.
     */
    public static IconVarNumInput build(){
        IconVarNumInput icon = new IconVarNumInput();
        icon.setFill(Color.web("#218c74"));
        icon.leftFace = new SVGPath();
        icon.leftSide =new SVGPath();
        icon.topFace=new SVGPath();
        icon.topShadow=new SVGPath();
        icon.rightFace=new SVGPath();
        icon.rightSide=new SVGPath();
        icon.glyph1=new SVGPath();
        icon.glyph2=new SVGPath();
        icon.glyph3=new SVGPath();
        icon.arrow=new SVGPath();

        icon.leftFace.setContent("M35.413,29.955V53.69L16.31,47.45V25.163L35.413,29.955z");
        icon.leftSide.setContent("M31.118,34.224v13.783l-11.094-3.623V31.44L31.118,34.224z");
        icon.topFace.setContent("M35.413,29.955V19.814l19.5,5.349L35.413,29.955z");
        icon.topShadow.setContent("M35.413,29.955L16.31,25.163l19.104-5.349V29.955z");
        icon.rightFace.setContent("M54.913,25.163V47.45l-19.5,6.24V29.955L54.913,25.163z");
        icon.rightSide.setContent("M30.784,34.224v13.783L19.69,44.384V31.44L30.784,34.224z");
        icon.glyph1.setContent("M20.741,41.517l1.043-4.668l-0.441,0.034l0.381-1.773l0.705,0.101c0.283,"
                + "0.053,0.43,0.252,0.441,0.597\r\n" +
                "\t\t\tc0.006,0.124-0.026,0.381-0.098,0.773c-0.066,"
                + "0.354-0.168,0.825-0.307,1.412c-0.223,0.974-0.479,2.216-0.77,3.724L20.741,41.517z");
        icon.glyph2.setContent("M24.041,36.334c0.397-0.041,0.708-0.048,0.932-0.02c0.359,"
                + "0.044,0.663,0.165,0.911,0.364\r\n" +
                "\t\t\tc0.281,0.232,0.416,0.598,0.404,1.094c-0.004,"
                + "0.279-0.064,0.556-0.182,0.83s-0.234,0.508-0.352,0.701l-0.345,0.525l-0.992,1.56\r\n" +
                "\t\t\tc0.182,0.052,0.341,0.086,0.478,0.101c0.148,"
                + "0.02,0.383,0.021,0.7,0.008l-0.288,1.54c-0.94-0.135-1.592-0.294-1.956-0.479\r\n" +
                "\t\t\tc-0.164-0.086-0.265-0.216-0.302-0.391c-0.043-0.219-0.012-0.466,0.094-0.746c0.066-0.193,0.165-0.385,0.295-0.574l0.609-0.899\r\n" +
                "\t\t\tc0.253-0.341,0.492-0.676,0.719-1.007c0.065-0.094,0.147-0.263,0.246-0.504c0.08-0.189,0.107-0.328,0.082-0.418\r\n" +
                "\t\t\tc-0.021-0.109-0.08-0.173-0.18-0.191c-0.098-0.02-0.252-0.001-0.463,0.055c-0.172,0.053-0.414,0.156-0.729,0.312L24.041,36.334z");
        icon.glyph3.setContent("M27.188,40.478c0.211-0.137,0.347-0.242,0.408-0.317c0.154-0.18,0.229-0.391,0.228-0.632\r\n" +
                "\t\t\tc0.008-0.217-0.042-0.348-0.149-0.391s-0.258-0.053-0.45-0.029c-0.155,0.019-0.297,0.042-0.428,0.07l0.341-1.639l0.875,0.107\r\n" +
                "\t\t\tc0.582,0.072,0.955,0.281,1.118,0.627c0.112,0.266,0.129,0.613,0.052,1.044c-0.061,0.317-0.173,0.603-0.338,0.858\r\n" +
                "\t\t\tc-0.114,0.175-0.276,0.371-0.486,0.588c0.271,0.469,0.4,0.951,0.389,1.448c-0.035,0.487-0.146,0.894-0.335,1.221\r\n" +
                "\t\t\tc-0.206,0.358-0.47,0.564-0.794,0.615c-0.323,0.052-0.625,0.001-0.906-0.15l-0.541-0.306l0.064-1.811\r\n" +
                "\t\t\tc0.307,0.223,0.557,0.373,0.747,0.449c0.106,0.043,0.225,0.059,0.353,0.05c0.102,0.001,0.182-0.077,0.243-0.233\r\n" +
                "\t\t\tc0.082-0.208,0.104-0.439,0.067-0.695C27.614,41.14,27.462,40.848,27.188,40.478z");
        icon.arrow.setContent("M36.464,20.118L32.3,26.61c-0.184,0.284-0.481,0.284-0.664,0l-4.166-6.492\r\n" +
                "\t\tc-0.182-0.283-0.055-0.517,0.283-0.517h2.678v-2.688c0-3.514-2.859-6.374-6.373-6.374c-0.01,0-0.018,0.001-0.026,0.001v-0.001\r\n" +
                "\t\th-6.707c-0.339,0-0.614-0.276-0.614-0.614V8.081c0-0.338,0.275-0.613,0.614-0.613h6.707l0,0c0.009,0,0.017,0,0.026,0\r\n" +
                "\t\tc5.217,0,9.445,4.229,9.445,9.445v2.688h2.68C36.521,19.602,36.647,19.835,36.464,20.118z");

        icon.leftFace.setFill(Color.web("E74C3C"));
        icon.leftSide.setFill(Color.web("CCA812"));
        icon.topFace.setFill(Color.web("D34640"));
        icon.topShadow.setFill(Color.web("A53232"));
        icon.rightFace.setFill(Color.web("CE3F38"));
        icon.rightSide.setFill(Color.web("F1C40F"));
        icon.glyph1.setFill(Color.web("FFFFFF"));
        icon.glyph2.setFill(Color.web("FFFFFF"));
        icon.glyph3.setFill(Color.web("FFFFFF"));
        icon.arrow.setFill(Color.web("FFFFFF"));

        // Children are drawn in list order, so the faces go down first and the arrow ends up on
        // top. Marks that changeSVG adds later are drawn above all of these.
        icon.getChildren().addAll(
                icon.leftFace,
                icon.leftSide,
                icon.topFace,
                icon.topShadow,
                icon.rightFace,
                icon.rightSide,
                icon.glyph1,
                icon.glyph2,
                icon.glyph3,
                icon.arrow);

        return icon;
    }
    /**
     * Same icon as build(), minus the three controls used for choosing and showing the variable.
     * It stays on variable A unless its value is set later.
     */
    public static IconVarNumInput buildForDock(){
        IconVarNumInput icon = IconVarNumInput.build();
        icon.getChildren().removeAll(icon.upperButton,icon.downerButton,icon.varName);

        return icon;
    }
    /**
     * Calls build() and then overrides the UUID, so an icon can be recreated with a known
     * identity.
     */
    public static IconVarNumInput build(UUID uuid){
        IconVarNumInput icon = IconVarNumInput.build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Returns a fresh icon from build(), not a clone, so the copy starts on variable A with the
     * default fills whatever this icon currently shows.
     */
    @Override
    public IconVarNumInput getCopy() {
        return build();
    }


    /**
     * Removes all five marks first, so after the call at most one of them is present. It then
     * picks a branch by exact, case-sensitive match; moving from A to D removes mark_A, applies
     * the D fills and adds mark_D. A value outside A to E leaves no mark and keeps the previous
     * fills, and a null value throws at the first equals.
     */
    @Override
    void changeSVG(){
        //A 赤
        //B 青
        //C 濃い黒
        //D 紫
        //E 薄い緑
        getChildren().removeAll(mark_A,mark_B,mark_C,mark_D,mark_E);
        if(getStringValue().equals("A")){
            leftFace.setFill(Color.web("E74C3C"));
            topFace.setFill(Color.web("D34640"));
            topShadow.setFill(Color.web("A53232"));
            rightFace.setFill(Color.web("CE3F38"));
            getChildren().add(mark_A);
        }else if(getStringValue().equals("B")){
            leftFace.setFill(Color.web("3498DB"));
            topFace.setFill(Color.web("308AB2"));
            topShadow.setFill(Color.web("2A6F87"));
            rightFace.setFill(Color.web("317A93"));
            getChildren().add(mark_B);
        }else if(getStringValue().equals("C")){
            leftFace.setFill(Color.web("34495E"));
            topFace.setFill(Color.web("2C3F4F"));
            topShadow.setFill(Color.web("1A252D"));
            rightFace.setFill(Color.web("2C3F4F"));
            getChildren().add(mark_C);
        }else if(getStringValue().equals("D")){
            leftFace.setFill(Color.web("9B59B6"));
            topFace.setFill(Color.web("9B59B6"));
            topShadow.setFill(Color.web("643F77"));
            rightFace.setFill(Color.web("744689"));
            getChildren().add(mark_D);
        }else if(getStringValue().equals("E")){
            leftFace.setFill(Color.web("37DB79"));
            topFace.setFill(Color.web("2EBF69"));
            topShadow.setFill(Color.web("1D723F"));
            rightFace.setFill(Color.web("27AE60"));
            getChildren().add(mark_E);
        }

    }
}
