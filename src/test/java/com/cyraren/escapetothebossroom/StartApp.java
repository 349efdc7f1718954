package com.cyraren.escapetothebossroom;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Starts the app in its host, Robolectric, the way the launcher does, and prints what the first
 * screen shows. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(2000, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class, launch).setup().get();
		System.out.println("Screen: " + title.getClass().getSimpleName());
		print(title.getWindow().getDecorView());
	}

	private void print(View view) {
		if (!view.isShown()) return;
		if (view instanceof TextView) {
			System.out.println((view.isClickable() ? "  [button] " : "  ") + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
