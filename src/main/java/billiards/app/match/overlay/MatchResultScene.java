/*
 * a_() loads the bitmaps and lays out the background, banners, buttons, two text lines and an
 * ItemSelector under root. Positions branch on GameScene.twoPlayers and on org.j2droid.a.b_2.e(),
 * which is either 320 or 240, or else 160. showResult fills the text lines and the selector, and
 * b(Canvas) paints a translucent band with score columns. showResult uses objects created in a_(),
 * so a_() must run first.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.game.GameScene;

/**
 * Result overlay shown after a match. GameScene.twoPlayers picks between a two-player layout and a
 * single-player layout that has a next button.
 */
public class MatchResultScene extends org.j2droid.a.b.c {

	/**
	 * Every control is added under root. WinScene also positions its animation relative to root.
	 */
	public org.j2droid.a.g.b root;
	public org.j2droid.a.g.c restartButton;
	public org.j2droid.a.g.c menuButton;
	/**
	 * This button is always created, but root gets it only in single-player mode.
	 */
	public org.j2droid.a.g.c nextButton;

	Bitmap background;
	Bitmap restartImage;
	Bitmap restartPressedImage;
	Bitmap nextImage;
	Bitmap nextPressedImage;
	Bitmap menuImage;
	Bitmap menuPressedImage;
	Bitmap winBanner;
	/**
	 * This banner is loaded only when GameScene.twoPlayers is set and stays null otherwise.
	 */
	Bitmap resultBanner;

	public ItemSelector selector;
	org.j2droid.a.g.d infoLine;
	org.j2droid.a.g.d scoreLine;

	org.j2droid.a.e.a resultAnimation;
	/**
	 * showResult sets this flag, and WinScene.b reads it and clears it.
	 */
	boolean needsRefresh;

	/**
	 * setIndex clamps rating to 0..5. Time is in milliseconds: 125000 gives 125000/60000 = 2
	 * minutes and (125000 % 60000)/1000 = 5 seconds.
	 */
	public final void showResult(int redScore, int blueScore, int rating,
			long totalTime, int totalRounds) {
		selector.setIndex(rating);
		scoreLine.a("红方 " + redScore + " : " + blueScore + " 蓝方");
		infoLine.a("共用" + totalRounds + "回合，耗时"
				+ (totalTime / 60000) + "分"
				+ ((totalTime % 60000) / 1000) + "秒。");
		needsRefresh = true;
	}

