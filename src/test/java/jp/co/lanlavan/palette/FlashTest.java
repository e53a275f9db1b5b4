package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import javafx.animation.KeyFrame;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.scene.control.Button;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import jp.co.lanlavan.palette.icon.CodeGen;
import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.robot.korobo.icon.IconWait;
import jp.co.lanlavan.palette.savedata.SaveData;

/**
 * FLASH: the program is compiled to a HEX and written to the robot on its USB PID (the stand-in
 * bootloader counts a robot as plugged in while stubs/usb/VID-PID exists and copies the HEX there).
 */
class FlashTest {

	private static final Path USB = Paths.get("stubs", "usb");

	/** Dock icons, by class name, joined one after another behind each robot's root start. */
	private static final Map<String, List<String>> PROGRAMS = Map.of(
			"Korobo_Advanced", List.of("IconConstNum", "IconWait", "IconConstBool", "IconLEDOnOff", "IconMotorBrake"),
			"Korobo_Basic", List.of("IconMotorSpeed", "IconConstNum_max10", "IconForBlockLast", "IconMotorForward", "IconMotorStop"),
			"Melody", List.of("IconNote_Tempo", "IconNote_C_mid", "IconNote_Rest", "IconNote_G_mid"),
			"FabWalker", List.of("IconMotorForward", "IconWait_Sec", "IconLEDOnOff"),
			"Korobo_Lite", List.of("IconMotorSpeed", "IconSenceL2", "IconIFBlockLast", "IconWait_Sec", "IconMotorBrake"),
			"Folo", List.of("IconMotorBackward", "IconSound", "IconConstNum", "IconMatrixWriteNum", "IconWait_Sec"),
			"Piece_Advanced", List.of("IconLEDOnOff_RED", "IconButton", "IconWhileBlockLast", "IconTimerBlockLast", "IconWait_Sec"),
			"Piece_Basic", List.of("IconLEDOnOff_BLUE", "IconMotorOnOff_2", "IconWait_Sec"));

	private final Deque<Path> created = new ArrayDeque<>();

	static Stream<Named<Robot>> robots() {
		return Robot.getAvailableRobots().stream().map(r -> Named.of(r.getClass().getSimpleName(), r));
	}

	@ParameterizedTest
	@MethodSource("robots")
	void theCompiledHexReachesThePluggedInRobot(Robot robot) throws Exception {
		CodeGen codegen = program(robot, PROGRAMS.get(robot.getClass().getSimpleName()));
		assertEquals(0, codegen.generateELF().getResult());
		assertEquals(0, codegen.generateHEX().getResult());

		assertNotEquals(0, codegen.flashHEX().getResult());
		Path robotOnUsb = plugIn(robot.getVID(), robot.getPID());
		assertEquals(0, codegen.flashHEX().getResult());
		assertArrayEquals(Files.readAllBytes(codegen.getHEX()), Files.readAllBytes(robotOnUsb.resolve("flash.hex")));
	}

	/**
	 * A wait whose number is missing emits wait_ms(()*1000). The syntax check keeps FLASH disabled
	 * for it, but no program that passes the check makes invalid C; the build task itself judges
	 * ELF and HEX only by their paths, so the flash runs and must fail.
	 */
	@Test
	void aProgramWhoseCDoesNotCompileIsNotFlashed() throws Exception {
		Korobo_Advanced robot = new Korobo_Advanced();
		CodeGen codegen = Fx.call(() -> {
			IconPair root = robot.getRootIconPair();
			Fx.drop(IconWait.build(), root.getHead());
			CodeGen cg = robot.getCodeGen(root.getHead());
			cg.generateC();
			return cg;
		});
		assertTrue(codegen.getSource().contains("    wait_ms(()*1000);\n"));
		Path robotOnUsb = plugIn(robot.getVID(), robot.getPID());

		assertNotEquals(0, codegen.generateELF().getResult());
		codegen.generateHEX();
		assertNotEquals(0, codegen.flashHEX().getResult());
		assertFalse(Files.exists(robotOnUsb.resolve("flash.hex")));
	}

	@Test
	void korobo_AdvancedIsFlashedOnItsSecondPid() throws Exception {
		Korobo_Advanced robot = new Korobo_Advanced();
		CodeGen codegen = program(robot, PROGRAMS.get("Korobo_Advanced"));
		assertEquals(0, codegen.generateELF().getResult());
		assertEquals(0, codegen.generateHEX().getResult());
		Path robotOnUsb = plugIn(robot.getVID(), 0x0109);

		assertEquals(0, codegen.flashHEX().getResult());
		assertArrayEquals(Files.readAllBytes(codegen.getHEX()), Files.readAllBytes(robotOnUsb.resolve("flash.hex")));
	}

