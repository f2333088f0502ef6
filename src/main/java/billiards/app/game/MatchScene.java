/*
 * Runs a two-team target match on a billiards table. resetTable builds the table, a target sprite,
 * five blue and five red NumberedBalls and a placement sequence, then calls nextTurn. nextTurn
 * rescores both sets, alternates currentPlayer and hands that team's next ball to introSequence
 * and then placeBallSequence. The event handler a clears shotPending when placement ends. The
 * per-frame b then fires a computer shot on team 0's turns in a one-player game, and follows any
 * moving shot until playfield.allStopped(), when it calls nextTurn again. When both teams have
 * played five balls, nextTurn shows the win or lose panel and stops play.
 */
package billiards.app.game;

import android.graphics.Bitmap;
import android.graphics.Color;

import billiards.app.core.Game;
import billiards.app.core.Settings;
import billiards.app.core.game.layout.SpotData;
import billiards.app.core.game.layout.TableLayout;
import billiards.app.match.overlay.MatchResultScene;
import billiards.app.match.overlay.ResultScreen;
import billiards.app.match.overlay.TutorialScene;
import billiards.app.match.overlay.WinScene;
import billiards.app.sprite.Ball;
import billiards.app.sprite.CursorSprite;
import billiards.app.sprite.NumberedBall;
import billiards.app.sprite.TableScene;

import java.util.Enumeration;

import org.j2droid.b.b;

public final class MatchScene extends GameScene {

    /**
     * Spot where each turn's ball is placed and the splash is shown. Together with targetPocket it
     * also sets the computer's aiming spread in b.
     */
    public final static int []cueStart = {150, 240};
    /**
     * Centre of the target sprite built in resetTable, and the point scoreBalls measures every
     * ball against.
     */
    public final static int []targetPocket = {620, 240};

    /**
     * Loaded when the scene is constructed and released in c().
     */
    Bitmap targetImage = org.j2droid.a.b_2.g().g.a(this, "gamerun/target.png");
    /**
     * Rebuilt by each resetTable. a(event) compares an event's source against it to detect that a
     * ball has been placed.
     */
    org.j2droid.a.f.a placeBallSequence;

    /**
     * Count of balls team 0 (red) has put into play, and also the index of its next ball in
     * ballsByPlayer[0]. shotsB does the same for team 1. Turns alternate and both rows hold five
     * balls, so the two counts never differ by more than one, and the game-over check stops them
     * at 5 before they can index past a row.
     */
    int shotsA;
    int shotsB;

    /**
     * True from the moment nextTurn hands a ball to placeBallSequence until that sequence's event
     * arrives in a(event).
     */
    boolean shotPending;
    /**
     * Ball played in the current turn, taken from ballsByPlayer by nextTurn.
     */
    NumberedBall currentBall;
    /**
     * Clock reading before which b fires no computer shot. It is set 500 past clock.h() both when
     * a turn starts and when placement ends.
     */
    long nextShotTime;

    /**
     * Start spots for the blue set (team 1), while ballStartsB holds the red set. Each table needs
     * five rows, one per ball created in resetTable, inside TableScene's pocket limits.
     */
    public final static int [][]ballStartsA = {
        {80, 80}, {80, 110}, {80, 140}, {80, 170}, {80, 200}
    };
    /**
     * Red set, in the same x column as the blue set, filled from y 360 upward to y 240.
     */
    public final static int [][]ballStartsB = {
        {80, 360}, {80, 330}, {80, 300}, {80, 270}, {80, 240}
    };

    /**
     * Per-frame update. It does nothing while any panel or menu is up, while paused, or while
     * awaitingTurn is set.
     */
    @Override
    protected final void b() {
        if(gameMenu.z() || winPanel.z() || losePanel.z() || paused || awaitingTurn)
            return;

        if(shotInProgress) {
            // The cue ball follows the moving ball, offset by half its own size, until
            // playfield.allStopped() returns true.
            scrollTo(selectedBall.B() + playfield.N() - D()/2.0F, selectedBall.C()+playfield.P() - E()/2.0F);
            // Once every body has stopped, the shot ends and nextTurn rescores both sets, so
            // scores only change between shots.
            if(playfield.allStopped()) {
                shotInProgress = false;
                selectedBall = null;
                nextTurn();
            }
            
        } else if(nextShotTime <= clock.h() && !shotPending && hasQueuedBalls) {
            selectedBall = currentBall;
            showButtons(selectedBall);
            // When the org.j2droid.f.c.a(70) check fails, the shot keeps these defaults: angle 0,
            // force 65.
            float shotangle = 0;
            float shotforce = 65;

            // Computer shot: mostly a random angle towards the target, sometimes a straight full-power shot
            if(org.j2droid.f.c.a(70)) {
                // Half-angle of a cone from cueStart that reaches 130 units to either side of
                // targetPocket. Here that is atan2(130, 620 - 150 = 470) ≈ 0.27 rad.
                final float spread = (float)Math.atan2(130, targetPocket[0] - cueStart[0]);
                if(shotsA > 0 && org.j2droid.f.c.a(30)) {
                    shotangle = 0;
                    shotforce = 130;
                } else {
                    shotangle = org.j2droid.f.c.a(-spread, spread);
                    shotforce = org.j2droid.f.c.a(65, 117);
                }
            }
            
            // shotInProgress makes the next frames follow the ball and wait for allStopped.
            TableScene.shootCap(selectedBall, shotangle, shotforce);
            shotInProgress = true;
        }
    }

