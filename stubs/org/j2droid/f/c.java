// Stand-in for the j2droid engine: static math and random helpers.
package org.j2droid.f;

import java.util.Random;

public final class c {
	private static final Random R = new Random();

	/** Length of the vector (dx, dy). */
	public static float b(float dx, float dy) { return (float) Math.hypot(dx, dy); }

	/** True with the given probability in percent. */
	public static boolean a(int percent) { return R.nextInt(100) < percent; }

	/** Random float in [lo, hi). */
	public static float a(float lo, float hi) { return lo + R.nextFloat() * (hi - lo); }

	/** Random int in [lo, hi], both ends included. */
	public static int a(int lo, int hi) { return lo + R.nextInt(hi - lo + 1); }

	/** Random int in [0, n). */
	public static int b(int n) { return R.nextInt(n); }
}
