package billiards.app.match.overlay;

import billiards.app.GameTestCase;

import org.junit.Test;

import static org.junit.Assert.*;

public class LevelSelectArrowsTest extends GameTestCase {
	/** showPage: prev is off on the first page, next on the last, both on between. */
	@Test
	public void eachArrowIsOffAtItsOwnEnd() {
		start();
		LevelSelectScene s = new LevelSelectScene();
		s.b_();
		assertEquals(0, s.currentPage);
		assertFalse(s.prevButton.z());
		assertTrue(s.nextButton.z());
		for (int i = 0; i < 4; i++)
			s.nextButton.bO.a((Object) s.nextButton);
		assertEquals(4, s.currentPage);
		assertTrue(s.prevButton.z());
		assertFalse(s.nextButton.z());
		s.prevButton.bO.a((Object) s.prevButton);
		assertEquals(3, s.currentPage);
		assertTrue(s.prevButton.z());
		assertTrue(s.nextButton.z());
	}
}
