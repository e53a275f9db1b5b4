/*
 * Writes one serialized SaveData into a temporary home's palette_data folder, points user.home at
 * that home, then starts MainWindow on the JavaFX thread and checks the WorkSpace it leaves
 * behind. The checks are browsing mode, the main root as the scene root, and exactly one banner
 * carrying the saved title, shown in the workspace. They also check that the browsing switchboard
 * sits on the main root. The file is written before start, since the banner is expected as soon as
 * start returns.
 */
package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.savedata.Banner;
import jp.co.lanlavan.palette.savedata.SaveData;
import jp.co.lanlavan.palette.savedata.SaveDataBanner;

/** The IDE starts as MainWindow starts it and opens on the browsing view with the saved programs. */
class MainWindowTest {

	@Test
	void opensInBrowsingModeWithTheBannersOfTheSaveFolder(@TempDir Path home) throws Exception {
		// A palette_data folder in the working directory would be read in place of the temporary
		// one, so the test stops here.
		assertFalse(Files.exists(Paths.get("palette_data")), "./palette_data would be used instead of ~/palette_data");
		// Must be set before MainWindow starts, so the save folder resolves under the temporary
		// home.
		System.setProperty("user.home", home.toString());
		SaveData saved = new SaveData(Korobo_Advanced.class.getName());
		saved.setTitle("はじめてのプログラム");
		Path folder = Files.createDirectories(home.resolve("palette_data"));
		// Plain Java serialization; try-with-resources flushes and closes the file before the
		// window reads it.
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve("palette_1.ekj")))) {
			out.writeObject(saved);
		}

		// A failed assertion inside comes back from Fx.call as an exception, so it still fails the
		// test.
		Fx.call(() -> {
			new MainWindow().start(new Stage());
			WorkSpace workSpace = WorkSpace.getInstance();
			assertSame(MainWindow.getRoot(), workSpace.getScene().getRoot());
			assertEquals(WorkSpace.Mode.BROWSING, workSpace.getMode());
			List<Banner> banners = workSpace.getSaveDataBannerList();
			// One banner for the one file written above.
			assertEquals(1, banners.size());
			assertEquals("はじめてのプログラム", ((SaveDataBanner) banners.get(0)).getSaveData().getTitle());
			assertTrue(workSpace.getChildren().contains(banners.get(0)));
			assertTrue(MainWindow.getRoot().getChildren().contains(SwitchBoard4Brawsingmode.getInstance()));
			return null;
		});
	}
}
