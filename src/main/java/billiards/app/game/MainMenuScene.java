/*
 * Builds and runs the main menu scene. a_() loads every bitmap and frame pair, then lays out the
 * menu, setting, level select and match setting groups for a b_2.e() value of 320, 240 or 160. It
 * passes this scene to each control's bO.a or to each animation, dragger and slider. The one
 * handler a(event) routes taps, animation ends, carousel drags and slider events by comparing the
 * event source to those fields, and opens other scenes through b_2.g().a. The lifecycle overrides
 * come in pairs: c() passes back each bitmap that a_() loaded, d() creates or resumes
 * Game.menuMusic and c_() ends and clears it, and b_() resets which group receives the true calls.
 * The static fields selectedSlot, doubleMode and the two slot x arrays belong to the class, not to
 * one instance.
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Color;

import billiards.app.CapcupActivity;
import billiards.app.R;
import billiards.app.core.Game;
import billiards.app.core.Settings;
import billiards.app.match.overlay.LevelSelectScene;

import org.j2droid.a.c.b;
import org.j2droid.a.c.e;
import org.j2droid.a.g.c;
import org.j2droid.a.g.d;
import org.j2droid.a.g.f;
import org.j2droid.a.g.g;
import org.j2droid.b.a;

public final class MainMenuScene extends org.j2droid.a.d.a_2 implements a
{
	/**
	 * Each of the 30 bitmap fields is loaded in a_() with b_2.g().g.a(this, path) and passed to
	 * g.a(this, bitmap) again in c(), so a new bitmap field needs an entry in both lists. The
	 * language-specific paths insert Game.language as a folder, as in
	 * mainmenu/<language>/classic.png. The setting, return, background, sound and match/strick
	 * images come from one shared path.
	 */
	Bitmap coverBitmap;
	Bitmap backgroundBitmap;
	Bitmap classicBitmap;
	Bitmap classicSelBitmap;
	Bitmap racingBitmap;
	Bitmap racingSelBitmap;
	Bitmap photoBitmap;
	Bitmap photoSelBitmap;
	Bitmap settingBitmap;
	Bitmap settingSelBitmap;
	Bitmap helpBitmap;
	Bitmap helpSelBitmap;
	Bitmap aboutBitmap;
	Bitmap aboutSelBitmap;
	Bitmap exitBitmap;
	Bitmap exitSelBitmap;
	Bitmap returnBitmap;
	Bitmap returnSelBitmap;
	Bitmap soundOnBitmap;
	Bitmap soundOnSelBitmap;
	Bitmap soundOffBitmap;
	Bitmap soundOffSelBitmap;
	/**
	 * train1Bitmap is placed only on the help screen, as its background image.
	 */
	Bitmap train1Bitmap;
	/**
	 * The four match/strick bitmaps each go to one button through a single a(Bitmap) call with no
	 * b(Bitmap) second image. The six main buttons each get a plain and a _sel pair.
	 */
	Bitmap matchDouble1Bitmap;
	Bitmap matchDouble2Bitmap;
	Bitmap strickDouble1Bitmap;
	Bitmap strickDouble2Bitmap;
	Bitmap nextPageBitmap;
	Bitmap selectGirlBitmap;
	Bitmap selectGirlSelBitmap;

	/**
	 * a(event) compares button fields by reference, so a field must hold the exact instance that
	 * was added to a scene. When a screen is rebuilt, its field is replaced, and after that only
	 * the newest instance matches its branch.
	 */
	c classicButton;
	c aboutButton;
	c racingButton;
	c photoButton;
	c helpButton;
	c exitButton;
	c matchButton;
	c strickButton;
	c soundOnButton;
	c soundOffButton;
	c matchDoubleButton;
	c strickDoubleButton;

	/**
	 * Each group is added to this scene once in a_(). b_() then gives b(false) and c(false) to
	 * settingGroup, matchSelectGroup and matchSettingGroup, and picks between mainMenuGroup and
	 * currentScene for the true pair.
	 */
	b mainMenuGroup;
	b settingGroup;
	b matchSelectGroup;
	b matchSettingGroup;
	f speedSlider;
	/**
	 * Holds the index 0 to 4 of the slot that sits raised. Each place in this class that writes it
	 * also writes Settings.level with the same value.
	 */
	public static int selectedSlot = 0;
	/**
	 * Built when the class is initialized, from b_2.g().m()/2, so b_2.g() must already return its
	 * object at that moment. The offsets are 250 apart: with m() = 800 the array is 150, 400, 650,
	 * 900, 1150. The drag handler shifts all five by 50 at once and nothing here resets them, so a
	 * rebuilt selectmode screen shows the slots where the last drag left them.
	 */
	public static int[] slotXWide = new int[]{
		org.j2droid.a.b_2.g().m()/2 - 250, org.j2droid.a.b_2.g().m()/2, org.j2droid.a.b_2.g().m()/2 + 250, org.j2droid.a.b_2.g().m()/2 + 500, org.j2droid.a.b_2.g().m()/2 + 750
	};
	/**
	 * The same scheme with offsets 150 apart, used only when b_2.e() is 160. With m() = 480 the
	 * array is 90, 240, 390, 540, 690.
	 */
	public static int[] slotXNarrow = new int[]{
		org.j2droid.a.b_2.g().m()/2 - 150, org.j2droid.a.b_2.g().m()/2, org.j2droid.a.b_2.g().m()/2 + 150, org.j2droid.a.b_2.g().m()/2 + 300, org.j2droid.a.b_2.g().m()/2 + 450
	};
	/**
	 * Holds the five slots of the newest selectmode screen. The entries stay null until the
	 * classic button is first tapped. Index i lines up with slotXWide[i], slotXNarrow[i] and the
	 * two frame arrays.
	 */
	g[] slotButtons;
	c settingBackButton;
	c helpBackButton;
	c mainBackButton;
	c matchSettingBackButton;
	c girlSelectButton;
	/**
	 * Both animations are built over the one levelSelectScene. Their end events come back to
	 * a(event) with type org.j2droid.a.f.a.n.
	 */
	org.j2droid.a.f.a slideInAnimation;
	org.j2droid.a.f.a slideOutAnimation;
	/**
	 * Entry i of selectedFrames comes from org.j2droid.a.e.f.a(8, 2i + 1) and entry i of
	 * normalFrames from org.j2droid.a.e.f.a(8, 2i), so slot 3 uses 7 and 6. The raised slot shows
	 * normalFrames[i] and the lowered slots show selectedFrames[i].
	 */
	org.j2droid.a.e.e[] selectedFrames;
	org.j2droid.a.e.e[] normalFrames;
	
	/**
	 * Rebuilt with each selectmode screen. Only events whose source is this current instance move
	 * the slots.
	 */
	org.j2droid.a.c.e carouselDragger;
	/**
	 * detailGroup and detailGroupAlt are not assigned in this class. The slider branch of a(event)
	 * checks each one for null before calling it.
	 */
	b detailGroup;
	b detailGroupAlt;
	
	/**
	 * Set to true by matchDoubleButton or strickDoubleButton and to false by matchButton or
	 * strickButton. Only those two branches write it.
	 */
	public static boolean doubleMode = false;
	
	/**
	 * Not assigned in this class. When it is non-null, b_() gives the true pair to it instead of
	 * to mainMenuGroup, and it keeps doing so on every later b_().
	 */
	public b currentScene;
	
	/**
	 * Builds everything once. Bitmaps and frames come first because every control below takes one.
	 * The cover image follows, then each group in turn, and the two sound buttons are added last.
	 * Every control with a branch in a(event) gets this scene through bO.a, o.a, j.a or f.a.
	 */
	@Override
	protected void a_()
	{
		// super.a_() runs before D() and E() are read for the level select layout further down.
		super.a_();
		// Five entries each, one per slot. The slot index doubles as the Settings.level value that
		// a(event) writes for that slot.
		slotButtons = new g[5];
		selectedFrames = new org.j2droid.a.e.e[5];
		normalFrames = new org.j2droid.a.e.e[5];
		coverBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/fengmian.png");
		backgroundBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/background.png");
		classicBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/classic.png");
		classicSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/classic_sel.png");
		racingBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/racing.png");
		racingSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/racing_sel.png");
		photoBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/photo.png");
		photoSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/photo_sel.png");
		settingBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/setting.png");
		settingSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/setting_sel.png");
		helpBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/help.png");
		helpSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/help_sel.png");
		exitBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/exit.png");
		exitSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/exit_sel.png");
		returnBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/return.png");
		returnSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/return_sel.png");
		aboutBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/about.png");
		aboutSelBitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/about_sel.png");
		soundOnBitmap = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundon.png");
		soundOnSelBitmap = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundon_s.png");
		soundOffBitmap = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundoff.png");
		soundOffSelBitmap = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundoff_s.png");
		train1Bitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/" + Game.language + "/train1.png");
		
		matchDouble1Bitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/match_double1.png");
		matchDouble2Bitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/match_double2.png");
		strickDouble1Bitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/strick_double1.png");
		strickDouble2Bitmap = org.j2droid.a.b_2.g().g.a(this, "mainmenu/strick_double2.png");
		
		nextPageBitmap= org.j2droid.a.b_2.g().g.a(this, "mainmenu/nextpage.png");
		selectGirlBitmap= org.j2droid.a.b_2.g().g.a(this, "mainmenu/selectGirl.png");
		selectGirlSelBitmap= org.j2droid.a.b_2.g().g.a(this, "mainmenu/selectGirl_sel.png");
		
		// These pairs are swapped onto a slot in a(event) whenever it is raised or lowered, so any
		// new slot needs both entries.
		selectedFrames[0] = org.j2droid.a.e.f.a(8, 1);
		normalFrames[0] = org.j2droid.a.e.f.a(8, 0);
		selectedFrames[1] = org.j2droid.a.e.f.a(8, 3);
		normalFrames[1] = org.j2droid.a.e.f.a(8, 2);
		selectedFrames[2] = org.j2droid.a.e.f.a(8, 5);
		normalFrames[2] = org.j2droid.a.e.f.a(8, 4);
		selectedFrames[3] = org.j2droid.a.e.f.a(8, 7);
		normalFrames[3] = org.j2droid.a.e.f.a(8, 6);
		selectedFrames[4] = org.j2droid.a.e.f.a(8, 9);
		normalFrames[4] = org.j2droid.a.e.f.a(8, 8);
		
		// Add background image
		org.j2droid.a.g.b backgroundImage = new org.j2droid.a.g.b();
		// The cover image goes to (m()/2, n()/2), for example (400, 240) when m() is 800 and n()
		// is 480. It is added straight to this scene rather than to a group, so the group calls in
		// b_() do not touch it.
		backgroundImage.e(3);
		backgroundImage.R();
		backgroundImage.a(org.j2droid.a.b_2.g().m() / 2);
		backgroundImage.b((float) (org.j2droid.a.b_2.g().n() / 2));
		backgroundImage.a(coverBitmap);
		a(backgroundImage);

		// Each group gets a name in bR and receives m() and n() through c(...) and d(...) before
		// any child is added. The screens built in a(event) follow the same pattern.
		mainMenuGroup = new b();
		mainMenuGroup.bR = "mainmenu";
		mainMenuGroup.c((float) org.j2droid.a.b_2.g().m());
		mainMenuGroup.d((float) org.j2droid.a.b_2.g().n());
		// Only the values 320, 240 and 160 of b_2.e() lay out buttons. Any other value leaves the
		// ten menu button fields null and adds an empty mainMenuGroup. The same three-way split
		// recurs for each screen built below.
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
		{
			
			// For 320 or 240, the six main buttons sit in columns at x 145 and 450, in rows at
			// 250, 340 and 430 (steps of 90). The match/strick column sits at x 680 in rows from
			// 160 to 430. All of these are fixed numbers, not derived from m() or n().
			classicButton = new c();
			classicButton.e(3);
			classicButton.R();
			classicButton.a(classicBitmap);
			classicButton.b(classicSelBitmap);
			classicButton.a(145.0f);
			classicButton.b(250.0f);
			classicButton.bO.a(this);
			mainMenuGroup.a(classicButton);
			
			racingButton = new c();
			racingButton.e(3);
			racingButton.R();
			racingButton.a(racingBitmap);
			racingButton.b(racingSelBitmap);
			racingButton.a(450.0f);
			racingButton.b(250.0f);
			racingButton.bO.a(this);
			mainMenuGroup.a(racingButton);
			
			photoButton = new c();
			photoButton.e(3);
			photoButton.R();
			photoButton.a(photoBitmap);
			photoButton.b(photoSelBitmap);
			photoButton.a(145.0f);
			photoButton.b(340.0f);
			photoButton.bO.a(this);
			mainMenuGroup.a(photoButton);
			
			helpButton = new c();
			helpButton.e(3);
			helpButton.R();
			helpButton.a(helpBitmap);
			helpButton.b(helpSelBitmap);
			helpButton.a(450.0f);
			helpButton.b(340.0f);
			helpButton.bO.a(this);
			mainMenuGroup.a(helpButton);
			
			aboutButton = new c();
			aboutButton.e(3);
			aboutButton.R();
			aboutButton.a(aboutBitmap);
			aboutButton.b(aboutSelBitmap);
			aboutButton.a(145.0f);
			aboutButton.b(430.0f);
			aboutButton.bO.a(this);
			mainMenuGroup.a(aboutButton);
			
			exitButton = new c();
			exitButton.e(3);
			exitButton.R();
			exitButton.a(exitBitmap);
			exitButton.b(exitSelBitmap);
			exitButton.a(450.0f);
			exitButton.b(430.0f);
			exitButton.bO.a(this);
			mainMenuGroup.a(exitButton);
			
			// matchButton and matchDoubleButton share one branch in a(event) that slides in the
			// level select overlay. strickButton and strickDoubleButton share another that goes
			// straight to a LoadingScene.
			matchButton = new c();
			matchButton.e(3);
			matchButton.R();
			matchButton.a(matchDouble1Bitmap);
			matchButton.a(680.0f);
			matchButton.b(160.0f);
			matchButton.bO.a(this);
			mainMenuGroup.a(matchButton);
			
			matchDoubleButton = new c();
			matchDoubleButton.e(3);
			matchDoubleButton.R();
			matchDoubleButton.a(matchDouble2Bitmap);
			matchDoubleButton.a(680.0f);
			matchDoubleButton.b(250.0f);
			matchDoubleButton.bO.a(this);
			mainMenuGroup.a(matchDoubleButton);
			
			strickButton = new c();
			strickButton.e(3);
			strickButton.R();
			strickButton.a(strickDouble1Bitmap);
			strickButton.a(680.0f);
			strickButton.b(340.0f);
			strickButton.bO.a(this);
			mainMenuGroup.a(strickButton);
			
			strickDoubleButton = new c();
			strickDoubleButton.e(3);
			strickDoubleButton.R();
			strickDoubleButton.a(strickDouble2Bitmap);
			strickDoubleButton.a(680.0f);
			strickDoubleButton.b(430.0f);
			strickDoubleButton.bO.a(this);
			mainMenuGroup.a(strickDoubleButton);
		}
		else if (org.j2droid.a.b_2.e() == 160)
		{
			// For 160, the columns are at x 85 and 250 and the rows at 180, 240 and 300 (steps of
			// 60). The match/strick column sits at x 400 in rows from 120 to 300.
			classicButton = new c();
			classicButton.e(3);
			classicButton.R();
			classicButton.a(classicBitmap);
			classicButton.b(classicSelBitmap);
			classicButton.a(85.0f);
			classicButton.b(180.0f);
			classicButton.bO.a(this);
			mainMenuGroup.a(classicButton);
			
			racingButton = new c();
			racingButton.e(3);
			racingButton.R();
			racingButton.a(racingBitmap);
			racingButton.b(racingSelBitmap);
			racingButton.a(250.0f);
			racingButton.b(180.0f);
			racingButton.bO.a(this);
			mainMenuGroup.a(racingButton);
			
			photoButton = new c();
			photoButton.e(3);
			photoButton.R();
			photoButton.a(photoBitmap);
			photoButton.b(photoSelBitmap);
			photoButton.a(85.0f);
			photoButton.b(240.0f);
			photoButton.bO.a(this);
			mainMenuGroup.a(photoButton);
			
			helpButton = new c();
			helpButton.e(3);
			helpButton.R();
			helpButton.a(helpBitmap);
			helpButton.b(helpSelBitmap);
			helpButton.a(250.0f);
			helpButton.b(240.0f);
			helpButton.bO.a(this);
			mainMenuGroup.a(helpButton);
			
			aboutButton = new c();
			aboutButton.e(3);
			aboutButton.R();
			aboutButton.a(aboutBitmap);
			aboutButton.b(aboutSelBitmap);
			aboutButton.a(85.0f);
			aboutButton.b(300.0f);
			aboutButton.bO.a(this);
			mainMenuGroup.a(aboutButton);
			
			exitButton = new c();
			exitButton.e(3);
			exitButton.R();
			exitButton.a(exitBitmap);
			exitButton.b(exitSelBitmap);
			exitButton.a(250.0f);
			exitButton.b(300.0f);
			exitButton.bO.a(this);
			mainMenuGroup.a(exitButton);
			
			matchButton = new c();
			matchButton.e(3);
			matchButton.R();
			matchButton.a(matchDouble1Bitmap);
			matchButton.a(400.0f);
			matchButton.b(120.0f);
			matchButton.bO.a(this);
			mainMenuGroup.a(matchButton);
			
			matchDoubleButton = new c();
			matchDoubleButton.e(3);
			matchDoubleButton.R();
			matchDoubleButton.a(matchDouble2Bitmap);
			matchDoubleButton.a(400.0f);
			matchDoubleButton.b(180.0f);
			matchDoubleButton.bO.a(this);
			mainMenuGroup.a(matchDoubleButton);
			
			strickButton = new c();
			strickButton.e(3);
			strickButton.R();
			strickButton.a(strickDouble1Bitmap);
			strickButton.a(400.0f);
			strickButton.b(240.0f);
			strickButton.bO.a(this);
			mainMenuGroup.a(strickButton);
			
			strickDoubleButton = new c();
			strickDoubleButton.e(3);
			strickDoubleButton.R();
			strickDoubleButton.a(strickDouble2Bitmap);
			strickDoubleButton.a(400.0f);
			strickDoubleButton.b(300.0f);
			strickDoubleButton.bO.a(this);
			mainMenuGroup.a(strickDoubleButton);
		}
		// mainMenuGroup is added even when no layout branch ran, so b_() can still call it.
		a(mainMenuGroup);
		
		settingGroup = new b();
		settingGroup.bR = "setting";
		settingGroup.c((float) org.j2droid.a.b_2.g().m());
		settingGroup.d((float) org.j2droid.a.b_2.g().n());
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
		{
			
			// Placed at (m() - 20, n() - 20) with e(40) for 320 or 240, and at (m() - 10, n() -
			// 10) with e(36) for 160. The about branch of a(event) later reassigns this field.
			settingBackButton = new c();
			settingBackButton.e(40);
			settingBackButton.R();
			settingBackButton.a(returnBitmap);
			settingBackButton.b(returnSelBitmap);
			settingBackButton.a(org.j2droid.a.b_2.g().m() - 20);
			settingBackButton.b((float) (org.j2droid.a.b_2.g().n() - 20));
			settingBackButton.bO.a(this);
			settingGroup.a(settingBackButton);
		}
		else if (org.j2droid.a.b_2.e() == 160)
		{
			settingBackButton = new c();
			settingBackButton.e(36);
			settingBackButton.R();
			settingBackButton.a(returnBitmap);
			settingBackButton.b(returnSelBitmap);
			settingBackButton.a(org.j2droid.a.b_2.g().m() - 10);
			settingBackButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
			settingBackButton.bO.a(this);
			settingGroup.a(settingBackButton);
		}
		a(settingGroup);
		
		// Built once here and reused for every tap on a match button. It is kept afterwards as
		// matchSelectGroup.
		LevelSelectScene levelSelectScene = new LevelSelectScene();
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
		{
			slideInAnimation = new org.j2droid.a.f.a(levelSelectScene);
			org.j2droid.a.f.d inStartFrame = new org.j2droid.a.f.d();
			// The in-animation runs from E() + 500 at time 0L to (E() - levelSelectScene.E()) / 2
			// at 300L. With E() = 480 and levelSelectScene.E() = 320, it goes from 980 to 80. The
			// scene's own b value below and the out-animation's end use the same E() + 500, so the
			// two animations start and finish at one shared point.
			inStartFrame.b(E() + 500.0f);
			inStartFrame.a(0L);
			org.j2droid.a.f.d inEndFrame = new org.j2droid.a.f.d();
			inEndFrame.b((E() - levelSelectScene.E()) / 2.0f, 300L);
			slideInAnimation.a(inStartFrame);
			slideInAnimation.a(inEndFrame);
			slideInAnimation.o.a(this);
			
			// slideOutAnimation has only an end frame, so it moves from whatever value the scene
			// holds when j() is called.
			slideOutAnimation = new org.j2droid.a.f.a(levelSelectScene);
			org.j2droid.a.f.d outEndFrame = new org.j2droid.a.f.d();
			outEndFrame.b(E() + 500.0f, 300L);
			slideOutAnimation.a(outEndFrame);
			slideOutAnimation.o.a(this);
			a(slideInAnimation);
			a(slideOutAnimation);
			
			// levelSelectScene is set to D()/2 and E() + 500, the value the in-animation starts
			// from, before x() is called.
			levelSelectScene.e(17);
			levelSelectScene.a(D() / 2.0f);
			levelSelectScene.b(E() + 500.0f);
			levelSelectScene.x();
		}
		else if (org.j2droid.a.b_2.e() == 160)
		{
			slideInAnimation = new org.j2droid.a.f.a(levelSelectScene);
			org.j2droid.a.f.d inStartFrame = new org.j2droid.a.f.d();
			// The 160 layout uses E() + 300 for the start, rest and out values. The 300L timing is
			// unchanged.
			inStartFrame.b(E() + 300.0f);
			inStartFrame.a(0L);
			org.j2droid.a.f.d inEndFrame = new org.j2droid.a.f.d();
			inEndFrame.b((E() - levelSelectScene.E()) / 2.0f, 300L);
			slideInAnimation.a(inStartFrame);
			slideInAnimation.a(inEndFrame);
			slideInAnimation.o.a(this);
			
			slideOutAnimation = new org.j2droid.a.f.a(levelSelectScene);
			org.j2droid.a.f.d outEndFrame = new org.j2droid.a.f.d();
			outEndFrame.b(E() + 300.0f, 300L);
			slideOutAnimation.a(outEndFrame);
			slideOutAnimation.o.a(this);
			a(slideInAnimation);
			a(slideOutAnimation);
			
			levelSelectScene.e(17);
			levelSelectScene.a(D() / 2.0f);
			levelSelectScene.b(E() + 300.0f);
			levelSelectScene.x();
		}
		// matchSelectGroup is the same object as levelSelectScene, which is why a(event) can cast
		// it back to LevelSelectScene to reach backButton.
		matchSelectGroup = levelSelectScene;
		// backButton receives this scene through bO.a like every button here. a(event) recognises
		// it through the cast of matchSelectGroup and answers with slideOutAnimation.j().
		levelSelectScene.backButton.bO.a(this);
		a(matchSelectGroup);
		
		matchSettingGroup = new b();
		matchSettingGroup.bR = "matchsetting";
		matchSettingGroup.c((float) org.j2droid.a.b_2.g().m());
		matchSettingGroup.d((float) org.j2droid.a.b_2.g().n());
		
		// Add title
		d title = new d();
		title.a(458.0f);
		title.b(54.0f);
		title.a("比赛设置");
		matchSettingGroup.a(title);
		
		// Add custom back button
		matchSettingBackButton = new c();
		matchSettingBackButton.e(36);
		matchSettingBackButton.R();
		matchSettingBackButton.a(returnBitmap);
		matchSettingBackButton.b(returnSelBitmap);
		matchSettingBackButton.a(309.0f);
		matchSettingBackButton.b(437.0f);
		matchSettingBackButton.bO.a(this);
		
		matchSettingGroup.a(matchSettingBackButton);
		a(matchSettingGroup);
		
		// Placed at (648, 27) for 320 or 240 and at (387, 17) for 160, and added straight to this
		// scene. b_() gives it the false pair on every call. Its f.e event is answered in
		// a(event).
		speedSlider = new f();
		speedSlider.e(3);
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
		{
			speedSlider.a(648.0f);
			speedSlider.b(27.0f);
		}
		else if (org.j2droid.a.b_2.e() == 160)
		{
			speedSlider.a(387.0f);
			speedSlider.b(17.0f);
		}
		speedSlider.f.a(this);
		a(speedSlider);
		
		// soundOnButton and soundOffButton share the point (m() - 2, 2), for example (798, 2) when
		// m() is 800. Because updateSoundButtons gives the true pair to one and the false pair to
		// the other, at most one of the two is set true at a time.
		soundOnButton = new c();
		soundOnButton.R();
		soundOnButton.a(soundOnBitmap);
		soundOnButton.b(soundOnSelBitmap);
		soundOnButton.e(24);
		soundOnButton.a(org.j2droid.a.b_2.g().m() - 2);
		soundOnButton.b(2.0f);
		soundOnButton.bO.a(this);
		a(soundOnButton);
		soundOffButton = new c();
		soundOffButton.R();
		soundOffButton.a(soundOffBitmap);
		soundOffButton.b(soundOffSelBitmap);
		soundOffButton.e(24);
		soundOffButton.a(org.j2droid.a.b_2.g().m() - 2);
		soundOffButton.b(2.0f);
		soundOffButton.bO.a(this);
		a(soundOffButton);
	}
	
	/**
	 * Gives b(true) and c(true) to the button that matches Game.isSoundEnabled() and false to the
	 * other. It runs from b_() and after each toggle, and it needs both buttons already created by
	 * a_().
	 */
	private void updateSoundButtons()
	{
		if (Game.isSoundEnabled())
		{
			soundOnButton.b(true);
			soundOnButton.c(true);
			
			soundOffButton.b(false);
			soundOffButton.c(false);
		}
		else
		{
			soundOnButton.b(false);
			soundOnButton.c(false);
			
			soundOffButton.b(true);
			soundOffButton.c(true);
		}
	}

	@Override
	protected void b()
	{
		super.b();
	}

	/**
	 * On each run, gives the false pair to the setting, match select and match setting groups and
	 * to speedSlider, so the overlay and slider start cleared. Then it picks mainMenuGroup or
	 * currentScene for the true pair.
	 */
	@Override
	protected void b_()
	{
		super.b_();
		settingGroup.c(false);
		settingGroup.b(false);
		
		matchSelectGroup.b(false);
		matchSelectGroup.c(false);
		
		matchSettingGroup.b(false);
		matchSettingGroup.c(false);
		
		speedSlider.c(false);
		speedSlider.b(false);
		
		// With currentScene null, mainMenuGroup gets b(true) and c(true). Otherwise mainMenuGroup
		// gets false and currentScene gets true.
		if (currentScene == null)
		{
			mainMenuGroup.c(true);
			mainMenuGroup.b(true);
		}
		else
		{

			mainMenuGroup.c(false);
			mainMenuGroup.b(false);
			
			currentScene.b(true);
			currentScene.c(true);
		}
		
		// Runs last, so the sound pair follows Game.isSoundEnabled() as it stands at this call,
		// since that static setting may have changed between calls.
		updateSoundButtons();
	}

	/**
	 * Passes each of the 30 bitmaps loaded in a_() to g.a(this, bitmap) after super.c(). The order
	 * differs from a_(), but the set is the same.
	 */
	@Override
	protected void c()
	{
		super.c();
		org.j2droid.a.b_2.g().g.a(this, coverBitmap);
		org.j2droid.a.b_2.g().g.a(this, backgroundBitmap);
		org.j2droid.a.b_2.g().g.a(this, classicBitmap);
		org.j2droid.a.b_2.g().g.a(this, classicSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, racingBitmap);
		org.j2droid.a.b_2.g().g.a(this, racingSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, photoBitmap);
		org.j2droid.a.b_2.g().g.a(this, photoSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, helpBitmap);
		org.j2droid.a.b_2.g().g.a(this, helpSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, aboutBitmap);
		org.j2droid.a.b_2.g().g.a(this, aboutSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, exitBitmap);
		org.j2droid.a.b_2.g().g.a(this, exitSelBitmap);
		
		org.j2droid.a.b_2.g().g.a(this, soundOnBitmap);
		org.j2droid.a.b_2.g().g.a(this, soundOnSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, soundOffBitmap);
		org.j2droid.a.b_2.g().g.a(this, soundOffSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, settingBitmap);
		org.j2droid.a.b_2.g().g.a(this, settingSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, returnBitmap);
		org.j2droid.a.b_2.g().g.a(this, returnSelBitmap);
		org.j2droid.a.b_2.g().g.a(this, train1Bitmap);
		org.j2droid.a.b_2.g().g.a(this, matchDouble1Bitmap);
		org.j2droid.a.b_2.g().g.a(this, matchDouble2Bitmap);
		org.j2droid.a.b_2.g().g.a(this, strickDouble1Bitmap);
		org.j2droid.a.b_2.g().g.a(this, strickDouble2Bitmap);
		org.j2droid.a.b_2.g().g.a(this, nextPageBitmap);
		org.j2droid.a.b_2.g().g.a(this, selectGirlBitmap);
		org.j2droid.a.b_2.g().g.a(this, selectGirlSelBitmap);
	}

	/**
	 * Calls d() and e() on Game.menuMusic and then sets it to null. It reads menuMusic without a
	 * null check, so it relies on d() having created it first. Setting it to null makes the next
	 * d() build a new one from R.raw.menu.
	 */
	@Override
	protected void c_()
	{
		super.c_();
		Game.menuMusic.d();
		Game.menuMusic.e();
		Game.menuMusic = null;
	}

	/**
	 * Creates Game.menuMusic from R.raw.menu only when it is null, and calls f() once on the new
	 * object. It then calls c() whenever g() returns false, whether the object is new or already
	 * existed.
	 */
	@Override
	protected void d()
	{
		super.d();
		if (Game.menuMusic == null)
		{
			Game.menuMusic = org.j2droid.e.a.a(org.j2droid.a.b_2.g().l(), R.raw.menu);
			Game.menuMusic.f();
		}
		if (!Game.menuMusic.g())
		{
			Game.menuMusic.c();
		}
	}

	/**
	 * Calls org.j2droid.e.a.b() only while sound is enabled. g_() below calls org.j2droid.e.a.a()
	 * every time, with no such check.
	 */
	@Override
	protected void d_()
	{
		super.d_();
		if (Game.isSoundEnabled())
			org.j2droid.e.a.b();
	}
	
	@Override
	protected void g_()
	{
		super.g_();
		org.j2droid.e.a.a();
	}

	/**
	 * The one handler, which dispatches on event.b(): bN for button taps, org.j2droid.a.f.a.n for
	 * animation ends, e.i for carousel drags and f.e for the slider. Inside bN the source is
	 * compared by reference against each field in turn, so the first match wins. A field that is
	 * still null never matches a non-null source.
	 */
	@Override
	public void a(org.j2droid.b.b event)
	{
		if (event.b() == bN)
		{
			// The select sound plays for every bN event before the source is checked, including
			// events that match no branch below. The girl select branch also plays SELECT_1.
			Game.soundPlayer.a(Settings.SOUND_EFFECT_SELECT);
			if (event.a() == classicButton)
			{
				event.a = false;		//消耗事件
				// Builds a new selectmode scene on each tap, which overwrites slotButtons,
				// carouselDragger, mainBackButton and girlSelectButton. The slot x values are read
				// from the static arrays, which are not reset here.
				org.j2droid.a.d.a_2 newScene = new org.j2droid.a.d.a_2();
				newScene.bR = "selectmode";
				newScene.c((float) org.j2droid.a.b_2.g().m());
				newScene.d((float) org.j2droid.a.b_2.g().n());
				// The screen is built with slot 0 raised, so the selection starts there again.
				selectedSlot = 0;
				// Level 0 matches slot 0, which this screen builds in the raised position.
				Settings.level = 0;
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
				{
					// Add background image
					org.j2droid.a.g.b backgroundImage = new org.j2droid.a.g.b();
					backgroundImage.a(backgroundBitmap);
					backgroundImage.R();
					backgroundImage.e(3);
					backgroundImage.a(newScene.D() / 2.0f);
					backgroundImage.b(newScene.E() / 2.0f);
					newScene.a(backgroundImage);
					
					// Slot 0 starts at n()/2 - 50 with normalFrames[0], and slots 1 to 4 start at
					// n()/2 with selectedFrames. With n() = 480 that is y 190 against 240. Integer
					// division rounds an odd n() down: 481 gives 240.
					slotButtons[0] = new g();
					slotButtons[0].e(3);
					slotButtons[0].R();
					slotButtons[0].a((float) slotXWide[0]);
					slotButtons[0].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
					slotButtons[0].a(normalFrames[0]);
					slotButtons[0].bO.a(this);
					
					newScene.a(slotButtons[0]);
					
					slotButtons[1] = new g();
					slotButtons[1].e(3);
					slotButtons[1].R();
					slotButtons[1].a((float) slotXWide[1]);
					slotButtons[1].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[1].a(selectedFrames[1]);
					slotButtons[1].bO.a(this);
					
					newScene.a(slotButtons[1]);
					
					slotButtons[2] = new g();
					slotButtons[2].e(3);
					slotButtons[2].R();
					slotButtons[2].a((float) slotXWide[2]);
					slotButtons[2].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[2].a(selectedFrames[2]);
					slotButtons[2].bO.a(this);
					
					newScene.a(slotButtons[2]);
					
					slotButtons[3] = new g();
					slotButtons[3].e(3);
					slotButtons[3].R();
					slotButtons[3].a((float) slotXWide[3]);
					slotButtons[3].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[3].a(selectedFrames[3]);
					slotButtons[3].bO.a(this);
					
					newScene.a(slotButtons[3]);
					
					slotButtons[4] = new g();
					slotButtons[4].e(3);
					slotButtons[4].R();
					slotButtons[4].a((float) slotXWide[4]);
					slotButtons[4].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[4].a(selectedFrames[4]);
					slotButtons[4].bO.a(this);
					
					newScene.a(slotButtons[4]);
					
					// c(D()), d(E()), a(N()) and b(P()) take this scene's values, not newScene's.
					// j.a(this) makes its events arrive in a(event) as e.i. The wide layout calls
					// a(200) and then a(100); the narrow layout calls a(100) twice.
					carouselDragger = new e();
					carouselDragger.j();
					carouselDragger.c(D());
					carouselDragger.d(E());
					carouselDragger.a(N());
					carouselDragger.b(P());
					carouselDragger.a(200);
					carouselDragger.j.a(this);
					carouselDragger.a(100);
					newScene.a(carouselDragger);
					
					// Add custom back button
					mainBackButton = new c();
					mainBackButton.e(36);
					mainBackButton.R();
					mainBackButton.a(returnBitmap);
					mainBackButton.b(returnSelBitmap);
					mainBackButton.a(10.0f);
					mainBackButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
					mainBackButton.bO.a(this);
					
					newScene.a(mainBackButton);
					
					// Add girl select button
					girlSelectButton = new c();
					girlSelectButton.e(40);
					girlSelectButton.R();
					girlSelectButton.a(selectGirlBitmap);
					girlSelectButton.b(selectGirlSelBitmap);
					girlSelectButton.a(org.j2droid.a.b_2.g().m() - 10);
					girlSelectButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
					girlSelectButton.bO.a(this);
					
					newScene.a(girlSelectButton);
				}
				else if (org.j2droid.a.b_2.e() == 160)
				{
					// Add background image
					org.j2droid.a.g.b backgroundImage = new org.j2droid.a.g.b();
					backgroundImage.a(backgroundBitmap);
					backgroundImage.R();
					backgroundImage.e(3);
					backgroundImage.a(newScene.D() / 2.0f);
					backgroundImage.b(newScene.E() / 2.0f);
					newScene.a(backgroundImage);
					
					slotButtons[0] = new g();
					slotButtons[0].e(3);
					slotButtons[0].R();
					slotButtons[0].a((float) slotXNarrow[0]);
					slotButtons[0].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
					slotButtons[0].a(normalFrames[0]);
					slotButtons[0].bO.a(this);
					
					newScene.a(slotButtons[0]);
					
					slotButtons[1] = new g();
					slotButtons[1].e(3);
					slotButtons[1].R();
					slotButtons[1].a((float) slotXNarrow[1]);
					slotButtons[1].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[1].a(selectedFrames[1]);
					slotButtons[1].bO.a(this);
					
					newScene.a(slotButtons[1]);
					
					slotButtons[2] = new g();
					slotButtons[2].e(3);
					slotButtons[2].R();
					slotButtons[2].a((float) slotXNarrow[2]);
					slotButtons[2].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[2].a(selectedFrames[2]);
					slotButtons[2].bO.a(this);
					
					newScene.a(slotButtons[2]);
					
					slotButtons[3] = new g();
					slotButtons[3].e(3);
					slotButtons[3].R();
					slotButtons[3].a((float) slotXNarrow[3]);
					slotButtons[3].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[3].a(selectedFrames[3]);
					slotButtons[3].bO.a(this);
					
					newScene.a(slotButtons[3]);
					
					slotButtons[4] = new g();
					slotButtons[4].e(3);
					slotButtons[4].R();
					slotButtons[4].a((float) slotXNarrow[4]);
					slotButtons[4].b((float) (org.j2droid.a.b_2.g().n() / 2));
					slotButtons[4].a(selectedFrames[4]);
					slotButtons[4].bO.a(this);
					
					newScene.a(slotButtons[4]);
					
					carouselDragger = new e();
					carouselDragger.j();
					carouselDragger.c(D());
					carouselDragger.d(E());
					carouselDragger.a(N());
					carouselDragger.b(P());
					carouselDragger.a(100);
					carouselDragger.j.a(this);
					carouselDragger.a(100);
					newScene.a(carouselDragger);
					
					// Add custom back button
					mainBackButton = new c();
					mainBackButton.e(36);
					mainBackButton.R();
					mainBackButton.a(returnBitmap);
					mainBackButton.b(returnSelBitmap);
					mainBackButton.a(10.0f);
					mainBackButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
					mainBackButton.bO.a(this);
					
					newScene.a(mainBackButton);
					
					// Add girl select button
					girlSelectButton = new c();
					girlSelectButton.e(40);
					girlSelectButton.R();
					girlSelectButton.a(selectGirlBitmap);
					girlSelectButton.b(selectGirlSelBitmap);
					girlSelectButton.a(org.j2droid.a.b_2.g().m() - 10);
					girlSelectButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
					girlSelectButton.bO.a(this);
					
					newScene.a(girlSelectButton);
				}
				// V() is called after every child has been added and before the scene goes to
				// b_2.g().a with Color.BLACK. The about and help branches follow the same order.
				newScene.V();
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(newScene, Color.BLACK));
			}
			else if (event.a() == racingButton)
			{
				event.a = false;		//消耗事件
				// Passes a new StartGameCallback(this) and true to LoadingScene, and hands the
				// loading scene over with Color.WHITE. The strick branch uses the same form with
				// LevelSelectCallback.
				LoadingScene loadingScene = new LoadingScene(new StartGameCallback(this), true);
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loadingScene, Color.WHITE));
			}
			else if (event.a() == photoButton)
			{
				event.a = false;		//消耗事件
				CapcupActivity.chartboost.f();
			}
			else if (event.a() == aboutButton)
			{
				event.a = false;		//消耗事件
				// This screen reuses the name "setting" and reassigns settingBackButton, which
				// replaces the instance built in a_(). From then on only the new button matches
				// the back branch. Only the 320/240 layout adds a background image.
				org.j2droid.a.d.a_2 newScene = new org.j2droid.a.d.a_2();
				newScene.bR = "setting";
				newScene.c((float) org.j2droid.a.b_2.g().m());
				newScene.d((float) org.j2droid.a.b_2.g().n());
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
				{
					// Add background image
					org.j2droid.a.g.b backgroundImage = new org.j2droid.a.g.b();
					backgroundImage.a(backgroundBitmap);
					backgroundImage.R();
					backgroundImage.e(3);
					backgroundImage.a(newScene.D() / 2.0f);
					backgroundImage.b(newScene.E() / 2.0f);
					newScene.a(backgroundImage);
					
					// Add custom back button
					settingBackButton = new c();
					settingBackButton.e(40);
					settingBackButton.R();
					settingBackButton.a(returnBitmap);
					settingBackButton.b(returnSelBitmap);
					settingBackButton.a(org.j2droid.a.b_2.g().m() - 20);
					settingBackButton.b((float) (org.j2droid.a.b_2.g().n() - 20));
					settingBackButton.bO.a(this);
					
					newScene.a(settingBackButton);
				}
				else if (org.j2droid.a.b_2.e() == 160)
				{
					// Add custom back button
					settingBackButton = new c();
					settingBackButton.e(40);
					settingBackButton.R();
					settingBackButton.a(returnBitmap);
					settingBackButton.b(returnSelBitmap);
					settingBackButton.a(org.j2droid.a.b_2.g().m() - 10);
					settingBackButton.b((float) (org.j2droid.a.b_2.g().n() - 10));
					settingBackButton.bO.a(this);
					
					newScene.a(settingBackButton);
				}
				newScene.V();
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(newScene, Color.BLACK));
			}
			else if (event.a() == helpButton)
			{
				event.a = false;		//消耗事件
				// One layout for every b_2.e(). The background is train1Bitmap, and the back
				// button sits at (newScene.D() - 10, newScene.E() - 10). Unlike the other screens,
				// newScene gets no c(...) or d(...) call before D() and E() are read.
				org.j2droid.a.d.a_2 newScene = new org.j2droid.a.d.a_2();
				newScene.bR = "help";
				// Add background image
				org.j2droid.a.g.b backgroundImage = new org.j2droid.a.g.b();
				backgroundImage.a(train1Bitmap);
				backgroundImage.R();
				backgroundImage.e(3);
				backgroundImage.a(newScene.D() / 2.0f);
				backgroundImage.b(newScene.E() / 2.0f);
				newScene.a(backgroundImage);
				
				// Add custom back button
				helpBackButton = new c();
				helpBackButton.e(40);
				helpBackButton.R();
				helpBackButton.a(returnBitmap);
				helpBackButton.b(returnSelBitmap);
				helpBackButton.a(newScene.D() - 10.0f);
				helpBackButton.b(newScene.E() - 10.0f);
				helpBackButton.bO.a(this);
				
				newScene.a(helpBackButton);
				newScene.V();
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(newScene, Color.BLACK));
			}
			else if (event.a() == exitButton)
			{
				event.a = false;		//消耗事件
				CapcupActivity.exit();
			}
			else if (event.a() == matchButton || event.a() == matchDoubleButton)
			{
				event.a = false;		//消耗事件
				// doubleMode becomes true only for matchDoubleButton. The group then gets the true
				// pair, and b(E() + 500) puts it back at the in-animation's start value before
				// j(), so every tap replays the slide from the same point.
				doubleMode = event.a() == matchDoubleButton;
				matchSelectGroup.b(true);
				matchSelectGroup.c(true);
				matchSelectGroup.b(E() + 500.0f);
				slideInAnimation.j();
			}
			else if (event.a() == strickButton || event.a() == strickDoubleButton)
			{
				event.a = false;		//消耗事件
				// strickDouble is computed once and feeds both doubleMode and LevelSelectCallback,
				// so the two always agree.
				boolean strickDouble = event.a() == strickDoubleButton;
				doubleMode = strickDouble;
				LoadingScene loadingScene = new LoadingScene(new LevelSelectCallback(this, strickDouble), true);
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loadingScene, Color.WHITE));
			}
			else if (event.a() == slotButtons[0] || event.a() == slotButtons[1] || event.a() == slotButtons[2] || event.a() == slotButtons[3] || event.a() == slotButtons[4])
			{
				// Raise the tapped slot and drop the previously selected one back
				if (event.a() == slotButtons[0])
				{
					// Tapping the slot that is already raised changes nothing. Example: with
					// selectedSlot 2 and a tap on slot 4, the level becomes 4, slot 4 moves to
					// n()/2 - 50 with normalFrames[4], slot 2 drops back to n()/2 with
					// selectedFrames[2], and selectedSlot becomes 4. The old slot must be lowered
					// through selectedSlot before selectedSlot is overwritten.
					if (selectedSlot != 0)
					{
						Settings.level = 0;
						
						slotButtons[0].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
						slotButtons[0].a(normalFrames[0]);
						
						slotButtons[selectedSlot].b((float) (org.j2droid.a.b_2.g().n() / 2));
						slotButtons[selectedSlot].a(selectedFrames[selectedSlot]);
						
						selectedSlot = 0;
					}
				}
				else if (event.a() == slotButtons[1])
				{
					if (selectedSlot != 1)
					{
						Settings.level = 1;
						
						slotButtons[1].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
						slotButtons[1].a(normalFrames[1]);
						
						slotButtons[selectedSlot].b((float) (org.j2droid.a.b_2.g().n() / 2));
						slotButtons[selectedSlot].a(selectedFrames[selectedSlot]);
						
						selectedSlot = 1;
					}
				}
				else if (event.a() == slotButtons[2])
				{
					if (selectedSlot != 2)
					{
						Settings.level = 2;
						
						slotButtons[2].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
						slotButtons[2].a(normalFrames[2]);
						
						slotButtons[selectedSlot].b((float) (org.j2droid.a.b_2.g().n() / 2));
						slotButtons[selectedSlot].a(selectedFrames[selectedSlot]);
						
						selectedSlot = 2;
					}
				}
				else if (event.a() == slotButtons[3])
				{
					if (selectedSlot != 3)
					{
						Settings.level = 3;
						
						slotButtons[3].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
						slotButtons[3].a(normalFrames[3]);
						
						slotButtons[selectedSlot].b((float) (org.j2droid.a.b_2.g().n() / 2));
						slotButtons[selectedSlot].a(selectedFrames[selectedSlot]);
						
						selectedSlot = 3;
					}
				}
				else if (event.a() == slotButtons[4])
				{
					if (selectedSlot != 4)
					{
						Settings.level = 4;
						
						slotButtons[4].b((float) (org.j2droid.a.b_2.g().n() / 2 - 50));
						slotButtons[4].a(normalFrames[4]);
						
						slotButtons[selectedSlot].b((float) (org.j2droid.a.b_2.g().n() / 2));
						slotButtons[selectedSlot].a(selectedFrames[selectedSlot]);
						
						selectedSlot = 4;
					}
				}
				// Set after the inner checks, so it applies to every slot tap, including a tap on
				// the slot that is already raised.
				event.a = false;		//消耗事件
			}
			else if (event.a() == mainBackButton || event.a() == settingBackButton || event.a() == helpBackButton)
			{
				event.a = false;		//消耗事件
				// Passes this instance rather than a new scene. Its fields, such as selectedSlot,
				// currentScene and the sound buttons, keep their values.
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(this, Color.BLACK));
			}
			else if (event.a() == girlSelectButton)
			{
				event.a = false;		//消耗事件
				// SELECT_1 plays after the SELECT sound that the top of the bN branch has already
				// played. This branch hands over with Color.BLACK, while racing and strick use
				// WHITE.
				Game.soundPlayer.a(Settings.SOUND_EFFECT_SELECT_1);
				LoadingScene loadingScene = new LoadingScene(new PracticeCallback(this), true);
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loadingScene, Color.BLACK));
			}
			else if (event.a() == ((LevelSelectScene) matchSelectGroup).backButton)
			{
				event.a = false;		//消耗事件
				// The out-animation moves from wherever the group stands now. Its end event,
				// handled below, gives matchSelectGroup the false pair.
				slideOutAnimation.j();
			}
			else if (event.a() == soundOnButton)
			{
				// A tap on soundOnButton turns sound off and a tap on soundOffButton turns it on.
				// updateSoundButtons then swaps which of the pair receives true.
				event.a = false;		//消耗事件
				Game.setSoundEnabled(false);
				updateSoundButtons();
			}
			else if (event.a() == soundOffButton)
			{
				event.a = false;		//消耗事件
				Game.setSoundEnabled(true);
				updateSoundButtons();
			}
		}
		else if (event.b() == org.j2droid.a.f.a.n)
		{
			// The end of the in-animation only sets event.a. The group keeps the true pair it
			// received from the match branch.
			if (event.a() == slideInAnimation)
			{
				event.a = false;		//消耗事件
			}
			else if (event.a() == slideOutAnimation)
			{
				event.a = false;		//消耗事件
				matchSelectGroup.b(false);
				matchSelectGroup.c(false);
			}
		}
		else if (event.b() == e.i)
		{
			// Set for every e.i event, before the source is checked against carouselDragger.
			event.a = false;		//消耗事件
			if (event.a() == carouselDragger)
			{
				// Shift the slot carousel 50 px per drag step, within its bounds
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240)
				{
					// A left step runs while slotXWide[4] > m()/2 + 250. With m() = 800 the last
					// slot goes from 1150 down to 650 in ten steps, which leaves slotXWide[0] at
					// -350. Every step moves all five slots, so the 250 spacing is kept.
					if (event.b[0] == org.j2droid.a.c.f.LEFT)
					{
						if (slotXWide[4] > org.j2droid.a.b_2.g().m()/2 + 250)
						{
							for (int i = 0; i < slotXWide.length; i++)
							{
								slotXWide[i] -= 50;
								slotButtons[i].a((float) slotXWide[i]);
							}
						}
					}
					else if (event.b[0] == org.j2droid.a.c.f.RIGHT)
					{
						// A right drag is accepted while the first slot is left of m()/2 - 250,
						// so it stops once the first slot is back at its start (150 with m() = 800).
						if (slotXWide[0] < org.j2droid.a.b_2.g().m()/2 - 250)
						{
							for (int i = 0; i < slotXWide.length; i++)
							{
								slotXWide[i] += 50;
								slotButtons[i].a((float) slotXWide[i]);
							}
						}
					}
				}
				else if (org.j2droid.a.b_2.e() == 160)
				{
					if (event.b[0] == org.j2droid.a.c.f.LEFT)
					{
						// The narrow bounds follow the same rule. The last slot goes from m()/2 +
						// 450 down to m()/2 + 150 in six steps, and the first slot stops at
						// m()/2 - 150.
						if (slotXNarrow[4] > org.j2droid.a.b_2.g().m()/2 + 150)
						{
							for (int i = 0; i < slotXNarrow.length; i++)
							{
								slotXNarrow[i] -= 50;
								slotButtons[i].a((float) slotXNarrow[i]);
							}
						}
					}
					else if (event.b[0] == org.j2droid.a.c.f.RIGHT)
					{
						// This mirrors the wide right drag. It steps while slotXNarrow[0] is left
						// of m()/2 - 150, so ten left steps would need ten right steps to return.
						if (slotXNarrow[0] < org.j2droid.a.b_2.g().m()/2 - 150)
						{
							for (int i = 0; i < slotXNarrow.length; i++)
							{
								slotXNarrow[i] += 50;
								slotButtons[i].a((float) slotXNarrow[i]);
							}
						}
					}
				}
			}
		}
		else if (event.b() == f.e && event.a() == speedSlider)
		{
			event.a = false;		//消耗事件
			speedSlider.b(false);
			speedSlider.c(false);
			if (detailGroup != null)
			{
				detailGroup.b(true);
				detailGroup.c(true);
			}
			if (detailGroupAlt != null)
			{
				detailGroupAlt.b(false);
				detailGroupAlt.c(false);
			}
		}
	}
}
