/*
 * Closes the generated program: the snippet steps the indent back twice and writes a closing brace
 * after each step. This undoes the two indent increases and the two open braces written by the
 * start block.
 */
package jp.co.lanlavan.palette.robot.fabwalker.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootEnd;

public class IconRootEndFabWalker extends IconRootEnd {

  @Override
  public void appendSnipet(CodeGen codegen) {
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
    codegen.decreaseIndent();
    codegen.appendLine("}\n");
  }

  private IconRootEndFabWalker() {

  }

  public static IconRootEndFabWalker build() {
    IconRootEndFabWalker icon = new IconRootEndFabWalker();
    return icon;
  }

  public static IconRootEndFabWalker build(UUID uuid) {
    IconRootEndFabWalker icon = IconRootEndFabWalker.build();
    icon.setUUID(uuid);
    return icon;
  }

}
