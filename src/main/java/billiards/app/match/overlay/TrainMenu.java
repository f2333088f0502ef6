/*
 * Training-mode overlay. a_ centres a title image loaded from the folder named by Game.language
 * and puts a return button at 10 from the bottom-right corner. c releases the three images after
 * the base cleanup.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;

import billiards.app.core.Game;

import org.j2droid.a.b_2;

public final class TrainMenu extends org.j2droid.a.b.c {

    public org.j2droid.a.g.c returnButton;

    Bitmap trainImage;
    Bitmap returnImage;
    Bitmap returnSelImage;

    org.j2droid.a.g.b trainTitle;

    @Override
    protected final void a_() {
        super.a_();

        // The path includes Game.language, so each language needs its own
        // mainmenu/<language>/train1.png.
        trainImage = b_2.g().g.a(this, "mainmenu/" + Game.language + "/train1.png");

        returnImage = b_2.g().g.a(this, "mainmenu/return.png");
        returnSelImage = b_2.g().g.a(this, "mainmenu/return_sel.png");
        
        trainTitle = new org.j2droid.a.g.b();
        trainTitle.R();
        trainTitle.a(trainImage);
        trainTitle.e(3);
        trainTitle.a(b_2.g().m()/2);
        trainTitle.b((float)(b_2.g().n()/2));
        a(trainTitle);

        returnButton = new org.j2droid.a.g.c();
        returnButton.e(40);
        returnButton.R();
        returnButton.a(returnImage);
        returnButton.b(returnSelImage);
        // Placed at (m() - 10, n() - 10). Its e(40) setting decides which point of the button sits
        // there.
        returnButton.a(b_2.g().m()-10);
        returnButton.b((float)(b_2.g().n()-10));
        a(returnButton);
    }

    @Override
    protected final void c() {
        super.c();
        
        b_2.g().g.a(this, trainImage);

        b_2.g().g.a(this, returnImage);
        b_2.g().g.a(this, returnSelImage);
    }
}
