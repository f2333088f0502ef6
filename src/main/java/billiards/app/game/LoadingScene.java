/*
 * Shows loading art while a LoadingTask thread runs callback.onAdvance, then hands over to
 * callback.onPress. d() starts clock and that thread. b() waits until the thread has ended and
 * clock.h() exceeds minDuration. It then calls onPress directly or, when waitForTap is set, raises
 * showPrompt so the next touch calls it.
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import billiards.app.core.Game;
import billiards.app.core.Settings;

import org.j2droid.a.g.b;

public final class LoadingScene extends org.j2droid.a.d.a_2 {
	boolean waitForTap;
	boolean showPrompt;
	Bitmap loadingImage;
	Bitmap pressImage;
	Bitmap vsImage;
	Bitmap manImage;
	Bitmap meiImage;
	TransitionCallback callback;

	org.j2droid.a.a_2 clock;
	Thread loader;
	org.j2droid.a.a_2 blinkClock;
	long minDuration;

	public LoadingScene(TransitionCallback callback, boolean waitForTap) {
		this.waitForTap = waitForTap;
		// Floor on the wait: even a load that ends at once waits until clock.h() passes 1500.
		minDuration = 1500L;
		this.callback = callback;
		loadingImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/loading.png");
		pressImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/presstocontinue.png");
		vsImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/vs.png");
		manImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/man.png");
		// Settings.level is offset by one, so level 0 loads mei_1.png.
		meiImage = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_" + (Settings.level + 1) + ".png");
		b sprite = new org.j2droid.a.g.b();
		sprite.e(3);
		sprite.R();
		sprite.a(loadingImage);
		sprite.a(D() / 2.0F);
		sprite.b(E() / 2.0F);
		a(sprite);
		V();
		clock = org.j2droid.a.a_2.a();
	}

	@Override
	protected final boolean a(MotionEvent event) {
		// Touches before the prompt are consumed, returning true without calling onPress.
		if (showPrompt) {
			callback.onPress();
		}
		return true;
	}

	@Override
	protected final void b() {
		super.b();
		// Proceed once loading has finished and the minimum display time has passed
		if (!loader.isAlive() && clock.h() > minDuration) {	
			if (!waitForTap) {
				callback.onPress();
			} else {
				showPrompt = true;
			}
		}
	}

	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas);
		// x is D()/2 less half the width, then 200 further left for man and 200 right for mei; y
		// puts each bottom on E(), with vs raised 60 more.
		canvas.drawBitmap(vsImage, D() / 2.0F - vsImage.getWidth() / 2, E() - vsImage.getHeight() - 60F, bw);
		canvas.drawBitmap(manImage, D() / 2.0F - manImage.getWidth() / 2 - 200F, E() - manImage.getHeight(), bw);
		canvas.drawBitmap(meiImage, D() / 2.0F - meiImage.getWidth() / 2 + 200F, E() - meiImage.getHeight(), bw);
		if (showPrompt) {
			// Created and started on the first draw with the prompt showing; c() releases it.
			if (blinkClock == null) {
				blinkClock = org.j2droid.a.a_2.a();
				blinkClock.c();
			}
			canvas.drawBitmap(pressImage, D() / 2.0F - pressImage.getWidth() / 2, E() - pressImage.getHeight() - 5F, bw);
		}
	}

	@Override
	protected final void c() {
		org.j2droid.a.b_2.g().g.a(this, loadingImage);
		loadingImage = null;
		org.j2droid.a.b_2.g().g.a(this, pressImage);
		org.j2droid.a.b_2.g().g.a(this, vsImage);
		org.j2droid.a.b_2.g().g.a(this, meiImage);
		org.j2droid.a.b_2.g().g.a(this, manImage);
		if (clock != null) {
			clock.i();
			clock = null;
		}
		if (blinkClock != null) {
			blinkClock.i();
			blinkClock = null;
		}

	}

	@Override
	protected final void d() {
		super.d();
		clock.c();
		// A fresh loader thread per d(); b() calls loader.isAlive(), so it relies on d() having
		// run first.
		loader = new Thread(new LoadingTask(this));
		loader.start();
	}
}