	@Override
	protected void a_() {
		super.a_();
		background = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/matchBackground.png");
		if (GameScene.twoPlayers) {
			// 1P's score is playerTwoScore, as the columns below and the game's panel show it. The
			// comparison is strict, so a tie loads the 1pwin image.
			if (GameScene.playerOneScore > GameScene.playerTwoScore)
				resultBanner = org.j2droid.a.b_2.g().g.a(this,
						"gamerun/2pwin.png");
			else
				resultBanner = org.j2droid.a.b_2.g().g.a(this,
						"gamerun/1pwin.png");

		}
		winBanner = org.j2droid.a.b_2.g().g.a(this, "gamerun/win.png");
		restartImage = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/matchRestart.png");
		restartPressedImage = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/matchRestart_s.png");
		nextImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/nextlevel.png");
		nextPressedImage = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/nextlevel_s.png");
		menuImage = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/matchReturnMainmenu.png");
		menuPressedImage = org.j2droid.a.b_2.g().g.a(this,
				"gamerun/matchReturnMainmenu_s.png");
		this.root = new org.j2droid.a.g.b();
		this.root.R();
		this.root.a(this.background);
		this.root.e(3);
		this.root.a(((float) D()) / 2.0f);
		this.root.b(((float) E()) / 2.0f);
		a(this.root);
		if (GameScene.twoPlayers) {
			org.j2droid.a.g.b winSprite = new org.j2droid.a.g.b();
			winSprite.R();
			winSprite.a(this.winBanner);
			winSprite.e(3);
			// Only the values 320, 240 and 160 set a position. Example with m() = 800: the win
			// banner lands at x 490, against 430 in the 160 branch.
			if (org.j2droid.a.b_2.e() == 320
					|| org.j2droid.a.b_2.e() == 240) {
				winSprite.a((org.j2droid.a.b_2.g().m() / 2) + 90);
				winSprite.b((float) (org.j2droid.a.b_2.g().n() / 2));
			} else if (org.j2droid.a.b_2.e() == 160) {
				winSprite.a((org.j2droid.a.b_2.g().m() / 2) + 30);
				winSprite.b((float) (org.j2droid.a.b_2.g().n() / 2));
			}
			this.root.a(winSprite);
			org.j2droid.a.g.b resultSprite = new org.j2droid.a.g.b();
			resultSprite.R();
			resultSprite.a(this.resultBanner);
			resultSprite.e(3);
			if (org.j2droid.a.b_2.e() == 320
					|| org.j2droid.a.b_2.e() == 240) {
				// With m() = 800 the result banner lands at x 320. Together with the win banner at
				// 490, the two sit either side of centre.
				resultSprite.a((org.j2droid.a.b_2.g().m() / 2) - 80);
				resultSprite.b((float) (org.j2droid.a.b_2.g().n() / 2));
			} else if (org.j2droid.a.b_2.e() == 160) {
				resultSprite.a((org.j2droid.a.b_2.g().m() / 2) - 50);
				resultSprite.b((float) (org.j2droid.a.b_2.g().n() / 2));
			}
			this.root.a(resultSprite);
		} else {
			org.j2droid.a.g.b winSprite = new org.j2droid.a.g.b();
			winSprite.R();
			winSprite.a(this.winBanner);
			winSprite.e(3);
			winSprite
					.a(org.j2droid.a.b_2.g().m() / 2);
			winSprite
					.b((float) (org.j2droid.a.b_2.g().n() / 2));
			this.root.a(winSprite);
		}
		this.nextButton = new org.j2droid.a.g.c();
		this.nextButton.R();
		this.nextButton.e(33);
		this.nextButton.a(this.nextImage);
		this.nextButton.b(this.nextPressedImage);
		this.nextButton.a((float) (org.j2droid.a.b_2.g()
				.m() / 2));
		this.nextButton.b((float) (org.j2droid.a
				.b_2.g().n() - 30));
		// The button is still fully set up in two-player mode, so code holding nextButton, such as
		// WinScene, never meets null.
		if (!GameScene.twoPlayers)
			this.root.a(this.nextButton);
		this.restartButton = new org.j2droid.a.g.c();
		this.restartButton.R();
		this.restartButton.e(36);
		this.restartButton.a(this.restartImage);
		this.restartButton.b(this.restartPressedImage);
		// Restart sits at x 50 and menu at m() − 50, both on the line n() − 30.
		this.restartButton.a(50.0f);
		this.restartButton.b((float) (org.j2droid.a
				.b_2.g().n() - 30));
		this.root.a(this.restartButton);
		this.menuButton = new org.j2droid.a.g.c();
		this.menuButton.R();
		this.menuButton.e(40);
		this.menuButton.a(this.menuImage);
		this.menuButton.b(this.menuPressedImage);
		this.menuButton.a((float) (org.j2droid.a.b_2
				.g().m() - 50));
		this.menuButton.b((float) (org.j2droid.a
				.b_2.g().n() - 30));
		this.root.a(this.menuButton);
		this.bo = true;
		this.scoreLine = new org.j2droid.a.g.d();
		this.scoreLine.e(17);
		this.scoreLine.R();
		this.scoreLine.k();
		this.scoreLine.j();
		this.scoreLine.a(220.0f);
		this.scoreLine.b(270.0f);
		this.root.a(this.scoreLine);
		this.infoLine = new org.j2droid.a.g.d();
		this.infoLine.e(17);
		this.infoLine.R();
		this.infoLine.k();
		this.infoLine.j();
		this.infoLine.a(220.0f);
		this.infoLine.b(300.0f);
		this.root.a(this.infoLine);
		// The selector is centred across D() at y 60.
		this.selector = new ItemSelector();
		this.selector.e(3);
		this.selector.a(((float) D()) / 2.0f);
		this.selector.b(60.0f);
		this.root.a(this.selector);
		// This animation uses the same sprite source, f.a(5, 0), as ItemSelector. Only WinScene
		// draws it.
		this.resultAnimation = new org.j2droid.a.e.a(org.j2droid.a.e.f.a(5, 0));
	}

