// Stand-in for the physics library's world (JBox2D 2.0 World), handing on to a JBox2D 2.2 World.
package org.a.c;

import java.util.ArrayList;

import org.a.a.a.m;
import org.a.b.f;
import org.jbox2d.callbacks.ContactFilter;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class l {
	/** One fixed step per frame of the ~20 ms loop. */
	static final float TIME_STEP = 1F / 60F;

	private World world;
	private final float minX, minY, maxX, maxY;
	private final a_2 ground;
	private boolean stepping;
	private final ArrayList<a_2> doomed = new ArrayList<a_2>();

	public l(org.a.a.a_2 bounds, f gravity) {
		minX = bounds.a.c_3;
		minY = bounds.a.d;
		maxX = bounds.b.c_3;
		maxY = bounds.b.d;
		world = new World(new Vec2(gravity.c_3, gravity.d));
		ground = a(new b_2());
	}

	public a_2 a(b_2 def) {
		BodyDef bd = new BodyDef();
		bd.type = BodyType.STATIC;
		bd.position.set(def.c.c_3, def.c.d);
		bd.angle = def.d;
		return new a_2(this, world.createBody(bd));
	}

	/** Destroys a body once; during a step (from the contact filter) it waits for the step to end. */
	public void a(a_2 body) {
		if (body.destroyed)
			return;
		body.destroyed = true;
		if (stepping)
			doomed.add(body);
		else
			world.destroyBody(body.body);
	}

	public a_2 a() {
		return ground;
	}

	public a_2 b() {
		Body b = world.getBodyList();
		return b == null ? null : (a_2) b.getUserData();
	}

	public void c() {
		world = null;
	}

	/** d declares no callback, so there is nothing to hand on to JBox2D. */
	public void a(d listener) {
	}

	public void a(final e filter) {
		world.setContactFilter(new ContactFilter() {
			@Override
			public boolean shouldCollide(Fixture x, Fixture y) {
				return filter.a((m) x.getUserData(), (m) y.getUserData());
			}
		});
	}

	public void a(int iterations) {
		for (Body b = world.getBodyList(); b != null; b = b.getNext())
			((a_2) b.getUserData()).push();
		stepping = true;
		try {
			world.step(TIME_STEP, iterations, iterations);
		} finally {
			stepping = false;
		}
		for (a_2 b : doomed)
			world.destroyBody(b.body);
		doomed.clear();
		for (Body b = world.getBodyList(); b != null; b = b.getNext()) {
			// As in JBox2D 2.0, a body that leaves the world bounds is frozen.
			Vec2 p = b.getPosition();
			if (b.getType() == BodyType.DYNAMIC && b.isActive()
					&& (p.x < minX || p.y < minY || p.x > maxX || p.y > maxY)) {
				b.setLinearVelocity(new Vec2());
				b.setAngularVelocity(0);
				b.setActive(false);
			}
			((a_2) b.getUserData()).pull();
		}
	}
}
