// Stand-in for the j2droid engine: a scene (a node the size of the screen, run by the director).
package org.j2droid.a.d;

public class a_2 extends org.j2droid.a.c.b {
	public a_2() { }
}
