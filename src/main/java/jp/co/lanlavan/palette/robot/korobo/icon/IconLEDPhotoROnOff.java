/*
 * Builds a fixed palette icon for a sensor-LED block whose code snippet is a call starting with
 * "blinkLEDPhotoSensor1(". The private constructor reshapes the outline and label it inherits, and
 * the static build() then layers three vector groups on top. Both build(UUID) and getCopy() go
 * through build(). Code generation makes three CodeGen stack calls in a fixed head, end, close
 * order. The join flags allow only side-by-side connection, and the icon carries no editable
 * value.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

/**
 * Is both an Icon and a BoolInput. It holds no value of its own, so getValueString returns null.
 */
public class IconLEDPhotoROnOff extends Icon implements BoolInput {

    /**
     * Emits the call in two pieces, the head "blinkLEDPhotoSensor1(" and the end ");" plus a
     * newline, and only then calls endStack. The three calls stay in this order so the end piece
     * is written before the stack is closed.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.appendStackHead("blinkLEDPhotoSensor1(");
        codegen.appendStackEnd(");\n");
        codegen.endStack();
    }

    /**
     * Private, so instances come only from build(), which adds all the artwork after this
     * constructor has reshaped the outline.
     */
    private IconLEDPhotoROnOff() {
        iconName = "光センサLED\n右 ON/OFF";

        // Shape.subtract returns a new Shape instead of changing its argument. The old outline is
        // therefore taken out of the children first and the cut result added back; without the
        // removal the uncut outline would still be drawn.
        getChildren().remove(iconOutLine);
        // The 20x20 square, after translation, covers x from -10 to 10 and y from 20 to 40 in the
        // icon's local space. That area is cut out of the outline.
        Rectangle markInput = new Rectangle(20.0, 20.0);
        markInput.setTranslateX(-10.0);
        markInput.setTranslateY(20.0);
        iconOutLine = Shape.subtract(iconOutLine, markInput);
        iconOutLine.setFill(Color.CHOCOLATE);
        iconOutLine.setStroke(Color.WHITE);

        getChildren().add(iconOutLine);
        // The new outline was appended last, so toBack moves it behind the existing children such
        // as the label text; otherwise its chocolate fill would paint over them.
        iconOutLine.toBack();

        // The name holds a line break. The label is set in 10-point Verdana and shifted 4 px
        // right.
        text.setFont(Font.font("Verdana", 10.0));
        text.setTranslateX(4.0);
    }

