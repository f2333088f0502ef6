// Stand-in for the physics library's shape definition base (JBox2D 2.0 ShapeDef): g density, e restitution, f friction.
package org.a.a.a;

public abstract class ShapeDef {
	public float g, e, f = 0.2F;
}
