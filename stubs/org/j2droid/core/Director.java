// Stand-in for the j2droid engine: the director (readable API; the same object as org.j2droid.a.b_2.g()).
package org.j2droid.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.j2droid.a.c.Engine;

public class Director {
	public boolean debug;
	private static int densityDpi;
	private static boolean highResolution;
	protected int screenW = 800, screenH = 480;
	protected Context context;
	private Activity activity;
	private org.j2droid.a.c.GameView view;
	private org.j2droid.a.d.a_2 scene;
	private final AtomicReference<org.j2droid.a.d.a_2> pending = new AtomicReference<org.j2droid.a.d.a_2>();
	private Handler handler;
	private boolean running, paused;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running || paused) return;
			handler.postDelayed(this, 20);
			frame();
		}
	};

	protected Director() { }

	public static Director getInstance() { return org.j2droid.a.b_2.g(); }

	/** Density class of the display: 160, 240 or 320 (others map to the nearest; 240 before any activity). */
	public static int getDensityDpi() { return densityDpi == 0 ? 240 : densityDpi; }

	public static void enableHighResolution() { highResolution = true; }

	/** Whether this start of the activity enabled high resolution (the image cache scales art by 3/5 without it). */
	public static boolean isHighResolution() { return highResolution; }

	public void setScreenSize(int w, int h) {
		screenW = w;
		screenH = h;
	}

	/** Sets the director up afresh: no scene, no frame loop. */
	public void initialize() {
		stopLoop();
		running = false;
		paused = false;
		scene = null;
		pending.set(null);
		Engine.reset();
	}

	/** Switches to the scene at once. */
	public void setScene(org.j2droid.a.d.a_2 next) {
		pending.set(null);
		switchTo(unwrap(next));
	}

	/** Starts (or restarts, never doubles) the frame loop on the main looper, one frame every ~20 ms. */
	public void start() {
		running = true;
		if (!paused) post();
	}

	// --- glue for J2DroidActivity and the game view ---

	/** A new activity: take its context and density and put a fresh game view on screen. */
	public void attach(Activity act) {
		stopLoop();
		activity = act;
		context = act;
		int dpi = act.getResources().getDisplayMetrics().densityDpi;
		densityDpi = dpi <= 200 ? 160 : dpi <= 280 ? 240 : 320;
		highResolution = false;
		view = new org.j2droid.a.c.GameView(act);
		act.setContentView(view);
		view.requestFocus();
		paused = false;
		if (running) post();
	}

	public void detach(Activity act) {
		if (act != activity) return;
		stopLoop();
		view = null;
		activity = null;
	}

	public void pauseGame(Activity act) {
		if (act != activity || paused) return;
		paused = true;
		stopLoop();
		if (scene != null) Engine.pause(scene);
	}

	public void resumeGame(Activity act) {
		if (act != activity || !paused) return;
		paused = false;
		if (scene != null) Engine.resume(scene);
		if (running) post();
	}

	public org.j2droid.a.d.a_2 current() { return scene; }

	public android.view.View view() { return view; }

	/** Scene change requested by the game: applied at the start of the next frame. */
	protected void change(org.j2droid.a.d.a_2 next) { pending.set(unwrap(next)); }

	private static org.j2droid.a.d.a_2 unwrap(org.j2droid.a.d.a_2 s) {
		while (s instanceof org.j2droid.a.d.a.a) s = ((org.j2droid.a.d.a.a) s).next;
		return s;
	}

	private void switchTo(org.j2droid.a.d.a_2 next) {
		org.j2droid.a.d.a_2 old = scene;
		if (old != null) {
			Engine.exit(old);
			if (old != next && Engine.autoRelease(old)) Engine.release(old);
		}
		scene = next;
		Engine.reset();
		if (next != null) Engine.enter(next);
	}

	void frame() {
		org.j2droid.a.d.a_2 next = pending.getAndSet(null);
		if (next != null) switchTo(next);
		if (scene != null) Engine.update(scene);
		if (view != null) view.invalidate();
	}

	private void post() {
		stopLoop();
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(frame, 20);
	}

	private void stopLoop() {
		if (handler != null) handler.removeCallbacks(frame);
	}
}
