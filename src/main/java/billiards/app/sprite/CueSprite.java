/*
 * Draws the aiming cue from an angle in degrees and a power, both set by aimAt or updatePower.
 * Nothing is drawn while power is zero, so reset hides the cue. The three bitmaps are fetched in
 * a_ and handed back in c, with this sprite as owner.
 */
package billiards.app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import billiards.app.game.GameScene;

import org.j2droid.a.b_2;

public final class CueSprite extends org.j2droid.a.c.b {

	public final void aimAt(float x, float y) {
		// atan2 of the offset from B(), C() to the target, in degrees because Canvas.rotate takes
		// degrees; getRadians converts back.
		angle = (float) Math.toDegrees(Math.atan2(y - C(), x - B()));
        power = org.j2droid.f.c.b(x - B(), y - C());
	}

	Bitmap powerImage, clubImage, selectorImage;

	int maxPower = 10000;

	float angle, power;

	@Override
	protected final void a(Canvas canvas) {
		super.a(canvas);
		if(power!= 0f){
    		canvas.save();
    		canvas.rotate(angle, I(), J());
    		org.j2droid.f.c.b(50f, power);
    		float upperCue_x = I(), upperCue_y = J();
    		bw.setColor(-1);
    		// The club appears only once ballsByPlayer[1][0] has been set.
    		if(GameScene.ballsByPlayer[1][0] != null){
    			canvas.drawLine(upperCue_x, upperCue_y, clubImage.getWidth() + upperCue_x - 20f, upperCue_y, bw);
    			canvas.drawBitmap(clubImage, upperCue_x - clubImage.getWidth() - 30f, upperCue_y - 10f, bw);
    		}
    		canvas.restore();
    		// Set after restore, so the marker square is drawn unrotated around I(), J().
    		bw.setColor(0xff00ff00);
    		canvas.drawRect(I() - 2f, J() - 2f, I() + 2f, J() + 2f, bw);
		}
	}

	@Override
	protected final void a_() {
		super.a_();
		selectorImage = b_2.g().g.a(this, "gamerun/selector.png");
		clubImage = b_2.g().g.a(this, "gamerun/club.png");
		powerImage = b_2.g().g.a(this, "gamerun/power.png");
	}

	@Override
	protected final void c() {
		super.c();
		b_2.g().g.a(this, selectorImage);
		b_2.g().g.a(this, clubImage);
		b_2.g().g.a(this, powerImage);
	}

	public final float getRadians() {
		return (float) Math.toRadians(angle);
	}

	public final float updatePower() {
        // Scales by two: a powerPercent of 50 gives a power of 100.
        power = GameScene.powerPercent * (float)200 / (float)100;
        return power;
	}

	public final void reset() {
		power = 0f;
		angle = 0f;
	}

}
