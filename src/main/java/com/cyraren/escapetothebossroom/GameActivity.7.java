package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Methods named after a layout look up views by id. They need that layout to be the current
 * content view, or findViewById returns null for its ids.
 */
public class GameActivity extends Activity {
    private RelativeLayout aboutFrame;
    Global global;
    private ImageButton item10;
    private ImageButton item13;
    private ImageButton item14;
    private ImageButton item9;
    /**
     * Created with the activity on the main thread, so posted callbacks run on the UI thread and
     * may touch views directly.
     */
    Handler handler = new Handler();

    private void r3lk() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 is shown only until item9 is taken.
        if(global.item9 == 0){
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lkplr);
                // Removing the listener after the layout change means a repeated tap on this
                // button cannot run onChange a second time. The same pattern is used on every
                // navigating button here.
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
                // sceneBack is set by the room's left and right buttons before they change layout.
                // Only the values "r1" to "r4" lead anywhere.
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

    private void r3lkplr() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Back first closes the zoomed state (hnr 1 back to 0) and keeps its listener.
                // Only a back tap while hnr is 0 leaves, so two taps are needed from the zoomed
                // state.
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
                // Same two-step back as r3lkplr, driven by hnc.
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

    private void r3lkpll() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hnl == 0) {
                    global.hnl = 1;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r3lkpll_2);
                    // The item is offered only while zoomed (hnl 1) and not yet taken (item14 0).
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
                // Setting item14 to 1 keeps the hnl toggle from showing the item again.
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
                // Same two-step back, driven by hnl. Closing also hides scene1 and cp2, since they
                // are only shown while hnl is 1.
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

    private void r3lkbxcl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        if (global.item9 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        // Back and cp1 are hidden for the whole animation so no tap can start a second run or
        // leave the scene before the delayed callbacks finish; every path below makes both visible
        // again after 600 ms.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.back).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                switch (global.item9) {
                    case 0:
                        if (global.selected == 13 && global.item13 == 1) {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3lkbxcl_13);
                            // item9 becomes 1 only when this callback runs, 600 ms after the tap.
                            // Until then, item9 is still 0 and the box still counts as closed.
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
                            // Leaves the switch, so a successful unlock skips the failure flicker
                            // below.
                            break;
                        }
                        // Failure flicker: the images alternate 12, 11, 12, 11 at 0, 200, 400 and
                        // 600 ms. The last step also restores back and cp1.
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
                    // Any nonzero item9 means the box is already open, so the tap goes straight to
                    // the open view.
                    default:
                        onChange(R.layout.r3lkbxop);
                        v.setOnClickListener(null);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3lk);
                v.setOnClickListener(null);
            }
        });
    }

    private void r3lkbxop() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // cp1 is made visible only while item13 is 1. Taking it moves item13 to 2, so it is never
        // shown again.
        if(global.item13 == 1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Each scene view is shown only when its flag holds. Views not made visible here keep the
        // visibility set in the layout. Note the tori flags map in reverse: tori4 to scene2
        // through tori1 to scene5.
        if (global.item9 == 0) scene1.setVisibility(View.VISIBLE);
        if (global.tori4 >= 1) scene2.setVisibility(View.VISIBLE);
        if (global.tori3 >= 1) scene3.setVisibility(View.VISIBLE);
        if (global.tori2 >= 1) scene4.setVisibility(View.VISIBLE);
        if (global.tori1 >= 1) scene5.setVisibility(View.VISIBLE);

        // taru 1 and 2 pick the drawable for scene6; taru 0 leaves it to the ita/reba check below.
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

        if(global.ita == 1) {
            scene7.setVisibility(View.VISIBLE);
            switch (global.reba){
                case 1:
                    scene7.setBackgroundResource(R.drawable.r4_72);
                    break;
                case 2:
                    scene7.setBackgroundResource(R.drawable.r4_73);
                    // scene6 gets r4_61 only when taru is 0, ita is 1 and reba is 2. This runs
                    // after the taru switch, so it never overrides r4_62 or r4_63.
                    if (global.taru == 0){
                        scene6.setVisibility(View.VISIBLE);
                        scene6.setBackgroundResource(R.drawable.r4_61);
                    }
                    break;
            }
        }
        // scene8 is shown only for the value -1 of item10, not for other nonzero values.
        if (global.item10 == -1) scene8.setVisibility(View.VISIBLE);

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
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taru 2 opens a different close-up from taru 0 or 1.
                if (global.taru == 2) onChange(R.layout.r4tarusita);
                else onChange(R.layout.r4taru);
                v.setOnClickListener(null);
            }
        });
        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ita 0 opens the closed view; any other value opens the open view.
                if(global.ita == 0) onChange(R.layout.r4itacl);
                else onChange(R.layout.r4itaop);
                v.setOnClickListener(null);
            }
        });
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
                // sceneBack is written before the layout change so the back buttons in close-up
                // scenes return to the room entered last.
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

    private void r4lk(){
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);
        // The four stored values are shown as text with String.valueOf, so each field's current
        // value appears on screen as the layout opens.
        TextView passA = findViewById(R.id.s4a);
        String s4a = String.valueOf(global.s4a);
        passA.setText(s4a);
        TextView passB = findViewById(R.id.s4b);
        String s4b = String.valueOf(global.s4b);
        passB.setText(s4b);
        TextView passC = findViewById(R.id.s4c);
        String s4c = String.valueOf(global.s4c);
        passC.setText(s4c);
        TextView passD = findViewById(R.id.s4d);
        String s4d = String.valueOf(global.s4d);
        passD.setText(s4d);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only s3 equal to 1 opens the open view; every other value opens the closed one.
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
                // This always opens the closed view, whatever the state of s4.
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

}
