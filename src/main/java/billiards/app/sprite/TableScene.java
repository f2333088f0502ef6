/*
 * Owns the PhysicsModel that Ball reaches by casting H() to this class. buildWorld fills it with
 * cushions and ball bodies, and e_ steps it. After each update, balls past the pocket bounds are
 * reported through capFallEvent. shouldCollide is the world's contact filter: it sets GameScene's
 * scoring and turn flags and turns star contacts into getStarEvent. Geometry is tuned separately
 * for b_2.e() values 240/320 and 160, and buildWorld must run before e_, which dereferences world.
 */
package billiards.app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import billiards.app.core.Game;
import billiards.app.core.Settings;
import billiards.app.game.GameScene;
import billiards.app.physics.PhysicsModel;

import java.util.Enumeration;

import org.j2droid.a.b_2;
import org.jbox2d.callbacks.ContactFilter;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Fixture;

public final class TableScene extends org.j2droid.a.c.b implements org.j2droid.b.a {

	public static final int capFallDownId = b_2.b("game.table.capfalldown");
	public static final int getStarId = b_2.b("game.table.getstar");
	public final org.j2droid.b.b capFallEvent, getStarEvent;

	PhysicsModel world;
	
	Bitmap background, cache;

	public TableScene(Bitmap background) {
		super();
		capFallEvent = new org.j2droid.b.b(capFallDownId);
		getStarEvent = new org.j2droid.b.b(getStarId);
		this.background = background;
		c((float) background.getWidth());
		d((float) background.getHeight());
	}

	/**
	 * Caps torque at 200 and scales the push to 130, or 30 when b_2.e() is 160. For radian 0 and
	 * torque 100 at 240 the vector is (65, 0), and torque 300 gives (130, 0). Other b_2.e() values
	 * leave it zero.
	 */
	public static void slingshot(NumberedBall ball, float radian, float torque) {
		if (ball.body != null) {
			Vec2 vector = new Vec2();
			if(b_2.e() == 240 || b_2.e() == 320){
				if (torque > 200) {
					torque = 200;
				}
				vector.x = (float) (130 * Math.cos(radian) * (torque / 200f));
				vector.y = (float) (130 * Math.sin(radian) * (torque / 200f));
			} else if(b_2.e() == 160){
				if (torque > 200) {
					torque = 200;
				}
				vector.x = (float) (30 * Math.cos(radian) * (torque / 200f));
				vector.y = (float) (30 * Math.sin(radian) * (torque / 200f));
			}
			Log.v("Slingshot", "radian=" + radian + ",torque=" + torque);
			PhysicsModel.moveBody(ball.body, vector);
			Game.soundPlayer.a(Settings.SOUND_EFFECT_OUT_OF_BALLS);
		}
	}

	/**
	 * The ball goes in slot 0 and the star in slot 1 of the reused event before a is called with
	 * this table.
	 */
	private void notifyGetStar(NumberedBall ball, FlyingStar star) {
		getStarEvent.b[0] = ball;
		getStarEvent.b[1] = star;
		getStarEvent.a((Object) this);
	}

