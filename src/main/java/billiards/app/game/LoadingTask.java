/*
 * Runs the owning LoadingScene's callback.onAdvance on the thread LoadingScene.d() starts.
 */
package billiards.app.game;

final class LoadingTask implements Runnable {
	final LoadingScene owner;

	LoadingTask(LoadingScene scene) {
		owner = scene;
	}

	@Override
	public final void run() {
		owner.callback.onAdvance();
	}
}
