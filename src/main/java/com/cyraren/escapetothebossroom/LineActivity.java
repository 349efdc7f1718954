package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands a message naming the game to the LINE app, then finishes.
 */
public class LineActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String message = getResources().getString(R.string.app_name);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode(message)));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// LINE is not installed: nothing to hand the message to.
		}
		finish();
	}
}
