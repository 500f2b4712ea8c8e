/*
 * Each test starts a fresh emulator and plays through the MIDlet's running game loop. It presses
 * keys or moves sprites while the game thread runs, then polls with Emulator.waitFor for the
 * expected state. Since frames keep coming, checks use thresholds, retries and pauses rather than
 * exact frame counts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/**
 * Playing a game in the running MIDlet: start, steering, pause, lives, items, levels and screen
 * sizes.
 */
public class GameTest {

	@Test
	public void newGameStartsAfterTheReadyBannerWithFiveLivesAndAGrowingScore() throws Exception {
		Emulator e = new Emulator();
		e.press(Emulator.FIRE);
		Gamecanvas game = e.await(Gamecanvas.class);
		// gameover is true while the ready banner shows, and the game only runs once it clears.
		assertTrue(game.gameover); // the banner is up
		Emulator.waitFor(() -> !game.gameover);
		assertEquals(5, game.getLife());
		Emulator.waitFor(() -> game.scor.getScore() > 0);
	}

	@Test
	public void arrowsSteerTheBallAndItStopsAtTheEdges() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		for (int i = 0; i < 3; i++) {
			// At y 1000 the bars lie below the screen and cannot touch the ball while it is
			// steered.
			game.getWall2().getWall(i).setLocation(60, 1000); // nail bars out of the way
		}
		Sprite ball = game.ball.getSprite();
		ball.setPosition(40, 150); // mid-screen, far from the spikes and the bottom
		e.keys().keyPressed(Emulator.LEFT);
		// After the ball passes x 20, another 200 ms of holding LEFT must not take it below x 16.
		// The RIGHT half expects the ball to stop at 212 on the 240 px screen.
		Emulator.waitFor(() -> ball.getX() < 20);
		Thread.sleep(200);
		assertTrue(ball.getX() >= 16);
		e.keys().keyReleased(Emulator.LEFT);
		ball.setPosition(190, 150);
		e.keys().keyPressed(Emulator.RIGHT);
		Emulator.waitFor(() -> ball.getX() > 208);
		Thread.sleep(200);
		assertTrue(ball.getX() <= 212);
		e.keys().keyReleased(Emulator.RIGHT);
	}

	@Test
	public void leftSoftKeyPausesAndGoesOn() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		// The first left soft key press pauses the game and the score holds for 300 ms. The second
		// press resumes it, and the score grows again.
		e.press(Emulator.SOFT_LEFT);
		Emulator.waitFor(() -> game.gameover);
		int score = game.scor.getScore();
		Thread.sleep(300);
		assertEquals(score, game.scor.getScore());
		e.press(Emulator.SOFT_LEFT);
		Emulator.waitFor(() -> game.scor.getScore() > score);
	}

	@Test
	public void fallingSpikesAndNailBarsEachCostALifeAndContinueGoesOn() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		Sprite ball = game.ball.getSprite();
		ball.setPosition(100, game.getHeight() + 1); // off the bottom
		// The lost life brings up the menu. DOWN moves from "Chơi mới" to "Tiếp tục", and the
		// later losses need only FIRE because the same SunnetCanvas keeps its selection.
		loseALifeAndContinue(e, game, 4, Emulator.DOWN, Emulator.FIRE); // "Tiếp tục"
		ball.setPosition(100, 12); // on the spikes
		loseALifeAndContinue(e, game, 3, Emulator.FIRE); // still on "Tiếp tục"
		// The spikes hide the ball for some frames, so the next placement waits for it to show
		// again.
		Emulator.waitFor(ball::isVisible); // back from the spikes' burst
		game.getWall2().getWall(0).setLocation(100, 150);
		ball.setPosition(102, 142); // on the nail bar
		loseALifeAndContinue(e, game, 2, Emulator.FIRE);
	}

	private static void loseALifeAndContinue(Emulator e, Gamecanvas game, int lives,
			int... keys) throws Exception {
		// On each loss the menu must appear with the lives already reduced. Continuing must bring
		// back the same Gamecanvas, running.
		e.await(SunnetCanvas.class);
		assertEquals(lives, game.getLife());
		e.press(keys);
		assertSame(game, e.await(Gamecanvas.class));
		assertFalse(game.gameover);
	}

	@Test
	public void heartGivesALifeAndTheSecondItemFiftyPoints() throws Exception {
		Emulator e = new Emulator();
		Gamecanvas game = e.newGame();
		game.setLife(3);
		Sprite heart = game.heart.getSprite1();
		// Retried up to 50 times, 60 ms apart, because the running loop may move the ball off the
		// item before it checks the overlap.
		for (int i = 0; i < 50 && game.getLife() == 3; i++) {
			putOnTheBall(game, heart);
		}
		assertEquals(4, game.getLife());
		int score = game.scor.getScore();
		Sprite item = game.heart.getSprite2();
		// The score also grows on its own, so the test only asks for at least 50 points more.
		for (int i = 0; i < 50 && game.scor.getScore() < score + 50; i++) {
			putOnTheBall(game, item);
		}
		assertTrue(game.scor.getScore() >= score + 50);
	}

	private static void putOnTheBall(Gamecanvas game, Sprite item) throws InterruptedException {
		item.setPosition(game.ball.getSprite().getX(), game.ball.getSprite().getY());
		item.setVisible(true);
		Thread.sleep(60);
	}

	@Test
	public void theHighestLevelStartsAtTheTopSpeed() throws Exception {
		Emulator e = new Emulator();
		e.press(Emulator.DOWN, Emulator.DOWN, Emulator.FIRE, Emulator.FIRE, Emulator.FIRE);
		Emulator.waitFor(() -> e.midlet.level == 3);
		e.press(Emulator.UP, Emulator.UP);
		Gamecanvas game = e.newGame();
		assertEquals(3, game.level);
		Emulator.waitFor(() -> game.tocdo == 3);
	}

	@Test
	public void gamesRunOnEveryScreenClassWithoutAnException() throws Exception {
		// Each row is width, height and the screen class that getScreen must report.
		int[][] sizes = { { 360, 640, -1 }, { 240, 320, 0 }, { 176, 220, 1 }, { 128, 160, 2 } };
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Errors are printed as stack traces rather than thrown, so captured stderr containing
		// "Exception" fails the test.
		System.setErr(new PrintStream(printed, true));
		try {
			for (int[] size : sizes) {
				Gamecanvas game = new Emulator(size[0], size[1]).newGame();
				assertEquals(size[2], game.getScreen());
				Emulator.waitFor(() -> game.scor.getScore() >= 3);
				// The loop is stopped so that it does not keep running beside the next emulator's
				// game.
				game.stop();
			}
		} finally {
			System.setErr(err);
		}
		assertFalse(printed.toString(), printed.toString().contains("Exception"));
	}
}