    @Override
    protected final MatchResultScene createWinPanel() {
        final WinScene panel = new WinScene();
        panel.b(false);
        panel.c(false);

        panel.restartButton.bO.a(this);
        panel.menuButton.bO.a(this);
        return panel;
    }

    @Override
    protected final ResultScreen createLosePanel() {
        // A TutorialScene serves as the lose panel. Like the win panel, it starts hidden and its
        // two buttons are given this scene through bO.a.
        TutorialScene panel = new TutorialScene();
        panel.b(false);
        panel.c(false);
        panel.restartButton.bO.a(this);
        panel.returnButton.bO.a(this);
        return panel;
    }
    
    /**
     * row and column go to the base scene. restartGame builds the replacement scene from stageRow,
     * stageCol and the same twoPlayers flag.
     */
    public MatchScene(int row, int column, boolean twoPlayers) {
        super(row, column, twoPlayers);
    }

    @Override
    public final void a(final b event) {
        // The placeBallSequence event is consumed (a = false), so the base scene never sees it.
        if(event.b() == org.j2droid.a.f.a.n) {
            // Placement has finished. The ball is released from the sequence (synced false),
            // aiming opens again, and a computer shot waits a further 500.
            if(event.a() == placeBallSequence) {
                event.a = false;
                shotPending = false;
                currentBall.synced = false;
                // A splash marks the shooting spot for blue's balls, or for every ball in a
                // two-player game.
                if(currentBall.getNumber() == 1 || twoPlayers) {
                    showSplash(cueStart[0], cueStart[1]);
                }
                nextShotTime = clock.h() + 500;
            } else if(event.a() == introSequence){
                placeBallSequence.j();
            }
        }

        if(event.a)
            super.a(event);
    }

    /**
     * Releases the target image after the base cleanup, matching the load in the field
     * initializer.
     */
    @Override
    protected final void c() {
        super.c();
        org.j2droid.a.b_2.g().g.a(this, targetImage);
    }

    /**
     * level is ignored. The layout is built from difficulty alone.
     */
    @Override
    protected final TableLayout createLayout(int level, int difficulty) {
        return new TableLayout(difficulty);
    }

    @Override
    protected final void onBallPocketed(Ball ball) {
        // getNumber() is the team index (0 red, 1 blue), so it also selects the row of
        // ballsByPlayer. Nulling the entry removes the ball from scoring.
        if(ball instanceof NumberedBall) {
            NumberedBall number = (NumberedBall)ball;
            // Only the first matching slot is nulled. Non-NumberedBall bodies leave both rows
            // untouched.
            for(int i = 0; i < ballsByPlayer[number.getNumber()].length; ++i) {
                if(ballsByPlayer[number.getNumber()][i] == number) {
                    ballsByPlayer[number.getNumber()][i] = null;
                    break;
                }
            }
        }
    }

    /**
     * Sums ring points for one set. Null entries, which are pocketed balls, and balls whose z() is
     * false add nothing. Each ball adds at most 10, so a set of five scores at most 50.
     */
    private static int scoreBalls(NumberedBall []pool) {
        int points = 0;

        for(int i = 0; i < pool.length; ++i) {
            if(pool[i] == null || !pool[i].z())
                continue;

            NumberedBall ball = pool[i];

            // Rings around the target: the closer to its centre, the more points
            float distance = ( org.j2droid.f.c.b(ball.N()+26-targetPocket[0], ball.P()+25
            -targetPocket[1])-27);

            // Example: a value of 50 adds 5, a value of 131 adds 3, and anything above 133 adds
            // nothing.
            if(distance <= 30) {
                points += 10;
            } else if(distance <= 80) {
                points += 5;
            } else if(distance <= 133) {
                points += 3;
            }
        }

        return points;
    }

