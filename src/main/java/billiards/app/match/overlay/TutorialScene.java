/*
 * Reuses ResultScreen's setup, then calls b(false) on its counter.
 */
package billiards.app.match.overlay;

public final class TutorialScene extends ResultScreen {

	@Override
	protected final void a_() {
		super.a_();
		this.counter.b(false);
	}
}
