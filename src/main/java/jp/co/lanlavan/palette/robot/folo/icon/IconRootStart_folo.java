/*
 * Root start for Folo that replaces the parent's snippet. It first includes folo.h and declares
 * five int globals set to 0 and five bool globals set to false, then opens main, raises the indent
 * and calls initialize().
 */
package jp.co.lanlavan.palette.robot.folo.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootStart;

public class IconRootStart_folo extends IconRootStart{

	@Override
	public void appendSnipet(final CodeGen codegen){
		codegen.appendLine("#include \"folo.h\"\n\n"
				+ "int varNum_A = 0;\n"
				+ "int varNum_B = 0;\n"
				+ "int varNum_C = 0;\n"
				+ "int varNum_D = 0;\n"
				+ "int varNum_E = 0;\n\n"
				+ "bool varBool_A = false;\n"
				+ "bool varBool_B = false;\n"
				+ "bool varBool_C = false;\n"
				+ "bool varBool_D = false;\n"
				+ "bool varBool_E = false;\n\n"
				+ "int main(void){\n");
		codegen.increaseIndent();
		codegen.appendLine("initialize();\n");
	}

	/**
	 * Calls the protected parent constructor implicitly, keeping its colour, mark and join rules.
	 */
	private IconRootStart_folo(){
	}

	public static IconRootStart_folo build(){
		final IconRootStart_folo icon = new IconRootStart_folo();
		return icon;
	}

	public static IconRootStart_folo build(final UUID uuid){
		final IconRootStart_folo icon = build();
		icon.setUUID(uuid);
		return icon;
	}
}
