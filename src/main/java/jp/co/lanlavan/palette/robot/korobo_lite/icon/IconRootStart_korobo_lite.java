/*
 * Opens the generated C program. Its snippet writes the korobo_lite.h include, five int globals
 * set to 0, five bool globals set to false, a Speed global set to HiSpeed and the header of main.
 * It then raises the indent and writes initialize(); as main's first statement. The end icon's
 * snippet is its closing counterpart.
 */
package jp.co.lanlavan.palette.robot.korobo_lite.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootStart;

/**
 * <p>プログラム開始位置を示すアイコンクラス。</p>
 * 
 */
public class IconRootStart_korobo_lite extends IconRootStart {

	/**
	 * コードジェネレータでのスニペット生成を行います。
	 */
	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine(
			  "#include \"korobo_lite.h\"\n"
			+ "\n"
			+ "int varNum_A = 0;\n"
			+ "int varNum_B = 0;\n"
			+ "int varNum_C = 0;\n"
			+ "int varNum_D = 0;\n"
			+ "int varNum_E = 0;\n"
			+ "\n"
			+ "bool varBool_A = false;\n"
			+ "bool varBool_B = false;\n"
			+ "bool varBool_C = false;\n"
			+ "bool varBool_D = false;\n"
			+ "bool varBool_E = false;\n"
			+ "\n"
			+ "uint8_t Speed = HiSpeed;\n"
			+ "\n"			
			+ "int main(void){\n"
			);
		// Indent is raised after the main header and before initialize(), so initialize() and
		// every later statement land inside main's body.
		codegen.increaseIndent();
		codegen.appendLine("initialize();\n");
	}
	
	/**
	 * メインメソッドの開始アイコンを構成します。
	 */
	private IconRootStart_korobo_lite(){
		super();
	}
	
	
	/**
	 * メインメソッドの開始アイコンを構成します。
	 */
	public static IconRootStart_korobo_lite build(){
		// mainメソッド：スタートアイコン構築
		IconRootStart_korobo_lite icon = new IconRootStart_korobo_lite();
		return icon;
	}

	/**
	 * UUID指定したメインメソッドの開始アイコンを構成します。
	 * @param uuid アイコンに設定すべきUUID
	 */
	public static IconRootStart_korobo_lite build(UUID uuid) {
		IconRootStart_korobo_lite icon = build();
		icon.setUUID(uuid);
		return icon;
	}
	
}
