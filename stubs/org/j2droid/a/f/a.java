// Stand-in for the j2droid engine: keyframe sequence run as a node on its own timer; fires o at the end.
package org.j2droid.a.f;

import java.util.ArrayList;

public class a extends org.j2droid.a.c.b {
	public static final int n = org.j2droid.a.b_2.b("j2droid.sequence.end");
	public final org.j2droid.b.b o = new org.j2droid.b.b(n);
	private final ArrayList<d> keys = new ArrayList<>();
	private org.j2droid.a.c.b target;
	private org.j2droid.a.a_2 timer;
	private boolean running, entered;
	private int idx;
	private long keyStart;
	private float fromX, fromY;

	public a() {}

	public a(org.j2droid.a.c.b target) { this.target = target; }

	public void a(d key) { keys.add(key); }

	public void c(org.j2droid.a.c.b target) { this.target = target; }

	/** Starts, or restarts, from the first keyframe. */
	public void j() {
		if (timer == null) timer = org.j2droid.a.a_2.a();
		timer.c();
		idx = 0;
		keyStart = 0;
		entered = false;
		running = true;
	}

	@Override
	protected void b() {
		super.b();
		if (!running) return;
		long t = timer.h();
		for (; idx < keys.size(); idx++, entered = false) {
			d k = keys.get(idx);
			if (!entered) {
				entered = true;
				if (target != null) {
					fromX = target.B();
					fromY = target.C();
					if (k.hasX && !k.tweenX) target.a(k.x);
					if (k.hasY && !k.tweenY) target.b(k.y);
				}
			}
			float p = k.ms <= 0 ? 1 : Math.min(1f, (t - keyStart) / (float) k.ms);
			if (target != null) {
				if (k.hasX && k.tweenX) target.a(fromX + (k.x - fromX) * p);
				if (k.hasY && k.tweenY) target.b(fromY + (k.y - fromY) * p);
			}
			if (p < 1) return;
			keyStart += k.ms;
		}
		running = false;
		o.a((Object) this);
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
		running = false;
	}
}
