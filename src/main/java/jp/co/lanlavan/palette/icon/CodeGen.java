/*
 * Builds C source text from a chain of icons, and subclasses compile and flash it with an AVR
 * toolchain whose executable paths the constructor picks for each operating system. Icons write
 * code with appendLine, or build a statement in the stack buffer and write it out with endStack;
 * both prefix the current indent. createFunction turns the icons inside a block into a numbered C
 * function, recursing for timer blocks and collecting prototypes and definitions in static buffers
 * shared by all instances.
 */
package jp.co.lanlavan.palette.icon;

import java.nio.file.Path;

import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockHead;
import jp.co.lanlavan.palette.util.CommandExecuter;
import jp.co.lanlavan.palette.util.CommandResult;
import jp.co.lanlavan.palette.util.OS;
import jp.co.lanlavan.palette.util.OS_detecter;

/**
 * Cコードの生成、及びハードウエアへの書き込みを行う抽象クラス
 *
 */
public abstract class CodeGen {

    /**
     * CodeGenのコンストラクタ。OS判断を行い、executableへのパスを設定する
     * @param iconStart CodeGenに渡すIcon。CodeGenはこのアイコンから生成されるCコードを担当する
     */
    public CodeGen(Icon iconStart) {

        this.iconStart = iconStart;
        this.indentLevel = 0;
        this.sourceCode = new StringBuilder();
        this.stack = new StringBuilder();

        // If the detected OS matches none of these branches, the four path fields keep their
        // default null.
        if(OS_detecter.detect() == OS.windows) {
            gcc_path = "./bundle_win/avr8-gnu-toolchain/bin/avr-gcc.exe";
            size_path = "./bundle_win/avr8-gnu-toolchain/bin/avr-size.exe";
            objcopy_path = "./bundle_win/avr8-gnu-toolchain/bin/avr-objcopy.exe";
            hid_boot_path = "./bundle_win/hid_bootloader_cli.exe";
        }

        else if(OS_detecter.detect() == OS.macosx) {
            gcc_path = "./bundle_macosx/avr8-gnu-toolchain/bin/avr-gcc";
            size_path = "./bundle_linux/avr8-gnu-toolchain/bin/avr-size"; //linux のやつ使う
            objcopy_path = "./bundle_macosx/avr8-gnu-toolchain/bin/avr-objcopy";
            hid_boot_path = "./bundle_macosx/hid_bootloader_cli_macosx";
        }

        else if(OS_detecter.detect() == OS.linux) {
            gcc_path = "./bundle_linux/avr8-gnu-toolchain/bin/avr-gcc";
            size_path = "./bundle_linux/avr8-gnu-toolchain/bin/avr-size";
            objcopy_path = "./bundle_linux/avr8-gnu-toolchain/bin/avr-objcopy";
            hid_boot_path = "./bundle_linux/hid_bootloader_cli_linux_x86";
        }

        else if(OS_detecter.detect() == OS.unknown) {
            // TODO unkonwn用処理
        }
    }

    public void increaseIndent() {
        // Indent is counted in spaces, four per level, so two increases give an eight-space prefix
        // in appendLine and endStack.
        indentLevel += 4;
    }

    public void decreaseIndent() {
        indentLevel -= 4;
    }

    /**
     * CodeGenに渡されたIconからC/C++のコードを生成する。
     * @return 生成したコードを文字列にして返す
     */
    public abstract String generateC();

    /**
     * CodeGen内にあるC/C++コードからELFファイルを生成する。
     * @return 実行結果を含んだCommandResult
     */
    public abstract CommandResult generateELF();

    /**
     * CodeGen内にあるC/C++コードからHEXファイルを生成する。
     * @return 実行結果を含んだCommandResult
     */
    public abstract CommandResult generateHEX();

    /**
     * CodeGen内にあるHEXファイルをArduinoに書き込む
     * @return 実行結果を含んだCommandResult
     */
    public abstract CommandResult flashHEX();

    /**
     * CodeGen内に持つ現在のCのパスを返す
     * @return 現在のCのパス。まだCが生成されていないときはnull
     */
    public Path getC() {return this.currentC;}

    /**
     * CodeGen内に持つ現在のELFのパスを返す
     * @return 現在のELFのパス。まだELFが生成されていないときはnull
     */
    public Path getELF() {return this.currentELF;}

    /**
     * CodeGen内に持つ現在のHEXのパスを返す
     * @return 現在のHEXのパス。まだHEXが生成されていないときはnull
     */
    public Path getHEX() {return this.currentHEX;}

    /**
     * ELFファイルからプログラムのコードサイズを取り出し、戻り値で返す。
     * @return コードサイズ
     */
    public int getCodeSize() {
        // currentELF must be set before this call, or toString throws NullPointerException; the
        // size tool's outcome comes back as the integer result of CommandResult.
        final String[] cmd_compile = {size_path, currentELF.toString()};
        return CommandExecuter.execCommand(cmd_compile).getResult();
    }

    public String getSource() {
        return sourceCode.toString();
    }

