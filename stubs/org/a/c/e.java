// Stand-in for the physics library's contact filter (JBox2D 2.0 ContactFilter): a(m, m) says whether two shapes collide.
package org.a.c;

import org.a.a.a.m;

public interface e {
	boolean a(m shape1, m shape2);
}
