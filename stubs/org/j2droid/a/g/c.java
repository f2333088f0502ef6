// Stand-in for the j2droid engine: button with a normal and a pressed image; clicks come through bO.
package org.j2droid.a.g;

import android.graphics.Bitmap;

public class c extends b {
	Bitmap pressed;

	/** The image shown while the button is pressed. */
	public void b(Bitmap bmp) { pressed = bmp; }

	@Override
	Bitmap shown() { return pressed != null && org.j2droid.a.c.Engine.pressed() == this ? pressed : img; }
}
