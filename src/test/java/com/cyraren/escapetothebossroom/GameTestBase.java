package com.cyraren.escapetothebossroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** Taps the real views of the running activity, as a player would, on Robolectric's main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	Global global;
	Activity screen;
	ActivityController<GameActivity> game;

	@Before
	public void setUpHost() {
		// The host's part: tell Robolectric's MediaPlayer what the music and the chime are. An hour
		// long, so that no loop of the music comes round in a test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3600000, 0));
		global = (Global) RuntimeEnvironment.getApplication();
	}

	/** Starts GameActivity as the resume path leaves it: on r5 with whatever Global holds. */
	void startGame() {
		global.reshantei = 1;
		global.first_stage = 1;
		game = Robolectric.buildActivity(GameActivity.class).setup();
		screen = game.get();
	}

	/** Follows the intent that the current screen started, as Android would. */
	void follow(Class<? extends Activity> type) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertTrue("no activity was started", next != null && next.getComponent().getClassName().equals(type.getName()));
		screen = Robolectric.buildActivity(type, next).setup().get();
	}

	void tap(int id) {
		View view = screen.findViewById(id);
		assertTrue(screen.getResources().getResourceEntryName(id) + " is not shown", view != null && view.isShown());
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int id, int times) {
		for (int i = 0; i < times; i++) tap(id);
	}

	void waitMs(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** From r5 with the door unlocked (drlock 1), through r5dr's door into r1. */
	void enterR1() {
		tap(R.id.cp2);
		tap(R.id.cp1, 2);
	}

	/** From r5, with the bag's dials set one short of 7-9-6: the last turn, then item1 is taken. */
	void pickUpItem1() {
		global.kba = 7;
		global.kbb = 9;
		global.kbc = 5;
		tap(R.id.cp1);
		tap(R.id.cp4);
		tap(R.id.cp1);
		tap(R.id.about_x);
		tap(R.id.back);
	}

	int image(int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	boolean shown(int id) {
		View view = screen.findViewById(id);
		return view != null && view.isShown();
	}

	String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
