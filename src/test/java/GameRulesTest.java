/*
 * Each test builds a fresh 240x320 emulator and takes a game whose loop Emulator.stoppedGame has
 * stopped. It then sets positions, lives, counters and speed directly and calls single steps of
 * play: a level rule, a wall or nail bar move, a ball frame or an item check. Because nothing else
 * moves the sprites, every result can be asserted as an exact number or a narrow range.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/**
 * The rules that play rests on, stepped by hand on a game whose loop is stopped (240x320).
 */
public class GameRulesTest {

	@Test
	public void eachLevelStepsTheSpeedAndWallsRiseByIt() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		Runnable[] levels = { game::Level_0, game::Level_1, game::Level_2, game::Level_3 };
		// Each row sets count_2, runs that level's rule and expects tocdo. Level 0 steps up at
		// 200, 1000 and 2000. Level 1 starts at 1 and steps at 500 and 2500. Level 2 starts at 2
		// and steps at 1000. Level 3 is 3 from a count of 0.
		int[][] steps = { // level, count_2, tocdo
				{ 0, 199, 0 }, { 0, 200, 1 }, { 0, 1000, 2 }, { 0, 2000, 3 },
				{ 1, 499, 1 }, { 1, 500, 2 }, { 1, 2500, 3 },
				{ 2, 999, 2 }, { 2, 1000, 3 }, { 3, 0, 3 } };
		for (int[] step : steps) {
			game.count_2 = step[1];
			levels[step[0]].run();
			assertEquals("level " + step[0] + " at " + step[1], step[2], game.tocdo);
		}
		// The level rule is expected to leave count_2 at 2500 rather than advance it.
		game.count_2 = 2500;
		game.Level_0();
		assertEquals(2500, game.count_2); // the count stops there
		// A wall rises by tocdo + 1 per wallMove: from 200 at speed 0 to 199, then at speed 3 down
		// to 196.
		game.setLocation(0, 50, 200);
		game.tocdo = 0;
		game.wallMove(0);
		assertEquals(199, game.getWallY(0));
		game.tocdo = 3;
		game.wallMove(0);
		assertEquals(196, game.getWallY(0));
	}

	@Test
	public void wallAtTheTopGoesBelowTheLowestWallOrNailBar() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		// The reference is taken before the move, as the lower on screen of the lowest wall and
		// the lowest nail bar. A wall sent to topY must come back 40 to 59 px below it and
		// visible.
		int lowest = Math.max(game.getLowestY(), game.getWall2().getMax());
		game.setLocation(0, 50, game.topY);
		game.wallMove(0);
		assertBetween(lowest + 40, game.getWallY(0), lowest + 59);
		assertTrue(game.getWall(0).getSprite().isVisible());
		// A nail bar placed 100 px below the lowest wall becomes the reference instead.
		int bar = game.getLowestY() + 100;
		game.getWall2().getWall(1).setLocation(60, bar);
		game.setLocation(0, 50, game.topY);
		game.wallMove(0);
		assertBetween(bar + 40, game.getWallY(0), bar + 59);
	}

	@Test
	public void nailBarGoesBackBelowAndATouchTakesOneLife() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		Wall2 bars = game.getWall2();
		CreatWall bar = bars.getWall(0);
		// Wall2.Move relocates a bar only once its y is below 10 after moving, so starting at 10
		// forces the relocation. The x range 20 to 169 is rand.nextInt(150) + 20, used for screen
		// class 0.
		bar.setLocation(60, 10);
		int lowest = Math.max(game.getLowestY(), bars.getMax());
		bars.Move(0);
		assertBetween(lowest + 40, bar.getY(), lowest + 59);
		assertBetween(20, bar.getX(), 169);
		game.setLife(1);
		Sprite ball = game.ball.getSprite();
		// The ball is placed 8 px above the bar's top and 2 px in, so their boxes overlap.
		ball.setPosition(bar.getX() + 2, bar.getY() - 8);
		bars.Collision();
		assertTrue(bars.isCollision);
		assertEquals(0, game.getLife());
		assertOnAWall(game);
		// A second touch at 0 lives must leave lives at 0, because Collision only subtracts while
		// life is above 0.
		ball.setPosition(bar.getX() + 2, bar.getY() - 8);
		bars.Collision();
		assertEquals(0, game.getLife()); // never below 0
	}

	@Test
	public void ballRidesAVisibleWallAndFallsPastOthers() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		// With the other walls hidden, wall 0 is the only one the ball can land on.
		for (int i = 1; i < Gamecanvas.Max; i++) {
			game.getWall(i).setVisible(false);
		}
		game.setLocation(0, 100, 200);
		game.getWall(0).setVisible(true);
		game.tocdo = 0;
		Sprite ball = game.ball.getSprite();
		// The expected numbers show one frame's moves: resting on the wall the ball rises 1 px,
		// from 187 to 186. Falling past the wall, beside it or over a hidden wall, it drops 2 px.
		ball.setPosition(118, 187); // 13 px above the wall's top: on it
		game.ball.Run();
		assertEquals(186, ball.getY());
		ball.setPosition(118, 180); // 20 px above: not yet
		game.ball.Run();
		assertEquals(182, ball.getY());
		ball.setPosition(60, 187); // beside it
		game.ball.Run();
		assertEquals(189, ball.getY());
		game.getWall(0).setVisible(false);
		ball.setPosition(118, 187);
		game.ball.Run();
		assertEquals(189, ball.getY());
	}

	@Test
	public void spikesTakeOneLifeAndTheBallComesBackTenFramesLater() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		game.setLife(3);
		Sprite ball = game.ball.getSprite();
		ball.setPosition(100, 14);
		game.ball.fire2();
		assertTrue(game.ball.isCollision);
		assertEquals(2, game.getLife());
		assertFalse(ball.isVisible());
		// Together with the first call, this makes nine fire2 calls, and the ball is still hidden.
		// The tenth call at 843 brings it back without taking another life.
		for (int i = 2; i < 10; i++) {
			game.ball.fire2();
		}
		assertFalse(ball.isVisible());
		game.ball.fire2();
		assertTrue(ball.isVisible());
		assertEquals(2, game.getLife());
		assertOnAWall(game);
	}

	@Test
	public void fallOffTheBottomCostsALifeOnTheTwentiethFrame() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		game.setLife(2);
		game.ball.getSprite().setPosition(100, game.getHeight() + 1);
		// Nineteen frames below the screen leave the lives alone, and the twentieth takes one.
		for (int i = 1; i < 20; i++) {
			game.ball.fire();
		}
		assertEquals(2, game.getLife());
		game.ball.fire();
		assertEquals(1, game.getLife());
		assertTrue(game.ball.isCollision);
		assertOnAWall(game);
	}

	@Test
	public void heartGivesALifeButNeverAboveFive() throws Exception {
		Gamecanvas game = new Emulator().stoppedGame();
		game.setLife(4);
		Sprite ball = game.ball.getSprite();
		Sprite heart = game.heart.getSprite1();
		// Two pickups in a row: 4 becomes 5, then 5 stays 5, and the heart is hidden after each.
		for (int i = 0; i < 2; i++) { // 4 to 5, then 5 stays
			heart.setPosition(ball.getX(), ball.getY());
			heart.setVisible(true);
			game.heart.setColision2();
			assertFalse(heart.isVisible());
			assertEquals(5, game.getLife());
		}
	}

	private static void assertBetween(int low, int value, int high) {
		// Both ends of the range count as inside it.
		assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
	}

	/** Where Ball.setLocation() puts the ball on screen class 0: centred on a wall, 15 px up. */
	private static void assertOnAWall(Gamecanvas game) {
		Sprite ball = game.ball.getSprite();
		// Matches any wall, since the test cannot tell which wall the ball is put back on.
		for (int i = 0; i < Gamecanvas.Max; i++) {
			if (ball.getX() == game.getWallX(i) + 18 && ball.getY() == game.getWallY(i) - 15) {
				return;
			}
		}
		throw new AssertionError("the ball is on no wall");
	}
}
