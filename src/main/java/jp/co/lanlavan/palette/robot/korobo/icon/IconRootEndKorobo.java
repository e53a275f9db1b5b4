/*
 * Generates the closing lines of the generated function: a finalize() call and return 0, after
 * which the indent is lowered so the closing brace lines up with its opening.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootEnd;

public class IconRootEndKorobo extends IconRootEnd {

	@Override
	public void appendSnipet(CodeGen codegen) {
		codegen.appendLine("finalize();\n");
		codegen.appendLine("return 0;\n");
		codegen.decreaseIndent();
		codegen.appendLine("}\n");
	}

	private IconRootEndKorobo() {
	}

	public static IconRootEndKorobo build() {
		IconRootEndKorobo icon = new IconRootEndKorobo();
		return icon;
	}

	public static IconRootEndKorobo build(UUID uuid) {
		IconRootEndKorobo icon = build();
		icon.setUUID(uuid);
		return icon;
	}
}
