package com.cyraren.escapetothebossroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class GameActivity extends Activity {
    Global global;
    private Intent intent;
    private ImageButton item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16;
    private RelativeLayout mStage;
    private AnimatorSet end1Animation = new AnimatorSet();
    private AnimatorSet end2Animation = new AnimatorSet();
    Handler handler = new Handler();

    /**
     * Final transition: all 16 item buttons are locked, end0_21 fades in over 2000 ms after a 500
     * ms delay, and then the ending layout is chosen.
     */
    private void end0() {
        View scene21 = findViewById(R.id.end0_21);
        scene21.setAlpha(0);
        selectRelease();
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
        ObjectAnimator scene21A = ObjectAnimator.ofFloat(scene21,"alpha",0,1);
        scene21A.setDuration(2000);
        scene21A.setStartDelay(500);
        scene21A.start();
        // Adding the listener after start() still works, because the end callback comes later on
        // the same thread.
        scene21A.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The stage is emptied before the ending layout is put in through onChange.
                mStage.removeAllViews();
                // Only item16 == 1 leads to end2. Any other value, including 0, leads to end1.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
            }
        });
    }

    /**
     * Ending 1: every view starts transparent and is faded in or out on the timeline below.
     * Tapping res returns to the title screen.
     */
    private void end1() {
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
        // The delays from step2 on count from the end of step1, not from the start of the set.
        // Each fade-out delay must be at least its fade-in delay plus 1000 ms, as with ms1 coming
        // in at 500 and going out at 4500.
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
        // Every before() call hangs off play(step1), so steps 2 to 14 all start together when
        // step1 ends (500 + 2000 = 2500 ms) and are spaced only by their own start delays. For
        // example, ms1 appears at 2500 + 500 = 3000 ms and ms6 is fully shown at 2500 + 34000 +
        // 1000 = 37500 ms.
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
        // The return handler resets global state, stops music only when sound is on, and goes to
        // TitleActivity.
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.onGlobalClear();
                if (global.sound) { global.musicStop(); }
                Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
                // CLEAR_TOP removes any activities above an existing TitleActivity instead of
                // stacking a new one on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Removing the listener before finish() keeps a second tap from starting
                // TitleActivity again.
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    /**
     * Ending 2 follows the same pattern as end1, with an extra scene3 and a slightly different
     * timeline.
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
        // This shares step10's 21500 ms delay, so scene3 fades in over 800 ms while ms4 fades in.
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
        // As in end1, steps 2 to 14 all start when step1 ends at 2500 ms, so ms6 is fully shown at
        // 2500 + 32500 + 1000 = 36000 ms.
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
        // Same return path as in end1: reset, stop music if sound is on, clear to TitleActivity,
        // and drop the listener.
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
     * Room 1: three hotspots open close-ups, and left or right moves to r2 or r4.
     */
    private void r1() {
        final ImageView scene5 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton left = findViewById(R.id.left);
        final ImageButton right = findViewById(R.id.right);
        // The scene1 view is made visible only when item10 is -1. Otherwise it keeps the
        // visibility set in the layout.
        if (global.item10 == -1) {
            scene5.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1ta);
                // Each handler removes itself after switching scenes, so a repeated tap cannot
                // call onChange twice.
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
                // sceneBack records the room being entered, so back buttons in close-ups return to
                // it.
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up reached from r1. Its back button returns to the room stored in sceneBack.
     */
    private void r1ta() {
        final ImageView scene5 = findViewById(R.id.scene1);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton back = findViewById(R.id.back);
        if (global.item10 == -1) {
            scene5.setVisibility(View.VISIBLE);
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
                // sceneBack must not be null, because a switch on a null String throws
                // NullPointerException. Values other than r1 to r4 change nothing.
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
     * Keypad close-up. Digits 1 to 4 build global.kgpass, and cp5 only appears after the code has
     * been solved.
     */
    private void r1takgcl() {
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton cp5 = findViewById(R.id.cp5);
        final ImageButton back = findViewById(R.id.back);
        // Once the code is solved, kg stays 1, so later visits show only cp5. That button opens
        // r1takgop without entering the code again.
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
                // Only this button compares the code, so a correct entry always ends on a 1, while
                // 3 and 4 just append. Pressing 2, 3, 1, 4, 4, 1 builds "231441" and the last
                // press opens the case. Any 1 that does not complete the match flashes r1takgcl_2
                // for 300 ms.
                global.kgpass += "1";
                if (global.kgpass.equals("231441")) {
                    global.kg = 1;
                    onChange(R.layout.r1takgop);
                    v.setOnClickListener(null);
                } else {
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_2);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_1);
                        }
                    }, 300);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assigns rather than appends, so every attempt starts with 2 and any earlier
                // digits are dropped.
                global.kgpass = "2";
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_3);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_1);
                    }
                }, 300);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.kgpass += "3";
                findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_2);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_1);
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
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r1takgcl_1);
                    }
                }, 300);
            }
        });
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
                // Clearing the partial entry here keeps old digits from carrying into the next
                // visit.
                global.kgpass = "";
                onChange(R.layout.r1ta);
                v.setOnClickListener(null);
            }
        });
    }
}
