/*
 * Builds a palette icon whose generated code is a driveMotorRight call, drawn as a tree of JavaFX
 * nodes. The private constructor cuts the area of a square out of the inherited outline and
 * restyles the result. The static build method then layers three drawn groups over that outline.
 * build(UUID) and getCopy both go through build, so every instance gets the same drawing.
 * appendSnipet writes the call in two pieces, and the four join flags allow only side-by-side
 * joins.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.BoolInput;
import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;

/**
 * Declared as a BoolInput, yet its own getValueString reports no value. Instances come only from
 * the static build methods, because the constructor is private.
 */
public class IconMotorROnOff extends Icon implements BoolInput {

    /**
     * Hands the code generator the head "driveMotorRight(" and the end ");\n" as separate pieces,
     * then calls endStack. These three calls keep this order, so the head is given before its
     * closing end and before the stack is ended.
     */
    @Override
    public void appendSnipet(CodeGen codegen) {
        codegen.appendStackHead("driveMotorRight(");
        codegen.appendStackEnd(");\n");
        codegen.endStack();
    }
    
    /**
     * Gives the fixed text noValue, since no field of this class holds a value to report.
     */
    @Override
    public String getValueString() {
        return "noValue";
    }
    
    /**
     * Private, so build is the only way to get an instance and the drawn groups can never be left
     * off.
     */
    private IconMotorROnOff(){
        iconName = "モーター 右\nON/OFF";
        
        // The outline leaves the children first because subtract below returns a new Shape and
        // reassigns the field. Removing it after the reassignment would look for the new node and
        // leave the old one on screen.
        this.getChildren().remove(iconOutLine);
        
        //アイコンから不要な部分を取り除く
        Rectangle markInput = new Rectangle(20.0, 20.0);
        // The 20 by 20 rectangle starts at the origin, so these translations place it over x -10
        // to 10 and y 20 to 40 in the outline's coordinates. subtract removes exactly that area
        // from the outline.
        markInput.setTranslateX(-10.0);
        markInput.setTranslateY(20.0);
        iconOutLine = Shape.subtract(iconOutLine, markInput); 
        //アウトラインを装飾
        iconOutLine.setFill(Color.CHOCOLATE);
        // Fill and stroke go on the shape returned by subtract, since that is the node added back
        // below; styling the old reference would reach nothing on screen.
        iconOutLine.setStroke(Color.WHITE);
        //追加
        this.getChildren().add(iconOutLine);
        // Sent to the back so the groups added by build paint over the outline rather than under
        // it.
        iconOutLine.toBack();
    }
    
