/*
 * Drives TitleActivity's two buttons. New game clears the saved state and starts from the opening;
 * continue restores the game saved when GameActivity stopped.
 */
package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TitleActivityTest extends GameTestBase {

	@Test
	public void newGameShowsTheOpeningAndSkipLeadsToR5() {
		// item3 is preset to show that new game clears Global. After skp, r5's hotspots are still
		// hidden at 999 ms and appear at 1000 ms.
		global.item3 = 1;
		screen = Robolectric.buildActivity(TitleActivity.class).setup().get();
		tap(R.id.title_newgame);
		assertTrue(screen.isFinishing());
		follow(GameActivity.class);
		assertTrue(shown(R.id.skp));
		assertEquals(0, global.item3);
		tap(R.id.skp);
		waitMs(999);
		assertFalse(shown(R.id.cp1));
		waitMs(1);
		assertTrue(shown(R.id.cp1) && shown(R.id.cp2));
	}

	@Test
	public void continueRestoresTheItemsOfTheStoppedGame() {
		startGame();
		pickUpItem1();
		game.pause().stop();
		// Global is wiped before continue, so item1 at 1 can only come from what was saved when
		// the game stopped.
		global.onGlobalClear();
		screen = Robolectric.buildActivity(TitleActivity.class).setup().get();
		tap(R.id.title_continue);
		assertTrue(screen.isFinishing());
		follow(GameActivity.class);
		assertEquals(1, global.item1);
		assertEquals(R.drawable.l_item1_1, image(R.id.item1));
		assertTrue(shown(R.id.cp1) && shown(R.id.cp2));
	}
}
