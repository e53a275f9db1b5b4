/*
 * Closes the generated C main function. Its snippet ends the program with finalize(); and return
 * 0;, undoes the indentation the start icon opened, and writes the closing brace.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootEnd;

/**
 * <p>プログラム終了位置を示すアイコンクラス。</p>
 * 
 */

public class IconRootEnd_korobo_lite extends IconRootEnd {

	/**
	 * コードジェネレータでのスニペット生成を行います。
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine("finalize();\n");
		codegen.appendLine("return 0;\n");
		// Indent is lowered before the brace so the brace lines up with the main header. It pairs
		// with the increaseIndent in the start icon's snippet.
		codegen.decreaseIndent();
		codegen.appendLine("}\n");
	}
	
	/**
	 * メインメソッドの終了アイコンを構成します。
	 */
	private IconRootEnd_korobo_lite(){
		super();		
	}
	
	/**
	 * メインメソッドの終了アイコンを構成します。
	 */
	public static IconRootEnd build(){
		// mainメソッド：エンドアイコン構築
		IconRootEnd icon = new IconRootEnd_korobo_lite();
		return icon;
	}

	/**
	 * UUID指定したメインメソッドの終了アイコンを構成します。
	 * @param uuid アイコンに設定すべきUUID
	 */
	public static IconRootEnd build(UUID uuid) {
		IconRootEnd icon = build();
		icon.setUUID(uuid);
		return icon;
	}
}
