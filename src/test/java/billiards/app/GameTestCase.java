package billiards.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import billiards.app.core.GameSave;
import billiards.app.core.Settings;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.j2droid.a.b_2;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** Starts CapcupActivity at hdpi 800x480 px and drives it: frames on the looper's clock, taps at screen points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public abstract class GameTestCase {
	protected ActivityController<CapcupActivity> controller;
	protected CapcupActivity activity;
	private Canvas screen;

	/** Statics outlive a test in one run: the progress tables and the level start as on a fresh install. */
	@Before
	public void freshInstall() {
		for (int i = 0; i < 5; i++) {
			Arrays.fill(GameSave.unlocked[i], false);
			Arrays.fill(GameSave.cleared[i], false);
			Arrays.fill(GameSave.stars[i], 0);
		}
		GameSave.highScore = 0;
		GameSave.cutscenePending = true;
		Settings.level = 0;
	}

	/** Creates and shows the activity, as the launcher does. */
	protected void start() {
		controller = Robolectric.buildActivity(CapcupActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the activity and runs the splash until the menu is the current scene. */
	protected void startToMenu() {
		start();
		until(() -> scene() == billiards.app.core.Game.mainMenu, 40);
	}

	protected static org.j2droid.a.d.a_2 scene() {
		return b_2.g().current();
	}

	protected View gameView() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** One frame: 20 ms of the looper's clock, then the screen is drawn as a device does. */
	protected void frame() {
		ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
		if (activity == null || activity.isDestroyed())
			return;
		// No bitmap behind it: Robolectric's legacy Bitmap.drawBitmap fails on a bitmap drawn wholly off a bitmap
		// canvas (the turn banner parked at x 1300), where a device just clips.
		if (screen == null)
			screen = new Canvas();
		gameView().draw(screen);
	}

	/** Runs the game clock for the given seconds, frame by frame. */
	protected void run(double seconds) {
		for (long ms = 0; ms < seconds * 1000; ms += 20)
			frame();
	}

	/** Runs frames until the condition holds (the loader thread runs for real), failing after the given seconds of game clock. */
	protected void until(BooleanSupplier condition, double seconds) {
		for (long ms = 0; !condition.getAsBoolean(); ms += 20) {
			assertTrue("condition not met in " + seconds + " s", ms < seconds * 1000);
			frame();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A field the engine or an overlay keeps to itself, read as the screen shows it. */
	protected static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		throw new AssertionError(name);
	}

	/** How many holders the engine's image cache counts for an image (0 once all let it go); the cache lives as long as the process. */
	protected static int holders(Bitmap image) {
		Integer n = ((Map<?, Integer>) field(b_2.g().g, "uses")).get(image);
		return n == null ? 0 : n;
	}

	protected void touch(int action, float x, float y) {
		View v = gameView();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * v.getWidth() / b_2.g().m(), y * v.getHeight() / b_2.g().n(), 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at a point of the screen: down, one frame, up, one frame. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(0.02);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.02);
	}

	/** A tap at the centre of a widget as it stands on the screen. */
	protected void tap(org.j2droid.a.c.b widget) {
		tap(widget.K(), widget.L());
	}

	/** A drag from one point to another in a few moves. */
	protected void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 5; i++) {
			run(0.02);
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
		}
		run(0.02);
		touch(MotionEvent.ACTION_UP, x1, y1);
		run(0.02);
	}
}
