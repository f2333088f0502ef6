/*
 * Runs one table of the cap game. The constructor loads every bitmap and builds the layers,
 * scrollers, overlay panels, buttons and animation sequences, and b_() then calls resetTable() to
 * place the balls and choose who starts. On each pass, b() fires the computer's shot and waits for
 * playfield.allStopped(). It then respawns a pocketed cue ball and hands control to
 * onBallStopped() and nextTurn(), while a(event) routes button presses and the playfield's pocket
 * and star events. Ball arrays, scores and per-turn flags are static fields, so any code reading
 * them shares them across scenes, and b(Canvas) and the touch handlers read and write
 * powerPercent.
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import billiards.app.CapcupActivity;
import billiards.app.R;
import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.core.Settings;
import billiards.app.core.game.layout.SpotData;
import billiards.app.core.game.layout.TableLayout;
import billiards.app.match.overlay.CaptionPanel;
import billiards.app.match.overlay.ExitDialog;
import billiards.app.match.overlay.GameMenu;
import billiards.app.match.overlay.ItemSelector;
import billiards.app.match.overlay.MatchResultScene;
import billiards.app.match.overlay.ResultScreen;
import billiards.app.match.overlay.ScoreBoard;
import billiards.app.match.overlay.TrainMenu;
import billiards.app.sprite.Ball;
import billiards.app.sprite.CachedSprite;
import billiards.app.sprite.CueSprite;
import billiards.app.sprite.CursorSprite;
import billiards.app.sprite.FlyingStar;
import billiards.app.sprite.NumberedBall;
import billiards.app.sprite.TableScene;

import java.util.Enumeration;
import java.util.Vector;

import org.j2droid.b.a;

public class GameScene extends org.j2droid.a.d.a_2 implements a {
	
	/**
	 * Indexed by player 0 or 1. resetTable() points both rows at the same cueBalls array, so both
	 * sides shoot the one cue ball. Slots may be null, and every loop over a row skips null
	 * entries.
	 */
	public static NumberedBall[][] ballsByPlayer;
	/**
	 * Has one slot. onBallPocketed() sets it to null when the cue ball drops, and b() builds a
	 * fresh one in the same array once every ball has stopped.
	 */
	public static NumberedBall[] cueBalls;
	/**
	 * resetTable() sets this to the cueBalls array itself, so it holds the same balls as cueBalls.
	 */
	public static NumberedBall[] activeBalls;
	/**
	 * Nine slots in rack order, and slot 8 is the nine ball. A pocketed ball's slot becomes null;
	 * the marker drawing, the computer's aim and the pocket scoring all skip null slots.
	 */
	public static NumberedBall[] redBalls;
	public static boolean twoPlayers;
	/**
	 * Set when the turn should pass to the other player: cue ball pocketed, nothing pocketed on
	 * the shot, or scoring off. nextTurn() reads it, flips currentPlayer and clears it.
	 */
	public static boolean switchTurnPending;
	/**
	 * Gates per-ball points in onBallPocketed(). While it is false, pocketing the nine ball awards
	 * the opponent instead. nextTurn() resets it to false.
	 */
	public static boolean scoringEnabled;
	public static boolean pocketFlag;
	/**
	 * Set by any red ball pocketed during the shot. b() passes the turn when it is still false
	 * after all balls stop.
	 */
	public static boolean anyPocketed;
	public static boolean extraFlag;

	/**
	 * Scoring: 100 per red ball, plus a comboBonus of 50 from the second ball of a streak on, and
	 * a flat 1200 for the nine ball. Both scores are zeroed in resetTable().
	 */
	public static int playerOneScore;
	public static int playerTwoScore;

	/**
	 * Start pairs for the cue ball on the e() == 320/240 branch. Only row 0 is read, because
	 * cueBalls has a single slot.
	 */
	public static final int[][] blueSpawnLarge = 
		{{173, 215}, {35, 45}, {13, 52}};
	public static final int[][] cueIconLarge = 
		{{93, 32}, {63, 32}, {65, 11}};
	/**
	 * Nine pairs for the red balls on the 320/240 branch. Row i is used for redBalls[i], so the
	 * last row belongs to the nine ball.
	 */
	public static final int[][] redSpawnLarge = 
		{{481, 215}, {557, 215}, {500, 225}, {500, 204}, {519, 236}, {519, 194}, {538, 204}, {538, 225}, {519, 215}};

	/**
	 * Counterpart of blueSpawnLarge, read on the e() == 160 branch.
	 */
	public static final int[][] blueSpawnSmall = 
		{{103, 144}, {35, 45}, {13, 52}};
	public static final int[][] cueIconSmall = 
		{{93, 32}, {63, 32}, {65, 11}};
	/**
	 * Counterpart of redSpawnLarge for the e() == 160 branch, in the same row-per-slot order.
	 */
	public static final int[][] redSpawnSmall = 
		{{318, 144}, {364, 144}, {330, 151}, {330, 137}, {341, 158}, {341, 130}, {353, 137}, {353, 151}, {341, 144}};

	/**
	 * Shot power in percent. The touch handlers derive it from the x position on the bar,
	 * b(Canvas) draws it as the filled width, and it is set back to 100 after each player shot.
	 */
	public static float powerPercent = 100.0F;
	/**
	 * Its index is this table's star count. Each finished star flight adds one, and the game-over
	 * branch of b() saves it as the stage best when it is higher.
	 */
	ItemSelector starCounter;
	float touchX;
	float touchY;
	/**
	 * Six reusable markers, created once and re-added to the playfield on every reset.
	 * showSplash() takes the first one for which y() is false.
	 */
	CursorSprite[] splashes;
	/**
	 * 0 or 1. Against the computer, player 0 is the side whose balls are queued and shot by b().
	 */
	int currentPlayer;
	/**
	 * True from a shot until b() sees every ball stopped. Meanwhile it blocks aiming and pauses
	 * the red-ball ring.
	 */
	boolean shotInProgress;
	/**
	 * The ball being aimed or just shot. b() clears it after the shot resolves, and the shoot
	 * button does nothing while it is null.
	 */
	NumberedBall selectedBall;
	/**
	 * shotsLeft and ballsLeft both start at 3. b() ends the game when either is 0, and shotsLeft
	 * == 0 gives result id 0.
	 */
	int shotsLeft;
	int ballsLeft;
	/**
	 * Once true, b() skips all turn logic, onBallStopped() does nothing, and the scores and power
	 * bar are no longer drawn.
	 */
	boolean gameOver;
	/**
	 * Set by g_() and cleared by d_(). b() skips game logic while it is true.
	 */
	boolean paused;
	/**
	 * Armed in c(MotionEvent) on a human turn. While it is true, the touch handlers accept
	 * power-bar input and b() calls c(true) on shootButton. Firing a shot clears it.
	 */
	boolean aimDragging;
	/**
	 * Keeps the power marker inside the bar: +10 below 2%, -10 above 98%, otherwise 0. It is only
	 * used on the 320/240 branch.
	 */
	int pointerOffset;
	ScoreBoard scoreBoard;
	/**
	 * True while queuedBalls holds the computer's balls for this turn. It turns off human aiming
	 * and shooting.
	 */
	boolean hasQueuedBalls;
	/**
	 * Incremented by every nextTurn() call and passed to the result panels.
	 */
	int turnNumber;
	protected final int marginLeft = 50;
	protected final int marginTop = -20;
	protected final int marginRight = 30;
	protected final int marginBottom = -20;
	/**
	 * One image per red ball slot, loaded from nine paths in order, so ballImages[i] goes with
	 * redBalls[i].
	 */
	Bitmap[] ballImages = new Bitmap[9];
	
	/**
	 * Balls the computer will shoot this turn. nextTurn() refills it and onBallStopped() removes
	 * each one as it stops.
	 */
	Vector queuedBalls = new Vector();
	/**
	 * Red balls pocketed since the last turn change. From the second one on, comboBonus becomes
	 * 50.
	 */
	int pocketStreak = 0;
	int comboBonus = 0;
	/**
	 * Counts from 0 to 20 and wraps, but only while no shot is moving. The ring radius is 20 -
	 * pulseFrame, so the ring shrinks from 20 to 0 and starts over.
	 */
	int pulseFrame = 20;
	Bitmap redCap;
	Bitmap blueCap;
	Bitmap soundOnImage;
	Bitmap soundOnPressed;
	Bitmap soundOffImage;
	Bitmap soundOffPressed;
	Bitmap pauseImage;
	Bitmap pausePressed;
	Bitmap helpImage;
	Bitmap helpPressed;
	Bitmap actionOne;
	Bitmap actionTwo;
	Bitmap powerEmpty;
	Bitmap powerFull;
	Bitmap shotImage;
	Bitmap yesImage;
	Bitmap yesPressed;
	Bitmap noImage;
	Bitmap noPressed;
	Bitmap frameOne;
	Bitmap frameTwo;
	Bitmap playerOneHead;
	Bitmap playerTwoHead;
	Bitmap numberOne;
	Bitmap numberTwo;
	Bitmap numberNine;
	Bitmap powerSelect;
	/**
	 * The stage index pair this scene was built for. It picks the layout and keys GameSave.stars
	 * and unlockScene().
	 */
	int stageRow;
	int stageCol;

	TableLayout tableLayout;

	Bitmap backgroundImage;

	Bitmap tableImage;

	org.j2droid.a.b.c worldLayer;

	org.j2droid.a.b.c tableLayer;

	CachedSprite background;

	org.j2droid.a.c.a backgroundScroller;

	TableScene playfield;

	org.j2droid.a.c.a tableScroller;

	CueSprite aimPointer;

	GameMenu gameMenu;

	CaptionPanel actionBar;

	org.j2droid.a.f.a introSequence;

	org.j2droid.a.f.a resultSequence;

	org.j2droid.a.f.a pauseSequence;

	org.j2droid.a.f.a slideInSequence;

	org.j2droid.a.f.a slideOutSequence;

	MatchResultScene winPanel;

	ResultScreen losePanel;

	ExitDialog exitDialog;

	TrainMenu helpPanel;

	org.j2droid.a.g.c soundOnButton;

	org.j2droid.a.g.c soundOffButton;

	org.j2droid.a.g.c pauseButton;

	org.j2droid.a.g.c helpButton;

	org.j2droid.a.g.c shootButton;

	org.j2droid.a.g.c winButton;

	org.j2droid.a.g.c loseButton;

	org.j2droid.a.g.b playerOneBar;

	org.j2droid.a.g.b playerTwoBar;

	/**
	 * True from a turn change until introSequence finishes. canAimAt(), the touch aim and the
	 * computer's shot all wait on it.
	 */
	boolean awaitingTurn;

	/**
	 * b_(), g_() and d_() call into it alongside the scene's lifecycle, and its h() value is
	 * passed to the result panels.
	 */
	org.j2droid.a.a_2 clock;
	
	public GameScene(int sceneRow, int sceneCol, boolean twoPlayers){
		
		super();
		
		// twoPlayers is static, so building a new scene changes it for any scene still alive.
		GameScene.twoPlayers = twoPlayers;
		
		// Every bitmap loaded here is handed back in c(), so any new load needs a matching call
		// there.
		redCap = org.j2droid.a.b_2.g().g.a(this, "cap/red.png");
		blueCap = org.j2droid.a.b_2.g().g.a(this, "cap/blue.png");
		
		soundOnImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundon.png");
		soundOnPressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundon_s.png");
		
		soundOffImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundoff.png");
		soundOffPressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/soundoff_s.png");
		
		pauseImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/pause.png");
		pausePressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/pause_s.png");
		
		helpImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/help.png");
		helpPressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/help_s.png");
		
		// Two-player games use the blue and red turn captions. Against the computer they use the
		// computer and player captions. Both paths include Game.language.
		actionOne = twoPlayers ? org.j2droid.a.b_2.g().g.a(this, "gamerun/" + Game.language + "/blueaction.png") :
			org.j2droid.a.b_2.g().g.a(this, "gamerun/" + Game.language + "/computeraction.png");
		
		actionTwo = twoPlayers ? org.j2droid.a.b_2.g().g.a(this, "gamerun/" + Game.language + "/redaction.png") : 
			org.j2droid.a.b_2.g().g.a(this, "gamerun/" + Game.language + "/playeraction.png");
		
		powerEmpty = org.j2droid.a.b_2.g().g.a(this, "gamerun/power_empty.png");
		
		powerFull = org.j2droid.a.b_2.g().g.a(this, "gamerun/power.png");
				
		shotImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/shot.png");
		yesImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/yes.png");
		yesPressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/yes_s.png");
		noImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/no.png");
		noPressed = org.j2droid.a.b_2.g().g.a(this, "gamerun/no_s.png");
		
		powerSelect = org.j2droid.a.b_2.g().g.a(this, "gamerun/power_select.png");
		
		// Against the computer, the opponent's head image depends on Settings.level, which is read
		// here when the scene is constructed.
		if (!twoPlayers) {
			playerOneHead = org.j2droid.a.b_2.g().g.a(this, "gamerun/man_head.png");
			playerTwoHead = org.j2droid.a.b_2.g().g.a(this, "gamerun/p" + Settings.level + ".png");
		} else {
			playerOneHead = org.j2droid.a.b_2.g().g.a(
					this, "gamerun/1p.png");
			playerTwoHead = org.j2droid.a.b_2.g().g.a(this, "gamerun/2p.png");
		}
				
		
		frameOne = org.j2droid.a.b_2.g().g.a(
				this, "gamerun/kuang1.png");
		frameTwo = org.j2droid.a.b_2.g().g.a(
				this, "gamerun/kuang2.png");
		numberOne = org.j2droid.a.b_2.g().g.a(this, "gamerun/1.png");
		numberTwo = org.j2droid.a.b_2.g().g.a(this, "gamerun/2.png");
		numberNine = org.j2droid.a.b_2.g().g.a(this, "gamerun/9.png");
		
		
		
		// Paths are in slot order, and resetTable() pairs ballImages[i] with redBalls[i].
		String[] ballPaths = {
				"scene/scene1/item1.png",
				"scene/scene1/item2.png",
				"scene/scene1/item3.png",
				"scene/scene1/item4.png",
				"scene/scene1/item5.png",
				"scene/scene1/item6.png",
				"scene/scene1/item7.png",
				"scene/scene1/item8.png",
				"scene/scene1/item9.png"
		};
		for (int r = 0; r < ballPaths.length; ++r) {
			ballImages[r] = org.j2droid.a.b_2.g().g.a(this,
					ballPaths[r]);
		}
		
		stageRow = sceneRow;
		stageCol = sceneCol;
		// createLayout() is protected so a subclass can choose the layout. The default one looks
		// up GameSave.sceneIds by row and column.
		tableLayout = this.createLayout(sceneRow, sceneCol);
		backgroundImage = tableLayout.backgroundImage;
		tableImage = tableLayout.tableImage;
		
		// The background, buttons and player bars go to worldLayer.a() and the playfield to
		// tableLayer.a(). Each layer gets its own scroller, so scrollTo() can move them by
		// different amounts.
		worldLayer = new org.j2droid.a.b.c();
		this.a(worldLayer);
		tableLayer = new org.j2droid.a.b.c();
		this.a(tableLayer);
		
		background = new CachedSprite();
		background.setSource(backgroundImage);
		background.e(3);
		background.a(worldLayer.D() / 2.0F);
		background.b(worldLayer.E() / 2.0F);
		worldLayer.a(background);
		
		// Both scrollers get the same RectF, the background's extent centred on worldLayer's D()
		// and E().
		backgroundScroller = new org.j2droid.a.c.a(worldLayer, new RectF((worldLayer.D() - background.D()) / 2.0F,
				(worldLayer.E() - background.E()) / 2.0F, (worldLayer.D() - background.D()) / 2.0F
				+ background.D(), (worldLayer.E() - background.E()) / 2.0F + background.E()));
		worldLayer.a(backgroundScroller);
		backgroundScroller.a(0.0F);
		backgroundScroller.b(0.0F);
		backgroundScroller.b(worldLayer.D() / 2.0F, worldLayer.E() / 2.0F);
		
		
		playfield = new TableScene(tableImage);
		playfield.e(3);
		// layout values depend on the screen class (320/240 or 160)
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
			playfield.a(tableLayer.D() / 2.0F + 50.0F);
			playfield.b(tableLayer.E() / 2.0F + -20.0F);
		} else if (org.j2droid.a.b_2.e() == 160){
			playfield.a(tableLayer.D() / 2.0F + 30.0F);
			playfield.b(tableLayer.E() / 2.0F + -20.0F);
		}
		
		// The scene listens to both playfield events. a(event) maps capFallDownId to
		// onBallPocketed() and getStarId to the star flight.
		playfield.capFallEvent.a(this);
		playfield.getStarEvent.a(this);
		tableLayer.a(playfield);
		
		tableScroller = new org.j2droid.a.c.a(worldLayer, new RectF((worldLayer.D() - background.D()) / 2.0F,
				(worldLayer.E() - background.E()) / 2.0F, (worldLayer.D() - background.D()) / 2.0F
				+ background.D(), (worldLayer.E() - background.E()) / 2.0F + background.E()));
		tableLayer.a(tableScroller);
		tableScroller.a(0.0F);
		tableScroller.b(0.0F);
		tableScroller.b(worldLayer.D() / 2.0F, worldLayer.E() / 2.0F);
		
		
		// a(event) and d(MotionEvent) place this pointer over the selected ball, and its
		// getRadians() and updatePower() feed the player's shot.
		aimPointer = new CueSprite();
		aimPointer.b(false);
		this.a(aimPointer);
		
		// The star strip and the score board sit under the panels added below. The strip is a
		// scene child, so getPosition() gives the scene coordinates the stars fly to.
		starCounter = new ItemSelector();
		starCounter.e(20);
		starCounter.a(D() - 200.0F);
		starCounter.b(10.0F);
		this.a(starCounter);
		
		scoreBoard = new ScoreBoard();
		this.a(scoreBoard);
		
		// Each overlay panel registers the scene as listener of its buttons. a(event) tells the
		// buttons apart by comparing event.a() with each one.
		gameMenu = new GameMenu();
		gameMenu.b(false);
		gameMenu.c(false);
		gameMenu.restartButton.bO.a(this);
		gameMenu.continueButton.bO.a(this);
		gameMenu.returnButton.bO.a(this);
        this.a(gameMenu);
		
		
		actionBar = new CaptionPanel();
		this.a(actionBar);
		
		// introSequence runs on actionBar. nextTurn() starts it on each turn change, and a(event)
		// waits for its end event to clear awaitingTurn.
		introSequence = new org.j2droid.a.f.a();
		org.j2droid.a.f.d fromRight = new org.j2droid.a.f.d();
		fromRight.a(D() + 500.0F);
		fromRight.b(E() / 2.0F);
		org.j2droid.a.f.d center = new org.j2droid.a.f.d();
		center.a(D() / 2.0F, 300L);
		org.j2droid.a.f.d wait = new org.j2droid.a.f.d();
		wait.b();
		wait.a(600L);
		org.j2droid.a.f.d toLeft = new org.j2droid.a.f.d();
		toLeft.a(-500.0F, 300L);
		introSequence.a(fromRight);
		introSequence.a(center);
		introSequence.a(wait);
		introSequence.a(toLeft);
		introSequence.c(actionBar);
        introSequence.o.a(this);
        this.a(introSequence);
		
		// showResults() and the game-over branch of b() retarget this with c(...) to the win or
		// lose panel part just before calling j().
		resultSequence = new org.j2droid.a.f.a();
		org.j2droid.a.f.d slideInX_200 = new org.j2droid.a.f.d();
		slideInX_200.a(D() + 500.0F);
		slideInX_200.a(0L);
		org.j2droid.a.f.d slideInX_400 = new org.j2droid.a.f.d();
		slideInX_400.a(D() / 2.0F, 300L);
		resultSequence.a(slideInX_200);
		resultSequence.a(slideInX_400);
		this.a(resultSequence);
		
		pauseSequence = new org.j2droid.a.f.a();
		org.j2droid.a.f.d slideOutX_pause = new org.j2droid.a.f.d();
		slideOutX_pause.a(-500.0F, 300L);
		pauseSequence.a(slideOutX_pause);
        this.a(pauseSequence);
		
		// The pause menu uses slideInSequence when it opens and slideOutSequence when it closes,
		// both aimed at gameMenu.menuPanel. Each e() branch builds its own steps.
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
			slideInSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d startBelow = new org.j2droid.a.f.d();
			startBelow.b(E() + 100.0F);
			startBelow.a(0L);
			org.j2droid.a.f.d slideUpTo_200 = new org.j2droid.a.f.d();
			slideUpTo_200.b(E(), 100L);
			slideInSequence.a(startBelow);
			slideInSequence.a(slideUpTo_200);
			this.a(slideInSequence);
			
			slideOutSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d slideAboveTop = new org.j2droid.a.f.d();
			slideAboveTop.b(-100.0F, 100L);
			slideOutSequence.a(slideAboveTop);
			this.a(slideOutSequence);
		} else if (org.j2droid.a.b_2.e() == 160){
			slideInSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d startBelow = new org.j2droid.a.f.d();
			startBelow.b(E());
			startBelow.a(0L);
			org.j2droid.a.f.d slideUpTo_200 = new org.j2droid.a.f.d();
			slideUpTo_200.b(E(), 50L);
			slideUpTo_200.a(0.0F, 50L);
			slideInSequence.a(startBelow);
			slideInSequence.a(slideUpTo_200);
			this.a(slideInSequence);
			
			slideOutSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d slideAboveTop = new org.j2droid.a.f.d();
			slideAboveTop.b(-E(), 50L);
			slideOutSequence.a(slideAboveTop);
			this.a(slideOutSequence);
		} else {
			slideInSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d startBelow = new org.j2droid.a.f.d();
			startBelow.b(E() + 100.0F);
			startBelow.a(0L);
			org.j2droid.a.f.d slideUpTo_200 = new org.j2droid.a.f.d();
			slideUpTo_200.b(E(), 100L);
			slideInSequence.a(startBelow);
			slideInSequence.a(slideUpTo_200);
			this.a(slideInSequence);
			
			slideOutSequence = new org.j2droid.a.f.a();
			org.j2droid.a.f.d slideAboveTop = new org.j2droid.a.f.d();
			slideAboveTop.b(-100.0F, 100L);
			slideOutSequence.a(slideAboveTop);
			this.a(slideOutSequence);
		}
		
		// Both panels start with b(false) and c(false), with the scene listening to their buttons.
		winPanel = createWinPanel();
		this.a(winPanel);
		
		losePanel = createLosePanel();
		this.a(losePanel);
		
		exitDialog = new ExitDialog();
		exitDialog.b(false);
		exitDialog.c(false);
		exitDialog.yesButton.bO.a(this);
		exitDialog.noButton.bO.a(this);
		this.a(exitDialog);
		
		helpPanel = new TrainMenu();
		helpPanel.b(false);
		helpPanel.c(false);
		helpPanel.returnButton.bO.a(this);
		this.a(helpPanel);
		
		// The two sound buttons get identical placement arguments. updateSoundButtons() keeps just
		// one of them active to match Game.isSoundEnabled().
		soundOnButton = new org.j2droid.a.g.c();
		soundOnButton.R();
		soundOnButton.a(this.soundOnImage);
		soundOnButton.b(this.soundOnPressed);
		soundOnButton.e(36);
		soundOnButton.a(60.0F);
		soundOnButton.b((float) (org.j2droid.a.b_2.g().n() - 5));
		soundOnButton.bO.a(this);
		worldLayer.a(soundOnButton);
		
		soundOffButton = new org.j2droid.a.g.c();
		soundOffButton.R();
		soundOffButton.a(this.soundOffImage);
		soundOffButton.b(this.soundOffPressed);
		soundOffButton.e(36);
		soundOffButton.a(60.0F);
		soundOffButton.b((float) (org.j2droid.a.b_2.g().n() - 5));
		soundOffButton.bO.a(this);
		worldLayer.a(soundOffButton);
		
		pauseButton = new org.j2droid.a.g.c();
		pauseButton.R();
		pauseButton.a(this.pauseImage);
		pauseButton.b(this.pausePressed);
		pauseButton.e(36);
		pauseButton.a(10.0F);
		pauseButton.b((float) (org.j2droid.a.b_2.g().n() - 5));
		pauseButton.bO.a(this);
		worldLayer.a(pauseButton);
		
		
		helpButton = new org.j2droid.a.g.c();
		helpButton.R();
		helpButton.a(this.helpImage);
		helpButton.b(this.helpPressed);
		helpButton.e(36);
		helpButton.a(110.0F);
		helpButton.b((float) (org.j2droid.a.b_2.g().n() - 5));
		helpButton.bO.a(this);
		worldLayer.a(helpButton);
		
		// b() calls c(true) on this button while aimDragging, and c(false) while a shot is moving.
		// resetTable() also calls c(false).
		shootButton = new org.j2droid.a.g.c();
		shootButton.R();
		shootButton.a(this.shotImage);
		shootButton.e(3);
		if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
			shootButton.a(678.0F);
			shootButton.b(450.0F);
		} else if (org.j2droid.a.b_2.e() == 160) {
			shootButton.a(447.0F);
			shootButton.b(287.0F);
		}
		shootButton.bO.a(this);
		worldLayer.a(shootButton);
		
		
		// The empty bar image. b(Canvas) draws the filled part from powerFull on top, cropped by
		// powerPercent.
		org.j2droid.a.g.b power = new org.j2droid.a.g.b();
		power.e(20);
		power.R();
		if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
			power.a(200.0F);
			power.b(441.0F);
		} else if (org.j2droid.a.b_2.e() == 160) {
			power.a(160.0F);
			power.b(280.0F);
		}
		power.a(this.powerEmpty);
		worldLayer.a(power);
		
		// nextTurn() and b_() swap the second coordinate of the two frames, so the current
		// player's frame gets 72 (40 on the 160 branch).
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
			playerOneBar = new org.j2droid.a.g.b();
			playerOneBar.e(20);
			playerOneBar.R();
			playerOneBar.a(10.0F);
			playerOneBar.b(72.0F);
			playerOneBar.a(this.frameOne);
			worldLayer.a(playerOneBar);
			
			playerTwoBar = new org.j2droid.a.g.b();
			playerTwoBar.e(20);
			playerTwoBar.R();
			playerTwoBar.a(10.0F);
			playerTwoBar.b(252.0F);
			playerTwoBar.a(this.frameTwo);
			worldLayer.a(playerTwoBar);
			
			org.j2droid.a.g.b playerOne = new org.j2droid.a.g.b();
			playerOne.e(20);
			playerOne.R();
			playerOne.a(20.0F);
			playerOne.b(80.0F);
			playerOne.a(this.playerOneHead);
			worldLayer.a(playerOne);
			
			org.j2droid.a.g.b playerTwo = new org.j2droid.a.g.b();
			playerTwo.e(20);
			playerTwo.R();
			playerTwo.a(20.0F);
			playerTwo.b(260.0F);
			playerTwo.a(this.playerTwoHead);
			worldLayer.a(playerTwo);
		} else if (org.j2droid.a.b_2.e() == 160) {
			playerOneBar = new org.j2droid.a.g.b();
			playerOneBar.e(20);
			playerOneBar.R();
			playerOneBar.a(10.0F);
			playerOneBar.b(40.0F);
			playerOneBar.a(this.frameOne);
			worldLayer.a(playerOneBar);
			
			playerTwoBar = new org.j2droid.a.g.b();
			playerTwoBar.e(20);
			playerTwoBar.R();
			playerTwoBar.a(10.0F);
			playerTwoBar.b(150.0F);
			playerTwoBar.a(this.frameTwo);
			worldLayer.a(playerTwoBar);
			
			org.j2droid.a.g.b playerOne = new org.j2droid.a.g.b();
			playerOne.e(20);
			playerOne.R();
			playerOne.a(15.0F);
			playerOne.b(43.0F);
			playerOne.a(this.playerOneHead);
			worldLayer.a(playerOne);
			
			org.j2droid.a.g.b playerTwo = new org.j2droid.a.g.b();
			playerTwo.e(20);
			playerTwo.R();
			playerTwo.a(15.0F);
			playerTwo.b(153.0F);
			playerTwo.a(this.playerTwoHead);
			worldLayer.a(playerTwo);
		}
		
		
		
		clock = org.j2droid.a.a_2.a();
		
	}
	
	/**
	 * In a two-player game the win panel shows for either result. Against the computer, player 0 (the
	 * side that shoots automatically) brings up losePanel. Only the computer game saves, and
	 * playerTwoScore replaces highScore only when it is higher.
	 */
	private void showResults(int playerID) {
		// Set first, so b() stops running turn logic from its next pass on.
		gameOver = true;
		actionBar.b(false);
		hideSplashes();
		if (twoPlayers) {
			resultSequence.c(winPanel.selector);
			resultSequence.j();
			winPanel.b(true);
			winPanel.c(true);
		} else {
			if (playerID == 0) {
				resultSequence.c(losePanel.counter);
				resultSequence.j();
				losePanel.b(true);
				losePanel.c(true);
			} else {
				resultSequence.c(winPanel.selector);
				resultSequence.j();
				winPanel.b(true);
				winPanel.c(true);
			}
			if (playerTwoScore > GameSave.highScore) {
				GameSave.highScore = playerTwoScore;
			}
			GameSave.save();
		}		
		
	}
	
	protected TableLayout createLayout(int sceneRow, int sceneCol) {
		return new TableLayout(GameSave.sceneIds[sceneRow][sceneCol]);
	}

	/**
	 * The offset returned for tableScroller is applied to backgroundScroller at 80%, so 50 px
	 * becomes 40 px and the two layers move at different rates.
	 */
	final void scrollTo(float targetX, float targetY) {
		// dx and dy are what remains to the target from tableScroller's current a() and b(). The
		// offset it returns is then scaled by 0.8 for the background.
		float dx = targetX - tableScroller.a();
		float dy = targetY - tableScroller.b();
		float[] offset = tableScroller.a(dx, dy);
		backgroundScroller.a(offset[0] * 0.8F, offset[1] * 0.8F);
	}

	/**
	 * b() calls this for the ball just shot, once every ball has stopped. The method disables that
	 * ball and decides whether the turn is over.
	 */
	protected void onBallStopped(NumberedBall ball) {
		if (!gameOver) {
			ball.setEnabled(false);
			if (!hasQueuedBalls || ball.getNumber() != 0) {
				// activeCount stays 1 only if no ball of the current player is still enabled, and
				// every enabled one gets a splash instead. With the single cue ball, disabling it
				// leaves none, so nextTurn() runs at once.
				int activeCount = 1;
				for (int i = 0; i < ballsByPlayer[currentPlayer].length; i++) {
					if (ballsByPlayer[currentPlayer][i] != null &&
							ballsByPlayer[currentPlayer][i].getEnabled()) {
						showSplash(ballsByPlayer[currentPlayer][i].B(), ballsByPlayer[currentPlayer][i].C());
						activeCount = 0;
					}
				}
				if (activeCount != 0) {
					this.nextTurn();
				}
			} else {
				// On a computer turn, the turn ends only once every queued ball has stopped and
				// been removed.
				queuedBalls.removeElement(ball);
				if (queuedBalls.size() == 0) {
					this.nextTurn();
				}
			}
		}
	}

	/**
	 * resetTable() and b() create red balls with number 2 and the cue ball with number 1.
	 */
	protected void onBallPocketed(Ball pocketedBall) {
		NumberedBall numbered;
		if (pocketedBall instanceof NumberedBall && ((NumberedBall)
				pocketedBall).getNumber() == 2) {
			numbered = (NumberedBall )pocketedBall;
			// The slot is found so it can be set to null, which keeps the ring drawing and the
			// computer's aim off it. Slot index 8 is the nine ball.
			for (int i = 0; i < redBalls.length; i++) {
				if (redBalls[i] == numbered) {
					redBalls[i] = null;
					anyPocketed = true;
					pocketStreak++;
					if (scoringEnabled) {
						// Example: the first red ball of a streak scores 100; the second sets
						// comboBonus to 50, so it and any later ones in the streak score 150 each.
						if (pocketStreak > 1) {
							comboBonus = 50;
						}
						if (currentPlayer == 0) {
							if (i != 8) {
								playerOneScore += comboBonus + 100;
							}
							else {
								// Nine ball on a scoring shot gives a flat 1200 with no combo, and
								// the shooter wins. continue moves to the next slot, which cannot
								// hold the same ball again.
								playerOneScore += 1200;
								this.showResults(currentPlayer);
								continue;
							}
						}else {
							if (i != 8) {
								playerTwoScore += comboBonus + 100;
							}
							else {
								playerTwoScore += 1200;
								this.showResults(currentPlayer);
								continue;
							}
						}
					}
					// the nine ball pocketed on a foul wins the game for the opponent
					if (i == 8 && !scoringEnabled) {
						if (currentPlayer == 0) {
							playerTwoScore += 1200;
						}
						else {
							playerOneScore += 1200;
						}
						this.showResults((currentPlayer + 1) % 2);
					}
				}
			}
			
		}
		// The cue ball's slot is emptied and the turn passes. b() spawns a new cue ball at the
		// start position once every ball stops.
		if (pocketedBall instanceof NumberedBall && ((NumberedBall)
				pocketedBall).getNumber() == 1) {
			cueBalls[0] = null;
			switchTurnPending = true;
		}
	}

	/**
	 * Central listener for buttons, playfield and sequences. It first compares event.b() with bJ,
	 * bN and the event ids, then compares event.a() with the source objects. Most button branches
	 * set event.a to false; the winButton, loseButton and shootButton branches do not.
	 */
	@Override
	public void a(org.j2droid.b.b event) {
		if (event.b() == bJ) {
			// A tapped ball becomes selectedBall only if canAimAt() allows it. The pointer goes to
			// its I() and J() minus tableScroller's a() and b(), so it matches the scrolled table.
			if (event.a() instanceof NumberedBall) {
				NumberedBall ball = (NumberedBall )event.a();
				if (this.canAimAt(ball)) {
					selectedBall = ball;
					aimPointer.a(selectedBall.I() - tableScroller.a());
					aimPointer.b(selectedBall.J() - tableScroller.b());
					aimPointer.b(true);
					aimPointer.f_();
				}
			}
		} else if (event.b() == bN) {
			Game.soundPlayer.a(Settings.SOUND_EFFECT_SELECT);
			// Any of the three restart buttons (pause menu, win panel, lose panel) starts a new
			// scene through restartGame().
			if (event.a() == gameMenu.restartButton || event.a() == winPanel.restartButton
					|| event.a() == losePanel.restartButton) {
				event.a = false;
				restartGame();
				// show an ad again once five minutes have passed
				if(!Game.restartAdTimer.g()) {
					CapcupActivity.chartboost.e();
					Game.restartAdTimer.c();
				}
				else {
					// 1000*60*5 is 300000, compared with the timer's h().
					if(Game.restartAdTimer.h() >= (1000*60*5)){
						CapcupActivity.chartboost.e();
						Game.restartAdTimer.d();
					}
				}
			} else if (event.a() == gameMenu.continueButton) {
				event.a = false;
				// Continue re-enables pauseButton, hides the menu and slides menuPanel out.
				pauseButton.c(true);
				gameMenu.b(false);
				gameMenu.c(false);
				slideOutSequence.c(gameMenu.menuPanel);
				slideOutSequence.j();
			} else if (event.a() == winPanel.menuButton || event.a() == losePanel.returnButton) {
				event.a = false;
				// Both buttons leave through a LoadingScene built with ReturnToMenuCallback.
				LoadingScene loading = new LoadingScene(new ReturnToMenuCallback(this), false);
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loading, 0xFFFFFF));
			} else if (event.a() == gameMenu.returnButton) {
				event.a = false;
				// Return opens the exit confirmation and hides the menu. exitDialog.noButton
				// restores the menu.
				exitDialog.b(true);
				exitDialog.c(true);
				gameMenu.c(false);
				gameMenu.b(false);
			} else if (event.a() == winPanel.nextButton) {
				event.a = false;
				V();
				// The next scene is built before Settings.level is raised, and the level is capped
				// at 4. The constructor reads Settings.level for the opponent head, so the new
				// scene gets the level from before the increment. The next game is always against
				// the computer at stage (0, 0).
				GameScene nextStage = new GameScene(0, 0, false);
				if (Settings.level < 4) {
					Settings.level++;
				}
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(nextStage, Color.WHITE));
				// Same timer pattern as restart, with nextStageAdTimer and the 300000 threshold.
				if(!Game.nextStageAdTimer.g()) {
					CapcupActivity.chartboost.e();
					Game.nextStageAdTimer.c();
				}
				else {
					if(Game.nextStageAdTimer.h() >= (1000*60*5)){
						CapcupActivity.chartboost.e();
						Game.nextStageAdTimer.d();
					}
				}
			} else if (event.a() == pauseButton) {
				event.a = false;
				// Opening the pause menu slides menuPanel in and disables pauseButton until
				// continue is pressed. pauseAdTimer follows the same 300000 check.
				slideInSequence.c(gameMenu.menuPanel);
				slideInSequence.j();
				gameMenu.b(true);
				gameMenu.c(true);
				pauseButton.c(false);
				if(!Game.pauseAdTimer.g()) {
					CapcupActivity.chartboost.e();
					Game.pauseAdTimer.c();
				}
				else {
					if(Game.pauseAdTimer.h() >= (1000*60*5)){
						CapcupActivity.chartboost.e();
						Game.pauseAdTimer.d();
					}
				}
			} else if (event.a() == helpButton) {
				event.a = false;
				// The help and help-return branches undo each other: one shows helpPanel and
				// disables helpButton, the other reverses both.
				helpPanel.b(true);
				helpPanel.c(true);
				helpButton.c(false);
			}else if (event.a() == helpPanel.returnButton) {
				event.a = false;
				helpPanel.b(false);
				helpPanel.c(false);
				helpButton.c(true);
			} else if (event.a() == winButton){
				showResults(1);
			} else if (event.a() == loseButton) {
				showResults(0);
			} else if (event.a() == soundOnButton) {
				// Each sound button flips Game's sound setting, and updateSoundButtons() then
				// swaps which of the two is active.
				event.a = false;
				Game.setSoundEnabled(false);
				updateSoundButtons();
			} else if (event.a() == soundOffButton) { 
				event.a = false;
				Game.setSoundEnabled(true);
				updateSoundButtons();
			} else if (event.a() == shootButton) {
				// A shot needs a selected ball. slingshot() gets the pointer angle and
				// updatePower(); then the pointer is hidden, the shot marked in progress, aiming
				// disarmed and power reset to 100 for the next shot.
				if(selectedBall != null){
				this.showButtons(selectedBall);
                TableScene.slingshot(this.selectedBall, this.aimPointer.getRadians(), this.aimPointer.updatePower());
                this.aimPointer.b(false);
                this.shotInProgress = true;
                this.aimDragging = false;
                powerPercent = 100.0F;
				}
			} else if (event.a() == exitDialog.yesButton) {
				event.a = false;
				// Confirming exit leaves through ExitToMenuCallback, on the same loading route the
				// menu button uses.
				LoadingScene loading = new LoadingScene(new ExitToMenuCallback(this), false);
				org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(loading, 0xFFFFFF));	
			} else if (event.a() == exitDialog.noButton) {
				event.a = false;
				exitDialog.b(false);
				exitDialog.c(false);
				gameMenu.b(true);
				gameMenu.c(true);
			}
		} else if (event.b() == TableScene.capFallDownId) {
			// The pocketed ball travels in event.b[0].
			onBallPocketed((Ball )event.b[0]);
		} else if (event.b() == TableScene.getStarId) {
			event.a = false;
			NumberedBall collidedBall = (NumberedBall )event.b[0];
			FlyingStar flyingStar = (FlyingStar )event.b[1];
			// A star counts only when the cue ball hits it, except in a two-player game, where any ball
			// counts.
			if ((collidedBall.getNumber() == 1 || twoPlayers) && flyingStar.isIdle()) {
				// The position is read while the star is still in the playfield, then shifted by
				// the playfield and tableScroller offsets before the star moves to the scene.
				float starX = flyingStar.B() + playfield.N() - tableScroller.a();
				float starY = flyingStar.C() + playfield.P() - tableScroller.b();
				// The star leaves the playfield, and its body is destroyed in its own world before
				// it joins the scene, so it no longer takes part in collisions. It then flies to
				// the strip's getPosition().
				playfield.b(flyingStar);
				// A star whose body is already null skips the destroy step.
				if (flyingStar.body != null) {
					flyingStar.body.getWorld().destroyBody(flyingStar.body);
					flyingStar.body = null;
				}
				a(flyingStar);
				flyingStar.a(starX);
				flyingStar.b(starY);
				float[] targetCoords = starCounter.getPosition();
				flyingStar.launch(targetCoords[0], targetCoords[1]);
				Game.soundPlayer.a(Settings.SOUND_EFFECT_COLLECT_STAR);
			}
		} else if (event.b() == FlyingStar.starFlyendId) {
			event.a = false;
			// Each finished flight adds one to the strip's count, after which the star is passed
			// to b() and s() is called on it.
			starCounter.setIndex(starCounter.getIndex() + 1);
			FlyingStar starEnded = (FlyingStar )event.a();
			b(starEnded);
			starEnded.s();
		} else if (event.b() == org.j2droid.a.f.a.n &&
				event.a() == introSequence)	 {
			// The turn caption has ended. Clearing awaitingTurn lets canAimAt(), the touch aim and
			// the computer shot in b() proceed.
			event.a = false;
			awaitingTurn = false;
		}
	}

	/**
	 * Runs the per-pass game logic: the computer's shot, shot resolution, the ring pulse, and the
	 * end of the game when a counter reaches zero.
	 */
	@Override
	protected void b() {
		super.b();
		// Same timer pattern as the buttons, with a 180000 threshold (1000*60*3). This branch
		// never calls c() or d() on adBarTimer, so once h() reaches 180000 the call is made on
		// every pass of b().
		if (!Game.adBarTimer.g()) {
			CapcupActivity.showAd();
		}
		else {
			if(Game.adBarTimer.h() >= (1000*60*3)){
				CapcupActivity.showAd();
			}
		}
		if (!gameOver) {
			if (aimDragging) {
				shootButton.c(true);
			}

			// Logic runs only while z() is false for all five overlay panels and the scene is not
			// paused.
			if (!gameMenu.z() && !winPanel.z() && !losePanel.z() && !exitDialog.z()
					 && !helpPanel.z() && !paused) {
				if (shotsLeft != 0 && ballsLeft != 0 || gameOver) {
					if (!awaitingTurn) {
						// computer turn: aim at the first red ball still on the table
						if (hasQueuedBalls && !shotInProgress && selectedBall == null) {
							// The computer shoots the first queued ball, and showButtons() clears
							// the splashes first.
							selectedBall = (NumberedBall )queuedBalls.elementAt(0);
							showButtons(selectedBall);
							NumberedBall source = this.selectedBall;
							float angle = 0.0F;
							float force = 0.0F;
							NumberedBall[] targets = redBalls;
							int i = 0;
							NumberedBall ballA;
							float calculatedValue;
							// The loop examines only the first non-null red slot. That ball is the
							// target if its z() holds and calculatedValue is under 10000.
							// Otherwise ballA becomes null with calculatedValue 10000, which is
							// also the result when every slot is null.
							while (true) {
								if (i < targets.length) {
									if (targets[i] == null) {
										i++;
										continue;
									}
									ballA = targets[i];
									if (ballA != null && ballA.z()) {
										calculatedValue = org.j2droid.f.c.b(ballA.B() - source.B(),
												ballA.C() - source.C());
										if (calculatedValue < 10000.0F) {
											break;
										}
									}
								}
								ballA = null;
								calculatedValue = 10000.0F;
								break;
							}
							// With no target, the angle comes from f.c.a(0, 360), converted from
							// degrees. With a target, atan2 of the C() difference over the B()
							// difference gives radians.
							if (ballA == null) {
								angle = (float) Math.toRadians(org.j2droid.f.c.a(0, 360));
							} else {

								angle = (float) Math.atan2(ballA.C() - source.C(), ballA.B() - source.B());
								
							}
							// Force tiers on the 320/240 branch use base 130 (30 on 160). Above
							// 500 the force is 130*f.c.a(1,3)/3. Otherwise, if the target's B() is
							// within 100..700 and its C() within 100..380, it is 130*f.c.a(1,5)/5;
							// if not, it scales with calculatedValue, e.g. 250 gives 130*250/500 =
							// 65. A null target always falls in the first tier, since its value is
							// 10000.
							if (calculatedValue > 500.0F) {
								if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
									force = 130.0F * org.j2droid.f.c.a(1, 3) / 3.0F;
								} else if (org.j2droid.a.b_2.e() == 160){
									force = 30.0F * org.j2droid.f.c.a(1, 3) / 3.0F;
								}
							} else if (!(ballA.B() < 100.0F) && !(ballA.B() > 700.0F) && !(ballA.C() < 100.0F)
									&& !(ballA.C() > 380.0F)) {
								if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
									force = 130.0F * (org.j2droid.f.c.a(1, 5) / 5.0F);
								} else if (org.j2droid.a.b_2.e() == 160) {
									force = 30.0F * (org.j2droid.f.c.a(1, 5) / 5.0F);
								}
							} else {
								if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
									force = 130.0F * (calculatedValue / 500.0F);
								} else if (org.j2droid.a.b_2.e() == 160) {
									force = 30.0F * (calculatedValue / 500.0F);
								}
							}
							TableScene.shootCap(this.selectedBall, angle, force);
							System.out.println("data[0]" + angle);
							System.out.println("data[1]" + force);
							shotInProgress = true;
						}
						// On a human turn the single cue ball is preselected, so c(MotionEvent)
						// can arm aiming.
						if (!hasQueuedBalls && !shotInProgress && this.selectedBall == null)
							selectedBall = cueBalls[0];
						if (shotInProgress) {
							this.shootButton.c(false);
							// Once every ball has stopped, the shot is resolved: decide the turn
							// change, respawn a pocketed cue ball, then let onBallStopped() run
							// nextTurn(). The new cue ball must exist before onBallStopped(),
							// because nextTurn() reads ballsByPlayer, whose rows are this same
							// cueBalls array.
							if (playfield.allStopped()) {
								if (!scoringEnabled) {
									switchTurnPending = true;
								}
								if (!anyPocketed) {
									switchTurnPending = true;
								}
								if (cueBalls[0] == null) {
									// The fresh cue ball uses the row 0 start pair, gets the scene
									// as listener as in resetTable(), and buildWorld() runs again.
									cueBalls[0] = new NumberedBall(this.blueCap, 1);
									if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
										cueBalls[0]
												.a(blueSpawnLarge[0][0]);
										cueBalls[0]
												.b((float) blueSpawnLarge[0][1]);
									} else if (org.j2droid.a.b_2.e() == 160){
										cueBalls[0]
												.a(blueSpawnSmall[0][0]);
										cueBalls[0]
												.b((float) blueSpawnSmall[0][1]);
									}
									cueBalls[0].e(3);
									cueBalls[0].b(1);
									playfield.a(cueBalls[0]);
									cueBalls[0].bK.a(this);
									playfield.buildWorld();

								}
								// shotInProgress is cleared before onBallStopped() and
								// selectedBall after it, because onBallStopped() needs the ball
								// that was shot.
								this.shotInProgress = false;
								this.onBallStopped(selectedBall);
								this.selectedBall = null;
							}
						}
						// The ring only pulses between shots.
						if (!shotInProgress) {
							pulseFrame++;
							if (pulseFrame > 20) {
								pulseFrame = 0;
							}
						}
					}
				} else {
					// shotsLeft of 0 gives id 0, otherwise 1. Against the computer, id 1 shows the
					// lose panel; every other case shows the win panel.
					int resultPlayerID = shotsLeft == 0 ? 0 : 1;
					gameOver = true;
					actionBar.b(false);
					starCounter.b(false);
					scoreBoard.b(false);
					// Only a higher star count replaces the saved best for this stage.
					if (GameSave.stars[stageRow][stageCol] < starCounter.getIndex()) {
						GameSave.stars[stageRow][stageCol] = starCounter.getIndex();
					}
					if(resultPlayerID == 1 && !twoPlayers) {
						resultSequence.c(this.losePanel.counter);
						resultSequence.j();
						losePanel.b(true);
						losePanel.c(true);
						losePanel.showResult(shotsLeft, ballsLeft, starCounter.getIndex(), clock.h(), 
								turnNumber);
						Game.soundPlayer.a(Settings.SOUND_EFFECT_LEVEL_FAILURE);
						if(twoPlayers) {
							losePanel.counter.b(false);
						}
						else {
							losePanel.counter.b(true);
						}
					}
					else {
						resultSequence.c(this.winPanel.selector);
						resultSequence.j();
						winPanel.b(true);
						winPanel.c(true);
						winPanel.showResult(shotsLeft, ballsLeft, starCounter.getIndex(), clock.h(), 
								turnNumber);
						Game.soundPlayer.a(Settings.SOUND_EFFECT_LEVEL_SUCCESS);
						// There is no next stage from column 4 on, so nextButton is turned off
						// there.
						if (stageCol >= 4) {
							winPanel.nextButton.c(false);
						}
						if (twoPlayers) {
							winPanel.selector.b(false);
						}
						else {
							winPanel.selector.b(true);
						}
					}
					// The stage is unlocked whichever panel shows. Then scrollTo() targets the
					// playfield and GameSave.save() stores the stars and unlocks.
					GameSave.unlockScene(stageRow, stageCol);
					hideSplashes();
					scrollTo(playfield.N() + playfield.D() / 2.0F - D() / 2.0F, 
							playfield.P() + playfield.E() / 2.0F - E() / 2.0F);
					GameSave.save();
				}
			}
		}
	}
	
	/**
	 * Takes the first of the six splashes for which y() is false. If every one is in use, the call
	 * does nothing.
	 */
	final void showSplash(float x, float y) {
		for (int i = 0; i < splashes.length; i++) {
			if (!splashes[i].y()) {
				splashes[i].a(x);
				splashes[i].b(y);
				splashes[i].b(true);
				break;
			}
		}
	}

	/**
	 * Draws over the scene: the scores, the power bar fill and marker, and the red-ball ring with
	 * the nine-ball label. All of it is skipped while helpPanel.y() holds.
	 */
	@Override
	protected final void b(Canvas canvas) {
		super.b(canvas);
		this.bw.setColor(0xFF000000);
		this.bw.setTextSize(40.0F);
		if (!helpPanel.y()) {
			this.bw.setColor(0xFFFFFFFF);
			this.bw.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
			this.bw.setTextSize(20.0F);
			// Scores show only in play and while z() holds for both the pause and help buttons.
			// playerTwoScore is drawn at the first position, playerOneScore at the second.
			if (!gameOver && pauseButton.z() && helpButton.z()) {
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
					canvas.drawText(String.valueOf(playerTwoScore), 20.0F, 180.0F, this.bw);
					canvas.drawText(String.valueOf(playerOneScore), 20.0F, 360.0F, this.bw);
				} else if (org.j2droid.a.b_2.e() == 160) {
					canvas.drawText(String.valueOf(playerTwoScore), 15.0F, 100.0F, this.bw);
					canvas.drawText(String.valueOf(playerOneScore), 15.0F, 210.0F, this.bw);
				}
			}
			// The source rect crops powerFull to powerPercent of its width, and the destination
			// starts at the bar's left edge (208, or 165 on 160). Example: with a 200 px wide
			// image at 40%, power.right is 80 and the region runs from 208 to 288.
			Rect power = new Rect();
			Rect region = new Rect();
			power.left = 0;
			power.top = 0;
			power.right = (int) ((powerPercent * powerFull.getWidth()) / 100.0F);
			power.bottom = this.powerFull.getHeight();
			if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
				region.left = 208;
				region.top = 450;
				region.right = power.right + 208;
			} else if (org.j2droid.a.b_2.e() == 160) {
				region.left = 165;
				region.top = 287;
				region.right = power.right + 165;
			}
			region.bottom = region.top + this.powerFull.getHeight();
			if (!gameOver) {
				canvas.drawBitmap(powerFull, power, region,
						bw);
				if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
					// keep the power marker inside the bar at both ends
					if (powerPercent < 2.0F) {
						pointerOffset = 10;
					} else if (powerPercent > 98.0F) {
						pointerOffset = -10;
					} else {
						pointerOffset = 0;
					}
					// The marker is centred on the end of the fill, shifted by pointerOffset and
					// bottom-aligned with the bar. On the 160 branch it shifts left by a fixed 10
					// instead.
					canvas.drawBitmap(powerSelect, region.left + power.right - 
							(powerSelect.getWidth()/2) + pointerOffset, 
							region.top + power.bottom - this.powerSelect.getHeight(), this.bw);
				} else if (org.j2droid.a.b_2.e() == 160){
					canvas.drawBitmap(powerSelect, region.left + power.right - 
							10, 
							region.top + power.bottom - this.powerSelect.getHeight(), this.bw);
				}
			}
			// STROKE makes the marker a ring rather than a disc.
			this.bw.setStyle(android.graphics.Paint.Style.STROKE);
			if (!shotInProgress) {
				// Only the first remaining red ball gets the pulsing ring, because of the break.
				for (int i = 0; i < redBalls.length; i++) {
					if (redBalls[i] != null && !gameOver && helpButton.z()) {
						canvas.drawCircle(redBalls[i].K(), redBalls[i].L(), 20 -
								pulseFrame, this.bw);
						break;
					}
				}
				// The nine-ball label stays over slot 8 for as long as that ball is on the table.
				if (redBalls[8] != null && !gameOver && helpButton.z()) {
					if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
						canvas.drawBitmap(this.numberNine, redBalls[8].K() - 20.0F,
							redBalls[8].L() - 20.0F, this.bw);
					} else if (org.j2droid.a.b_2.e() == 160){
						canvas.drawBitmap(this.numberNine, redBalls[8].K() - 12.0F,
								redBalls[8].L() - 13.0F, this.bw);
					}
				}
			}
		}
	}
	
	
	/**
	 * Clears the turn splashes when a shot is fired or aiming starts, and re-enables the pause and
	 * sound buttons.
	 */
	void showButtons(NumberedBall ball) {
		hideSplashes();
		pauseButton.c(true);
		soundOffButton.c(true);
		soundOnButton.c(true);
	}

	/**
	 * Updates powerPercent while aimDragging and the touch falls in the bar's band. Example on
	 * 320/240 with a 200 px image: x = 300 gives (300-200)/200*100 = 50. The accepted x range
	 * reaches 10 px past each end of the bar, so the value can land slightly under 0 or over 100.
	 */
	@Override
	protected final boolean b(MotionEvent event) {
		super.b(event);
		this.touchX = (int)event.getX();
		touchY = (int)event.getY();
		if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
			if (this.aimDragging && touchX > 190.0F && touchX < powerFull.getWidth() + 210 && touchY > 420.0F) {
				powerPercent = ((touchX - 200.0F) / powerFull.getWidth()) * 100.0F;
			}
		} else if (org.j2droid.a.b_2.e() == 160) {
			if (aimDragging &&
					touchX > 154.0F && touchX < powerFull.getWidth() + 166 && touchY > 266.0F) {
				powerPercent = ((touchX - 165.0F) / powerFull.getWidth()) * 100.0F;
			}
		}
		return true;
	}

	/**
	 * Start of the scene: clock, fresh table, then the two frames are placed for currentPlayer
	 * whether or not nextTurn() already moved them.
	 */
	@Override
	protected final void b_() {
		super.b_();
		clock.c();
		resetTable();
		if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
			if (currentPlayer == 0) {
				playerOneBar.a(10.0F);
				playerOneBar.b(72.0F);
				playerTwoBar.a(10.0F);
				playerTwoBar.b(252.0F);
			}
			if (currentPlayer == 1) {
				playerOneBar.a(10.0F);
				playerOneBar.b(252.0F);
				playerTwoBar.a(10.0F);
				playerTwoBar.b(72.0F);
			}
		} else if (org.j2droid.a.b_2.e() == 160){
			if (currentPlayer == 0) {
				playerOneBar.a(10.0F);
				playerOneBar.b(40.0F);
				playerTwoBar.a(10.0F);
				playerTwoBar.b(150.0F);
			}
			if (currentPlayer == 1) {
				playerOneBar.a(10.0F);
				playerOneBar.b(150.0F);
				playerTwoBar.a(10.0F);
				playerTwoBar.b(40.0F);
			}
		}
	}

	/**
	 * Every bitmap loaded in the constructor is passed back through g.a(this, bitmap), and the
	 * layout is released first.
	 */
	@Override
	protected void c() {
		super.c();
		tableLayout.release();
		org.j2droid.a.b_2.g().g.a(this, this.blueCap);
		org.j2droid.a.b_2.g().g.a(this, this.redCap);
		org.j2droid.a.b_2.g().g.a(this, this.soundOnImage);
		org.j2droid.a.b_2.g().g.a(this, this.soundOnPressed);
		org.j2droid.a.b_2.g().g.a(this, this.soundOffImage);
		org.j2droid.a.b_2.g().g.a(this, this.soundOffPressed);
		org.j2droid.a.b_2.g().g.a(this, this.pauseImage);
		org.j2droid.a.b_2.g().g.a(this, this.pausePressed);
		org.j2droid.a.b_2.g().g.a(this, this.actionOne);
		org.j2droid.a.b_2.g().g.a(this, this.actionTwo);
		org.j2droid.a.b_2.g().g.a(this, this.playerOneHead);
		org.j2droid.a.b_2.g().g.a(this, this.playerTwoHead);
		org.j2droid.a.b_2.g().g.a(this, this.frameOne);
		org.j2droid.a.b_2.g().g.a(this, this.frameTwo);
		org.j2droid.a.b_2.g().g.a(this, this.helpImage);
		org.j2droid.a.b_2.g().g.a(this, this.helpPressed);
		org.j2droid.a.b_2.g().g.a(this, this.powerEmpty);
		org.j2droid.a.b_2.g().g.a(this, this.powerFull);
		org.j2droid.a.b_2.g().g.a(this, this.shotImage);
		org.j2droid.a.b_2.g().g.a(this, this.yesImage);
		org.j2droid.a.b_2.g().g.a(this, this.yesPressed);
		org.j2droid.a.b_2.g().g.a(this, this.noImage);
		org.j2droid.a.b_2.g().g.a(this, this.noPressed);
		org.j2droid.a.b_2.g().g.a(this, this.numberOne);
		org.j2droid.a.b_2.g().g.a(this, this.numberTwo);
		org.j2droid.a.b_2.g().g.a(this, this.numberNine);
		org.j2droid.a.b_2.g().g.a(this, this.powerSelect);
		for (int r = 0; r < ballImages.length; ++r) {
			org.j2droid.a.b_2.g().g.a(this, ballImages[r]);
		}
	}

	/**
	 * aimDragging is armed only on a human turn, with no shot moving and a ball selected.
	 */
	@Override
	protected final boolean c(MotionEvent event) {
		if (!shotInProgress && !hasQueuedBalls && selectedBall != null) {
			showButtons(selectedBall);
			aimDragging = true;
		}
		return super.c(event);
	}

	/**
	 * Shared by tap selection in a(event) and by d(MotionEvent).
	 */
	protected boolean canAimAt(NumberedBall ball) {
		return !shotInProgress && ball.getEnabled() && !awaitingTurn;
	}

	/**
	 * Stops the game music and sets Game.gameMusic to null, so d() builds a new player next time.
	 */
	@Override
	protected final void c_() {
		super.c_();
		Game.gameMusic.d();
		Game.gameMusic.e();
		Game.gameMusic = null;
	}

	/**
	 * Creates the music from R.raw.game when none exists, then calls c() on it whenever g() is
	 * false.
	 */
	@Override
	protected final void d() {
		super.d();
		if (Game.gameMusic == null) {
			Game.gameMusic = org.j2droid.e.a.a(org.j2droid.a.b_2.g().l(), R.raw.game);
			Game.gameMusic.f();
		}
		if (!Game.gameMusic.g()) {
			Game.gameMusic.c();
		}
	}

	/**
	 * Applies the same power update as b(MotionEvent). Touches in the control band (y over 412, or
	 * 247 on 160) return early, so they never move the aim.
	 */
	@Override
	protected final boolean d(MotionEvent event) {
		super.d(event);
		float x = (int) event.getX();
		float y = (int) event.getY();
		if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
			if (aimDragging && x > 190.0F && x < powerFull.getWidth() + 210 && y > 420.0F) {
				powerPercent = ((x - 200.0F) / powerFull.getWidth()) * 100.0F;
			}
			// touches on the control bar do not aim
			if (y > 412.0F) {
				return true;
			}
		} else if (org.j2droid.a.b_2.e() == 160) {
			if (aimDragging && x > 154.0F && x < powerFull.getWidth() + 166 && y > 266.0F) {
				powerPercent = ((x - 165.0F) / powerFull.getWidth()) * 100.0F;
			}
			if (y > 247.0F) {
				return true;
			}
		}
		touchX = x;
		touchY = y;
		// On a human turn with a ball selected, the pointer is placed over it when canAimAt()
		// allows, then aimed at the raw touch point.
		if (!shotInProgress && !hasQueuedBalls && !awaitingTurn) {
			if (selectedBall == null) {
				touchX = x;
				touchY = y;
			} else {
				if (canAimAt(selectedBall)) {
					aimPointer.a(selectedBall.I() - tableScroller.a());
					aimPointer.b(selectedBall.J() - tableScroller.b());
					aimPointer.b(true);
					aimPointer.f_();
				}
				aimPointer.aimAt(event.getX(), event.getY());
			}
		}
		return true;
	}

	/**
	 * Counterpart of g_(): clears paused so b() resumes, calls f() on the clock, and calls
	 * org.j2droid.e.a.b() only when sound is enabled.
	 */
	@Override
	protected final void d_() {
		super.d_();
		if (Game.isSoundEnabled()) {
			org.j2droid.e.a.b();
		}
		clock.f();
		paused = false;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		s();
	}

	@Override
	protected final void g_() {
		super.g_();
		org.j2droid.e.a.a();
		clock.e();
		paused = true;
	}

	/**
	 * Protected so a subclass can supply its own panel. The scene listens to the next, restart and
	 * menu buttons.
	 */
	protected MatchResultScene createWinPanel() {
		MatchResultScene dialog = new MatchResultScene();
		dialog.b(false);
		dialog.c(false);
		dialog.nextButton.bO.a(this);
		dialog.restartButton.bO.a(this);
		dialog.menuButton.bO.a(this);
		return dialog;
	}

	protected ResultScreen createLosePanel() {
		ResultScreen dialog = new ResultScreen();
		dialog.b(false);
		dialog.c(false);
		dialog.restartButton.bO.a(this);
		dialog.returnButton.bO.a(this);
		return dialog;
	}

	/**
	 * Rebuilds the table: calls Q() on the playfield, adds the layout's spots as plain Ball
	 * objects, one cue ball and nine red ones, then runs buildWorld(). After that it re-adds the
	 * splashes, hides the panels, zeroes the scrollers, resets counters and scores, picks the
	 * starting player and runs the first nextTurn().
	 */
	public void resetTable() {
		this.shootButton.c(false);
		playfield.Q();
		// Each SpotData becomes a Ball with its image, kind and density, then gets its anchor,
		// coordinates and rotation.
		Enumeration balls = tableLayout.spots.elements();
		while (balls.hasMoreElements()) {
			SpotData spot = (SpotData )balls.nextElement();
			Ball ball = new Ball(spot.image, spot.kind, spot.density);
			ball.e(spot.anchor);
			ball.a(spot.x);
			ball.b(spot.y);
			ball.f(spot.rotation);
			ball.b(1);
			playfield.a(ball);
		}
		// New arrays on each reset; anything still holding the old arrays keeps the old balls.
		ballsByPlayer = new NumberedBall[2][];
		cueBalls = new NumberedBall[1];
		redBalls = new NumberedBall[9];
		for (int i = 0; i < cueBalls.length; i++) {
			cueBalls[i] = new NumberedBall(blueCap, 1);
			if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
				cueBalls[i].a(blueSpawnLarge[i][0]);
				cueBalls[i].b((float) blueSpawnLarge[i][1]);
			} else if (org.j2droid.a.b_2.e() == 160) {
				cueBalls[i].a(blueSpawnSmall[i][0]);
				cueBalls[i].b((float) blueSpawnSmall[i][1]);
			}
			cueBalls[i].e(3);
			cueBalls[i].b(1);
			playfield.a(cueBalls[i]);
			cueBalls[i].bK.a(this);
		}
		activeBalls = new NumberedBall[1];
		for (int i = 0; i < redBalls.length; i++) {
			redBalls[i] = new NumberedBall(ballImages[i], 2);
			if (org.j2droid.a.b_2.e() == 240 || org.j2droid.a.b_2.e() == 320) {
				redBalls[i].a(redSpawnLarge[i][0]);
				redBalls[i].b((float) redSpawnLarge[i][1]);
			} else if (org.j2droid.a.b_2.e() == 160) {
				redBalls[i].a(redSpawnSmall[i][0]);
				redBalls[i].b((float) redSpawnSmall[i][1]);
			}
			redBalls[i].e(3);
			redBalls[i].b(1);
			playfield.a(redBalls[i]);
		}
		// Both rows share cueBalls, so which side shoots is decided by currentPlayer, not by ball
		// ownership.
		activeBalls = cueBalls;
		ballsByPlayer[0] = activeBalls;
		ballsByPlayer[1] = cueBalls;
		playfield.buildWorld();
		// The six splashes are created only on the first reset and reused afterwards.
		if (splashes == null) {
			splashes = new CursorSprite[6];
		}
		for (int i = 0; i < splashes.length; i++) {
			if (splashes[i] == null) {
				splashes[i] = new CursorSprite();
			}
			splashes[i].b(false);
			splashes[i].b(1);
			playfield.a(splashes[i]);
		}
		losePanel.b(false);
		losePanel.c(false);
		helpPanel.b(false);
		helpPanel.c(false);
		gameMenu.b(false);
		gameMenu.c(false);
		exitDialog.b(false);
		exitDialog.c(false);
		winPanel.b(false);
		winPanel.c(false);
		tableScroller.a(0.0F);
		tableScroller.b(0.0F);
		backgroundScroller.a(0.0F);
		backgroundScroller.b(0.0F);
		ballsLeft = 3;
		shotsLeft = 3;
		playerTwoScore = 0;
		playerOneScore = 0;
		// currentPlayer comes from f.c.b(2). nextTurn() may still flip it if switchTurnPending was
		// left set, and gameOver is cleared only after that call.
		currentPlayer = org.j2droid.f.c.b(2);
		nextTurn();
		gameOver = false;
		this.updateSoundButtons();
	}

	/**
	 * Just one of the two sound buttons is active at a time, matching Game.isSoundEnabled().
	 */
	final void updateSoundButtons() {
		if (Game.isSoundEnabled()) {
			soundOnButton.b(true);
			soundOnButton.c(true);
			soundOffButton.b(false);
			soundOffButton.c(false);
		} else {
			soundOnButton.b(false);
			soundOnButton.c(false);
			soundOffButton.b(true);
			soundOffButton.c(true);
		}
	}

	/**
	 * Ends one turn and prepares the next: plays the end-turn sound, empties the queue, flips the
	 * player if a switch is pending, and readies that player's balls. The computer's balls are
	 * queued for b(); a human's balls are enabled and marked with a splash.
	 */
	protected void nextTurn() {
		Game.soundPlayer.a(Settings.SOUND_EFFECT_END_TURN);
		queuedBalls.removeAllElements();
		hasQueuedBalls = false;
		if (switchTurnPending) {
			currentPlayer = (currentPlayer + 1) % 2;
		}
		for (int i = 0; i < ballsByPlayer[currentPlayer].length; i++) {
			NumberedBall stoppedBall = ballsByPlayer[currentPlayer][i];
			if (stoppedBall != null) {
				// against the computer, player 0 shoots automatically
				if (currentPlayer != 1 && !twoPlayers) {
					queuedBalls.addElement(stoppedBall);
					hasQueuedBalls = true;
				} else {
					stoppedBall.setEnabled(true);
					showSplash(stoppedBall.B(), stoppedBall.C());

				}
			}
		}
		// The caption plays only on a real switch with both counters positive. awaitingTurn stays
		// true until introSequence ends, so nothing aims during the caption.
		if (shotsLeft > 0 && ballsLeft > 0 && switchTurnPending) {
			awaitingTurn = true;
			if (currentPlayer == 0) {
				actionBar.setIcon(actionOne);
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
					playerOneBar.b(72.0F);
					playerTwoBar.b(252.0F);
				} else if (org.j2droid.a.b_2.e() == 160) {
					playerOneBar.b(40.0F);
					playerTwoBar.b(150.0F);
				}
			} else {
				actionBar.setIcon(actionTwo);
				if (org.j2droid.a.b_2.e() == 320 || org.j2droid.a.b_2.e() == 240) {
					playerOneBar.b(252.0F);
					playerTwoBar.b(72.0F);
				} else if (org.j2droid.a.b_2.e() == 160) {
					playerOneBar.b(150.0F);
					playerTwoBar.b(40.0F);
				}
			}
			introSequence.j();
		}
		// If the same player keeps the turn, pocketStreak carries over. Example: one red ball
		// pocketed last shot leaves the streak at 1, so a red ball on the next shot makes it 2 and
		// earns the 50 bonus.
		if (switchTurnPending) {
			this.pocketStreak = 0;
			comboBonus = 0;
		}
		// Every per-shot flag starts the new turn cleared, and turnNumber counts this call.
		switchTurnPending = false;
		scoringEnabled = false;
		pocketFlag = false;
		anyPocketed = false;
		extraFlag = false;
		turnNumber++;
	}

	/**
	 * A fresh scene starts at stage (0, 0) with the same twoPlayers.
	 */
	void restartGame() {
		V();
		GameScene nextStage = new GameScene(0, 0, twoPlayers);
		org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(nextStage, Color.WHITE));
	}

	/**
	 * Used when a shot starts, by showResults() and at game over, so no turn marker stays on
	 * screen.
	 */
	final void hideSplashes() {
		for (int i = 0; i < splashes.length; i++)
			splashes[i].b(false);
	}
}
