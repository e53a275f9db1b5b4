/*
 * Draws the closing block of a root program in purple with a joint-coloured label, and emits the
 * closing code: a finalize call, return 0, then the closing brace at one lower indent. The block
 * cannot be joined on any side or dragged, draws no joints, and getCopy yields null, so it is
 * never duplicated.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

public class IconRootEnd extends IconBlockLast{


	/**
	 * The indent is lowered before the brace so that "}" lines up with the opening scope; with the
	 * two steps swapped it would be indented like the body.
	 */
	@Override
	public void appendSnipet(CodeGen codegen){
		codegen.appendLine("finalize();\n");
		codegen.appendLine("return 0;\n");
		codegen.decreaseIndent();
		codegen.appendLine("}\n");
	}

	@Override
	public String getValueString(){
		return "noValue";
	}

	/**
	 * Joint drawing and removal are both no-ops, so this block shows no joints.
	 */
	@Override
	public void drawJoint() {
		return ;
	}
	@Override
	public void removeJoint() {
		return ;
	}


	/**
	 * Protected so subclasses can reuse the closing shape; other instances come from build.
	 */
	protected IconRootEnd(){
		super();

		setFill(Color.web("#8e44ad"));

		SVGPath svgpath = new SVGPath();
		svgpath.setContent(
			"M47.902,29.612c-0.019-0.117-0.046-0.216-0.082-0.295c-0.037-0.08-0.086-0.152-0.146-0.217\r\n"+
			"\t\tc-0.11-0.117-0.241-0.205-0.394-0.264c-0.153-0.059-0.339-0.088-0.559-0.088h-0.961v3.711h0.961c0.22,0,0.405-0.029,0.559-0.088\r\n"+
			"\t\tc0.152-0.059,0.283-0.146,0.394-0.264c0.115-0.128,0.19-0.307,0.224-0.536c0.034-0.229,0.051-0.56,0.051-0.992\r\n"+
			"\t\tc0-0.213-0.003-0.398-0.009-0.556C47.933,29.867,47.921,29.73,47.902,29.612z M34.541,11.375c-8.094,0-14.999,5.037-17.791,12.142\r\n"+
			"\t\tc0.11-0.005,0.218-0.017,0.33-0.017c3.866,0,7,3.134,7,7s-3.134,7-7,7c-0.111,0-0.22-0.012-0.33-0.017\r\n"+
			"\t\tc2.792,7.104,9.696,12.142,17.791,12.142c10.562,0,19.125-8.563,19.125-19.125S45.103,11.375,34.541,11.375z M36.741,28.749h-3.019\r\n"+
			"\t\tv1.336h2.57v0.992h-2.57v1.383h3.019v0.992h-4.292v-5.695h4.292V28.749z M42.976,33.452H41.84l-2.583-3.496v3.496h-1.273v-5.695\r\n"+
			"\t\th1.136l2.583,3.487v-3.487h1.273V33.452z M49.167,31.828c-0.037,0.197-0.101,0.387-0.192,0.568\r\n"+
			"\t\tc-0.092,0.181-0.229,0.352-0.412,0.512c-0.214,0.187-0.469,0.324-0.765,0.412s-0.615,0.132-0.957,0.132h-2.354v-5.695h2.354\r\n"+
			"\t\tc0.342,0,0.661,0.044,0.957,0.132s0.551,0.226,0.765,0.412c0.183,0.16,0.32,0.328,0.412,0.504s0.155,0.36,0.192,0.552\r\n"+
			"\t\tc0.036,0.192,0.055,0.393,0.055,0.6v1.265C49.222,31.429,49.203,31.631,49.167,31.828z M22.118,30.5c0,2.762-2.238,5-5,5H0.5v-10\r\n"+
			"\t\th16.618C19.88,25.5,22.118,27.738,22.118,30.5z"
			);
	    // The label uses the joint colour instead of white, drawn over the purple fill.
	    svgpath.setFill(JOINT_COLOR);
	    svgpath.setTranslateY(-0.5);
		getChildren().add(svgpath);



	}

	public static Icon build(){

		Icon icon = new IconRootEnd();
		return icon;
	}

	/**
	 * Builds as above, then assigns the given UUID.
	 */
	public static Icon build(UUID uuid){

		Icon icon = build();
		icon.setUUID(uuid);

		return icon;
	}

	/**
	 * Returns null, so callers asking for a copy get none.
	 */
	@Override
	public Icon getCopy(){
		return null;
	}

	/**
	 * Closed on all four sides, and not draggable, so nothing can attach to this block or move it.
	 */
	@Override
	public boolean isLeftJoinnable(){
		return false;
	}

	@Override
	public boolean isRightJoinnable(){
		return false;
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
	public boolean isDraggable(){
		return false;
	}




}
