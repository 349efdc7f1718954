package com.cyraren.escapetothebossroom;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Main game screen: restores the 16 item slots from the shared Global state, then shows either the
 * opening or the stage layout according to global.first_stage.
 */
public class GameActivity extends Activity {
	private RelativeLayout aboutFrame;
	private ImageButton aboutItem;
	Activity activity;
	String appName;
	ImageButton closeBtn;
	Global global;
	private Intent intent;
	private ImageButton item1;
	private ImageButton item10;
	private ImageButton item11;
	private ImageButton item12;
	private ImageButton item13;
	private ImageButton item14;
	private ImageButton item15;
	private ImageButton item16;
	private ImageButton item2;
	private ImageButton item3;
	private ImageButton item4;
	private ImageButton item5;
	private ImageButton item6;
	private ImageButton item7;
	private ImageButton item8;
	private ImageButton item9;
	private RelativeLayout mStage;
	Save save;
	private View title_line;
	private View title_pesimari;
	private View title_system;
	private AnimatorSet openingAnimation = new AnimatorSet();
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//最大化
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//レイアウトを読み込み
		setContentView(R.layout.activity_game);

		appName = getPackageName();
		activity = this;

		// Global is the Application subclass, so the same instance holds game state across every
		// activity and survives this activity being recreated.
		global = (Global)this.getApplication();

