package billiards.app.game;

import android.graphics.Bitmap;

import billiards.app.GameTestCase;
import billiards.app.core.GameSave;
import billiards.app.sprite.Ball;
import billiards.app.sprite.NumberedBall;
import billiards.app.sprite.TableScene;

import java.util.HashMap;
import java.util.Map;

import org.jbox2d.dynamics.Fixture;
import org.j2droid.a.b_2;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The rules a game rests on: scoring, turns, pockets, the contact filter, the cushions. */
public class GameRulesTest extends GameTestCase {

	/** A game scene entered straight from the activity (the menu's way in is the job tests'), at its first turn. */
	private GameScene game(boolean twoPlayers) {
		start();
		GameSave.cutscenePending = false;
		GameScene g = new GameScene(0, 0, twoPlayers);
		b_2.g().a(g);
		until(() -> scene() == g && g.selectedBall != null, 5);
		return g;
	}

	@Test
	public void pocketedBallsScoreForTheShooterAndTheNineBallEndsTheGame() {
		GameScene g = game(false);
		NumberedBall[] red = GameScene.redBalls;
		NumberedBall nine = red[8];
		g.currentPlayer = 1;
		GameScene.scoringEnabled = true;
		g.onBallPocketed(red[0]);
		assertEquals(100, GameScene.playerTwoScore);
		assertNull(red[0]);
		g.onBallPocketed(red[1]);
		assertEquals("a combo ball scores 150", 250, GameScene.playerTwoScore);
		g.onBallPocketed(nine);
		assertEquals(1450, GameScene.playerTwoScore);
		assertEquals(0, GameScene.playerOneScore);
		assertTrue("the player's win", g.gameOver && g.winPanel.y() && !g.losePanel.y());

		// a foul: the nine ball drops before the first red was hit (nextTurn cleared scoringEnabled)
		g.resetTable();
		g.currentPlayer = 1;
		g.onBallPocketed(GameScene.redBalls[8]);
		assertEquals(1200, GameScene.playerOneScore);
		assertEquals(0, GameScene.playerTwoScore);
		assertTrue("the computer's win", g.gameOver && g.losePanel.y() && !g.winPanel.y());

		// the cue ball leaves play and the turn must pass; it scores nothing
		g.resetTable();
		g.onBallPocketed(GameScene.cueBalls[0]);
		assertNull(GameScene.cueBalls[0]);
		assertTrue(GameScene.switchTurnPending);
		assertEquals(0, GameScene.playerOneScore + GameScene.playerTwoScore);
	}

	@Test
	public void nextTurnSwitchesOnlyWhenPendingAndQueuesTheComputersShot() {
		GameScene g = game(false);
		g.resetTable();
		g.shotInProgress = false;
		g.selectedBall = null;
		NumberedBall cue = GameScene.cueBalls[0];
		// a kept turn: same player, no banner, the combo goes on
		g.currentPlayer = 1;
		g.awaitingTurn = false;
		g.pocketStreak = 2;
		GameScene.switchTurnPending = false;
		g.nextTurn();
		assertEquals(1, g.currentPlayer);
		assertFalse(g.awaitingTurn || g.hasQueuedBalls);
		assertTrue("the player's ball is live", cue.getEnabled());
		assertEquals(2, g.pocketStreak);
		// a passed turn: the computer's ball is queued behind the banner, the combo ends
		GameScene.switchTurnPending = true;
		g.nextTurn();
		assertEquals(0, g.currentPlayer);
		assertTrue(g.awaitingTurn && g.hasQueuedBalls);
		assertEquals(1, g.queuedBalls.size());
		assertSame(cue, g.queuedBalls.get(0));
		assertEquals(0, g.pocketStreak);
		assertFalse(GameScene.switchTurnPending || GameScene.scoringEnabled);
		// once the banner has gone, the computer shoots the queued ball
		float x = cue.B(), y = cue.C();
		until(() -> g.shotInProgress, 3);
		assertFalse(g.awaitingTurn);
		assertSame(cue, g.selectedBall);
		run(0.1);
		assertTrue("the cue ball moves", Math.hypot(cue.B() - x, cue.C() - y) > 5);
	}

