// Stand-in for the j2droid engine: one frame set; each frame draws as a solid shape with its number.
package org.j2droid.a.e;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class e {
	private static final int[] COLOURS = { 0xFFE53935, 0xFF42A5F5, 0xFF66BB6A, 0xFFFFEE58, 0xFFAB47BC,
			0xFFFFA726, 0xFF26C6DA, 0xFFEC407A, 0xFFD4E157, 0xFFBDBDBD };
	private static final Paint P = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int action;
	private final boolean round;
	/** Engine-internal: frame count and frame size. */
	public final int count;
	public final float w, h;

	e(int anim, int action, int count, float w, float h, boolean round) {
		this.action = action;
		this.count = count;
		this.w = w;
		this.h = h;
		this.round = round;
	}

	/** Draws frame `frame` centred at (x, y), with the paint's alpha. A one-frame set shows its action number. */
	public void a(Canvas c, Paint p, int frame, float x, float y) {
		int n = count > 1 ? Math.floorMod(frame, count) : action;
		synchronized (P) {
			P.setStyle(Paint.Style.FILL);
			P.setColor(COLOURS[n % COLOURS.length]);
			P.setAlpha(p.getAlpha());
			if (round) c.drawCircle(x, y, Math.min(w, h) / 2, P);
			else c.drawRoundRect(new RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2), 6, 6, P);
			P.setColor(0xFF000000);
			P.setAlpha(p.getAlpha());
			P.setTextAlign(Paint.Align.CENTER);
			P.setTextSize(Math.min(h * 0.6f, 40));
			c.drawText(String.valueOf(n), x, y + P.getTextSize() * 0.35f, P);
		}
	}
}