	/**
	 * Paints over the parent's drawing a band in 0x55000000, a translucent black, then white text
	 * and green (0xFF00FF00) underlines. For other e() values, only super.b draws.
	 */
	@Override
	protected void b(Canvas g) {
		String score;
		String record;
		super.b(g);
		bw.setColor(1426063360);
		// Game.chinese picks the language of both column labels.
		if (Game.chinese) {
			score = "游戏得分";
		} else {
			score = "SCORE";
		}
		if (Game.chinese) {
			record = "历史最高";
		} else {
			record = "RECORD";
		}
		if (org.j2droid.a.b_2.e() == 320
				|| org.j2droid.a.b_2.e() == 240) {
			g.drawRect(0.0f, 130.0f,
					(float) org.j2droid.a.b_2.g().m(), 350.0f, bw);
			bw.setColor(-1);
			bw.setStyle(Paint.Style.FILL_AND_STROKE);
			bw.setTextSize(40.0f);
			// In single-player mode the rows are the score and GameSave.highScore instead of the
			// two player columns.
			if (GameScene.twoPlayers) {
				g.drawText("1P", 100.0f, 180.0f, bw);
				g.drawText("2P", 650.0f, 180.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerTwoScore)).toString(), 100.0f,
						310.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerOneScore)).toString(), 650.0f,
						310.0f, bw);
			} else {
				g.drawText(score, 40.0f, 180.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerTwoScore)).toString(), 620.0f,
						180.0f, bw);
				g.drawText(record, 40.0f, 310.0f, bw);
				g.drawText(new StringBuilder(String.valueOf(GameSave.highScore))
                        .toString(), 620.0f,
						310.0f, bw);
			}
			// Four underlines sit 10 below the labels and values, two on the left column and two
			// on the right.
			bw.setColor(-16711936);
			g.drawLine(40.0f, 190.0f, 200.0f, 190.0f, bw);
			g.drawLine(600.0f, 190.0f, 760.0f, 190.0f, bw);
			g.drawLine(40.0f, 320.0f, 200.0f, 320.0f, bw);
			g.drawLine(600.0f, 320.0f, 760.0f, 320.0f, bw);
		} else if (org.j2droid.a.b_2.e() == 160) {
			g.drawRect(0.0f, 90.0f,
					(float) org.j2droid.a.b_2.g().m(), 230.0f, bw);
			bw.setColor(-1);
			bw.setStyle(Paint.Style.FILL_AND_STROKE);
			bw.setTextSize(30.0f);
			if (GameScene.twoPlayers) {
				g.drawText("1P", 60.0f, 140.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerTwoScore)).toString(), 60.0f,
						200.0f, bw);
				g.drawText("2P", 370.0f, 140.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerOneScore)).toString(), 370.0f,
						200.0f, bw);
			} else {
				g.drawText(score, 20.0f, 140.0f, bw);
				g.drawText(new StringBuilder(String
						.valueOf(GameScene.playerTwoScore)).toString(), 370.0f,
						140.0f, bw);
				g.drawText(record, 20.0f, 200.0f, bw);
				g.drawText(new StringBuilder(String.valueOf(GameSave.highScore))
                        .toString(), 370.0f,
						200.0f, bw);
			}
			bw.setColor(-16711936);
			g.drawLine(10.0f, 150.0f, 150.0f, 150.0f, bw);
			g.drawLine(330.0f, 150.0f, 470.0f, 150.0f, bw);
			g.drawLine(10.0f, 210.0f, 150.0f, 210.0f, bw);
			g.drawLine(330.0f, 210.0f, 470.0f, 210.0f, bw);
		}
	}

	@Override
	protected final void c() {
		org.j2droid.a.b_2.g().g.a(this, this.background);
		org.j2droid.a.b_2.g().g.a(this, this.winBanner);
		org.j2droid.a.b_2.g().g.a(this, this.resultBanner);
		org.j2droid.a.b_2.g().g.a(this, this.restartImage);
		org.j2droid.a.b_2.g().g.a(this, this.restartPressedImage);
		org.j2droid.a.b_2.g().g.a(this, this.nextImage);
		org.j2droid.a.b_2.g().g.a(this, this.nextPressedImage);
		org.j2droid.a.b_2.g().g.a(this, this.menuImage);
		org.j2droid.a.b_2.g().g.a(this, this.menuPressedImage);
	}

}
