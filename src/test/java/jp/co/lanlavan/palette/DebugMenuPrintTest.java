/*
 * Opens a new Korobo_Basic program with one forward icon in programming mode and shows the debug
 * dialog. A task queued before showDialog runs once the dialog is up: it finds the print button in
 * the dialog's grid, presses it with System.out sent to a buffer, then presses OK. The buffer must
 * end with the program's main and a line separator.
 */
package jp.co.lanlavan.palette;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

import jp.co.lanlavan.palette.robot.korobo.Korobo_Basic;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorForward;
import jp.co.lanlavan.palette.savedata.SaveData;

/** The debug menu's "print" button prints the C of the program open in programming mode. */
class DebugMenuPrintTest {

	@Test
	void printButtonPrintsTheOpenProgramsC() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Fx.call(() -> {
			SaveData program = new SaveData(Korobo_Basic.class.getName());
			program.setTitle("debug");
			WorkSpace.getInstance().gotoProgramingMode(program);
			Fx.drop(IconMotorForward.build(), WorkSpace.getInstance().getRootStart());

			// runs inside showAndWait: press "print", then OK
			Platform.runLater(() -> {
				// Takes the first open window whose scene root is a DialogPane, taken to be the
				// debug dialog.
				DialogPane pane = (DialogPane) Window.getWindows().stream()
						.map(w -> w.getScene().getRoot())
						.filter(DialogPane.class::isInstance)
						.findFirst().orElseThrow();
				Button print = (Button) ((GridPane) pane.getContent()).getChildren().stream()
						.filter(n -> n instanceof Button && "print".equals(((Button) n).getText()))
						.findFirst().orElseThrow();
				// System.out is swapped only around the click and restored in finally, so nothing
				// else is captured and a failing click cannot leave it redirected.
				PrintStream stdout = System.out;
				System.setOut(new PrintStream(printed, true, UTF_8));
				try {
					print.fire();
				} finally {
					System.setOut(stdout);
				}
				((Button) pane.lookupButton(ButtonType.OK)).fire();
			});
			Dialog_debugMenu.showDialog();
			return null;
		});

		String c = printed.toString(UTF_8);
		// endsWith, since the generated C begins with text before main; the last line separator
		// follows the C itself.
		assertTrue(c.endsWith(
				"int main(void){\n"
				+ "    initialize();\n"
				+ "    setSpeedMotorLeft(master_speed);\n"
				+ "    setSpeedMotorRight(master_speed);\n"
				+ "    driveMotorLeft(true);\n"
				+ "    driveMotorRight(true);\n"
				+ "    finalize();\n"
				+ "    return 0;\n"
				+ "}\n"
				+ System.lineSeparator()), c);
	}
}
