package com.cyraren.escapetothebossroom;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class GameActivity extends Activity {
    Global global;

    private RelativeLayout mStage;
    private AnimatorSet openingAnimation = new AnimatorSet();
    Handler handler = new Handler();

    private RelativeLayout aboutFrame;
    private ImageButton aboutItem;
    ImageButton closeBtn;

    private ImageButton item2;
    private ImageButton item5;
    private ImageButton item6;
    private ImageButton item8;
    private ImageButton item11;
    private ImageButton item12;
    private ImageButton item13;
    private ImageButton item14;
    private ImageButton item15;

    /**
     * Builds the item detail frame for global.aboutFrame from the current item states. Click
     * handlers change those states, set aboutFrame to the frame to show next, and call this method
     * again to redraw.
     */
    private void onViewItem() {
        aboutFrame = (RelativeLayout) findViewById(R.id.game_about_frame);
        // Clear the old about layout so each redraw holds only one about_item and one about_x for
        // findViewById to find.
        aboutFrame.removeAllViews();

        switch (global.aboutFrame) {
            case 1:
                getLayoutInflater().inflate(R.layout.about1, aboutFrame);
                break;
            case 2:
                getLayoutInflater().inflate(R.layout.about2, aboutFrame);
                // about_item is looked up again after every inflate, because the view from the
                // previous layout has been removed.
                aboutItem = (ImageButton) findViewById(R.id.about_item);
                switch (global.item2) {
                    case 1:
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Item 2 can only be used while global.selected is 3. Clicking
                                // with any other selection does nothing.
                                if (global.selected == 3) {
                                    global.item2 = 2;
                                    item2.setImageResource(R.drawable.l_item2_2);
                                    if (global.chime) global.chmStart();
                                    global.aboutFrame = 2;
                                    // The selection is released before the redraw, so the frame is
                                    // rebuilt with no item selected.
                                    selectRelease();
                                    onViewItem();
                                }
                            }
                        });
                        break;
                    case 2:
                        // State 2 only changes the look, and no listener is attached.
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
                switch (global.item5) {
                    case 1:
                        aboutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Item 5 can only be used while global.selected is 7.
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
                                // This only works with item 8 selected and already in state 3.
                                // Using it marks item 6 as state 2 and sets item8 to -5. That
                                // value matches no case in the about-8 click handler, so it falls
                                // to the default branch.
                                if (global.selected == 8 && global.item8 == 3) {
                                    global.item6 = 2;
                                    global.item8 = -5;
                                    item6.setImageResource(R.drawable.l_item6_2);
                                    // The emptied item 8 slot goes back to the base image.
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
                        // Once in state 2, a click swaps the background to item6_3. The state does
                        // not change, so a redraw shows item6_2 again.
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
                // State 1 has no case here, so the button keeps the background from about8. State
                // -5 does the same.
                switch (global.item8) {
                    case 2:
                        aboutItem.setBackgroundResource(R.drawable.item8_2);
                        break;
                    case 3:
                        aboutItem.setBackgroundResource(R.drawable.item8_3);
                        break;
                }
                // Each click moves item8 one state forward, 1 to 2 and then 2 to 3. Only the
                // second step plays the chime. Any other state just drops the listener.
                aboutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (global.item8) {
                            case 1:
                                global.item8 = 2;
                                item8.setImageResource(R.drawable.l_item8_2);
                                global.aboutFrame = 8;
                                selectRelease();
                                // The frame is rebuilt so the new state's background shows. This
                                // inflates a new about_item, and it gets its own listener.
                                onViewItem();
                                break;
                            case 2:
                                global.item8 = 3;
                                item8.setImageResource(R.drawable.l_item8_3);
                                if (global.chime) global.chmStart();
                                global.aboutFrame = 8;
                                selectRelease();
                                onViewItem();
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
                        // The first click opens item 11. Its look depends on whether item 5 is
                        // still 0. The second click gives item 5, only while it is 0, and switches
                        // the frame to about 5.
                        switch (global.item11) {
                            case 1:
                                global.item11 = 2;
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
                                    // Moving to frame 5 shows the item just obtained, and it is
                                    // rendered in its state 1.
                                    global.aboutFrame = 5;
                                    selectRelease();
                                    onViewItem();
                                    v.setOnClickListener(null);
                                } else {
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
                // Only state 2 changes the background. Any other value keeps the one from the
                // layout.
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
        // This relies on whichever about layout was inflated providing about_x. A value of
        // global.aboutFrame outside 1 to 16 inflates nothing.
        closeBtn = (ImageButton) findViewById(R.id.about_x);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is cleared before selectRelease so nothing stays selected once the
                // frame is gone.
                global.selected = 0;
                // Closing sets item11 back from 2 to 1, so the next opening starts again from the
                // first click.
                if (global.item11 == 2) global.item11 = 1;
                selectRelease();
                aboutFrame.removeAllViews();
            }
        });
    }

    //: ========== 樓層及場景建置 ===========================================================================

    //: 換場景
    private void onChange(int resourceID) {
        // Clear the stage before inflating so only one scene is ever attached.
        mStage.removeAllViews();
        getLayoutInflater().inflate(resourceID, mStage);

        // Each scene method looks up views in the layout just inflated, so it must run after
        // inflate. A layout id with no case here is shown with no handlers. Using R.layout values
        // as case labels needs them to be compile-time constants, which holds in an app module but
        // not in a library module.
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

    //: ========== 開場動畫 =================================================================================

    private void opening() {
        AnimatorSet open;
        View lay = findViewById(R.id.layout_opening);
        View tle = findViewById(R.id.title);
        View skp = findViewById(R.id.skp);
        View sta = findViewById(R.id.sta);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        // Everything that fades in starts at alpha 0 so it does not flash before its step runs.
        // skp is left visible because step13 fades it out.
        lay.setAlpha(0);
        tle.setAlpha(0);
        sta.setAlpha(0);
        ms1.setAlpha(0);
        ms2.setAlpha(0);
        ms3.setAlpha(0);
        ms4.setAlpha(0);
        ms5.setAlpha(0);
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

        // Each message fades in and out over 1000 ms. The title, the skip fade and the start fade
        // all begin together at 28000 ms after step1.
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

        // The field is started through this local. Only the field is reachable from the skip
        // handler.
        open = openingAnimation;
        // Every before() here hangs off step1, so steps 2 to 14 all start together once step1 ends
        // at 2500 ms (500 delay plus 2000 duration). Their own delays then count from that point.
        // For example, ms1 fades in from 3000 to 4000 ms, holds for three seconds, and fades out
        // from 7000 to 8000 ms. The title fades in at 30500 ms. Chaining these as a real sequence
        // would add the delays together and stretch the opening.
        open.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        open.start();
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first so steps still pending do not animate views that onChange is about
                // to remove from the stage.
                openingAnimation.cancel();
                openingAnimation = null;
                // Skipping goes straight to the black pause before the first room.
                onChange(R.layout.opening2);
            }
        });
    }

    //: 黑屏1秒後換到r5場景
    private void opening2() {
        // The handler was created on the main thread with the activity, so the scene change runs
        // on the UI thread about 1000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r5);
            }
        }, 1000);
    }
}
