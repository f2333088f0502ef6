// Stand-in for the j2droid engine: the director under its short name (one object with core.Director).
package org.j2droid.a;

import android.content.Context;
import java.util.HashMap;

public class b_2 extends org.j2droid.core.Director {
	private static b_2 instance;
	private static final HashMap<String, Integer> ids = new HashMap<String, Integer>();

	/** Global clock, started by initialize(). */
	public final a_2 d = a_2.a();
	/** Image cache. */
	public final ImageCache g = new ImageCache();

	private b_2() { d.c(); }

	public static synchronized b_2 g() {
		if (instance == null) instance = new b_2();
		return instance;
	}

	/** Event id for a name: the same name gives the same id. Usable from static initializers. */
	public static int b(String name) {
		synchronized (ids) {
			Integer id = ids.get(name);
			if (id == null) {
				id = 1000 + ids.size();
				ids.put(name, id);
			}
			return id;
		}
	}

	public static int e() { return getDensityDpi(); }

	@Override
	public void initialize() {
		super.initialize();
		d.c();
	}

	public int m() { return screenW; }

	public int n() { return screenH; }

	public Context l() { return context; }

	/** Changes scene (a transition or a scene) at the start of the next frame. */
	public void a(org.j2droid.a.d.a_2 scene) { change(scene); }
}