	@Test
	public void aPocketedCueBallIsReportedOncePassesTheTurnAndComesBack() {
		GameScene g = game(true);
		NumberedBall cue = GameScene.cueBalls[0];
		int player = g.currentPlayer;
		Map<Object, Integer> falls = new HashMap<>();
		g.playfield.capFallEvent.a(ev -> falls.merge(ev.b[0], 1, Integer::sum));
		// as the shoot button does: into the top left pocket
		TableScene.slingshot(cue, (float) Math.toRadians(234), 100);
		g.shotInProgress = true;
		until(() -> GameScene.cueBalls[0] != null && GameScene.cueBalls[0] != cue, 10);
		run(1);
		assertEquals(Map.of(cue, 1), falls);
		assertTrue(cue.isPocketed());
		assertNull("gone from the table", cue.H());
		NumberedBall back = GameScene.cueBalls[0];
		assertSame(g.playfield, back.H());
		assertNotNull(back.body);
		assertEquals(173, back.B(), 0.5);
		assertEquals(215, back.C(), 0.5);
		assertEquals(1 - player, g.currentPlayer);
		assertFalse(g.shotInProgress);
	}

	@Test
	public void contactFilterSetsScoringAndTurnFlags() {
		GameScene g = game(true);
		TableScene t = g.playfield;
		NumberedBall cue = GameScene.cueBalls[0];
		NumberedBall[] red = GameScene.redBalls;
		GameScene.scoringEnabled = false;
		GameScene.switchTurnPending = false;
		// another red before the first one: the turn will pass
		assertTrue(t.shouldCollide(fixture(cue), fixture(red[3])));
		assertTrue(GameScene.switchTurnPending);
		assertFalse(GameScene.scoringEnabled);
		// the first red still on the table, on either side of the pair, enables scoring
		GameScene.switchTurnPending = false;
		g.onBallPocketed(red[0]);
		assertTrue(t.shouldCollide(fixture(red[1]), fixture(cue)));
		assertTrue(GameScene.scoringEnabled);
		assertFalse(GameScene.switchTurnPending);
		// once scoring, other contacts pass no turn
		assertTrue(t.shouldCollide(fixture(red[2]), fixture(red[3])));
		assertFalse(GameScene.switchTurnPending);
		// a ball no longer active passes through
		red[2].c(false);
		assertFalse(t.shouldCollide(fixture(red[3]), fixture(red[2])));
	}

	/** A game built and released before it was entered or drawn: no crash, and its own images are let go. */
	@Test
	public void aSceneReleasedBeforeItsFirstDrawLetsGoOfItsImages() {
		start();
		GameScene g = new GameScene(0, 0, false);
		Bitmap shot = g.shotImage, nine = g.numberNine;
		int shotHeld = holders(shot), nineHeld = holders(nine);
		g.s();
		assertEquals(shotHeld - 1, holders(shot));
		assertEquals(nineHeld - 1, holders(nine));
	}

	private static Fixture fixture(Ball ball) {
		return ball.body.getFixtureList();
	}

	/** At density 160 the right cushion is as high as the left one, so mirrored shots end mirrored. */
	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void sideCushionsAreAlikeAtDensity160() {
		GameScene g = game(true);
		assertEquals(160, b_2.e());
		TableScene t = g.playfield;
		NumberedBall left = probe(g, 91), right = probe(g, t.D() - 91);
		t.buildWorld();
		// y 62: between the heights 60 and 67 that the two cushions had
		TableScene.shootCap(left, (float) Math.PI, 20);
		TableScene.shootCap(right, 0, 20);
		run(0.2);
		until(t::allStopped, 10);
		assertFalse(left.isPocketed() || right.isPocketed());
		assertEquals(left.C(), right.C(), 0.5);
		assertEquals(t.D(), left.B() + right.B(), 0.5);
		assertEquals(62, right.C(), 0.5);
	}

	private static NumberedBall probe(GameScene g, float x) {
		NumberedBall ball = new NumberedBall(g.redCap, 2);
		ball.e(3);
		ball.a(x);
		ball.b(62f);
		g.playfield.a(ball);
		return ball;
	}
}
