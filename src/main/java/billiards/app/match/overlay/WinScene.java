/*
 * Switches off nextButton and the selector, and moves restart and menu to (72, 350) and (247,
 * 350). It also replaces the parent's drawing with resultAnimation.
 */
package billiards.app.match.overlay;

import android.graphics.Canvas;

public final class WinScene extends MatchResultScene {
    
    @Override
    protected final void a_() {
        super.a_();
        this.nextButton.c(false);
        this.nextButton.b(false);
        this.restartButton.a(72.0f);
        this.restartButton.b(350.0f);
        this.menuButton.a(247.0f);
        this.menuButton.b(350.0f);
        this.selector.b(false);
    }
    
    @Override
    protected final void b(Canvas g) {
        // c() runs once after each showResult, because the flag is cleared here.
        if (this.needsRefresh) {
            this.resultAnimation.c();
            this.needsRefresh = false;
        }
        // super.b is not called, so the band and score columns are never drawn here.
        this.resultAnimation.a(g, bw, this.root.M() + 221.0f, this.root.O() + 150.0f);
    }
}