    @Override
    protected final boolean canAimAt(NumberedBall ball) {
        // No ball can be aimed at between cue placement and the placeBallSequence event.
        return (shotPending ? false : super.canAimAt(ball));
    }
    
    /**
     * The ball is disabled right after the base buttons are shown. The computer path in b calls
     * this just before it shoots.
     */
    @Override
    final void showButtons(NumberedBall ball) {
        super.showButtons(ball);
        ball.setEnabled(false);
    }

    /**
     * Left empty: the turn ends through playfield.allStopped() in b, not per ball.
     */
    @Override
    protected final void onBallStopped(final NumberedBall ball) {
    }

    @Override
    final void restartGame() {
        // V() runs on this scene before the replacement is built. The new scene is passed to
        // b_2.g().a inside an org.j2droid.a.d.a.a together with Color.WHITE.
        V();
        MatchScene scene = new MatchScene(stageRow,
        stageCol, twoPlayers);
        org.j2droid.a.b_2.g().a(new org.j2droid.a.d.a.a(scene, Color.WHITE));
    }

    @Override
    protected final void nextTurn() {
        // shotsLeft receives the red set's points and ballsLeft the blue set's points. Both the
        // score board and the result panels take them in that order.
        shotsLeft = scoreBalls(ballsByPlayer[0]);
        ballsLeft = scoreBalls(ballsByPlayer[1]);

        scoreBoard.setScores(shotsLeft, ballsLeft);
        // Disarms the computer shot. The player-0 branch below re-arms it when needed.
        queuedBalls.removeAllElements();
        hasQueuedBalls = false;

        currentPlayer = (currentPlayer + 1) % 2;

        // Turns alternate, so both counts reach 5 on the tenth call, and this check runs before
        // any further increment.
        if(shotsA >= 5 && shotsB >= 5) {
            scoreBoard.b(false);
            gameOver = true;
            // The win panel appears if blue is strictly ahead or in a two-player game; otherwise,
            // including a tie, the result panel appears.
            if(ballsLeft > shotsLeft || twoPlayers) {
                resultSequence.c(winPanel.root);
                resultSequence.j();
                winPanel.b(true);
                winPanel.c(true);
                winPanel.showResult(shotsLeft, ballsLeft, 0, clock.h(), turnNumber);
                Game.soundPlayer.a(Settings.SOUND_EFFECT_LEVEL_SUCCESS);
            } else {
                resultSequence.c(losePanel.panel);
                resultSequence.j();
                losePanel.b(true);
                losePanel.c(true);
                losePanel.showResult(shotsLeft, ballsLeft, 0, clock.h(), turnNumber);
                Game.soundPlayer.a(Settings.SOUND_EFFECT_LEVEL_FAILURE);
            }
            
            hideSplashes();
            // Scrolls the view to a point derived from the playfield's N() and P() with half of
            // its D() and E(), and half of the scene's own D() and E().
            scrollTo(playfield.N() + playfield.D()/2.0F - D()/2.0F, playfield.P() - playfield.E()/2.0F - E()/2.0F);
        }

        if(!gameOver) {
            Game.soundPlayer.a(Settings.SOUND_EFFECT_END_TURN);
            currentBall = null;
            if(currentPlayer == 0) {
                // On player 1's turns, or in a two-player game, no computer shot is queued.
                if(!twoPlayers) {
                    hasQueuedBalls = true;
                }
                actionBar.setIcon(actionOne);
                // The index is read before the increment, so five red turns use slots 0 to 4.
                currentBall = ballsByPlayer[0][shotsA];
                shotsA++;
            } else {
                actionBar.setIcon(actionTwo);
                currentBall = ballsByPlayer[1][shotsB];
                shotsB++;
            }

            // Starts the intro. Its end event in a(event) starts placeBallSequence, which was
            // given currentBall just below.
            introSequence.j();

            // Turns the ball's c flag on. resetTable builds every ball with c(false).
            currentBall.c(true);

            scrollTo(cueStart[0] - playfield.D()/2.0F, cueStart[1] - playfield.E()/2.0F);

            placeBallSequence.c(currentBall);
            currentBall.synced = true;
            // shotPending blocks aiming and computer shots until the placeBallSequence event clears
            // it.
            shotPending = true;
            nextShotTime = clock.h() + 500;
            
            // Counted only for turns that actually start. It is passed to showResult as the total
            // number of turns.
            turnNumber++;
        }
    }

