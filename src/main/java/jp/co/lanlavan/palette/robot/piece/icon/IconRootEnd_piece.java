/*
 * Closes the generated program: it emits calls to finalize and return 0, lowers the indent, and
 * closes the main body opened by the start block.
 */
package jp.co.lanlavan.palette.robot.piece.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootEnd;

public class IconRootEnd_piece extends IconRootEnd{

    private IconRootEnd_piece(){
    }

	@Override
	public void appendSnipet(final CodeGen codegen) {
		codegen.appendLine("finalize();\n");
		codegen.appendLine("return 0;\n");
		// The indent is lowered before the brace so the brace lines up with the header of main.
		codegen.decreaseIndent();
		codegen.appendLine("}\n");
	}

	public static IconRootEnd build(){
        IconRootEnd icon = new IconRootEnd_piece();
		return icon;
	}

	public static IconRootEnd build(final UUID uuid){
        IconRootEnd icon = build();
        icon.setUUID(uuid);
        return icon;
	}
}
