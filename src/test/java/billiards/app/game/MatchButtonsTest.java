package billiards.app.game;

import billiards.app.GameTestCase;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.core.game.layout.SpotData;
import billiards.app.match.overlay.LevelSelectScene;
import billiards.app.sprite.Ball;
import billiards.app.sprite.NumberedBall;
import billiards.app.sprite.Shape;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.dynamics.Body;
import org.junit.Test;

import static org.junit.Assert.*;

public class MatchButtonsTest extends GameTestCase {
	/** Taps a spot of the level select's panel (the widgets stand at fixed spots on it). */
	private void tapPanel(LevelSelectScene select, float x, float y) {
		org.j2droid.a.c.b panel = select.backButton.H();
		tap(panel.M() + x, panel.O() + y);
	}

	/** With the level select sliding in: waits for it, picks page and stage, taps through the loading screen. */
	private GameScene playStage(MainMenuScene menu, int page, int stage) {
		LevelSelectScene select = (LevelSelectScene) menu.matchSelectGroup;
		run(0.5);
		assertTrue(select.y());
		tapPanel(select, 158 + page * 90, 85);
		int[] spot = LevelSelectScene.buttonPositions[stage];
		tapPanel(select, spot[0], spot[1]);
		assertTrue(scene() instanceof LoadingScene);
		until(() -> ((LoadingScene) scene()).showPrompt, 20);
		tap(400, 240);
		until(() -> scene() instanceof GameScene, 5);
		return (GameScene) scene();
	}

	/** The layout's spots standing on the table: the non-numbered balls with bodies in the table's world, in the order built. */
	static List<Ball> spots(GameScene game) {
		List<Ball> spots = new ArrayList<Ball>();
		for (Body b = GameScene.cueBalls[0].body.getWorld().getBodyList(); b != null; b = b.getNext())
			if (b.getUserData() instanceof Ball && !(b.getUserData() instanceof NumberedBall))
				spots.add(0, (Ball) b.getUserData());
		return spots;
	}

	/** The game's layout holds these spots (kind, x, y) in file order, and each stands on the table as a body at its place. */
	static void assertSpots(GameScene game, Object... kindXY) {
		List<Ball> bodies = spots(game);
		assertEquals(kindXY.length / 3, game.tableLayout.spots.size());
		assertEquals(kindXY.length / 3, bodies.size());
		for (int i = 0; i < bodies.size(); i++) {
			SpotData spot = game.tableLayout.spots.get(i);
			assertEquals(kindXY[3 * i], spot.kind);
			assertEquals(((Integer) kindXY[3 * i + 1]).floatValue(), spot.x, 0);
			assertEquals(((Integer) kindXY[3 * i + 2]).floatValue(), spot.y, 0);
			assertEquals(spot.x, bodies.get(i).body.getPosition().x * 20, 1);
			assertEquals(spot.y, bodies.get(i).body.getPosition().y * 20, 1);
		}
	}

	@Test
	public void levelSelectTilesArrowsBackThenAStageOnePlayer() {
		GameSave.cutscenePending = false;
		startToMenu();
		MainMenuScene menu = Game.mainMenu;
		LevelSelectScene select = (LevelSelectScene) menu.matchSelectGroup;
		assertFalse(select.y());
		tap(menu.matchDoubleButton);
		assertTrue(MainMenuScene.doubleMode);
		run(0.5);
		assertEquals((menu.E() - select.E()) / 2, select.C(), 0.5f);
		tapPanel(select, 158 + 2 * 90, 85);
		assertEquals(2, select.currentPage);
		tap(select.nextButton);
		assertEquals(3, select.currentPage);
		tap(select.prevButton);
		tap(select.prevButton);
		assertEquals(1, select.currentPage);
		tap(select.backButton);
		run(0.5);
		assertFalse(select.y());
		assertEquals(menu.E() + 500, select.C(), 0.5f);

		tap(menu.matchButton);
		assertFalse(MainMenuScene.doubleMode);
		GameScene game = playStage(menu, 1, 3);
		assertEquals(1, game.stageRow);
		assertEquals(3, game.stageCol);
		assertFalse(GameScene.twoPlayers);
		assertEquals(1, game.turnNumber);
		assertEquals(game.currentPlayer == 0, game.hasQueuedBalls); // the computer shoots for player 0
		assertSpots(game, Shape.Rectangle, 260, 120, Shape.Circle, 420, 310);
	}

	@Test
	public void aStageStartsTwoPlayer() {
		GameSave.cutscenePending = false;
		startToMenu();
		MainMenuScene menu = Game.mainMenu;
		tap(menu.matchDoubleButton);
		GameScene game = playStage(menu, 4, 4);
		assertTrue(GameScene.twoPlayers);
		assertEquals(4, game.stageRow);
		assertEquals(1, game.turnNumber);
		assertFalse(game.hasQueuedBalls);
		assertTrue(GameScene.cueBalls[0].getEnabled());
		assertSpots(game, Shape.Circle, 346, 110, Shape.Rectangle, 346, 320);
	}
}
