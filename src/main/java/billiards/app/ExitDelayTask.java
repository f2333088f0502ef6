/*
 * Sleeps six seconds on its own thread, calls exitApp, then clears exiting.
 */
package billiards.app;

final class ExitDelayTask implements Runnable {
	@Override
	public final void run() {
		try {
			Thread.sleep(6000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		CapcupActivity.exitApp();
		CapcupActivity.exiting = false;
	}
}
