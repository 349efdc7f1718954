/*
 * Runs the whole escape game in one activity: one scene layout at a time is swapped into a stage
 * container, while a fixed bar of sixteen item buttons and an item detail frame stay on screen.
 * All progress lives in the shared Global application object. Each scene method reads that state
 * when its layout is inflated, and its click handlers write it back; Save loads the state at start
 * and stores it on stop. onChange is the single entry point for moving between scenes: it inflates
 * a layout and calls the matching setup method. Timed effects run through one Handler, and
 * onViewItem shows the chosen item and lets items be combined.
 */
package com.cyraren.escapetothebossroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Item states are ints in global. A value of 0 means the item has not been found. A value of 1 or
 * more means it sits in the bar, and a higher number is a changed form of it. A negative value
 * marks a stage where it is not in the bar: revealed but not taken, placed, or used. The slot
 * handlers react only to values of 1 or more.
 */
public class GameActivity extends Activity {
	/**
	 * Container for the item detail views, looked up again on every onViewItem call. It is
	 * separate from the int global.aboutFrame, which picks the item to show.
	 */
	private RelativeLayout aboutFrame;
	/**
	 * The tappable picture in the current detail layout. It is reassigned by each onViewItem call
	 * whose layout has one, so listeners that use this field act on the most recently inflated
	 * copy.
	 */
	private ImageButton aboutItem;
	Activity activity;
	String appName;
	ImageButton closeBtn;
	/**
	 * Shared game state taken from the Application object in onCreate, before any scene is shown.
	 * Every handler and scene method reads and writes through it.
	 */
	Global global;
	/**
	 * Reused by the three title-bar handlers; each one builds a fresh Intent into it before
	 * starting the activity.
	 */
	private Intent intent;
	/**
	 * Slots item1 to item16 of the bar. Slot n mirrors global.itemN, and scene code updates a
	 * slot's picture whenever it changes that value.
	 */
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
	/**
	 * Holds exactly one scene layout at a time; onChange empties it before inflating the next one.
	 */
	private RelativeLayout mStage;
	/**
	 * Created in onCreate; onCreate calls its load on a fresh start, and onStop calls its save.
	 */
	Save save;
	/**
	 * The three title-bar views below are looked up once in onCreate and only receive click
	 * listeners.
	 */
	private View title_line;
	private View title_pesimari;
	private View title_system;
	/**
	 * Plays once per opening scene. It is cancelled and set to null when the player skips.
	 */
	private AnimatorSet openingAnimation = new AnimatorSet();
	/**
	 * The end animation sets are created with the activity and filled by end1 and end2 when those
	 * scenes start.
	 */
	private AnimatorSet end1Animation = new AnimatorSet();
	private AnimatorSet end2Animation = new AnimatorSet();
	/**
	 * Posts every delayed scene step on the main thread. A findViewById call inside a posted
	 * runnable resolves against whatever layout the stage holds when the runnable runs, not when
	 * it was posted.
	 */
	Handler handler = new Handler();
	// r1tapc2's pending 5 s timer, cancelled when the screen is entered again.
	Runnable pcTimer;
	
