/*
 * Draws an optional bitmap and an optional bold caption, both centred on the point K(), L(), over
 * whatever the base class draws.
 */
package billiards.app.match.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class CaptionPanel extends org.j2droid.a.c.b {
    Bitmap icon;
    String text;

    public final void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override // org.j2droid.a.c.b
    protected final void a(Canvas g) {
        super.a(g);
        this.bw.setAntiAlias(true);
        if (this.icon != null) {
            // Subtracting half the width and height puts the bitmap's centre on K(), L(). For
            // example, a 40×20 icon at (100, 50) gets its top-left corner at (80, 40).
            g.drawBitmap(this.icon, (int) K() - this.icon.getWidth() / 2, (int) L() - this.icon.getHeight() / 2, this.bw);
        }
        if (this.text != null) {
            this.bw.setTextSize(46.0f);
            this.bw.setTextAlign(Paint.Align.CENTER);
            this.bw.setTypeface(Typeface.DEFAULT_BOLD);
            // Text size, centre alignment and bold face are set on the shared paint on each draw,
            // before the helper call.
            org.j2droid.f.a.a(this.text, (int)K(), (int)L(), g, this.bw);
        }
    }
}
