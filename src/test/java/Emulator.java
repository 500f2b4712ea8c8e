import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in the headless emulator, as the window does, and presses its keys.
 */
class Emulator {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;

	final RapidRoll midlet;

	Emulator(int width, int height) throws Exception {
		final MIDlet before = MIDletBridge.getCurrentMIDlet();
		if (before instanceof RapidRoll) {
			((RapidRoll) before).stop(); // the earlier test's game loop
		}
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "" + width, "" + height, "RapidRoll" });
		waitFor(() -> {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			return m != before && m instanceof RapidRoll && ((RapidRoll) m).display != null
					&& ((RapidRoll) m).display.getCurrent() != null;
		});
		midlet = (RapidRoll) MIDletBridge.getCurrentMIDlet();
	}

	Emulator() throws Exception {
		this(240, 320);
	}

	DisplayAccess keys() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	void press(int... codes) {
		for (int code : codes) {
			keys().keyPressed(code);
			keys().keyReleased(code);
		}
	}

	Displayable current() {
		return midlet.display.getCurrent();
	}

	/** Shows a screen of the given class and returns it. */
	<T> T await(Class<T> type) throws InterruptedException {
		waitFor(() -> type.isInstance(current()));
		return type.cast(current());
	}

	/** "Chơi mới" from the top of the menu; returns once the ready banner is over. */
	Gamecanvas newGame() throws InterruptedException {
		press(FIRE);
		Gamecanvas game = await(Gamecanvas.class);
		waitFor(() -> !game.gameover);
		return game;
	}

	/** A new game whose loop is stopped, so that a test steps its parts by hand. */
	Gamecanvas stoppedGame() throws InterruptedException {
		Gamecanvas game = newGame();
		game.stop();
		Thread.sleep(100);
		return game;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
		}
	}
}
