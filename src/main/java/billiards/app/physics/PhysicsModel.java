/*
 * Wraps a JBox2D World and converts between screen pixels and world meters at pixelsPerMeter, 20
 * pixels per meter. Creation and setBodyPosition divide pixel values by it, and getBodyX and
 * getBodyY multiply back. step() advances by TIME_STEP, using iterations for both velocity and
 * position passes. After destroy() sets world to null, step, both create methods and
 * setContactFilter throw NullPointerException.
 */
package billiards.app.physics;

import android.util.Log;

import org.jbox2d.callbacks.ContactFilter;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public final class PhysicsModel {
	/** One fixed step per frame of the ~20 ms loop. */
	private static final float TIME_STEP = 1F / 60F;

	float pixelsPerMeter;
	private Vec2 scratchVector;
	private World world;
	/**
	 * Iteration count for step(); it starts at 50, which resetIterations() restores.
	 */
	private int iterations;

	public PhysicsModel(Vec2 gravity) {
		scratchVector = new Vec2();

		iterations = 50;
		pixelsPerMeter = 20F;

		world = new World(gravity);
	}

	/**
	 * The direction is passed through unscaled, unlike setBodyPosition, which converts from
	 * pixels first.
	 */
	public static void moveBody(Body body, Vec2 direction) {
		body.applyLinearImpulse(direction, body.getWorldCenter());
	}

	public final float getBodyX(Body b) {
		// Meters back to pixels: a body at x 5 m reads as 100.
		return b.getPosition().x * pixelsPerMeter;
	}

	public final Body createBall(float x, float y, float radius, float angle) {
		CircleShape circle = new CircleShape();
		FixtureDef fixture = new FixtureDef();
		fixture.shape = circle;
		fixture.density = 1.0F;
		fixture.restitution = 0.005F;
		fixture.friction = 1.0F;
		// A 10-pixel radius becomes 0.5 m and a ball at (100, 60) px starts at (5, 3) m; material
		// values are fixed and the body is always dynamic.
		circle.m_radius = radius / pixelsPerMeter;
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x / pixelsPerMeter, y / pixelsPerMeter);
		bodyDef.angle = angle;
		bodyDef.type = BodyType.DYNAMIC;
		Body b = world.createBody(bodyDef);
		b.createFixture(fixture);
		return b;
	}

	public final Body createBox(float x, float y, float halfWidth,
			float halfHeight, float angle, float density, float restitution,
			float friction) {
		PolygonShape box = new PolygonShape();
		FixtureDef fixture = new FixtureDef();
		fixture.shape = box;

		fixture.density = density;
		fixture.restitution = restitution;
		fixture.friction = friction;
		float HW = halfWidth / pixelsPerMeter;
		float HH = halfHeight / pixelsPerMeter;
		// Corners lie halfWidth and halfHeight from the body origin, so halfWidth 40 px makes a
		// box 4 m wide.
		box.set(new Vec2[] { new Vec2(-HW, -HH), new Vec2(HW, -HH), new Vec2(HW, HH),
				new Vec2(-HW, HH) }, 4);

		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x / pixelsPerMeter, y / pixelsPerMeter);
		bodyDef.angle = angle;
		// A box with mass moves; a massless one (the cushions) stands still.
		bodyDef.type = density > 0 ? BodyType.DYNAMIC : BodyType.STATIC;

		Body body = world.createBody(bodyDef);
		body.createFixture(fixture);
		return body;
	}

	public final void destroy() {
		Body b = world.getBodyList();
		// The next body is read before the current one is destroyed, so the walk never follows a
		// destroyed body's link; an empty list exits at once.
		do {
			if (b == null) {
				break;
			}
			Body n = b.getNext();
			world.destroyBody(b);
			b = n;
		} while (true);

		world = null;

		System.gc();
		Log.v("PhysicsModel", "destroy world!");
	}

	public final void setBodyPosition(Body body, Vec2 position) {
		// Converts into the reused scratchVector: (200, 100) px becomes (10, 5) m, and the body
		// keeps its current angle.
		scratchVector.x = position.x / pixelsPerMeter;
		scratchVector.y = position.y / pixelsPerMeter;
		body.setTransform(scratchVector, body.getAngle());
	}

	public final void setContactFilter(ContactFilter cf) {
		world.setContactFilter(cf);
	}

	public final float getBodyY(Body b) {
		return b.getPosition().y * pixelsPerMeter;
	}

	public final void resetIterations() {
		iterations = 50;
	}

	public final void step() {
		world.step(TIME_STEP, iterations, iterations);
	}
}
