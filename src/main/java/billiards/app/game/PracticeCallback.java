package billiards.app.game;

import billiards.app.core.Game;
import billiards.app.core.GameSave;

import org.j2droid.a.d.a.a;

final class PracticeCallback implements TransitionCallback {
	final MainMenuScene parent;

	PracticeCallback(MainMenuScene scene) {
		parent = scene;
	}

	/**
	 * Same sequence as StartGameCallback, except GameScene receives false as its third argument.
	 */
	@Override
	public final void onAdvance() {
		Game.sceneManager.t();
		Game.sceneManager = null;
		Game.itemManager = new GameScene(0, 0, false);
	}

	/**
	 * Relies on onAdvance having set Game.itemManager. When the save is flagged, the cutscene
	 * plays first.
	 */
	@Override
	public final void onPress() {
		if (GameSave.flagged) {
			CutsceneScene nextScene = new CutsceneScene();
			nextScene.nextScene = Game.itemManager;
			nextScene.V();
			org.j2droid.a.b_2.g().a(new a(nextScene, -1));
		} else {
			org.j2droid.a.b_2.g().a(new a(Game.itemManager, -1));
		}
	}
}
