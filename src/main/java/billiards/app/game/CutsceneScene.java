/*
 * Plays a timed run of five images, cg/cg0.png to cg/cg4.png, split across two sprite groups, then
 * switches to nextScene. a_() loads the bitmaps and gives each frame sprite its own FadeEffect
 * sized to its bitmap. It also adds a screen-sized intro and outro FadeEffect to the groups and
 * registers this scene with them and with the skip button. b() moves a stage counter forward
 * against timer.h(), calling finish() on one fade per stage. The final stage and the skip button
 * both end in goToNextScene().
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Color;

import billiards.app.R;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.match.overlay.FadeEffect;
import billiards.app.match.overlay.FadeType;

import org.j2droid.a.c.b;
import org.j2droid.b.a;

public final class CutsceneScene extends org.j2droid.a.d.a_2 implements a {
	Bitmap skipImage;
	org.j2droid.a.g.c skipButton;
	FadeEffect introFade;
	FadeEffect outroFade;
	FadeEffect[] frameFades;
	b[] frameSprites;
	Bitmap[] frames;
	b frameGroup;
	b lateGroup;
	org.j2droid.a.a_2 timer;
	/**
	 * Timeline position for b(), 0 to 8; b_() sets it to 0, and 8 means the switch has already
	 * been requested.
	 */
	int stage;

	/**
	 * The menu callbacks set this before calling V(); while it is null, neither the timeline nor
	 * the skip button leaves this scene.
	 */
	public org.j2droid.a.d.a_2 nextScene;

	private void goToNextScene() {
		if (nextScene != null) {
			org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(nextScene, Color.WHITE));
		}
	}

	@Override
	public final void a(org.j2droid.b.b e) {
		// Acts only when the event's b() equals bN and its a() is skipButton, clearing the event's
		// a flag before switching.
		if (e.b() == bN && e.a() == skipButton) {
			e.a = false;
			goToNextScene();
		}
	}

	@Override
	protected final void a_() {
		super.a_();
		// Clears the flag the menu callbacks check and saves it, so this cutscene plays on the first
		// run only.
		GameSave.cutscenePending = false;
		GameSave.save();
		skipImage = org.j2droid.a.b_2.g().g.a(this, "cg/skip.png");
		frames = new Bitmap[5];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = org.j2droid.a.b_2.g().g.a(this, "cg/cg" + i + ".png");
		}
		frameFades = new FadeEffect[5];
		// frameGroup holds frames 0 and 1 and lateGroup frames 2 to 4; frameFades[i] is always
		// attached to the sprite showing frames[i], the index b() finishes.
		frameGroup = new org.j2droid.a.b.c();
		org.j2droid.a.g.b frame1 = new org.j2droid.a.g.b();
		frame1.a(frames[0]);
		frame1.R();
		frame1.a(15F);
		frame1.b(14F);
		frameGroup.a(frame1);
		frameFades[0] = new FadeEffect(300L, FadeType.FadeOut);
		frameFades[0].c((float) frames[0].getWidth());
		frameFades[0].d((float) frames[0].getHeight());
		frame1.a(frameFades[0]);
		org.j2droid.a.g.b frame2 = new org.j2droid.a.g.b();
		frame2.a(frames[1]);
		frame2.R();
		frame2.a(407F);
		frame2.b(14F);
		frameGroup.a(frame2);
		frameFades[1] = new FadeEffect(300L, FadeType.FadeOut);
		frameFades[1].c((float) frames[1].getWidth());
		frameFades[1].d((float) frames[1].getHeight());
		frame2.a(frameFades[1]);
		lateGroup = new org.j2droid.a.b.c();
		org.j2droid.a.g.b lateFrame1 = new org.j2droid.a.g.b();
		lateFrame1.a(frames[2]);
		lateFrame1.R();
		lateFrame1.a(14F);
		lateFrame1.b(15F);
		lateGroup.a(lateFrame1);
		frameFades[2] = new FadeEffect(300L, FadeType.FadeOut);
		frameFades[2].c((float) frames[2].getWidth());
		frameFades[2].d((float) frames[2].getHeight());
		lateFrame1.a(frameFades[2]);
		org.j2droid.a.g.b lateFrame2 = new org.j2droid.a.g.b();
		lateFrame2.a(frames[3]);
		lateFrame2.R();
		lateFrame2.a(14F);
		lateFrame2.b(248F);
		lateGroup.a(lateFrame2);
		frameFades[3] = new FadeEffect(300L, FadeType.FadeOut);
		frameFades[3].c((float) frames[3].getWidth());
		frameFades[3].d((float) frames[3].getHeight());
		lateFrame2.a(frameFades[3]);
		org.j2droid.a.g.b lateFrame3 = new org.j2droid.a.g.b();
		lateFrame3.a(frames[4]);
		lateFrame3.R();
		lateFrame3.a(407F);
		lateFrame3.b(15F);
		lateGroup.a(lateFrame3);
		frameFades[4] = new FadeEffect(300L, FadeType.FadeOut);
		frameFades[4].c((float) frames[4].getWidth());
		frameFades[4].d((float) frames[4].getHeight());
		lateFrame3.a(frameFades[4]);
		super.d(16777215);
		a(frameGroup);
		a(lateGroup);
		frameSprites = new org.j2droid.a.b.c[2];
		frameSprites[0] = frameGroup;
		frameSprites[1] = lateGroup;
		// Both group fades take m() and n() as their size and register this scene on their
		// listener, as the skip button does through bO.
		introFade = new FadeEffect(500L, FadeType.FadeIn);
		introFade.c((float) org.j2droid.a.b_2.g().m());
		introFade.d((float) org.j2droid.a.b_2.g().n());
		introFade.listener.a(this);
		frameGroup.a(introFade);
		outroFade = new FadeEffect(500L, FadeType.FadeOut);
		outroFade.c((float) org.j2droid.a.b_2.g().m());
		outroFade.d((float) org.j2droid.a.b_2.g().n());
		outroFade.listener.a(this);
		lateGroup.a(outroFade);
		timer = org.j2droid.a.a_2.a();
		skipButton = new org.j2droid.a.g.c();
		skipButton.R();
		skipButton.a(skipImage);
		skipButton.e(40);
		skipButton.a(780F);
		skipButton.b(460F);
		skipButton.bO.a(this);
		a(skipButton);
	}

	@Override
	protected final void b() {
		super.b();
		// Only the branch for the current stage can fire, and it raises stage by one, so each call
		// advances at most one step. If timer.h() already reads 8000 at stage 2, three calls pass
		// before stage is 5.
		if (timer.h() > 500L && stage == 0) {
			frameFades[0].finish();
			stage = 1;
		} else if (timer.h() > 3500L && stage == 1) {
			frameFades[1].finish();
			stage = 2;
		} else if (timer.h() > 6500L && stage == 2) {
			introFade.finish();
			stage = 3;
		} else if (timer.h() > 7000L && stage == 3) {
			// b_() starts lateGroup with b(false); stage 3 switches it to b(true) before finishing
			// outroFade.
			lateGroup.b(true);
			outroFade.finish();
			stage = 4;
		} else if (timer.h() > 7500L && stage == 4) {
			frameFades[2].finish();
			stage = 5;
		} else if (timer.h() > 10500L && stage == 5) {
			frameFades[3].finish();
			stage = 6;
		} else if (timer.h() > 13500L && stage == 6) {
			frameFades[4].finish();
			stage = 7;
		} else if (timer.h() > 20000L && stage == 7) {
			// Stage becomes 8 before the switch, so no later call requests it again.
			stage = 8;
			goToNextScene();
		}
	}

	@Override
	protected final void b_() {
		super.b_();
		frameGroup.b(true);
		lateGroup.b(false);
		stage = 0;
		//Sound
		if (Game.gameMusic == null) {
			// Created and f() called only while the shared Game.gameMusic is still null; after
			// that, c() runs whenever g() returns false.
			Game.gameMusic = org.j2droid.e.a.a(org.j2droid.a.b_2.g().l(), R.raw.game);
			Game.gameMusic.f();
		}
		if (!Game.gameMusic.g())
			Game.gameMusic.c();
	}

	@Override
	protected final void c() {
		// Each bitmap goes back through g.a(this, bitmap) and its slot is nulled, and the timer is
		// released with i(), so none of them may be used after c().
		for (int i = 0; i < frames.length; i++) {
			org.j2droid.a.b_2.g().g.a(this, frames[i]);
			frames[i] = null;
		}
		frames = null;
		org.j2droid.a.b_2.g().g.a(this, skipImage);
		timer.i();
		timer = null;
	}

	@Override
	protected final void d() {
		super.d();
		timer.c();
	}

	@Override
	protected final void d_() {
		super.d_();
		timer.f();
		org.j2droid.e.a.b();
	}

	@Override
	protected final void g_() {
		super.g_();
		timer.e();
		org.j2droid.e.a.a();
	}
}
