// Stand-in for the j2droid engine: image sprite.
package org.j2droid.a.g;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public class b extends org.j2droid.a.c.b {
	Bitmap img;
	boolean fit;

	/** Sets the image; the node takes its size when R() was called or it has none yet. */
	public void a(Bitmap bmp) {
		img = bmp;
		if (fit || D() == 0 && E() == 0) size();
	}

	/** Size follows the image. */
	@Override
	public void R() {
		fit = true;
		size();
	}

	void size() {
		if (img == null) return;
		c((float) img.getWidth());
		d((float) img.getHeight());
	}

	/** The image shown now (g.c shows its pressed image while pressed). */
	Bitmap shown() { return img; }

	@Override
	protected void a(Canvas c) {
		super.a(c);
		Bitmap s = shown();
		if (s != null && !s.isRecycled()) c.drawBitmap(s, null, new RectF(M(), O(), M() + D(), O() + E()), bw);
	}
}
