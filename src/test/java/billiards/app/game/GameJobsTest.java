package billiards.app.game;

import android.view.View;
import android.view.ViewGroup;

import billiards.app.GameTestCase;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.core.Settings;
import billiards.app.sprite.NumberedBall;

import org.j2droid.a.b_2;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** A game from the menu, played through its widgets: classic, racing, a shot, pause, help, the result panel. */
public class GameJobsTest extends GameTestCase {

	/** From the menu into a game, racing (two players) or classic (the computer's opponent as it stands). */
	private GameScene play(boolean twoPlayers) {
		startToMenu();
		MainMenuScene menu = Game.mainMenu;
		if (twoPlayers) {
			tap(menu.racingButton);
		} else {
			tap(menu.classicButton);
			tap(menu.girlSelectButton);
		}
		return toFirstTurn();
	}

	/** Loading, tap to continue (the cutscene skipped), then the game until its first turn. */
	private GameScene toFirstTurn() {
		GameSave.cutscenePending = false;
		until(() -> scene() instanceof LoadingScene && ((LoadingScene) scene()).showPrompt, 20);
		tap(400, 240);
		return nextGame(null);
	}

	/** Waits for a game scene other than the one given to reach its first turn. */
	private GameScene nextGame(GameScene old) {
		until(() -> scene() instanceof GameScene && scene() != old && ((GameScene) scene()).selectedBall != null, 10);
		return (GameScene) scene();
	}

	@Test
	public void classicSlotsThenAGameAgainstTheComputer() {
		MainMenuScene.slotXWide = new int[] {150, 400, 650, 900, 1150};
		startToMenu();
		MainMenuScene menu = Game.mainMenu;
		tap(menu.classicButton);
		assertEquals("selectmode", scene().bR);
		tap(menu.slotButtons[2]);
		assertEquals(2, Settings.level);
		assertEquals(2, MainMenuScene.selectedSlot);
		drag(600, 40, 480, 40);
		for (int i = 0; i < 5; i++)
			assertEquals("a left swipe moves every slot 50 px", 100 + 250 * i, menu.slotButtons[i].B(), 0.1);
		// back and in again: slot 0 stands raised and is the selection, so slot 2 can be picked again
		tap(menu.mainBackButton);
		until(() -> scene() == menu, 2);
		tap(menu.classicButton);
		assertEquals(0, Settings.level);
		tap(menu.slotButtons[2]);
		assertEquals(2, Settings.level);
		assertEquals("slot 2 is raised", b_2.g().n() / 2 - 50, menu.slotButtons[2].C(), 0.1);
		tap(menu.girlSelectButton);
		GameScene g = toFirstTurn();
		assertSame(Game.gameScene, g);
		assertFalse(GameScene.twoPlayers);
		assertEquals(2, Settings.level);
		assertEquals(1, g.turnNumber);
		assertSame(GameScene.cueBalls[0], g.selectedBall);
	}

	@Test
	public void racingTwoPlayers() {
		GameScene g = play(true);
		assertSame(Game.gameScene, g);
		assertTrue(GameScene.twoPlayers);
		assertEquals(1, g.turnNumber);
		assertSame(GameScene.cueBalls[0], g.selectedBall);
		assertFalse(g.hasQueuedBalls);
	}

