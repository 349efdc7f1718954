/*
 * Drives SetupActivity from a running GameActivity and checks the effect on Global. Each test
 * reaches the screen through openSettings, which taps game_setup and follows the started intent.
 */
package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SetupActivityTest extends GameTestBase {

	private void openSettings() {
		tap(R.id.game_setup);
		follow(SetupActivity.class);
	}

	@Test
	public void soundAndChimeOffSilenceTheGame() {
		startGame();
		openSettings();
		tap(R.id.setup_sound);
		assertNull(global.bgm);
		assertEquals("Sound: OFF", text(R.id.setup_sound));
		tap(R.id.setup_chime);
		assertEquals("Chime: OFF", text(R.id.setup_chime));
		tap(R.id.setup_back);
		assertTrue(screen.isFinishing());
		assertEquals(0, global.setteigamen);
		// Back finishes SetupActivity, but the test returns screen to the game itself. A pause and
		// resume with sound off must leave global.bgm null, and chime off leaves global.chm null.
		screen = game.get();
		game.pause().resume();
		assertNull(global.bgm);
		pickUpItem1();
		assertEquals(1, global.item1);
		assertNull(global.chm);
		openSettings();
		tap(R.id.setup_sound);
		assertTrue(global.bgm.isPlaying());
		assertEquals("Sound: ON", text(R.id.setup_sound));
	}

	@Test
	public void loadRestoresExactlyTheSavedItems() {
		global.item2 = 1;
		global.item3 = 1;
		startGame();
		openSettings();
		tap(R.id.setup_save);
		assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
		tap(R.id.setup_back);
		screen = game.get();
		// item1 is taken after the save, so the load must drop it: item1 becomes 0, its slot shows
		// no drawable, and item2 and item3 keep their saved values.
		pickUpItem1();
		assertEquals(1, global.item1);
		openSettings();
		tap(R.id.setup_load);
		assertTrue(screen.isFinishing());
		follow(GameActivity.class);
		assertEquals(0, global.item1);
		assertEquals(1, global.item2);
		assertEquals(1, global.item3);
		assertNull(((ImageButton) screen.findViewById(R.id.item1)).getDrawable());
		assertEquals(R.drawable.l_item2_1, image(R.id.item2));
	}

	@Test
	public void deleteLeavesNothingToContinue() {
		global.item2 = 1;
		startGame();
		// Stopping the game writes the save that continue would read. Delete must remove it, so
		// continue finds item2 at 0.
		game.pause().stop();
		openSettings();
		tap(R.id.setup_delete);
		assertEquals("Delete data", ShadowToast.getTextOfLatestToast());
		screen = Robolectric.buildActivity(TitleActivity.class).setup().get();
		tap(R.id.title_continue);
		assertEquals(0, global.item2);
	}
}
