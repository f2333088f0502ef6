// Stand-in for the j2droid engine: the traversals (enter, exit, release, pause, update, draw, touch) over nodes.
package org.j2droid.a.c;

import android.graphics.Canvas;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Engine {
	private Engine() { }

	private static b pressed;
	private static boolean blocked;

	/** The button, tile or frame button held down by the current touch, if any. */
	public static b pressed() { return pressed; }

	/** Attaches a scroller to a layer: its children are offset by (-a(), -b()). */
	public static void scroll(b layer, a scroller) { layer.scroller = scroller; }

	public static void reset() { pressed = null; blocked = false; }

	static b[] kids(b n) { return n.by.toArray(new b[0]); }

	static b[] byZ(b n) {
		b[] k = kids(n);
		Arrays.sort(k, (p, q) -> Integer.compare(p.z, q.z));
		return k;
	}

	static void sync(b n) {
		n.bp.i = n.M();
		n.bp.j = n.O();
		n.bp.c = n.pw;
		n.bp.d = n.ph;
	}

	// lifecycle: b_() over the tree, then d() over the tree; nodes added to an entered tree enter at once
	public static void enter(b n) { enterB(n); enterD(n); }

	static void enterB(b n) {
		if (n.stage >= 1) return;
		n.stage = 1;
		n.b_();
		for (b k : kids(n)) if (k.parent == n) enterB(k);
	}

	static void enterD(b n) {
		if (n.stage >= 2) return;
		n.stage = 2;
		n.d();
		for (b k : kids(n)) if (k.parent == n) enterD(k);
	}

	static void attached(b parent, b child) {
		if (parent.stage >= 1) enterB(child);
		if (parent.stage >= 2) enterD(child);
	}

	static void detached(b n) {
		n.stage = 0;
		for (b k : kids(n)) detached(k);
	}

	public static void exit(b n) {
		n.c_();
		n.stage = 0;
		for (b k : kids(n)) exit(k);
		if (pressed != null) reset();
	}

	public static void release(b n) {
		if (n.released) return;
		n.released = true;
		n.c();
		for (b k : kids(n)) release(k);
	}

	public static boolean autoRelease(b n) { return n.autoRelease; }

	public static void pause(b n) {
		n.g_();
		for (b k : kids(n)) pause(k);
	}

	public static void resume(b n) {
		n.d_();
		for (b k : kids(n)) resume(k);
	}

	/** One frame: e_() then b() for every active node, parents before children. */
	public static void update(b n) {
		if (!n.enabled) return;
		sync(n);
		n.e_();
		n.b();
		for (b k : kids(n)) if (k.parent == n) update(k);
	}

	/** Draws a visible node: c(Canvas), a(Canvas), children by z-order, b(Canvas). */
	public static void draw(b n, Canvas cv) {
		if (!n.shown) return;
		sync(n);
		int save = cv.save();
		if (n.rot != 0f) cv.rotate(n.rot, n.I(), n.J());
		if (n.scale != 1f) cv.scale(n.scale, n.scale, n.I(), n.J());
		n.c(cv);
		n.a(cv);
		int inner = cv.save();
		if (n.scroller != null) cv.translate(-n.scroller.a(), -n.scroller.b());
		for (b k : byZ(n)) if (k.parent == n) draw(k, cv);
		cv.restoreToCount(inner);
		n.b(cv);
		cv.restoreToCount(save);
	}

	// touch
	static boolean isButton(b n) {
		return n instanceof org.j2droid.a.g.c || n instanceof org.j2droid.a.g.f || n instanceof org.j2droid.a.g.g;
	}

	static boolean contains(b n, float x, float y) {
		float l = n.M(), t = n.O();
		return n.pw > 0 && n.ph > 0 && x >= l && x < l + n.pw && y >= t && y < t + n.ph;
	}

	/** Collects the visible, active nodes under (x, y), top-most and deepest first; true if a modal panel (bo) stopped it. */
	static boolean hit(b n, float x, float y, List<b> out) {
		float cx = x, cy = y;
		if (n.scroller != null) { cx += n.scroller.a(); cy += n.scroller.b(); }
		b[] k = byZ(n);
		for (int i = k.length - 1; i >= 0; i--) {
			b c = k[i];
			if (c.parent != n || !c.shown || !c.enabled) continue;
			if (hit(c, cx, cy, out)) return true;
		}
		if (n.parent != null && contains(n, x, y)) {
			out.add(n);
			return n.bo;
		}
		return false;
	}

	/** Entry for every touch on the current scene: a(MotionEvent), then c down, d move, b up. */
	public static void touch(b scene, MotionEvent e) {
		int act = e.getActionMasked();
		if (act == MotionEvent.ACTION_DOWN) {
			pressed = null;
			blocked = hit(scene, e.getX(), e.getY(), new ArrayList<b>());
		}
		if (scene.a(e)) return;
		switch (act) {
		case MotionEvent.ACTION_DOWN:
			if (blocked) down(scene, e); else scene.c(e);
			break;
		case MotionEvent.ACTION_MOVE:
			if (blocked) move(scene, e); else scene.d(e);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (blocked) up(scene, e); else scene.b(e);
			blocked = false;
			break;
		default:
			break;
		}
	}

	static boolean down(b root, MotionEvent e) {
		List<b> hits = new ArrayList<b>();
		hit(root, e.getX(), e.getY(), hits);
		b target = null, button = null, any = null;
		for (b n : hits) {
			if (target == null && n.bK.hasListeners()) target = n;
			if (isButton(n)) {
				if (any == null) any = n;
				if (button == null && n.bO.hasListeners()) button = n;
			}
		}
		pressed = button != null ? button : any;
		if (target != null) target.bK.a((Object) target);
		deliver(root, e, 0);
		return target != null || pressed != null;
	}

	static boolean move(b root, MotionEvent e) {
		deliver(root, e, 1);
		return pressed != null;
	}

	static boolean up(b root, MotionEvent e) {
		b p = pressed;
		pressed = null;
		boolean click = false;
		if (p != null && e.getActionMasked() == MotionEvent.ACTION_UP && live(p, root)) {
			float x = e.getX(), y = e.getY();
			for (b q = p.parent; q != null; q = q.parent)
				if (q.scroller != null) { x += q.scroller.a(); y += q.scroller.b(); }
			click = contains(p, x, y);
		}
		if (click) p.bO.a((Object) p);
		deliver(root, e, 2);
		return click;
	}

	static boolean live(b n, b root) {
		for (; n != null; n = n.parent) {
			if (n == root) return true;
			if (!n.shown || !n.enabled) return false;
		}
		return false;
	}

	/** Hands the touch to every visible, active node below the root (touch-driven nodes override the hooks). */
	static void deliver(b n, MotionEvent e, int kind) {
		for (b k : kids(n)) {
			if (k.parent != n || !k.shown || !k.enabled) continue;
			if (kind == 0) k.c(e); else if (kind == 1) k.d(e); else k.b(e);
			deliver(k, e, kind);
		}
	}
}
