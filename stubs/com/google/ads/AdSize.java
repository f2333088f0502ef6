// Stand-in for the legacy AdMob SDK's AdSize: only the 320x50 dp banner.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