    @Override
    public final void resetTable() {
        // Order matters: ballsByPlayer and placeBallSequence must exist before the final nextTurn,
        // which scores the sets and hands the ball to placeBallSequence.
        playfield.Q();

        // Target sprite placed at targetPocket. It is added before the balls.
        org.j2droid.a.g.b target = new org.j2droid.a.g.b();
        target.a(targetImage);
        target.R();
        target.e(3);
        target.a(targetPocket[0]);
        target.b((float)targetPocket[1]);
        playfield.a(target);

        // Adds one Ball per layout spot, each using that spot's image, kind, density, anchor,
        // position and rotation.
        for(final Enumeration e = tableLayout.spots.elements(); e.hasMoreElements();) {
            SpotData spot = (SpotData)e.nextElement();
            final Ball ball = new Ball(spot.image, spot.kind, spot.density);
            ball.e(spot.anchor);
            ball.a(spot.x);
            ball.b(spot.y);
            ball.f(spot.rotation);
            ball.b(1);
            playfield.a(ball);
        }

        ballsByPlayer = new NumberedBall[2][];
        // No red balls in match mode: the contact filter and the HUD find none.
        redBalls = new NumberedBall[9];

        // Blue set, team 1, placed at ballStartsA. Each ball starts with c(false) until nextTurn
        // picks it.
        cueBalls = new NumberedBall[5];
        for(int i = 0; i < cueBalls.length; ++i) {
            cueBalls[i] = new NumberedBall(blueCap, 1);
            cueBalls[i].a(ballStartsA[i][0]);
            cueBalls[i].b((float)ballStartsA[i][1]);
            cueBalls[i].e(3);
            cueBalls[i].b(1);
            cueBalls[i].c(false);
            cueBalls[i].setEnabled(true);
            playfield.a(cueBalls[i]);
            cueBalls[i].bK.a(this);
        }
        
        // Red set, team 0, placed at ballStartsB.
        activeBalls = new NumberedBall[5];
        for(int i = 0; i < activeBalls.length; ++i) {
            activeBalls[i] = new NumberedBall(redCap, 0);
            activeBalls[i].a(ballStartsB[i][0]);
            activeBalls[i].b((float)ballStartsB[i][1]);
            activeBalls[i].e(3);
            activeBalls[i].b(1);
            activeBalls[i].c(false);
            activeBalls[i].setEnabled(true);
            playfield.a(activeBalls[i]);
            activeBalls[i].bK.a(this);
        }
        // Row 0 is red and row 1 is blue, matching getNumber(), which onBallPocketed uses to pick
        // the row.
        ballsByPlayer[0] = activeBalls;
        ballsByPlayer[1] = cueBalls;

        // Runs only after every body has been added: target, layout balls and both sets.
        playfield.buildWorld();

        // Splash sprites survive across resets. The array is created once with one slot, and each
        // slot is re-added to the rebuilt playfield.
        if(splashes == null)
            splashes = new CursorSprite[1];

        for(int i = 0; i < splashes.length; ++i) {
            if(splashes[i] == null)
                splashes[i] = new CursorSprite();
            
            splashes[i].b(false);
            splashes[i].b(1);
            playfield.a(splashes[i]);
        }

        winPanel.b(false);
        winPanel.c(false);
        losePanel.b(false);
        losePanel.c(false);
        gameMenu.b(false);
        gameMenu.c(false);

        tableScroller.a(0.0F);
        tableScroller.b(0.0F);
        backgroundScroller.a(0.0F);
        backgroundScroller.b(0.0F);

        ballsLeft = 0;
        shotsLeft = 0;
        scoreBoard.setScores(shotsLeft, ballsLeft);

        gameOver = false;

        updateSoundButtons();

        // A fresh sequence is made on each reset, using an org.j2droid.a.f.d positioned at
        // cueStart. This scene is passed to its o and to a(...), so its events reach a(event).
        placeBallSequence = new org.j2droid.a.f.a();
        org.j2droid.a.f.d bodyshape = new org.j2droid.a.f.d();
        bodyshape.a((float)cueStart[0], (float)cueStart[1]);
        placeBallSequence.a(bodyshape);
        placeBallSequence.o.a(this);
        a(placeBallSequence);

        // nextTurn flips currentPlayer before choosing a ball, so the first turn goes to the
        // opposite of the value set here.
        currentPlayer = org.j2droid.f.c.b(2);
        nextTurn();
    }

}