	/**
	 * Unlike slingshot, the impulse is neither capped nor scaled: radian π/2 with impulse 40 gives
	 * roughly (0, 40).
	 */
	public static void shootCap(NumberedBall ball, float radian, float impulse) {
		if (ball.body != null) {
			Log.v("shootCap2", "radian=" + radian + ",impulse=" + impulse);
			Vec2 vector = new Vec2();
			vector.x = (float) (impulse * Math.cos(radian));
			vector.y = (float) (impulse * Math.sin(radian));
			PhysicsModel.moveBody(ball.body, vector);
			Game.soundPlayer.a(Settings.SOUND_EFFECT_OUT_OF_BALLS);
		}
	}

	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas);
		// Built once at D() by E() from the background; c recycles it so a later draw rebuilds it.
		if(cache == null){
			cache = Bitmap.createBitmap( (int)D(), 
					(int)E(), Bitmap.Config.ARGB_8888);
			Canvas cacheCanvas = new Canvas(cache);
			org.j2droid.f.a.a(background, cacheCanvas, bw);
		}
		canvas.drawBitmap(cache, bp.i, bp.j, bw);
	}

	@Override
	public final void a(org.j2droid.b.b ev) {
	}

	public final boolean shouldCollide(
			Fixture fixture1, Fixture fixture2) {
		// Cushion bodies carry null user data, so either sprite may be null here.
		org.j2droid.a.c.b sprite1 = (org.j2droid.a.c.b) fixture1.getBody().getUserData();
		org.j2droid.a.c.b sprite2 = (org.j2droid.a.c.b) fixture2.getBody().getUserData();
		NumberedBall ball1 = sprite1 instanceof NumberedBall ? (NumberedBall) sprite1 : null,
				ball2 = sprite2 instanceof NumberedBall ? (NumberedBall) sprite2 : null;
		// redGuy is the first non-null entry of GameScene.redBalls and stays null once all are
		// gone.
		NumberedBall redGuy = null;
		
		// First red ball still on the table.
		for(int i = 0; i < GameScene.redBalls.length; i++){
			if(GameScene.redBalls[i] != null){
				redGuy = GameScene.redBalls[i];
				break;
			}
		}
		
		// Only contacts between two numbered balls change the flags. If either ball is redGuy,
		// scoring is enabled; otherwise, while scoringEnabled is still false, a turn switch is
		// marked pending.
		if(ball1 != null && ball2 != null){
			if(ball2 == redGuy || ball1 == redGuy){
				GameScene.scoringEnabled = true;
			} else {
				if(!GameScene.scoringEnabled){
					GameScene.switchTurnPending = true;
				}
			}
			Game.soundPlayer.a(Settings.SOUND_EFFECT_COLLISION);
		}
		
		// Stars never collide physically, even with cushions; only a NumberedBall partner raises
		// getStarEvent.
		if ((sprite1 != null && sprite1 instanceof FlyingStar)
				|| (sprite2 != null && sprite2 instanceof FlyingStar)) {
			if (sprite1 != null && sprite1 instanceof FlyingStar) {
				FlyingStar star = (FlyingStar) sprite1;
				if (sprite2 != null && sprite2 instanceof NumberedBall) {
					notifyGetStar((NumberedBall) sprite2, star);
				}
			} else {
				FlyingStar star = (FlyingStar) sprite2;
				if (sprite1 != null && sprite1 instanceof NumberedBall) {
					notifyGetStar((NumberedBall) sprite1, star);
				}
			}
			return false;
		}
		
		// Everything else collides only when each side is a cushion or a sprite whose z() is true.
		return (sprite1 == null || sprite1.z())
				&& (sprite2 == null || sprite2.z());
	}

	@Override
	protected final void b() {
		super.b();
		Enumeration<org.j2droid.a.c.b> enu = by
				.elements();
		while (enu.hasMoreElements()) {
			org.j2droid.a.c.b sp = enu.nextElement();
			if(sp instanceof Ball){
				Ball b = (Ball)sp;
				if(!b.isPocketed()){
					boolean pocketed = false;
					
					// At 240/320 a ball is pocketed when B() is under 55 or over D() - 55, or C()
					// is under 60 or over E() - 60; with D() = 480 the right limit is 425. At 160
					// the margins are 28 and 40.
					if(b_2.e() == 240 || b_2.e() == 320){
						if ((b.B() < 55
								|| b.B() > D() - 40 - 15)
								|| (b.C() < 60 || b.C() > E() - 60)) {
							pocketed = true;
							Game.soundPlayer.a(Settings.SOUND_EFFECT_FALL);
						}
					} else if(b_2.e() == 160){
						if ((b.B() < 28
								|| b.B() > D() - 24 - 4)
								|| (b.C() < 40 || b.C() > E() - 40)) {
							pocketed = true;
							Game.soundPlayer.a(Settings.SOUND_EFFECT_FALL);
						}
					}
					
					// isPocketed is now true, so later updates skip this ball.
					if (pocketed) {
						b.startPocket();

						capFallEvent.b[0] = b;
						capFallEvent.a((Object) this);
					}
				}
			}
		}
	}

	@Override
	protected final void c() {
		// world exists after buildWorld and cache after a draw; either may be missing.
		super.c();
		if (world != null)
			world.destroy();
		world = null;
		if (cache != null)
			cache.recycle();
		cache = null;
	}

	public final void buildWorld() {
		if (world != null) {
			world.destroy();
		}
		// Zero gravity, so no constant force acts on the balls.
		world = new PhysicsModel(new Vec2(
				0, 0));
		world.resetIterations();
		world.setContactFilter(new ContactFilter() {
			@Override
			public boolean shouldCollide(Fixture fixture1, Fixture fixture2) {
				return TableScene.this.shouldCollide(fixture1, fixture2);
			}
		});

		// With D() = 480, the top and bottom pairs sit at 151 and 329 with a third argument of 68;
		// with E() = 320, the side cushions get 70. Their null user data is what shouldCollide
		// treats as a cushion.
		if(b_2.e() == 240 || b_2.e() == 320){
			// Top and bottom cushions.
			world.createBox(  
					(D()/4) + 31,
					0,
					(D()/4) - 52,
					60f,
					0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(3*D()/4) - 31,
					0,
					(D()/4) - 52,
					60f, 0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(D()/4) + 31,
					E(),
					(D()/4) - 52,
					60f, 0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(3*D()/4) - 31,
					E(),
					(D()/4) - 52,
					60f, 0f, 0f, 0f, 0f).setUserData(null);
			// Left and right cushions.
			float msCush_height = ((E()/2) - 90);
			world.createBox(
					40, 
					(E()/2), 
					20, 
					msCush_height,
					0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					D() - 40f, 
					(E()/2), 
					20, 
					msCush_height,
					0f, 0f, 0f, 0f).setUserData(null);
		} else if(b_2.e() == 160){
			// Top and bottom cushions.
			world.createBox(
					(D()/4) + 18,
					0,
					(D()/4) - 31,
					42f,
					0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(3*D()/4) - 18,
					0,
					(D()/4) - 31,
					42f, 0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(D()/4) + 18,
					E(),
					(D()/4) - 31,
					42f, 0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					(3*D()/4) - 18,
					E(),
					(D()/4) - 31,
					42f, 0f, 0f, 0f, 0f).setUserData(null);
			// Left and right cushions.
			float msCush_height = ((E()/2) - 60);
			world.createBox(
					24, 
					(E()/2), 
					12, 
					msCush_height,
					0f, 0f, 0f, 0f).setUserData(null);
			world.createBox(
					D() - 24f, 
					(E()/2), 
					12, 
					msCush_height,
					0f, 0f, 0f, 0f).setUserData(null);
		}

		Enumeration<org.j2droid.a.c.b> enu = by
				.elements();
		while (enu.hasMoreElements()) {
			org.j2droid.a.c.b s = enu.nextElement();
			if(s instanceof Ball){
				Ball b = (Ball)s;
				// Circle arguments are D()/2 less 8, or less 5 at 160, so a 40-wide image gives 12
				// or 15.
				if (b.shape == Shape.Circle) {
					if(b_2.e() == 240 || b_2.e() == 320){
						b.body = world.createBall(b.B(),
								b.C(), (b.D() / 2) - 8,
								b.U());
					} else if(b_2.e() == 160){
						b.body = world.createBall(b.B(),
								b.C(), (b.D() / 2) - 5,
								b.U());
					}
				} else {
					b.body = world.createBox(b.B(),
							b.C(), (b.D() / 2),
							(b.E() / 2), b.U(), 1f,
							0.005f, 1f);
				}
				// Linking the body back to its Ball lets shouldCollide map fixtures to sprites.
				b.body.setUserData(b);
				b.body.setSleepingAllowed(true);
				b.body.setAwake(true);
			}
		}
	}

	@Override
	protected final void e_() {
		// Stepping before super.e_ means anything run there sees this step's positions.
		world.step();
		super.e_();
	}

	public final boolean allStopped() {
		// Stops at the first Ball not at rest, and with no balls returns true; isAtRest records
		// restX and restY for each ball checked before that.
		Enumeration<org.j2droid.a.c.b> enu = by
				.elements();
		while (enu.hasMoreElements()) {
			org.j2droid.a.c.b s = enu.nextElement();
			if (s instanceof Ball) {
				if (!((Ball) s).isAtRest()) {
					return false;
				}
			}
		}
		return true;
	}

}
