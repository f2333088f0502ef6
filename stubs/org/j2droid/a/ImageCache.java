// Stand-in for the j2droid engine: the image cache b_2.g().g (assets through BitmapFactory).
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
		Bitmap bmp = byPath.get(path);
		if (bmp == null) {
			Context ctx = b_2.g().l();
			if (ctx == null) return null;
			try (InputStream in = ctx.getAssets().open(path)) {
				bmp = BitmapFactory.decodeStream(in);
			} catch (Exception ex) {
				Log.w("j2droid", "image " + path + ": " + ex);
			}
			if (bmp == null) return null;
			byPath.put(path, bmp);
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
