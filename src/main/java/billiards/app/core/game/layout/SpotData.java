package billiards.app.core.game.layout;

import android.graphics.Bitmap;

import billiards.app.sprite.Shape;

/**
 * One spot of a TableLayout: an obstacle Ball built by resetTable. y is a float so that b(y) sets
 * the position, and layer goes to f(), the rotation.
 */
public final class SpotData {
	public Bitmap image;
	public Shape kind;
	public float size;
	public int anchor;
	public float x;
	public float y;
	public float layer;
}
