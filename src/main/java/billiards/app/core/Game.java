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

/**
 * Holds shared static game state; constructing it loads animations, sounds and saved progress.
 */
public final class Game implements EventListener {
	public static MainMenuScene sceneManager;
	public static GameScene itemManager;
	public static SplashScene levelManager;
	public static String language;
	public static boolean chinese;
	static boolean soundEnabled;
	
	public static Layer layer1;
	public static Layer layer2;
	public static Layer pauseTimer;
	public static Layer layer4;
	public static Layer layer5;
	
	public static SoundManager soundPlayer;
	public static Music musicLayer;
	public static Music effectLayer;
	
	public Game() {
		AnimationManager.load(Settings.ANIMATION_DATA, Settings.ANIMATION_PICTURE);
		// soundPlayer must exist before setSoundEnabled runs, because that method calls it.
		soundPlayer = new SoundManager();
		// Each raw sound is registered under its Settings id, 0 to 8.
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
		
		sceneManager = new MainMenuScene();
		levelManager = new SplashScene();
		// This listener switches to the main menu once the splash reports splashOverId.
		levelManager.nextSceneBinding.addListener(this);
		GameSave.load();
		
		// Layers are static and created only when null, so a later Game reuses the existing ones.
		if(layer1 == null)
			layer1 = Layer.create();
		if(layer2 == null)
			layer2 = Layer.create();
		if(pauseTimer == null)
			pauseTimer = Layer.create();
		if(layer4 == null)
			layer4 = Layer.create();
		if(layer5 == null)
			layer5 = Layer.create();
	}
	
	public static void setSoundEnabled(boolean enabled) {
		// One flag drives both the sound effects and the music.
		soundEnabled = enabled;
		soundPlayer.setEnabled(soundEnabled);
		Music.setEnabled(soundEnabled);
	}

	public static boolean isSoundEnabled() {
		return soundEnabled;
	}
	
	@Override
	public final void onEvent(Event event) {
		if(event.getId() == SplashScene.splashOverId) {
			event.active = false;
			Director.getInstance().setScene(sceneManager);
		}
		
	}
}
