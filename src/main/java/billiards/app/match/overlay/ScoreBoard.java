/*
 * Shows two players' scores either through counters in Match mode or through text labels in Strick
 * mode. setScores stores both values in scores and updates the widgets for the current mode; Golf
 * changes only scores. a_() always sets mode to Strick and builds only the labels, so the counters
 * stay null.
 */
package billiards.app.match.overlay;

public final class ScoreBoard extends org.j2droid.a.c.b {
    org.j2droid.a.g.f p1Counter;
    org.j2droid.a.g.f p2Counter;
    org.j2droid.a.g.d p1Label;
    org.j2droid.a.g.d p2Label;
    GameMode mode;

    int[] scores;

    /**
     * Needs a_() to have run first, because scores is allocated there. Example in Strick mode:
     * setScores(3, 5) writes "3分" and "5分".
     */
    public final void setScores(int p1, int p2) {
        this.scores[0] = p1;
        this.scores[1] = p2;
        switch (this.mode) {
            case Match:
                this.p1Counter.a(p1);
                this.p2Counter.a(p2);
                return;
            case Strick:
                this.p1Label.a(p1 + "分");
                this.p2Label.a(p2 + "分");
                return;
            default:
                return;
        }
    }

    @Override // org.j2droid.a.c.b
    protected final void a_() {
        super.a_();
        this.scores = new int[2];
        // MatchScene, the only user, shows ring points: p1 (red, player 0) beside GameScene's
        // lower score spot, p2 (blue) beside the upper one.
        this.mode = GameMode.Strick;
        this.p1Label = new org.j2droid.a.g.d();
        this.p1Label.e(36);
        this.p1Label.R();
        this.p2Label = new org.j2droid.a.g.d();
        this.p2Label.e(36);
        this.p2Label.R();
        // When e() is 160 the labels sit at y 210 and 100. Otherwise they sit at y 360 and 180,
        // with p1 always lower.
        if (org.j2droid.a.b_2.e() == 160) {
            this.p1Label.a(45.0f);
            this.p1Label.b(210.0f);
            this.p2Label.a(45.0f);
            this.p2Label.b(100.0f);
        } else {
            this.p1Label.a(60.0f);
            this.p1Label.b(360.0f);
            this.p2Label.a(60.0f);
            this.p2Label.b(180.0f);
        }
        a(this.p1Label);
        a(this.p2Label);
    }

    @Override // org.j2droid.a.c.b
    protected final void c() {
        super.c();
    }
}
