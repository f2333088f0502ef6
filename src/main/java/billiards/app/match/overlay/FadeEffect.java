/*
 * Draws a white rectangle over its bounds, with an alpha driven by a timer. Each b() update sets
 * the alpha from elapsed time over duration: rising from 0 to 255 for FadeIn, falling for FadeOut.
 * When the end value is reached it passes itself to listener.a. d_ and g_ forward to the timer's f
 * and e, and c releases the timer and sets it to null.
 */
package billiards.app.match.overlay;

import android.graphics.Canvas;

import org.j2droid.a.a_2;
import org.j2droid.a.b_2;

public final class FadeEffect extends org.j2droid.a.c.b {

    public final org.j2droid.b.b listener;

    FadeType mode;
    int color;
    
    long duration;
    a_2 timer;

    public final static int fadeOverText = b_2.b("game.fadeinfadeouteffect.fadeover");

    public FadeEffect(final long duration, final FadeType mode) {
        listener = new org.j2droid.b.b(fadeOverText);

        this.mode = mode;

        // White with alpha 0. The alpha part is replaced with F() on every draw.
        color = 0x00FFFFFF;
        
        this.duration = duration;
        timer = a_2.a();
    }

    @Override
    protected final void a(final Canvas canvas) {
        super.a(canvas);

        bw.setColor(color);
        bw.setAlpha(F());
        
        canvas.drawRect(bp.i, bp.j, bp.i + bp.c, bp.j + bp.d, bw);
    }

    @Override
    protected final void b() {
        super.b();

        switch(mode) {
            case FadeIn:
                // Example: duration 500 and timer 250 give 250 * 255 / 500 = 127.5, cast to 127.
                // FadeOut gives 255 - 127.5, also cast to 127.
                c((int)(timer.h() * 255 * 1.0f/duration));

                if(F() >= 255)
                    listener.a(this);
                break;
            case FadeOut:
                c((int)(255 - timer.h() * 255 * 1.0f/duration));

                if(F() <= 0) {
                    listener.a(this);
                }
                break;
        }

    }

    public final void finish() {
        timer.c();
    }

    @Override
    protected final void c() {
        timer.i();
        // timer is null from here on, so no update, pause or resume may follow c().
        timer = null;
    }

    @Override
    protected final void d_() {
        timer.f();
    }

    @Override
    protected final void g_() {
        timer.e();
    }
}
