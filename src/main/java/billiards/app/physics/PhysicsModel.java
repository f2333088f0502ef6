package billiards.app.physics;

import android.util.Log;

import org.a.a.a.k;
import org.a.a.a_2;
import org.a.b.f;
import org.a.c.b_2;
import org.a.c.d;
import org.a.c.e;
import org.a.c.l;

/**
 * Wraps the world built here. Positions, sizes and velocities come in as pixels and are divided by
 * pixelsPerMeter; positions read back are multiplied by it.
 */
public final class PhysicsModel {
	float pixelsPerMeter;
	private f scratchVector;
	private l world;
	private int iterations;

	public PhysicsModel(float width, float height, f gravity) {
		scratchVector = new f();

		iterations = 50;
		pixelsPerMeter = 20F;

		// The lower corner is fixed at -10 on both axes and the upper corner is the screen size in
		// world units. For example, 800 x 480 px at 20 px per unit gives 40, 24.
		a_2 bounds = new a_2();
		bounds.a.c_3 = -10F;
		bounds.a.d = -10F;
		bounds.b.c_3 = width / pixelsPerMeter;
		bounds.b.d = height / pixelsPerMeter;

		world = new l(bounds, gravity);
	}

	/**
	 * The direction is passed through unscaled, unlike setLinearVelocity, which converts from
	 * pixels first.
	 */
	public static void moveBody(org.a.c.a_2 body, f direction) {
		body.a(direction, body.c());
	}

	public final float getBodyX(org.a.c.a_2 b) {
		return b.d().c_3 * pixelsPerMeter;
	}

	public final org.a.c.a_2 createBall(float x, float y, float radius, float angle) {
		org.a.a.a.a shape = new org.a.a.a.a();
		shape.g = 1.0F;
		shape.e = 0.005F;
		shape.f = 1.0F;
		// A 10 px radius becomes 0.5 world units.
		shape.a = radius / pixelsPerMeter;
		b_2 bodyDef = new b_2();
		bodyDef.c.a(x / pixelsPerMeter, y / pixelsPerMeter);
		bodyDef.d = angle;
		org.a.c.a_2 b = world.a(bodyDef);
		b.a(shape);
		b.a();
		return b;
	}

	/**
	 * Corners are relative to the body centre and are listed in order around the box. For example,
	 * halfWidth 40 px gives corners at plus and minus 2 units.
	 */
	public final org.a.c.a_2 createBox(float x, float y, float halfWidth,
			float halfHeight, float angle, float density, float restitution,
			float friction) {
		k shape = new k();

		shape.g = density;
		shape.e = restitution;
		shape.f = friction;
		float HW = halfWidth / pixelsPerMeter;
		float HH = halfHeight / pixelsPerMeter;
		// Emptied first so only the four corners below are held.
		shape.a.clear();
		shape.a.add(new f(-HW, -HH));
		shape.a.add(new f(HW, -HH));
		shape.a.add(new f(HW, HH));
		shape.a.add(new f(-HW, HH));

		b_2 bodyDef = new b_2();
		bodyDef.c.a(x / pixelsPerMeter, y / pixelsPerMeter);
		bodyDef.d = angle;

		org.a.c.a_2 body = world.a(bodyDef);
		body.a(shape);
		body.a();
		return body;
	}

	public final void destroy() {
		org.a.c.a_2 b = world.b();
		do {
			if (b == null) {
				break;
			}
			// The next body is read before b is removed, so the walk never touches b after that
			// call.
			org.a.c.a_2 n = b.o();
			world.a(b);
			b = n;
		} while (true);

		world.a(world.a());
		world.c();
		// Every other instance method reads world, so none may be called after this.
		world = null;

		System.gc();
		Log.v("PhysicsModel", "destroy world!");
	}

	public final void setLinearVelocity(org.a.c.a_2 body, f velocity) {
		// Reuses one vector instead of allocating on each call.
		scratchVector.c_3 = velocity.c_3 / pixelsPerMeter;
		scratchVector.d = velocity.d / pixelsPerMeter;
		body.a(scratchVector);
	}

	public final void setContactListener(d cl) {
		world.a(cl);
	}

	public final void setContactFilter(e cf) {
		world.a(cf);
	}

	public final float getBodyY(org.a.c.a_2 b) {
		return b.d().d * pixelsPerMeter;
	}

	public final void resetIterations() {
		iterations = 50;
	}

	public final void step() {
		world.a(iterations);
	}
}
