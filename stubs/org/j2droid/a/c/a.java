// Stand-in for the j2droid engine: scroller over a layer (the layer offsets its children by -a(), -b()).
package org.j2droid.a.c;

import android.graphics.RectF;

public class a {
	private final org.j2droid.a.b.c layer;
	private final RectF bounds;
	private float x, y, cx, cy;

	/** bounds: the area, in layer coordinates, that the view may show. */
	public a(org.j2droid.a.b.c layer, RectF bounds) {
		this.layer = layer;
		this.bounds = new RectF(bounds);
		cx = layer.D() / 2;
		cy = layer.E() / 2;
	}

	public void a(float x) { this.x = x; }

	public void b(float y) { this.y = y; }

	/** The view centre, in layer coordinates, at scroll 0. */
	public void b(float cx, float cy) { this.cx = cx; this.cy = cy; }

	public float a() { return x; }

	public float b() { return y; }

	/** Scrolls by (dx, dy), keeping the layer-sized view inside the bounds; returns the delta applied. */
	public float[] a(float dx, float dy) {
		float hw = layer.D() / 2, hh = layer.E() / 2;
		float nx = clamp(x + dx, bounds.left - cx + hw, bounds.right - cx - hw);
		float ny = clamp(y + dy, bounds.top - cy + hh, bounds.bottom - cy - hh);
		float[] d = { nx - x, ny - y };
		x = nx;
		y = ny;
		return d;
	}

	private static float clamp(float v, float lo, float hi) {
		return Math.max(Math.min(lo, hi), Math.min(Math.max(lo, hi), v));
	}
}
