package billiards.app.match.overlay;

import android.graphics.Bitmap;

import billiards.app.GameTestCase;
import billiards.app.game.GameScene;

import org.j2droid.a.b_2;
import org.junit.Test;

import static org.junit.Assert.*;

public class ResultPanelTest extends GameTestCase {
	/** The two-player banner names the side the columns show ahead (1P is playerTwoScore) and goes with the panel. */
	@Test
	public void twoPlayerBannerNamesThePlayerAheadAndIsReleasedWithThePanel() {
		start();
		GameScene.twoPlayers = true;
		GameScene.playerTwoScore = 1300;
		GameScene.playerOneScore = 100;
		MatchResultScene panel = new MatchResultScene();
		Bitmap oneWins = b_2.g().g.a(this, "gamerun/1pwin.png");
		assertSame(oneWins, panel.resultBanner);
		int held = holders(oneWins);
		panel.s();
		assertEquals("released with the panel", held - 1, holders(oneWins));
	}

	/** A star hit with five already in the strip flies to the last place. */
	@Test
	public void aSixthStarFliesToTheLastPlace() {
		start();
		ItemSelector strip = new ItemSelector();
		strip.setIndex(4);
		float[] last = strip.getPosition();
		strip.setIndex(5);
		assertArrayEquals(last, strip.getPosition(), 0);
	}
}
