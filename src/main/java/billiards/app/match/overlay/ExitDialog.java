/*
 * Confirmation overlay with yes and no buttons. a_ loads four images and places the buttons 150 to
 * either side of the screen centre and 50 below it. c releases the same four images. c(Canvas)
 * darkens the screen and draws the question above the buttons, in Chinese when Game.chinese is
 * set.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import billiards.app.core.Game;

import org.j2droid.a.b_2;

public final class ExitDialog extends org.j2droid.a.b.c {

    public org.j2droid.a.g.c yesButton;
    public org.j2droid.a.g.c noButton;
    Bitmap yesImage;
    Bitmap yesPressedImage;
    Bitmap noImage;
    Bitmap noPressedImage;

    /**
     * Every bitmap loaded here must be released in c. The yes and no buttons share one y, so they
     * sit side by side 300 apart.
     */
    @Override
    protected final void a_() {
        super.a_();

        yesImage = b_2.g().g.a(this, "gamerun/yes.png");
        yesPressedImage = b_2.g().g.a(this, "gamerun/yes_s.png");
        noImage = b_2.g().g.a(this, "gamerun/no.png");
        noPressedImage = b_2.g().g.a(this, "gamerun/no_s.png");

        yesButton = new org.j2droid.a.g.c();
        yesButton.e(3);
        yesButton.R();
        yesButton.a(yesImage);
        yesButton.b(yesPressedImage);
        yesButton.a(b_2.g().m()/2-150);
        yesButton.b((float)(b_2.g().n()/2+50));
        a(yesButton);

        noButton = new org.j2droid.a.g.c();
        noButton.e(3);
        noButton.R();
        noButton.a(noImage);
        noButton.b(noPressedImage);
        noButton.a(b_2.g().m()/2+150);
        noButton.b((float)(b_2.g().n()/2+50));
        a(noButton);
    }

    /**
     * Each image is released by passing the Bitmap, rather than its path, to the same g.a(this,
     * ...) call used to load it.
     */
    @Override
    protected final void c() {
        super.c();

        b_2.g().g.a(this, yesImage);
        b_2.g().g.a(this, yesPressedImage);
        b_2.g().g.a(this, noImage);
        b_2.g().g.a(this, noPressedImage);
    }

    @Override
    protected final void c(final Canvas canvas) {
        super.b(canvas);

        // ARGB 0x88000000 is black at alpha 0x88, about 53% opaque, and it covers the full m() by
        // n() screen.
        bw.setColor(0x88000000);
        canvas.drawRect(0, 0, b_2.g().m(), b_2.g().n(), bw);

        bw.setColor(0xFFFFFFFF);
        bw.setStyle(Paint.Style.FILL_AND_STROKE);
        bw.setTextSize(40);

        canvas.drawText( (Game.chinese ? "是否退出当前游戏？" : "Confirm to exit?"), b_2.g().m() / 2 - 160, b_2.g().n()/2 - 50, bw);
    }
}
