// Stand-in for the physics library's shape (JBox2D 2.0 Shape); it rides on a JBox2D fixture as its user data.
package org.a.a.a;

public class m {
	private final org.a.c.a_2 body;

	public m(org.a.c.a_2 body) {
		this.body = body;
	}

	public org.a.c.a_2 p() {
		return body;
	}
}
