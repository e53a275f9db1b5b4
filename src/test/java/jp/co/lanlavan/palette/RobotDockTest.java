/*
 * Each CSV row names a robot class, which is built by reflection on the JavaFX thread and puts its
 * icons on the shared Dock. The first Icon on the dock is dropped right after the head of the
 * robot's root pair, and C is generated from that head. The output must include the row's header
 * and a main body holding only initialize, the row's statements and finalize.
 */
package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.robot.Robot;

/** Folo's and Piece's root pair and the first icon of their dock give a whole program. */
class RobotDockTest {

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"jp.co.lanlavan.palette.robot.folo.Folo|folo.h|turn_stop(); walk_backward();",
			"jp.co.lanlavan.palette.robot.piece.Piece_Advanced|piece.h|blinkLED_RED(true);",
			"jp.co.lanlavan.palette.robot.piece.Piece_Basic|piece.h|blinkLED_RED(true);" })
	void firstDockIconBetweenTheRootPair(String robotClass, String header, String statements) throws Exception {
		String c = Fx.call(() -> {
			Robot robot = (Robot) Class.forName(robotClass).getConstructor().newInstance();
			Dock dock = Dock.getInstance();
			robot.setIconsOnDock(dock);
			// The dock may also hold nodes that are not icons; the first Icon in child order is
			// the one dropped.
			Icon first = (Icon) dock.getChildren().stream().filter(n -> n instanceof Icon).findFirst().get();
			IconPair root = robot.getRootIconPair();
			Fx.drop(first, root.getHead());
			return robot.getCodeGen(root.getHead()).generateC();
		});
		assertTrue(c.startsWith("#include \"" + header + "\"\n"), c);
		// Each space in the statements column becomes a line break plus four spaces, so Folo's row
		// expects turn_stop(); and walk_backward(); on two lines.
		assertEquals("int main(void){\n    initialize();\n    " + statements.replace(" ", "\n    ")
				+ "\n    finalize();\n    return 0;\n}\n",
				c.substring(c.indexOf("int main(void){")));
	}
}
