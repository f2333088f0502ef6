// Stand-in for the j2droid engine: animation registry; frames are numbered placeholder shapes.
package org.j2droid.a.e;

import java.util.HashMap;

public class f extends org.j2droid.core.anim.AnimationManager {
	private static final HashMap<Integer, e> SETS = new HashMap<>();

	/** The frame set of action `action` in animation `anim`. Counts and sizes fit the callers' layouts. */
	public static synchronized e a(int anim, int action) {
		e s = SETS.get(anim * 1000 + action);
		if (s != null) return s;
		switch (anim * 100 + action) {
		case 400: s = new e(anim, action, 8, 32, 32, true); break;   // flying star
		case 500: s = new e(anim, action, 6, 180, 45, false); break; // rating strip, 0..5
		case 501: s = new e(anim, action, 10, 50, 120, false); break; // level tiles, 2 per page
		case 502: case 503: s = new e(anim, action, 5, 110, 110, false); break; // stage buttons
		case 504: s = new e(anim, action, 6, 100, 30, false); break; // star labels, 0..5 stars
		default:
			if (anim == 8) { // main-menu slots, 250 px apart on an 800 px screen
				float k = org.j2droid.a.b_2.g().m() / 800f;
				s = new e(anim, action, 1, 200 * k, 300 * k, false);
			} else s = new e(anim, action, 4, 48, 48, false);
		}
		SETS.put(anim * 1000 + action, s);
		return s;
	}
}
