/*
 * Builds programs from Korobo icons on a new root pair, dropping each icon on a pair's head to put
 * it inside a block or on its last to put it after the block. The first test compares the
 * generated main with the nesting of the drops; the second checks that a break is rejected outside
 * a loop and accepted inside the infinite loop.
 */
package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.co.lanlavan.palette.icon.IconBreak;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockLast;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Basic;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconIFBlockLastWithSensor;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockLast;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorForward;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconMotorStop;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconSenceL2_easy;

/** The simple, infinite-loop and IF-with-sensor blocks nest in the generated C as they do on the workspace. */
class BlockCodeGenTest {

	@Test
	void blocksOpenAndCloseAroundTheirBodies() throws Exception {
		String c = Fx.call(() -> {
			Korobo_Basic robot = new Korobo_Basic();
			IconPair root = robot.getRootIconPair();
			IconPair simple = Fx.drop(IconSimpleBlockLast.buildForDock(), root.getHead());
			IconPair loop = Fx.drop(IconInfinitBlockLast.buildForDock(), simple.getHead());
			// The sensor dropped just before the IF block becomes its condition: the expected C
			// has readDigitalPhoto2() inside if(...) and no separate sensor line.
			IconPair sensor = Fx.drop(IconSenceL2_easy.build(), loop.getHead());
			IconPair ifBlock = Fx.drop(IconIFBlockLastWithSensor.build(), sensor.getLast());
			Fx.drop(IconMotorForward.build(), ifBlock.getHead());
			// Dropped on the IF block's last icon, so the stop follows the whole if/else and the
			// else branch stays empty.
			Fx.drop(IconMotorStop.build(), ifBlock.getLast());
			assertFalse(IconUtil.isThereSyntacsError(root.getHead()));
			return robot.getCodeGen(root.getHead()).generateC();
		});

		// Only the text from int main on is compared. The simple block appears as a bare brace
		// pair, and the forward icon as two speed calls with master_speed and two drive calls.
		assertEquals(
				"int main(void){\n"
				+ "    initialize();\n"
				+ "    {\n"
				+ "        while(true){\n"
				+ "            if(readDigitalPhoto2()){\n"
				+ "                setSpeedMotorLeft(master_speed);\n"
				+ "                setSpeedMotorRight(master_speed);\n"
				+ "                driveMotorLeft(true);\n"
				+ "                driveMotorRight(true);\n"
				+ "            } else {\n"
				+ "            }\n"
				+ "            driveMotorLeft(false);\n"
				+ "            driveMotorRight(false);\n"
				+ "        }\n"
				+ "    }\n"
				+ "    finalize();\n"
				+ "    return 0;\n"
				+ "}\n",
				c.substring(c.indexOf("int main(void){")));
	}

	@Test
	void breakIsAnErrorOutsideALoopAndAllowedInTheInfiniteLoop() throws Exception {
		Fx.call(() -> {
			IconPair outside = new Korobo_Advanced().getRootIconPair();
			// Straight after the root start, outside any loop.
			Fx.drop(IconBreak.build(), outside.getHead());
			assertTrue(IconUtil.isThereSyntacsError(outside.getHead()));

			// A second, fresh root, so the break placed above does not affect this check.
			IconPair inside = new Korobo_Advanced().getRootIconPair();
			IconPair loop = Fx.drop(IconInfinitBlockLast.buildForDock(), inside.getHead());
			Fx.drop(IconBreak.build(), loop.getHead());
			assertFalse(IconUtil.isThereSyntacsError(inside.getHead()));
			return null;
		});
	}
}
