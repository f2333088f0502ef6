// Stand-in for the j2droid engine: full-size fade overlay in its colour d(int) (FadeOut: opaque to clear, FadeIn: clear to opaque).
package org.j2droid.a.b;

import android.graphics.Canvas;

public class a extends c {
	private static final long MS = 500;
	private b dir;
	private org.j2droid.a.a_2 timer;
	private int colour;

	public a(b dir) { this.dir = dir; }

	/** Sets the direction and restarts. */
	public void a(b dir) {
		this.dir = dir;
		j();
	}

	public void j() {
		if (timer == null) timer = org.j2droid.a.a_2.a();
		timer.c();
	}

	public boolean k() { return timer != null && timer.h() >= MS; }

	/** The fade colour (RGB); kept here so the layer does not also fill it. */
	@Override
	public void d(int colour) { this.colour = colour; }

	@Override
	protected void a(Canvas cv) {
		super.a(cv);
		float p = timer == null ? 0 : Math.min(1f, timer.h() / (float) MS);
		float v = dir == b.FadeOut ? 1 - p : p;
		bw.setColor(colour | 0xFF000000);
		bw.setAlpha((int) (v * F()));
		cv.drawRect(bp.i, bp.j, bp.i + bp.c, bp.j + bp.d, bw);
	}

	@Override
	protected void g_() {
		super.g_();
		if (timer != null) timer.e();
	}

	@Override
	protected void d_() {
		super.d_();
		if (timer != null) timer.f();
	}

	@Override
	protected void c() {
		super.c();
		if (timer != null) timer.i();
		timer = null;
	}
}
