/*
 * Builds a fixed-width palette icon for the expression readTouch1(), offered as a boolean output.
 * The private constructor merges a square tab onto the right edge of the inherited outline. The
 * static build() draws four vector paths over that outline, and build(UUID) and getCopy() both
 * start from build(). appendSnipet and getValueString use the same expression text, and the join
 * methods allow links only on the left and right.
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

/**
 * タッチセンサーR アイコン
 */
public class IconSenceR1 extends Icon implements BoolOutput {

    /**
     * Hands readTouch1() to the generator's stack; this text must match getValueString so the
     * generated code and the shown value agree.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.startStack("readTouch1()");
    }

    @Override
    public String getValueString() {
        return "readTouch1()";
    }

    private int value = 0;

    /**
     * Private, so instances come only from build(), which adds the drawings.
     */
    private IconSenceR1() {
        super();

        iconName = "タッチセンサー 右";
        // Minimum, preferred and maximum widths are all 70, so the tab added below ends exactly at
        // the right edge.
        setMinWidth(70);
        setPrefWidth(70);
        setMaxWidth(70);

        // ベースになるアイコンの形を先に決めておく
        getChildren().remove(iconOutLine);
        // The outline is removed before this step because Shape.union returns a new node. A
        // Rectangle starts at the origin, so a 20 by 20 square moved by (50, 20) covers x 50 to 70
        // and y 20 to 40, the same box as the round tab of the analog light sensor icon.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(50);
        markInput.setTranslateY(20);

        // Only the stroke is set on the new merged shape here; toBack then keeps it behind the
        // label and the paths that build() adds.
        iconOutLine = Shape.union(iconOutLine, markInput);
        iconOutLine.setStroke(Color.WHITE);
        getChildren().add(iconOutLine);
        iconOutLine.toBack();

        text.setFont(Font.font("Verdana", 10));
    }

