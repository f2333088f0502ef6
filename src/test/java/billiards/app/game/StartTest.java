/*
 * Checks startup: the splash scene shows first, then the main menu appears with its classic
 * button, and the language is English under the default configuration and Chinese when the device
 * qualifiers name zh.
 */
package billiards.app.game;

import billiards.app.GameTestCase;
import billiards.app.core.Game;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

public class StartTest extends GameTestCase {
	@Test
	public void splashThenMenuInEnglish() {
		start();
		assertSame(Game.splashScene, scene());
		assertEquals("en", Game.language);
		until(() -> scene() == Game.mainMenu, 40);
		assertTrue(Game.mainMenu.classicButton.y());
	}

	@Test
	@Config(qualifiers = "zh-w533dp-h320dp-land-hdpi")
	public void splashThenMenuInChinese() {
		startToMenu();
		assertEquals("zh", Game.language);
		assertTrue(Game.chinese);
	}
}
