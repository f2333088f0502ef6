// Stand-in for the j2droid engine: the host activity that shows the game view and drives the director.
package j2droid.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import org.j2droid.core.Director;

public class J2DroidActivity extends Activity {
	public static boolean chinese;
	private static Activity current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		Director.getInstance().attach(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pauseGame(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resumeGame(this);
	}

	@Override
	protected void onDestroy() {
		Director.getInstance().detach(this);
		if (current == this) current = null;
		super.onDestroy();
	}

	/** Shows a short toast, on the main thread. */
	public static void showMessage(final String text) {
		final Activity a = current;
		if (a != null) new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(a, text, Toast.LENGTH_SHORT).show());
	}

	/** Finishes the current activity, on the main thread. */
	public static void exitApp() {
		final Activity a = current;
		if (a != null) new Handler(Looper.getMainLooper()).post(a::finish);
	}
}
