/*
 * Exercises deleting and moving entries on the browsing view against real files in a temporary
 * home. The setup builds a save folder holding a subfolder with a symbolic link to a directory
 * outside it, plus two serialized programs, the second a copy of the first. Only then does it
 * start the main window. Each test finds its entry through banner() and works on a different one,
 * so all three share this single setup.
 */
package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.geometry.Point2D;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.savedata.Banner;
import jp.co.lanlavan.palette.savedata.SaveData;
import jp.co.lanlavan.palette.savedata.SaveDataBanner;

/** Deleting and moving on the browsing view: a folder or a program dropped on the cross, a program dropped on a folder. */
class SaveFolderTest {

	@TempDir
	static Path home;

	static Path saveDir;

	@BeforeAll
	static void startWithAFolderAndAProgram() throws Exception {
		// user.home is set first, before the main window starts, so everything below lives in the
		// JUnit temporary directory.
		System.setProperty("user.home", home.toString());
		saveDir = Files.createDirectories(home.resolve("palette_data"));
		Path outside = Files.createDirectories(home.resolve("outside"));
		Files.writeString(outside.resolve("keep.txt"), "not in the folder");
		Path folder = Files.createDirectories(saveDir.resolve("links"));
		// The link points outside the save folder; the first test checks that deleting the folder
		// leaves keep.txt where it was.
		Files.createSymbolicLink(folder.resolve("to-outside"), outside);
		SaveData saved = new SaveData(Korobo_Advanced.class.getName());
		saved.setTitle("うごかす");
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(saveDir.resolve("palette_1.ekj")))) {
			out.writeObject(saved);
		}
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(saveDir.resolve("palette_2.ekj")))) {
			// A second, separate program, so the move test and the delete test each have a file of
			// their own.
			out.writeObject(new SaveData(saved));
		}
		Fx.call(() -> {
			new MainWindow().start(new Stage());
			return null;
		});
	}

	/**
	 * Matches on file name alone; orElseThrow fails the test when no banner has that name.
	 */
	private static Banner banner(Path path) {
		return WorkSpace.getInstance().getSaveDataBannerList().stream()
				.filter(b -> b.getAbsPath().getFileName().equals(path.getFileName()))
				.findFirst().orElseThrow();
	}

	@Test
	void deletingAFolderRemovesItsLinksButNotWhatTheyPointTo() throws Exception {
		Fx.call(() -> {
			Banner folder = banner(saveDir.resolve("links"));
			folder.showShadow();
			folder.getTimelineFadeout();
			return null;
		});
		assertFalse(Files.exists(saveDir.resolve("links")));
		assertTrue(Files.exists(home.resolve("outside/keep.txt")));
	}

	@Test
	void aProgramThatCannotBeMovedStaysInTheList() throws Exception {
		Banner program = Fx.call(() -> {
			Banner banner = banner(saveDir.resolve("palette_1.ekj"));
			banner.showShadow();
			// The target folder is never created, so this move cannot succeed.
			banner.getTimelineMove(home.resolve("folder-removed-meanwhile")).play();
			return banner;
		});
		// Gives the played timeline time to run before the list and the file are checked.
		Thread.sleep(600);
		assertTrue(Fx.call(() -> WorkSpace.getInstance().getSaveDataBannerList().contains(program)
				&& WorkSpace.getInstance().getChildren().contains(program)));
		assertTrue(Files.exists(saveDir.resolve("palette_1.ekj")));
	}

	@Test
	void aProgramDroppedOnTheRaisedCrossIsDeleted() throws Exception {
		Fx.call(() -> {
			BigButton_CROSS.getInstance().getTimeline_show().play();
			return null;
		});
		Thread.sleep(600);
		Fx.call(() -> {
			BigButton_CROSS cross = BigButton_CROSS.getInstance();
			// The cross is scaled to 1.2 by hand, and the release point is its local point (60,
			// 60) converted to scene coordinates, so deleteBanner sees the drop on the raised
			// cross.
			cross.setScaleX(1.2);
			cross.setScaleY(1.2);
			Point2D onTheCross = cross.localToScene(60, 60);
			Banner program = banner(saveDir.resolve("palette_2.ekj"));
			program.showShadow();
			cross.deleteBanner(new MouseEvent(MouseEvent.MOUSE_RELEASED, onTheCross.getX(), onTheCross.getY(),
					0, 0, MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null),
					(SaveDataBanner) program);
			return null;
		});
		assertFalse(Files.exists(saveDir.resolve("palette_2.ekj")));
	}
}
