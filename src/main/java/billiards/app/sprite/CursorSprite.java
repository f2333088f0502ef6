/*
 * Draws a half-transparent cursor centred on I(), J() and scaled about that point by a pulsing
 * factor.
 */
package billiards.app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

public final class CursorSprite extends org.j2droid.a.c.b {

	public CursorSprite() {
	}

	Bitmap cursorImage;

	float scaleStep = 0.02f, scale = 1f;

	boolean shrinking;

	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas);
		bw.setAlpha(128);
		canvas.scale(scale, scale, I(), J());
		canvas.drawBitmap(cursorImage,
				I() - cursorImage.getWidth() / 2,
				J() - cursorImage.getHeight() / 2, bw);
	}

	@Override
	protected final void a_() {
		super.a_();
		cursorImage = b_2.g().g.a(this, "gamerun/cursor.png");
	}

	@Override
	protected final void c() {
		super.c();
		b_2.g().g.a(this, cursorImage);
	}

	@Override
	protected final void b() {
		super.b();
		// Pulse the cursor between half and full size.
		if (shrinking) {
			// Shrinking stops at the first value under 0.5, about 26 steps of 0.02 from 1, and
			// growing is clamped at 1, so one pulse takes roughly 52 updates.
			scale -= scaleStep;
			if (scale < 0.5f) {
				shrinking = false;
			}
		} else {
			scale += scaleStep;
			if (scale > 1f) {
				scale = 1f;
				shrinking = true;
			}
		}
	}

}
