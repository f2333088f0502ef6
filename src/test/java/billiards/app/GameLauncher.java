/*
 * Runs the game activity under Robolectric for a set time, replaying taps read from system
 * properties, and saves the last drawn frame as target/screen.png. Properties are parsed first,
 * and any qualifiers are applied before the activity is built. The main looper then advances in 20
 * ms steps: each step fires the taps due in it, idles the looper and draws the decor view into one
 * bitmap.
 */
package billiards.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game: mvn test -Dtest=GameLauncher -Dlauncher.seconds=10 -Dlauncher.taps="400,240@6;..." [-Dlauncher.qualifiers=w480dp-h320dp-land-mdpi] */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLauncher {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		double seconds = Double.parseDouble(System.getProperty("launcher.seconds", "10"));
		List<double[]> taps = new ArrayList<>(); // x, y, second
		for (String t : System.getProperty("launcher.taps", "").split(";")) {
			if (t.isBlank()) continue;
			// "400,240@6" gives at = ["400,240", "6"] and xy = ["400", "240"]; an entry without @
			// throws here.
			String[] at = t.trim().split("@"), xy = at[0].split(",");
			taps.add(new double[] {Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), Double.parseDouble(at[1])});
		}
		String qualifiers = System.getProperty("launcher.qualifiers", "");
		// Must come before buildActivity, so that the activity is created under these qualifiers.
		if (!qualifiers.isBlank()) RuntimeEnvironment.setQualifiers(qualifiers);
		CapcupActivity activity = Robolectric.buildActivity(CapcupActivity.class).setup().get();
		View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ShadowLooper looper = ShadowLooper.shadowMainLooper();
		View decor = activity.getWindow().getDecorView();
		// Decor size can be zero before layout, and createBitmap rejects a zero side, so each side
		// is at least 1.
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas screen = new Canvas(bmp);
		long stepMs = 20;
		for (long ms = 0; ms < seconds * 1000; ms += stepMs) {
			for (double[] t : taps) {
				// Each tap fires in the single step whose window [ms, ms + 20) holds its time: a
				// tap at 6 s fires when ms is 6000. Taps at or beyond the run's length never fire.
				if (t[2] * 1000 >= ms && t[2] * 1000 < ms + stepMs) tap(game, (float) t[0], (float) t[1]);
			}
			looper.idleFor(Duration.ofMillis(stepMs));
			// each frame is drawn, as on a device, and the loader thread gets real time to run
			decor.draw(screen);
			Thread.sleep(5);
		}
		File out = new File("target/screen.png");
		try (FileOutputStream os = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("GameLauncher: " + seconds + " s, " + taps.size() + " taps, screen " + bmp.getWidth() + "x" + bmp.getHeight()
				+ " written to " + out.getAbsolutePath());
	}

	/** A tap at (x, y) on the game's screen (800x480, or 480x320 at 160 dpi): down and up, in the game view's own coordinates. */
	private static void tap(View view, float x, float y) {
		// Maps game screen coordinates to view pixels: on a view 1600 px wide with m() at 800, x
		// 400 becomes 800.
		float vx = x * view.getWidth() / org.j2droid.a.b_2.g().m(), vy = y * view.getHeight() / org.j2droid.a.b_2.g().n();
		long now = SystemClock.uptimeMillis();
		System.out.println("GameLauncher: tap " + x + "," + y);
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0);
		view.dispatchTouchEvent(down);
		// Lets 50 ms of looper time pass, so the press stays down across frames before the up.
		ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
		MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, vx, vy, 0);
		view.dispatchTouchEvent(up);
		// Both events go back to MotionEvent's pool once they have been dispatched.
		down.recycle();
		up.recycle();
	}
}
