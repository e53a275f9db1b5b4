package jp.co.lanlavan.palette.robot.korobo.icon.basic;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconTwoWayBlockHead;

/**
 * Head of the sensor if block; it opens the if statement that IconIFBlockLastWithSensor closes.
 * The condition comes from the boolean input joined to it.
 */
public class IconIFBlockHeadWithSensor extends IconTwoWayBlockHead implements BoolInput {

    @Override
    public void appendSnipet(CodeGen codegen) {
        // The condition text is placed between "if(" and "){", and indentation grows for the body.
        codegen.appendStackHead("if(");
        codegen.appendStackEnd("){\n");
        codegen.endStack();
        codegen.increaseIndent();
    }

    /**
     * The condition comes from the joined boolean input, so this icon has no value of its own.
     */
    @Override
    public String getValueString() {
        return "noValue";
    }

    private IconIFBlockHeadWithSensor() {
        super();
        iconName = "条件分岐";
        // The size set here has to match the 150 x 60 rectangle below, which replaces the
        // inherited outline.
        widthProperty.set(150.0);
        heightProperty.set(60);

        // 囲み四角 (左端に真偽入力の切り欠き)
        this.getChildren().remove(iconOutLine);
        Rectangle rect = new Rectangle(150.0, 60.0);
        rect.setArcWidth(6);
        rect.setArcHeight(6);
        // This square covers x -10 to 10 and y 20 to 40. Subtracting it leaves a notch 10 deep and
        // 20 tall, centred on the 60-unit height at y 30.
        Rectangle markInput = new Rectangle(20, 20);
        markInput.setTranslateX(-10);
        markInput.setTranslateY(20);
        // The subtraction gives a new node, so the fill and stroke below must be set on it and not
        // on rect.
        iconOutLine = Shape.subtract(rect, markInput);
        // Transparent like IconIFBlockHead, so only the stroke and the branch glyph show.
        iconOutLine.setFill(Color.TRANSPARENT);
        iconOutLine.setStroke(Icon.JOINT_COLOR);
        this.getChildren().add(iconOutLine);
        iconOutLine.toBack();
    }


    // パレット上での描画用
    public static IconIFBlockHeadWithSensor build() {
        IconIFBlockHeadWithSensor icon = new IconIFBlockHeadWithSensor();

        // 分岐図案の幅
        double if_designWidth = 60.0;

        SVGPath svgpath_if_start = new SVGPath();
        svgpath_if_start.setContent("M18.531,30.5C28.697,24.376,35.5,13.233,35.5,0.5h-10c0,9.859-5.709,18.382-14,22.452v15.097\r\n" +
                "\t\tc8.291,4.07,14,12.593,14,22.452h10C35.5,47.767,28.697,36.624,18.531,30.5z");
        svgpath_if_start.setFill(Icon.JOINT_COLOR);
        // The glyph sits in the rightmost 60 units, where the branch joints start: with a width of
        // 150 its x is 150 - 60 - 0.5 = 89.5. The -0.5 makes up for the path starting at 0.5.
        svgpath_if_start.setTranslateX(icon.getIconWidth() - if_designWidth - 0.5);
        // The path's top point is at y 0.5 (at 35.5,0.5), so shifting it by -0.5 puts it flush
        // with the top edge.
        svgpath_if_start.setTranslateY(-0.5);
        icon.getChildren().add(svgpath_if_start);

        return icon;
    }

    // 読み込んだ際のアイコン復帰用
    public static IconIFBlockHeadWithSensor build(UUID uuid) {
        IconIFBlockHeadWithSensor icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    @Override
    public IconIFBlockHeadWithSensor getCopy() {
        // The copy is a fresh build and gets no UUID from this icon.
        return IconIFBlockHeadWithSensor.build();
    }

}
