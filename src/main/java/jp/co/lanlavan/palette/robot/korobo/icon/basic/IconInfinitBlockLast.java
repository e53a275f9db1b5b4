/*
 * Builds the block that closes an endless loop, in two forms: the palette form from build(), and a
 * dock form from buildForDock(), which starts from build() and swaps its shapes. During code
 * generation, appendSnipet lowers the indent and then writes the closing brace. build(UUID) gives
 * a rebuilt block a saved identifier, while getCopy gives a fresh block without one. The block
 * joins only on its left and right sides.
 */
package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconLoopBlockLast;

/**
 * Closing block of the endless loop; it ends the while(true) statement opened by
 * IconInfinitBlockHead.
 */
public class IconInfinitBlockLast extends IconLoopBlockLast{
    /**
     * Loop mark added by build(). It is kept as a field so that buildForDock can find it and
     * remove it.
     */
    private SVGPath svgpath_loop; 

    @Override
    public void appendSnipet(CodeGen codegen) {
        // The indent is lowered before the brace is written, so the brace lines up with the line
        // that opened the loop rather than with the loop body.
        codegen.decreaseIndent();  
        codegen.appendLine("}\n");
        
    }

    @Override
    public String getValueString() {
        return "noValue";
    }

    /**
     * Private, so instances come only from the build methods. Removing and re-adding iconOutLine
     * makes it the last child at this point, after the fill has been set.
     */
    private IconInfinitBlockLast() {
        iconName = "無限ループ";
        this.getChildren().remove(iconOutLine);
        this.setFill(Color.web("#e67e22"));
        this.getChildren().add(iconOutLine);
    }


    // パレット上での描画用
    public static IconInfinitBlockLast build ()  {

        IconInfinitBlockLast icon = new IconInfinitBlockLast();  
       
        // ループ図形
        icon.svgpath_loop = new SVGPath();
        // Loop mark path for the palette form. It is added after the outline, so it draws above
        // it.
        icon.svgpath_loop.setContent(
            "M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n"+ 
            "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n"+
            "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n"+
            "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n"+  
            "\t\tz");
        icon.svgpath_loop.setFill(Color.web("#FFFFFF"));       
        icon.svgpath_loop.setLayoutX(3);
        icon.getChildren().add(icon.svgpath_loop);
        
        return icon;

    }

    // ドック上での描画用
    public static IconInfinitBlockLast buildForDock() {
        //通常形状を作成してから作り替える
        
        IconInfinitBlockLast icon = build();

        //通常の部品を消す。
        icon.getChildren().removeAll(icon.iconOutLine,icon.svgpath_loop);
        
        // 囲み図形。左から丸角矩形+隙間、隙間、丸角矩形と隙間。
        SVGPath outline = new SVGPath();
        outline.setContent(
           "M0.5,6.5v14h10v20h-10v14c0,3.3,2.701,6,6,6h32.25v-60H6.5C3.201,0.5,0.5,3.2,0.5,6.5z\r\n"+
            "\t\t M74.5,0.5H42.25v60H74.5c3.301,0,6-2.7,6-6v-48C80.5,3.2,77.801,0.5,74.5,0.5z"); 
        outline.setFill(Color.web("e67e22"));       
        outline.setStroke(Color.web("#FFFFFF"));    
        icon.getChildren().add(outline);
        // toBack puts the new outline behind every other child, so the white loop mark added next,
        // and any children kept from build(), draw over it.
        outline.toBack();
        

        //ドック向けループ図形
        SVGPath loopMark = new SVGPath();
        loopMark.setContent(
            "M22.2,42.969h13.916v5H22.2c-3.3,0-6-2.7-6-6V19.302c0-3.3,2.7-6,6-6h5.544v-1.804\r\n"+ 
            "\t\tc0-0.55,0.39-0.775,0.866-0.5l7.148,4.127c0.477,0.275,0.477,0.725,0,1l-7.148,4.128c-0.477,0.275-0.866,0.05-0.866-0.5v-1.451\r\n"+
            "\t\tH22.2c-0.542,0-1,0.458-1,1v22.667C21.2,42.511,21.658,42.969,22.2,42.969z M59.533,13.302H45.616v5h13.917c0.542,0,1,0.458,1,1\r\n"+
            "\t\tv22.667c0,0.542-0.458,1-1,1h-5.545v-1.723c0-0.55-0.39-0.775-0.866-0.5l-7.148,4.128c-0.477,0.275-0.477,0.725,0,1l7.148,4.127\r\n"+
            "\t\tc0.477,0.275,0.866,0.05,0.866-0.5v-1.532h5.545c3.3,0,6-2.7,6-6V19.302C65.533,16.002,62.833,13.302,59.533,13.302z"); 
        loopMark.setFill(Color.web("FFFFFF"));        
        icon.getChildren().add(loopMark);
        
        // 幅を80に固定する。
        icon.setMinWidth(80);
        // Min, pref and max widths are all 80, so layout can neither stretch nor shrink the dock
        // block.
        icon.setPrefWidth(80);
        icon.setMaxWidth(80);
        return icon;
    }

    // 読み込んだ際のアイコン復帰用
    public static IconInfinitBlockLast build(UUID uuid) {
        IconInfinitBlockLast icon = build();
        // The shapes are built first, and then the identifier is replaced with the one passed in.
        icon.setUUID(uuid);
        return icon;
    }


    @Override
    public IconInfinitBlockLast getCopy() {
        // Builds a fresh block instead of cloning this one, so the copy does not get this block's
        // identifier.
        return IconInfinitBlockLast.build();
    }

    /**
     * Joins sideways only: left and right return true, upper and lower return false.
     */
    @Override
    public boolean isLeftJoinnable() {
        return true;
    }
    @Override
    public boolean isRightJoinnable() {
        return true;
    }
    @Override
    public boolean isUpperJoinnable() {
        return false;
    }
    @Override
    public boolean isDownerJoinnable() {
        return false;
    }

}