		//コントロールをIDから取得
		mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);
		title_system = (View)findViewById(R.id.game_setup);
		title_pesimari = (View)findViewById(R.id.game_Pesimari);
		title_line = (View)findViewById(R.id.game_Line);
		
		//アイテム部分
		item1 = (ImageButton)findViewById(R.id.item1);
		item2 = (ImageButton)findViewById(R.id.item2);
		item3 = (ImageButton)findViewById(R.id.item3);
		item4 = (ImageButton)findViewById(R.id.item4);
		item5 = (ImageButton)findViewById(R.id.item5);
		item6 = (ImageButton)findViewById(R.id.item6);
		item7 = (ImageButton)findViewById(R.id.item7);
		item8 = (ImageButton)findViewById(R.id.item8);
		item9 = (ImageButton)findViewById(R.id.item9);
		item10 = (ImageButton)findViewById(R.id.item10);
		item11 = (ImageButton)findViewById(R.id.item11);
		item12 = (ImageButton)findViewById(R.id.item12);
		item13 = (ImageButton)findViewById(R.id.item13);
		item14 = (ImageButton)findViewById(R.id.item14);
		item15 = (ImageButton)findViewById(R.id.item15);
		item16 = (ImageButton)findViewById(R.id.item16);
		
		//Save
		save = new Save(this);
		
		//AdMob
		AdView adView = (AdView) findViewById(R.id.game_adView);	
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		//タイトルにイベントを付与
		title_system.setOnClickListener(new OnClickListener() {

			//設定イベント
			@Override
			public void onClick(View v) {
				// Set before startActivity, so the value is already in Global when the next screen
				// starts.
				global.setteigamen = 1;

				intent = new Intent(getApplicationContext(), SetupActivity.class);
				// NEW_TASK is needed because the intent is started from the application context
				// rather than an Activity. CLEAR_TOP reuses an instance already in the task and
				// finishes the activities above it, instead of stacking another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		title_pesimari.setOnClickListener(new OnClickListener() {

			//ヒントイベント
			@Override
			public void onClick(View v) {

				intent = new Intent(getApplicationContext(), PesimariActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		title_line.setOnClickListener(new OnClickListener() {

			//LINEイベント
			@Override
			public void onClick(View v) {

				intent = new Intent(getApplicationContext(), LineActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		//ロード
		if(global.reshantei == 0){
			// This runs before the switch below, which reads global.first_stage and the item
			// fields.
			save.onLoadonStop();

			if(global.sound){
				//音楽再生
				global.musicStart();
			}
		}

		// A value other than 0 or 1 matches no case. Then onChange is not called and no item image
		// is restored.
		switch(global.first_stage){

		// The opening path restores no item images, so slots keep the images from the layout.
		case 0 ://オープニング
			onChange(R.layout.opening);
			break;

		case 1 ://ステージ１
			//作業としてアイテムが見つかっている部分はをすべて表示
			switch(global.item1){
			case 1://足跡
				item1.setImageResource(R.drawable.l_item1_1);
				break;
			default:
				break;
			}

			switch(global.item2){
			case 1://ひもX
				item2.setImageResource(R.drawable.l_item2_1);
				break;
			case 2://ひも0
				item2.setImageResource(R.drawable.l_item2_2);
				break;
			default:
				break;
			}

			// This switch has no default, but an unmatched value still changes nothing, the same
			// as the other switches.
			switch(global.item3){
			case 1://ノーム1
				item3.setImageResource(R.drawable.l_item3_1);
				break;

			}

			switch(global.item4){
			case 1://ノーム2
				item4.setImageResource(R.drawable.l_item4_1);
				break;
			default:
				break;
			}

			switch(global.item5){
			case 1://マーチ1
				item5.setImageResource(R.drawable.l_item5_1);
				break;
			case 2://マーチ2
				item5.setImageResource(R.drawable.l_item5_2);
				break;
			default:
				break;
			}

			switch(global.item6){
			case 1://マーチ3
				item6.setImageResource(R.drawable.l_item6_1);
				break;
			case 2://マーチ4
				item6.setImageResource(R.drawable.l_item6_2);
				break;
			default:
				break;
			}

			switch(global.item7){
			case 1://５円
				item7.setImageResource(R.drawable.l_item7_1);
				break;
			default:
				break;
			}

			switch(global.item8){
			case 1://移動図
				item8.setImageResource(R.drawable.l_item8_1);
				break;
			case 2://廊下X
				item8.setImageResource(R.drawable.l_item8_2);
				break;
			case 3://廊下0
				item8.setImageResource(R.drawable.l_item8_3);
				break;
			default:
				break;
			}

			switch(global.item9){
			case 1://18歳
				item9.setImageResource(R.drawable.l_item9_1);
				break;
			default:
				break;
			}

			switch(global.item10){
			case 1://電卓
				item10.setImageResource(R.drawable.l_item10_1);
				break;
			default:
				break;
			}

			switch(global.item11){
			case 1://扉
				item11.setImageResource(R.drawable.l_item11_1);
				break;
			default:
				break;
			}

			switch(global.item12){
			case 1://乾電池
				item12.setImageResource(R.drawable.l_item12_1);
				break;
			case 2://単3電池
				item12.setImageResource(R.drawable.l_item12_2);
				break;
			default:
				break;
			}

			switch(global.item13){
			case 1://虫眼鏡
				item13.setImageResource(R.drawable.l_item13_1);
				break;
			case 2://鍵
				item13.setImageResource(R.drawable.l_item13_2);
				break;
			default:
				break;
			}

			switch(global.item14){
			case 1://ヒントボタン
				item14.setImageResource(R.drawable.l_item14_1);
				break;
			case 2://メモ0
				item14.setImageResource(R.drawable.l_item14_2);
				break;
			default:
				break;
			}

			switch(global.item15){
			case 1://メモ
				item15.setImageResource(R.drawable.l_item15_1);
				break;
			case 2://メモ4
				item15.setImageResource(R.drawable.l_item15_2);
				break;
			default:
				break;
			}

			switch(global.item16){
			case 1://メモ2
				item16.setImageResource(R.drawable.l_item16_1);
				break;
			default:
				break;
			}

			// This comes after all item images are set, so the stage is shown with the inventory
			// already restored.
			onChange(R.layout.r5);

			break;
		}

		// Tapping an owned item selects it; tapping the selected item again shows its details
		item1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				// A slot whose item value is below 1 ignores taps, so an empty slot can never
				// become the selection.
				if (global.item1 >= 1){
					// The first tap on a slot selects it. A second tap while it is still selected
					// opens its details instead.
					switch(global.selected){
					case 1:
						// aboutFrame takes the slot number (1–16) before onViewItem runs, so it is
						// in place when the details are shown.
						global.aboutFrame = 1;
						onViewItem();
						break;
					default:
						// Called while global.selected still holds the previous slot, before the
						// new number is stored.
						selectRelease();
						global.selected = 1;
						// The selection highlight is drawn as the button background, so the item
						// image set in the foreground is left unchanged.
						item1.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item2 >= 1){
					switch(global.selected){
					case 2:
						global.aboutFrame = 2;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 2;
						item2.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item3 >= 1){
					switch(global.selected){
					case 3:
						global.aboutFrame = 3;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 3;
						item3.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item4 >= 1){
					switch(global.selected){
					case 4:
						global.aboutFrame = 4;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 4;
						item4.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item5 >= 1){
					switch(global.selected){
					case 5:
						global.aboutFrame = 5;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 5;
						item5.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item6 >= 1){
					switch(global.selected){
					case 6:
						global.aboutFrame = 6;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 6;
						item6.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item7 >= 1){
					switch(global.selected){
					case 7:
						global.aboutFrame = 7;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 7;
						item7.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item8 >= 1){
					switch(global.selected){
					case 8:
						global.aboutFrame = 8;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 8;
						item8.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item9 >= 1){
					switch(global.selected){
					case 9:
						global.aboutFrame = 9;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 9;
						item9.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item10 >= 1){
					switch(global.selected){
					case 10:
						global.aboutFrame = 10;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 10;
						item10.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item11 >= 1){
					switch(global.selected){
					case 11:
						global.aboutFrame = 11;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 11;
						item11.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item12 >= 1){
					switch(global.selected){
					case 12:
						global.aboutFrame = 12;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 12;
						item12.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item13 >= 1){
					switch(global.selected){
					case 13:
						global.aboutFrame = 13;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 13;
						item13.setBackgroundResource(R.drawable.c_item_selected);

						break;
					}
				}
			}
		});
		item14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item14 >= 1){
					switch(global.selected){
					case 14:
						global.aboutFrame = 14;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 14;
						item14.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item15 >= 1){
					switch(global.selected){
					case 15:
						global.aboutFrame = 15;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 15;
						item15.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				if (global.item16 >= 1){
					switch(global.selected){
					case 16:
						global.aboutFrame = 16;
						onViewItem();
						break;
					default:
						selectRelease();
						global.selected = 16;
						item16.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
	}// end of onCreate()
}// end of GameActivity
