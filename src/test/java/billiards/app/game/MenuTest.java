package billiards.app.game;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import billiards.app.CapcupActivity;
import billiards.app.GameTestCase;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.core.Settings;
import billiards.app.match.overlay.LevelSelectScene;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.j2droid.a.b_2;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The menu's own jobs (sound, help, about, photo, exit, progress, first-run cutscene) and the rules they rest on. */
public class MenuTest extends GameTestCase {
	/** Waits for the loading screen to ask for a tap, taps, and returns the scene that follows. */
	private org.j2droid.a.d.a_2 afterLoading() {
		until(() -> scene() instanceof LoadingScene && ((LoadingScene) scene()).showPrompt, 30);
		tap(400, 240);
		return scene();
	}

	@Test
	public void soundOffAndOnInTheMenuAndInAGame() {
		GameSave.cutscenePending = false;
		startToMenu();
		MainMenuScene m = Game.mainMenu;
		soundSwitchesOffAndOn(m.soundOnButton, m.soundOffButton);

		tap(m.racingButton);
		GameScene g = (GameScene) afterLoading();
		soundSwitchesOffAndOn(g.soundOnButton, g.soundOffButton);
	}

	/** With sound on, only the on button shows; it turns sound off and gives way to the off button, which turns it back on. */
	private void soundSwitchesOffAndOn(org.j2droid.a.g.c on, org.j2droid.a.g.c off) {
		assertTrue(Game.isSoundEnabled());
		assertTrue(on.y());
		assertFalse(off.y());
		tap(on);
		assertFalse(Game.isSoundEnabled());
		assertFalse(on.y());
		assertTrue(off.y());
		tap(off);
		assertTrue(Game.isSoundEnabled());
		assertTrue(on.y());
		assertFalse(off.y());
	}

	@Test
	public void helpAndAboutScreensGoBackToTheMenu() {
		startToMenu();
		MainMenuScene m = Game.mainMenu;
		tap(m.helpButton);
		assertEquals("help", scene().bR);
		tap(m.helpBackButton);
		assertSame(m, scene());
		assertTrue(m.mainMenuGroup.y());
		tap(m.aboutButton);
		assertEquals("setting", scene().bR);
		tap(m.settingBackButton);
		assertSame(m, scene());
		assertTrue(m.mainMenuGroup.y());
	}

	@Test
	public void photoShowsTheMoreAppsFailure() {
		startToMenu();
		tap(Game.mainMenu.photoButton);
		run(0.1);
		assertEquals("More Apps Load Failed", ShadowToast.getTextOfLatestToast());
		assertSame(Game.mainMenu, scene());
	}

