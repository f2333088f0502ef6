package billiards.app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class CachedSprite extends org.j2droid.a.c.b {

	public final void setSource(Bitmap source) {
		this.source = source;
		c((float) this.source.getWidth());
		d((float) this.source.getHeight());
	}

	Bitmap source, cache;

	@Override
	protected final void a(Canvas c) {
		super.a(c);
		// Render the source once into a cached bitmap.
		if (cache == null) {
			// The cache is sized from D() and E() as set by setSource. RGB_565 has no alpha
			// channel, so transparent source pixels are not kept.
			cache = Bitmap.createBitmap(
					(int) D(), (int) E(), Bitmap.Config.RGB_565);
			Canvas cacheCanvas = new Canvas(cache);
			org.j2droid.f.a.a(source, cacheCanvas, bw);
		}
		c.drawBitmap(cache, bp.i, bp.j, bw);
	}

	@Override
	protected final void c() {
		super.c();
		// The cache exists only after a draw. Clearing it lets the next draw rebuild it.
		if (cache != null)
			cache.recycle();
		cache = null;
	}
}
