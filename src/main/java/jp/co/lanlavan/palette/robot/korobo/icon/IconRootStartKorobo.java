/*
 * Emits the opening of the generated C program for the start icon: a header include, three speed
 * macros, five int and five bool globals, a master speed set to the middle macro, then main's
 * opening line and an initialize() call. Instances come only from the build factories, one of
 * which also sets a UUID.
 */
package jp.co.lanlavan.palette.robot.korobo.icon;

import java.util.UUID;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.IconRootStart;

public class IconRootStartKorobo extends IconRootStart {
    
    @Override
    public void appendSnipet(final CodeGen codegen) {
        codegen.appendLine("#include \"korobo.h\"\n\n#define SPEED_LOW 20\n#define SPEED_MID 30\n#define SPEED_HIGH 50\nint varNum_A = 0;\nint varNum_B = 0;\nint varNum_C = 0;\nint varNum_D = 0;\nint varNum_E = 0;\n\nbool varBool_A = false;\nbool varBool_B = false;\nbool varBool_C = false;\nbool varBool_D = false;\nbool varBool_E = false;\nuint8_t master_speed = SPEED_MID;\n\nint main(void){\n");
        // The indent is raised before initialize() is appended, so that call sits one level inside
        // main.
        codegen.increaseIndent();
        codegen.appendLine("initialize();\n");
    }
    
    private IconRootStartKorobo() {
    }
    
    /**
     * IconRootStart（コロボ用）の公開コンストラクタ
     * @return
     */
    public static IconRootStartKorobo build() {
        final IconRootStartKorobo icon = new IconRootStartKorobo();
        return icon;
    }
    
    /**
     * IconRootStart（コロボ用）のUUID指定コンストラクタ
     * @param uuid
     * @return
     */
    public static IconRootStartKorobo build(final UUID uuid) {
        final IconRootStartKorobo icon = IconRootStartKorobo.build();
        icon.setUUID(uuid);
        return icon;
    }
}