    /**
     * Icon型の引数の直下にある直系アイコンからCodeGenを生成する
     * @param codeBlockHead
     */
    public static void createFunction(final IconCodeBlockHead codeBlockHead) {
        // ブロックアイコンは直下に直系アイコングループを持てるので、そのポインタを持つICONを引数に取り、関数を自動作成する
        CodeGen tmpCodegen = new CodeGen(codeBlockHead) {
            @Override
            public String generateC() {
                // Walks from the icon after the head up to, but not including, the block's last
                // icon, and appends each snippet into this helper's sourceCode one level in.
                Icon tmpIcon = codeBlockHead.getNext();
                increaseIndent();
                // Captured before the loop so that timer blocks found below get higher numbers:
                // with functionIndex 0 on entry, the first nested timer raises it to 1 and becomes
                // func_1, while this body stays func_0.
                final int myFunctionIndex = functionIndex;
                while(tmpIcon != codeBlockHead.getBlockLast()) {
                    // A timer block gets its own function: the counter is raised before its
                    // snippet and the recursive call, so both see the new number.
                    if(tmpIcon instanceof IconTimerBlockHead) {
                        ++functionIndex;
                        tmpIcon.appendSnipet(this);
                        createFunction((IconTimerBlockHead) tmpIcon);
                        // Moves to the timer's last icon, not past it, so the next pass appends
                        // that last icon's snippet into this body.
                        tmpIcon = tmpIcon.getBlockLast();
                        continue;
                    }
                    tmpIcon.appendSnipet(this);
                    tmpIcon = tmpIcon.getNext();
                }
                // The shared buffers are created on first use; a nested call finishes before its
                // caller reaches here, so inner functions are written ahead of the function that
                // contains them.
                if(functionPrototype == null) functionPrototype = new StringBuilder();
                if(functionDefinition == null) functionDefinition = new StringBuilder();

                functionPrototype.append(new StringBuilder("void func_")
                        .append(myFunctionIndex)
                        .append("(void);\n")
                        .toString());

                // The definition uses all the text this helper collected in sourceCode as the
                // function body, followed by a closing brace, a semicolon and a blank line.
                functionDefinition.append(new StringBuilder("void func_")
                        .append(myFunctionIndex)
                        .append("(void){\n")
                        .append(sourceCode.toString())
                        .append("};\n\n")
                        .toString());
                return sourceCode.toString();
            }

            @Override
            public CommandResult generateELF() {
                // This helper only produces C text; its build and flash steps return null.
                return null;
            }

            @Override
            public CommandResult generateHEX() {
                return null;
            }

            @Override
            public CommandResult flashHEX() {
                return null;
            }
        };
        // The helper is dropped after this call; its output lives on only in the static prototype
        // and definition buffers.
        tmpCodegen.generateC();
    }

    /* パス関連 */
    protected String gcc_path; /* gccへのpath */
    protected String size_path; /* sizeへのpath */
    protected String objcopy_path; /* objcopyへのpath */
    protected String hid_boot_path; /* HIDブートローダへのpath */

    /* インスタンス関連 */
    protected Icon iconStart; /* 最初に書き込まれるIconのインスタンスへのポインタ */
    private int indentLevel; /* インデントのレベル */
    protected StringBuilder sourceCode;
    private StringBuilder stack;

    /* 実行関連 */
    protected Path currentC;
    protected Path currentELF;
    protected Path currentHEX;

    /* function関連 */
    protected static int functionIndex = 0; /* private function用インデックス */
    protected static StringBuilder functionPrototype; /* 全func_0からfunc_nまでのプロトタイプ */
    protected static StringBuilder functionDefinition; /* 全func_0からfunc_nまでの定義 */

    public static int getFunctionIndex() {return functionIndex;}
    /**
     * Resets only the counter; the prototype and definition buffers keep what was appended
     * earlier.
     */
    public static void resetFunctionIndex() {functionIndex = 0;}

    public void startStack(String string) {
        this.stack.append(string);
    }

    public void appendStackHead(String string) {
        // Inserting at the front lets text be placed before a statement whose middle is already
        // written.
        this.stack.insert(0, string);
    }

    public void appendStackEnd(String string) {
        this.stack.append(string);
    }

    public String getStack() {
        return this.stack.toString();
    }

    public void clearStack() {
        this.stack.replace(0, stack.length(), ""); // 一応スタックに残った残留ごみを消す
    }

    /**
     * スタック内にあるコードをコードベースに追加して、スタック内要素を削除する
     */
    public void endStack() {
        // The indent is written once before the whole stack, so newlines inside the stack are not
        // indented again.
        for(int i = 0; i < indentLevel; ++i){
            this.sourceCode.append(" ");
        }
        this.sourceCode.append(this.stack);
        this.stack.replace(0, stack.length(), ""); // 一応スタックに残った残留ごみを消す
    }

    /**
     * インデントをつけて文をコードベースに追加する
     * @param string 追加する文
     */
    public void appendLine(String string){
        // The caller supplies any trailing newline; this method only adds indentLevel spaces in
        // front.
        for(int i = 0; i < indentLevel; ++i){
            this.sourceCode.append(" ");
        }
        this.sourceCode.append(string);
    }

}
