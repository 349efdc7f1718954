/*
 * Checks the rules the puzzles rest on: wrong codes, empty slots, the detail frames, the PC's
 * timer, and leaving mid-check. Each test presets Global, drives GameActivity by taps and waits,
 * and asserts on Global fields and on which views are shown.
 */
package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;

/** The rules the jobs rest on: wrong codes, empty slots, the detail frames, the PC's timer, leaving mid-check. */
public class RulesTest extends GameTestBase {

	@Test
	public void wrongCodesAndUnopenedLocksKeepTheWayShut() {
		global.item1 = 1;
		startGame();
		tap(R.id.cp2);
		tap(R.id.cp1);
		assertTrue(shown(R.id.scene1));
		tap(R.id.cp3);
		waitMs(200);
		tap(R.id.back);
		tap(R.id.cp2);
		tap(R.id.cp1, 7);
		tap(R.id.cp2, 5);
		tap(R.id.cp3, 6);
		// The wrong code 7-5-6-2 leaves drlock at 0 even with item1 used. One more cp4 tap makes
		// 7-5-6-3, and then drlock becomes 1.
		tap(R.id.cp4, 2);
		tap(R.id.cp5);
		waitMs(1800);
		tap(R.id.item1);
		tap(R.id.cp5);
		waitMs(1800);
		assertEquals(0, global.drlock);
		tap(R.id.cp4);
		tap(R.id.cp5);
		waitMs(1800);
		assertEquals(1, global.drlock);
		tap(R.id.back);
		tap(R.id.cp1, 2);
		tap(R.id.cp2);
		tap(R.id.cp2);
		// With dr still 0, the door stays in place after 2700 ms and no end0_21 view appears.
		waitMs(200 + 2500);
		assertTrue(shown(R.id.cp2));
		assertFalse(shown(R.id.end0_21));
		tap(R.id.cp1);
		tap(R.id.cp1);
		waitMs(200);
		assertTrue(shown(R.id.cp1));
	}

	@Test
	public void leavingTheSafeKeypadDuringItsCheckStillRevealsItem8() {
		global.drlock = 1;
		global.kg = 1;
		global.item2 = 1;
		global.kga = 8;
		global.kgb = 6;
		global.kgc = 4;
		startGame();
		enterR1();
		tap(R.id.cp1);
		tap(R.id.cp1);
		tap(R.id.cp5);
		// The single cp3 tap turns kgc from 4 to 5, completing 8-6-5. Back is tapped before the
		// 500 ms check ends, yet item8 still shows as -1.
		tap(R.id.cp1);
		tap(R.id.cp3);
		tap(R.id.back);
		waitMs(500);
		assertEquals(-1, global.item8);
		tap(R.id.cp1);
		assertEquals(1, global.item8);
	}

	@Test
	public void detailFramesTurnItem8AndCombineItWithItem6() {
		global.item6 = 1;
		global.item8 = 1;
		global.item11 = 1;
		startGame();
		// item4 is 0, so tapping its slot selects nothing. item8 at 1 does not combine with item6.
		// Two about_item taps turn item8 to 3, and only then does it combine: item6 becomes 2,
		// item8 -5, and the slot's image goes back to base. item11's turn to 2 is undone when the
		// frame closes.
		tap(R.id.item4);
		assertEquals(0, global.selected);
		tap(R.id.item6, 2);
		tap(R.id.item8);
		tap(R.id.about_item);
		assertEquals(1, global.item6);
		tap(R.id.item8);
		tap(R.id.about_item, 2);
		assertEquals(3, global.item8);
		tap(R.id.about_x);
		tap(R.id.item6, 2);
		tap(R.id.item8);
		tap(R.id.about_item);
		assertEquals(2, global.item6);
		assertEquals(-5, global.item8);
		assertEquals(R.drawable.c_item_base, image(R.id.item8));
		tap(R.id.item11, 2);
		tap(R.id.about_item);
		assertEquals(2, global.item11);
		tap(R.id.about_x);
		assertEquals(1, global.item11);
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.game_about_frame)).getChildCount());
	}

	@Test
	public void thePcSendsTheSlowPlayerToItsCoffeeScreenAndBack() {
		global.drlock = 1;
		global.pclock = 1;
		startGame();
		enterR1();
		tap(R.id.cp1);
		tap(R.id.cp2);
		tap(R.id.cp2);
		assertEquals(1, global.pcg);
		// The 3000 ms spent before back does not count: after re-entering, cp3 is still shown at
		// 4999 ms and disappears with pcg 0 at 5000 ms. cp1 sets pcg back to 1, and cp3 then
		// leaves drcov 0.
		waitMs(3000);
		tap(R.id.back);
		tap(R.id.cp2);
		waitMs(4999);
		assertTrue(shown(R.id.cp3));
		waitMs(1);
		assertEquals(0, global.pcg);
		assertFalse(shown(R.id.cp3));
		tap(R.id.cp1);
		assertEquals(1, global.pcg);
		tap(R.id.cp3);
		assertEquals(0, global.drcov);
	}
}
