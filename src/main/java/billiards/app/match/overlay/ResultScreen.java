/*
 * Result overlay. a_ builds a panel holding a lose picture, restart and return buttons near the
 * bottom corners, an ItemSelector counter and two text lines. showResult fills the counter and
 * both text lines. MatchScene calls it on its lose panel when a match ends. b(Canvas) separately
 * draws a translucent band with score and record figures taken from GameScene.playerTwoScore and
 * GameSave.highScore, laid out by b_2.e().
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import billiards.app.core.Game;
import billiards.app.core.GameSave;
import billiards.app.game.GameScene;

import org.j2droid.a.b_2;

public class ResultScreen extends org.j2droid.a.b.c {

    public ItemSelector counter;

    public org.j2droid.a.g.b panel;
    public org.j2droid.a.g.c restartButton;
    public org.j2droid.a.g.c returnButton;

    Bitmap background;
    Bitmap loseImage;
    Bitmap extraImageOne;
    Bitmap extraImageTwo;
    Bitmap restartImage;
    Bitmap restartSelImage;
    Bitmap returnImage;
    Bitmap returnSelImage;

    org.j2droid.a.g.d timeText;
    org.j2droid.a.g.d scoreText;

    /**
     * record sets the counter's index, and MatchScene passes 0. time is split into whole minutes
     * and remaining seconds. Example: 125000 gives 125000 / 60000 = 2 minutes and (125000 % 60000)
     * / 1000 = 5 seconds. scoreA sits beside the red label and scoreB beside the blue label.
     */
    public final void showResult(int scoreA,
    int scoreB, int record, long time, int totalTurns) {
        counter.setIndex(record);
        
        scoreText.a("红方 " + scoreA + " : " + scoreB + " 蓝方");
        
        timeText.a("共用" + totalTurns + "回合，耗时" + time / 60000 + "分"
        + (time%60000)/1000 + "秒。");
    }

    @Override
    protected void a_() {
        super.a_();

        background = b_2.g().g.a(this, "gamerun/matchBackground.png");

        loseImage = b_2.g().g.a(this, "gamerun/lose.png");

        restartImage = b_2.g().g.a(this, "gamerun/matchRestart.png");
        restartSelImage = b_2.g().g.a(this, "gamerun/matchRestart_s.png");
        returnImage = b_2.g().g.a(this, "gamerun/matchReturnMainmenu.png");
        returnSelImage = b_2.g().g.a(this, "gamerun/matchReturnMainmenu_s.png");

        panel = new org.j2droid.a.g.b();
        panel.R();
        panel.a(background);
        panel.e(3);
        panel.a(D()/2.0F - 20.0F);
        panel.b(E()/2.0F);
        a(panel);

        final org.j2droid.a.g.b lose = new org.j2droid.a.g.b();
        lose.R();
        lose.a(loseImage);
        lose.e(3);
        lose.a(b_2.g().m() / 2);
        lose.b((float)(b_2.g().n() / 2));
        panel.a(lose);

        // Restart sits 50 from the left edge and 30 above the bottom. The return button mirrors it
        // 50 from the right edge.
        restartButton = new org.j2droid.a.g.c();
        restartButton.R();
        restartButton.e(36);
        restartButton.a(restartImage);
        restartButton.b(restartSelImage);
        restartButton.a(50.0F);
        restartButton.b((float)(b_2.g().n()-30));
        panel.a(restartButton);

        returnButton = new org.j2droid.a.g.c();
        returnButton.R();
        returnButton.e(40);
        returnButton.a(returnImage);
        returnButton.b(returnSelImage);
        returnButton.a(b_2.g().m()-50);
        returnButton.b((float)(b_2.g().n()-30));
        panel.a(returnButton);

        counter = new ItemSelector();
        counter.e(3);
        counter.a(D()/2.0F);
        counter.b(60.0F);
        panel.a(counter);

        // The two text lines share x 220 and are 30 apart, at y 270 and 300.
        scoreText = new org.j2droid.a.g.d();
        scoreText.e(17);
        scoreText.R();
        scoreText.a(220.0F);
        scoreText.b(270.0F);
        panel.a(scoreText);

        timeText = new org.j2droid.a.g.d();
        timeText.e(17);
        timeText.R();
        timeText.a(220.0F);
        timeText.b(300.0F);
        panel.a(timeText);

        bo = true;
    }

    @Override
    protected void c() {

        b_2.g().g.a(this, background);
        b_2.g().g.a(this, loseImage);
        b_2.g().g.a(this, extraImageOne);
        b_2.g().g.a(this, extraImageTwo);
        b_2.g().g.a(this, restartImage);
        b_2.g().g.a(this, restartSelImage);
        b_2.g().g.a(this, returnImage);
        b_2.g().g.a(this, returnSelImage);
    }

    /**
     * The figures drawn here come from the static GameScene.playerTwoScore and GameSave.highScore,
     * not from the showResult arguments.
     */
    @Override
    protected final void b(final Canvas canvas) {
        super.b(canvas);
        bw.setColor(0x55000000);
        
        String scoreText = (Game.chinese ? "游戏得分" : "SCORE");
        String kingText = (Game.chinese ? "历史最高" : "RECORD");
        // For densities 320 and 240, the band spans y 130 to 350, labels sit at x 40 and numbers
        // at x 620. Green 160-wide rules are drawn under each, at y 190 and 320. Density 160 uses
        // a y 90 to 230 band and 30-size text. Any other value draws only the base content.
        if(b_2.e() == 320 || b_2.e() == 240) {
            canvas.drawRect(0, 130, b_2.g().m(), 350, bw);

            bw.setColor(0xFFFFFFFF);
            bw.setStyle(Paint.Style.FILL_AND_STROKE);
            bw.setTextSize(40);

            canvas.drawText(scoreText, 40, 180, bw);
            canvas.drawText(String.valueOf(GameScene.playerTwoScore), 620, 180, bw);
            canvas.drawText(kingText, 40, 310, bw);
            
            canvas.drawText(String.valueOf(GameSave.highScore), 620, 310, bw);

            bw.setColor(0xFF00FF00);
            canvas.drawLine(40, 190, 200, 190, bw);
            canvas.drawLine(40+560, 190, 200+560, 190, bw);
            canvas.drawLine(40, 190+130, 200, 190+130, bw);
            canvas.drawLine(40+560, 190+130, 200+560, 190+130, bw);
        } else if(b_2.e() == 160) {
            canvas.drawRect(0, 90, b_2.g().m(), 230, bw);

            bw.setColor(0xFFFFFFFF);
            bw.setStyle(Paint.Style.FILL_AND_STROKE);
            bw.setTextSize(30);

            canvas.drawText(scoreText, 20, 140, bw);
            canvas.drawText(String.valueOf(GameScene.playerTwoScore), 370, 140, bw);
            canvas.drawText(kingText, 20, 200, bw);
            canvas.drawText(String.valueOf(GameSave.highScore), 370, 200, bw);

            bw.setColor(0xFF00FF00);
            canvas.drawLine(10, 150, 150, 150, bw);
            canvas.drawLine(10+320, 150, 150+320, 150, bw);
            canvas.drawLine(10, 210, 150, 210, bw);
            canvas.drawLine(10+320, 210, 150+320, 210, bw);
        }
    }
}
