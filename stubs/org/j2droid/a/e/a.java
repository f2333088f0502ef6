// Stand-in for the j2droid engine: animation player, loops the frames of one set at 10 frames a second.
package org.j2droid.a.e;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

public class a {
	private final e frames;
	private long start = SystemClock.uptimeMillis();

	public a(e frames) { this.frames = frames; }

	/** Draws the current frame centred at (x, y). */
	public void a(Canvas c, Paint p, float x, float y) {
		frames.a(c, p, (int) ((SystemClock.uptimeMillis() - start) / 100 % frames.count), x, y);
	}

	/** Restarts from the first frame. */
	public void c() { start = SystemClock.uptimeMillis(); }
}
