package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


/**
 * Scene handlers for the room views. Each method wires the buttons of the layout currently shown.
 * State that must survive a scene change lives in global, not in this activity.
 */
public class GameActivity extends Activity {

    Global global;

    private RelativeLayout aboutFrame;

    /**
     * Inventory buttons. Pick-up handlers swap their images to show the item's new state.
     */
    private ImageButton item4;
    private ImageButton item6;
    private ImageButton item7;
    private ImageButton item9;
    private ImageButton item12;
    private ImageButton item14;


    // ---------------------------------------------------------------------r2bd3cl
    private void r2bd3cl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A tap that fails this test leaves the listener attached, so the player can
                // select the item and tap again.
                if((global.selected == 14 && global.item14 == 1) || global.bd3 == 1) {
                    // Latch the opened state so this check passes on every later visit.
                    global.bd3 = 1;
                    onChange(R.layout.r2bd3op);
                    // Each handler detaches itself after switching scenes, so a second quick tap
                    // on the same view cannot run it again.
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack records the room the player came from. A null value makes this String
                // switch throw NullPointerException. A value matching no case changes no scene,
                // but the listener is still removed below.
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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Contents show only while item14 is 1. After use it becomes 2, so reopening shows an
        // empty container.
        if(global.item14 == 1) {
            scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // State 2 marks item 14 as used here. The inventory icon switches to its second
                // image to match.
                global.item14 = 2;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item14.setImageResource(R.drawable.l_item14_2);
                if(global.chime) {global.chmStart();}
                // aboutFrame is assigned first so it already holds this item's number when
                // selectRelease and onViewItem run.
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
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Visible only while item12 is 1. Once set to 2 below, the container shows empty.
        if(global.item12 == 1) {
            scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        TextView passA = (TextView)findViewById(R.id.bd1a);
        String bd1a = String.valueOf(global.bd1a);
        passA.setText(bd1a);
        TextView passB = (TextView)findViewById(R.id.bd1b);
        String bd1b = String.valueOf(global.bd1b);
        passB.setText(bd1b);
        TextView passC = (TextView)findViewById(R.id.bd1c);
        String bd1c = String.valueOf(global.bd1c);
        passC.setText(bd1c);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The code is 6-5-4. With that code set, tapping opens the container. Any other
                // setting leads to the close-up dial view.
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
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        TextView passA = (TextView)findViewById(R.id.bd1upa);
        String bd1upa = String.valueOf(global.bd1a);
        passA.setText(bd1upa);
        TextView passB = (TextView)findViewById(R.id.bd1upb);
        String bd1upb = String.valueOf(global.bd1b);
        passB.setText(bd1upb);
        TextView passC = (TextView)findViewById(R.id.bd1upc);
        String bd1upc = String.valueOf(global.bd1c);
        passC.setText(bd1upc);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each digit cycles through 0 to 9 and wraps, for example 9 goes to 0.
                if(global.bd1a == 9) {global.bd1a = 0;}
                else {global.bd1a += 1;}
                // The label is looked up again here, because the outer local is not used inside
                // the listener.
                TextView passA = (TextView)findViewById(R.id.bd1upa);
                String bd1upa = String.valueOf(global.bd1a);
                passA.setText(bd1upa);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(global.bd1b == 9) {global.bd1b = 0;}
                else {global.bd1b += 1;}
                TextView passB = (TextView)findViewById(R.id.bd1upb);
                String bd1upb = String.valueOf(global.bd1b);
                passB.setText(bd1upb);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(global.bd1c == 9) {global.bd1c = 0;}
                else {global.bd1c += 1;}
                TextView passC = (TextView)findViewById(R.id.bd1upc);
                String bd1upc = String.valueOf(global.bd1c);
                passC.setText(bd1upc);
            }
        });

        // A wrong code does nothing and leaves cp4 active for further tries.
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
                // Leaving with the correct code goes straight to the open view. Otherwise it
                // returns to the closed view, which shows the current digits.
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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // item4 of 0 means not yet taken. Any other value hides the item and its hotspot.
        if(global.item4 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}
        else {scene1.setVisibility(View.INVISIBLE); cp1.setVisibility(View.INVISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Setting item4 to 1 takes the item. Its hotspot stays hidden on every later visit
                // because of the check above.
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
                onChange(R.layout.r2bd1cl);
                v.setOnClickListener(null);
            }
        });
    } // end of r2bd1op()


    // -------------------------------------------------------------------------r2sofa
    private void r2sofa() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Hotspots cp1 and cp2 stay clickable even after pickup. Only the markers depend on item
        // state.
        if(global.item7 == 0) {scene1.setVisibility(View.VISIBLE);}
        if(global.item6 == 0) {scene2.setVisibility(View.VISIBLE);}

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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The hotspot appears only while item7 is 0, so a taken item cannot be collected twice.
        if(global.item7 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // item7 of 1 marks the item as collected. r2sofa and this view both hide its
                // marker from now on.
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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Shown only while item6 is 0.
        if(global.item6 == 0) {scene1.setVisibility(View.VISIBLE); cp1.setVisibility(View.VISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);

        // scene1 marks that item 9 has not been collected.
        if(global.item9 == 0) {scene1.setVisibility(View.VISIBLE);}

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to the sofa view. sceneBack is left unchanged here.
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
                // sceneBack is set before switching rooms, so back buttons in later close-ups
                // return here.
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
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The flag is reset to 1 before leaving, so re-entering this view starts from the
                // first step.
                if(global.r3dr == 2) {global.r3dr = 1; onChange(R.layout.r5);v.setOnClickListener(null);}
                else{global.r3dr = 2;findViewById(R.id.scene1).setVisibility(View.VISIBLE);}
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // While scene1 is shown, back only hides it and keeps this listener. Otherwise it
                // leaves the view and detaches the listener.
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
    
} // end of class GameActivity
