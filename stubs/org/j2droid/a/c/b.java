// Stand-in for the j2droid engine: the scene-graph node every sprite, layer and scene extends.
package org.j2droid.a.c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import java.util.Vector;

public class b {
	public static final int bJ = org.j2droid.a.b_2.b("j2droid.node.down");
	public static final int bN = org.j2droid.a.b_2.b("j2droid.node.click");
	public final org.j2droid.b.b bK = new org.j2droid.b.b(bJ);
	public final org.j2droid.b.b bO = new org.j2droid.b.b(bN);
	public String bR;
	protected Paint bw = new Paint();
	protected final Bounds bp = new Bounds();
	protected final Vector<b> by = new Vector<b>();
	protected boolean bo;

	// engine state (package-private: reached by Engine only)
	float px, py, pw, ph, rot, scale = 1f;
	int anchor = 20, alpha = 255, colour, z, stage;
	boolean shown = true, enabled = true, hasColour, released, autoRelease;
	b parent;
	a scroller;

	public b() {
		if (this instanceof org.j2droid.a.d.a_2 || this instanceof org.j2droid.a.b.c) {
			org.j2droid.a.b_2 d = org.j2droid.a.b_2.g();
			pw = d.m();
			ph = d.n();
		}
		a_();
	}

	// position and anchor (J2ME flags: 1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM)
	public void a(float x) { px = x; }
	public void b(float y) { py = y; }
	public float B() { return px; }
	public float C() { return py; }
	public void e(int anchor) { this.anchor = anchor; }

	// size, alpha, colour, scale, rotation, z-order
	public void c(float w) { pw = w; }
	public void d(float h) { ph = h; }
	public float D() { return pw; }
	public float E() { return ph; }
	public void c(int alpha) { this.alpha = Math.max(0, Math.min(255, alpha)); }
	public int F() { return alpha; }
	public void d(int rgb) { colour = rgb; hasColour = true; }
	public void e(float scale) { this.scale = scale; }
	public void f(float degrees) { rot = degrees; }
	public float U() { return rot; }
	public void b(int z) { this.z = z; }

	// visible / active
	public void b(boolean v) { shown = v; }
	public boolean y() { return shown; }
	public void c(boolean v) { enabled = v; }
	public boolean z() { return enabled; }

	// tree
	public void a(b child) {
		if (child.parent != null) child.parent.b(child);
		child.parent = this;
		by.add(child);
		Engine.attached(this, child);
	}

	public void b(b child) {
		if (by.remove(child)) {
			child.parent = null;
			Engine.detached(child);
		}
	}

	public b H() { return parent; }

	public void Q() {
		for (b k : by.toArray(new b[0])) b(k);
	}

	// derived coordinates: N/P left/top in the parent, M/O absolute left/top, I/J absolute anchor point, K/L centre
	float hoff() { return (anchor & 1) != 0 ? pw / 2f : (anchor & 8) != 0 ? pw : 0f; }
	float voff() { return (anchor & 2) != 0 ? ph / 2f : (anchor & 32) != 0 ? ph : 0f; }
	public float N() { return px - hoff(); }
	public float P() { return py - voff(); }
	public float I() { return (parent == null ? 0f : parent.M()) + px; }
	public float J() { return (parent == null ? 0f : parent.O()) + py; }
	public float M() { return I() - hoff(); }
	public float O() { return J() - voff(); }
	public float K() { return M() + pw / 2f; }
	public float L() { return O() + ph / 2f; }

	/** Size from content: the box of the children; a node without children keeps its size. */
	public void R() {
		if (by.isEmpty()) return;
		float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, bt = -Float.MAX_VALUE;
		for (b k : by.toArray(new b[0])) {
			l = Math.min(l, k.N());
			t = Math.min(t, k.P());
			r = Math.max(r, k.N() + k.pw);
			bt = Math.max(bt, k.P() + k.ph);
		}
		pw = r - l;
		ph = bt - t;
	}

	public void V() { autoRelease = true; }
	public void t() { Engine.release(this); }
	public void s() { Engine.release(this); }
	public void x() { }
	public void f_() { }

	// hooks
	protected void a_() { }
	protected void b() { }
	protected void c() { }
	protected void d() { }
	protected void b_() { }
	protected void c_() { }
	protected void d_() { }
	protected void g_() { }
	protected void e_() { }

	protected void c(Canvas canvas) {
		if (!hasColour) return;
		Paint p = new Paint();
		p.setColor(colour | 0xFF000000);
		p.setAlpha(alpha);
		canvas.drawRect(bp.i, bp.j, bp.i + bp.c, bp.j + bp.d, p);
	}

	protected void a(Canvas canvas) { }
	protected void b(Canvas canvas) { }

	protected boolean a(MotionEvent event) { return false; }
	protected boolean c(MotionEvent event) { return parent == null && Engine.down(this, event); }
	protected boolean d(MotionEvent event) { return parent == null && Engine.move(this, event); }
	protected boolean b(MotionEvent event) { return parent == null && Engine.up(this, event); }
}
