// Stand-in for the j2droid engine: the image cache b_2.g().g (assets through BitmapFactory, at 3/5 size without high resolution).
package org.j2droid.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import java.io.InputStream;
import java.util.HashMap;

public class ImageCache {
	private final HashMap<String, Bitmap> byPath = new HashMap<String, Bitmap>();
	private final HashMap<Bitmap, Integer> uses = new HashMap<Bitmap, Integer>();

	/** Loads (or shares) the asset image at path for owner; null if it can't be read. */
	public synchronized Bitmap a(Object owner, String path) {
		boolean high = org.j2droid.core.Director.isHighResolution();
		String key = (high ? "" : "3/5:") + path;
		Bitmap bmp = byPath.get(key);
		if (bmp == null) {
			Context ctx = b_2.g().l();
			if (ctx == null) return null;
			try (InputStream in = ctx.getAssets().open(path)) {
				bmp = BitmapFactory.decodeStream(in);
			} catch (Exception ex) {
				Log.w("j2droid", "image " + path + ": " + ex);
			}
			if (bmp == null) return null;
			// without high resolution the 800x480 art serves the 480x320 screen at 480/800 of its size
			if (!high) bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * 0.6f)), Math.max(1, Math.round(bmp.getHeight() * 0.6f)), true);
			byPath.put(key, bmp);
		}
		Integer n = uses.get(bmp);
		uses.put(bmp, n == null ? 1 : n + 1);
		return bmp;
	}

	/** Releases one use of bmp (null is ignored); the last release drops it from the cache. */
	public synchronized void a(Object owner, Bitmap bmp) {
		if (bmp == null) return;
		Integer n = uses.get(bmp);
		if (n == null) return;
		if (n > 1) {
			uses.put(bmp, n - 1);
			return;
		}
		uses.remove(bmp);
		byPath.values().remove(bmp);
	}
}
