package com.cyraren.escapetothebossroom;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {

    private RelativeLayout aboutFrame;

    /**
     * These inventory buttons are used directly inside the listeners, so they must be assigned
     * before any listener fires.
     */
    private ImageButton item2, item8, item10;
    /**
     * The handler is created while the activity is built, so it is bound to the main looper and
     * the posted runnables run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Every screen method below rebuilds its views from global on entry, so puzzle state kept
     * there survives layout changes.
     */
    Global global;

    /**
     * Sets up the r1takgop layout. It shows the three stored digits and shows scene1 while item2
     * or a revealed item8 is waiting to be taken.
     */
    private void r1takgop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        TextView passA = (TextView) findViewById(R.id.kga);
        // The digits come from global, so coming back to this screen shows the last entry.
        String kga = String.valueOf(global.kga); passA.setText(kga);
        TextView passB = (TextView) findViewById(R.id.kgb);
        String kgb = String.valueOf(global.kgb); passB.setText(kgb);
        TextView passC = (TextView) findViewById(R.id.kgc);
        String kgc = String.valueOf(global.kgc); passC.setText(kgc);

        if(global.item2 == 0) scene1.setVisibility(View.VISIBLE);

        // item8 goes 0 (code not entered), then -1 (revealed in scene1), then 1 (taken). This
        // screen only shows it in the -1 state.
        if(global.item8 == -1){
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1takgop_12);
        }


        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // item2 is offered before item8. Taking either one keeps this listener, so a later
                // tap on cp1 can take the next item or open r1takgopup.
                if (global.item2 == 0) {
                    global.item2 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item2.setImageResource(R.drawable.l_item2_1);
                    if (global.chime) global.chmStart();
                    global.aboutFrame = 2;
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
                    // Each navigating button removes its own listener after calling onChange, so
                    // it cannot trigger that change a second time.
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
     * Sets up the keypad for the code 8, 6, 5. Entering it while item8 is 0 reveals item8 through
     * scene1 and cp4.
     */
    private void r1takgopup() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item8 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }

        TextView passA = (TextView) findViewById(R.id.kgupa);
        String kga = String.valueOf(global.kga); passA.setText(kga);
        TextView passB = (TextView) findViewById(R.id.kgupb);
        String kgb = String.valueOf(global.kgb); passB.setText(kgb);
        TextView passC = (TextView) findViewById(R.id.kgupc);
        String kgc = String.valueOf(global.kgc); passC.setText(kgc);

        cp1.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // Each digit cycles through 0 to 9, so a tap on 9 gives 0. Reaching 8 from 0 takes
               // eight taps.
               if(global.kga == 9) global.kga = 0;
               else global.kga++;

               TextView passA = (TextView) findViewById(R.id.kgupa);
               String kga = String.valueOf(global.kga); passA.setText(kga);

               if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                   // The unlock is checked again after 500 ms, so it only happens if the digits
                   // still read 8, 6, 5 then. Tapping past the code within that time unlocks
                   // nothing. The item8 == 0 test means several pending checks unlock only once.
                   handler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                               global.item8 = -1;
                               findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                               findViewById(R.id.cp4).setVisibility(View.VISIBLE);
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
                String kgb = String.valueOf(global.kgb); passB.setText(kgb);

                if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                                global.item8 = -1;
                                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                findViewById(R.id.cp4).setVisibility(View.VISIBLE);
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
                String kgc = String.valueOf(global.kgc); passC.setText(kgc);

                if(global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (global.kga == 8 && global.kgb == 6 && global.kgc == 5 && global.item8 == 0){
                                global.item8 = -1;
                                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                                findViewById(R.id.cp4).setVisibility(View.VISIBLE);
                            }
                        }
                    } , 500);
                }
            }
        });

        // cp4 is only made visible once item8 is -1. Taking the item here follows the same steps
        // as the item8 branch on r1takgop.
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
     * Sets up r1tapc1. cp1 and cp2 take a selected item 10. Otherwise cp2 opens r1tapc3 or
     * r1tapc2, depending on pclock.
     */
    private void r1tapc1() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item10 == -1){
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Item 10 is only used when it is the selected item. Its inventory slot goes back
                // to the base image and the selection is released. The listener is then removed so
                // the item cannot be placed twice.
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

                // A selected item 10 is placed before this button's other use. cp1 is hidden once
                // the item is here, and this listener stays so a later tap enters the PC screens.
                if(global.selected == 10){
                    global.item10 = -1;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    item10.setImageResource(R.drawable.c_item_base);
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);

                    selectRelease();

                }
                else {
                    // While pclock is 0 the code has not been entered yet. pcg is set to 1 before
                    // the layout change because the r1tapc2 timer only acts while pcg is still 1.
                    if (global.pclock == 0) {
                        onChange(R.layout.r1tapc3);
                    } else {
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
     * Sets up r1tapc2 and starts a 5 s timer on each entry. cp1 and cp2 place item 10 the same way
     * as on r1tapc1.
     */
    private void r1tapc2() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene4 = (ImageView) findViewById(R.id.scene4);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton back = (ImageButton) findViewById(R.id.back);



        // Once item 10 is placed, the other background is shown and both placement buttons are
        // hidden so it cannot be placed again.
        if(global.item10 == -1){
            scene1.setVisibility(View.VISIBLE);
            scene4.setBackgroundResource(R.drawable.r1tapc_42);
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
        } else scene4.setBackgroundResource(R.drawable.r1tapc_41);


        // 코드 타이밍
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(global.pcg == 1){    // 5초 안에 화면을 벗어나지 않았을 때
                    global.pcg = 0;
                    onChange(R.layout.r1tapc5);
                }
            }
        } , 5000);

        cp1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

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


        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing pcg before leaving keeps the pending 5 s runnable from switching to
                // r1tapc5.
                global.pcg = 0;
                onChange(R.layout.r1tapc4);
                v.setOnClickListener(null);
            }
        });


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.pcg = 0;
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });



    }

    /**
     * Sets up the keypad for the code 7, 9, 6 that unlocks r1tapc2. cp1 and cp2 take a selected
     * item 10 here as well.
     */
    private void r1tapc3() {
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // As in r1tapc2, placing item 10 hides both placement buttons, and scene2 is shown only in
        // that state.
        if(global.item10 == -1){
            scene2.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
        } else scene2.setVisibility(View.INVISIBLE);

        TextView passA = (TextView) findViewById(R.id.pcpa);
        String pca = String.valueOf(global.pca); passA.setText(pca);
        TextView passB = (TextView) findViewById(R.id.pcpb);
        String pcb = String.valueOf(global.pcb); passB.setText(pcb);
        TextView passC = (TextView) findViewById(R.id.pcpc);
        String pcc = String.valueOf(global.pcc); passC.setText(pcc);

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
                if(global.pca == 9) global.pca = 0;
                else global.pca++;

                TextView passA = (TextView) findViewById(R.id.pcpa);
                String pca = String.valueOf(global.pca); passA.setText(pca);

                if(global.pca == 7 && global.pcb == 9 && global.pcc == 6)
                    handler.postDelayed(new Runnable() {
                        // As on the other keypad, the code must still read 7, 9, 6 after 500 ms.
                        // Setting pclock to 1 makes r1tapc1 skip this keypad from then on. Setting
                        // pcg to 1 arms the 5 s timer in r1tapc2.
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

        cp5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.pcb == 9) global.pcb = 0;
                else global.pcb++;

                TextView passB = (TextView) findViewById(R.id.pcpb);
                String pcb = String.valueOf(global.pcb); passB.setText(pcb);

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
                String pcc = String.valueOf(global.pcc); passC.setText(pcc);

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


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tapc1);
                v.setOnClickListener(null);
            }
        });




    }


}
