// Stand-in for the j2droid engine: save files in the app's files dir (no checked exceptions).
package org.j2droid.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Storage {
	private static File file(String name) {
		return new File(org.j2droid.a.b_2.g().l().getFilesDir(), name);
	}

	public static boolean exists(String name) { return file(name).exists(); }

	public static DataInputStream openInput(String name) {
		try {
			return new DataInputStream(new FileInputStream(file(name)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Unbuffered: every write reaches the file, so an unclosed stream loses nothing. */
	public static DataOutputStream openOutput(String name) {
		try {
			return new DataOutputStream(new FileOutputStream(file(name)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
