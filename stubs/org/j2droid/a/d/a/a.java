// Stand-in for the j2droid engine: a scene change to `next` through an (RGB) colour; the director switches at once.
package org.j2droid.a.d.a;

public class a extends org.j2droid.a.d.a_2 {
	public final org.j2droid.a.d.a_2 next;
	public final int colour;

	public a(org.j2droid.a.d.a_2 next, int colour) {
		this.next = next;
		this.colour = colour | 0xFF000000;
	}
}
