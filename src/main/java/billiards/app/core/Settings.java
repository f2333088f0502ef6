/*
 * Holds app-wide constants: the save file name, the animation paths that Game loads, sound ids and
 * the Chartboost ids and signatures chosen by orientation. level is the only mutable field.
 */
package billiards.app.core;

public final class Settings {
	
	public static final String CAPCUP_SAVE = "capcup.sav";
	
	public static final String ANIMATION_DATA = "anim/data.bin";
	public static final String ANIMATION_PICTURE = "anim/pic.bin";
	
	/**
	 * Ids 0 through 8 are the keys that Game passes with each raw sound resource to
	 * SoundManager.load.
	 */
	public static final int SOUND_EFFECT_SELECT = 0;
	public static final int SOUND_EFFECT_END_TURN = 1;
	public static final int SOUND_EFFECT_COLLISION = 2;
	public static final int SOUND_EFFECT_COLLECT_STAR = 3;
	public static final int SOUND_EFFECT_LEVEL_SUCCESS = 4;
	public static final int SOUND_EFFECT_LEVEL_FAILURE = 5;
	public static final int SOUND_EFFECT_OUT_OF_BALLS = 6;
	public static final int SOUND_EFFECT_SELECT_1 = 7;
	public static final int SOUND_EFFECT_FALL = 8;
	
	public static final String LANDSCAPE_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String LANDSCAPE_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String PORTRAIT_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String PORTRAIT_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	public static int level;
	
}
