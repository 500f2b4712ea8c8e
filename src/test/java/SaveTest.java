/*
 * Drives the game through an emulator to check saving, continuing and the end of the last life.
 * Each test builds its own Emulator, sends keys with press and waits for a screen class with
 * await. The save lives in the midlet's statusgame, which a Gamecanvas built afterwards picks up,
 * and stored scores live in midlet.score. The last test fires the name box's OK through the ok
 * helper.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;
import org.microemu.device.ui.CommandUI;

/**
 * Leaving a game for the menu and continuing it, and the end of the last life.
 */
public class SaveTest {

	@Test
	public void menuKeySavesTheGameAndContinueRestoresIt() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		game.setLife(3);
		e.press(Emulator.SOFT_RIGHT);
		e.await(SunnetCanvas.class);
		// Entry 20 of the saved Y array is the figure that the restored score must reach or pass.
		int score = e.midlet.statusgame.getY()[20];
		// DOWN then FIRE chooses Continue on the menu.
		e.press(Emulator.DOWN, Emulator.FIRE);
		Gamecanvas restored = e.await(Gamecanvas.class);
		assertNotSame(game, restored);
		assertFalse(restored.gameover); // no ready banner
		assertEquals(3, restored.getLife());
		assertTrue(restored.scor.getScore() >= score);
	}

	@Test
	public void continueWithNothingLiveOrSavedDoesNothing() throws Exception {
		Emulator e = new Emulator();
		SunnetCanvas menu = e.await(SunnetCanvas.class);
		e.press(Emulator.DOWN, Emulator.FIRE);
		// The pause gives the menu time to switch if it were going to, so assertSame shows it
		// stayed.
		Thread.sleep(300);
		assertSame(menu, e.current());
	}

	@Test
	public void aSavedGameComesBackInAllItsEntries() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.stoppedGame();
		game.getWall(3).setVisible(false);
		game.getWall(4).setVisible(true);
		game.setLife(2);
		game.scor.setScore(77);
		game.level = 2;
		game.count_2 = 321;
		StatusGame saved = new StatusGame();
		saved.save(game);
		e.midlet.statusgame = saved;
		// Saving the restored game again must give equal arrays, so every entry comes back.
		Gamecanvas restored = new Gamecanvas(e.midlet, 0, false);
		assertEquals(2, restored.getLife());
		assertEquals(game.scor.getScore(), restored.scor.getScore());
		assertEquals(2, restored.level);
		assertEquals(321, restored.count_2);
		StatusGame again = new StatusGame();
		again.save(restored);
		assertArrayEquals(saved.getX(), again.getX());
		assertArrayEquals(saved.getY(), again.getY());
		assertArrayEquals(saved.getStatus(), again.getStatus());
	}

	@Test
	public void lastLifeAsksForANameAndStoresTheScore() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		game.setLife(0);
		e.await(TextBox.class);
		int score = game.scor.getScore();
		// OK with an empty name stores nothing, and a name box is awaited again.
		ok(e); // with the box empty
		Thread.sleep(300);
		e.await(TextBox.class).setString("An");
		ok(e);
		e.await(HighScore.class);
		e.midlet.score.open();
		assertArrayEquals(new String[] { "An" }, e.midlet.score.getNames());
		assertArrayEquals(new int[] { score }, e.midlet.score.getValues());
		e.midlet.score.close();
	}

	/** The name box's OK, as its soft key gives it. */
	private static void ok(Emulator e) {
		// The first command of the current screen is taken as OK.
		CommandUI ok = (CommandUI) e.keys().getCurrentUI().getCommandsUI().get(0);
		e.keys().commandAction(ok.getCommand(), e.current());
	}
}
