/*
 * Defines the palette icon whose boolean value in generated code is the C call readButtonSTART().
 * appendSnipet passes that call to codegen.startStack, and getValueString returns the identical
 * string. The private constructor locks the width and replaces the outline with its union with a
 * square tab. build() stacks the vector artwork over it. getCopy builds afresh, and the icon joins
 * to the left and right only.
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

public class IconSenceButtonSTART extends Icon implements BoolOutput {
    @Override
    public void appendSnipet(final CodeGen codegen) {
        codegen.startStack("readButtonSTART()");
    }
    
    @Override
    public String getValueString() {
        return "readButtonSTART()";
    }
    
    private int value = 0;
    
    /**
     * All three width settings get 70, so the icon keeps a fixed width whatever its container
     * does.
     */
    private IconSenceButtonSTART() {
        
        iconName = "ボタン 青";
        
        this.setMinWidth(70); // 幅 70
        this.setPrefWidth(70);
        this.setMaxWidth(70);
        
        // Shape.union yields a new node, so the current outline must come out of the children
        // first or it would linger under the merged one.
        this.getChildren().remove(iconOutLine);
        
        final Rectangle markInput = new Rectangle(20.0, 20.0);
        // With a 20 unit side, the tab covers x 50 to 70, ending at the icon's 70 unit width, and
        // y 20 to 40.
        markInput.setTranslateX(50.0);
        markInput.setTranslateY(20.0);
        
        // 外形に入力マークを結合する
        iconOutLine = Shape.union(iconOutLine, markInput);
        
        iconOutLine.setFill(Color.CHOCOLATE);
        iconOutLine.setStroke(Color.WHITE);
        
        // The merged outline goes in as the last child and so draws in front of everything; toBack
        // then moves it behind.
        this.getChildren().add(iconOutLine);
        
        iconOutLine.toBack(); // 最背面へ
        
        text.setFont(Font.font("Verdana", 10));
    }
    
    public static Icon build() {
        final Icon icon = new IconSenceButtonSTART();
        
        icon.setFill(Color.web("3B3B98"));
        
        // Each path is added after the previous one, so the later paths are drawn over the earlier
        // ones.
        final SVGPath svgpath = new SVGPath();
        svgpath.setContent("M53.903,49.936c0,1.978-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.616-5.303-3.594v-0.899\r\n\t\tc0-1.976,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.618,5.303,3.594V49.936z");
        // Color.web parses hex with or without a leading #, so the two spellings used in this
        // method give the same kind of result.
        svgpath.setFill(Color.web("9B9B9B"));
        svgpath.setStroke(Color.web("9B9B9B"));
        icon.getChildren().add(svgpath);
        
        final SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M53.903,48.014c0,1.977-2.387,3.594-5.303,3.594H12.54c-2.916,0-5.303-1.617-5.303-3.594v-0.899\r\n\t\tc0-1.977,2.387-3.594,5.303-3.594h36.061c2.916,0,5.303,1.617,5.303,3.594V48.014z");
        svgpath1.setFill(Color.web("#B2B2B2"));
        svgpath1.setStroke(Color.web("#B2B2B2"));
        icon.getChildren().add(svgpath1);
        
        final SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent("M20.848,34.462v11.489c0,1.854,4.353,3.358,9.723,3.358c5.369,0,9.722-1.504,9.722-3.358V34.462H20.848z");
        svgpath2.setFill(Color.web("#0060B6"));
        icon.getChildren().add(svgpath2);
        
        final SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M40.292,34.462c0,1.854-4.353,3.358-9.722,3.358c-5.37,0-9.723-1.504-9.723-3.358\r\n\t\tc0-1.855,4.353-3.358,9.723-3.358C35.939,31.104,40.292,32.606,40.292,34.462z");
        svgpath3.setFill(Color.web("#00A0C6"));
        icon.getChildren().add(svgpath3);
        
        final SVGPath svgpath4 = new SVGPath();
        svgpath4.setContent("M36.375,19.088h-2.821V7.372c0-0.875-0.716-1.591-1.592-1.591h-2.783c-0.876,0-1.592,0.716-1.592,1.591\r\n\t\tv11.716h-2.822c-0.875,0-1.169,0.58-0.654,1.287l5.523,7.585c0.514,0.708,1.357,0.708,1.872,0.001l5.523-7.587\r\n\t\tC37.545,19.668,37.25,19.088,36.375,19.088z");
        svgpath4.setFill(Color.web("#34ACE0"));
        icon.getChildren().add(svgpath4);
        
        return icon;
    }
    
    /**
     * このクラスのインスタンスを生成する。
     * @param uuid 設定するUUID
     * @return インスタンス
     */
    public static Icon build(final UUID uuid) {
        // Delegates to build() for the full artwork, then sets the supplied UUID on the result.
        final Icon icon = build();
        icon.setUUID(uuid);
        
        return icon;
    }
    
    @Override
    public Icon getCopy() {
        // Returns a fresh build, so the copy does not share this icon's UUID.
        return IconSenceButtonSTART.build();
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
