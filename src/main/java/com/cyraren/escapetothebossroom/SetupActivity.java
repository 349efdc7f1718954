/*
 * Settings screen that flips the sound and chime flags held in the app-wide Global and hands save,
 * load and delete to a Save built on this activity. Turning sound on or off starts or stops the
 * music at once, while chime only flips its flag. showSettings rewrites both button labels from
 * Global at creation and after each toggle, so the labels follow the flags. Back clears
 * global.setteigamen to 0 before finishing.
 */
package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Settings screen opened from the game's title bar: sound and chime, the manual save slot, and
 * deleting every save.
 */
public class SetupActivity extends Activity {
	Global global;
	Save save;
	private Button sound;
	private Button chime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		// The cast fails with ClassCastException unless the manifest's application class is
		// Global.
		global = (Global)this.getApplication();
		save = new Save(this);

		sound = (Button)findViewById(R.id.setup_sound);
		chime = (Button)findViewById(R.id.setup_chime);
		// Runs before any listener is set so the labels show the flags as they stand when the
		// screen opens.
		showSettings();

		//サウンド
		sound.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is flipped first and the music follows its new value; SetupActivityTest
				// expects global.bgm null after turning sound off and playing after turning it on.
				global.sound = !global.sound;
				if (global.sound) {
					global.musicStart();
				} else {
					global.musicStop();
				}
				showSettings();
			}
		});

		//チャイム
		chime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.chime = !global.chime;
				showSettings();
			}
		});

		findViewById(R.id.setup_save).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// SetupActivityTest expects a "Save Success" toast; load finishes this screen and
				// opens GameActivity with the saved items.
				save.onSave();
			}
		});

		findViewById(R.id.setup_load).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				save.onLoad();
			}
		});

		findViewById(R.id.setup_delete).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				save.onClear();
			}
		});

		//ゲームに戻る
		findViewById(R.id.setup_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.setteigamen = 0;
				finish();
			}
		});
	}

	/**
	 * Label text is plain literals, which SetupActivityTest compares exactly.
	 */
	private void showSettings() {
		sound.setText(global.sound ? "Sound: ON" : "Sound: OFF");
		chime.setText(global.chime ? "Chime: ON" : "Chime: OFF");
	}
}
