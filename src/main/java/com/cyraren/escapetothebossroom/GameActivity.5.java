package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * Sets up the click handlers and scene visuals for the room screens (r1 through r2 and
 * their sub-views), reading the shared game state and moving between screens.
 */
public class GameActivity
        extends Activity {
    Global global;
    private RelativeLayout aboutFrame;
    private ImageButton item2;
    private ImageButton item6;
    private ImageButton item10;
    private ImageButton item13;
    private ImageButton item15;
    /**
     * Created along with the Activity on the main thread, so every delayed step posted here runs
     * on the UI thread and may touch views directly. Each delay counts from the moment it is
     * posted, not from the previous step, so the sequences below give times measured from the tap.
     */
    Handler handler = new Handler();

    /**
     * When item10 is -1, the first visit (drcov 0) plays a two-frame reveal and sets drcov to 1,
     * which later lets r1drbxcl open the box. Later visits go straight to the final frame, and any
     * other item10 shows r1tapc_26.
     */
    private void r1tapc4() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
            if (global.drcov == 0) {
                // Set before the frame change, so every later entry takes the else branch.
                global.drcov = 1;
                scene2.setBackgroundResource(R.drawable.r1tapc_31);
                // Both exits are hidden for the 500 ms of the first frame so the screen cannot be
                // left mid-reveal; the runnable shows them again.
                cp1.setVisibility(View.INVISIBLE);
                back.setVisibility(View.INVISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Looked up again when the delay fires rather than reusing the captured
                        // views, so it acts on whatever layout is current at that moment.
                        findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1tapc_32);
                        findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                        findViewById(R.id.back).setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1tapc_32);
            }
        } else {
            scene2.setBackgroundResource(R.drawable.r1tapc_26);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.pcg = 1;
                onChange(R.layout.r1tapc2);
                // Clearing the listener after the change keeps a quick second tap from firing the
                // change twice.
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.pcg = 1;
                onChange(R.layout.r1tapc2);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Unlike r1tapc4, back returns to r1tapc1 while cp1 goes to r1tapc2; both set pcg to 1 first.
     */
    private void r1tapc5() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item10 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }
        // dr becomes 1 only in r1drbxop, once the box sequence has started.
        if (global.dr == 1) {
            scene2.setBackgroundResource(R.drawable.r1tapc_23);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Flashes scene1 for 200 ms. Only when dr is 1 does the flash end on the end0
                // screen; otherwise the listener stays and the button can be tapped again.
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        // dr is read again when the delay fires, not taken from the moment of the
                        // tap.
                        if (global.dr == 1) {
                            onChange(R.layout.end0);
                        }
                    }
                }, 200);
                if (global.dr == 1) {
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is set to "r1" or "r3" by r2's arrows. A value outside r1–r4 changes
                // no screen, and a null value makes the String switch throw NullPointerException.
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

    private void r1drbxcl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drcov is 1 only after r1tapc4's first reveal. Until then the tap just flashes
                // scene1 for 200 ms, and the listener is kept so it can be tried again.
                if (global.drcov == 1) {
                    onChange(R.layout.r1drbxop);
                } else {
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

    private void r1drbxop() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs item 15 selected, item15 in state 2 and dr still 0. dr is set to 1 at
                // once, so taps during the 2.4 s sequence fail this test and cannot restart it.
                if (global.selected == 15 && global.item15 == 2 && global.dr == 0) {
                    global.dr = 1;
                    // Back stays hidden until the sequence ends at 2400 ms.
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // From the tap: 800 ms frame r1drbxop_12, 1600 ms frame r1drbxop_11, 2400 ms
                    // scene1 hidden and back shown again.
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

    private void r1pl() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // item13 reaches -6 only in r2ten; only then is the pickup shown and tappable.
        if (global.item13 == -6) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item13 moves 0 → -5 (r2husenup) → -6 (r2ten) → 1 here.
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

        // item13 0 shows scene2, and -5 shows scene1 and enables cp2 to r2ten. Any other value
        // shows neither.
        switch (global.item13) {
            case 0:
                scene2.setVisibility(View.VISIBLE);
                break;
            case -5:
                scene1.setVisibility(View.VISIBLE);
                cp2.setVisibility(View.VISIBLE);
                break;
        }
        // scene3 is shown only while item6 is 0.
        if (global.item6 == 0) {
            scene3.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });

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
                // sceneBack is set before the change so that the back buttons of sub-screens
                // return to this room.
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2husen() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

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

    private void r2husenup() {
        final ImageView base = (ImageView) findViewById(R.id.base);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Any nonzero item13 means this step is done: show the final background and hide cp1.
        if (global.item13 != 0) {
            base.setBackgroundResource(R.drawable.r2husenup_2);
            cp1.setVisibility(View.INVISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs item 2 selected and item2 in state 2. item13 becomes -5 and the listener
                // is cleared at once, so the 5 s sequence runs only once.
                if (global.selected == 2 && global.item2 == 2) {
                    global.item13 = -5;
                    // Back is hidden for the whole sequence and shown again at 5000 ms, just
                    // before the change.
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    v.setOnClickListener(null);
                    // From the tap: 1000 ms scene1 hidden and base set to r2husenup_2; 2000 ms
                    // base r2husen_1 with scene1 showing r2husen_12; 3000 ms base r2ten_1 with
                    // r2husen_21; 4000 ms r2husen_22; 5000 ms back shown and the screen moves to
                    // r2ten.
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
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                            // r2ten opens with item13 already -5, so it shows scene1 and cp1.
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

    private void r2ten() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // item13 is set to -5 only in r2husenup.
        if (global.item13 == -5) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs item 6 selected and item6 in state 2. The listener is not cleared, but cp1
                // is hidden and an invisible view gets no taps, so this cannot run twice.
                if (global.selected == 6 && global.item6 == 2) {
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    // item6 becomes 1 and item13 -6, which enables the pickup in r1pl.
                    global.item6 = 1;
                    global.item13 = -6;
                    item6.setImageResource(R.drawable.l_item6_1);
                    selectRelease();
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ten_12);
                    // From the tap: frame r2ten_12 at once, 1500 ms r2ten_13, 1800 ms r2ten_14,
                    // 2800 ms scene1 hidden and back shown.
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
}
