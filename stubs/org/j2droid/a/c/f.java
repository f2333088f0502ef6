// Stand-in for the j2droid engine: swipe direction carried in b[0] of the swipe event.
package org.j2droid.a.c;

public enum f { LEFT, RIGHT }
