// Stand-in for the j2droid engine: looping music on android.media.MediaPlayer, with a global on/off.
package org.j2droid.audio;

import android.media.MediaPlayer;
import java.util.ArrayList;

public class Music {
	private static final ArrayList<Music> ALL = new ArrayList<>();
	private static boolean enabled = true;
	/** Null when the player could not be created: then nothing plays. */
	private final MediaPlayer mp;
	/** Set by c(), cleared by d()/e(): the player should be sounding when music is on. */
	private boolean wanted;

	protected Music(MediaPlayer mp) {
		this.mp = mp;
		synchronized (ALL) { ALL.add(this); }
	}

	public static void setEnabled(boolean on) {
		enabled = on;
		if (on) resumeAll(); else pauseAll();
	}

	/** Loops. */
	public void f() { if (mp != null) mp.setLooping(true); }

	/** Plays (starts sounding only while music is on). */
	public void c() {
		wanted = true;
		if (enabled) resume();
	}

	public boolean g() { return mp != null && mp.isPlaying(); }

	public void d() {
		wanted = false;
		if (g()) mp.pause();
		if (mp != null) mp.seekTo(0);
	}

	public void e() {
		wanted = false;
		synchronized (ALL) { ALL.remove(this); }
		if (mp != null) mp.release();
	}

	private void resume() { if (mp != null && wanted && !mp.isPlaying()) mp.start(); }

	private static ArrayList<Music> list() {
		synchronized (ALL) { return new ArrayList<>(ALL); }
	}

	/** Pauses every player. */
	protected static void pauseAll() { for (Music m : list()) if (m.g()) m.mp.pause(); }

	/** Resumes every player that should be sounding, while music is on. */
	protected static void resumeAll() { if (enabled) for (Music m : list()) m.resume(); }
}
