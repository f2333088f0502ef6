package billiards.app.game;

public interface TransitionCallback {
	// Runs on the loading thread
	public abstract void onAdvance();
	/**
	 * Called from LoadingScene after loading ends, either directly or on a tap.
	 */
	public abstract void onPress();
}
