// Stand-in for the j2droid engine: static draw helpers.
package org.j2droid.f;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class a {
	/** Draws text with the paint's own size and alignment, centred vertically on y. */
	public static void a(String text, int x, int y, Canvas c, Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		c.drawText(text, x, y - (fm.ascent + fm.descent) / 2, p);
	}

	/** Draws src scaled to fill the whole destination canvas. */
	public static void a(Bitmap src, Canvas dst, Paint p) {
		dst.drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), p);
	}
}