	@Test
	public void adBarShowsWhileAGameRunsAndItsXHidesIt() {
		play(true);
		ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		run(0.1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.getChildAt(1).performClick();
		run(1);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void aShotMovesTheBallsThenTheComputerShoots() {
		GameScene first = play(false);
		// either side may have the first turn: restart from the pause menu until it is the player's
		while (first.currentPlayer != 1) {
			tap(first.pauseButton);
			run(0.3);
			tap(first.gameMenu.restartButton);
			first = nextGame(first);
		}
		GameScene g = first;
		NumberedBall cue = g.selectedBall;
		float x = cue.K(), y = cue.L(), tableX = cue.B();
		// aim left, away from the reds, then a fifth of the power
		drag(x - 60, y - 40, x - 100, y);
		tap(260, 450);
		assertEquals(20, GameScene.powerPercent, 0.5);
		tap(g.shootButton);
		assertTrue(g.shotInProgress);
		assertEquals(100, GameScene.powerPercent, 0);
		run(0.1);
		assertTrue("the cue ball rolls left", cue.B() < tableX - 5);
		until(() -> !g.shotInProgress, 20);
		assertTrue(g.playfield.allStopped());
		assertEquals("the turn passed", 0, g.currentPlayer);
		float restX = cue.B(), restY = cue.C();
		until(() -> g.shotInProgress, 3);
		assertSame(cue, g.selectedBall);
		run(0.1);
		assertTrue("the computer's shot", Math.hypot(cue.B() - restX, cue.C() - restY) > 5);
	}

	@Test
	public void pauseMenuContinueRestartAndExit() {
		GameScene g = play(true);
		tap(g.pauseButton);
		run(0.3);
		assertTrue(g.gameMenu.y());
		int frame = g.pulseFrame;
		run(0.1);
		assertEquals("the game waits", frame, g.pulseFrame);
		tap(g.gameMenu.continueButton);
		assertFalse(g.gameMenu.y());
		assertTrue(g.pauseButton.z());
		tap(g.pauseButton);
		run(0.3);
		tap(g.gameMenu.restartButton);
		GameScene r = nextGame(g);
		assertTrue(GameScene.twoPlayers);
		tap(r.pauseButton);
		run(0.3);
		tap(r.gameMenu.returnButton);
		assertTrue(r.exitDialog.y());
		assertFalse(r.gameMenu.y());
		tap(r.exitDialog.noButton);
		assertFalse(r.exitDialog.y());
		assertTrue(r.gameMenu.y());
		tap(r.gameMenu.returnButton);
		tap(r.exitDialog.yesButton);
		until(() -> scene() instanceof MainMenuScene, 20);
		assertSame(Game.mainMenu, scene());
	}

	/** At density 160 the pause menu has its own slides: it stands in place at once and leaves by a whole screen. */
	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void pauseMenuSlidesOfDensity160() {
		GameScene g = play(true);
		assertEquals(160, b_2.e());
		tap(g.pauseButton);
		assertEquals(g.E(), g.gameMenu.menuPanel.C(), 0.5);
		run(0.3);
		tap(g.gameMenu.continueButton);
		run(0.3);
		assertEquals(-g.E(), g.gameMenu.menuPanel.C(), 0.5);
	}

	@Test
	public void inGameHelpAndItsReturn() {
		GameScene g = play(true);
		tap(g.helpButton);
		assertTrue(g.helpPanel.y());
		assertFalse(g.helpButton.z());
		int frame = g.pulseFrame;
		run(0.1);
		assertEquals("the game waits", frame, g.pulseFrame);
		tap(g.helpPanel.returnButton);
		assertFalse(g.helpPanel.y());
		assertTrue(g.helpButton.z());
		run(0.1);
		assertNotEquals(frame, g.pulseFrame);
	}

	/**
	 * The player's win as the game makes it, without the long play to it: at the first turn the table
	 * reports the nine ball in a pocket, on the player's turn after a hit on the first red (the contact
	 * filter's flag), on the computer's before it (a foul).
	 */
	private void win(GameScene g) {
		GameScene.scoringEnabled = g.currentPlayer == 1;
		g.playfield.capFallEvent.b[0] = GameScene.redBalls[8];
		g.playfield.capFallEvent.a((Object) g.playfield);
		run(0.4);
		assertTrue(g.gameOver && g.winPanel.y());
	}

	@Test
	public void resultPanelRestartNextLevelAndMenu() {
		GameScene g = play(false);
		win(g);
		tap(g.winPanel.restartButton);
		GameScene r = nextGame(g);
		assertFalse(r.gameOver || GameScene.twoPlayers);
		assertEquals(0, Settings.level);
		win(r);
		tap(r.winPanel.nextButton);
		GameScene n = nextGame(r);
		assertEquals(1, Settings.level);
		assertFalse(GameScene.twoPlayers);
		win(n);
		tap(n.winPanel.menuButton);
		until(() -> scene() instanceof MainMenuScene, 20);
		assertSame(Game.mainMenu, scene());
	}
}
