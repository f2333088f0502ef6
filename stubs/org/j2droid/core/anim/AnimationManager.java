// Stand-in for the j2droid engine: animation registry (e.f is the same registry). No animation data is read.
package org.j2droid.core.anim;

public class AnimationManager {
	protected static int size;
	protected static String data, picture;

	public static void init(int n) { size = n; }

	/** Notes the names of the animation data and picture; no file is read or decoded. */
	public static void load(String data, String pic) {
		AnimationManager.data = data;
		picture = pic;
	}
}
