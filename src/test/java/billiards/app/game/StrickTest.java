package billiards.app.game;

import billiards.app.GameTestCase;
import billiards.app.R;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.sprite.NumberedBall;
import billiards.app.sprite.Shape;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import static org.junit.Assert.*;

public class StrickTest extends GameTestCase {
	/** The text a label shows. */
	static String shown(Object label) {
		return (String) field(label, "text");
	}

	/** From the strick loading screen to the game: waits for the prompt and taps it. */
	private MatchScene enter() {
		until(() -> scene() instanceof LoadingScene && ((LoadingScene) scene()).showPrompt, 20);
		tap(400, 240);
		until(() -> scene() instanceof MatchScene, 5);
		return (MatchScene) scene();
	}

	@Test
	public void strickTurnsAlternateRingPointsShowAndTheResultPanelEndsIt() {
		GameSave.cutscenePending = false;
		startToMenu();
		tap(Game.mainMenu.strickButton);
		MatchScene game = enter();
		assertFalse(GameScene.twoPlayers);
		MatchButtonsTest.assertSpots(game, Shape.Rectangle, 400, 100);
		Object board = game.scoreBoard;
		assertEquals("0分", shown(field(board, "p1Label")));
		for (int turn = 1; turn <= 10; turn++) {
			int player = game.currentPlayer;
			NumberedBall ball = game.currentBall;
			assertEquals(turn, game.turnNumber);
			// red (0) is the computer's set, blue (1) the player's, one new ball a turn
			assertEquals(player, ball.getNumber());
			assertEquals(player == 0, game.hasQueuedBalls);
			assertSame(ball, GameScene.ballsByPlayer[player][(player == 0 ? game.shotsA : game.shotsB) - 1]);
			until(() -> !game.shotPending, 10);
			if (player == 1) {
				tap(ball.K() - game.tableScroller.a(), ball.L() - game.tableScroller.b());
				tap(game.shootButton);
				assertTrue(game.shotInProgress);
			}
			int t = turn;
			until(() -> game.turnNumber > t || game.gameOver, 40);
			if (turn < 10)
				assertEquals(1 - player, game.currentPlayer);
			int[] scores = (int[]) field(board, "scores");
			assertEquals(game.shotsLeft, scores[0]);
			assertEquals(game.ballsLeft, scores[1]);
			assertEquals(scores[0] + "分", shown(field(board, "p1Label")));
			assertEquals(scores[1] + "分", shown(field(board, "p2Label")));
		}
		assertTrue(game.gameOver);
		assertEquals(5, game.shotsA);
		assertEquals(5, game.shotsB);
		assertFalse(game.scoreBoard.y());
		boolean blueAhead = game.ballsLeft > game.shotsLeft;
		Object panel = blueAhead ? game.winPanel : game.losePanel;
		assertTrue(game.winPanel.y() == blueAhead && game.losePanel.y() != blueAhead);
		assertEquals("红方 " + game.shotsLeft + " : " + game.ballsLeft + " 蓝方",
				shown(field(panel, blueAhead ? "scoreLine" : "scoreText")));
		Matcher time = Pattern.compile("共用10回合，耗时(\\d+)分(\\d+)秒。").matcher(shown(field(panel, blueAhead ? "infoLine" : "timeText")));
		assertTrue(time.matches());
		long seconds = Long.parseLong(time.group(1)) * 60 + Long.parseLong(time.group(2));
		assertTrue(seconds > 10 && seconds <= game.clock.h() / 1000);

		// the panel's menu button leads back, and the two-player button starts a game of two people
		run(0.5);
		tap(blueAhead ? game.winPanel.menuButton : game.losePanel.returnButton);
		until(() -> scene() == Game.mainMenu, 20);
		tap(Game.mainMenu.strickDoubleButton);
		MatchScene pair = enter();
		assertTrue(GameScene.twoPlayers);
		assertEquals(1, pair.turnNumber);
		assertFalse(pair.hasQueuedBalls);

		// a game of two people always ends in the win panel (its turns as played above); its restart starts a new one
		while (!pair.gameOver)
			pair.nextTurn();
		assertTrue(pair.winPanel.y());
		run(0.5);
		tap(pair.winPanel.restartButton);
		until(() -> scene() instanceof MatchScene && scene() != pair, 5);
		assertEquals(1, ((MatchScene) scene()).turnNumber);
		assertTrue(GameScene.twoPlayers);
	}

