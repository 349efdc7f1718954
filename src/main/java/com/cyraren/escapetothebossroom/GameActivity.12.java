package com.cyraren.escapetothebossroom;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {
	private RelativeLayout mStage;
	private AnimatorSet openingAnimation = new AnimatorSet();
	private View title_system;
	private View title_pesimari;
	private View title_line;
	private Intent intent;
	Global global;
	Save save;
	private ImageButton item1;
	private ImageButton item2;
	private ImageButton item3;
	private ImageButton item4;
	private ImageButton item5;
	private ImageButton item6;
	private ImageButton item7;
	private ImageButton item8;
	private ImageButton item9;
	private ImageButton item10;
	private ImageButton item11;
	private ImageButton item12;
	private ImageButton item13;
	private ImageButton item14;
	private ImageButton item15;
	private ImageButton item16;
	private RelativeLayout aboutFrame;
	ImageButton closeBtn;
	private ImageButton aboutItem;
	Handler handler = new Handler();

	private void r5dr() {
		final ImageView scene1, scene2;
		final ImageButton cp1, cp2, cp3, back;
		scene1 = (ImageView) this.findViewById(R.id.scene1);
		scene2 = (ImageView) this.findViewById(R.id.scene2);
		cp1 = (ImageButton) this.findViewById(R.id.cp1);
		cp2 = (ImageButton) this.findViewById(R.id.cp2);
		cp3 = (ImageButton) this.findViewById(R.id.cp3);
		back = (ImageButton) this.findViewById(R.id.back);
		// 4 is View.INVISIBLE.
		scene1.setVisibility(4);
		scene2.setVisibility(4);
		// Reset on every entry so the layout always starts with both scenes hidden and the first
		// tap takes the case 0 path.
		global.dr2 = 0;
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// dr2 acts as a two-state flag: 0 means the second scene is hidden, 1 means it is
				// showing, and a second tap on cp1 then leaves for r1.
				switch (global.dr2) {
				case 0:
					if (global.drlock == 0)
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					else {
						global.dr2 = 1;
						findViewById(R.id.scene2).setVisibility(View.VISIBLE);
						// This break skips the 200 ms hide below, so scene2 stays up until back is
						// tapped.
						break;
					}
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setVisibility(4);
						}
					}, 200);
					break;
				case 1:
					global.dr2 = 0;
					onChange(R.layout.r1);
					// Clearing the listener stops a repeated tap on this button from calling
					// onChange again.
					v.setOnClickListener(null);
					break;
				}
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r5drps);
				v.setOnClickListener(null);
			}
		});
		// ヒント
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r5hint);
				v.setOnClickListener(null);
			}
		});
		// 戻る
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back first closes scene2 if it is open; only a second back press leaves for r5.
				if (global.dr2 == 1) {
					global.dr2 = 0;
					findViewById(R.id.scene2).setVisibility(4);
				} else {
					onChange(R.layout.r5);
					v.setOnClickListener(null);
				}
			}
		});

	}

	private void r5drps() {
		final ImageView scene2;
		final ImageButton cp1, cp2, cp3, cp4, cp5, back;
		final TextView passA, passB, passC, passD;
		scene2 = (ImageView) this.findViewById(R.id.scene2);
		cp1 = (ImageButton) this.findViewById(R.id.cp1);
		cp2 = (ImageButton) this.findViewById(R.id.cp2);
		cp3 = (ImageButton) this.findViewById(R.id.cp3);
		cp4 = (ImageButton) this.findViewById(R.id.cp4);
		cp5 = (ImageButton) this.findViewById(R.id.cp5);
		back = (ImageButton) this.findViewById(R.id.back);
		passA = (TextView) this.findViewById(R.id.dra);
		passA.setText(String.valueOf(global.dra));
		passB = (TextView) this.findViewById(R.id.drb);
		passB.setText(String.valueOf(global.drb));
		passC = (TextView) this.findViewById(R.id.drc);
		passC.setText(String.valueOf(global.drc));
		passD = (TextView) this.findViewById(R.id.drd);
		passD.setText(String.valueOf(global.drd));
		// Once drlock is 1, the panel opens already unlocked, with all five buttons invisible so
		// the digits can no longer change.
		if (global.drlock == 0)
			scene2.setBackgroundResource(R.drawable.r5drps_21);
		else {
			scene2.setBackgroundResource(R.drawable.r5drps_22);
			cp1.setVisibility(4);
			cp2.setVisibility(4);
			cp3.setVisibility(4);
			cp4.setVisibility(4);
			cp5.setVisibility(4);
		}
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each digit wraps from 9 back to 0, keeping it in the range 0 to 9.
				if (global.dra == 9)
					global.dra = 0;
				else
					global.dra++;
				TextView passA = (TextView) findViewById(R.id.dra);
				passA.setText(String.valueOf(global.dra));
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.drb == 9)
					global.drb = 0;
				else
					global.drb++;
				TextView passB = (TextView) findViewById(R.id.drb);
				passB.setText(String.valueOf(global.drb));
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.drc == 9)
					global.drc = 0;
				else
					global.drc++;
				TextView passC = (TextView) findViewById(R.id.drc);
				passC.setText(String.valueOf(global.drc));
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.drd == 9)
					global.drd = 0;
				else
					global.drd++;
				TextView passD = (TextView) findViewById(R.id.drd);
				passD.setText(String.valueOf(global.drd));
			}
		});
		cp5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap does nothing unless global.selected is 1.
				if (global.selected == 1) {
					// Back stays hidden for the whole sequence and is restored at 1800 ms. Every
					// delay is counted from this tap, so the frames change at 500, 700, 900, 1100
					// and 1300 ms.
					findViewById(R.id.back).setVisibility(4);
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r5drps_11);
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r5drps_12);
						}
					}, 500);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r5drps_13);
						}
					}, 700);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r5drps_14);
						}
					}, 900);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r5drps_15);
						}
					}, 1100);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r5drps_16);
						}
					}, 1300);
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setVisibility(4);
							findViewById(R.id.back).setVisibility(View.VISIBLE);
							// The digits are checked only once the animation ends, at 1800 ms;
							// 7-5-6-3 sets drlock to 1, which r5dr reads to show scene2 instead of
							// the short flash.
							if (global.dra == 7 && global.drb == 5
									&& global.drc == 6 && global.drd == 3) {
								global.drlock = 1;
								findViewById(R.id.scene2).setBackgroundResource(
										R.drawable.r5drps_22);
								findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
								findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
								findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
								findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
								findViewById(R.id.cp5).setVisibility(View.INVISIBLE);
							}
						}
					}, 1800);
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r5dr);
				v.setOnClickListener(null);
			}
		});

	}

	/**
	 * Sets selected to 0 and gives all sixteen item slots the base background.
	 */
	private void selectRelease() {
		global.selected = 0;
		item1.setBackgroundResource(R.drawable.c_item_base);
		item2.setBackgroundResource(R.drawable.c_item_base);
		item3.setBackgroundResource(R.drawable.c_item_base);
		item4.setBackgroundResource(R.drawable.c_item_base);
		item5.setBackgroundResource(R.drawable.c_item_base);
		item6.setBackgroundResource(R.drawable.c_item_base);
		item7.setBackgroundResource(R.drawable.c_item_base);
		item8.setBackgroundResource(R.drawable.c_item_base);
		item9.setBackgroundResource(R.drawable.c_item_base);
		item10.setBackgroundResource(R.drawable.c_item_base);
		item11.setBackgroundResource(R.drawable.c_item_base);
		item12.setBackgroundResource(R.drawable.c_item_base);
		item13.setBackgroundResource(R.drawable.c_item_base);
		item14.setBackgroundResource(R.drawable.c_item_base);
		item15.setBackgroundResource(R.drawable.c_item_base);
		item16.setBackgroundResource(R.drawable.c_item_base);
	}

	public void onResume() {
		super.onResume();
		if (global.sound)
			global.musicStart();
	}

	protected void onStop() {
		super.onStop();
		save.onSaveonStop();
	}

	/**
	 * Left empty so the system back key does nothing on this screen.
	 */
	public void onBackPressed() {

	}

	public void onPause() {
		super.onPause();
		// Music is stopped here only while setteigamen is 0.
		global.first_stage = 1;
		if (global.setteigamen == 0)
			global.musicStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Drops the view, animation and helper references so they are no longer held by this
		// activity.
		mStage = null;
		openingAnimation = null;
		title_system = null;
		title_pesimari = null;
		title_line = null;
		intent = null;
		global = null;
		item1 = null;
		item2 = null;
		item3 = null;
		item4 = null;
		item5 = null;
		item6 = null;
		item7 = null;
		item8 = null;
		item9 = null;
		item10 = null;
		item11 = null;
		item12 = null;
		item13 = null;
		item14 = null;
		item15 = null;
		item16 = null;
		aboutFrame = null;
		closeBtn = null;
		aboutItem = null;
		handler = null;
	}
}
