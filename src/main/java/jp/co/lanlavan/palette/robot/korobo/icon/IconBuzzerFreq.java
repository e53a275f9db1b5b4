/*
 * Builds a buzzer-frequency block for the visual editor: a numeric-input icon that, during code
 * generation, contributes a setFreqBuzzer( ... ); call. The private constructor cuts a round
 * socket into the inherited outline. The static build() then adds the background colour and two
 * SVG label groups on top, so icons are obtained only through build(), build(UUID) or getCopy().
 * The icon joins only on its left and right sides.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.SVGPath;
import javafx.scene.shape.Shape;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.NumInput;

public class IconBuzzerFreq extends Icon implements NumInput{
	
	@Override
	public void appendSnipet(CodeGen codegen){
		// The call text is split into a head and an end of a stack, so the argument between them
		// is not written here. endStack is called once both parts are set.
		codegen.appendStackHead("setFreqBuzzer(");
		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}
	
	@Override
	public String getValueString(){
		// A fixed string is returned whatever the icon's state, because this block keeps no value
		// of its own.
		return "noValue";
	}
	
	
	private IconBuzzerFreq(){
		super();
		this.iconName = "ブザー\n周波数";
		
		// 外形を一旦外し、穴抜き後に付け直す。
		this.getChildren().remove(this.iconOutLine);
		
		// Input形状
		Circle inputShape = new Circle(10.0);
		{
			// The circle is centred at the origin with radius 10, so after this translation the
			// hole spans x -10 to 10 and y 20 to 40.
			inputShape.setTranslateX(0);
			inputShape.setTranslateY(30);
		}
		
		// Input形状を穴抜き
		this.iconOutLine = Shape.subtract(this.iconOutLine, inputShape);
		this.iconOutLine.setFill(Color.CHOCOLATE);
		this.iconOutLine.setStroke(Color.WHITE);
		this.getChildren().add(this.iconOutLine);
		// toBack keeps the outline beneath the label groups that build() adds later and beneath
		// any other children already present.
		this.iconOutLine.toBack();
	}
	
	public static Icon build(){
		IconBuzzerFreq icon = new IconBuzzerFreq();
		// Icon内にアイコン拡張ノードを登録する。（ここから）
		
			// 背景色
			icon.setFill(Color.web("3B3B98"));

			// ラベル - ブザー
			if(true){
				// Groups are drawn in the order they are added, so the frequency label group added
				// second draws over the buzzer group wherever they overlap.
				Group group = new Group();
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M46.905,5.56l-26.59,13.202v5.478l26.59,13.203c0.74,0.366,1.346-0.009,1.346-0.834V6.393\r\n"+
"\t\t\t\tC48.251,5.567,47.646,5.192,46.905,5.56z");
					svgElement.setFill(Color.web("#909391"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M30.429,13.758H18.932c-0.78,0-1.419,0.676-1.419,1.502v12.582c0,0.826,0.639,1.503,1.419,1.503h11.497\r\n"+
"\t\t\t\tV13.758z");
					svgElement.setFill(Color.web("#FFB142"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M17.513,27.843c0,0.826,0.639,1.502,1.419,1.502h11.497v-5.636H17.513V27.843z");
					svgElement.setFill(Color.web("#CC8E35"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M47.6,6.443c0-0.825-0.581-1.2-1.292-0.834l-15.879,8.206v9.843L47.6,27.396V6.443z");
					svgElement.setFill(Color.web("#B2B2B2"));
					group.getChildren().add(svgElement);
				}
				icon.getChildren().add(group);
			}
			
			// ラベル - 周波数
			if(true){
				Group group = new Group();
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M30.5,46.165v5.667 M29.649,46.165v5.667c0,0.47,0.381,0.851,0.851,0.851\r\n"+
"\t\ts0.851-0.381,0.851-0.851v-5.667c0-0.47-0.381-0.851-0.851-0.851S29.649,45.695,29.649,46.165z M22.625,42.748v12.5 M21.774,42.748\r\n"+
"\t\tv12.5c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-12.5c0-0.47-0.381-0.851-0.851-0.851S21.774,42.278,21.774,42.748z\r\n"+
"\t\t M26.563,44.498v9 M25.712,44.498v9c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-9c0-0.47-0.381-0.851-0.851-0.851\r\n"+
"\t\tS25.712,44.028,25.712,44.498z M18.688,44.498v9 M17.837,44.498v9c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-9\r\n"+
"\t\tc0-0.47-0.381-0.851-0.851-0.851S17.837,44.028,17.837,44.498z M14.75,46.165v5.667 M13.899,46.165v5.667\r\n"+
"\t\tc0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-5.667c0-0.47-0.381-0.851-0.851-0.851S13.899,45.695,13.899,46.165z\r\n"+
"\t\t M34.438,44.498v9 M33.587,44.498v9c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-9c0-0.47-0.381-0.851-0.851-0.851\r\n"+
"\t\tS33.587,44.028,33.587,44.498z M38.375,42.748v12.5 M37.524,42.748v12.5c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851\r\n"+
"\t\tv-12.5c0-0.47-0.381-0.851-0.851-0.851S37.524,42.278,37.524,42.748z M42.313,44.498v9 M41.462,44.498v9\r\n"+
"\t\tc0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-9c0-0.47-0.381-0.851-0.851-0.851S41.462,44.028,41.462,44.498z\r\n"+
"\t\t M46.25,46.165v5.667 M45.399,46.165v5.667c0,0.47,0.381,0.851,0.851,0.851s0.851-0.381,0.851-0.851v-5.667\r\n"+
"\t\tc0-0.47-0.381-0.851-0.851-0.851S45.399,45.695,45.399,46.165z");
					svgElement.setFill(Color.web("#FFFFFF"));
					group.getChildren().add(svgElement);
				}
				icon.getChildren().add(group);
			}
			
		// 追加完了

		return icon;
	}
	
	public static Icon build(UUID uuid){
		Icon icon = build();
		// The UUID is set after build(), so this overload lets a caller give the icon a known
		// identity instead of whatever build() leaves.
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy(){
		// Rebuilds from scratch with build(). Unlike build(UUID), this does not pass on this
		// icon's UUID.
		return IconBuzzerFreq.build();
	}


	@Override
	public boolean isLeftJoinnable(){
		// Left and right return true and upper and lower return false, so this icon attaches only
		// at its sides, never above or below another block.
		return true;
	}
	@Override
	public boolean isRightJoinnable(){
		return true;
	}
	@Override
	public boolean isUpperJoinnable(){
		return false;
	}
	@Override
	public boolean isDownerJoinnable(){
		return false;
	}

}
