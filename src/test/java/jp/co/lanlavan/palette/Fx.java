package jp.co.lanlavan.palette;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;

/**
 * Runs test code on the JavaFX thread, and builds programs the way a drop from the dock does
 * (WorkSpace.addIcon, then the splice of mouseDragReleasedEventHandler).
 */
final class Fx {

	private Fx() {
	}

	/**
	 * Platform.startup throws IllegalStateException once the toolkit is up, so every test class
	 * can call this. Failures inside the callable come back from get as an ExecutionException, and
	 * the 60 s timeout stops a stuck JavaFX thread from hanging the build.
	 */
	static <T> T call(Callable<T> callable) throws Exception {
		try {
			Platform.startup(() -> { });
		} catch (IllegalStateException alreadyStarted) {
			// one toolkit per JVM
		}
		FutureTask<T> task = new FutureTask<>(callable);
		Platform.runLater(task);
		return task.get(60, TimeUnit.SECONDS);
	}

	private static MouseEvent event() {
		// A primary-button release at 0,0 with a click count of 1 and no pick result.
		return new MouseEvent(MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, false, false, false, null);
	}

	/** Drops a copy of the dock icon right after target, as the user does; returns the new head and last. */
	static IconPair drop(Icon dockIcon, Icon target) throws Exception {
		// addIcon is private, so it is reached by reflection on the WorkSpace singleton.
		Method addIcon = WorkSpace.class.getDeclaredMethod("addIcon", Icon.class, MouseEvent.class);
		addIcon.setAccessible(true);
		IconPair pair = (IconPair) addIcon.invoke(WorkSpace.getInstance(), dockIcon, event());
		// Read before the first join, because that join replaces target's next.
		Icon oldNext = target.getNext();
		IconUtil.join(target, pair.getHead());
		IconUtil.join(pair.getLast(), oldNext);
		return pair;
	}

	/** Drops a copy of a value icon into the input of outer. */
	static Icon dropInner(Icon valueIcon, Icon outer) {
		return WorkSpace.getInstance().createAddInnerIcon(event(), outer, valueIcon);
	}
}
