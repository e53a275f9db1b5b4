package jp.co.lanlavan.palette.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The build, flash and USB poll read a command's exit status through CommandExecuter. */
class CommandExecuterTest {

	@Test
	void givesTheExitStatusAndNeverBlocksOrThrows() {
		// The child's own exit status, here 3, is passed through unchanged.
		assertEquals(3, CommandExecuter.execCommand(new String[] { "sh", "-c", "exit 3" }).getResult());
		// more output than a pipe holds: the child must not block on it
		PrintStream out = System.out;
		// System.out is silenced for this call only and restored in finally, even when the
		// assertion fails.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			// A result of 0 shows the megabyte of output was drained while the child ran.
			assertEquals(0, CommandExecuter.execCommand(new String[] { "sh", "-c", "head -c 1000000 /dev/zero" }).getResult());
		} finally {
			System.setOut(out);
		}
		// A missing executable gives a nonzero result, not an exception.
		assertNotEquals(0, CommandExecuter.execCommand(new String[] { "./no-such-command" }).getResult());
	}
}
