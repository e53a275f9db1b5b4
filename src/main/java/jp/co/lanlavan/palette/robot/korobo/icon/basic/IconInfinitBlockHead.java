package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconLoopBlockHead;

/**
 * Head of an endless loop; it opens the while(true) statement that IconInfinitBlockLast closes.
 * Being a loop head, break and continue inside it are valid.
 */
public class IconInfinitBlockHead extends IconLoopBlockHead {

    /**
     * Unlike the sensor if head, this uses appendLine rather than the stack calls, because this
     * icon implements no input and has no joined value to wrap.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        // The loop has no condition, so the whole opening line is written at once and the body
        // is indented.
        codegen.appendLine("while(true){\n");
        codegen.increaseIndent();
    }

    /**
     * A while(true) head carries no value, so it reports the fixed placeholder.
     */
    @Override
    public String getValueString() {
        return "noValue";
    }

    private IconInfinitBlockHead() {
        iconName = "無限ループ";

        // The outline is removed and added again after the fill is set, and sent to the back so
        // the loop mark added in build() is drawn on top of it.
        this.getChildren().remove(iconOutLine);
        // The fill is set while the outline is detached. The stroke is set on the same outline
        // node that is added back just below.
        this.setFill(Color.web("#e67e22"));
        iconOutLine.setStroke(Color.web("#FFFFFF"));
        this.getChildren().add(iconOutLine);
        iconOutLine.toBack();
    }


    // パレット上での描画用
    public static IconInfinitBlockHead build() {
        IconInfinitBlockHead icon = new IconInfinitBlockHead();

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
        // With the 60-wide icon the mark sits at x 60 - 60 + 5 = 5.
        svgpath_loop.setLayoutX(icon.getIconWidth() - loop_designWidth + margin);
        icon.getChildren().add(svgpath_loop);        

        return icon;
    }

    // 読み込んだ際のアイコン復帰用
    public static IconInfinitBlockHead build(UUID uuid) {
        IconInfinitBlockHead icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * The copy is a fresh build and gets no UUID from this icon.
     */
    @Override
    public IconInfinitBlockHead getCopy() {
        return IconInfinitBlockHead.build();
    }    
    
}
