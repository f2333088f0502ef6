/*
 * Shows the five mei images one at a time and then all together, driving each change through a
 * single fadeAnim, and finally raises nextSceneBinding with this scene. d() builds and starts
 * fadeAnim. b() runs an 18-phase timeline that waits for fadeAnim.k(), holds 1500 against d.h(),
 * and restarts fadeAnim as FadeIn or FadeOut. c(Canvas) draws whatever frameIndex selects, and c()
 * hands back the six bitmaps the constructor loaded.
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b.a;
import org.j2droid.b.b;

public final class SplashScene extends org.j2droid.a.d.a_2 {
	/**
	 * Looked up once from the key string and used only to build nextSceneBinding.
	 */
	public static final int splashOverId = org.j2droid.a.b_2.b("diamond.splashScene.splashover");
	private long startTime;
	/**
	 * Timeline position in b(), 0 to 17; it only rises, by at most one step per call.
	 */
	private byte phase;
	private a fadeAnim;
	private boolean transitionStarted;
	/**
	 * Image chosen by c(Canvas): 1 to 5 draw that one mei image and 0 draws all five; starting at
	 * 1 shows the first image before b() changes anything.
	 */
	private int frameIndex = 1;

	public final b nextSceneBinding;

	private Bitmap meiImage1;
	private Bitmap meiImage2;
	private Bitmap meiImage3;
	private Bitmap meiImage4;
	private Bitmap meiImage5;
	private Bitmap glowImage;

	public SplashScene() {
		nextSceneBinding = new b(splashOverId);
		meiImage1 = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_1.png");
		meiImage2 = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_2.png");
		meiImage3 = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_3.png");
		meiImage4 = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_4.png");
		meiImage5 = org.j2droid.a.b_2.g().g.a(this, "mainmenu/mei_5.png");
		glowImage = org.j2droid.a.b_2.g().g.a(this, "cg/guang.png");
		super.d(0);
	}

	@Override
	public final void b() {
		super.b();
		// Phases 0 to 14 repeat a three-step cycle. When fadeAnim.k() is true, startTime is
		// recorded. Once d.h() is more than 1500 past it, fadeAnim restarts as FadeIn. When k() is
		// true again, it restarts as FadeOut and frameIndex moves on, giving 1, 2, 3, 4, 5, then 0
		// at phase 14.
		switch (phase) {
			case 0:
				if (fadeAnim.k()) {
					phase = 1;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 1:
				// With startTime 10000, the FadeIn starts on the first call where d.h() reads
				// 11501 or more.
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 2;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 2:
				if (fadeAnim.k()) {
					phase = 3;
					fadeAnim.a(org.j2droid.a.b.b.FadeOut);
					frameIndex = 2;
				}
				break;
				
			case 3:
				if (fadeAnim.k()) {
					phase = 4;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 4:
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 5;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 5:
				if (fadeAnim.k()) {
					phase = 6;
					fadeAnim.a(org.j2droid.a.b.b.FadeOut);
					frameIndex = 3;
				}
				break;
				
			case 6:
				if (fadeAnim.k()) {
					phase = 7;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 7:
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 8;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 8:
				if (fadeAnim.k()) {
					phase = 9;
					fadeAnim.a(org.j2droid.a.b.b.FadeOut);
					frameIndex = 4;
				}
				break;
				
			case 9:
				if (fadeAnim.k()) {
					phase = 10;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 10:
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 11;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 11:
				if (fadeAnim.k()) {
					phase = 12;
					fadeAnim.a(org.j2droid.a.b.b.FadeOut);
					frameIndex = 5;
				}
				break;
				
			case 12:
				if (fadeAnim.k()) {
					phase = 13;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 13:
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 14;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 14:
				if (fadeAnim.k()) {
					phase = 15;
					fadeAnim.a(org.j2droid.a.b.b.FadeOut);
					frameIndex = 0;
				}
				break;
				
			case 15:
				if (fadeAnim.k()) {
					phase = 16;
					startTime = org.j2droid.a.b_2.g().d.h();
				}
				break;
				
			case 16:
				if (org.j2droid.a.b_2.g().d.h() - startTime > 1500L) {
					phase = 17;
					fadeAnim.a(org.j2droid.a.b.b.FadeIn);
				}
				break;
				
			case 17:
				// The last cycle has no FadeOut: after the final FadeIn the binding is raised
				// once, and phase stays 17 with frameIndex 0.
				if (fadeAnim.k() && !transitionStarted) {
					nextSceneBinding.a(this);
					transitionStarted = true;
				}
				break;
		}
	}

	@Override
	protected final void c() {
		super.c();
		org.j2droid.a.b_2.g().g.a(this, meiImage1);
		org.j2droid.a.b_2.g().g.a(this, meiImage2);
		org.j2droid.a.b_2.g().g.a(this, meiImage3);
		org.j2droid.a.b_2.g().g.a(this, meiImage4);
		org.j2droid.a.b_2.g().g.a(this, meiImage5);
		org.j2droid.a.b_2.g().g.a(this, glowImage);
	}

	@Override
	public final void c(Canvas canvas) {
		super.c(canvas);
		// Each y is E() minus the image height, so bottoms line up on E(). Mei images sit at x 0,
		// 180, 340, 490 and 655, with glow bottoms 85 above E() at x 15, 170, 325, 480 and 635.
		// Each glow is drawn after its mei image, so it paints over it.
		switch (frameIndex) {
			case 0:
				canvas.drawBitmap(meiImage1, 0.0F, E() - meiImage1.getHeight(), bw);
				canvas.drawBitmap(glowImage, 15.0F, E() - glowImage.getHeight() - 85.0F, bw);
				canvas.drawBitmap(meiImage2, 180.0F, E() - meiImage2.getHeight(), bw);
				canvas.drawBitmap(glowImage, 170.0F, E() - glowImage.getHeight() - 85.0F, bw);
				canvas.drawBitmap(meiImage3, 340.0F, E() - meiImage3.getHeight(), bw);
				canvas.drawBitmap(glowImage, 325.0F, E() - glowImage.getHeight() - 85.0F, bw);
				canvas.drawBitmap(meiImage4, 490.0F, E() - meiImage4.getHeight(), bw);
				canvas.drawBitmap(glowImage, 480.0F, E() - glowImage.getHeight() - 85.0F, bw);
				canvas.drawBitmap(meiImage5, 655.0F, E() - meiImage5.getHeight(), bw);
				canvas.drawBitmap(glowImage, 635.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
			case 1:
				canvas.drawBitmap(meiImage1, 0.0F, E() - meiImage1.getHeight(), bw);
				canvas.drawBitmap(glowImage, 15.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
			case 2:
				canvas.drawBitmap(meiImage2, 180.0F, E() - meiImage2.getHeight(), bw);
				canvas.drawBitmap(glowImage, 170.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
			case 3:
				canvas.drawBitmap(meiImage3, 340.0F, E() - meiImage3.getHeight(), bw);
				canvas.drawBitmap(glowImage, 325.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
			case 4:
				canvas.drawBitmap(meiImage4, 490.0F, E() - meiImage4.getHeight(), bw);
				canvas.drawBitmap(glowImage, 480.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
			case 5:
				canvas.drawBitmap(meiImage5, 655.0F, E() - meiImage5.getHeight(), bw);
				canvas.drawBitmap(glowImage, 635.0F, E() - glowImage.getHeight() - 85.0F, bw);
				break;
		}
	}

	@Override
	public final void d() {
		super.d();
		transitionStarted = false;
		super.Q();
		// Rebuilt on every d() with FadeOut, d(0), c(255) and b(100), then attached with
		// a(fadeAnim) and started by j(); phase 0 waits for this first run to report k().
		fadeAnim = new a(org.j2droid.a.b.b.FadeOut);
		fadeAnim.d(0);
		fadeAnim.c(255);
		fadeAnim.b(100);
		a(fadeAnim);
		fadeAnim.j();
	}
}
