/*
 * Holds one fixed exit status; CommandExecuter stores -1 when the command failed to run.
 */
package jp.co.lanlavan.palette.util;

/**
 * 外部コマンドの実行結果です
 */
public class CommandResult {
	private final int result;

	public CommandResult(int result) {
		this.result = result;
	}

	/**
	 * @return プロセスの終了ステータス。0 が成功
	 */
	public int getResult() {
		return result;
	}
}