	/** The USB indicator follows the robot being plugged in and out, and FLASH with it. */
	@Test
	void theUsbIndicatorIsAnimatedOnTheFxThread() throws Exception {
		List<Boolean> onFxThread = new CopyOnWriteArrayList<>();
		Fx.call(() -> {
			SwitchBoard.getInstance().timeLine_USB_Detection.getKeyFrames().addListener(
					(ListChangeListener<KeyFrame>) change -> onFxThread.add(Platform.isFxApplicationThread()));
			return null;
		});
		Korobo_Advanced robot = openProgram();
		plugIn(robot.getVID(), robot.getPID());
		awaitFlashButton(true);
		unplug();
		awaitFlashButton(false);

		assertFalse(onFxThread.isEmpty());
		assertFalse(onFxThread.contains(false));
	}

	/** The user closes the progress dialog at once: FLASH stays off until the transfer has ended. */
	@Test
	void flashStaysDisabledWhileATransferRuns() throws Exception {
		Korobo_Advanced robot = openProgram();
		Path robotOnUsb = plugIn(robot.getVID(), robot.getPID());
		Button flash = awaitFlashButton(true);

		Fx.call(() -> {
			Platform.setImplicitExit(false); // the dialog is this test's only window
			// runs inside showAndWait, before the task can report its end
			Platform.runLater(() -> {
				Window progress = Window.getWindows().stream().filter(Window::isShowing).findFirst().orElseThrow();
				progress.fireEvent(new WindowEvent(progress, WindowEvent.WINDOW_CLOSE_REQUEST));
			});
			flash.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
					false, false, false, false, false, false, false, false, false, false, null));
			assertTrue(flash.isDisable());
			return null;
		});
		awaitFlashButton(true);
		assertTrue(Files.exists(robotOnUsb.resolve("flash.hex")));
	}

	/** Opens a new KOROBO2 program with a number and a wait, as a new program opens; the USB detection starts with it. */
	private static Korobo_Advanced openProgram() throws Exception {
		return Fx.call(() -> {
			SaveData program = new SaveData(Korobo_Advanced.class.getName());
			program.setTitle("flash");
			WorkSpace.getInstance().gotoProgramingMode(program);
			Fx.drop(IconWait.build(), Fx.drop(IconConstNum.buildForDock(), WorkSpace.getInstance().getRootStart()).getLast());
			assertFalse(IconUtil.isThereSyntacsError(WorkSpace.getInstance().getRootStart()));
			return (Korobo_Advanced) WorkSpace.getInstance().getCurrentTarget();
		});
	}

	/** Waits up to 10 s for FLASH to be enabled (or disabled); returns the button. */
	private static Button awaitFlashButton(boolean enabled) throws Exception {
		Field field = SwitchBoard.class.getDeclaredField("button_flash");
		field.setAccessible(true);
		Button flash = (Button) field.get(SwitchBoard.getInstance());
		for (int i = 0; i < 100 && Fx.call(() -> flash.isDisable()) == enabled; i++) {
			Thread.sleep(100);
		}
		assertEquals(enabled, !Fx.call(() -> flash.isDisable()));
		return flash;
	}

	/** Drops the named dock icons in order after the root start and generates the C. */
	private static CodeGen program(Robot robot, List<String> iconNames) throws Exception {
		return Fx.call(() -> {
			IconPair root = robot.getRootIconPair();
			List<Icon> dock = robot.getIconList4Dock();
			Icon last = root.getHead();
			for (String name : iconNames) {
				Icon dockIcon = dock.stream().filter(i -> i.getClass().getSimpleName().equals(name)).findFirst().orElseThrow();
				last = Fx.drop(dockIcon, last).getLast();
			}
			assertFalse(IconUtil.isThereSyntacsError(root.getHead()));
			CodeGen codegen = robot.getCodeGen(root.getHead());
			codegen.generateC();
			return codegen;
		});
	}

	private Path plugIn(int vid, int pid) throws IOException {
		if (!Files.exists(USB)) {
			created.push(Files.createDirectory(USB));
		}
		created.push(Files.createDirectory(USB.resolve(vid + "-" + pid)));
		return created.peek();
	}

	@AfterEach
	void unplug() throws IOException {
		while (!created.isEmpty()) {
			Path dir = created.pop();
			Files.deleteIfExists(dir.resolve("flash.hex"));
			Files.delete(dir);
		}
	}
}
