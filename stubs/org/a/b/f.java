// Stand-in for the physics library's 2D vector (JBox2D 2.0 Vec2): c_3 is x, d is y.
package org.a.b;

public class f {
	public float c_3, d;

	public f() {
	}

	public f(float x, float y) {
		c_3 = x;
		d = y;
	}

	public void a(float x, float y) {
		c_3 = x;
		d = y;
	}
}
