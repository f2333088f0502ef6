/*
 * Pause menu overlay. a_ loads nine images and builds menuPanel at the origin. It hangs restart,
 * continue and return buttons on the panel in one column, with positions picked by b_2.e(). c
 * releases every loaded bitmap, and c(Canvas) dims the whole screen behind the panel.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

public final class GameMenu extends org.j2droid.a.b.c {

    public org.j2droid.a.g.b menuPanel;
    public org.j2droid.a.g.c restartButton;
    public org.j2droid.a.g.c returnButton;
    public org.j2droid.a.g.c continueButton;

    Bitmap menuImage;
    Bitmap returnImage;
    Bitmap returnSelImage;
    Bitmap restartImage;
    Bitmap restartSelImage;
    Bitmap mainReturnImage;
    Bitmap mainReturnSelImage;
    Bitmap continueImage;
    Bitmap continueSelImage;

    @Override
    protected final void a_() {
        super.a_();

        menuImage = b_2.g().g.a(this, "gamerun/menu.png");

        returnImage = b_2.g().g.a(this, "gamerun/returnmainmenu.png");
        returnSelImage = b_2.g().g.a(this, "gamerun/returnmainmenu_s.png");

        restartImage = b_2.g().g.a(this, "gamerun/restart.png");
        restartSelImage = b_2.g().g.a(this, "gamerun/restart_s.png");

        continueImage = b_2.g().g.a(this, "gamerun/continue.png");
        continueSelImage = b_2.g().g.a(this, "gamerun/continue_s.png");

        mainReturnImage = b_2.g().g.a(this, "mainmenu/return.png");
        mainReturnSelImage = b_2.g().g.a(this, "mainmenu/return_sel.png");

        menuPanel = new org.j2droid.a.g.b();
        menuPanel.R();
        menuPanel.a(menuImage);
        menuPanel.e(36);
        menuPanel.a(0.0F);
        menuPanel.b(0.0F);
        a(menuPanel);

        restartButton = new org.j2droid.a.g.c();
        restartButton.R();
        restartButton.e(33);
        restartButton.a(restartImage);
        restartButton.b(restartSelImage);
        // For b_2.e() of 320 or 240 the buttons sit at x 70 and y 105, 175 and 245, a step of 70.
        // For 160 they sit at x 45 and y 70, 115 and 160, a step of 45. Any other value leaves all
        // three buttons where their constructor put them.
        if(b_2.e() == 320 || b_2.e() == 240) {
            restartButton.a(70.0F);
            restartButton.b(105.0F);
        } else if(b_2.e() == 160) {
            restartButton.a(45.0F);
            restartButton.b(70.0F);
        }
        // Buttons are children of menuPanel, not of the overlay, so their coordinates are relative
        // to the panel.
        menuPanel.a(restartButton);
        
        continueButton = new org.j2droid.a.g.c();
        continueButton.R();
        continueButton.e(33);
        continueButton.a(continueImage);
        continueButton.b(continueSelImage);
        if(b_2.e() == 320 || b_2.e() == 240) {
            continueButton.a(70.0F);
            continueButton.b(175.0F);
        } else if(b_2.e() == 160) {
            continueButton.a(45.0F);
            continueButton.b(115.0F);
        }
        menuPanel.a(continueButton);

        returnButton = new org.j2droid.a.g.c();
        returnButton.R();
        returnButton.e(33);
        returnButton.a(returnImage);
        returnButton.b(returnSelImage);
        if(b_2.e() == 320 || b_2.e() == 240) {
            returnButton.a(70.0F);
            returnButton.b(245.0F);
        } else if(b_2.e() == 160) {
            returnButton.a(45.0F);
            returnButton.b(160.0F);
        }
        menuPanel.a(returnButton);

        bo = true;
    }

    /**
     * Releases all nine bitmaps loaded in a_, including both mainReturn images.
     */
    @Override
    protected final void c() {
        b_2.g().g.a(this, menuImage);
        
        b_2.g().g.a(this, returnImage);
        b_2.g().g.a(this, returnSelImage);
        b_2.g().g.a(this, restartImage);
        b_2.g().g.a(this, restartSelImage);
        b_2.g().g.a(this, mainReturnImage);
        b_2.g().g.a(this, mainReturnSelImage);
        b_2.g().g.a(this, continueImage);
        b_2.g().g.a(this, continueSelImage);
    }

    @Override
    protected final void c(final Canvas canvas) {
        super.c(canvas);
        // Black at alpha 0x88, drawn over the whole m() by n() screen.
        bw.setColor(0x88000000);

        canvas.drawRect(0, 0, b_2.g().m(), b_2.g().n(), bw);
    }
}
