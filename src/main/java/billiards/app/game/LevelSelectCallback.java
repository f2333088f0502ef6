/*
 * Leaves the main menu for a MatchScene built from -1, R.xml.strick and the constructor's flag.
 * onAdvance calls t() on Game.mainMenu, nulls it and stores the match in Game.gameScene for
 * onPress to switch to.
 */
package billiards.app.game;

import android.graphics.Color;

import billiards.app.R;
import billiards.app.core.Game;
import billiards.app.core.GameSave;

import org.j2droid.a.d.a.a;

final class LevelSelectCallback implements TransitionCallback {
	final MainMenuScene parent;

	LevelSelectCallback(MainMenuScene scene, boolean flag) {
		parent = scene;
		// Passed to MatchScene as its third argument in onAdvance.
		strickEnabled = flag;
	}

	@Override
	public final void onAdvance() {
		Game.mainMenu.t();
		Game.mainMenu = null;
		Game.gameScene = new MatchScene(-1, R.xml.strick, strickEnabled);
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
			nextScene.V();
			org.j2droid.a.b_2.g().a(new a(nextScene, Color.WHITE));
		} else {
			org.j2droid.a.b_2.g().a(new a(Game.gameScene, Color.WHITE));
		}
	}

	private final boolean strickEnabled;

}
