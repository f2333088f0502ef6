/*
 * Acts as the callback that LevelSelectScene hands to a LoadingScene when a stage is picked.
 * onAdvance drops the main menu and builds a GameScene for the chosen page and stage, using
 * MainMenuScene.doubleMode. onPress then switches to Game.gameScene, going through a CutsceneScene
 * first when GameSave.cutscenePending is set. onPress reads Game.gameScene, so it expects
 * onAdvance to have run first.
 */
package billiards.app.match.overlay;

import android.graphics.Color;

import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.game.CutsceneScene;
import billiards.app.game.GameScene;
import billiards.app.game.MainMenuScene;
import billiards.app.game.TransitionCallback;

final class LevelStartListener implements TransitionCallback {
    final LevelSelectScene owner;
    private final int column;
    private final int row;

    /**
     * LevelSelectScene passes the page index as row and the stage index as column.
     */
    LevelStartListener(LevelSelectScene owner, int row, int column) {
        this.owner = owner;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onAdvance() {
        // Calls t() on mainMenu, clears it, and stores the new GameScene in Game.gameScene.
        Game.mainMenu.t();
        Game.mainMenu = null;
        Game.gameScene = new GameScene(this.row, this.column, MainMenuScene.doubleMode);
    }

    @Override
    public final void onPress() {
        if (GameSave.cutscenePending) {
            CutsceneScene cutscene = new CutsceneScene();
            // The cutscene receives the new game scene as its nextScene.
            cutscene.nextScene = Game.gameScene;
            cutscene.V();
            org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(cutscene, Color.WHITE));
            return;
        }
        org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(Game.gameScene, Color.WHITE));
    }
}
