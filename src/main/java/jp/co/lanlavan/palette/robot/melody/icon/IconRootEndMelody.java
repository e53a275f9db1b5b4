/*
 * Emits the tail of the melody program and closes the blocks that IconRootStartMelody opened. It
 * ends the pin-check if with an else branch that calls goSleep(), then closes the while loop and
 * main.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootEnd;

public class IconRootEndMelody extends IconRootEnd
{
  @Override
  public void appendSnipet(CodeGen codegen)
  {
    // Before each closing brace, the indent drops one level. Starting from the three levels that
    // the start icon added, it drops to two for "}else{", goes back to three for goSleep(), then
    // steps down 2, 1 and 0 for the three closing braces, so it ends where it began.
    codegen.decreaseIndent();
    codegen.appendLine("}else{\n");
    codegen.increaseIndent();
    codegen.appendLine("goSleep();\n");
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
  }

  private IconRootEndMelody() {}

  public static IconRootEndMelody build() {
    IconRootEndMelody icon = new IconRootEndMelody();
		return icon;
  }

	/**
	 * The constructor is private, so icons are made only through these factories; this one adds a
	 * restored UUID.
	 */
	public static IconRootEndMelody build( UUID uuid )
  {
		IconRootEndMelody icon = IconRootEndMelody.build();
    icon.setUUID(uuid);
    return icon;
  }
}