    public static Icon build() {
        Icon icon = new IconSenceR1();

        icon.setFill(Color.web("3B3B98"));

        // The four paths are added one by one in this order, so each later path draws on top of
        // the earlier ones where they overlap.
        final SVGPath svgpath = new SVGPath();
        svgpath.setContent("M33.894,6.552c0.525,0.237,1.005,0.712,1.222,1.195c0.114,0.271,0.16,2.39,0.205,10.125l0.057,9.799\r\n\t\tl0.32,0.271c0.434,0.372,1.095,0.372,1.529,0l0.318-0.271l0.058-8.727c0.046-7.724,0.08-8.761,0.24-9.111\r\n\t\tc0.389-0.812,0.993-1.138,2.134-1.138c1.039,0,1.474,0.248,1.906,1.082l0.341,0.676l0.058,9.078\r\n\t\tc0.046,7.261,0.092,9.133,0.207,9.336c0.398,0.698,1.562,0.643,2.03-0.091c0.058-0.102,0.126-2.808,0.16-6.371l0.057-6.203\r\n\t\tl0.318-0.651c0.446-0.879,0.926-1.128,2.067-1.072c1.381,0.068,1.904,0.688,2.135,2.481c0.078,0.631,0.102,5.174,0.068,13.35\r\n\t\tc-0.048,12.02-0.048,12.426-0.286,13.632c-0.433,2.267-1.209,4.205-2.328,5.852c-0.617,0.892-2.01,2.266-2.922,2.877\r\n\t\tc-2.647,1.758-6.379,2.445-10.979,2.028c-4.198-0.372-6.926-1.5-9.197-3.777c-1.85-1.85-3.4-4.07-5.957-8.524\r\n\t\tc-1.815-3.133-4.064-7.227-4.601-8.366c-0.912-1.927-0.022-3.677,1.872-3.677c0.707,0,1.256,0.192,1.78,0.633\r\n\t\tc0.205,0.168,1.381,1.622,2.624,3.247c1.245,1.624,2.397,3.011,2.559,3.101c0.375,0.203,1.072,0.091,1.379-0.214\r\n\t\tc0.241-0.226,0.241-0.292,0.298-12.944c0.056-12.617,0.056-12.709,0.297-13.159c0.56-1.06,2.031-1.499,3.114-0.936\r\n\t\tc0.286,0.146,0.673,0.451,0.856,0.688l0.354,0.44l0.059,8.174l0.056,8.175l0.377,0.326c0.523,0.464,1.107,0.452,1.574-0.021\r\n\t\tl0.331-0.337l0.059-9.832l0.056-9.833l0.262-0.419C31.59,6.451,32.844,6.067,33.894,6.552z");
        svgpath.setFill(Color.web("#015353"));
        icon.getChildren().add(svgpath);

        final SVGPath svgpath1 = new SVGPath();
        svgpath1.setContent("M32.727,6.834c0.511,0.233,0.978,0.7,1.188,1.177c0.111,0.267,0.156,2.353,0.2,9.968l0.055,9.647\r\n\t\tl0.312,0.267c0.422,0.366,1.065,0.366,1.487,0l0.311-0.267l0.056-8.592c0.045-7.604,0.078-8.625,0.233-8.97\r\n\t\tc0.378-0.799,0.966-1.12,2.076-1.12c1.011,0,1.433,0.244,1.854,1.065l0.332,0.665l0.056,8.938c0.045,7.148,0.09,8.991,0.201,9.191\r\n\t\tc0.388,0.688,1.52,0.633,1.976-0.089c0.056-0.101,0.122-2.765,0.155-6.272l0.056-6.107l0.31-0.642\r\n\t\tc0.434-0.865,0.9-1.11,2.011-1.056c1.343,0.067,1.853,0.678,2.076,2.443c0.076,0.621,0.099,5.094,0.066,13.143\r\n\t\tc-0.046,11.834-0.046,12.233-0.278,13.421c-0.421,2.231-1.176,4.141-2.265,5.762c-0.6,0.877-1.954,2.23-2.842,2.832\r\n\t\tc-2.575,1.73-6.205,2.407-10.68,1.997c-4.084-0.366-6.737-1.477-8.946-3.719c-1.799-1.821-3.308-4.008-5.795-8.393\r\n\t\tc-1.766-3.085-3.953-7.115-4.475-8.237c-0.888-1.896-0.021-3.619,1.821-3.619c0.688,0,1.222,0.189,1.731,0.623\r\n\t\tc0.199,0.165,1.343,1.597,2.553,3.196c1.211,1.599,2.332,2.964,2.488,3.053c0.365,0.2,1.043,0.09,1.342-0.211\r\n\t\tc0.234-0.222,0.234-0.287,0.289-12.744c0.055-12.422,0.055-12.512,0.289-12.955c0.544-1.043,1.976-1.476,3.029-0.921\r\n\t\tc0.278,0.143,0.654,0.444,0.833,0.677l0.344,0.434l0.057,8.047l0.055,8.049l0.366,0.321c0.51,0.456,1.077,0.445,1.531-0.021\r\n\t\tl0.322-0.332l0.057-9.68l0.055-9.681l0.255-0.412C30.485,6.734,31.705,6.356,32.727,6.834z");
        svgpath1.setFill(Color.web("#218C74"));
        icon.getChildren().add(svgpath1);

        // The white shape is added before the dark path that follows, so that path stays visible
        // over it.
        final SVGPath svgpath2 = new SVGPath();
        svgpath2.setContent("M41.689,40.353c0,4.803-3.894,8.695-8.696,8.695c-4.802,0-8.695-3.893-8.695-8.695s3.894-8.695,8.695-8.695\r\n\t\tC37.796,31.657,41.689,35.55,41.689,40.353z");
        svgpath2.setFill(Color.WHITE);
        icon.getChildren().add(svgpath2);

        final SVGPath svgpath3 = new SVGPath();
        svgpath3.setContent("M38.17,45.143h-2.547l-2.758-3.563h-1.311v3.563h-2.06v-9.405h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L38.17,45.143z M31.542,37.217v2.927h0.924\r\n\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H31.542z");
        svgpath3.setFill(Color.web("#015353"));
        icon.getChildren().add(svgpath3);

        return icon;
    }

    /**
     * Same as build() but then sets the given UUID, for callers that need a known identity.
     */
    public static Icon build(UUID uuid) {
        Icon icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Builds a new icon instead of cloning this one, so setUUID is not called on the copy.
     */
    @Override
    public Icon getCopy() {
        return build();
    }

    /**
     * Left and right joins report true while upper and lower report false, so the icon connects
     * only side by side.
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
