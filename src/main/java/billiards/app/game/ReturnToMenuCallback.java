/*
 * Returns from the game to a freshly built main menu: onAdvance calls t() on Game.gameScene and
 * clears it before creating Game.mainMenu, and onPress switches to that menu.
 */
package billiards.app.game;

import billiards.app.core.Game;

import org.j2droid.a.d.a.a;

final class ReturnToMenuCallback implements TransitionCallback {
	final GameScene owner;

	ReturnToMenuCallback(GameScene scene) {
		owner = scene;
	}

	@Override
	public final void onAdvance() {
		Game.gameScene.t();
		Game.gameScene = null;
		Game.mainMenu = new MainMenuScene();
	}

	/**
	 * Relies on onAdvance having built Game.mainMenu.
	 */
	@Override
	public final void onPress() {
		org.j2droid.a.b_2.g().a(new a(Game.mainMenu, 16777215));
	}
}
