// Stand-in for the physics library's circle definition (JBox2D 2.0 CircleDef): a is the radius.
package org.a.a.a;

public class a extends ShapeDef {
	public float a = 1F;
}
