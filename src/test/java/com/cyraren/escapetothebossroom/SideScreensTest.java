/*
 * Checks the two side buttons of the game screen: the hint screen and the LINE share.
 */
package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SideScreensTest extends GameTestBase {

	@Test
	public void hintScreenOpensAndBackReturnsToTheGame() {
		startGame();
		tap(R.id.game_Pesimari);
		follow(PesimariActivity.class);
		tap(R.id.pesimari_back);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void lineButtonHandsTheEncodedGameNameToLine() {
		startGame();
		tap(R.id.game_Line);
		follow(LineActivity.class);
		Intent line = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, line.getAction());
		// The space in the app name becomes %20 through Uri.encode, and LineActivity finishes
		// straight after starting the intent.
		assertEquals("line://msg/text/Escape%20Room", line.getDataString());
		assertTrue(screen.isFinishing());
	}
}
