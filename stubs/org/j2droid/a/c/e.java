// Stand-in for the j2droid engine: swipe detector; fires j (b[0] = f.LEFT or f.RIGHT) for each a(int) px of horizontal drag over its area.
package org.j2droid.a.c;

import android.view.MotionEvent;

public class e extends b {
	public static final int i = org.j2droid.a.b_2.b("j2droid.swipe");
	public final org.j2droid.b.b j = new org.j2droid.b.b(i);
	private int step = 100;
	private boolean on, tracking;
	private float lastX;

	/** Starts detecting. */
	public void j() { on = true; }

	/** Drag distance, in px, per swipe step. */
	public void a(int px) { step = Math.max(1, px); }

	@Override
	protected boolean c(MotionEvent ev) {
		float x = ev.getX(), y = ev.getY();
		tracking = on && x >= M() && x < M() + D() && y >= O() && y < O() + E();
		lastX = x;
		return super.c(ev);
	}

	@Override
	protected boolean d(MotionEvent ev) {
		while (tracking && Math.abs(ev.getX() - lastX) >= step) {
			boolean left = ev.getX() < lastX;
			lastX += left ? -step : step;
			j.b[0] = left ? f.LEFT : f.RIGHT;
			j.a((Object) this);
		}
		return super.d(ev);
	}

	@Override
	protected boolean b(MotionEvent ev) {
		tracking = false;
		return super.b(ev);
	}
}
