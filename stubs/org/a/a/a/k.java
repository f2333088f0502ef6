// Stand-in for the physics library's polygon definition (JBox2D 2.0 PolygonDef): a holds the vertices.
package org.a.a.a;

import java.util.ArrayList;
import java.util.List;

import org.a.b.f;

public class k extends ShapeDef {
	public List<f> a = new ArrayList<f>();
}
