// Stand-in for the j2droid engine: a timer on SystemClock.uptimeMillis (h() is 0 before c()).
package org.j2droid.a;

import android.os.SystemClock;

public class a_2 {
	private long start, pausedAt;
	private boolean started, paused;

	public static a_2 a() { return new a_2(); }

	/** Start: elapsed time from 0. */
	public void c() {
		start = SystemClock.uptimeMillis();
		started = true;
		paused = false;
	}

	/** Restart: elapsed back to 0, running. */
	public void d() { c(); }

	public void e() {
		if (started && !paused) {
			paused = true;
			pausedAt = SystemClock.uptimeMillis();
		}
	}

	public void f() {
		if (paused) {
			start += SystemClock.uptimeMillis() - pausedAt;
			paused = false;
		}
	}

	public boolean g() { return started; }

	public long h() {
		if (!started) return 0L;
		return (paused ? pausedAt : SystemClock.uptimeMillis()) - start;
	}

	public void i() {
		started = false;
		paused = false;
	}
}
