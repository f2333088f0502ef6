// Stand-in for the physics library's AABB (JBox2D 2.0 AABB): a is the lower corner, b the upper one.
package org.a.a;

import org.a.b.f;

public class a_2 {
	public f a = new f(), b = new f();
}
