/*
 * A star that, once launched, moves in a straight line toward its target at 300 per 1000 timer
 * units. On every update while it is within 32 of the target, it raises arrivedEvent. getEnabled
 * is false and isAtRest is true, so it never holds up TableScene.allStopped. In shouldCollide,
 * contact with a NumberedBall becomes getStarEvent instead of a collision.
 */
package billiards.app.sprite;

import android.graphics.Canvas;

import org.j2droid.a.a_2;
import org.j2droid.a.b_2;

public final class FlyingStar extends Ball {

	public static final int starFlyendId = b_2.b("game.star.flyend");
	public final org.j2droid.b.b arrivedEvent;

	public final boolean isIdle() {
		return !launched;
	}

	public final void launch(float targetX, float targetY) {
		launched = true;
		this.targetX = targetX;
		this.targetY = targetY;
		startTime = timer2.h();
		launchAngle = (float) Math.atan2(this.targetY - C(), this.targetX - B());
	}

	long startTime;

	boolean launched;

	float targetX, targetY;

	float speed = 300f, launchAngle;

	org.j2droid.a.e.e animationSource;

	org.j2droid.a.e.a animation;
	
	a_2 timer2;

	public FlyingStar() {
		super();
		arrivedEvent = new org.j2droid.b.b(starFlyendId);
	}

	@Override
	protected final void a(Canvas canvas) {
		// Does not call super.a, so Ball's image, which this class never sets, is not drawn.
		animation.a(canvas, bw, I(), J());
	}

	@Override
	protected final void a_() {
		super.a_();
		animationSource = org.j2droid.a.e.f.a(4, 0);
		animation = new org.j2droid.a.e.a(animationSource);
		e(3);
		c(40f);
		d(40f);
		timer2 = a_2.a();
	}

	@Override
	protected final void b() {
		if (launched) {
			// Close enough to the target: report arrival.
			if (org.j2droid.f.c.b(targetX - B(), targetY - C()) < 32f) {
				arrivedEvent.a(this);
			}
			// Time since the previous update; moving startTime forward makes each step cover only
			// that interval.
			long elapseTime = timer2.h() - startTime;
			startTime = timer2.h();
			// Distance is speed times time over 1000 along the fixed launchAngle: 50 timer units
			// at 300 move it 15.
			float dx = (float) ((double) speed * Math.cos(launchAngle)
					* elapseTime / 1000d);
			float dy = (float) ((double) speed * Math.sin(launchAngle)
					* elapseTime / 1000d);
			a(B() + dx);
			b(dy + C());
		}
	}

	@Override
	protected final void c() {
		super.c();
		timer2.i();
		timer2 = null;
	}

	@Override
	protected final void d() {
		super.d();
		animation.c();
		timer2.c();
	}

	@Override
	public final boolean getEnabled() {
		return false;
	}

	@Override
	public final boolean isAtRest() {
		return true;
	}

}
