/*
 * Plays each puzzle of the game end to end through GameActivity's views, starting from a Global
 * preset with the items and flags that puzzle needs. Each test taps hotspots and dial buttons,
 * waits out delayed checks on the main looper, then asserts on the item and flag fields of Global.
 * Items follow a pattern the asserts show: -1 or another negative value while shown but not taken,
 * 1 once held, 2 or more once used or turned.
 */
package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Each job of the game, from the state it starts in, tapping the real views of GameActivity. */
public class PlaythroughTest extends GameTestBase {

	/**
	 * Resource id a view's background drawable was created from, used to tell a selected inventory
	 * slot from a plain one.
	 */
	private int background(int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void inventorySelectsOpensClosesAndCombines() {
		global.item2 = 1;
		global.item3 = 1;
		startGame();
		tap(R.id.item2);
		assertEquals(2, global.selected);
		assertEquals(R.drawable.c_item_selected, background(R.id.item2));
		tap(R.id.item2);
		assertTrue(shown(R.id.about_x));
		tap(R.id.about_x);
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.game_about_frame)).getChildCount());
		assertEquals(R.drawable.c_item_base, background(R.id.item2));
		tap(R.id.item2, 2);
		tap(R.id.item3);
		tap(R.id.about_item);
		assertEquals(2, global.item2);
		assertEquals(0, global.selected);
	}

	@Test
	public void r5BagAndDoorLeadToR1() {
		// Starts as "r3" so the later "r1" assert proves the door wrote sceneBack.
		global.sceneBack = "r3";
		startGame();
		tap(R.id.cp1);
		// Dials set to 7-9-6 reveal item1 as -1, and a further cp1 tap takes it as 1.
		tap(R.id.cp2, 7);
		tap(R.id.cp3, 9);
		tap(R.id.cp4, 6);
		assertEquals(-1, global.item1);
		tap(R.id.cp1);
		assertEquals(1, global.item1);
		tap(R.id.about_x);
		tap(R.id.back);
		tap(R.id.cp2);
		tap(R.id.cp2);
		// Door keypad set to 7-5-6-3, then item1 is used on cp5; drlock becomes 1 only after the
		// 1800 ms check has run.
		tap(R.id.cp1, 7);
		tap(R.id.cp2, 5);
		tap(R.id.cp3, 6);
		tap(R.id.cp4, 3);
		tap(R.id.item1);
		tap(R.id.cp5);
		waitMs(1800);
		assertEquals(1, global.drlock);
		tap(R.id.back);
		tap(R.id.cp1, 2);
		assertEquals("r1", global.sceneBack);
		tap(R.id.cp1);
		tap(R.id.back);
		assertTrue(shown(R.id.left) && !shown(R.id.cp4));
	}

	@Test
	public void r1CaseDialPcAndDrawerBox() {
		global.drlock = 1;
		global.item10 = 1;
		global.item15 = 2;
		startGame();
		enterR1();
		tap(R.id.cp1);
		tap(R.id.cp1);
		tap(R.id.cp2);
		tap(R.id.cp3);
		tap(R.id.cp1);
		tap(R.id.cp4, 2);
		tap(R.id.cp1);
		waitMs(300);
		assertEquals(1, global.kg);
		tap(R.id.cp1);
		assertEquals(1, global.item2);
		tap(R.id.about_x);
		tap(R.id.cp1);
		tap(R.id.cp1, 8);
		tap(R.id.cp2, 6);
		tap(R.id.cp3, 5);
		waitMs(500);
		tap(R.id.cp4);
		assertEquals(1, global.item8);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.cp5);
		tap(R.id.back, 2);
		tap(R.id.cp2);
		tap(R.id.item10);
		tap(R.id.cp2);
		assertEquals(-1, global.item10);
		tap(R.id.cp2);
		tap(R.id.cp4, 7);
		tap(R.id.cp5, 9);
		tap(R.id.cp6, 6);
		waitMs(500);
		assertEquals(1, global.pclock);
		tap(R.id.cp3);
		waitMs(500);
		assertEquals(1, global.drcov);
		tap(R.id.back, 4);
		tap(R.id.cp2);
		tap(R.id.cp1);
		tap(R.id.cp1);
		tap(R.id.item15);
		tap(R.id.cp1);
		waitMs(2400);
		assertEquals(1, global.dr);
		tap(R.id.back);
	}

	@Test
	public void r2BoardsStickyNoteAndPlantFreeItem13() {
		global.drlock = 1;
		global.item2 = 2;
		global.item6 = 2;
		global.item12 = 1;
		global.item14 = 1;
		startGame();
		enterR1();
		tap(R.id.left);
		tap(R.id.cp6);
		tap(R.id.cp1);
		tap(R.id.cp1, 6);
		tap(R.id.cp2, 5);
		tap(R.id.cp3, 4);
		tap(R.id.cp4);
		tap(R.id.cp1);
		assertEquals(1, global.item4);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.cp5);
		tap(R.id.item12);
		tap(R.id.cp1);
		tap(R.id.cp1);
		assertEquals(2, global.item12);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.cp4);
		tap(R.id.item14);
		tap(R.id.cp1);
		tap(R.id.cp1);
		assertEquals(2, global.item14);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.cp3);
		tap(R.id.cp1);
		tap(R.id.item2);
		tap(R.id.cp1);
		waitMs(5000);
		tap(R.id.item6);
		tap(R.id.cp1);
		waitMs(2800);
		assertEquals(-6, global.item13);
		tap(R.id.back);
		tap(R.id.cp1);
		tap(R.id.cp1);
		assertEquals(1, global.item13);
	}

	@Test
	public void r3LockerPlateAndBoxGiveItem14Item9AndTheKey() {
		global.drlock = 1;
		global.item13 = 1;
		startGame();
		enterR1();
		tap(R.id.left, 2);
		tap(R.id.cp4);
		tap(R.id.cp3);
		tap(R.id.cp1);
		tap(R.id.cp2);
		assertEquals(1, global.item14);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.cp4);
		tap(R.id.item13);
		tap(R.id.cp1);
		waitMs(600);
		assertEquals(1, global.item9);
		tap(R.id.about_x);
		tap(R.id.cp1);
		tap(R.id.cp1);
		assertEquals(2, global.item13);
	}

	@Test
	public void r4LocksBoardLeverBarrelAndBirdSlots() {
		global.drlock = 1;
		global.item4 = 1;
		global.item9 = 1;
		global.item13 = 2;
		global.item14 = 2;
		global.tori2 = 2;
		startGame();
		enterR1();
		tap(R.id.right);
		tap(R.id.cp2);
		tap(R.id.cp1);
		tap(R.id.cp2, 3);
		tap(R.id.cp3);
		tap(R.id.cp6, 2);
		waitMs(500);
		assertEquals(1, global.s3);
		tap(R.id.cp1);
		tap(R.id.about_x);
		tap(R.id.cp2);
		tap(R.id.about_x);
		assertEquals(1, global.item3);
		assertEquals(1, global.item12);
		tap(R.id.back);
		tap(R.id.cp2);
		tap(R.id.cp1, 6);
		tap(R.id.cp2, 2);
		tap(R.id.cp3, 4);
		tap(R.id.cp4, 3);
		waitMs(400);
		tap(R.id.cp1);
		assertEquals(1, global.item15);
		tap(R.id.about_x);
		tap(R.id.back, 3);
		tap(R.id.cp6);
		tap(R.id.item4);
		tap(R.id.cp1);
		tap(R.id.cp1);
		assertEquals(1, global.item11);
		tap(R.id.about_x);
		tap(R.id.item15);
		tap(R.id.cp1);
		assertEquals(1, global.reba);
		tap(R.id.cp1);
		waitMs(3400);
		assertEquals(2, global.reba);
		tap(R.id.back);
		tap(R.id.cp5);
		tap(R.id.item9);
		tap(R.id.cp1);
		assertEquals(1, global.taru);
		tap(R.id.back);
		tap(R.id.cp6);
		tap(R.id.cp1);
		assertEquals(2, global.taru);
		tap(R.id.back);
		tap(R.id.cp5);
		tap(R.id.cp1);
		assertEquals(2, global.item15);
		tap(R.id.about_x);
		tap(R.id.back);
		tap(R.id.cp4);
		tap(R.id.item13);
		tap(R.id.cp1);
		tap(R.id.item14);
		tap(R.id.cp3);
		tap(R.id.item11);
		tap(R.id.cp4);
		assertEquals(-5, global.item10);
		tap(R.id.cp5);
		assertEquals(1, global.item10);
	}

	@Test
	public void doorWithDrOneEndsInEnd1AndResReturnsToTitle() {
		global.drlock = 1;
		global.dr = 1;
		startGame();
		enterR1();
		tap(R.id.cp2);
		tap(R.id.cp2);
		// The 2700 ms wait, written as 200 + 2500, lets the ending show; the 40000 ms wait comes
		// before res is tapped. Tapping res finishes the game with dr reset to 0 and opens the
		// title screen.
		waitMs(200 + 2500);
		assertTrue(shown(R.id.layout_end1));
		waitMs(40000);
		tap(R.id.res);
		assertTrue(screen.isFinishing());
		assertEquals(0, global.dr);
		follow(TitleActivity.class);
	}

	@Test
	public void item16FromTheDrOneLockLeadsToEnd2() {
		global.drlock = 1;
		global.dr = 1;
		startGame();
		enterR1();
		tap(R.id.right);
		tap(R.id.cp2);
		tap(R.id.cp2);
		// Lock code 3-3-7-1, then ten cp4 taps on the next lock, reveals item16. With it held, the
		// same door leads to end2 rather than end1.
		tap(R.id.cp1, 3);
		tap(R.id.cp2, 3);
		tap(R.id.cp3, 7);
		tap(R.id.cp4, 1);
		tap(R.id.back);
		waitMs(400);
		tap(R.id.cp2);
		tap(R.id.cp4, 10);
		waitMs(400);
		tap(R.id.cp5);
		assertEquals(1, global.item16);
		tap(R.id.about_x);
		tap(R.id.back, 2);
		tap(R.id.left);
		tap(R.id.cp2);
		tap(R.id.cp2);
		waitMs(200 + 2500);
		assertTrue(shown(R.id.layout_end2));
		waitMs(40000);
		tap(R.id.res);
		follow(TitleActivity.class);
	}

	@Test
	public void stoppedGameComesBackInAFreshGameActivity() {
		startGame();
		pickUpItem1();
		tap(R.id.cp2);
		tap(R.id.cp2);
		tap(R.id.item1);
		tap(R.id.cp5);
		// The activity is destroyed with item1 selected on the door keypad, then the 1800 ms delay
		// is left to run out. Global is wiped and reshantei set to 0 so the new GameActivity takes
		// its resume path. item1 is expected at 1, and the GameActivity that path starts shows its
		// picture.
		game.pause().stop().destroy();
		waitMs(1800);
		global.onGlobalClear();
		global.reshantei = 0;
		screen = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(1, global.item1);
		follow(GameActivity.class);
		assertEquals(R.drawable.l_item1_1, image(R.id.item1));
	}

	@Test
	public void musicPlaysOnResumeAndStopsOnPauseUnlessTheSettingsOpen() {
		startGame();
		// Pausing sets global.bgm to null, but after game_setup is tapped a pause leaves the music
		// playing.
		assertTrue(global.bgm.isPlaying());
		game.pause();
		assertNull(global.bgm);
		game.resume();
		assertTrue(global.bgm.isPlaying());
		tap(R.id.game_setup);
		game.pause();
		assertTrue(global.bgm.isPlaying());
	}
}
