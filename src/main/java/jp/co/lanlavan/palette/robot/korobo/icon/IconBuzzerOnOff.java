/*
 * Builds a buzzer on/off block for the visual editor: a boolean-input icon whose code generation
 * contributes a driveBuzzer( ... ); call. The private constructor cuts a square socket into the
 * inherited outline. The static build() then sets the background and stacks two SVG label groups,
 * one for the buzzer and one for the ON/OFF switch. Instances come only from build(), build(UUID)
 * or getCopy(), and each of these runs the full constructor-plus-build sequence. The icon can be
 * joined only on its left and right sides.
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

public class IconBuzzerOnOff extends Icon implements BoolInput{
	
	@Override
	public void appendSnipet(CodeGen codegen){
		// Only the head and end of the call text are written; this method does not supply the
		// argument between them. endStack closes the stack once both parts are set.
		codegen.appendStackHead("driveBuzzer(");
		codegen.appendStackEnd(");\n");
		codegen.endStack();
	}
	
	private IconBuzzerOnOff(){
		super();
		this.iconName = "ブザー\nON/OFF";
		
		// 外形を一旦外し、穴抜き後に付け直す。
		this.getChildren().remove(this.iconOutLine);
		
		// Input形状
		Rectangle inputShape = new Rectangle(20.0, 20.0);
		{
			// A Rectangle starts at its top-left corner, so with width and height 20 this
			// translation makes the hole span x -10 to 10 and y 20 to 40. That is the same box as
			// the frequency block's circular hole, but square.
			inputShape.setTranslateX(-10.0);
			inputShape.setTranslateY(20.0);
		}
		
		// Input形状を穴抜き
		this.iconOutLine = Shape.subtract(this.iconOutLine, inputShape);
		this.iconOutLine.setFill(Color.CHOCOLATE);
		this.iconOutLine.setStroke(Color.WHITE);
		this.getChildren().add(this.iconOutLine);
		// Sent to the back so the label groups added in build() draw on top of it.
		this.iconOutLine.toBack();
	}
	
	public static Icon build(){
		// The constructor runs first, so the cut outline exists before any label node is added.
		// The labels then stack in the order they are added.
		IconBuzzerOnOff icon = new IconBuzzerOnOff();
		// Icon内にアイコン拡張ノードを登録する。（ここから）
		
			// 背景色
			icon.setFill(Color.web("3B3B98"));

			// ラベル - ブザー
			if(true){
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
			
			// ラベル - ON/OFF
			if(true){
				// Within this group the paths are drawn in the order added, so later paths cover
				// earlier ones and the white path added last sits on top.
				Group group = new Group();
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M18.18,42.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V42.063H18.18z");
					svgElement.setFill(Color.web("#A52F29"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M44.218,42.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"+
"\t\t\tC50.969,45.085,47.946,42.063,44.218,42.063z");
					svgElement.setFill(Color.web("#8E8E8E"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M18.18,41.063c-3.729,0-6.751,3.022-6.751,6.75c0,3.729,3.022,6.751,6.751,6.751h13.065V41.063H18.18z");
					svgElement.setFill(Color.web("#C0392B"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M44.218,41.063H31.153v13.501h13.064c3.729,0,6.751-3.022,6.751-6.751\r\n"+
"\t\tC50.969,44.085,47.946,41.063,44.218,41.063z");
					svgElement.setFill(Color.web("#9B9B9B"));
					group.getChildren().add(svgElement);
				}
				{
					SVGPath svgElement = new SVGPath();
					svgElement.setContent("M18.332,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199\r\n"+
"\t\tc0-0.937,0.25-1.672,0.749-2.207c0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804\r\n"+
"\t\tc0.501,0.536,0.752,1.271,0.752,2.205c0,0.927-0.249,1.658-0.748,2.195S19.218,51.714,18.332,51.714z M18.336,46.615\r\n"+
"\t\tc-0.457,0-0.82,0.183-1.091,0.548c-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545\r\n"+
"\t\tc0.454,0,0.816-0.183,1.088-0.549c0.27-0.366,0.405-0.881,0.405-1.545c0-0.666-0.135-1.182-0.404-1.546\r\n"+
"\t\tC19.156,46.798,18.793,46.615,18.336,46.615z M27.137,51.592h-1.218l-2.588-4.23v4.23H22.16v-5.769h1.531l2.273,3.729v-3.729h1.172\r\n"+
"\t\tV51.592z M35.347,51.714c-0.878,0-1.567-0.267-2.068-0.802c-0.502-0.534-0.753-1.268-0.753-2.199c0-0.937,0.25-1.672,0.749-2.207\r\n"+
"\t\tc0.499-0.534,1.189-0.802,2.072-0.802c0.881,0,1.571,0.269,2.073,0.804c0.501,0.536,0.752,1.271,0.752,2.205\r\n"+
"\t\tc0,0.927-0.249,1.658-0.748,2.195S36.232,51.714,35.347,51.714z M35.351,46.615c-0.457,0-0.82,0.183-1.091,0.548\r\n"+
"\t\tc-0.271,0.364-0.405,0.882-0.405,1.55c0,0.666,0.135,1.182,0.405,1.545s0.634,0.545,1.091,0.545c0.454,0,0.817-0.183,1.087-0.549\r\n"+
"\t\tc0.271-0.366,0.406-0.881,0.406-1.545c0-0.666-0.135-1.182-0.404-1.546C36.171,46.798,35.808,46.615,35.351,46.615z M43.209,46.78\r\n"+
"\t\tH40.43v1.282h2.52v0.953h-2.512v2.576h-1.263v-5.769h4.034V46.78z M48.036,46.78h-2.779v1.282h2.52v0.953h-2.512v2.576h-1.263\r\n"+
"\t\tv-5.769h4.034V46.78z");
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
		// Sets the given UUID on a freshly built icon, letting a caller recreate an icon with a
		// known identity.
		icon.setUUID(uuid);
		return icon;
	}

	@Override
	public Icon getCopy(){
		// Returns a new icon from build() without this icon's UUID. Nothing else is carried over
		// either, since the block holds no value.
		return IconBuzzerOnOff.build();
	}


	@Override
	public boolean isLeftJoinnable(){
		// Sides return true and top and bottom return false, so this block attaches only to the
		// left and right of another, never above or below.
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

	@Override
	public String getValueString(){
		// Returns null rather than a string, so any caller reading a value from this block must
		// allow for null.
		return null;
	}

}
