/*
 * Wraps a sprite around a JBox2D body: each update copies the body's position and angle onto the
 * sprite and damps its motion, and while synced is set, position writes push back into the body.
 * After startPocket the ball fades, and once timer.h() passes 1000 its body is destroyed and
 * nulled.
 */
package billiards.app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class Ball extends org.j2droid.a.c.b {

	public Ball() {
	}

	public Ball(Bitmap image, Shape shape, float density) {
		this.image = image;
		this.shape = shape;
		this.density = density;
		if(this.image == null){
			Runtime.getRuntime().gc();
		}
		
		c((float) this.image.getWidth());
		d((float) this.image.getHeight());
		
		timer = org.j2droid.a.a_2.a();
	}

	protected Bitmap image;

	public Body body;

	protected Shape shape;

	protected float density;

	/**
	 * Shared by every Ball and overwritten on each write, so its contents hold only within one
	 * call.
	 */
	private static Vec2 scratchVector = new Vec2();

	public boolean synced;

	@Override
	public final void a(float x) {
		super.a(x);
		if (body != null && synced) {
			TableScene sc = (TableScene) H();
			scratchVector.x = B();
			scratchVector.y = C();
			sc.world.setBodyPosition(body, scratchVector);
		}
	}

	@Override
	protected void a(Canvas canvas) {
		super.a(canvas);
		canvas.drawBitmap(image, M(), O(), bw);
	}

	protected boolean enabled;

	float restX, restY;

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	protected void b() {
		super.b();
		float rx = ((TableScene) H()).world
				.getBodyX(body);
		float ry = ((TableScene) H()).world
				.getBodyY(body);

		a(rx);
		b(ry);
		f(body.getAngle());

		// Damp the motion while on the table, fade out once pocketed.
		if (!pocketed) {
			// JBox2D returns the body's own velocity vector, so scaling it in place slows the
			// body: 0.995 per update leaves about 0.61 of the speed after 100 updates.
			Vec2 lv = body.getLinearVelocity();
			lv.x *= 0.995f;
			lv.y *= 0.995f;

			float av = body.getAngularVelocity();
			av *= 0.995f;
			body.setAngularVelocity(av);
		} else {
			b(false);
			// Falls from 1 to 0.5 over 1000 on the timer; at 500 it is 0.75.
			e(1 - 0.5f * timer.h() / 1000);
			if (timer.h() > 1000) {

				c(false);
				b(false);
				
				body.getWorld().destroyBody(body);
				body = null;

				H().b(this);
				s();
			}
		}
	}

	@Override
	public final void b(float y) {
		super.b(y);
		if (body != null && synced) {
			TableScene sc = (TableScene) H();
			scratchVector.x = B();
			scratchVector.y = C();
			sc.world.setBodyPosition(body, scratchVector);
		}
	}

	@Override
	protected void c() {
		super.c();
		if(timer != null){
			timer.i();
			timer = null;
		}
		body = null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public boolean isAtRest() {
		// Checked first because body is null once the pocket fade ends.
		if(pocketed && timer.h() > 1000){
			return true;
		}
		Vec2 lv = body.getLinearVelocity();
		if (Math.abs(lv.x) < 0.1f
				&& Math.abs(lv.y) < 0.1f) {
			restX = B();
			restY = C();
			return true;
		}
		return false;
	}

	boolean pocketed;

	public final void startPocket() {
		pocketed = true;
		timer.c();
	}

	public final boolean isPocketed() {
		return pocketed;
	}

	org.j2droid.a.a_2 timer;

}
