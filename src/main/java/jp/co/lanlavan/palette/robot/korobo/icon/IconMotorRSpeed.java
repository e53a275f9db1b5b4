/*
 * Builds a palette icon that emits a setSpeedMotorRight call, in the same pattern as the on/off
 * icon above. The private constructor subtracts a circle from the inherited outline and styles the
 * result. build stacks a tire group, a bar group and a right-mark group over that outline, and
 * build(UUID) and getCopy both reuse build. It implements NumInput rather than BoolInput, and it
 * sets the outline fill in the constructor instead of in build.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineJoin;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumInput;

/**
 * Has only the private constructor, so the static build methods are the way to get an instance.
 */
public class IconMotorRSpeed extends Icon implements NumInput{
	
	/**
	 * The head "setSpeedMotorRight(" and the end ");\n" are handed over as two pieces, followed by
	 * endStack, in that order.
	 */
	@Override
	public void appendSnipet(CodeGen codegen){
		codegen.appendStackHead("setSpeedMotorRight(");
		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}
	
	/**
	 * Fixed text noValue, since no field here holds a value.
	 */
	@Override
	public String getValueString(){
		return "noValue";
	}
	
	private IconMotorRSpeed(){
		iconName = "モーター 右\nスピード";
		
		// Removed before subtract reassigns the field; otherwise the old outline node would stay
		// on screen.
		this.getChildren().remove(iconOutLine);
		
		//アイコンから不要な部分を取り除く
		Circle markInput = new Circle(10.0);
		// A radius 10 circle centred on the origin and moved to (0, 30) has a bounding box of x
		// -10 to 10 and y 20 to 40. That is the same band as the square in the on/off icon, but
		// the area subtract removes here has a curved edge.
		markInput.setTranslateX(0.0);
		markInput.setTranslateY(30.0);
		iconOutLine = Shape.subtract(iconOutLine, markInput); 
		
		//アウトラインを装飾		
		iconOutLine.setFill(Color.web("3B3B98"));
		iconOutLine.setStroke(Color.WHITE);
		// Round joins apply to every corner of the stroked outline, including those left by the
		// cut.
		iconOutLine.setStrokeLineJoin(StrokeLineJoin.ROUND);
		
		//追加
		this.getChildren().add(iconOutLine);
		// Sent to the back so the groups that build adds stay visible above the outline.
		iconOutLine.toBack();
	}
	
	
	/**
	 * Unlike the on/off icon, this method calls no setFill on the icon, so the outline colour
	 * comes only from the constructor.
	 */
	public static Icon build(){
		Icon icon = new IconMotorRSpeed();
		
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
			
			// Added in this order, the last tire path draws over the three before it.
			tire.getChildren().addAll(svgpath0
									, svgpath1
									, svgpath2
									, svgpath3);
		}
		icon.getChildren().add(tire);
		
		//棒グラフ
		Group speed = new Group();
		{
			
			SVGPath svgpath0 = new SVGPath();
			// A single path holds every bar. It is filled but given no stroke here, so line-only
			// subpaths such as M16.88,50.838v3.551 enclose no area and only the closed rounded
			// shapes show.
			svgpath0.setContent("M16.88,50.838v3.551 M16.029,50.838v3.551c0,0.47,0.381,0.851,0.851,0.851\r\n" + 
								"\t\ts0.851-0.381,0.851-0.851v-3.551c0-0.47-0.381-0.851-0.851-0.851S16.029,50.368,16.029,50.838z M20.771,49.53v4.858 M19.921,49.53\r\n" + 
								"\t\tv4.858c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V49.53c0-0.47-0.381-0.851-0.851-0.851S19.921,49.061,19.921,49.53z\r\n" + 
								"\t\t M24.663,48.222v6.167 M23.813,48.222v6.167c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-6.167\r\n" + 
								"\t\tc0-0.47-0.381-0.851-0.851-0.851S23.813,47.752,23.813,48.222z M28.555,46.914v7.475 M27.704,46.914v7.475\r\n" + 
								"\t\tc0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-7.475c0-0.47-0.381-0.851-0.851-0.851S27.704,46.444,27.704,46.914z\r\n" + 
								"\t\t M32.499,45.341l-0.053,9.048 M31.648,45.336l-0.053,9.048c-0.002,0.47,0.376,0.853,0.846,0.855\r\n" + 
								"\t\tc0.47,0.002,0.853-0.376,0.855-0.846l0.053-9.048c0.002-0.47-0.376-0.853-0.846-0.855C32.034,44.488,31.651,44.866,31.648,45.336z\r\n" + 
								"\t\t M36.575,44.219v10.17 M35.725,44.219v10.17c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-10.17\r\n" + 
								"\t\tc0-0.47-0.381-0.851-0.851-0.851S35.725,43.749,35.725,44.219z M40.467,42.911v11.478 M39.616,42.911v11.478\r\n" + 
								"\t\tc0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V42.911c0-0.47-0.381-0.851-0.851-0.851S39.616,42.441,39.616,42.911z\r\n" + 
								"\t\t M44.358,41.603v12.786 M43.508,41.603v12.786c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V41.603\r\n" + 
								"\t\tc0-0.47-0.381-0.851-0.851-0.851S43.508,41.133,43.508,41.603z M48.25,40.223v14.166 M47.399,40.223v14.166\r\n" + 
								"\t\tc0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851V40.223c0-0.47-0.381-0.851-0.851-0.851S47.399,39.753,47.399,40.223z\r\n" + 
								"\t\t M13.75,51.89");
			svgpath0.setFill(Color.web("FFFFFF"));
			
			speed.getChildren().addAll(svgpath0);
		}
		icon.getChildren().add(speed);


		//右
		Group R_mark = new Group();
		{
			SVGPath svgpath0 = new SVGPath();
			svgpath0.setContent("M57.5,12.5c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.5,7.529,57.5,12.5z");
			svgpath0.setFill(Color.web("FFFFFF"));
			// Each path is added right after it is built, so the second path, added later, covers
			// this one where they overlap.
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
     * Delegates to build and then sets the given UUID, leaving the drawing identical to any other
     * instance.
     */
    public static Icon build(UUID uuid){
    	Icon icon = IconMotorRSpeed.build();
    	icon.setUUID(uuid);
    	return icon;
    }

	/**
	 * Builds a fresh icon without calling setUUID, so the copy does not take this instance's UUID.
	 */
	@Override
	public Icon getCopy(){
		return IconMotorRSpeed.build();
	}
	
	/**
	 * Only left and right joins are accepted, and upper and lower joins are refused.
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