	/** Puts a ball in play (active) with its centre dy px below the target's centre, as the rings measure it. */
	static void place(NumberedBall ball, int dy) {
		ball.c(true);
		ball.a((float) MatchScene.targetPocket[0] - 6);
		ball.b((float) MatchScene.targetPocket[1] - 5 + dy);
	}

	/** Balls 3 and 4 of each set are never the turn's ball within six turns, so they stay where they are put. */
	@Test
	public void ringPointsByDistanceFromTheTarget() {
		start();
		MatchScene game = new MatchScene(-1, R.xml.strick, false);
		game.resetTable();
		NumberedBall[] red = GameScene.ballsByPlayer[0], blue = GameScene.ballsByPlayer[1];
		NumberedBall red4 = red[4], blue4 = blue[4];
		int[][] cases = { // red's distance, its points, blue's distance, its points (distance from the ring edge, 27 px out)
				{ -27, 10, 30, 10 }, { 31, 5, 80, 5 }, { 81, 3, 133, 3 }, { 134, 0, 0, 0 } };
		for (int[] c : cases) {
			place(red4, 27 + c[0]);
			place(blue4, 27 + c[2]);
			if (c[3] == 0)
				blue4.c(false); // a ball not yet played scores nothing
			game.nextTurn();
			assertEquals(c[1], game.shotsLeft);
			assertEquals(c[3], game.ballsLeft);
		}
		// the points of a side's balls add up; a pocketed ball leaves the count
		place(red4, 0);
		place(red[3], 0);
		place(blue4, 0);
		game.onBallPocketed(blue4);
		game.nextTurn();
		assertEquals(20, game.shotsLeft);
		assertEquals(0, game.ballsLeft);
		assertEquals(20, ((int[]) field(game.scoreBoard, "scores"))[0]);
	}

	/** Plays ten turns with red's and blue's fifth balls put on the target or left out, and returns the game. */
	private static MatchScene playToTheEnd(boolean twoPlayers, boolean redScores, boolean blueScores) {
		MatchScene game = new MatchScene(-1, R.xml.strick, twoPlayers);
		game.resetTable();
		if (redScores)
			place(GameScene.ballsByPlayer[0][4], 0);
		if (blueScores)
			place(GameScene.ballsByPlayer[1][4], 0);
		for (int turn = 1; turn <= 10; turn++) {
			assertFalse(game.gameOver);
			game.nextTurn();
		}
		assertTrue(game.gameOver);
		assertEquals(5, game.shotsA);
		assertEquals(5, game.shotsB);
		assertEquals(10, game.turnNumber);
		assertFalse(game.scoreBoard.y());
		return game;
	}

	@Test
	public void theGameEndsAfterFiveShotsEachInThePanelOfItsResult() {
		start();
		MatchScene blueAhead = playToTheEnd(false, false, true);
		assertEquals(10, blueAhead.ballsLeft);
		assertTrue(blueAhead.winPanel.y());
		assertFalse(blueAhead.losePanel.y());
		MatchScene tie = playToTheEnd(false, true, true);
		assertFalse(tie.winPanel.y());
		assertTrue(tie.losePanel.y());
		MatchScene twoPlayersRedAhead = playToTheEnd(true, true, false);
		assertTrue(twoPlayersRedAhead.winPanel.y());
		assertFalse(twoPlayersRedAhead.losePanel.y());
	}
}
