package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.animation.Animation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.robot.melody.Melody;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_C_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_E_mid;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Rest;
import jp.co.lanlavan.palette.robot.melody.icon.IconNote_Tempo;
import jp.co.lanlavan.palette.savedata.SaveData;

/**
 * The play button's timeline sounds, stops and ends each note at the times its length and the
 * tempo give (60 / bpm * 4 * length seconds, the first at 100 ms), and stopMelody stops it.
 */
class MelodyPlayTest {

	/** ド (quarter) at 120 bpm, tempo set to 60, a half rest, ミ (quarter); opened as the IDE opens a new program. */
	@BeforeAll
	static void openMelodyProgram() throws Exception {
		Fx.call(() -> {
			SaveData program = new SaveData(Melody.class.getName());
			program.setTitle("melody");
			// Opened as a Melody program, so the root start belongs to the melody.
			WorkSpace.getInstance().gotoProgramingMode(program);
			// Each drop goes after the last icon of the previous one, giving the order ド, tempo,
			// rest, ミ.
			IconPair c = Fx.drop(IconNote_C_mid.buildForDock(), WorkSpace.getInstance().getRootStart());
			IconPair tempo = Fx.drop(IconNote_Tempo.buildForDock(), c.getLast());
			((IconNote) tempo.getHead()).downerButtonClickedEventHandler();
			((IconNote) tempo.getHead()).downerButtonClickedEventHandler();
			IconPair r = Fx.drop(IconNote_Rest.buildForDock(), tempo.getLast());
			((IconNote) r.getHead()).upperButtonClickedEventHandler();
			((IconNote) r.getHead()).upperButtonClickedEventHandler();
			Fx.drop(IconNote_E_mid.buildForDock(), r.getLast());
			return null;
		});
	}

	/** Plays, returns the times (ms) of the frames that sound, stop and end a note, then stops at once. */
	private static List<Long> playAndStop() throws Exception {
		return Fx.call(() -> {
			SwitchBoard sb = SwitchBoard.getInstance();
			sb.playMelody();
			assertEquals(Animation.Status.RUNNING, sb.timeLine_Play.getStatus());
			// Only frames with an onFinished handler are counted. Sorting keeps the result
			// independent of the list order.
			List<Long> times = sb.timeLine_Play.getKeyFrames().stream()
					.filter(f -> f.getOnFinished() != null)
					.map(f -> Math.round(f.getTime().toMillis()))
					.sorted()
					.collect(Collectors.toList());
			// still within the first 100 ms: no note has started
			sb.stopMelody();
			// stopMelody both stops the timeline and clears its key frames.
			assertEquals(Animation.Status.STOPPED, sb.timeLine_Play.getStatus());
			assertTrue(sb.timeLine_Play.getKeyFrames().isEmpty());
			return times;
		});
	}

	@Test
	void playsFromTheStartAtEachTempo() throws Exception {
		// ド at 120 bpm: 60 / 120 * 4 * 0.25 = 0.5 s, from 100 to 600, silenced at 575. The rest
		// runs 600 to 2600, silenced at 2500. ミ at 60 bpm runs 2600 to 3600, silenced at 3550. The
		// tempo icon adds no frame, and each sound stops at 95 % of its length.
		assertEquals(List.of(100L, 575L, 600L, 600L, 2500L, 2600L, 2600L, 3550L, 3600L), playAndStop());
	}
}
