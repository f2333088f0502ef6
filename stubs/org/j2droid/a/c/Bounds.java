// Stand-in for the j2droid engine: a node's absolute box (c.b.bp): i left, j top, c width, d height.
package org.j2droid.a.c;

public class Bounds {
	public float i, j, c, d;
}
