// Stand-in for the j2droid engine: music player factory and pause/resume of every player.
package org.j2droid.e;

import android.content.Context;
import android.media.MediaPlayer;

public class a extends org.j2droid.audio.Music {
	private a(MediaPlayer mp) { super(mp); }

	/** A player for raw resource rawId; MediaPlayer.create may give null, and then the player stays silent. */
	public static a a(Context c, int rawId) { return new a(MediaPlayer.create(c, rawId)); }

	/** Pauses every player. */
	public static void a() { pauseAll(); }

	/** Resumes every player that was playing, while music is on. */
	public static void b() { resumeAll(); }
}
