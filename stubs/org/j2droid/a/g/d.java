// Stand-in for the j2droid engine: one-line text label drawn with bw.
package org.j2droid.a.g;

import android.graphics.Canvas;
import android.graphics.Paint;

public class d extends org.j2droid.a.c.b {
	private String text = "";
	private boolean fit;

	@Override
	protected void a_() {
		super.a_();
		bw.setAntiAlias(true);
		bw.setTextSize(24);
	}

	public void a(String s) {
		text = s == null ? "" : s;
		if (fit || D() == 0 && E() == 0) size();
	}

	/** Size follows the text. */
	@Override
	public void R() {
		fit = true;
		size();
	}

	/** Formatting calls of the engine's label; the plain label has one style, so both do nothing. */
	public void k() {}

	public void j() {}

	private void size() {
		Paint.FontMetrics fm = bw.getFontMetrics();
		c(bw.measureText(text));
		d(fm.descent - fm.ascent);
	}

	@Override
	protected void a(Canvas c) {
		super.a(c);
		bw.setTextAlign(Paint.Align.LEFT);
		c.drawText(text, M(), O() - bw.getFontMetrics().ascent, bw);
	}
}
