// Stand-in for the j2droid engine: one keyframe of a sequence f.a (jumps, tweens over ms, holds).
package org.j2droid.a.f;

public class d {
	float x, y;
	boolean hasX, hasY, tweenX, tweenY;
	long ms;

	/** Jumps to x at the start of this keyframe. */
	public void a(float x) { this.x = x; hasX = true; tweenX = false; }

	public void b(float y) { this.y = y; hasY = true; tweenY = false; }

	/** Moves x to the value over ms. */
	public void a(float x, long ms) { a(x); tweenX = true; this.ms = ms; }

	public void b(float y, long ms) { b(y); tweenY = true; this.ms = ms; }

	/** How long this keyframe lasts (a hold when nothing moves). */
	public void a(long ms) { this.ms = ms; }

	/** Holds: no movement in this keyframe. */
	public void b() { hasX = hasY = false; }

	public void a(float x, float y) { a(x); b(y); }
}
