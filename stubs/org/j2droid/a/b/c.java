// Stand-in for the j2droid engine: a layer (a node the size of the screen) that a scroller can move.
package org.j2droid.a.b;

public class c extends org.j2droid.a.c.b {
	public c() { }

	/** Attaches a scroller: the children are drawn and hit-tested offset by (-a(), -b()). */
	public void a(org.j2droid.a.c.a scroller) {
		org.j2droid.a.c.Engine.scroll(this, scroller);
	}
}
