/*
 * Head block that opens the generated C program. It writes the opening of main and a call to
 * initialize(), then raises the indent so the program body nests inside. It is purple with a fixed
 * mark, joins only to the right, and cannot be dragged or copied. The constructor is protected so
 * robot-specific starts can subclass it, and build(UUID) restores a saved block's identity on top
 * of build().
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

/**
 * Head block of the root program, the mirror of IconRootEnd: it opens main and cannot be joined on
 * the left, above or below, dragged or copied. Each robot's root start extends it with its own
 * header.
 */
public class IconRootStart extends IconBlockHead {

	@Override
	public void appendSnipet(CodeGen codegen){
		// Only the opening brace of main is written here, and the indent raised next stays in
		// effect for every line generated after it.
		codegen.appendLine("int main(void){\n");
		codegen.increaseIndent();
		codegen.appendLine("initialize();\n");
	}

	@Override
	public String getValueString(){
		return "noValue";
	}

	/**
	 * Protected, so subclasses inherit the purple fill, the mark and the join rules, while plain
	 * instances come from build().
	 */
	protected IconRootStart(){
		super();

		setFill(Color.web("#8e44ad"));

		SVGPath svgpath = new SVGPath();
		svgpath.setContent("M60.5,25.5v10H43.882c-2.762,0-5-2.238-5-5s2.238-5,5-5H60.5z M29.357,29.492\r\n"+
	    "		c0.152,0.146,0.229,0.339,0.229,0.576s-0.077,0.43-0.229,0.576c-0.153,0.147-0.357,0.221-0.614,0.221h-1.094v-1.594h1.094\r\n"+
	    "		C29,29.271,29.204,29.345,29.357,29.492z M23.178,29.998l0.724,2.195h-1.473L23.178,29.998z M43.92,37.5\r\n"+
	    "		c0.111,0,0.22-0.012,0.33-0.017c-2.792,7.104-9.696,12.142-17.791,12.142c-10.562,0-19.125-8.563-19.125-19.125\r\n"+
	    "		s8.563-19.125,19.125-19.125c8.094,0,14.999,5.037,17.791,12.142c-0.11-0.005-0.218-0.017-0.33-0.017c-3.866,0-7,3.134-7,7\r\n"+
	    "		S40.054,37.5,43.92,37.5z M15.346,32.478c0-0.271-0.036-0.515-0.108-0.729c-0.071-0.215-0.188-0.399-0.349-0.552\r\n"+
	    "		c-0.127-0.119-0.279-0.217-0.457-0.293c-0.177-0.076-0.401-0.134-0.673-0.174l-0.698-0.102c-0.122-0.018-0.229-0.047-0.319-0.09\r\n"+
	    "		c-0.092-0.042-0.168-0.092-0.229-0.148c-0.062-0.062-0.105-0.13-0.134-0.203c-0.027-0.073-0.041-0.15-0.041-0.229\r\n"+
	    "		c0-0.209,0.075-0.389,0.225-0.539c0.149-0.149,0.38-0.225,0.69-0.225c0.194,0,0.398,0.024,0.611,0.072\r\n"+
	    "		c0.214,0.048,0.415,0.162,0.604,0.343l0.732-0.736c-0.255-0.254-0.535-0.435-0.841-0.541c-0.305-0.107-0.662-0.161-1.073-0.161\r\n"+
	    "		c-0.321,0-0.61,0.045-0.865,0.136c-0.256,0.091-0.472,0.216-0.65,0.377c-0.178,0.161-0.313,0.354-0.408,0.576\r\n"+
	    "		c-0.095,0.224-0.142,0.471-0.142,0.742c0,0.503,0.142,0.898,0.424,1.187c0.261,0.26,0.643,0.427,1.147,0.5l0.714,0.102\r\n"+
	    "		c0.139,0.023,0.246,0.05,0.32,0.081c0.075,0.031,0.143,0.075,0.204,0.131c0.122,0.119,0.183,0.288,0.183,0.509\r\n"+
	    "		c0,0.243-0.089,0.428-0.267,0.556c-0.177,0.127-0.438,0.19-0.782,0.19c-0.277,0-0.537-0.037-0.781-0.11s-0.461-0.206-0.649-0.398\r\n"+
	    "		l-0.749,0.764c0.289,0.301,0.609,0.509,0.961,0.626c0.353,0.115,0.753,0.174,1.203,0.174c0.311,0,0.599-0.041,0.865-0.123\r\n"+
	    "		c0.266-0.082,0.498-0.201,0.695-0.356c0.196-0.155,0.352-0.347,0.466-0.573C15.289,33.032,15.346,32.771,15.346,32.478z\r\n"+
	    "		 M20.248,28.217h-4.252v1.055h1.548v4.984H18.7v-4.984h1.548V28.217z M25.765,34.256l-2.163-6.039h-0.907l-2.154,6.039h1.206\r\n"+
	    "		l0.357-1.07h2.105l0.35,1.07H25.765z M30.984,34.256l-1.326-2.604c0.145-0.051,0.282-0.123,0.413-0.217\r\n"+
	    "		c0.131-0.093,0.246-0.206,0.347-0.339c0.1-0.133,0.179-0.284,0.237-0.454s0.088-0.361,0.088-0.577c0-0.254-0.043-0.493-0.129-0.716\r\n"+
	    "		c-0.087-0.224-0.213-0.419-0.38-0.586c-0.166-0.166-0.369-0.3-0.607-0.398c-0.239-0.099-0.509-0.148-0.809-0.148h-2.325v6.039\r\n"+
	    "		h1.156V31.85h0.833l1.159,2.406H30.984z M35.748,28.217h-4.252v1.055h1.548v4.984H34.2v-4.984h1.548V28.217z");
		// The mark takes the shared joint colour and is drawn half a unit higher than its path
		// coordinates.
		svgpath.setFill(JOINT_COLOR);
		svgpath.setTranslateY(-0.5);
		getChildren().add(svgpath);
	}

	/**
	 * Declared to return Icon. A subclass such as IconRootStart_folo hides these factories with
	 * its own build methods, since static methods are not overridden.
	 */
	public static Icon build(){
		Icon icon = new IconRootStart();
		return icon;
	}

	/**
	 * Sets the given UUID on a freshly built block, so a block loaded from saved data keeps its
	 * saved identity.
	 */
	public static Icon build(UUID uuid){
		Icon icon = build();
		icon.setUUID(uuid);
		return icon;
	}

	/**
	 * Always returns null, as IconRootEnd does.
	 */
	@Override
	public Icon getCopy(){
		return null;
	}

	@Override
	public boolean isLeftJoinnable(){
		return false;
	}

	/**
	 * Right is the only side that accepts a neighbour, so whatever follows the head attaches after
	 * it.
	 */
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

	/**
	 * Returning false keeps the head fixed in place on the workspace.
	 */
	@Override
	public boolean isDraggable(){
		return false;
	}
}
