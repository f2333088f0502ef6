// Stand-in for the j2droid engine: frame sprite showing one frame of a frame set; f fires when a(int) changes the value.
package org.j2droid.a.g;

import android.graphics.Canvas;

public class f extends org.j2droid.a.c.b {
	public static final int e = org.j2droid.a.b_2.b("j2droid.frame.changed");
	public final org.j2droid.b.b f = new org.j2droid.b.b(e);
	org.j2droid.a.e.e frames;
	int frame;
	boolean fit;

	/** Sets the frames; the node takes the frame size when R() was called or it has none yet. */
	public void a(org.j2droid.a.e.e frames) {
		this.frames = frames;
		if (fit || D() == 0 && E() == 0) size();
	}

	/** Sets the frame shown (the value). */
	public void a(int v) {
		if (v == frame) return;
		frame = v;
		f.a((Object) this);
	}

	/** Size follows the frames. */
	@Override
	public void R() {
		fit = true;
		size();
	}

	private void size() {
		if (frames == null) return;
		c(frames.w);
		d(frames.h);
	}

	@Override
	protected void a(Canvas c) {
		super.a(c);
		if (frames != null) frames.a(c, bw, frame, K(), L());
	}
}
