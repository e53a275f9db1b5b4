/*
 * Defines the palette icon whose boolean value in generated code is the C call readTouch2().
 * appendSnipet hands that call to codegen.startStack, and getValueString returns the same string.
 * The private constructor fixes the width and swaps the outline for its union with a square tab,
 * setting only the stroke on it. build() adds four vector paths on top. A UUID can be assigned
 * through the second factory. getCopy rebuilds from scratch, and joins are accepted only on the
 * left and right sides.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolOutput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

public class IconSenceL1 extends Icon implements BoolOutput {
    @Override
    public void appendSnipet(final CodeGen codegen) {
        // The expression here and the one in getValueString are the same text, so the generated C
        // is identical whichever of the two a caller uses.
        codegen.startStack("readTouch2()");
    }
    
    @Override
    public String getValueString() {
        return "readTouch2()";
    }
    
    private int value = 0;
    
    /**
     * The constructor is private, so instances are made only through the build factories, which
     * add the artwork the constructor leaves out.
     */
    private IconSenceL1() {
        
        iconName = "タッチセンサー 左";
        
        // Setting min, preferred and max width to the same 70 keeps layout from resizing the icon
        // horizontally.
        this.setMinWidth(70); // 幅 70
        this.setPrefWidth(70);
        this.setMaxWidth(70);
        
        // The outline is taken out before being reassigned, since Shape.union returns a new shape
        // and the old node would otherwise stay behind in the children list.
        this.getChildren().remove(iconOutLine);
        
        final Rectangle markInput = new Rectangle(20.0, 20.0);
        // A 20 unit square moved to x 50 covers x 50 to 70, reaching the 70 unit width, and y 20
        // to 40.
        markInput.setTranslateX(50.0);
        markInput.setTranslateY(20.0);
        
        // 外形に入力マークを結合する
        iconOutLine = Shape.union(iconOutLine, markInput);
        
        // Only the stroke is set here, so the union result keeps whatever fill it was created
        // with.
        iconOutLine.setStroke(Color.WHITE);
        
        // As the newest child the outline would draw over the other children, which is why toBack
        // is called next.
        this.getChildren().add(iconOutLine);
        
        iconOutLine.toBack(); // 最背面へ
        
        text.setFont(Font.font("Verdana", 10));
    }
    
    public static Icon build() {
        final Icon icon = new IconSenceL1();
        
        icon.setFill(Color.web("3B3B98"));
        
        // The four paths are added in order and later ones draw over earlier ones; the last path
        // therefore sits on top of the white one before it.
        final SVGPath svgpath = new SVGPath();
        svgpath.setContent("M33.357,7.203l0.259,0.416l0.057,9.816l0.056,9.816l0.328,0.336c0.46,0.474,1.035,0.485,1.552,0.023\r\n\t\tl0.371-0.327l0.059-8.162l0.056-8.16l0.348-0.439c0.181-0.235,0.563-0.54,0.844-0.687c1.071-0.563,2.521-0.123,3.073,0.935\r\n\t\tc0.237,0.45,0.237,0.541,0.294,13.137c0.056,12.631,0.056,12.698,0.292,12.923c0.305,0.305,0.99,0.416,1.362,0.215\r\n\t\tc0.158-0.091,1.294-1.476,2.521-3.097c1.227-1.621,2.387-3.072,2.589-3.241c0.518-0.44,1.06-0.63,1.756-0.63\r\n\t\tc1.869,0,2.747,1.745,1.846,3.669c-0.528,1.137-2.746,5.224-4.535,8.354c-2.522,4.444-4.054,6.662-5.877,8.508\r\n\t\tc-2.239,2.275-4.93,3.401-9.072,3.772c-4.537,0.416-8.217-0.27-10.829-2.026c-0.9-0.607-2.275-1.981-2.882-2.871\r\n\t\tc-1.104-1.644-1.87-3.579-2.297-5.842c-0.236-1.204-0.236-1.609-0.282-13.609c-0.032-8.162-0.01-12.697,0.067-13.328\r\n\t\tc0.226-1.789,0.744-2.408,2.106-2.477c1.126-0.056,1.598,0.193,2.038,1.069l0.314,0.652l0.057,6.192\r\n\t\tc0.033,3.557,0.101,6.26,0.157,6.359c0.462,0.732,1.609,0.789,2.004,0.091c0.112-0.203,0.158-2.071,0.203-9.321l0.055-9.061\r\n\t\tl0.338-0.676c0.428-0.832,0.855-1.081,1.88-1.081c1.127,0,1.722,0.327,2.105,1.137c0.157,0.35,0.19,1.386,0.237,9.096l0.055,8.713\r\n\t\tl0.315,0.269c0.428,0.372,1.082,0.372,1.51,0L29,27.397l0.058-9.783c0.043-7.721,0.089-9.837,0.203-10.107\r\n\t\tc0.212-0.483,0.685-0.958,1.202-1.192C31.499,5.829,32.736,6.213,33.357,7.203z");
        svgpath.setFill(Color.web("#B33939"));
        icon.getChildren().add(svgpath);
        
        final SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M32.234,7.709L32.49,8.12l0.056,9.68l0.055,9.681l0.323,0.332c0.454,0.467,1.021,0.479,1.53,0.022\r\n\t\tl0.366-0.322l0.058-8.049l0.055-8.048l0.344-0.434c0.178-0.231,0.555-0.532,0.832-0.677c1.056-0.555,2.486-0.121,3.03,0.922\r\n\t\tc0.234,0.444,0.234,0.533,0.29,12.955c0.055,12.456,0.055,12.522,0.288,12.744c0.3,0.3,0.977,0.41,1.343,0.212\r\n\t\tc0.156-0.09,1.276-1.455,2.487-3.054c1.209-1.599,2.354-3.03,2.553-3.197c0.511-0.434,1.045-0.621,1.731-0.621\r\n\t\tc1.844,0,2.709,1.722,1.82,3.618c-0.521,1.121-2.708,5.151-4.473,8.238c-2.487,4.383-3.997,6.57-5.795,8.391\r\n\t\tc-2.209,2.243-4.862,3.354-8.947,3.72c-4.475,0.41-8.104-0.266-10.68-1.998c-0.888-0.6-2.243-1.954-2.842-2.831\r\n\t\tc-1.088-1.621-1.844-3.53-2.265-5.762c-0.233-1.188-0.233-1.587-0.278-13.421c-0.032-8.049-0.01-12.521,0.066-13.144\r\n\t\tc0.223-1.765,0.733-2.375,2.077-2.442c1.11-0.055,1.575,0.19,2.01,1.055l0.311,0.644l0.056,6.106\r\n\t\tc0.032,3.507,0.099,6.173,0.155,6.271c0.455,0.722,1.587,0.778,1.976,0.089c0.111-0.2,0.156-2.042,0.2-9.191l0.055-8.936\r\n\t\tl0.333-0.667c0.422-0.82,0.844-1.065,1.854-1.065c1.111,0,1.698,0.322,2.076,1.121c0.155,0.345,0.188,1.366,0.234,8.97l0.054,8.592\r\n\t\tl0.312,0.266c0.422,0.366,1.066,0.366,1.488,0l0.31-0.266l0.057-9.647c0.043-7.614,0.088-9.701,0.2-9.968\r\n\t\tc0.209-0.477,0.676-0.944,1.186-1.176C30.402,6.354,31.622,6.732,32.234,7.709z");
        svgpath1.setFill(Color.web("#FF5252"));
        icon.getChildren().add(svgpath1);
        
        final SVGPath svgpath2 = new SVGPath();
        // This path and the following one are added after the two larger paths, so both appear
        // over them.
        svgpath2.setContent("M36.929,41.061c0,4.803-3.894,8.695-8.697,8.695c-4.803,0-8.696-3.893-8.696-8.695\r\n\t\tc0-4.804,3.894-8.696,8.696-8.696C33.035,32.364,36.929,36.257,36.929,41.061");
        svgpath2.setFill(Color.WHITE);
        icon.getChildren().add(svgpath2);
        
        final SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M31.261,45.852h-6.527v-9.405h2.06v7.845h4.468V45.852z");
        svgpath3.setFill(Color.web("#B33939"));
        icon.getChildren().add(svgpath3);
        
        return icon;
    }
    
    /**
     * このクラスのインスタンスを生成する。
     * @param uuid 設定するUUID
     * @return インスタンス
     */
    public static Icon build(final UUID uuid) {
        // Calls build() so the artwork matches the plain factory, then stores the given UUID.
        final Icon icon = build();
        icon.setUUID(uuid);
        
        return icon;
    }
    
    @Override
    public Icon getCopy() {
        // A copy is a brand-new build; this icon's UUID is not handed on to it.
        return IconSenceL1.build();
    }
    
    /**
     * [出力コネクタ用]左方向へのコネクト可否情報(true固定)。
     */
    @Override
    public boolean isLeftJoinnable() {
        return true;
    }
    
    /**
     * [出力コネクタ用]右方向へのコネクト可否情報(true固定)。
     */
    @Override
    public boolean isRightJoinnable() {
        return true;
    }
    
    /**
     * [出力コネクタ用]上方向へのコネクト可否情報(false固定)。
     */
    @Override
    public boolean isUpperJoinnable() {
        return false;
    }
    
    /**
     * [出力コネクタ用]下方向へのコネクト可否情報(false固定)。
     */
    @Override
    public boolean isDownerJoinnable() {
        return false;
    }
    
}
