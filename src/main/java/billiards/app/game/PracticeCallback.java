/*
 * Leaves the main menu for a GameScene built with 0, 0 and false: onAdvance calls t() on
 * Game.mainMenu, nulls it and stores the new scene in Game.gameScene for onPress.
 */
package billiards.app.game;

import android.graphics.Color;

import billiards.app.core.Game;
import billiards.app.core.GameSave;

import org.j2droid.a.d.a.a;

final class PracticeCallback implements TransitionCallback {
	final MainMenuScene parent;

	PracticeCallback(MainMenuScene scene) {
		parent = scene;
	}

	@Override
	public final void onAdvance() {
		Game.mainMenu.t();
		Game.mainMenu = null;
		Game.gameScene = new GameScene(0, 0, false);
	}

	/**
	 * Relies on onAdvance having set Game.gameScene. When GameSave.cutscenePending is set, the
	 * cutscene plays first.
	 */
	@Override
	public final void onPress() {
		if (GameSave.cutscenePending) {
			CutsceneScene nextScene = new CutsceneScene();
			nextScene.nextScene = Game.gameScene;
			// V() is called on the cutscene before the switch, as LoadingScene does on itself.
			nextScene.V();
			org.j2droid.a.b_2.g().a(new a(nextScene, Color.WHITE));
		} else {
			org.j2droid.a.b_2.g().a(new a(Game.gameScene, Color.WHITE));
		}
	}
}
