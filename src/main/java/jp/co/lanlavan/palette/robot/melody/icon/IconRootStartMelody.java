/*
 * Emits the head of the melody program: an include of melody.h, main, a call to initialize(), an
 * endless while loop and an if on PINC6 being clear. It leaves three open blocks and three indent
 * levels for the note icons' snippets and IconRootEndMelody to close.
 */
package jp.co.lanlavan.palette.robot.melody.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootStart;

public class IconRootStartMelody extends IconRootStart
{

  @Override
  public void appendSnipet(CodeGen codegen)
  {
    codegen.appendLine("#include \"melody.h\"\n\n"+
        "int main(void){\n");
    codegen.increaseIndent();
    codegen.appendLine("initialize();\n");
    codegen.appendLine("while(true){\n");
    codegen.increaseIndent();
    // Code between here and the end icon's else runs only while bit_is_clear reports PINC6 as low;
    // otherwise the end icon's goSleep() branch runs.
    codegen.appendLine("if(bit_is_clear(PINC,PINC6)){\n");
    codegen.increaseIndent();
  }

  private IconRootStartMelody() {}

  public static IconRootStartMelody build() {
    IconRootStartMelody icon = new IconRootStartMelody();
		return icon;
  }

	/**
	 * There is no public constructor, so saved programs rebuild the start icon here with its
	 * stored UUID.
	 */
	public static IconRootStartMelody build( UUID uuid )
  {
		IconRootStartMelody icon = IconRootStartMelody.build();
    icon.setUUID(uuid);
    return icon;
  }
}
