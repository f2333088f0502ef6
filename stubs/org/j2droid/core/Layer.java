// Stand-in for the j2droid engine: the readable name of the timer a_2.
package org.j2droid.core;

public class Layer extends org.j2droid.a.a_2 {
	public static Layer create() { return new Layer(); }

	/** Starts or restarts the timer. */
	public void hide() { c(); }
}