    /**
     * Adds the tire, ON/OFF and right-mark groups in that order. A Group paints its children in
     * list order, so each later group covers earlier ones where they overlap.
     */
    public static Icon build() {
        Icon icon = new IconMotorROnOff();
        icon.setFill(Color.web("3B3B98"));
        
        //タイヤを描く
        Group tire = new Group();
        {
            SVGPath svgpath0 = new SVGPath();
            svgpath0.setContent("M47.131,21.528c0,9.091-7.368,16.458-16.458,16.458c-9.089,0-16.458-7.367-16.458-16.458\r\n" + 
                    "\t\t\t\t\tc0-9.089,7.369-16.458,16.458-16.458C39.763,5.07,47.131,12.439,47.131,21.528z");
            svgpath0.setFill(Color.web("2D2C2C"));
            
            
            SVGPath svgpath1 = new SVGPath();
            svgpath1.setContent("M30.671,5.113c-9.09,0-16.458,7.369-16.458,16.458c0,9.092,7.368,16.459,16.458,16.459V5.113z");
            svgpath1.setFill(Color.web("3A3A3A"));
            
            
            SVGPath svgpath2 = new SVGPath();
            svgpath2.setContent("M41.262,21.527c0,5.849-4.741,10.59-10.59,10.59s-10.59-4.741-10.59-10.59c0-5.85,4.741-10.59,10.59-10.59\r\n" + 
                    "\t\t\t\t\tS41.262,15.678,41.262,21.527z");
            svgpath2.setFill(Color.web("212121"));
            
            
            SVGPath svgpath3 = new SVGPath();
            svgpath3.setContent("M31.931,16.37c0,0.698-0.563,1.262-1.261,1.262c-0.696,0-1.26-0.563-1.26-1.262\r\n" + 
                    "\t\t\t\t\tc0-0.695,0.563-1.259,1.26-1.259C31.367,15.111,31.931,15.675,31.931,16.37z M24.569,19.547c-0.216,0.663,0.146,1.373,0.81,1.588\r\n" + 
                    "\t\t\t\t\tc0.661,0.216,1.372-0.147,1.588-0.809c0.214-0.662-0.147-1.373-0.811-1.589C25.495,18.523,24.784,18.885,24.569,19.547z\r\n" + 
                    "\t\t\t\t\t M26.902,26.721c0.564,0.409,1.352,0.284,1.76-0.279c0.41-0.563,0.285-1.351-0.278-1.761c-0.563-0.407-1.351-0.283-1.76,0.28\r\n" + 
                    "\t\t\t\t\tC26.215,25.523,26.338,26.312,26.902,26.721z M34.446,26.717c0.563-0.407,0.688-1.196,0.278-1.759\r\n" + 
                    "\t\t\t\t\tc-0.41-0.563-1.196-0.688-1.761-0.279c-0.563,0.41-0.688,1.196-0.278,1.76C33.095,27.003,33.883,27.128,34.446,26.717z\r\n" + 
                    "\t\t\t\t\t M36.774,19.543c-0.215-0.663-0.926-1.024-1.588-0.808c-0.661,0.215-1.023,0.924-0.811,1.587c0.217,0.661,0.928,1.023,1.589,0.809\r\n" + 
                    "\t\t\t\t\tC36.627,20.915,36.991,20.205,36.774,19.543z");
            svgpath3.setFill(Color.web("EDEDED"));
            
            // Added in this order, each tire path draws over the ones before it, and the last path
            // ends up on top.
            tire.getChildren().addAll(svgpath0
                                    , svgpath1
                                    , svgpath2
                                    , svgpath3);
        }
        icon.getChildren().add(tire);
        
        //ON/OFF
        Group ON_OFF = new Group();
        {
            SVGPath svgpath0 = new SVGPath();
            // These first two paths share the outline of the next two, shifted down one unit
            // (42.063 against 41.063). Because they are added first they sit underneath, so a
            // one-unit strip of their fills shows below the upper pair.
            svgpath0.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
            svgpath0.setFill(Color.web("#A52F29"));
            
            
            SVGPath svgpath1 = new SVGPath();
            svgpath1.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" + 
                    "\t\t\tC50.969,45.085,47.946,42.063,44.218,42.063z");
            svgpath1.setFill(Color.web("#8E8E8E"));
            
            
            SVGPath svgpath2 = new SVGPath();
            svgpath2.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
            svgpath2.setFill(Color.web("#C0392B"));
            
            
            
            SVGPath svgpath3 = new SVGPath();
            svgpath3.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n" + 
                    "\t\tC50.969,44.085,47.946,41.063,44.218,41.063z");
            svgpath3.setFill(Color.web("#9B9B9B"));
            
            
            SVGPath svgpath4 = new SVGPath();
            svgpath4.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n" + 
                    "\t\tc0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n" + 
                    "\t\tc0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n" + 
                    "\t\tc-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n" + 
                    "\t\tc0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n" + 
                    "\t\tC19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n" + 
                    "\t\tV51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n" + 
                    "\t\tc0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n" + 
                    "\t\tc0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n" + 
                    "\t\tc-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n" + 
                    "\t\tc0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n" + 
                    "\t\tH40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n" + 
                    "\t\tv-5.769h4.034V46.78z");
            // Added last in the group, this path draws above both pairs of filled shapes.
            svgpath4.setFill(Color.web("#FFFFFF"));

            
            ON_OFF.getChildren().addAll( svgpath0
                                       , svgpath1
                                       , svgpath2
                                       , svgpath3
                                       , svgpath4);
        }
        icon.getChildren().add(ON_OFF);
        
        //右
        Group R_mark = new Group();
        {
            SVGPath svgpath0 = new SVGPath();
            svgpath0.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
            svgpath0.setFill(Color.web("FFFFFF"));
            // Each path is added as soon as it is built, so the second one, added later, is drawn
            // over this first one.
            R_mark.getChildren().addAll(svgpath0);
            
            
            SVGPath svgpath1 = new SVGPath();
            svgpath1.setContent("M52.889,16.904h-2.546l-2.759-3.563h-1.311v3.563h-2.06V7.499h3.601c1.307,0,2.248,0.232,2.824,0.696\r\n" + 
                    "\t\t\t\ts0.864,1.093,0.864,1.888c0,1.244-0.626,2.166-1.878,2.765L52.889,16.904z M46.261,8.979v2.927h0.924\r\n" + 
                    "\t\t\t\tc0.886,0,1.473-0.147,1.76-0.443c0.287-0.295,0.431-0.682,0.431-1.16c0-0.425-0.138-0.751-0.412-0.98\r\n" + 
                    "\t\t\t\tc-0.274-0.229-0.815-0.343-1.622-0.343H46.261z");
            svgpath1.setFill(Color.web("015353"));
            R_mark.getChildren().addAll(svgpath1);
        }
        icon.getChildren().add(R_mark);
        
        return icon;
    }
    
    /**
     * Builds a normal icon and then assigns the given UUID, so the caller decides the identity
     * while the look still comes from build.
     */
    public static Icon build(UUID uuid){
    	Icon icon = IconMotorROnOff.build();
    	icon.setUUID(uuid);
    	return icon;
    }
    
    /**
     * Returns a newly built icon with the same drawing. It does not call setUUID, so this
     * instance's UUID is not passed on to the copy.
     */
    @Override
    public Icon getCopy() {
        return IconMotorROnOff.build();
    }
    
    /**
     * Left and right joins are allowed and upper and lower joins refused, so this icon links only
     * sideways.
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
