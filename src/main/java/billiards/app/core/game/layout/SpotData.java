package billiards.app.core.game.layout;

import android.graphics.Bitmap;

import billiards.app.sprite.Shape;

/**
 * One spot of a TableLayout: an obstacle Ball built by resetTable. y is a float so that b(y) sets
 * the position, and rotation goes to f().
 */
public final class SpotData {
	public Bitmap image;
	public Shape kind;
	public float density;
	public int anchor;
	public float x;
	public float y;
	public float rotation;
}
