package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {

	// オブジェクト参照
	private RelativeLayout aboutFrame;
	private ImageButton item1, item11, item15;

	// インスタンス宣言
	Global global;

	/**
	 * Created with the activity on the UI thread, so the runnables posted here may update views
	 * directly.
	 */
	Handler handler = new Handler();

	// 4_タルシタ
	private void r4tarusita() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// -1 means item 15 was spent on the lever, so it reappears here. Picking it up sets 2, not
		// 1, so it shows here only once and the lever check in r4itaop, which needs 1, no longer
		// passes.
		if (global.item15 == -1) { // アイテム15が使用済みのとき
			// アイテム15を表示させる
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}

		// cp1をクリックする
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// アイテム15を取る
				global.item15 = 2;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item15.setImageResource(R.drawable.l_item15_2);
				// SEのON
				if (global.chime) {
					global.chmStart();
				}
				// about機能
				global.aboutFrame = 15;
				selectRelease();
				onViewItem();

				// クリックイベントを消す
				v.setOnClickListener(null);
			}
		});

		// 戻るをクリック
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4);
				// クリックイベントを消す
				v.setOnClickListener(null);
			}
		});

	}// 4_タルシタend

	// 4_タルシタ板(閉)
	private void r4itacl() {
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only item 4 opens the panel. Any other tap keeps the listener so the player can
				// try again.
				if (global.selected == 4) { // アイテム4を選択しているとき
					global.ita = 1;
					onChange(R.layout.r4itaop);

					// クリックイベントを消す
					v.setOnClickListener(null);
				}
			}
		});

		// 戻るをクリック
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4);
				// クリックイベントを消す
				v.setOnClickListener(null);
			}
		});
	}// 4_タルシタ板(閉)end

	private void r4itaop() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// While item 11 still lies here (0), the lever state is not drawn, and both cp1 and back
		// pick the item up first.
		if (global.item11 == 0) {
			scene2.setVisibility(View.VISIBLE);
		} else if (global.reba >= 1) {
			// レバーの状態を表示する
			switch (global.reba) {
			case 1:
				scene1.setBackgroundResource(R.drawable.r4itaop_11);
				break;

			case 2:
				scene1.setBackgroundResource(R.drawable.r4itaop_12);
				break;
			}// 内部switch_end
			scene1.setVisibility(View.VISIBLE);
		}// 外部ifelseif_end

		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.item11 == 0) { // アイテム11を拾う
					global.item11 = 1;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					// アイテムバーに表示
					item11.setImageResource(R.drawable.l_item11_1);
					// アイテムバーのSEをたてる
					if (global.chime) {
						global.chmStart();
					}
					// about機能
					global.aboutFrame = 11;
					selectRelease();
					onViewItem();
				} else { // レバーを倒す時
					switch (global.reba) {

					case 0:
						// The lever can first be pulled only while item 15 is held (1) and
						// selected. It is then spent (-1), and r4tarusita shows it again for
						// pickup.
						if (global.selected == 15 && global.item15 == 1) { // アイテム15を使う
							// アイテム15を使用済みにする
							global.item15 = -1;
							// レバーの状態を更新
							global.reba = 1;
							// レバーを表示する
							findViewById(R.id.scene1).setBackgroundResource(
									R.drawable.r4itaop_11);
							findViewById(R.id.scene1).setVisibility(View.VISIBLE);
							// アイテムバーも消す
							item15.setImageResource(R.drawable.c_item_base);
							// 選択を開放する
							selectRelease();
						}
						break;
					case 1:
						global.reba = 2;
						findViewById(R.id.scene1).setBackgroundResource(
								R.drawable.r4itaop_12);
						// taru alternates between 1 and 2 as the lever swings between states 1 and
						// 2. A pull that finds taru in the opposite state only flips taru, with no
						// animation. Any other taru value plays r4itamove1 and leaves taru
						// unchanged.
						if (global.taru == 2) {
							global.taru = 1;
						} else {
							// Back is hidden for the same 400 ms, so the player cannot leave while
							// the animation is pending.
							findViewById(R.id.back).setVisibility(
									View.INVISIBLE);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									findViewById(R.id.back).setVisibility(
											View.VISIBLE);
									onChange(R.layout.r4itamove1);// 移動アニメーションへ
								}
							}, 400);
							// The listener is dropped so taps during the 400 ms wait are ignored.
							// No listener is set again here, so cp1 stays dead until r4itaop is
							// laid out anew.
							v.setOnClickListener(null);
						}
						break;

					case 2:
						global.reba = 1;
						findViewById(R.id.scene1).setBackgroundResource(
								R.drawable.r4itaop_11);
						if (global.taru == 1) {
							global.taru = 2;
						} else {
							findViewById(R.id.back).setVisibility(
									View.INVISIBLE);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									findViewById(R.id.back).setVisibility(
											View.VISIBLE);
									onChange(R.layout.r4itamove2);// 移動アニメーションへ
								}
							}, 400);
							v.setOnClickListener(null);
						}
						break;
					}// 外部switchend
				}// レバーを倒す時end
			}// cp1clickend
		});

		// 戻るボタンを押す 戻る以外のときはaboutframe
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back takes item 11 instead of leaving while it is still on the board, so the
				// item cannot be left behind. A second press leaves.
				if (global.item11 == 0) {
					global.item11 = 1;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					// アイテムバーに表示
					item11.setImageResource(R.drawable.l_item11_1);
					// アイテムバーのSEをたてる
					if (global.chime) {
						global.chmStart();
					}
					// about更新
					global.aboutFrame = 11;
					selectRelease();
					onViewItem();
				} else {
					onChange(R.layout.r4);
					// クリックイベントを消す
					v.setOnClickListener(null);
				}
			}
		});
	}// 4_タルシタオープンend

	private void r4itamove1() {
		// Every delay counts from this call, not from the previous frame. scene1 appears at 500
		// ms, and frames 12 to 16 follow every 200 ms from 700 ms. Frames 17 and 18 come 300 ms
		// apart, 19 and 20 return to 200 ms steps, and r4itaop reloads at 2900 ms, 400 ms after
		// frame 20.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_12);
			}
		}, 700);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_13);
			}
		}, 900);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_14);
			}
		}, 1100);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_15);
			}
		}, 1300);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_16);
			}
		}, 1500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_17);
			}
		}, 1800);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_18);
			}
		}, 2100);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_19);
			}
		}, 2300);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_20);
			}
		}, 2500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r4itaop);
			}
		}, 2900);
	}// 4_タルシタ移動(1)end

	private void r4itamove2() {
		// Plays the r4itamove1 frames in reverse on the same schedule, 19 down to 11, then hides
		// scene1 at 2500 ms and reloads r4itaop at 2900 ms. A timing change in one should be
		// mirrored in the other to keep both directions the same length.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_19);
			}
		}, 500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_18);
			}
		}, 700);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_17);
			}
		}, 900);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_16);
			}
		}, 1100);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_15);
			}
		}, 1300);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_14);
			}
		}, 1500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_13);
			}
		}, 1800);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_12);
			}
		}, 2100);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(
						R.drawable.r4itamove_11);
			}
		}, 2300);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
			}
		}, 2500);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r4itaop);
			}
		}, 2900);
	}// 4_タルシタ移動(2)end

	// 5_部屋初期化
	private void r5() {
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);

		if (global.item1 == 0) {
			scene1.setVisibility(View.INVISIBLE);
		}// ifend

		// cp1クリック
		cp1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onChange(R.layout.r5kaba);
				// クリックイベントを消す
				v.setOnClickListener(null);
			}

		});// cp1end

		// cp2クリック
		cp2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onChange(R.layout.r5dr);
				// クリックイベントを消す
				v.setOnClickListener(null);
			}

		});// cp2end
	}// 5_roomsetend

	// 5_kaba
	private void r5kaba() {
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// 現在の値を取ってくる
		final TextView passA = (TextView) findViewById(R.id.kabaa);
		// The digits live in Global, so dialed values survive leaving and reopening this view.
		String kba = String.valueOf(global.kba);
		passA.setText(kba);
		final TextView passB = (TextView) findViewById(R.id.kabab);
		String kbb = String.valueOf(global.kbb);
		passB.setText(kbb);
		final TextView passC = (TextView) findViewById(R.id.kabac);
		String kbc = String.valueOf(global.kbc);
		passC.setText(kbc);

		// Only an unopened case (item1 == 0) shows the closed image and the dial buttons.
		if (global.item1 == 0) {
			scene1.setBackgroundResource(R.drawable.r5kaba_11);
			scene1.setVisibility(View.VISIBLE);
			cp2.setVisibility(View.VISIBLE);
			cp3.setVisibility(View.VISIBLE);
			cp4.setVisibility(View.VISIBLE);
		} else {
			scene1.setVisibility(View.INVISIBLE);
		}// ifelseend

		// 表記あげる(kba)
		cp2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each digit only counts up and stops at its target: 7, 9 and 6 for kba, kbb and
				// kbc. The code is reached by tapping each to its maximum, and a tap at the
				// maximum hides that button.
				if (global.kba < 7) {
					global.kba++;

					// 表記更新
					TextView passA = (TextView) findViewById(R.id.kabaa);
					String kba = String.valueOf(global.kba);
					passA.setText(kba);
				} else {
					findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
				}

				// Checked on every tap, even at the maximum, because any of the three digits may
				// be the last to reach its target. item1 = -1 marks the case open with item 1
				// still inside.
				if (global.kba == 7 && global.kbb == 9 && global.kbc == 6) {
					global.item1 = -1;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r5kaba_12);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
				}
			}

		});// cp2end

		// 表記あげる(kbb)
		cp3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (global.kbb < 9) {
					global.kbb++;

					// 表記更新
					TextView passB = (TextView) findViewById(R.id.kabab);
					String kbb = String.valueOf(global.kbb);
					passB.setText(kbb);
				} else {
					findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
				}
				if (global.kba == 7 && global.kbb == 9 && global.kbc == 6) {
					global.item1 = -1;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r5kaba_12);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
				}
			}

		});// cp3end

		// 表記あげる(kbc)
		cp4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (global.kbc < 6) {
					global.kbc++;

					// 表記更新
					TextView passC = (TextView) findViewById(R.id.kabac);
					String kbc = String.valueOf(global.kbc);
					passC.setText(kbc);
				} else {
					findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
				}
				if (global.kba == 7 && global.kbb == 9 && global.kbc == 6) {
					global.item1 = -1;
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r5kaba_12);
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
				}
			}

		});// cp4

		// アイテム1を手に入れる
		cp1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Hiding the dial buttons keeps the digits from being changed once the item is
				// taken.
				global.item1 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
				// アイテムバーに表示
				item1.setImageResource(R.drawable.l_item1_1);
				// アイテムバーのSEをたてる
				if (global.chime) {
					global.chmStart();
				}
				// アイテムバー更新
				global.aboutFrame = 1;
				selectRelease();
				onViewItem();

				// クリック不可能
				v.setOnClickListener(null);
			}
		});// cp1end

		// 戻る
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An open case with item 1 inside (-1) gives the item on back instead of leaving.
				// A second press returns to r5.
				if (global.item1 == -1) {
					global.item1 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					// アイテムバーに表示
					item1.setImageResource(R.drawable.l_item1_1);
					// アイテムバーのSEをたてる
					if (global.chime) {
						global.chmStart();
					}
					// アイテムバー更新
					global.aboutFrame = 1;
					selectRelease();
					onViewItem();
				} else {
					onChange(R.layout.r5);
					// クリックイベントを消す
					v.setOnClickListener(null);
				}
			}
		});// backend
	}// 5_kabaend

	private void r5hint() {
		ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r5dr);
				// クリックイベントを消す
				v.setOnClickListener(null);
			}
		});// backend
	}// 5_hintend
}
