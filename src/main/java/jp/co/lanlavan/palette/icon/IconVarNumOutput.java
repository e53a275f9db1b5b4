/*
 * Builds the palette icon that reads one of five numeric variables, A to E, and starts a code
 * stack under its identifier. The private constructor fixes the width, reshapes the outline and
 * registers a listener on the variable choice. build() creates, colours and adds the ten SVGPath
 * layers, and every factory and getCopy goes through it. Selecting a variable runs changeSVG,
 * which recolours four layers and shows the matching mark. appendSnipet and getValueString both
 * derive the name varNum_X from the selected letter.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

public class IconVarNumOutput extends IconVar implements NumOutput{

    /**
     * Created in build(); changeSVG recolours only leftFace, topFace, topShadow and rightFace, so
     * the others keep their build colours.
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
     * Only opens a stack named after the variable, for example varNum_E; no head or end fragment
     * is added and the stack is not ended here.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {

        //呼び出しスニペット
        codegen.startStack("varNum_" + getStringValue());

    }

    @Override
    public String getValueString() {
        // Uses the same varNum_ prefix and letter as appendSnipet, so the stack name and the value
        // string always match.
        return "varNum_" + getStringValue();
    }


    /**
     * Private, so instances come only from build(). The value is set to A before the listener is
     * registered, so changeSVG does not run during construction.
     */
    private IconVarNumOutput(){
        iconName = "数値変数\n出力";
        setStringValue("A");

        // Setting min, pref and max to the same 70 pins the width, so layout can neither stretch
        // nor shrink the icon.
        setMinWidth(70);
        setPrefWidth(70);
        setMaxWidth(70);

        this.getChildren().remove(iconOutLine);
        // A radius-10 circle centred at (60, 30) covers x 50 to 70 and y 20 to 40. Its right edge
        // reaches 70, the fixed width.
        Circle markInput = new Circle(10.0);
        markInput.setTranslateX(60.0);
        markInput.setTranslateY(30.0);
        // Shape.union returns a new shape, so the old outline is removed first and the new one is
        // stroked and added back; the union adds a round tab on the right side.
        iconOutLine = Shape.union(iconOutLine, markInput);
        iconOutLine.setStroke(Color.WHITE);
        this.getChildren().add(iconOutLine);

        // The outline was added last, so toBack is needed to draw it beneath every other child.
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
     * The only place the ten layers are created; their initial fills equal the A branch of
     * changeSVG, matching the constructor's value.
     */
    public static IconVarNumOutput build(){
        IconVarNumOutput icon = new IconVarNumOutput();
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

        // These face and side paths have the same shapes as the input icon's, moved 8 units left;
        // for example 35.413 there becomes 27.413 here.
        icon.leftFace.setContent("M27.413,29.955V53.69L8.31,47.45V25.163L27.413,29.955z");
        icon.leftSide.setContent("M23.118,34.224v13.783l-11.094-3.623V31.44L23.118,34.224z");
        icon.topFace.setContent("M27.413,29.955V19.814l19.5,5.349L27.413,29.955z");
        icon.topShadow.setContent("M27.413,29.955L8.31,25.163l19.104-5.349V29.955z");
        icon.rightFace.setContent("M46.913,25.163V47.45l-19.5,6.24V29.955L46.913,25.163z");
        icon.rightSide.setContent("M22.784,34.224v13.783L11.69,44.384V31.44L22.784,34.224z");
        icon.glyph1.setContent("M12.741,41.517l1.043-4.668l-0.441,0.034l0.381-1.773l0.705,0.101c0.283,"
                + "0.053,0.43,0.252,0.441,0.597\r\n" +
                "\t\t\tc0.006,0.124-0.026,0.381-0.098,0.773c-0.066,"
                + "0.354-0.168,0.825-0.307,1.412c-0.223,0.974-0.479,2.216-0.77,3.724L12.741,41.517z");
        icon.glyph2.setContent("M16.041,36.334c0.397-0.041,0.708-0.048,0.932-0.02c0.359,"
                + "0.044,0.663,0.165,0.911,0.364\r\n" +
                "\t\t\tc0.281,0.232,0.416,0.598,0.404,1.094c-0.004,"
                + "0.279-0.064,0.556-0.182,0.83s-0.234,0.508-0.352,0.701l-0.345,0.525l-0.992,1.56\r\n" +
                "\t\t\tc0.182,0.052,0.341,0.086,0.478,0.101c0.148,"
                + "0.02,0.383,0.021,0.7,0.008l-0.288,1.54c-0.94-0.135-1.592-0.294-1.956-0.479\r\n" +
                "\t\t\tc-0.164-0.086-0.265-0.216-0.302-0.391c-0.043-0.219-0.012-0.466,0.094-0.746c0.066-0.193,0.165-0.385,0.295-0.574l0.609-0.899\r\n" +
                "\t\t\tc0.253-0.341,0.492-0.676,0.719-1.007c0.065-0.094,0.147-0.263,0.246-0.504c0.08-0.189,0.107-0.328,0.082-0.418\r\n" +
                "\t\t\tc-0.021-0.109-0.08-0.173-0.18-0.191c-0.098-0.02-0.252-0.001-0.463,0.055c-0.172,0.053-0.414,0.156-0.729,0.312L16.041,36.334z");
        icon.glyph3.setContent("M19.188,40.478c0.211-0.137,0.347-0.242,0.408-0.317c0.154-0.18,0.229-0.391,0.228-0.632\r\n" +
                "\t\t\tc0.008-0.217-0.042-0.348-0.149-0.391s-0.258-0.053-0.45-0.029c-0.155,0.019-0.297,0.042-0.428,0.07l0.341-1.639l0.875,0.107\r\n" +
                "\t\t\tc0.582,0.072,0.955,0.281,1.118,0.627c0.112,0.266,0.129,0.613,0.052,1.044c-0.061,0.317-0.173,0.603-0.338,0.858\r\n" +
                "\t\t\tc-0.114,0.175-0.276,0.371-0.486,0.588c0.271,0.469,0.4,0.951,0.389,1.448c-0.035,0.487-0.146,0.894-0.335,1.221\r\n" +
                "\t\t\tc-0.206,0.358-0.47,0.564-0.794,0.615c-0.323,0.052-0.625,0.001-0.906-0.15l-0.541-0.306l0.064-1.811\r\n" +
                "\t\t\tc0.307,0.223,0.557,0.373,0.747,0.449c0.106,0.043,0.225,0.059,0.353,0.05c0.102,0.001,0.182-0.077,0.243-0.233\r\n" +
                "\t\t\tc0.082-0.208,0.104-0.439,0.067-0.695C19.614,41.14,19.462,40.848,19.188,40.478z");
        icon.arrow.setContent("M33.602,7.31l6.492,4.164c0.284,0.184,0.284,0.481,0,0.664l-6.492,4.166\r\n" +
                "\t\tc-0.283,0.182-0.517,0.055-0.517-0.283v-2.678h-2.688c-3.514,0-6.374,2.859-6.374,6.373c0,0.01,0.001,"
                + "0.018,0.001,0.026h-0.001\r\n" +
                "\t\tv6.707c0,0.339-0.276,0.614-0.614,0.614h-1.844c-0.338,"
                + "0-0.613-0.275-0.613-0.614v-6.707l0,0c0-0.009,0-0.017,0-0.026\r\n" +
                "\t\tc0-5.217,4.229-9.445,9.445-9.445h2.688v-2.68C33.085,7.253,33.318,7.126,33.602,7.31z");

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

        // List order is drawing order, with the arrow drawn last and on top. Marks added later by
        // changeSVG draw above all of these.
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
     * Removes the three variable-selection controls from an otherwise normal icon, which stays on
     * variable A.
     */
    public static IconVarNumOutput buildForDock(){
        IconVarNumOutput icon = IconVarNumOutput.build();

        icon.getChildren().removeAll(icon.upperButton,icon.downerButton,icon.varName);

        return icon;
    }
    /**
     * Declared to return Icon, so a caller that needs this class's own members must use build() or
     * cast.
     */
    public static Icon build(UUID uuid){
        Icon icon = IconVarNumOutput.build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Builds a new icon rather than cloning this one, so the copy is on variable A with default
     * fills.
     */
    @Override
    public Icon getCopy() {
        return build();
    }


    /**
     * Clears all five marks, then applies one branch by exact match; switching from B to E removes
     * mark_B, applies the E fills and adds mark_E. A value outside A to E leaves no mark and the
     * fills unchanged, and a null value throws.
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
