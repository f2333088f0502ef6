// Stand-in for the physics library's body definition (JBox2D 2.0 BodyDef): c position, d angle.
package org.a.c;

import org.a.b.f;

public class b_2 {
	public f c = new f();
	public float d;
}