	/**
	 * Builds the screen and loads saved state on a fresh start. It then opens either the opening
	 * or the r5 scene, and finally attaches the select-or-inspect handlers to all sixteen slots.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//最大化
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//レイアウトを読み込み
		setContentView(R.layout.activity_game);

		appName = getPackageName();
		activity = this;

		// The cast requires the application object to be a Global. Every later access to game
		// state goes through this reference.
		global = (Global)this.getApplication();

		//コントロールをIDから取得
		mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);
		// These three views form the title bar; each one opens a separate activity.
		title_system = findViewById(R.id.game_setup);
		title_pesimari = findViewById(R.id.game_Pesimari);
		title_line = findViewById(R.id.game_Line);
		
		//アイテム部分
		item1 = (ImageButton)findViewById(R.id.item1);
		// Each slot is looked up once here. selectRelease and the scene methods use these fields
		// rather than searching again; end0 is the only place that looks the slots up by id.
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
	    // A default request with no extra settings. The banner loads in the background, so the
	    // game does not wait for it.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		//タイトルにイベントを付与
		title_system.setOnClickListener(new OnClickListener() {

			//設定イベント
			@Override
			public void onClick(View v) {
				// Marks the settings screen as open. onPause runs as SetupActivity comes up, sees
				// this flag and keeps the music playing.
				global.setteigamen = 1;

				// The intent targets SetupActivity; the flags on the next line ask the system to
				// reuse the existing task instead of stacking a new copy.
				intent = new Intent(getApplicationContext(), SetupActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		title_pesimari.setOnClickListener(new OnClickListener() {

			//ヒントイベント
			@Override
			public void onClick(View v) {

				// Opens PesimariActivity. Unlike the settings button, this handler does not set
				// setteigamen.
				intent = new Intent(getApplicationContext(), PesimariActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		title_line.setOnClickListener(new OnClickListener() {

			//LINEイベント
			@Override
			public void onClick(View v) {

				// Opens LineActivity, with the same flags as the other two title buttons and
				// without touching setteigamen.
				intent = new Intent(getApplicationContext(), LineActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		//ロード
		if(global.reshantei == 0){
			// reshantei == 0 marks a fresh start: saved progress is read into global, and music
			// starts if sound is on. With any other value the state already held in global is kept
			// as it is.
			save.onLoadonStop();

			// The sound flag is read only after loading, so the saved setting decides whether
			// music starts.
			if(global.sound){
				//音楽再生
				global.musicStart();
			}
		}

		// first_stage 0 plays the opening. A value of 1, which onPause sets, restores the bar from
		// the stored item values and resumes at r5. Any other value leaves the stage empty.
		switch(global.first_stage){

		case 0 ://オープニング
			onChange(R.layout.opening);
			break;

		// Redraws only the bar pictures. Scene-level flags such as opened lids and dial values
		// stay in global, so each scene shows them again when it is entered.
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

			// This switch has no default. A value with no case still falls through to nothing, as
			// in the other switches.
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

			// Every restored session re-enters at r5, whichever scene was open when the activity
			// was left.
			onChange(R.layout.r5);

			break;
		}

		// Tapping an owned item selects it; tapping the selected item again shows its details
		item1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				// Item 1 is selectable once its value is 1 or more. The first tap clears any other
				// selection and highlights this slot. A second tap while it is still selected
				// opens its detail frame instead. Only r5drps reacts to it, through selection
				// number 1.
				if (global.item1 >= 1){
					switch(global.selected){
					case 1:
						// global.aboutFrame tells onViewItem which detail layout to inflate; it
						// always matches the slot tapped.
						global.aboutFrame = 1;
						onViewItem();
						break;
					default:
						// selectRelease resets every slot background and sets selected to 0 before
						// this slot marks itself, so at most one slot is highlighted.
						selectRelease();
						global.selected = 1;
						item1.setBackgroundResource(R.drawable.c_item_selected);
						break;
					}
				}
			}
		});
		item2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View view){
				// Item 2 changes form inside its own detail frame, where item 3 is applied to it;
				// in its second form it is what r2husenup needs.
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
				// Item 3 is used only through its selection number: with 3 selected, item 2's
				// detail frame turns item 2 into its second form.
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
				// Item 4 is used in r4itacl, where selection number 4 sets ita to 1. The item
				// stays in the bar.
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
				// Item 5 starts in form 1, and item 7 applied in its detail frame turns it into
				// form 2.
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
				// Item 6 takes form 2 in its detail frame when item 8 in form 3 is applied. r2ten
				// then uses form 2 and returns it to form 1.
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
				// Item 7 is used only by selection, when its number is applied to item 5's detail
				// frame.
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
				// Item 8 moves through forms 1 to 3 by taps in its own detail frame. Form 3 is
				// used up on item 6.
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
				// Item 9 is used in r4taru while reba is 2, and it becomes -1 there.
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
				// Item 10 is used on the r1tapc1, r1tapc2 and r1tapc3 screens, where it becomes
				// -1.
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
				// Item 11 can be placed in a slot in r4tori, and its detail frame hands out item 5
				// while item 5 is still 0.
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
				// Item 12 in form 1 opens r2bd2cl. In form 2 it is one of the pieces placed in
				// r4tori.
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
				// Item 13 in form 1 opens the box in r3lkbxcl. In form 2 it can be placed in
				// r4tori.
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
				// Item 14 in form 1 opens r2bd3cl. In form 2 it can be placed in r4tori.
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
				// Item 15 in form 1 moves the lever in r4itaop. In form 2 it sets dr in r1drbxop.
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
				// No scene checks selection number 16. Item 16 matters only through end0, which
				// picks end2 when it is 1.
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

    /**
     * Rebuilds the detail frame for global.aboutFrame from scratch. For items that can change, the
     * detail picture applies the change when the right other item is selected, then calls
     * onViewItem again so the frame shows the new form.
     */
    private void onViewItem() {
        aboutFrame = (RelativeLayout) findViewById(R.id.game_about_frame);
        // Emptying the frame first keeps a single detail layout in it, so the about_item and
        // about_x lookups below find the fresh copies.
        aboutFrame.removeAllViews();

        // Values 1 to 16 match the slots; the bar handlers and every pickup set only those values.
        switch (global.aboutFrame) {
            case 1:
                getLayoutInflater().inflate(R.layout.about1, aboutFrame);
                break;
            case 2:
                getLayoutInflater().inflate(R.layout.about2, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                // Item 2 in form 1 waits for item 3 to be selected. In form 2 it only shows the
                // changed picture and gets no listener.
                switch (global.item2) {
                    case 1:
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calling onViewItem inside this listener replaces the very button
                                // that is running it; the new copy shows form 2.
                                if (global.selected == 3) {
                                    global.item2 = 2;
                                    item2.setImageResource(R.drawable.l_item2_2);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 2;
                                    // Releasing before the redraw clears slot 3's highlight,
                                    // because selected goes back to 0.
                                    selectRelease();
                                    onViewItem();
                                }
                            }
                        });
                        break;
                    case 2:
                        aboutItem.setBackgroundResource(R.drawable.item2_2);
                        break;
                }
                break;
            case 3:
                getLayoutInflater().inflate(R.layout.about3, aboutFrame);
                break;
            case 4:
                getLayoutInflater().inflate(R.layout.about4, aboutFrame);
                break;
            case 5:
                getLayoutInflater().inflate(R.layout.about5, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                // Same pattern as item 2: item 5 goes from form 1 to form 2 when item 7 is
                // selected while its picture is tapped.
                switch (global.item5) {
                    case 1:
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (global.selected == 7) {
                                    global.item5 = 2;
                                    item5.setImageResource(R.drawable.l_item5_2);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 5;
                                    selectRelease();
                                    onViewItem();
                                }
                            }
                        });
                        break;
                    case 2:
                        aboutItem.setBackgroundResource(R.drawable.item5_2);
                        break;
                }
                break;
            case 6:
                getLayoutInflater().inflate(R.layout.about6, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                switch (global.item6) {
                    case 1:
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Combining needs item 8 in form 3. Item 8 is then used up (-5)
                                // and its slot blanked, while item 6 moves to form 2.
                                if (global.selected == 8 && global.item8 == 3) {
                                    global.item6 = 2;
                                    global.item8 = -5;
                                    item6.setImageResource(R.drawable.l_item6_2);
                                    item8.setImageResource(R.drawable.c_item_base);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 6;
                                    selectRelease();
                                    onViewItem();
                                }
                            }
                        });
                        break;
                    case 2:
                        aboutItem.setBackgroundResource(R.drawable.item6_2);
                        // In form 2 a tap swaps the picture to item6_3 for as long as this frame
                        // stays open; reopening the frame starts from item6_2 again.
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                aboutItem.setBackgroundResource(R.drawable.item6_3);
                            }
                        });
                        break;
                }
                break;
            case 7:
                getLayoutInflater().inflate(R.layout.about7, aboutFrame);
                break;
            case 8:
                getLayoutInflater().inflate(R.layout.about8, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                // Item 8 cycles 1 → 2 → 3 by tapping its own picture, with no other item needed.
                // Forms 2 and 3 get their own picture here.
                switch (global.item8) {
                    case 2:
                        aboutItem.setBackgroundResource(R.drawable.item8_2);
                        break;
                    case 3:
                        aboutItem.setBackgroundResource(R.drawable.item8_3);
                        break;
                }
                aboutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the step to form 3 plays the chime. The step from 1 to 2 redraws
                        // silently.
                        switch (global.item8) {
                            case 1:
                                global.item8 = 2;
                                item8.setImageResource(R.drawable.l_item8_2);
                                global.aboutFrame = 8;
                                selectRelease();
                                onViewItem();
                                break;
                            case 2:
                                global.item8 = 3;
                                item8.setImageResource(R.drawable.l_item8_3);
                                if (global.chime) global.chmStart();
                                global.aboutFrame = 8;
                                selectRelease();
                                onViewItem();
                                // v is the button from before the redraw. The new copy built by
                                // onViewItem has its own listener, which at form 3 only removes
                                // itself on its first tap.
                                v.setOnClickListener(null);
                                break;
                            default:
                                v.setOnClickListener(null);
                                break;
                        }
                    }
                });
                break;
            case 9:
                getLayoutInflater().inflate(R.layout.about9, aboutFrame);
                break;
            case 10:
                getLayoutInflater().inflate(R.layout.about10, aboutFrame);
                break;
            case 11:
                getLayoutInflater().inflate(R.layout.about11, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                aboutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Item 11 flips between 1 and 2 while the frame is open. The picture for 2
                        // depends on whether item 5 has been found yet.
                        switch (global.item11) {
                            case 1:
                                global.item11 = 2;
                                // For example, with item 5 at 0, the first tap shows item11_2 and
                                // the next tap hands out item 5 and switches the frame to item 5.
                                if (global.item5 == 0) {
                                    aboutItem.setBackgroundResource(R.drawable.item11_2);
                                } else {
                                    aboutItem.setBackgroundResource(R.drawable.item11_3);
                                }
                                break;
                            case 2:
                                if (global.item5 == 0) {
                                    global.item5 = 1;
                                    item5.setImageResource(R.drawable.l_item5_1);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 5;
                                    selectRelease();
                                    onViewItem();
                                    v.setOnClickListener(null);
                                } else {
                                    // With item 5 already found, the tap only resets the picture;
                                    // item11 stays at 2 until the frame is closed.
                                    aboutItem.setBackgroundResource(R.drawable.item11_1);
                                }
                                break;
                        }
                    }
                });
                break;
            case 12:
                getLayoutInflater().inflate(R.layout.about12, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                // Items 12 to 15 only show their second picture when they are at 2; their pictures
                // get no listener here.
                if (global.item12 == 2) {
                    aboutItem.setBackgroundResource(R.drawable.item12_2);
                }
                break;
            case 13:
                getLayoutInflater().inflate(R.layout.about13, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                if (global.item13 == 2) {
                    aboutItem.setBackgroundResource(R.drawable.item13_2);
                }
                break;
            case 14:
                getLayoutInflater().inflate(R.layout.about14, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                if (global.item14 == 2) {
                    aboutItem.setBackgroundResource(R.drawable.item14_2);
                }
                break;
            case 15:
                getLayoutInflater().inflate(R.layout.about15, aboutFrame);
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                if (global.item15 == 2) {
                    aboutItem.setBackgroundResource(R.drawable.item15_2);
                }
                break;
            case 16:
                getLayoutInflater().inflate(R.layout.about16, aboutFrame);
                break;
        }
        // Every detail layout must contain about_x, because its listener is attached here for all
        // sixteen cases.
        closeBtn = (ImageButton) findViewById(R.id.about_x);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.selected = 0;
                // Form 2 of item 11 exists only while the frame is open, so closing returns it to
                // 1.
                if (global.item11 == 2) global.item11 = 1;
                selectRelease();
                aboutFrame.removeAllViews();
            }
        });
    }

    // ========== Scenes ==========================================================================

    // Switches the stage to the given scene layout
    private void onChange(int resourceID) {
        // Scene layouts reuse the same ids (cp1, back, scene1 and others). Removing the old scene
        // first means the lookups in the setup methods can only find the new views.
        mStage.removeAllViews();
        getLayoutInflater().inflate(resourceID, mStage);

        // Each setup method attaches its own listeners. A layout without a case here would be
        // inflated with no listeners at all.
        switch (resourceID) {
            case R.layout.end0:
                end0();
                break;
            case R.layout.end1:
                end1();
                break;
            case R.layout.end2:
                end2();
                break;
            case R.layout.opening:
                opening();
                break;
            case R.layout.opening2:
                opening2();
                break;
            case R.layout.r1:
                r1();
                break;
            case R.layout.r1dr:
                r1dr();
                break;
            case R.layout.r1drbxcl:
                r1drbxcl();
                break;
            case R.layout.r1drbxop:
                r1drbxop();
                break;
            case R.layout.r1pl:
                r1pl();
                break;
            case R.layout.r1ta:
                r1ta();
                break;
            case R.layout.r1tafl:
                r1tafl();
                break;
            case R.layout.r1takgcl:
                r1takgcl();
                break;
            case R.layout.r1takgop:
                r1takgop();
                break;
            case R.layout.r1takgopup:
                r1takgopup();
                break;
            case R.layout.r1tapc1:
                r1tapc1();
                break;
            case R.layout.r1tapc2:
                r1tapc2();
                break;
            case R.layout.r1tapc3:
                r1tapc3();
                break;
            case R.layout.r1tapc4:
                r1tapc4();
                break;
            case R.layout.r1tapc5:
                r1tapc5();
                break;
            case R.layout.r2:
                r2();
                break;
            case R.layout.r2bd1cl:
                r2bd1cl();
                break;
            case R.layout.r2bd1clup:
                r2bd1clup();
                break;
            case R.layout.r2bd1op:
                r2bd1op();
                break;
            case R.layout.r2bd2cl:
                r2bd2cl();
                break;
            case R.layout.r2bd2op:
                r2bd2op();
                break;
            case R.layout.r2bd3cl:
                r2bd3cl();
                break;
            case R.layout.r2bd3op:
                r2bd3op();
                break;
            case R.layout.r2fl:
                r2fl();
                break;
            case R.layout.r2husen:
                r2husen();
                break;
            case R.layout.r2husenup:
                r2husenup();
                break;
            case R.layout.r2sofa:
                r2sofa();
                break;
            case R.layout.r2sofacoin:
                r2sofacoin();
                break;
            case R.layout.r2sofaglass:
                r2sofaglass();
                break;
            case R.layout.r2ten:
                r2ten();
                break;
            case R.layout.r3:
                r3();
                break;
            case R.layout.r3dr:
                r3dr();
                break;
            case R.layout.r3lk:
                r3lk();
                break;
            case R.layout.r3lkbxcl:
                r3lkbxcl();
                break;
            case R.layout.r3lkbxop:
                r3lkbxop();
                break;
            case R.layout.r3lkplc:
                r3lkplc();
                break;
            case R.layout.r3lkpll:
                r3lkpll();
                break;
            case R.layout.r3lkplr:
                r3lkplr();
                break;
            case R.layout.r3n:
                r3n();
                break;
            case R.layout.r4:
                r4();
                break;
            case R.layout.r4fl:
                r4fl();
                break;
            case R.layout.r4itacl:
                r4itacl();
                break;
            case R.layout.r4itamove1:
                r4itamove1();
                break;
            case R.layout.r4itamove2:
                r4itamove2();
                break;
            case R.layout.r4itaop:
                r4itaop();
                break;
            case R.layout.r4lk:
                r4lk();
                break;
            case R.layout.r4lks3cl:
                r4lks3cl();
                break;
            case R.layout.r4lks3op:
                r4lks3op();
                break;
            case R.layout.r4lks4cl:
                r4lks4cl();
                break;
            case R.layout.r4lks4op:
                r4lks4op();
                break;
            case R.layout.r4taru:
                r4taru();
                break;
            case R.layout.r4tarusita:
                r4tarusita();
                break;
            case R.layout.r4tori:
                r4tori();
                break;
            case R.layout.r5:
                r5();
                break;

            case R.layout.r5dr:
                r5dr();
                break;

            case R.layout.r5drps:
                r5drps();
                break;

            case R.layout.r5hint:
                r5hint();
                break;
            case R.layout.r5kaba:
                r5kaba();
                break;
        }
    }

    // ========== Opening animation ===============================================================

    private void opening() {
        // Hides the layout, title and messages, then fades them in and out on a fixed timeline.
        // skp is the only view given a listener here, so skipping is the only way forward, and it
        // leads to opening2.
        View lay = findViewById(R.id.layout_opening);
        View tle = findViewById(R.id.title);
        View skp = findViewById(R.id.skp);
        View sta = findViewById(R.id.sta);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        // skp keeps the alpha from its layout, so it can be tapped from the first frame.
        lay.setAlpha(0);
        tle.setAlpha(0);
        sta.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        // step1 fades the whole layout in. Each message ms1 to ms5 then gets a fade-in and
        // fade-out pair, and the title, skp and sta change last.
        ObjectAnimator step1 = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator step8 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator step9 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator step10 = ObjectAnimator.ofFloat(ms5, "alpha", 0f, 1f);
        ObjectAnimator step11 = ObjectAnimator.ofFloat(ms5, "alpha", 1f, 0f);
        ObjectAnimator step12 = ObjectAnimator.ofFloat(tle, "alpha", 0f, 1f);
        ObjectAnimator step13 = ObjectAnimator.ofFloat(skp, "alpha", 1f, 0f);
        ObjectAnimator step14 = ObjectAnimator.ofFloat(sta, "alpha", 0f, 1f);

        // The start delays of steps 2 to 14 count from the end of step1, not from start(). step1
        // ends at 500 + 2000 = 2500 ms, so ms1 fades in from 3000 ms and out from 7000 ms.
        step1.setDuration(2000);
        step1.setStartDelay(500);
        step2.setDuration(1000);
        step2.setStartDelay(500);
        step3.setDuration(1000);
        step3.setStartDelay(4500);
        step4.setDuration(1000);
        step4.setStartDelay(6000);
        step5.setDuration(1000);
        step5.setStartDelay(10000);
        step6.setDuration(1000);
        step6.setStartDelay(11500);
        step7.setDuration(1000);
        step7.setStartDelay(15500);
        step8.setDuration(1000);
        step8.setStartDelay(17000);
        step9.setDuration(1000);
        step9.setStartDelay(21000);
        step10.setDuration(1000);
        step10.setStartDelay(22500);
        step11.setDuration(1000);
        step11.setStartDelay(26500);
        step12.setDuration(1000);
        step12.setStartDelay(28000);
        step13.setDuration(500);
        step13.setStartDelay(28000);
        step14.setDuration(500);
        step14.setStartDelay(28000);

        // Every before() on this builder hangs off step1, so steps 2 to 14 are not chained to each
        // other; their order comes only from their start delays. The title appears at 2500 + 28000
        // = 30500 ms.
        openingAnimation.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        openingAnimation.start();
        // The listener stays on skp after step13 fades it out, so a tap on the now invisible view
        // still skips.
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the pending steps before opening2 replaces the layout.
                openingAnimation.cancel();
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });
    }

    // One second of black screen, then the r5 scene
    private void opening2() {
        // opening2 attaches no listeners, so nothing can be tapped during the one-second pause.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r5);
            }
        }, 1000);
    }

    /**
     * Lead-in shared by both endings. It fades in end0_21, locks the item bar, then picks the
     * ending from item 16.
     */
    private void end0() {
        View scene21 = findViewById(R.id.end0_21);
        scene21.setAlpha(0);
        // Clearing the selection before disabling the slots leaves no slot highlighted during the
        // ending.
        selectRelease();
        // Disabled slots ignore taps, so no detail frame can open over the ending. end1 and end2
        // do not enable the slots again.
        findViewById(R.id.item1).setEnabled(false);
        findViewById(R.id.item2).setEnabled(false);
        findViewById(R.id.item3).setEnabled(false);
        findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);
        findViewById(R.id.item6).setEnabled(false);
        findViewById(R.id.item7).setEnabled(false);
        findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);
        findViewById(R.id.item10).setEnabled(false);
        findViewById(R.id.item11).setEnabled(false);
        findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);
        findViewById(R.id.item14).setEnabled(false);
        findViewById(R.id.item15).setEnabled(false);
        findViewById(R.id.item16).setEnabled(false);
        // Fades from 0 to 1 over 2000 ms after a 500 ms delay, so the choice below is made about
        // 2.5 s after entry.
        ObjectAnimator scene21A = ObjectAnimator.ofFloat(scene21,"alpha",0,1);
        scene21A.setDuration(2000);
        scene21A.setStartDelay(500);
        scene21A.start();
        // onAnimationEnd also runs if the animator is cancelled, so the switch to an ending
        // happens either way.
        scene21A.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mStage.removeAllViews();
                // item16 == 1 leads to end2; every other value, including 0, leads to end1. Taking
                // the item in r4lks4cl is what sets it to 1.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
            }
        });
    }

    /**
     * Plays the end1 sequence and offers res to return to the title.
     */
    private void end1() {
        // Set on reaching either ending; nothing in this class reads it back.
        global.interstitialAd = 1;
        View final_end1 = findViewById(R.id.layout_end1);
        View res = findViewById(R.id.res);
        View scene1 = findViewById(R.id.scene1);
        View scene2 = findViewById(R.id.scene2);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        View ms6 = findViewById(R.id.ms6);

        // Everything starts transparent, so only the animators below reveal it.
        final_end1.setAlpha(0);
        scene1.setAlpha(0);
        scene2.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);
        ObjectAnimator step1 = ObjectAnimator.ofFloat(final_end1, "alpha", 0, 1);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator step8 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator step9 = ObjectAnimator.ofFloat(scene2, "alpha", 0, 1);
        ObjectAnimator step10 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator step11 = ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator step12 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator step13 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator step14 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);
        // As in opening(), steps 2 to 14 are timed from the end of step1 at 2500 ms. ms6 starts at
        // 2500 + 34000 = 36500 ms and is fully shown at 37500 ms.
        step1.setDuration(2000);
        step1.setStartDelay(500);
        step2.setDuration(1000);
        step2.setStartDelay(500);
        step3.setDuration(1000);
        step3.setStartDelay(4500);
        step4.setDuration(1000);
        step4.setStartDelay(6000);
        step5.setDuration(1000);
        step5.setStartDelay(10000);
        step6.setDuration(1000);
        step6.setStartDelay(11500);
        step7.setDuration(1000);
        step7.setStartDelay(14500);
        step8.setDuration(1000);
        step8.setStartDelay(18500);
        step9.setDuration(1000);
        step9.setStartDelay(20000);
        step10.setDuration(1000);
        step10.setStartDelay(23000);
        step11.setDuration(1000);
        step11.setStartDelay(27000);
        step12.setDuration(1000);
        step12.setStartDelay(28500);
        step13.setDuration(1000);
        step13.setStartDelay(32500);
        step14.setDuration(1000);
        step14.setStartDelay(34000);
        // All the before() calls attach to step1, so these steps run as parallel branches ordered
        // only by their delays.
        end1Animation.play(step1).
                before(step2).
                before(step3).
                before(step4).
                before(step5).
                before(step6).
                before(step7).
                before(step8).
                before(step9).
                before(step10).
                before(step11).
                before(step12).
                before(step13).
                before(step14);
        end1Animation.start();
        // res gets a listener at once, so the player can leave before the sequence ends.
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is cleared before the title opens. Music is stopped only when sound is
                // on.
                global.onGlobalClear();
                if (global.sound) { global.musicStop(); }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The listener is removed so a repeated tap cannot run this handler again while
                // the switch happens.
                v.setOnClickListener(null);
                // onPause and onStop still run after finish(), so onStop's save stores the state
                // left by onGlobalClear and by onPause.
                finish();
            }
        });
    }

    /**
     * Same structure as end1, with a third picture, scene3, faded in by step91.
     */
    private void end2() {
        global.interstitialAd = 1;
        View final_end2 = findViewById(R.id.layout_end2);
        View res = findViewById(R.id.res);
        View scene1 = findViewById(R.id.scene1);
        View scene2 = findViewById(R.id.scene2);
        View scene3 = findViewById(R.id.scene3);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        View ms6 = findViewById(R.id.ms6);

        // As in end1, every view starts transparent.
        final_end2.setAlpha(0);
        scene1.setAlpha(0);
        scene2.setAlpha(0);
        scene3.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
        ms6.setAlpha(0);
        ObjectAnimator step1 = ObjectAnimator.ofFloat(final_end2, "alpha", 0, 1);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(ms1, "alpha", 0, 1);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(ms1, "alpha", 1, 0);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(ms2, "alpha", 0, 1);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(ms2, "alpha", 1, 0);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(scene1, "alpha", 0, 1);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(scene2, "alpha", 0, 1);
        ObjectAnimator step8 = ObjectAnimator.ofFloat(ms3, "alpha", 0, 1);
        ObjectAnimator step9 = ObjectAnimator.ofFloat(ms3, "alpha", 1, 0);
        ObjectAnimator step91 = ObjectAnimator.ofFloat(scene3, "alpha", 0, 1);
        ObjectAnimator step10 = ObjectAnimator.ofFloat(ms4, "alpha", 0, 1);
        ObjectAnimator step11= ObjectAnimator.ofFloat(ms4, "alpha", 1, 0);
        ObjectAnimator step12 = ObjectAnimator.ofFloat(ms5, "alpha", 0, 1);
        ObjectAnimator step13 = ObjectAnimator.ofFloat(ms5, "alpha", 1, 0);
        ObjectAnimator step14 = ObjectAnimator.ofFloat(ms6, "alpha", 0, 1);
        step1.setDuration(2000);
        step1.setStartDelay(500);
        step2.setDuration(1000);
        step2.setStartDelay(500);
        step3.setDuration(1000);
        step3.setStartDelay(4500);
        step4.setDuration(1000);
        step4.setStartDelay(6000);
        step5.setDuration(1000);
        step5.setStartDelay(10000);
        step6.setDuration(1000);
        step6.setStartDelay(11000);
        step7.setDuration(1000);
        step7.setStartDelay(13000);
        step8.setDuration(1000);
        step8.setStartDelay(16000);
        step9.setDuration(1000);
        step9.setStartDelay(20000);
        // step91 and step10 share the 21500 ms delay, so scene3 and ms4 appear together, 24000 ms
        // after start().
        step91.setDuration(800);
        step91.setStartDelay(21500);
        step10.setDuration(1000);
        step10.setStartDelay(21500);
        step11.setDuration(1000);
        step11.setStartDelay(25500);
        step12.setDuration(1000);
        step12.setStartDelay(27000);
        step13.setDuration(1000);
        step13.setStartDelay(31000);
        step14.setDuration(1000);
        step14.setStartDelay(32500);
        // This chain differs from end1 only in its steps. As there, each start delay alone decides
        // when a step plays.
        end2Animation.play(step1).
                before(step2).
                before(step3).
                before(step4).
                before(step5).
                before(step6).
                before(step7).
                before(step8).
                before(step9).
                before(step91).
                before(step10).
                before(step11).
                before(step12).
                before(step13).
                before(step14);
        end2Animation.start();
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.onGlobalClear();
                if (global.sound) { global.musicStop(); }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    /**
     * Room r1. It shows whether item 10 has been used and links to three close-ups and the two
     * neighbouring rooms.
     */
    private void r1() {
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton left = findViewById(R.id.left);
        final ImageButton right = findViewById(R.id.right);
        // item10 == -1 is set when the item is used on the r1tapc screens; the room picture then
        // shows the result.
        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }
        // Close-up links do not touch sceneBack, so the close-ups' back buttons return to
        // whichever room last set it.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dr);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack always names the room being entered, so a close-up shared by two rooms
                // returns to the right one. The rooms form a ring: left goes r1 → r2 → r3 → r4 →
                // r1, and right goes the other way.
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving right from r1 lands in r4, whose own left button leads back here.
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up reached from r1 (cp1) and from r4 (cp7). Its spots lead to r1takgcl, r1tapc1 and
     * r1tafl.
     */
    private void r1ta() {
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton back = findViewById(R.id.back);
        // Same item 10 picture as in r1, so this close-up agrees with the room.
        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1takgcl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tafl);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is set on every move between rooms and when leaving r5dr, so it holds
                // r1, r2, r3 or r4 by the time any close-up is reached.
                switch (global.sceneBack) {
                    case "r1": onChange(R.layout.r1); break;
                    case "r2": onChange(R.layout.r2); break;
                    case "r3": onChange(R.layout.r3); break;
                    case "r4": onChange(R.layout.r4); break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Keypad. cp1 to cp4 add digits to global.kgpass and flash the base picture. Once kg is 1 the
     * keys are hidden and only cp5 remains, which opens the lid.
     */
    private void r1takgcl() {
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton cp5 = findViewById(R.id.cp5);
        final ImageButton back = findViewById(R.id.back);
        // The flash ends through this reference, so it also ends harmlessly after the last key
        // has already left the screen.
        final View base = findViewById(R.id.base);
        // kg is set to 1 here on the first correct entry, and nothing in this class resets it, so
        // later visits skip the keypad.
        if (global.kg == 1) {
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
            cp3.setVisibility(View.INVISIBLE);
            cp4.setVisibility(View.INVISIBLE);
        } else {
            cp5.setVisibility(View.INVISIBLE);
        }
        // The entered code is collected in global.kgpass; button 2 starts a new attempt.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cp1 checks the code, since the code ends in 1. Pressing 2, 3, 1, 4, 4, 1
                // builds "2", "23", "231", "2314", "23144", "231441", which matches on the last
                // press.
                global.kgpass += "1";
                if (global.kgpass.equals("231441")) {
                    global.kg = 1;
                    onChange(R.layout.r1takgop);
                    v.setOnClickListener(null);
                } else {
                    // A wrong or incomplete entry flashes r1takgcl_2. The entered text is kept, so
                    // later presses keep extending it.
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_2);
                    // The flash is undone after 300 ms through base, which was captured when the
                    // screen was set up.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            base.setBackgroundResource(R.drawable.r1takgcl_1);
                        }
                    }, 300);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigning instead of appending drops any earlier digits, and this key flashes
                // r1takgcl_3 instead of _2.
                global.kgpass = "2";
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_3);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base.setBackgroundResource(R.drawable.r1takgcl_1);
                    }
                }, 300);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp3 and cp4 never complete the code; they only extend it.
                global.kgpass += "3";
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_2);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base.setBackgroundResource(R.drawable.r1takgcl_1);
                    }
                }, 300);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.kgpass += "4";
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_2);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base.setBackgroundResource(R.drawable.r1takgcl_1);
                    }
                }, 300);
            }
        });
        // cp5 can only be reached once kg is 1. It opens r1takgop without checking the code again.
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1takgop);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving clears any partial entry, so the next visit starts from an empty string.
                global.kgpass = "";
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Open lid. It shows the three dial values kga, kgb and kgc set in r1takgopup, and it hands
     * out items 2 and 8 when they are lying here.
     */
    private void r1takgop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The dial texts are refreshed from global on every entry, so they show what was left in
        // the close-up.
        TextView passA = (TextView) findViewById(R.id.kga);
        passA.setText(String.valueOf(global.kga));
        TextView passB = (TextView) findViewById(R.id.kgb);
        passB.setText(String.valueOf(global.kgb));
        TextView passC = (TextView) findViewById(R.id.kgc);
        passC.setText(String.valueOf(global.kgc));

        // Item 2 lies here until it is taken.
        if(global.item2 == 0) scene1.setVisibility(View.VISIBLE);

        // item8 == -1 is set by r1takgopup when its code is matched; the lid then shows
        // r1takgop_12.
        if(global.item8 == -1){
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1takgop_12);
        }


        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // One tap hands out one item: item 2 first, then a revealed item 8. cp1 opens the
                // close-up only when neither is waiting.
                if (global.item2 == 0) {
                    global.item2 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item2.setImageResource(R.drawable.l_item2_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 2;
                    // After a pickup, selectRelease clears the selection, then the detail frame
                    // opens on the new item. Every pickup in this class uses this order.
                    selectRelease();

                    onViewItem();
                }

                else if(global.item8 == -1){
                    global.item8 =1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item8.setImageResource(R.drawable.l_item8_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 8;
                    selectRelease();

                    onViewItem();
                }

                else {
                    onChange(R.layout.r1takgopup);
                    v.setOnClickListener(null);
                }

            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1takgcl);
                v.setOnClickListener(null);
            }
        });


    }

    /**
     * Three dials kga, kgb and kgc, each cycling from 0 to 9. Reaching 8, 6, 5 while item 8 is
     * still 0 reveals item 8 behind cp4.
     */
    private void r1takgopup() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // A revealed but untaken item 8 is shown again on return, together with its pickup button.
        if(global.item8 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }

        TextView passA = (TextView) findViewById(R.id.kgupa);
        passA.setText(String.valueOf(global.kga));
        TextView passB = (TextView) findViewById(R.id.kgupb);
        passB.setText(String.valueOf(global.kgb));
        TextView passC = (TextView) findViewById(R.id.kgupc);
        passC.setText(String.valueOf(global.kgc));

        cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // 9 wraps to 0, so a dial needs at most nine taps; from 0, eight taps on cp1 reach
               // 8.
               if(global.kga == 9) global.kga = 0;
               else global.kga++;

               TextView passA = (TextView) findViewById(R.id.kgupa);
               passA.setText(String.valueOf(global.kga));

               // Every dial tests the full code after its own change, because any dial may be the
               // last one set.
               if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                   // After 500 ms the test runs again, so the reveal happens only if the dials
                   // still read 8, 6, 5 at that point; stepping past a value in time cancels it.
                   handler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                               // -1 marks item 8 as revealed but not yet taken; r1takgop also
                               // offers it if the player backs out.
                               global.item8 = -1;
                               // scene1 and cp4 are this screen's own views, captured on entry, so
                               // the reveal lands on them.
                               scene1.setVisibility(View.VISIBLE);
                               cp4.setVisibility(View.VISIBLE);
                           }
                       }
                   } , 500);
               }
           }
        });

        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.kgb == 9) global.kgb = 0;
                else global.kgb++;

                TextView passB = (TextView) findViewById(R.id.kgupb);
                passB.setText(String.valueOf(global.kgb));

                // Same delayed double check as on cp1.
                if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                                global.item8 = -1;
                                scene1.setVisibility(View.VISIBLE);
                                cp4.setVisibility(View.VISIBLE);
                            }
                        }
                    } , 500);
                }
            }
        });

        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.kgc == 9) global.kgc = 0;
                else global.kgc++;

                TextView passC = (TextView) findViewById(R.id.kgupc);
                passC.setText(String.valueOf(global.kgc));

                // Same delayed double check as on cp1.
                if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                                global.item8 = -1;
                                scene1.setVisibility(View.VISIBLE);
                                cp4.setVisibility(View.VISIBLE);
                            }
                        }
                    } , 500);
                }
            }
        });

        // cp4 only appears once item 8 is at -1. Taking it sets item 8 to 1, the first of its
        // three forms in the bar.
        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                global.item8 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item8.setImageResource(R.drawable.l_item8_1);
                if (global.chime) global.chmStart();
                global.aboutFrame = 8;
                selectRelease();

                onViewItem();
                v.setOnClickListener(null);

            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1takgop);
                v.setOnClickListener(null);
            }
        });



    }

    /**
     * First pc screen. Item 10 can be used here, and cp2 leads on to r1tapc3 or r1tapc2 depending
     * on pclock.
     */
    private void r1tapc1() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Once item 10 is used, its result is shown and cp1 is hidden, so it cannot be used twice.
        if(global.item10 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Using item 10 needs it selected. It is used up (-1), its slot picture is reset
                // and the selection is cleared; no chime plays for a use.
                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item10.setImageResource(R.drawable.c_item_base);

                    selectRelease();

                    v.setOnClickListener(null);
                }

            }
        });
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // cp2 does two jobs: with item 10 selected it uses the item like cp1, and
                // otherwise it moves on.
                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item10.setImageResource(R.drawable.c_item_base);
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);

                    selectRelease();

                }
                else {
                    // pclock 0 means the code has not been entered yet; r1tapc3 sets it to 1.
                    if (global.pclock == 0) {
                        onChange(R.layout.r1tapc3);
                    } else {
                        // pcg = 1 arms the five-second timer that r1tapc2 starts on entry.
                        global.pcg = 1;
                        onChange(R.layout.r1tapc2);
                    }
                    v.setOnClickListener(null);
                }

            }
        });

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });




    }

    /**
     * Screen with a five-second timeout. If the player stays, the timer switches to r1tapc5; cp3
     * goes on to r1tapc4, and back returns to r1tapc1.
     */
    private void r1tapc2() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene4 = (ImageView) findViewById(R.id.scene4);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton back = (ImageButton) findViewById(R.id.back);



        // With item 10 used, scene4 shows r1tapc_42 and both use buttons are hidden.
        if(global.item10 == -1){
            scene1.setVisibility(View.VISIBLE);
            scene4.setBackgroundResource(R.drawable.r1tapc_42);
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
        } else scene4.setBackgroundResource(R.drawable.r1tapc_41);


        // Timer started on each entry
        handler.removeCallbacks(pcTimer);
        // For example, entering at 0 s and again at 3 s leaves only the second runnable, which
        // fires at 8 s and opens r1tapc5 if pcg is still 1.
        handler.postDelayed(pcTimer = new Runnable() {
            @Override
            public void run() {
                if(global.pcg == 1){    // the screen was not left within 5 s
                    global.pcg = 0;
                    onChange(R.layout.r1tapc5);
                }
            }
        } , 5000);

        cp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Using item 10 here hides the other use button too, so only one of the two can
                // fire.
                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1tapc_42);
                    item10.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                    v.setOnClickListener(null);
                }

            }

        });

        cp2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene4).setBackgroundResource(R.drawable.r1tapc_42);
                    item10.setImageResource(R.drawable.c_item_base);

                    selectRelease();
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    v.setOnClickListener(null);
                }

            }

        });


        // cp3 and back are the only ways off this screen, and both clear pcg.
        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing pcg before leaving disarms the timer, so a runnable still pending from
                // this visit finds pcg at 0 and does nothing.
                global.pcg = 0;
                onChange(R.layout.r1tapc4);
                v.setOnClickListener(null);
            }
        });


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same disarming as on cp3, before returning to r1tapc1.
                global.pcg = 0;
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });



    }

    /**
     * Code entry for the pc: three dials pca, pcb and pcc from 0 to 9 with wrap. Holding 7, 9, 6
     * for 500 ms unlocks it and opens r1tapc2.
     */
    private void r1tapc3() {
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Item 10 can be used here as well, with the same effect as on the other pc screens.
        if(global.item10 == -1){
            scene2.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
        } else scene2.setVisibility(View.INVISIBLE);

        // The dials are redrawn from global on every entry, so partial progress is kept.
        TextView passA = (TextView) findViewById(R.id.pcpa);
        passA.setText(String.valueOf(global.pca));
        TextView passB = (TextView) findViewById(R.id.pcpb);
        passB.setText(String.valueOf(global.pcb));
        TextView passC = (TextView) findViewById(R.id.pcpc);
        passC.setText(String.valueOf(global.pcc));

        cp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    item10.setImageResource(R.drawable.c_item_base);

                    selectRelease();
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                    v.setOnClickListener(null);
                }

            }

        });

        cp2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    item10.setImageResource(R.drawable.c_item_base);

                    selectRelease();
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    v.setOnClickListener(null);
                }

            }

        });


        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 9 wraps to 0, so from 0 it takes seven taps to reach 7.
                if(global.pca == 9) global.pca = 0;
                else global.pca++;

                TextView passA = (TextView) findViewById(R.id.pcpa);
                passA.setText(String.valueOf(global.pca));

                // Each dial tap that lands on 7, 9, 6 schedules its own check, and the check
                // repeats the test, so a dial moved on within 500 ms cancels the unlock.
                if(global.pca == 7 && global.pcb == 9 && global.pcc == 6)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.pca == 7 && global.pcb == 9 && global.pcc == 6) {
                                // pclock = 1 makes r1tapc1 skip this screen from now on, and pcg =
                                // 1 arms r1tapc2's timer.
                                global.pclock = 1;
                                global.pcg = 1;
                                onChange(R.layout.r1tapc2);
                            }
                        }
                    } , 500);
            }
        });

        cp5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.pcb == 9) global.pcb = 0;
                else global.pcb++;

                TextView passB = (TextView) findViewById(R.id.pcpb);
                passB.setText(String.valueOf(global.pcb));

                // Same delayed double check as on cp4.
                if(global.pca == 7 && global.pcb == 9 && global.pcc == 6)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.pca == 7 && global.pcb == 9 && global.pcc == 6) {
                                global.pclock = 1;
                                global.pcg = 1;
                                onChange(R.layout.r1tapc2);
                            }
                        }
                    } , 500);
            }
        });

        cp6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.pcc == 9) global.pcc = 0;
                else global.pcc++;

                TextView passC = (TextView) findViewById(R.id.pcpc);
                passC.setText(String.valueOf(global.pcc));

                // Same delayed double check as on cp4.
                if(global.pca == 7 && global.pcb == 9 && global.pcc == 6)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.pca == 7 && global.pcb == 9 && global.pcc == 6) {
                                global.pclock = 1;
                                global.pcg = 1;
                                onChange(R.layout.r1tapc2);
                            }
                        }
                    } , 500);
            }
        });


        // back keeps the dial values in global, so returning shows them unchanged.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });




    }

    /**
     * Reached from r1tapc2. With item 10 used it plays a reveal once and sets drcov, which lets
     * the box in r1drbxcl open.
     */
    private void r1tapc4() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
            // drcov makes the reveal play only on the first visit after item 10 is used; later
            // visits show the final picture at once.
            if (global.drcov == 0) {
                global.drcov = 1;
                scene2.setBackgroundResource(R.drawable.r1tapc_31);
                cp1.setVisibility(View.INVISIBLE);
                // Both buttons are hidden for the 500 ms of the reveal so the screen cannot be
                // left midway; they return with the final picture.
                back.setVisibility(View.INVISIBLE);
                // The delayed step looks up scene2, cp1 and back again by id when it runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1tapc_32);
                        findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                        findViewById(R.id.back).setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1tapc_32);
            }
        } else {
            // Without item 10 used, r1tapc_26 is shown and drcov is left as it is.
            scene2.setBackgroundResource(R.drawable.r1tapc_26);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ways out return to r1tapc2 with pcg set, which starts its five-second timer
                // again.
                global.pcg = 1;
                onChange(R.layout.r1tapc2);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back behaves exactly like cp1 here.
                global.pcg = 1;
                onChange(R.layout.r1tapc2);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Shown by r1tapc2's timeout. Its pictures reflect item 10 and dr.
     */
    private void r1tapc5() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }
        // dr == 1, set in r1drbxop, swaps in r1tapc_23.
        if (global.dr == 1) {
            scene2.setBackgroundResource(R.drawable.r1tapc_23);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 re-enters r1tapc2 and starts a new five-second timer there, so staying idle
                // brings the player back to this screen.
                global.pcg = 1;
                onChange(R.layout.r1tapc2);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.pcg = 1;
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up with only a back button, which always returns to r1ta.
     */
    private void r1tafl() {
        ImageButton back = (ImageButton) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up with two spots. cp1 leads to r1drbxcl, and cp2 leads to the ending only once dr is
     * 1.
     */
    private void r1dr() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drbxcl);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scene1 flashes for 200 ms on every try. The dr test is repeated when the flash
                // ends, so the ending starts after the flash.
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        if (global.dr == 1) {
                            onChange(R.layout.end0);
                        }
                    }
                }, 200);
                // Only a try that will end the game removes the listener, so extra taps cannot
                // schedule end0 twice; failed tries stay repeatable.
                if (global.dr == 1) {
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the room named by sceneBack.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Closed box. It opens only when drcov is 1, which r1tapc4 sets.
     */
    private void r1drbxcl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays in place on either branch, since opening replaces the layout
                // anyway.
                if (global.drcov == 1) {
                    onChange(R.layout.r1drbxop);
                } else {
                    // A refusal flashes scene1 for 200 ms and can be repeated.
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dr);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Open box. Using item 15 in form 2 here sets dr to 1, which unlocks the ending in r1dr, and
     * plays a short three-step sequence.
     */
    private void r1drbxop() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr == 0 makes this a one-time action. Item 15 is not used up here.
                if (global.selected == 15 && global.item15 == 2 && global.dr == 0) {
                    global.dr = 1;
                    // back stays hidden for the full 2400 ms so the player cannot leave while the
                    // later steps still look scene1 up by id.
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // Pictures change at 800 and 1600 ms, and at 2400 ms back returns and scene1
                    // is hidden.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drbxop_12);
                        }
                    }, 800);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1drbxop_11);
                        }
                    }, 1600);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 2400);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1drbxcl);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up shared by r1 (cp3) and r2 (cp1). It shows item 13 when it is at -6, the stage set
     * by r2ten, and hands it out in form 1.
     */
    private void r1pl() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The pickup button is made visible only at -6. Taking the item sets 1, so the next visit
        // does not offer it again.
        if (global.item13 == -6) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pickup is the first time item 13 enters the bar; r3lkbxcl and r3lkbxop need
                // it in this form.
                global.item13 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item13.setImageResource(R.drawable.l_item13_1);
                if (global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 13;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to whichever room sceneBack names, r1 or r2 depending on the way in.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Room r2 with eight hotspots; which pictures show depends on items 13 and 6.
     */
    private void r2() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        final ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
        final ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
        final ImageButton cp8 = (ImageButton) findViewById(R.id.cp8);
        final ImageButton left = (ImageButton) findViewById(R.id.left);
        final ImageButton right = (ImageButton) findViewById(R.id.right);

        // item13 at 0 shows its first form on scene2. At -5, after the r2husenup sequence, scene1
        // and the cp2 link to r2ten appear.
        switch (global.item13) {
            case 0:
                scene2.setVisibility(View.VISIBLE);
                break;
            case -5:
                scene1.setVisibility(View.VISIBLE);
                cp2.setVisibility(View.VISIBLE);
                break;
        }
        // scene3 shows item 6 until it is taken from r2sofaglass.
        if (global.item6 == 0) {
            scene3.setVisibility(View.VISIBLE);
        }

        // cp1 opens r1pl, the same close-up that r1 uses; its back returns here through sceneBack.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });

        // cp2 is only made visible here at item13 == -5; r2ten is also entered automatically at
        // the end of r2husenup.
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2ten);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2husen);
                v.setOnClickListener(null);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd3cl);
                v.setOnClickListener(null);
            }
        });

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd2cl);
                v.setOnClickListener(null);
            }
        });

        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd1cl);
                v.setOnClickListener(null);
            }
        });

        cp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2fl);
                v.setOnClickListener(null);
            }
        });

        cp8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofa);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving left from r2 lands in r3.
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving right from r2 returns to r1.
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up whose cp1 leads to r2husenup. scene1 is shown only while item 13 is still 0.
     */
    private void r2husen() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // Same item 13 test as in r2, so the picture matches the room.
        if (global.item13 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2husenup);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Using item 2 in form 2 here moves item 13 to -5 and plays a five-second sequence that ends
     * in r2ten.
     */
    private void r2husenup() {
        final ImageView base = (ImageView) findViewById(R.id.base);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Once item 13 has left 0, the spent picture is shown and cp1 is hidden, so the action
        // cannot repeat.
        if (global.item13 != 0) {
            base.setBackgroundResource(R.drawable.r2husenup_2);
            cp1.setVisibility(View.INVISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action needs item 2 selected and in form 2, which its detail frame produces.
                if (global.selected == 2 && global.item2 == 2) {
                    global.item13 = -5;
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // The listener is removed at once, before the delayed steps, so a second tap
                    // cannot start a second copy of the sequence.
                    v.setOnClickListener(null);
                    // Steps run at 1000, 2000, 3000, 4000 and 5000 ms. back is hidden until the
                    // last step so leaving cannot cut the sequence short.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r2husenup_2);
                        }
                    }, 1000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r2husen_1);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2husen_12);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r2ten_1);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2husen_21);
                        }
                    }, 3000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2husen_22);
                        }
                    }, 4000);
                    // The final step moves straight to r2ten, whose scene1 and cp1 are shown
                    // because item 13 is now -5.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                            onChange(R.layout.r2ten);
                        }
                    }, 5000);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2husen);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Reached from r2's cp2 or automatically after r2husenup. Using item 6 in form 2 on cp1 moves
     * item 13 to -6 and returns item 6 to form 1.
     */
    private void r2ten() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 and cp1 show only at item13 == -5, so after the action the next visit shows
        // neither.
        if (global.item13 == -5) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action needs item 6 selected and in form 2, the form its detail frame
                // produces after item 8 is applied.
                if (global.selected == 6 && global.item6 == 2) {
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    // Item 6 goes back to form 1 rather than being used up; item 13 at -6 makes
                    // r1pl offer it.
                    global.item6 = 1;
                    global.item13 = -6;
                    item6.setImageResource(R.drawable.l_item6_1);
                    selectRelease();
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ten_12);
                    // Pictures change at 0, 1500 and 1800 ms, and at 2800 ms scene1 is hidden and
                    // back returns.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ten_13);
                        }
                    }, 1500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ten_14);
                        }
                    }, 1800);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                        }
                    }, 2800);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up with only a back button, routed through sceneBack.
     */
    private void r2fl() {
        ImageButton back = (ImageButton) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    // ---------------------------------------------------------------------r2bd3cl
    private void r2bd3cl() {
        // Locked spot. It opens with item 14 in form 1 selected, or at once when bd3 is already 1.
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // bd3 is set to 1 on the first opening, so later visits need no item; item 14 is
                // not used up.
                if((global.selected == 14 && global.item14 == 1) || global.bd3 == 1) {
                    global.bd3 = 1;
                    onChange(R.layout.r2bd3op);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd3cl()

    // --------------------------------------------------------------------- r2bd3op
    private void r2bd3op() {
        // item 14 at 1 means its next form is still lying inside.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Both the picture and its pickup button are shown only then.
        if(global.item14 == 1) {
            scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The pickup turns the item already in the bar from form 1 into form 2 instead of
                // adding a new item; its slot picture becomes l_item14_2.
                global.item14 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item14.setImageResource(R.drawable.l_item14_2);
                if(global.chime) {global.chmStart();}
                global.aboutFrame = 14;selectRelease();onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd3cl);
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd3op()

    // ------------------------------------------------------------------------r2bd2cl
    private void r2bd2cl() {
        // Same lock pattern as r2bd3cl, for item 12 in form 1 and the flag bd2.
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // bd2 is remembered here, so after the first opening this spot opens with any
                // selection.
                if((global.selected == 12 && global.item12 == 1) || global.bd2 == 1) {
                    global.bd2 = 1;
                    onChange(R.layout.r2bd2op);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd2cl()

    // ------------------------------------------------------------------------r2bd2op
    private void r2bd2op() {
        // item 12 at 1 means its next form is still lying inside.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Both the picture and its pickup button are shown only while item 12 is at 1.
        if(global.item12 == 1) {
            scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Moves item 12 to form 2, the form r4tori accepts.
                global.item12 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item12.setImageResource(R.drawable.l_item12_2);
                if(global.chime) {global.chmStart();}
                global.aboutFrame = 12;selectRelease();onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2bd2cl);
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd2op()

    // ------------------------------------------------------------------------r2bd1cl
    private void r2bd1cl() {
        // Shows the stored digits bd1a, bd1b and bd1c. cp1 opens the lid when they read 6, 5, 4,
        // and otherwise goes to the dial close-up r2bd1clup.
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The digits are redrawn from global on every entry.
        TextView passA = (TextView)findViewById(R.id.bd1a);
        passA.setText(String.valueOf(global.bd1a));
        TextView passB = (TextView)findViewById(R.id.bd1b);
        passB.setText(String.valueOf(global.bd1b));
        TextView passC = (TextView)findViewById(R.id.bd1c);
        passC.setText(String.valueOf(global.bd1c));

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // After one correct entry the digits stay at 6, 5, 4, so later taps open the lid
                // directly.
                if(global.bd1a == 6 && global.bd1b == 5 && global.bd1c == 4) {
                    onChange(R.layout.r2bd1op);
                    v.setOnClickListener(null);
                }
                else {
                    onChange(R.layout.r2bd1clup);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd1cl()

    // ------------------------------------------------------------------------r2bd1clup
    private void r2bd1clup() {
        // Three dials from 0 to 9 with wrap. Unlike the other locks nothing opens by itself: cp4
        // or back tests 6, 5, 4 and opens r2bd1op.
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        TextView passA = (TextView)findViewById(R.id.bd1upa);
        passA.setText(String.valueOf(global.bd1a));
        TextView passB = (TextView)findViewById(R.id.bd1upb);
        passB.setText(String.valueOf(global.bd1b));
        TextView passC = (TextView)findViewById(R.id.bd1upc);
        passC.setText(String.valueOf(global.bd1c));

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // From 0, six taps on cp1 reach 6.
                if(global.bd1a == 9) {global.bd1a = 0;}
                else {global.bd1a += 1;}
                TextView passA = (TextView)findViewById(R.id.bd1upa);
                passA.setText(String.valueOf(global.bd1a));
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(global.bd1b == 9) {global.bd1b = 0;}
                else {global.bd1b += 1;}
                TextView passB = (TextView)findViewById(R.id.bd1upb);
                passB.setText(String.valueOf(global.bd1b));
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(global.bd1c == 9) {global.bd1c = 0;}
                else {global.bd1c += 1;}
                TextView passC = (TextView)findViewById(R.id.bd1upc);
                passC.setText(String.valueOf(global.bd1c));
            }
        });

        // cp4 only opens the lid; a wrong combination leaves this screen as it is.
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.bd1a == 6 && global.bd1b == 5 && global.bd1c == 4) {
                    onChange(R.layout.r2bd1op);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back doubles as a submit: with the right digits it opens the lid instead of
                // going back.
                if(global.bd1a == 6 && global.bd1b == 5 && global.bd1c == 4) {
                    onChange(R.layout.r2bd1op);
                }
                else {
                    onChange(R.layout.r2bd1cl);
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd1clup()


    // ------------------------------------------------------------------------r2bd1op
    private void r2bd1op() {
        // Open lid. Item 4 is picked up here.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // While item4 is 0 the item and its button are shown; once it is taken both stay hidden.
        if(global.item4 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}
        else {scene1.setVisibility(View.INVISIBLE); cp1.setVisibility(View.INVISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Item 4 has a single form. Its later use in r4itacl does not use it up.
                global.item4 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item4.setImageResource(R.drawable.l_item4_1);
                if(global.chime) {global.chmStart();}
                global.aboutFrame = 4;selectRelease();onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back leads to r2bd1cl, whose cp1 opens this screen again directly because the
                // digits stay set.
                onChange(R.layout.r2bd1cl);
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd1op()


    // -------------------------------------------------------------------------r2sofa
    private void r2sofa() {
        // Close-up shared by r2 (cp8) and r3 (cp1). scene1 and scene2 show items 7 and 6 while
        // they are still 0.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // These pictures match the pickups in r2sofacoin and r2sofaglass.
        if(global.item7 == 0) {scene1.setVisibility(View.VISIBLE);}
        if(global.item6 == 0) {scene2.setVisibility(View.VISIBLE);}

        // Both spots stay reachable after their items are taken; they then show empty close-ups.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofacoin);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofaglass);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r2sofa()

    // ------------------------------------------------------------------------r2sofacoin
    private void r2sofacoin() {
        // Pickup screen for item 7.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The item and its button show only while item7 is 0.
        if(global.item7 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Item 7 has a single form; it is used through selection on item 5's detail frame.
                global.item7 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item7.setImageResource(R.drawable.l_item7_1);
                if(global.chime) {global.chmStart();}
                global.aboutFrame = 7;selectRelease();onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofa);
                v.setOnClickListener(null);
            }
        });
    } // end of r2sofacoin()

    // ------------------------------------------------------------------------r2sofaglass
    private void r2sofaglass() {
        // Pickup screen for item 6.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The item and its button show only while item6 is 0.
        if(global.item6 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Item 6 enters the bar in form 1; its detail frame later turns it into form 2.
                global.item6 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item6.setImageResource(R.drawable.l_item6_1);
                if(global.chime) {global.chmStart();}
                global.aboutFrame = 6;selectRelease();onViewItem();
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofa);
                v.setOnClickListener(null);
            }
        });
    } // end of r2sofaglass()


    // -------------------------------------------------------------------------r3
    private void r3() {
        // Room r3. It links to r2sofa, r3n, r3dr and r3lk, and scene1 shows while item 9 is 0.
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);

        // The same item 9 picture appears in r3lk, r3lkbxcl and r4.
        if(global.item9 == 0) {scene1.setVisibility(View.VISIBLE);}

        // cp1 opens r2sofa, shared with r2; back there returns to r3 through sceneBack.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2sofa);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3n);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3dr);
                v.setOnClickListener(null);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lk);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving left from r3 lands in r4.
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    } // end of r3()

    // -------------------------------------------------------------------------r3n
    private void r3n() {
        // Close-up with only a back button, routed through sceneBack.
        ImageButton back = (ImageButton) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    } // end of r3n()

    // -------------------------------------------------------------------------r3dr
    private void r3dr() {
        // Two-step spot. The first cp1 tap sets r3dr to 2 and shows scene1; the next tap sets it
        // to 1 and moves to r5. back closes it while it is open instead of leaving.
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any value other than 2 counts as closed, so the first tap always opens. r5 is
                // entered without changing sceneBack.
                if(global.r3dr == 2) {global.r3dr = 1; onChange(R.layout.r5);v.setOnClickListener(null);}
                else{global.r3dr = 2;findViewById(R.id.scene1).setVisibility(View.VISIBLE);}
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // back first undoes the open state, and only a tap while closed leaves the
                // close-up.
                if(global.r3dr == 2) {global.r3dr = 1; findViewById(R.id.scene1).setVisibility(View.INVISIBLE);}
                else {
                    switch (global.sceneBack) {
                        case "r1":
                            onChange(R.layout.r1);
                            break;
                        case "r2":
                            onChange(R.layout.r2);
                            break;
                        case "r3":
                            onChange(R.layout.r3);
                            break;
                        case "r4":
                            onChange(R.layout.r4);
                            break;
                    }v.setOnClickListener(null);
                }
            }
        });
    } // end of r3dr()

    /**
     * Close-up with three toggles (plr, plc, pll) and a locked box (bxcl).
     */
    private void r3lk() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Same item 9 picture as in r3.
        if(global.item9 == 0){
            scene1.setVisibility(View.VISIBLE);
        }
        // Each toggle close-up returns straight here, not to the room.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkplr);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkplc);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkpll);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkbxcl);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack){
                    case "r1" :
                        onChange(R.layout.r1);
                        break;
                    case "r2" :
                        onChange(R.layout.r2);
                        break;
                    case "r3" :
                        onChange(R.layout.r3);
                        break;
                    case  "r4" :
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Toggles hnr between 0 and 1 with matching pictures. back first closes it when open and
     * leaves only when it is 0.
     */
    private void r3lkplr() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hnr is kept in global, so the state survives leaving, though entry does not
                // redraw it from hnr.
                if (global.hnr == 0) {
                    global.hnr = 1;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplr_2);
                } else {
                    global.hnr = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplr_1);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open state is closed here instead of leaving, so the player always leaves
                // with hnr at 0.
                if (global.hnr == 0) {
                    onChange(R.layout.r3lk);
                    v.setOnClickListener(null);
                } else {
                    global.hnr = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplr_1);
                }
            }
        });
     }

    /**
     * Same toggle as r3lkplr, for hnc and the r3lkplc pictures.
     */
    private void r3lkplc() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hnc == 0) {
                    global.hnc = 1;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplc_2);
                } else {
                    global.hnc = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplc_1);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in r3lkplr, back closes an open state first.
                if (global.hnc == 0) {
                    onChange(R.layout.r3lk);
                    v.setOnClickListener(null);
                } else {
                    global.hnc = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkplc_1);
                }
            }
        });
    }

    /**
     * Like r3lkplr, for hnl, but opening it also reveals item 14 while item14 is still 0.
     */
    private void r3lkpll() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides scene1 and cp2 whether or not item 14 was shown.
                if (global.hnl == 0) {
                    global.hnl = 1;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkpll_2);
                    // item14 == 0 is the only value that shows the item, so once it is taken
                    // opening shows nothing more.
                    if(global.item14 == 0){
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                    }
                } else {
                    global.hnl = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkpll_1);
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp2 is visible only while the toggle is open and item 14 untaken. Taking it sets
                // 1 and hides cp2 again.
                global.item14 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item14.setImageResource(R.drawable.l_item14_1);
                if (global.chime) global.chmStart();
                global.aboutFrame = 14;
                selectRelease();
                onViewItem();
                findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same close-before-leave rule as the other toggles, including hiding the item
                // views.
                if (global.hnl == 0) {
                    onChange(R.layout.r3lk);
                    v.setOnClickListener(null);
                } else {
                    global.hnl = 0;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkpll_1);
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Locked box. Using item 13 in form 1 opens it and gives item 9 after 600 ms; any other tap
     * shakes it. Once item 9 is no longer 0, the box opens straight to r3lkbxop.
     */
    private void r3lkbxcl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        if (global.item9 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons are hidden first so nothing can be tapped during either 600 ms sequence.
                // Every branch that stays on this screen shows them again at 600 ms.
                findViewById(R.id.back).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                // Only item 9 at 0 keeps the box closed; any other value, negative ones included,
                // opens it.
                switch (global.item9) {
                    case 0:
                        // Item 13 is not used up; it stays in the bar at 1, and r3lkbxop later
                        // turns it into form 2.
                        if (global.selected == 13 && global.item13 == 1) {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_13);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    global.item9 = 1;
                                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.back).setVisibility(View.VISIBLE);
                                    findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                                    item9.setImageResource(R.drawable.l_item9_1);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 9;
                                    selectRelease();
                                    onViewItem();
                                }
                            }, 600);
                            // break leaves the switch, so the shake below runs only when the item
                            // test fails.
                            break;
                        }
                        // Shake: _12 at 0 ms, _11 at 200, _12 at 400 and _11 at 600 ms, when the
                        // buttons return.
                        findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_12);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_11);
                            }
                        }, 200);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_12);
                            }
                        }, 400);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_11);
                                findViewById(R.id.back).setVisibility(View.VISIBLE);
                                findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                            }
                        }, 600);
                        break;
                    // In the open case the hidden buttons do not matter, because onChange replaces
                    // the layout.
                    default:
                        onChange(R.layout.r3lkbxop);
                        v.setOnClickListener(null);
                }
            }
        });
        // back is hidden during either sequence, so this listener can only run before or after it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lk);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Open box. While item 13 is at 1, its next form lies here.
     */
    private void r3lkbxop() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        if(global.item13 == 1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves item 13 to form 2, the form r4tori accepts.
                global.item13 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                item13.setImageResource(R.drawable.l_item13_2);
                if (global.chime) global.chmStart();
                global.aboutFrame = 13;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkbxcl);
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Room r4. Its pictures combine the states of items 9 and 10 with tori1 to tori4, taru, ita
     * and reba.
     */
    private void r4(){
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageView scene5 = findViewById(R.id.scene5);
        ImageView scene6 = findViewById(R.id.scene6);
        ImageView scene7 = findViewById(R.id.scene7);
        ImageView scene8 = findViewById(R.id.scene8);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton cp6 = findViewById(R.id.cp6);
        ImageButton cp7 = findViewById(R.id.cp7);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);

        // Item 9 is shown here while it is still 0, as in r3.
        if (global.item9 == 0) scene1.setVisibility(View.VISIBLE);
        // The slots map in reverse: tori4 shows on scene2 and tori1 on scene5.
        if (global.tori4 >= 1) scene2.setVisibility(View.VISIBLE);
        if (global.tori3 >= 1) scene3.setVisibility(View.VISIBLE);
        if (global.tori2 >= 1) scene4.setVisibility(View.VISIBLE);
        if (global.tori1 >= 1) scene5.setVisibility(View.VISIBLE);

        // taru 1 and 2 pick scene6's picture. Any other value leaves it hidden unless reba 2 sets
        // r4_61 below.
        switch (global.taru) {
            case 1:
                scene6.setVisibility(View.VISIBLE);
                scene6.setBackgroundResource(R.drawable.r4_62);
                break;
            case 2:
                scene6.setVisibility(View.VISIBLE);
                scene6.setBackgroundResource(R.drawable.r4_63);
                break;
        }

        // This picture appears only once ita is 1, which r4itacl sets. reba then chooses between
        // r4_72 and r4_73; other reba values keep the picture from the layout.
        if(global.ita == 1) {
            scene7.setVisibility(View.VISIBLE);
            switch (global.reba){
                case 1:
                    scene7.setBackgroundResource(R.drawable.r4_72);
                    break;
                case 2:
                    scene7.setBackgroundResource(R.drawable.r4_73);
                    if (global.taru == 0){
                        scene6.setVisibility(View.VISIBLE);
                        scene6.setBackgroundResource(R.drawable.r4_61);
                    }
                    break;
            }
        }
        // item10 at -1 means it has been used on the pc screens.
        if (global.item10 == -1) scene8.setVisibility(View.VISIBLE);

        // cp1 opens r3lk, shared with r3; back there returns here because sceneBack is r4.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lk);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4lk);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4fl);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4tori);
                v.setOnClickListener(null);
            }
        });
        // taru 2 opens r4tarusita; any other value opens r4taru.
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.taru == 2) onChange(R.layout.r4tarusita);
                else onChange(R.layout.r4taru);
                v.setOnClickListener(null);
            }
        });
        // ita 0 opens the closed board screen; once ita is set, r4itaop is entered directly.
        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.ita == 0) onChange(R.layout.r4itacl);
                else onChange(R.layout.r4itaop);
                v.setOnClickListener(null);
            }
        });
        // cp7 opens r1ta, shared with r1; back there returns here because sceneBack is r4.
        cp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Shows the four digits s4a to s4d of the r4lks4cl lock. cp1 opens r4lks3op directly once s3
     * is 1.
     */
    private void r4lk(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);
        // The digits shown here are the same global values the r4lks4cl dials change.
        TextView passA = findViewById(R.id.s4a);
        passA.setText(String.valueOf(global.s4a));
        TextView passB = findViewById(R.id.s4b);
        passB.setText(String.valueOf(global.s4b));
        TextView passC = findViewById(R.id.s4c);
        passC.setText(String.valueOf(global.s4c));
        TextView passD = findViewById(R.id.s4d);
        passD.setText(String.valueOf(global.s4d));

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s3 is set to 1 only when the grid in r4lks3cl matches.
                if(global.s3 == 1){
                    onChange(R.layout.r4lks3op);
                }
                else{
                    onChange(R.layout.r4lks3cl);
                }
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4lks4cl);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack){
                    case "r1" :
                        onChange(R.layout.r1);
                        break;
                    case "r2" :
                        onChange(R.layout.r2);
                        break;
                    case "r3" :
                        onChange(R.layout.r3);
                        break;
                    case  "r4" :
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

	/**
	 * Grid of nine cells s31 to s39, each tapped through 0 → 1 → 2 → 3 → 0. A value k shows
	 * picture k of that cell, and 0 hides it. The grid opens when the cells reach the target
	 * pattern and stay there for 500 ms.
	 */
	private void r4lks3cl() {
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
		ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
		ImageButton cp8 = (ImageButton) findViewById(R.id.cp8);
		ImageButton cp9 = (ImageButton) findViewById(R.id.cp9);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		
		// For example, three taps on cp2 from 0 give 1, 2 and 3, showing r4lks3cl_21, _22 and _23;
		// a fourth tap hides the cell again.
		cp1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A value outside 0 to 3 matches no case and is left unchanged.
				switch(global.s31) {
					case 0:
						global.s31 = 1;
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4lks3cl_11);
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s31 = 2;
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4lks3cl_12);
						break;
					case 2:
						global.s31 = 3;
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4lks3cl_13);
						break;
					case 3:
						global.s31 = 0;
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				// Every handler tests the full pattern after its own change, since any cell can be
				// the last one set.
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					// After 500 ms the pattern is tested again, so a tap that moves on in the
					// meantime stops the opening.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		// Same cycle and check as cp1, for s32 and scene2.
		cp2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s32) {
					case 0:
						global.s32 = 1;
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4lks3cl_21);
						findViewById(R.id.scene2).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s32 = 2;
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4lks3cl_22);
						break;
					case 2:
						global.s32 = 3;
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4lks3cl_23);
						break;
					case 3:
						global.s32 = 0;
						findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s33) {
					case 0:
						global.s33 = 1;
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4lks3cl_31);
						findViewById(R.id.scene3).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s33 = 2;
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4lks3cl_32);
						break;
					case 2:
						global.s33 = 3;
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4lks3cl_33);
						break;
					case 3:
						global.s33 = 0;
						findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s34) {
					case 0:
						global.s34 = 1;
						findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4lks3cl_41);
						findViewById(R.id.scene4).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s34 = 2;
						findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4lks3cl_42);
						break;
					case 2:
						global.s34 = 3;
						findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4lks3cl_43);
						break;
					case 3:
						global.s34 = 0;
						findViewById(R.id.scene4).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s35) {
					case 0:
						global.s35 = 1;
						findViewById(R.id.scene5).setBackgroundResource(R.drawable.r4lks3cl_51);
						findViewById(R.id.scene5).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s35 = 2;
						findViewById(R.id.scene5).setBackgroundResource(R.drawable.r4lks3cl_52);
						break;
					case 2:
						global.s35 = 3;
						findViewById(R.id.scene5).setBackgroundResource(R.drawable.r4lks3cl_53);
						break;
					case 3:
						global.s35 = 0;
						findViewById(R.id.scene5).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp6.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s36) {
					case 0:
						global.s36 = 1;
						findViewById(R.id.scene6).setBackgroundResource(R.drawable.r4lks3cl_61);
						findViewById(R.id.scene6).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s36 = 2;
						findViewById(R.id.scene6).setBackgroundResource(R.drawable.r4lks3cl_62);
						break;
					case 2:
						global.s36 = 3;
						findViewById(R.id.scene6).setBackgroundResource(R.drawable.r4lks3cl_63);
						break;
					case 3:
						global.s36 = 0;
						findViewById(R.id.scene6).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp7.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s37) {
					case 0:
						global.s37 = 1;
						findViewById(R.id.scene7).setBackgroundResource(R.drawable.r4lks3cl_71);
						findViewById(R.id.scene7).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s37 = 2;
						findViewById(R.id.scene7).setBackgroundResource(R.drawable.r4lks3cl_72);
						break;
					case 2:
						global.s37 = 3;
						findViewById(R.id.scene7).setBackgroundResource(R.drawable.r4lks3cl_73);
						break;
					case 3:
						global.s37 = 0;
						findViewById(R.id.scene7).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp8.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s38) {
					case 0:
						global.s38 = 1;
						findViewById(R.id.scene8).setBackgroundResource(R.drawable.r4lks3cl_81);
						findViewById(R.id.scene8).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s38 = 2;
						findViewById(R.id.scene8).setBackgroundResource(R.drawable.r4lks3cl_82);
						break;
					case 2:
						global.s38 = 3;
						findViewById(R.id.scene8).setBackgroundResource(R.drawable.r4lks3cl_83);
						break;
					case 3:
						global.s38 = 0;
						findViewById(R.id.scene8).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		cp9.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch(global.s39) {
					case 0:
						global.s39 = 1;
						findViewById(R.id.scene9).setBackgroundResource(R.drawable.r4lks3cl_91);
						findViewById(R.id.scene9).setVisibility(View.VISIBLE);
						break;
					case 1:
						global.s39 = 2;
						findViewById(R.id.scene9).setBackgroundResource(R.drawable.r4lks3cl_92);
						break;
					case 2:
						global.s39 = 3;
						findViewById(R.id.scene9).setBackgroundResource(R.drawable.r4lks3cl_93);
						break;
					case 3:
						global.s39 = 0;
						findViewById(R.id.scene9).setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
		// back also acts as a submit.
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A matching grid opens at once, without the 500 ms wait.
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					global.s3 = 1;
					onChange(R.layout.r4lks3op);
				}
				else {
					// Leaving without a match resets all nine cells. Entry does not redraw the
					// cells from s31 to s39, so this reset keeps the stored values in step with
					// the fresh layout.
					global.s31 = 0;
					global.s32 = 0;
					global.s33 = 0;
					global.s34 = 0;
					global.s35 = 0;
					global.s36 = 0;
					global.s37 = 0;
					global.s38 = 0;
					global.s39 = 0;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene4).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene5).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene6).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene7).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene8).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene9).setVisibility(View.INVISIBLE);
					onChange(R.layout.r4lk);
				}
				v.setOnClickListener(null);
			}
		});
	}

	/**
	 * Opened grid. It hands out item 3 and item 12 while each is still 0; both pickups set form 1.
	 */
	private void r4lks3op() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// Each item keeps its own picture and button, so the two can be taken in either order.
		if (global.item3==0) {
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}
		if (global.item12==0) {
			scene2.setVisibility(View.VISIBLE);
			cp2.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Item 3 has a single form; it is used through selection on item 2's detail frame.
				global.item3=1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item3.setImageResource(R.drawable.l_item3_1);
				if (global.chime)
				global.chmStart();
				global.aboutFrame = 3;
	    		selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Item 12 in form 1 is what r2bd2cl needs to open.
				global.item12=1;
				findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
				item12.setImageResource(R.drawable.l_item12_1);
				if (global.chime)
				global.chmStart();
				global.aboutFrame = 12;
	    		selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		// Returns to r4lk, whose cp1 now leads straight back here since s3 is 1.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4lk);
				v.setOnClickListener(null);
			}
		});
	}

	/**
	 * Four dials s4a to s4d from 0 to 9 with wrap, holding two codes. While dr is 0, 6, 2, 4, 3
	 * opens r4lks4op; once dr is 1, 3, 3, 7, 1 reveals item 16 instead.
	 */
	private void r4lks4cl() {
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// The delayed reveal acts on this screen's views, which stay safe to touch after back.
		final View scene1 = findViewById(R.id.scene1);
		
		// The dials are redrawn from global on every entry.
		TextView passA = (TextView) findViewById(R.id.s4upa);
		passA.setText(String.valueOf(global.s4a));
		
		TextView passB = (TextView) findViewById(R.id.s4upb);
		passB.setText(String.valueOf(global.s4b));
		
		TextView passC = (TextView) findViewById(R.id.s4upc);
		passC.setText(String.valueOf(global.s4c));
		
		TextView passD = (TextView) findViewById(R.id.s4upd);
		passD.setText(String.valueOf(global.s4d));
		
		// With item 16 already taken, the dial buttons are hidden, so neither code can be entered
		// again.
		if (global.item16==1) {
			findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
		}
        
		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.s4a==9) global.s4a=0;
				else global.s4a+=1;
				TextView passA = (TextView) findViewById(R.id.s4upa);
				passA.setText(String.valueOf(global.s4a));
				// dr picks which code is live; with any other value neither code is checked.
				switch (global.dr) {
	        	case 0:
	        		// For example, from 0, six taps on cp1, two on cp2, four on cp3 and three on
	        		// cp4 reach 6, 2, 4, 3. The last tap schedules the opening 400 ms later.
	        		if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        			// The test is repeated inside the runnable, so moving a dial within 400 ms
	        			// drops the opening.
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        						onChange(R.layout.r4lks4op);
	        					}
	        				}
	        			}, 400);
	            	}
	        		break;
	        	case 1:
	        		// The item16 == 0 part stops the reveal once the item has been taken.
	        		if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        						// The reveal acts on views captured on entry. It hides the
	        						// four digit texts while the item is shown; cp5 brings them
	        						// back.
	        						scene1.setVisibility(View.VISIBLE);
	        		    			cp5.setVisibility(View.VISIBLE);
	        		    			passA.setVisibility(View.INVISIBLE);
	        		    			passB.setVisibility(View.INVISIBLE);
	        		    			passC.setVisibility(View.INVISIBLE);
	        		    			passD.setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		// Same step and both code checks as on cp1, for s4b.
		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.s4b==9) global.s4b=0;
				else global.s4b+=1;
				TextView passB = (TextView) findViewById(R.id.s4upb);
				passB.setText(String.valueOf(global.s4b));
				switch (global.dr) {
	        	case 0:
	        		if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        						onChange(R.layout.r4lks4op);
	        					}
	        				}
	        			}, 400);
	            	}
	        		break;
	        	case 1:
	        		if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        						scene1.setVisibility(View.VISIBLE);
	        		    			cp5.setVisibility(View.VISIBLE);
	        		    			passA.setVisibility(View.INVISIBLE);
	        		    			passB.setVisibility(View.INVISIBLE);
	        		    			passC.setVisibility(View.INVISIBLE);
	        		    			passD.setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.s4c==9) global.s4c=0;
				else global.s4c+=1;
				TextView passC = (TextView) findViewById(R.id.s4upc);
				passC.setText(String.valueOf(global.s4c));
				switch (global.dr) {
	        	case 0:
	        		if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        						onChange(R.layout.r4lks4op);
	        					}
	        				}
	        			}, 400);
	            	}
	        		break;
	        	case 1:
	        		if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        						scene1.setVisibility(View.VISIBLE);
	        		    			cp5.setVisibility(View.VISIBLE);
	        		    			passA.setVisibility(View.INVISIBLE);
	        		    			passB.setVisibility(View.INVISIBLE);
	        		    			passC.setVisibility(View.INVISIBLE);
	        		    			passD.setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		cp4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.s4d==9) global.s4d=0;
				else global.s4d+=1;
				TextView passD = (TextView) findViewById(R.id.s4upd);
				passD.setText(String.valueOf(global.s4d));
				switch (global.dr) {
	        	case 0:
	        		if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        						onChange(R.layout.r4lks4op);
	        					}
	        				}
	        			}, 400);
	            	}
	        		break;
	        	case 1:
	        		if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        						scene1.setVisibility(View.VISIBLE);
	        		    			cp5.setVisibility(View.VISIBLE);
	        		    			passA.setVisibility(View.INVISIBLE);
	        		    			passB.setVisibility(View.INVISIBLE);
	        		    			passC.setVisibility(View.INVISIBLE);
	        		    			passD.setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		// cp5 appears only after the second code has been revealed.
		cp5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taking item 16 brings the digit texts back and hides the dial buttons. end0
				// later reads item16 == 1 to choose end2.
				global.item16=1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp5).setVisibility(View.INVISIBLE);
    			findViewById(R.id.s4upa).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upb).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upc).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upd).setVisibility(View.VISIBLE);
    			// The dial buttons are hidden for good once the item is taken; entry hides them
    			// again on later visits.
    			findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
				// Item 16 has a single form; no scene checks it through selection.
				item16.setImageResource(R.drawable.l_item16_1);
				if (global.chime)
				global.chmStart();
				global.aboutFrame = 16;
	    		selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		// Leaving keeps the dial values, so the first code reopens r4lks4op at once while dr is 0.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4lk);
				v.setOnClickListener(null);
			}
		});		
	}

	/**
	 * Hands out item 15 in form 1. back also picks it up if it is still lying here, and leaves
	 * only on a second tap.
	 */
	private void r4lks4op() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// The item and its button show only while item15 is 0.
		if (global.item15==0) {
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				global.item15=1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item15.setImageResource(R.drawable.l_item15_1);
				if (global.chime)
				global.chmStart();
				global.aboutFrame = 15;
	    		selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		// back doubles as a pickup, so the item cannot be left behind by backing out.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The same pickup steps as cp1. The listener stays, so the next tap leaves.
				if (global.item15==0) {
					global.item15=1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item15.setImageResource(R.drawable.l_item15_1);
					if (global.chime)
					global.chmStart();
					global.aboutFrame = 15;
		    		selectRelease();
					onViewItem();
				}
				else {
					onChange(R.layout.r4lks4cl);
					v.setOnClickListener(null);
				}
			}
		});
	}

	/**
	 * Close-up with only a back button, which always returns to r4.
	 */
	private void r4fl() {
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4);
				v.setOnClickListener(null);
			}
		});
	}

    /**
     * Four slots tori1 to tori4, each either empty (0) or holding one of items 11 to 14, coded 1
     * to 4. Placing an item takes it out of the bar (-1), and tapping a full slot gives it back.
     * The arrangement 3, 2, 4, 1 reveals item 10 once.
     */
    private void r4tori() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        ImageView scene4 = (ImageView) findViewById(R.id.scene4);
        ImageView scene5 = (ImageView) findViewById(R.id.scene5);

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);

        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Each slot switch draws the matching picture; values outside 1 to 4 keep the picture from
        // the layout.
        if (global.tori1 >= 1) {
            switch (global.tori1) {
                case 1: scene1.setBackgroundResource(R.drawable.r4tori_11);
                    break;
                case 2: scene1.setBackgroundResource(R.drawable.r4tori_12);
                    break;
                case 3: scene1.setBackgroundResource(R.drawable.r4tori_13);
                    break;
                case 4: scene1.setBackgroundResource(R.drawable.r4tori_14);
                    break;
            }
            scene1.setVisibility(View.VISIBLE);
        }

        if (global.tori2 >= 1) {
            switch (global.tori2) {
                case 1: scene2.setBackgroundResource(R.drawable.r4tori_21);
                    break;
                case 2: scene2.setBackgroundResource(R.drawable.r4tori_22);
                    break;
                case 3: scene2.setBackgroundResource(R.drawable.r4tori_23);
                    break;
                case 4: scene2.setBackgroundResource(R.drawable.r4tori_24);
                    break;
            }
            scene2.setVisibility(View.VISIBLE);
        }

        if (global.tori3 >= 1) {
            switch (global.tori3) {
                case 1: scene3.setBackgroundResource(R.drawable.r4tori_31);
                    break;
                case 2: scene3.setBackgroundResource(R.drawable.r4tori_32);
                    break;
                case 3: scene3.setBackgroundResource(R.drawable.r4tori_33);
                    break;
                case 4: scene3.setBackgroundResource(R.drawable.r4tori_34);
                    break;
            }
            scene3.setVisibility(View.VISIBLE);
        }

        if (global.tori4 >= 1) {
            switch (global.tori4) {
                case 1: scene4.setBackgroundResource(R.drawable.r4tori_41);
                    break;
                case 2: scene4.setBackgroundResource(R.drawable.r4tori_42);
                    break;
                case 3: scene4.setBackgroundResource(R.drawable.r4tori_43);
                    break;
                case 4: scene4.setBackgroundResource(R.drawable.r4tori_44);
                    break;
            }
            scene4.setVisibility(View.VISIBLE);
        }

        // item10 == -5 means revealed but not yet taken.
        if (global.item10 == -5) {
            scene5.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.VISIBLE);
        }

        // cp1 to cp4 share one pattern: take back from a full slot, or place into an empty one.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full slot is emptied on a tap and its item returned. Code 1 gives item 11 back
                // as 1, and codes 2 to 4 give items 12 to 14 back as 2, the form they needed for
                // placing.
                if (global.tori1 >= 1) {
                    switch (global.tori1) {
                        case 1: global.item11 = 1; item11.setImageResource(R.drawable.l_item11_1);
                            break;
                        case 2: global.item12 = 2; item12.setImageResource(R.drawable.l_item12_2);
                            break;
                        case 3: global.item13 = 2; item13.setImageResource(R.drawable.l_item13_2);
                            break;
                        case 4: global.item14 = 2; item14.setImageResource(R.drawable.l_item14_2);
                            break;
                    }
                    // The slot is cleared whichever code it held.
                    global.tori1 = 0;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    // Only items 11 to 14 can be placed. Items 12 to 14 must be in form 2, while
                    // item 11 is accepted in any selectable form.
                    if ((global.selected >= 11) && (global.selected <= 14)) {
                        // At most one of the four tests can match, since selected holds a single
                        // number.
                        if (global.selected == 11) {
                            global.tori1 = 1;
                            global.item11 = -1;
                            item11.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tori_11);
                        }

                        // Item 12 placed here is used up (-1) and its slot picture blanked.
                        if ((global.selected == 12)&&(global.item12 == 2)) {
                            global.tori1 = 2;
                            global.item12 = -1;
                            item12.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tori_12);
                        }

                        if ((global.selected == 13)&&(global.item13 == 2)){
                            global.tori1 = 3;
                            global.item13 = -1;
                            item13.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tori_13);
                        }

                        if ((global.selected == 14)&&(global.item14 == 2)){
                            global.tori1 = 4;
                            global.item14 = -1;
                            item14.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tori_14);
                        }

                        // After the four tests the slot is shown and the selection cleared.
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        selectRelease();

                        //正しい組み合わせが揃ったらアイテム10を出す
                        if ((global.tori1 == 3) && (global.tori2 == 2) &&
                                (global.tori3 == 4) && (global.tori4 == 1) && (global.item10 == 0)) {
                            // Slot 1 holds item 13 (3), slot 2 item 12 (2), slot 3 item 14 (4) and
                            // slot 4 item 11 (1). The item10 == 0 part makes the reveal one-time,
                            // since item 10 then moves to -5.
                            global.item10 = -5;
                            findViewById(R.id.scene5).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });

        // Same take-back and placing rules as cp1, for tori2 and scene2.
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (global.tori2 >= 1) {
                    switch (global.tori2) {
                        case 1: global.item11 = 1; item11.setImageResource(R.drawable.l_item11_1);
                            break;
                        case 2: global.item12 = 2; item12.setImageResource(R.drawable.l_item12_2);
                            break;
                        case 3: global.item13 = 2; item13.setImageResource(R.drawable.l_item13_2);
                            break;
                        case 4: global.item14 = 2; item14.setImageResource(R.drawable.l_item14_2);
                            break;
                    }
                    global.tori2 = 0;
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                } else {
                    if ((global.selected >= 11) && (global.selected <= 14)) {
                        if (global.selected == 11) {
                            global.tori2 = 1;
                            global.item11 = -1;
                            item11.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4tori_21);
                        }

                        if ((global.selected == 12)&&(global.item12 == 2)) {
                            global.tori2 = 2;
                            global.item12 = -1;
                            item12.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4tori_22);
                        }

                        if ((global.selected == 13)&&(global.item13 == 2)){
                            global.tori2 = 3;
                            global.item13 = -1;
                            item13.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4tori_23);
                        }

                        if ((global.selected == 14)&&(global.item14 == 2)){
                            global.tori2 = 4;
                            global.item14 = -1;
                            item14.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4tori_24);
                        }

                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                        selectRelease();

                        // The same arrangement test runs after placing into any slot, since any of
                        // the four can be filled last.
                        if ((global.tori1 == 3) && (global.tori2 == 2) &&
                                (global.tori3 == 4) && (global.tori4 == 1) && (global.item10 == 0)) {
                            global.item10 = -5;
                            findViewById(R.id.scene5).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Same rules as cp1, for tori3 and scene3.
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (global.tori3 >= 1) {
                    switch (global.tori3) {
                        case 1: global.item11 = 1; item11.setImageResource(R.drawable.l_item11_1);
                            break;
                        case 2: global.item12 = 2; item12.setImageResource(R.drawable.l_item12_2);
                            break;
                        case 3: global.item13 = 2; item13.setImageResource(R.drawable.l_item13_2);
                            break;
                        case 4: global.item14 = 2; item14.setImageResource(R.drawable.l_item14_2);
                            break;
                    }
                    global.tori3 = 0;
                    findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                } else {
                    if ((global.selected >= 11) && (global.selected <= 14)) {
                        if (global.selected == 11) {
                            global.tori3 = 1;
                            global.item11 = -1;
                            item11.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4tori_31);
                        }

                        if ((global.selected == 12)&&(global.item12 == 2)) {
                            global.tori3 = 2;
                            global.item12 = -1;
                            item12.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4tori_32);
                        }

                        if ((global.selected == 13)&&(global.item13 == 2)){
                            global.tori3 = 3;
                            global.item13 = -1;
                            item13.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4tori_33);
                        }

                        if ((global.selected == 14)&&(global.item14 == 2)){
                            global.tori3 = 4;
                            global.item14 = -1;
                            item14.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4tori_34);
                        }

                        findViewById(R.id.scene3).setVisibility(View.VISIBLE);
                        selectRelease();

                        if ((global.tori1 == 3) && (global.tori2 == 2) &&
                                (global.tori3 == 4) && (global.tori4 == 1) && (global.item10 == 0)) {
                            global.item10 = -5;
                            findViewById(R.id.scene5).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Same rules as cp1, for tori4 and scene4.
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (global.tori4 >= 1) {
                    switch (global.tori4) {
                        case 1: global.item11 = 1; item11.setImageResource(R.drawable.l_item11_1);
                            break;
                        case 2: global.item12 = 2; item12.setImageResource(R.drawable.l_item12_2);
                            break;
                        case 3: global.item13 = 2; item13.setImageResource(R.drawable.l_item13_2);
                            break;
                        case 4: global.item14 = 2; item14.setImageResource(R.drawable.l_item14_2);
                            break;
                    }
                    global.tori4 = 0;
                    findViewById(R.id.scene4).setVisibility(View.INVISIBLE);
                } else {
                    if ((global.selected >= 11) && (global.selected <= 14)) {
                        if (global.selected == 11) {
                            global.tori4 = 1;
                            global.item11 = -1;
                            item11.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4tori_41);
                        }

                        if ((global.selected == 12)&&(global.item12 == 2)) {
                            global.tori4 = 2;
                            global.item12 = -1;
                            item12.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4tori_42);
                        }

                        if ((global.selected == 13)&&(global.item13 == 2)){
                            global.tori4 = 3;
                            global.item13 = -1;
                            item13.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4tori_43);
                        }

                        if ((global.selected == 14)&&(global.item14 == 2)){
                            global.tori4 = 4;
                            global.item14 = -1;
                            item14.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene4).setBackgroundResource(R.drawable.r4tori_44);
                        }

                        findViewById(R.id.scene4).setVisibility(View.VISIBLE);
                        selectRelease();

                        if ((global.tori1 == 3) && (global.tori2 == 2) &&
                                (global.tori3 == 4) && (global.tori4 == 1) && (global.item10 == 0)) {
                            global.item10 = -5;
                            findViewById(R.id.scene5).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Picks up item 10 once it has been revealed.
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cp5 is visible only while item 10 is -5. Taking it sets 1, and the slots can
                // then be changed without revealing it again.
                global.item10 = 1;
                findViewById(R.id.scene5).setVisibility(View.INVISIBLE);
                item10.setImageResource(R.drawable.l_item10_1);
                if(global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 10;
                selectRelease();
                onViewItem();
                view.setOnClickListener(null);
            }
        });



        // Returns to r4, which draws the slot contents from tori1 to tori4.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Spot where item 9 is used. With reba at 2, using item 9 sets taru to 1 and uses item 9 up;
     * otherwise cp1 only flashes scene1.
     */
    private void r4taru() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

        ImageButton back = (ImageButton) findViewById(R.id.back);

        // taru 1 shows the finished pictures and hides cp1. Otherwise, with reba 2, scene2 shows
        // r4taru_21.
        if (global.taru == 1) {
            scene2.setBackgroundResource(R.drawable.r4taru_22);
            scene1.setVisibility(View.VISIBLE);
            scene2.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        } else if (global.reba == 2) {
            scene2.setBackgroundResource(R.drawable.r4taru_21);
            scene2.setVisibility(View.VISIBLE);
        }

        // The flash branch keeps the listener, so refused tries can be repeated.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions are needed: reba 2 comes from the lever in r4itaop, and 9 is the
                // selection number of item 9.
                if ((global.reba == 2) && (global.selected == 9)) {
                    // Item 9 is used up here and taru moves to 1, which the lever in r4itaop then
                    // turns into 2.
                    global.item9 = -1;
                    global.taru = 1;
                    findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4taru_22);
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item9.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    view.setOnClickListener(null);
                } else {
                    //一瞬だけscene1を表示して戻す
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // The flash lasts 400 ms and looks scene1 up again by id when it ends.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 400L);
                }
            }
        });

        // Returns to r4, whose scene6 then reflects the new taru value.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

	// 4_タルシタ
	private void r4tarusita() {
		// Reached from r4 only while taru is 2. It shows item 15 while it is at -1, the value it
		// gets when used on the lever in r4itaop.
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// Only -1 shows the item; other values leave scene1 and cp1 as the layout has them.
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
				// Taking the item sets form 2, the form r1drbxop needs to set dr.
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
		// Using item 4 here sets ita to 1. Item 4 is not used up, and from then on r4 opens
		// r4itaop instead of this screen.
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any other selection leaves the listener in place, so the player can retry.
				if (global.selected == 4) { // アイテム4を選択しているとき
					// ita also makes r4 show the scene7 picture.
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

	/**
	 * Handles item 11's pickup and a lever whose reba state runs 0 → 1 (using item 15), then 1 ↔
	 * 2. Each flip either changes taru at once or plays a move sequence that returns here.
	 */
	private void r4itaop() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// While item 11 is still 0 only it is shown; the lever appears once reba is 1 or 2.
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

		// One listener serves both jobs, and the value of item 11 decides which one runs.
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pickup comes first, so the lever can only be used after item 11 has been
				// taken.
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
					// A reba value outside 0 to 2 matches no case, and the tap does nothing.
					switch (global.reba) {

					case 0:
						// reba 0 needs item 15 in form 1. It is used up (-1), the value from which
						// r4tarusita later hands it back.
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
					// From 1 to 2: the picture switches to r4itaop_12.
					case 1:
						global.reba = 2;
						findViewById(R.id.scene1).setBackgroundResource(
								R.drawable.r4itaop_12);
						// Worked path: with taru 0, flipping 1 → 2 plays r4itamove1. After r4taru
						// sets taru to 1, flipping 2 → 1 sets taru to 2 with no sequence, which
						// makes r4 open r4tarusita. Once taru is set, further flips only toggle it
						// between 1 and 2.
						if (global.taru == 2) {
							global.taru = 1;
						} else {
							// back is hidden for the 400 ms before the move so the player cannot
							// leave first. The listener is removed because the layout is about to
							// be replaced.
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
							v.setOnClickListener(null);
						}
						break;

					// From 2 back to 1: the picture returns to r4itaop_11.
					case 2:
						global.reba = 1;
						findViewById(R.id.scene1).setBackgroundResource(
								R.drawable.r4itaop_11);
						// With taru 1, flipping back turns it into 2; with any other taru value
						// r4itamove2 plays instead.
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
			// back doubles as the item 11 pickup.
			@Override
			public void onClick(View v) {
				// With item 11 still waiting, back picks it up and stays; only a later tap leaves.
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

	/**
	 * Timed pictures for the move after reba goes to 2. scene1 appears at 500 ms, pictures _12 to
	 * _20 follow until 2500 ms, and r4itaop returns at 2900 ms. No listeners are attached, so the
	 * screen waits for the timer.
	 */
	private void r4itamove1() {
		// Each step looks scene1 up again by id when it runs, so the steps depend on this layout
		// still being on the stage.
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

		// Returns to r4itaop, which redraws the lever from the reba value already set.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r4itaop);
			}
		}, 2900);
	}// 4_タルシタ移動(1)end

	/**
	 * The reverse move: pictures _19 down to _11 from 500 to 2300 ms, scene1 hidden at 2500 ms,
	 * then r4itaop at 2900 ms. It also attaches no listeners.
	 */
	private void r4itamove2() {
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

		// Unlike r4itamove1, this sequence ends by hiding scene1 before the return.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
			}
		}, 2500);

		// Same 2900 ms return as r4itamove1.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onChange(R.layout.r4itaop);
			}
		}, 2900);
	}// 4_タルシタ移動(2)end

	// 5_部屋初期化
	private void r5() {
		// Starting room: opening2 and every restored session land here. cp1 leads to r5kaba and
		// cp2 to r5dr.
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);

		// scene1 is hidden while item 1 is 0 and stays as the layout has it once item 1 has left
		// 0.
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
		// Three counters kba, kbb and kbc that only count up and stop at 7, 9 and 6. When all
		// three reach those values, item 1 is revealed (-1) and cp1 appears to take it.
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// 現在の値を取ってくる
		final TextView passA = (TextView) findViewById(R.id.kabaa);
		// The counters are redrawn from global on every entry, so progress is kept between visits.
		passA.setText(String.valueOf(global.kba));
		final TextView passB = (TextView) findViewById(R.id.kabab);
		passB.setText(String.valueOf(global.kbb));
		final TextView passC = (TextView) findViewById(R.id.kabac);
		passC.setText(String.valueOf(global.kbc));

		// The counter buttons are shown only while item 1 is 0, so the puzzle cannot be replayed
		// after the pickup.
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
				// At the cap a further tap hides the button instead of counting, so kba never
				// passes 7.
				if (global.kba < 7) {
					global.kba++;

					// 表記更新
					TextView passA = (TextView) findViewById(R.id.kabaa);
					passA.setText(String.valueOf(global.kba));
				} else {
					// Hiding happens on the tap after the cap is reached, not on the tap that
					// reaches it.
					findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
				}

				// The target equals the caps, so the lock opens exactly when every counter is at
				// its cap: from 0 that takes 7, 9 and 6 taps. The test runs even on a tap that
				// only hid the button.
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
				// Same counting as kba, capped at 9.
				if (global.kbb < 9) {
					global.kbb++;

					// 表記更新
					TextView passB = (TextView) findViewById(R.id.kabab);
					passB.setText(String.valueOf(global.kbb));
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
				// Same counting as kba, capped at 6.
				if (global.kbc < 6) {
					global.kbc++;

					// 表記更新
					TextView passC = (TextView) findViewById(R.id.kabac);
					passC.setText(String.valueOf(global.kbc));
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

				// Taking item 1 hides every control, since the puzzle is finished.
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
				// back first hands out a revealed item 1; only a tap with nothing waiting returns
				// to r5.
				if (global.item1 == -1) {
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
				} else {
					onChange(R.layout.r5);
					// クリックイベントを消す
					v.setOnClickListener(null);
				}
			}
		});// backend
	}// 5_kabaend

	/**
	 * Close-up with only a back button, which returns to r5dr.
	 */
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

	/**
	 * cp1 is the exit. While drlock is 0 it flashes scene1 for 200 ms. Once drlock is 1, the first
	 * tap opens it (dr2 1) and the second moves to r1. cp2 opens the dial screen and cp3 the hint.
	 */
	private void r5dr() {
		final ImageView scene1, scene2;
		final ImageButton cp1, cp2, cp3, back;
		scene1 = (ImageView) this.findViewById(R.id.scene1);
		scene2 = (ImageView) this.findViewById(R.id.scene2);
		cp1 = (ImageButton) this.findViewById(R.id.cp1);
		cp2 = (ImageButton) this.findViewById(R.id.cp2);
		cp3 = (ImageButton) this.findViewById(R.id.cp3);
		back = (ImageButton) this.findViewById(R.id.back);
		// Both pictures start hidden on every entry.
		scene1.setVisibility(View.INVISIBLE);
		scene2.setVisibility(View.INVISIBLE);
		// dr2 is reset on every entry, so the open state is not kept between visits.
		global.dr2 = 0;
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (global.dr2) {
				case 0:
					// drlock is set only by r5drps when its code matches.
					if (global.drlock == 0)
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					else {
						// The break inside the else skips the flash, so opening takes effect at
						// once.
						global.dr2 = 1;
						findViewById(R.id.scene2).setVisibility(View.VISIBLE);
						break;
					}
					handler.postDelayed(new Runnable() {
						public void run() {
							scene1.setVisibility(View.INVISIBLE);
						}
					}, 200);
					break;
				// dr2 1 means the exit is open; the next tap leaves the r5 area.
				case 1:
					global.dr2 = 0;
					// Entering r1 from here sets sceneBack, as the room arrows do.
					global.sceneBack = "r1";
					onChange(R.layout.r1);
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
				// back closes an open exit first and leaves only when it is closed.
				if (global.dr2 == 1) {
					global.dr2 = 0;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
				} else {
					onChange(R.layout.r5);
					v.setOnClickListener(null);
				}
			}
		});

	}

	/**
	 * Four dials dra to drd from 0 to 9 with wrap. cp5 submits, but only with item 1 selected, and
	 * checks 7, 5, 6, 3 after a 1.8 s sequence. A match sets drlock to 1 and hides every control.
	 */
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
		// With drlock already 1, only the unlocked picture and back remain.
		if (global.drlock == 0)
			scene2.setBackgroundResource(R.drawable.r5drps_21);
		else {
			scene2.setBackgroundResource(R.drawable.r5drps_22);
			cp1.setVisibility(View.INVISIBLE);
			cp2.setVisibility(View.INVISIBLE);
			cp3.setVisibility(View.INVISIBLE);
			cp4.setVisibility(View.INVISIBLE);
			cp5.setVisibility(View.INVISIBLE);
		}
		// Each dial only changes and redraws its value; no dial checks the code by itself.
		cp1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 9 wraps to 0, so from 0 it takes seven taps to reach 7.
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
		// The code is checked only through this button.
		cp5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Item 1 is checked by selection only and is not used up, so a failed try can be
				// repeated.
				if (global.selected == 1) {
					// back is hidden for the 1800 ms so the player stays until the result. The
					// dials stay active during that time.
					findViewById(R.id.back).setVisibility(View.INVISIBLE);
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r5drps_11);
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					// Pictures _11 to _16 change at 0, 500, 700, 900, 1100 and 1300 ms, and the
					// result comes at 1800 ms.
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
					// The last step brings back the back button and then reads the dials.
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
							findViewById(R.id.back).setVisibility(View.VISIBLE);
							// The code is read when this step runs, not at the tap, so dials that
							// read 7, 5, 6, 3 at 1800 ms unlock even if they were changed during
							// the sequence.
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
	 * Clears the selection and resets all sixteen slot backgrounds. It runs before every new
	 * selection and after every use or pickup, so at most one slot is ever highlighted.
	 */
	private void selectRelease() {
		// 0 matches no slot handler case, so the next tap on any owned slot selects it.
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

	/**
	 * Music restarts on every return when sound is on, pairing with the stop in onPause.
	 */
	public void onResume() {
		super.onResume();
		if (global.sound)
			global.musicStart();
	}

	/**
	 * Progress is saved on every stop, including the one that follows finish() from an ending.
	 */
	protected void onStop() {
		super.onStop();
		save.onSaveonStop();
	}

	/**
	 * Overriding without calling super disables the system back button here; all navigation goes
	 * through the scene buttons.
	 */
	public void onBackPressed() {

	}

	/**
	 * Runs before the activity is hidden, whether the player went to another screen or left the
	 * app.
	 */
	public void onPause() {
		super.onPause();
		// first_stage 1 makes a later onCreate skip the opening and restore at r5.
		global.first_stage = 1;
		// Music keeps playing only when setteigamen is non-zero, which the settings button sets
		// before SetupActivity opens.
		if (global.setteigamen == 0)
			global.musicStop();
	}

	/**
	 * Drops this activity's references to its views, the animation and global.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// The fields are cleared after super.onDestroy, when no scene will be shown any more.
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
		// Pending delayed scene steps are dropped first, as they read global and the views.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}
}// end of GameActivity
