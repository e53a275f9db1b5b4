/*
 * Starts the command with its error stream merged into its output, copies that output to
 * System.out until the process closes it, then waits for the exit status. A failure to start or
 * copy gives -1, and an interrupt gives -1 with the thread's interrupt flag set again.
 */
package jp.co.lanlavan.palette.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * 外部コマンドを実行するクラスです
 */
public class CommandExecuter {

	/**
	 * コマンドを実行し、終了するまで待つ。出力は読み捨てる
	 * @param command コマンドと引数
	 * @return 実行結果。起動できなかった場合は -1
	 */
	public static CommandResult execCommand(String[] command) {
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			try (InputStream in = process.getInputStream()) {
				in.transferTo(System.out);
			}
			return new CommandResult(process.waitFor());
		} catch (IOException | RuntimeException e) {
			System.err.println(e.getMessage());
			return new CommandResult(-1);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return new CommandResult(-1);
		}
	}
}
