/*
 * Opens the generated program: it includes piece.h, declares five int globals set to 0 and five
 * bool globals set to false, opens main, and emits initialize() inside it.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootStart;

public class IconRootStart_piece extends IconRootStart{

	@Override
	public void appendSnipet(final CodeGen codegen){
		codegen.appendLine("#include \"piece.h\"\n\n"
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
		// Raising the indent after the main header places initialize and all following block lines
		// inside the body; IconRootEnd_piece lowers it again before the closing brace.
		codegen.increaseIndent();
		codegen.appendLine("initialize();\n");
	}

	private IconRootStart_piece(){
    }

	public static IconRootStart_piece build(){
		final IconRootStart_piece icon = new IconRootStart_piece();
		return icon;
	}

	public static IconRootStart_piece build(final UUID uuid){
		final IconRootStart_piece icon = build();
		icon.setUUID(uuid);
		return icon;
	}
}
