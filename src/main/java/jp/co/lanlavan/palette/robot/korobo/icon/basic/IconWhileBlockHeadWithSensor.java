/*
 * A loop head block that opens a while statement in the generated code and draws a 150 by 60
 * rounded frame with a white loop mark near its right edge. The private constructor swaps in the
 * frame, build adds the mark, and the UUID variant and getCopy both start from build.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconLoopBlockHead;

public class IconWhileBlockHeadWithSensor extends IconLoopBlockHead {

    @Override
    public void appendSnipet(CodeGen codegen) {
        // Opens a while statement through the generator's stack head and end, then raises the
        // indent so the body lines are nested; IconWhileBlockLastWithSensor lowers it again and
        // writes the closing brace.
        codegen.appendStackHead("while(");
        codegen.appendStackEnd("){\n");
        codegen.endStack();
        codegen.increaseIndent();
    }

    @Override
    public String getValueString() {
        return "noValue";
    }

    private IconWhileBlockHeadWithSensor() {
        iconName = "真偽ループ";
        widthProperty.set(150.0);
        heightProperty.set(60);
        
        // 囲み四角
        this.getChildren().remove(iconOutLine);
        Rectangle rect = new Rectangle(150.0, 60.0);  
        rect.setArcWidth(6);
        rect.setArcHeight(6);
        rect.setFill(Color.web("#e67e22"));
        rect.setStroke(Color.web("#FFFFFF")); 
        iconOutLine = rect;
        this.getChildren().add(iconOutLine);
        iconOutLine.toBack();
    }


    // パレット上での描画用
    public static IconWhileBlockHeadWithSensor build() {
        IconWhileBlockHeadWithSensor icon = new IconWhileBlockHeadWithSensor();

        // ループ図案の幅とマージン
        double margin = 5.0;
        double loop_designWidth = 60.0;

        // ループ図案
        SVGPath svgpath_loop = new SVGPath();
        svgpath_loop.setContent(
            "M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n"+ 
            "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n"+
            "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n"+
            "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n"+  
            "\t\tz");
        svgpath_loop.setFill(Color.web("#FFFFFF"));       
        // If getIconWidth reports the 150 set in the constructor, the mark's left edge goes to 150
        // - 60 + 5 = 95.
        svgpath_loop.setLayoutX(icon.getIconWidth() - loop_designWidth + margin);
        icon.getChildren().add(svgpath_loop);        

        return icon;
    }

    // 読み込んだ際のアイコン復帰用
    public static IconWhileBlockHeadWithSensor build(UUID uuid) {
        IconWhileBlockHeadWithSensor icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public IconWhileBlockHeadWithSensor getCopy() {
        // A copy is a fresh build and is not given this icon's UUID.
        return IconWhileBlockHeadWithSensor.build();
    }    
    
}