	/** The message shows at once; the activity finishes only once ExitDelayTask's 6 s of real time have passed. */
	private void exitsAfterTheMessage() {
		long t0 = System.nanoTime();
		run(0.1);
		assertEquals("Exiting......", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		until(() -> activity.isFinishing() || System.nanoTime() - t0 > 20_000_000_000L, 3600);
		assertTrue(activity.isFinishing());
		assertTrue(System.nanoTime() - t0 >= 5_900_000_000L);
		until(() -> !CapcupActivity.exiting, 60);
	}

	@Test
	public void exitButtonShowsTheMessageThenFinishes() {
		startToMenu();
		tap(Game.mainMenu.exitButton);
		exitsAfterTheMessage();
	}

	@Test
	public void backKeyShowsTheMessageThenFinishes() {
		startToMenu();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exitsAfterTheMessage();
	}

	@Test
	public void aGamesRecordIsSavedAndANewActivityLoadsIt() throws IOException {
		GameSave.cutscenePending = false;
		startToMenu();
		MainMenuScene m = Game.mainMenu;
		tap(m.classicButton);
		tap(m.girlSelectButton);
		GameScene g = (GameScene) afterLoading();
		// Stages won earlier in this run, not yet on disk; the game's end saves them with its record.
		GameSave.unlocked[0][0] = GameSave.unlocked[0][1] = true;
		GameSave.stars[0][0] = 3;
		GameSave.stars[0][1] = 1;
		// The player pockets the nine ball on a scoring shot: 1200 points end the game.
		g.currentPlayer = 1;
		GameScene.scoringEnabled = true;
		g.onBallPocketed(GameScene.redBalls[8]);
		assertTrue(g.gameOver);
		assertEquals("the save file is closed", 0, openSaveFiles());

		controller.pause().stop().destroy();
		freshInstall(); // a new process: empty tables, the cutscene pending by default
		startToMenu();
		assertEquals(1200, GameSave.highScore);
		assertEquals("the save file is closed after the load", 0, openSaveFiles());
		assertFalse(GameSave.cutscenePending);
		tap(Game.mainMenu.matchButton);
		run(0.5);
		LevelSelectScene ls = (LevelSelectScene) Game.mainMenu.matchSelectGroup;
		assertTrue(ls.y());
		Object[][] buttons = (Object[][]) field(ls, "stageButtons"), labels = (Object[][]) field(ls, "stageLabels");
		Object cleared = field(ls, "stageCleared");
		assertSame(cleared, field(buttons[0][0], "frames"));
		assertSame(cleared, field(buttons[0][1], "frames"));
		assertNotSame(cleared, field(buttons[0][2], "frames"));
		assertEquals(3, field(labels[0][0], "frame"));
		assertEquals(1, field(labels[0][1], "frame"));
		assertEquals(0, field(labels[0][2], "frame"));
	}

	/** This process's open files (Linux's /proc) that are save files. */
	private static long openSaveFiles() throws IOException {
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					return Files.readSymbolicLink(fd).toString().endsWith(Settings.CAPCUP_SAVE);
				} catch (IOException e) {
					return false; // closed while listed
				}
			}).count();
		}
	}

	@Test
	public void aReleasedMenuLetsGoOfItsImages() {
		startToMenu();
		MainMenuScene m = Game.mainMenu;
		Bitmap girl = m.selectGirlBitmap, twoPlayers = m.matchDouble1Bitmap;
		int girlHeld = holders(girl), twoPlayersHeld = holders(twoPlayers);
		m.s();
		assertEquals(girlHeld - 1, holders(girl));
		assertEquals(twoPlayersHeld - 1, holders(twoPlayers));
	}

	@Test
	public void firstGameStartPlaysTheCutsceneOnceAndSkipLeadsOn() {
		startToMenu(); // fresh install: GameSave.cutscenePending
		tap(Game.mainMenu.racingButton);
		CutsceneScene cut = (CutsceneScene) afterLoading();
		assertFalse(GameSave.cutscenePending);
		assertTrue(cut.nextScene instanceof GameScene);
		until(() -> cut.stage >= 1, 5); // the first frame's fade has started
		run(1);
		assertEquals(0, cut.frameFades[0].F()); // faded out: the first frame shows
		tap(cut.skipButton);
		assertSame(cut.nextScene, scene());

		controller.pause().stop().destroy();
		GameSave.cutscenePending = true; // a new process starts with the default; the save says otherwise
		startToMenu();
		assertFalse(GameSave.cutscenePending);
		tap(Game.mainMenu.racingButton);
		assertTrue(afterLoading() instanceof GameScene);
	}

	@Test
	public void loadOfAShortFileKeepsWhatWasReadAndLeavesTheRest() throws IOException {
		start(); // no save file: the defaults stay
		assertEquals(0, GameSave.highScore);
		assertTrue(GameSave.cutscenePending);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(activity.getFilesDir(), Settings.CAPCUP_SAVE)))) {
			out.writeInt(5);
			out.writeBoolean(false);
			for (int i = 0; i < 3; i++)
				out.writeBoolean(true);
		}
		GameSave.unlocked[0][3] = true;
		GameSave.stars[1][1] = 2;
		GameSave.load();
		assertEquals(5, GameSave.highScore);
		assertFalse(GameSave.cutscenePending);
		assertTrue(GameSave.unlocked[0][0] && GameSave.unlocked[0][1] && GameSave.unlocked[0][2]);
		assertTrue(GameSave.unlocked[0][3]);
		assertFalse(GameSave.unlocked[0][4]);
		assertEquals(2, GameSave.stars[1][1]);
	}

	/** From the start layout a right swipe does not move the carousel; a left swipe stops at its last slot. */
	@Test
	public void carouselStopsAtItsStartAndAtItsLastSlot() {
		startToMenu();
		int h = b_2.g().m() / 2;
		for (int i = 0; i < 5; i++) // static: an earlier test's swipes may have moved it
			MainMenuScene.slotXWide[i] = h - 250 + 250 * i;
		MainMenuScene m = Game.mainMenu;
		tap(m.classicButton);
		assertEquals("selectmode", scene().bR);
		drag(100, 60, 500, 60);
		assertEquals(h - 250, MainMenuScene.slotXWide[0]);
		assertEquals(h - 250, m.slotButtons[0].B(), 0);
		drag(700, 60, 100, 60);
		drag(700, 60, 100, 60);
		assertEquals(h + 250, MainMenuScene.slotXWide[4]);
		assertEquals(h + 250, m.slotButtons[4].B(), 0);
		assertEquals(h - 750, m.slotButtons[0].B(), 0);
	}
}
