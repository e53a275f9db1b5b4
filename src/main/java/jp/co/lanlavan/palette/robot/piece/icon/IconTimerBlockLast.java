/*
 * Builds the last icon of a timer block, which adds nothing to generated code. build() gives the
 * normal form: the outline set in the private constructor plus a white closing mark.
 * buildForDock() starts from that form and removes the label, outline and mark. In their place it
 * adds a wider background shape and a graphic of its own, and fixes the width at 80 units.
 * build(UUID) also sets a given identifier, and getCopy() returns a fresh normal form.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconCodeBlockLast;

public class IconTimerBlockLast extends IconCodeBlockLast {

    /**
     * Background shape used only by the dock form; it stays null for icons made by build().
     */
    private SVGPath outline;
    /**
     * Kept as a field so buildForDock can remove it from the children after build() has added it.
     */
    private SVGPath parentCloseMark;

    /**
     * Writes nothing, so of these two icons only the head contributes code for the timer block.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        /* 処理なし */
    }

    @Override
    public String getValueString() {
        // Fixed placeholder, since this icon holds no value of its own.
        return "noValue";
    }

    /**
     * Private so instances come from the build methods. The outline swap below takes the same
     * steps as the head icon's: the base outline is removed first, so only one outline is drawn.
     */
    private IconTimerBlockLast() {

        iconName = "タイマーブロック";

        /* アイコン背面形状 (外枠線) */
        SVGPath svgPath = new SVGPath();
        svgPath.setContent("M-8.87-10.39a4.51,4.51,0,0,1,2-6,4.37,4.37,0,0,1,2-.48,4.51,4.51,0,0,1,4,2.48A78,78,0,0,1,4.57,0H57.26A3,3,0,0,1,60,3V57a3,3,0,0,1-3,3H4.57A78.31,78.31,0,0,1-.82,74.43a4.5,4.5,0,0,1-6,2,4.51,4.51,0,0,1-2-6C-3.64,60-.65,45.25-.65,30S-3.64,0-8.87-10.39Z");
        getChildren().remove(iconOutLine);
        iconOutLine = svgPath;
        getChildren().add(svgPath);
        setFill(Color.web("#839192"));
        iconOutLine.setStroke(Color.WHITE);
        // Put behind the existing children so that the closing mark and text stay visible on top
        // of it.
        iconOutLine.toBack();
    }

    public static IconTimerBlockLast build() {
        IconTimerBlockLast icon = new IconTimerBlockLast();

        // Created after the constructor has run and stored in the field, so the dock form can drop
        // it by reference.
        icon.parentCloseMark = new SVGPath();
        icon.parentCloseMark.setContent("M35.056,33.56c-0.445,0-0.828,0.072-1.15,0.216c-0.32,0.145-0.58,0.32-0.778,0.529\r\n" +
"\t\t\tc-0.421,0.445-0.631,1.229-0.631,2.354v5.689c0,1.805-0.519,3.256-1.555,4.354c-0.444,0.471-1.006,0.83-1.685,1.08\r\n" +
"\t\t\tc-0.679,0.248-1.5,0.372-2.464,0.372H23.01V43.56h1.966c0.568,0,1.014-0.039,1.335-0.118c0.321-0.078,0.581-0.222,0.779-0.432\r\n" +
"\t\t\tc0.198-0.234,0.347-0.542,0.445-0.922c0.099-0.379,0.148-0.908,0.148-1.589v-5.297c0-0.706,0.086-1.288,0.259-1.746\r\n" +
"\t\t\ts0.389-0.83,0.648-1.118c0.258-0.287,0.536-0.51,0.832-0.667c0.297-0.157,0.568-0.288,0.814-0.393\r\n" +
"\t\t\tc-0.246-0.104-0.518-0.235-0.814-0.392c-0.296-0.158-0.574-0.38-0.832-0.668c-0.26-0.287-0.476-0.66-0.648-1.118\r\n" +
"\t\t\ts-0.259-1.04-0.259-1.746v-5.297c0-0.68-0.05-1.21-0.148-1.589s-0.247-0.688-0.445-0.922c-0.198-0.209-0.458-0.354-0.779-0.432\r\n" +
"\t\t\ts-0.767-0.118-1.335-0.118H23.01v-4.594h3.783c0.964,0,1.785,0.124,2.464,0.373s1.24,0.608,1.685,1.079\r\n" +
"\t\t\tc1.036,1.098,1.555,2.549,1.555,4.354v5.689c0,1.125,0.21,1.908,0.631,2.354c0.198,0.209,0.458,0.386,0.778,0.529\r\n" +
"\t\t\tc0.322,0.145,0.705,0.216,1.15,0.216h1.707v4.563H35.056z");
        icon.parentCloseMark.setFill(Color.WHITE);
        icon.getChildren().add(icon.parentCloseMark);

        return icon;
    }

    public static IconTimerBlockLast buildForDock() {
        // Reuses the normal build and then strips parts, so anything later added in build() also
        // appears here unless it is removed as well.
        IconTimerBlockLast icon = IconTimerBlockLast.build();

        /* 必要のないパーツを除去 */
        icon.getChildren().removeAll(
            icon.text,
            icon.vbox,
            icon.iconOutLine,
            icon.parentCloseMark
        );

        /* 背景オブジェクト */
        icon.outline = new SVGPath();
        icon.outline.setContent(
            "M20.9,8.9v.5a4.2,4.2,0,0,0,1.6,3.3c1.5,9.5,7.2,13.4,10.6,15.7a12.7,12.7,0,0,1,2.1,1.5C34.9,31,33,33,31.3,34.6c-3.2,3.2-7.2,7.2-8.6,12.9a4.7,4.7,0,0,0-1.8,3.6v.6A4.1,4.1,0,0,0,25,55.8H38.3V60H6a6,6,0,0,1-6-6V6A6,6,0,0,1,6,0H38.3V4.2H25.6A4.7,4.7,0,0,0,20.9,8.9ZM74,0H41.8V4.2H54.4a4.7,4.7,0,0,1,4.7,4.7v.5a3.9,3.9,0,0,1-1.6,3.3c-1.6,9.6-7.4,13.5-11,15.9l-2,1.4c.3,1.3,2.3,3.2,4.1,4.9,3.3,3.2,7.3,7,8.7,12.6a4.5,4.5,0,0,1,1.8,3.6v.6A4.1,4.1,0,0,1,55,55.8H41.8V60H74a6,6,0,0,0,6-6V6A6,6,0,0,0,74,0Z"
        );
        icon.outline.setStroke(Color.WHITE);
        icon.outline.setFill(Color.web("#839192"));
        icon.getChildren().add(icon.outline);
        // Sent to the back so it sits behind every other child, including the clock drawing added
        // next.
        icon.outline.toBack();

        Group clock = new Group();
        {
            SVGPath svgpath1 = new SVGPath();
            svgpath1.setContent("M51.57,45.58c-.75-1.37-10.07-3.73-11.62-11-1.89,7.2-10.5,9.06-11.12,10.09a13.86,13.86,0,0,0-1.92,5.38H53.09A13,13,0,0,0,51.57,45.58Zm-15.86-21c1.95,1.32,3.8,2.56,4.12,4.59.33-1.9,2.16-3.13,4.09-4.41a22.37,22.37,0,0,0,5.86-5.07H30.12A21.21,21.21,0,0,0,35.71,24.55Z");
            svgpath1.setFill(Color.web("#369959", 1.0));
            clock.getChildren().add(svgpath1);
        }
        {
            SVGPath svgpath2 = new SVGPath();
            svgpath2.setContent("M41.44,29.73c0-4.18,13.42-4.61,13.42-22H25.14c0,17.59,13.07,17.48,13.07,22,0,5.47-13.07,10.51-13.07,22H54.86C54.86,40.35,41.44,35.63,41.44,29.73ZM26.29,50.61c.46-5.72,4.42-9.65,7.94-13.14,2.73-2.7,5.09-5,5.09-7.74,0-2.1-1.82-3.33-3.93-4.74-3.72-2.51-8.78-5.91-9.12-16.14H53.73c-.35,10.21-5.62,13.72-9.5,16.31-2.09,1.4-3.9,2.6-3.9,4.57,0,2.94,2.52,5.36,5.43,8.16,3.52,3.39,7.47,7.19,8,12.72Z");
            svgpath2.setFill(Color.web("#9ca09c"));
            clock.getChildren().add(svgpath2);
        }
        {
            SVGPath svgpath3 = new SVGPath();
            svgpath3.setContent("M39.14,29.73c0-2.1-1.79-3.33-3.87-4.74-3.68-2.51-8.67-5.91-9-16.13H39.55s2,2.75,2.22,8c.19,4-2.09,8.13-2.09,12.9,0,4,2.06,8.27,2.09,12a21.08,21.08,0,0,1-2,8.9H26.29c.45-5.72,4.36-9.65,7.83-13.14C36.82,34.77,39.14,32.43,39.14,29.73Z");
            svgpath3.setFill(Color.web("#fff", 0.19));
            clock.getChildren().add(svgpath3);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent(
                "M54.92,10.33H26.08a1.69,1.69,0,0,1-1.69-1.68h0A1.69,1.69,0,0,1,26.08,7H54.92a1.69,1.69,0,0,1,1.69,1.69h0A1.69,1.69,0,0,1,54.92,10.33Zm1.69,40.61h0a1.69,1.69,0,0,0-1.69-1.69H26.08a1.69,1.69,0,0,0-1.69,1.69h0a1.69,1.69,0,0,0,1.69,1.68H54.92A1.69,1.69,0,0,0,56.61,50.94Z");
            svgpath.setFill(Color.web("#844b20", 1.0));
            clock.getChildren().add(svgpath);
        }
        {
            SVGPath svgpath = new SVGPath();
            svgpath.setContent("M56.11,8.85v.58A1.11,1.11,0,0,1,55,10.54H25a1.11,1.11,0,0,1-1.11-1.11V8.85ZM23.89,51.15v.57A1.11,1.11,0,0,0,25,52.83H55a1.11,1.11,0,0,0,1.11-1.11v-.57Z");
            svgpath.setFill(Color.web("#704121", 1.0));
            clock.getChildren().add(svgpath);
        }

        icon.getChildren().add(clock);

        // Makes the whole bounding box respond to the mouse, not only the painted shapes, so
        // clicks in gaps of the drawing still hit the icon.
        icon.setPickOnBounds(true);

        // アイコンのサイズ変更
        icon.minWidth(80.0);
        // Preferred and maximum width are both 80, so layout cannot stretch the dock icon wider
        // than that.
        icon.setPrefWidth(80.0);
        icon.setMaxWidth(80.0);

        return icon;
    }

    public static Icon build(UUID uuid) {
        // Same steps as the head's build(UUID), but the result is typed as Icon.
        Icon icon = IconTimerBlockLast.build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public Icon getCopy() {
        // Always returns the normal form, even when called on a dock icon, so a copy gets the
        // label, outline and closing mark back.
        return IconTimerBlockLast.build();
    }
}
