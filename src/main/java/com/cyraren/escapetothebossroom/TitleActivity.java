package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Title screen and launcher: a new game from the opening, or the game saved when GameActivity last
 * stopped.
 */
public class TitleActivity extends Activity {
	Global global;
	private View newGame;
	private View continueGame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);
		global = (Global)this.getApplication();

		newGame = findViewById(R.id.title_newgame);
		continueGame = findViewById(R.id.title_continue);

		//ニューゲーム
		newGame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				global.onGlobalClear();
				// GameActivity skips its resume path and starts from the opening.
				global.reshantei = 1;
				startActivity(new Intent(getApplicationContext(), GameActivity.class));
				finish();
			}
		});

		//つづきから
		continueGame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens GameActivity at r5 and finishes this screen.
				new Save(TitleActivity.this).onLoadonStop();
			}
		});
	}
}