    /**
     * Creates the icon, sets its fill, and then adds the photo, ON_OFF and R_mark groups in that
     * order. In JavaFX later children paint over earlier ones, so the R badge ends up on top of
     * everything added here.
     */
    public static Icon build() {
        Icon icon = new IconLEDPhotoROnOff();
        icon.setFill(Color.web("3B3B98"));
        
        
        //// Photo Sensor
        Group photo = new Group();
        // Inside the photo group the addAll order sets the stacking: bodyBack is added last and
        // paints over the lead, lens, beam, rim and bodyFront where they overlap.
        SVGPath photoLead = new SVGPath();
        photoLead.setContent(
                             "M40.164,24.039c0,1.65-1.256,3-2.791,3s-2.791-1.35-2.791-3v-2.734c0-1.65,1.256-3,2.791-3\r\n"
                             + "\t\t\ts2.791,1.35,2.791,3V24.039z");
        photoLead.setFill(Color.web("#3D3D3D"));
        SVGPath ledLens = new SVGPath();
        ledLens.setContent("M29.649,23.684c0,2.011-1.63,3.64-3.64,3.64l0,0c-2.011,0-3.64-1.629-3.64-3.64v-5.46\r\n"
                           + "\t\tc0-2.01,1.629-3.64,3.64-3.64l0,0c2.01,0,3.64,1.63,3.64,3.64V23.684z");
        ledLens.setFill(Color.web("#FF0000"));
        SVGPath lightBeam = new SVGPath();
        lightBeam.setContent("M8.274,60.397c5.635-22.327,10.748-35.427,17.929-36.025\r\n"
                             + "\t\tc6.569-0.542,12.24,14.767,17.595,36.025H8.274z");
        // The gradient is proportional (true) and runs from (0,0) to (0,1), that is, from the top
        // to the bottom of the beam's own bounds. It starts as white at 0.27 opacity and ends as
        // the icon fill colour at 0 opacity, so the beam fades to fully transparent at its bottom
        // edge.
        Stop stops[] = {new Stop(0, Color.web("#FFFFFF", 0.27f)),
                        new Stop(1, Color.web("3B3B98", 0.0))};
        LinearGradient lg1
                = new LinearGradient(0, 0, 0, 1, true, CycleMethod.NO_CYCLE, stops);
        lightBeam.setFill(lg1);
        SVGPath ledRimRight = new SVGPath();
        ledRimRight.setContent("M40.164,19.761v5.822c0,0.801-0.655,1.456-1.456,1.456h-0.93v-8.734h0.93\r\n"
                               + "\t\tC39.509,18.305,40.164,18.959,40.164,19.761");
        ledRimRight.setFill(Color.web("#232323"));
        SVGPath bodyFront = new SVGPath();
        bodyFront.setContent("M45.502,21.371c0,1.65-1.35,3-3,3H21.003c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n"
                             + "\t\t\tc1.65,0,3,1.35,3,3V21.371z");
        bodyFront.setFill(Color.web("#4B4C4C"));
        SVGPath bodyBack = new SVGPath();
        bodyBack.setContent("M45.017,20.644c0,1.65-1.35,3-3,3H20.518c-1.65,0-3-1.35-3-3v-4.677c0-1.65,1.35-3,3-3h21.499\r\n"
                            + "\t\t\tc1.65,0,3,1.35,3,3V20.644z");
        bodyBack.setFill(Color.web("#686868"));
        photo.getChildren().addAll(
                                   photoLead,
                                   ledLens,
                                   lightBeam,
                                   ledRimRight,
                                   bodyFront,
                                   bodyBack
        );
        icon.getChildren().add(photo);
        
        
        //// ON Pill and OFF Pill
        Group ON_OFF = new Group();
        // Each back pill is the same outline as its front pill but starts one unit lower (y 42.063
        // against 41.063). The backs are added first, so the fronts cover them and leave a
        // one-unit darker band along the bottom.
        SVGPath onPillBack = new SVGPath();
        onPillBack.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
        onPillBack.setFill(Color.web("#A52F29"));
        SVGPath offPillBack = new SVGPath();
        offPillBack.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"
                               + "\t\t\tC50.969,45.085,47.946,42.063,44.218,42.063z");
        offPillBack.setFill(Color.web("#8E8E8E"));
        SVGPath onPillFront = new SVGPath();
        onPillFront.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
        onPillFront.setFill(Color.web("#C0392B"));
        SVGPath offPillFront = new SVGPath();
        offPillFront.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"
                                + "\t\tC50.969,44.085,47.946,41.063,44.218,41.063z");
        offPillFront.setFill(Color.web("#9B9B9B"));
        // The white label paths are added after all four pill shapes, so they sit on top of both
        // pills.
        SVGPath onOffLabel = new SVGPath();
        onOffLabel.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n"
                              + "\t\tc0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n"
                              + "\t\tc0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n"
                              + "\t\tc-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n"
                              + "\t\tc0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n"
                              + "\t\tC19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n"
                              + "\t\tV51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n"
                              + "\t\tc0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n"
                              + "\t\tc0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n"
                              + "\t\tc-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n"
                              + "\t\tc0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n"
                              + "\t\tH40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n"
                              + "\t\tv-5.769h4.034V46.78z");
        onOffLabel.setFill(Color.web("#FFFFFF"));
        ON_OFF.getChildren().addAll(
                                    onPillBack,
                                    offPillBack,
                                    onPillFront,
                                    offPillFront,
                                    onOffLabel
        );
        icon.getChildren().add(ON_OFF);
        
        
        //// R mark
        Group R_mark = new Group();
        SVGPath rCircle = new SVGPath();
        rCircle.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
        rCircle.setFill(Color.web("FFFFFF"));
        R_mark.getChildren().addAll(rCircle);
        SVGPath rLetter = new SVGPath();
        rLetter.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n"
                           + "\t\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n"
                           + "\t\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n"
                           + "\t\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
        rLetter.setFill(Color.web("015353"));
        R_mark.getChildren().addAll(rLetter);
        icon.getChildren().add(R_mark);
        
        
        return icon;
    }

    /**
     * Builds a complete icon first and only then assigns the given UUID. The identifier is
     * therefore set on an icon whose children all exist.
     */
    public static Icon build(UUID uuid) {
        Icon icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    /**
     * Returns a newly built icon. setUUID is not called here, so this method does not pass this
     * icon's UUID on to the copy.
     */
    @Override
    public Icon getCopy() {
        return build();
    }

    /**
     * Left and right return true while upper and lower return false, so this block joins only on
     * its sides.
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

    @Override
    public String getValueString() {
        return null;
    }
}
