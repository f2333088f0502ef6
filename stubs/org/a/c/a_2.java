// Stand-in for the physics library's body (JBox2D 2.0 Body), handing on to a JBox2D 2.2 Body.
package org.a.c;

import java.util.List;

import org.a.a.a.ShapeDef;
import org.a.a.a.k;
import org.a.a.a.m;
import org.a.b.f;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;

public class a_2 {
	final l world;
	final Body body;
	boolean destroyed;
	private Object userData;
	// h() hands out this vector; callers change it in place, so l pushes it before a step and pulls it after.
	private final f velocity = new f();
	private float pulledX, pulledY;

	a_2(l world, Body body) {
		this.world = world;
		this.body = body;
		body.setUserData(this);
	}

	public m a(ShapeDef def) {
		Shape shape;
		if (def instanceof org.a.a.a.a) {
			shape = new CircleShape();
			shape.m_radius = ((org.a.a.a.a) def).a;
		} else {
			List<f> list = ((k) def).a;
			Vec2[] v = new Vec2[list.size()];
			for (int i = 0; i < v.length; i++)
				v[i] = new Vec2(list.get(i).c_3, list.get(i).d);
			PolygonShape p = new PolygonShape();
			p.set(v, v.length);
			shape = p;
		}
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = def.g;
		fd.restitution = def.e;
		fd.friction = def.f;
		m result = new m(this);
		fd.userData = result;
		body.createFixture(fd);
		return result;
	}

	/** Mass from the shapes: with mass the body becomes dynamic, without it stays static. */
	public void a() {
		boolean mass = false;
		for (Fixture x = body.getFixtureList(); x != null; x = x.getNext())
			mass |= x.getDensity() > 0;
		body.setType(mass ? BodyType.DYNAMIC : BodyType.STATIC);
		pull();
	}

	public void a(f impulse, f point) {
		body.applyLinearImpulse(new Vec2(impulse.c_3, impulse.d), new Vec2(point.c_3, point.d));
		pull();
	}

	public f c() {
		Vec2 v = body.getWorldCenter();
		return new f(v.x, v.y);
	}

	public f d() {
		Vec2 v = body.getPosition();
		return new f(v.x, v.y);
	}

	public float e() {
		return body.getAngle();
	}

	public f h() {
		return velocity;
	}

	public float i() {
		return body.getAngularVelocity();
	}

	public void a(float w) {
		body.setAngularVelocity(w);
	}

	/** Places the body at that point: its one caller (Ball, while synced) moves the body to where its sprite was put. */
	public void a(f v) {
		body.setTransform(new Vec2(v.c_3, v.d), body.getAngle());
	}

	public void a(Object data) {
		userData = data;
	}

	public Object p() {
		return userData;
	}

	public a_2 o() {
		Body next = body.getNext();
		return next == null ? null : (a_2) next.getUserData();
	}

	public l s() {
		return world;
	}

	/** Wakes the body up. */
	public void t() {
		body.setAwake(true);
	}

	/** Lets the body sleep when it comes to rest. */
	public void u() {
		body.setSleepingAllowed(true);
	}

	void push() {
		if (velocity.c_3 != pulledX || velocity.d != pulledY)
			body.setLinearVelocity(new Vec2(velocity.c_3, velocity.d));
	}

	void pull() {
		Vec2 v = body.getLinearVelocity();
		velocity.a(pulledX = v.x, pulledY = v.y);
	}
}
