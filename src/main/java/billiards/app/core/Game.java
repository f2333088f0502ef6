/*
 * Builds the shared game state when CapcupActivity.onCreate constructs a Game. It loads animations
 * and nine sound effects, creates the menu and splash scenes, restores progress and creates five
 * layers. Everything is kept in static fields, so other code reads it without holding a Game. The
 * instance also listens to the splash scene and switches to the main menu when the splash-over
 * event arrives.
 */
package billiards.app.core;

import billiards.app.R;
import billiards.app.game.GameScene;
import billiards.app.game.MainMenuScene;
import billiards.app.game.SplashScene;

import org.j2droid.audio.Music;
import org.j2droid.audio.SoundManager;
import org.j2droid.core.Director;
import org.j2droid.core.Layer;
import org.j2droid.core.anim.AnimationManager;
import org.j2droid.event.Event;
import org.j2droid.event.EventListener;

public final class Game implements EventListener {
	public static MainMenuScene mainMenu;
	public static GameScene gameScene;
	public static SplashScene splashScene;
	public static String language;
	public static boolean chinese;
	static boolean soundEnabled;
	
	public static Layer layer1;
	public static Layer restartAdTimer;
	public static Layer pauseAdTimer;
	public static Layer nextStageAdTimer;
	public static Layer adBarTimer;
	
	public static SoundManager soundPlayer;
	public static Music menuMusic;
	public static Music gameMusic;
	
	/**
	 * Order matters here: soundPlayer must exist before setSoundEnabled, which calls setEnabled on
	 * it.
	 */
	public Game() {
		AnimationManager.load(Settings.ANIMATION_DATA, Settings.ANIMATION_PICTURE);
		soundPlayer = new SoundManager();
		soundPlayer.load(R.raw.select, Settings.SOUND_EFFECT_SELECT);
		soundPlayer.load(R.raw.endturn, Settings.SOUND_EFFECT_END_TURN);
		soundPlayer.load(R.raw.collisionobeject, Settings.SOUND_EFFECT_COLLISION);
		soundPlayer.load(R.raw.collectbonus, Settings.SOUND_EFFECT_COLLECT_STAR);
		soundPlayer.load(R.raw.gamesuccess, Settings.SOUND_EFFECT_LEVEL_SUCCESS);
		soundPlayer.load(R.raw.gamefailure, Settings.SOUND_EFFECT_LEVEL_FAILURE);
		soundPlayer.load(R.raw.glue, Settings.SOUND_EFFECT_OUT_OF_BALLS);
		soundPlayer.load(R.raw.select1, Settings.SOUND_EFFECT_SELECT_1);
		soundPlayer.load(R.raw.fall, Settings.SOUND_EFFECT_FALL);
		setSoundEnabled(true);
		
		mainMenu = new MainMenuScene();
		splashScene = new SplashScene();
		// This listener switches to the main menu once the splash reports splashOverId.
		splashScene.nextSceneBinding.addListener(this);
		GameSave.load();
		
		// Layers are created only when they are null, so a second Game keeps the existing layers
		// while its scenes and sound player are rebuilt.
		if(layer1 == null)
			layer1 = Layer.create();
		if(restartAdTimer == null)
			restartAdTimer = Layer.create();
		if(pauseAdTimer == null)
			pauseAdTimer = Layer.create();
		if(nextStageAdTimer == null)
			nextStageAdTimer = Layer.create();
		if(adBarTimer == null)
			adBarTimer = Layer.create();
	}
	
	/**
	 * Stores the flag and applies it to both the effects player and Music; soundPlayer must
	 * already be set.
	 */
	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
		soundPlayer.setEnabled(soundEnabled);
		Music.setEnabled(soundEnabled);
	}

	public static boolean isSoundEnabled() {
		return soundEnabled;
	}
	
	/**
	 * Only the splash-over id is handled: the event is marked inactive and the main menu is shown.
	 * Other ids are ignored.
	 */
	@Override
	public final void onEvent(Event event) {
		if(event.getId() == SplashScene.splashOverId) {
			event.active = false;
			Director.getInstance().setScene(mainMenu);
		}
		
	}
}
