// Stand-in for the j2droid engine: sound effects on android.media.SoundPool.
package org.j2droid.audio;

import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundManager {
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	private final SparseIntArray ids = new SparseIntArray();
	private boolean enabled = true;

	/** Loads raw resource rawId under key, through the director's context. */
	public void load(int rawId, int key) {
		ids.put(key, pool.load(org.j2droid.a.b_2.g().l(), rawId, 1));
	}

	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	/** Plays the sound loaded under key unless sound is disabled. */
	public void a(int key) {
		int id = ids.get(key);
		if (enabled && id != 0) pool.play(id, 1f, 1f, 1, 0, 1f);
	}
}
