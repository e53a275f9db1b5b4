package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconCodeBlockHead;
import jp.co.lanlavan.palette.icon.IconConstNum;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockLast;
import jp.co.lanlavan.palette.robot.korobo.Korobo_Advanced;
import jp.co.lanlavan.palette.robot.korobo.icon.IconWait;
import jp.co.lanlavan.palette.savedata.SaveData;

/** A saved program reopens as it was saved, and a copy of it (as its banner's copy makes one) is a program of its own. */
class SaveDataTest {

	@TempDir
	static Path home;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("user.home", home.toString());
		Fx.call(() -> {
			new MainWindow().start(new Stage());
			return null;
		});
	}

	/** Leaves programming mode as BACK does once its fade-out has ended. */
	private static void backToBrowsing() {
		WorkSpace.getInstance().gotoBrowsingModeWithoutAnimation();
		WorkSpace.getInstance().clearAllIcon();
	}

	/** Opens a new KOROBO2 program, puts a wait with a number in a simple block, folds it and saves, as the save button does. */
	private static SaveData savedProgramWithAFoldedBlock() throws Exception {
		WorkSpace workSpace = WorkSpace.getInstance();
		backToBrowsing();
		SaveData program = new SaveData(Korobo_Advanced.class.getName());
		program.setTitle("たたむ");
		workSpace.gotoProgramingMode(program);
		IconPair block = Fx.drop(IconSimpleBlockLast.buildForDock(), workSpace.getRootStart());
		Icon wait = Fx.drop(IconWait.build(), block.getHead()).getHead();
		Fx.dropInner(IconConstNum.build(), wait);
		((IconCodeBlockHead) block.getHead()).foldUnfold();
		program.update(workSpace);
		program.serializeTo();
		backToBrowsing();
		return program;
	}

	@Test
	void aFoldedBlockReopensWithTheValueInsideItHidden() throws Exception {
		Fx.call(() -> {
			SaveData saved = SaveData.getInstanceFromFile(savedProgramWithAFoldedBlock().getFilePath());
			WorkSpace workSpace = WorkSpace.getInstance();
			workSpace.gotoProgramingMode(saved);
			Icon head = workSpace.getRootStart().getNext();
			Icon wait = head.getNext();
			assertTrue(head.getBoolValue() && workSpace.getChildren().contains(head));
			assertFalse(workSpace.getChildren().contains(wait));
			assertFalse(workSpace.getChildren().contains(wait.getInner()));
			return null;
		});
	}

	@Test
	void aCopyEditedAndSavedLeavesTheOriginalAsItWas() throws Exception {
		Fx.call(() -> {
			SaveData original = savedProgramWithAFoldedBlock();
			int icons = original.getIconDataList().size();
			SaveData copy = new SaveData(original);
			WorkSpace workSpace = WorkSpace.getInstance();
			workSpace.gotoProgramingMode(copy);
			Fx.drop(IconWait.build(), workSpace.getRootStart());
			copy.update(workSpace);
			assertEquals(icons + 1, copy.getIconDataList().size());
			assertEquals(icons, original.getIconDataList().size());
			return null;
		});
	}
}
