package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Each room method looks up views of the layout currently shown and sets their state from the
 * shared Global object. Leaving and re-entering a layout therefore redraws it only from those
 * values.
 */
public class GameActivity extends Activity{

    private RelativeLayout aboutFrame;
    /**
     * The slot handlers change these buttons directly, so they must be assigned before any slot or
     * reward is tapped.
     */
    private ImageButton item9;
    private ImageButton item10;
    private ImageButton item11;
    private ImageButton item12;
    private ImageButton item13;
    private ImageButton item14;

    //共通変数
    Global global;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so posted runnables may touch views.
     */
    Handler handler = new Handler();

    /**
     * Binds the r4tori layout. It restores the four slots and the item 10 reward from global, then
     * wires cp1 to cp5 and back. The layout must already be the content view, since findViewById
     * returns null for ids it lacks.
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

        // tori1 to tori4 hold 0 for an empty slot, or 1 to 4 for item 11 to 14 placed there; e.g.
        // tori1 == 3 means item 13 sits in slot 1. A value above 4 shows the scene with whatever
        // background the layout gives it.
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

        // item10 == -5 is the only state that restores the reward. Once cp5 sets it to 1, scene5
        // and cp5 stay hidden on later visits.
        if (global.item10 == -5) {
            scene5.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A filled slot gives its item back instead of taking a new one. Item 11 returns
                // with value 1, items 12 to 14 with value 2, and the slot goes back to 0. A value
                // above 4 only empties the slot.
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
                    global.tori1 = 0;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    // Only items 11 to 14 fit a slot. Item 11 is taken whatever its current value;
                    // items 12 to 14 only when their value is 2. Any other selection in this range
                    // leaves the slot at 0 but still shows scene1 and clears the selection.
                    if ((global.selected >= 11) && (global.selected <= 14)) {
                        if (global.selected == 11) {
                            global.tori1 = 1;
                            // -1 marks an item as sitting in a slot; its inventory button shows
                            // the empty base image until the item is taken back.
                            global.item11 = -1;
                            item11.setImageResource(R.drawable.c_item_base);
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tori_11);
                        }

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

                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        selectRelease();

                        //正しい組み合わせが揃ったらアイテム10を出す
                        if ((global.tori1 == 3) && (global.tori2 == 2) &&
                                (global.tori3 == 4) && (global.tori4 == 1) && (global.item10 == 0)) {
                            // -5 marks item 10 as revealed but not yet taken. r4tori shows scene5
                            // and cp5 again from this value on re-entry. The item10 == 0 guard
                            // lets the reward appear only once, so emptying and refilling the
                            // slots later does nothing.
                            global.item10 = -5;
                            findViewById(R.id.scene5).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp5).setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });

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

                        // This is the same check as in every slot handler, so whichever slot is
                        // filled last triggers it. The winning set is tori values 3, 2, 4, 1,
                        // which means items 13, 12, 14 and 11 in slots 1 to 4.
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

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 marks item 10 as held, so the -5 check in r4tori no longer shows the reward.
                global.item10 = 1;
                findViewById(R.id.scene5).setVisibility(View.INVISIBLE);
                item10.setImageResource(R.drawable.l_item10_1);
                if(global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 10;
                selectRelease();
                onViewItem();
                // Item 10 can be taken once. scene5 is hidden here but cp5 stays visible, so
                // removing the listener is what stops a second pick-up.
                view.setOnClickListener(null);
            }
        });



        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r4);
                // The listener is cleared so a second tap before the layout changes cannot call
                // onChange again.
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Binds the r4taru layout. It restores the state from taru and reba, then wires cp1 and back.
     * Like r4tori, it needs its layout set first.
     */
    private void r4taru() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

        ImageButton back = (ImageButton) findViewById(R.id.back);

        // taru == 1 means item 9 was already used here, so cp1 is hidden and the finished state
        // cannot be triggered again. Otherwise reba == 2 alone shows the r4taru_21 view with
        // scene1 left hidden.
        if (global.taru == 1) {
            scene2.setBackgroundResource(R.drawable.r4taru_22);
            scene1.setVisibility(View.VISIBLE);
            scene2.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.INVISIBLE);
        } else if (global.reba == 2) {
            scene2.setBackgroundResource(R.drawable.r4taru_21);
            scene2.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item 9 only works once reba is 2. Setting it to -1 marks it used, matching the
                // -1 for placed items in r4tori.
                if ((global.reba == 2) && (global.selected == 9)) {
                    global.item9 = -1;
                    global.taru = 1;
                    findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4taru_22);
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item9.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    // cp1 stays visible after success until the layout is rebuilt, so clearing its
                    // listener keeps further taps from running either branch.
                    view.setOnClickListener(null);
                } else {
                    //一瞬だけscene1を表示して戻す
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // Each other tap posts its own hide after 400 ms. With quick repeated taps,
                    // scene1 disappears 400 ms after the first one, and the later posts hide it
                    // again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 400L);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }
}
