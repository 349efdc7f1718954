package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {
    Global global;
    /**
     * The handler is created with the activity, so the delayed lock checks run on the same thread
     * as the click handlers and can touch views.
     */
    Handler handler = new Handler();

    private ImageButton item3;
    private ImageButton item12;
    private ImageButton item15;
    private ImageButton item16;
    private RelativeLayout aboutFrame;
	
	private void r4lks3op() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		// Items use 0 for not taken and 1 for taken. A scene and its button are shown only for
		// items still to be collected.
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
				global.item3=1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item3.setImageResource(R.drawable.l_item3_1);
				if (global.chime)
				global.chmStart();
				// aboutFrame takes the item's number (3, 12, 15 or 16) before selectRelease and
				// onViewItem are called.
				global.aboutFrame = 3;
	    		selectRelease();
				onViewItem();
				// Clearing the listener makes the pick-up run once, so a quick second tap cannot
				// collect the item again or replay the chime.
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener is cleared so that repeated taps before the layout changes call
				// onChange only once.
				onChange(R.layout.r4lk);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4lks4cl() {
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		
		TextView passA = (TextView) findViewById(R.id.s4upa);
		// The wheels show the digits kept in global, so their positions carry over when this
		// screen is left and entered again.
		String s4a = String.valueOf(global.s4a);
		passA.setText(s4a);
		
		TextView passB = (TextView) findViewById(R.id.s4upb);
		String s4b = String.valueOf(global.s4b);
		passB.setText(s4b);
		
		TextView passC = (TextView) findViewById(R.id.s4upc);
		String s4c = String.valueOf(global.s4c);
		passC.setText(s4c);
		
		TextView passD = (TextView) findViewById(R.id.s4upd);
		String s4d = String.valueOf(global.s4d);
		passD.setText(s4d);
		
		// Once item16 is taken, the wheels stay hidden on every later visit, so the digits can no
		// longer be changed.
		if (global.item16==1) {
			findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
			findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
		}
        
		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each wheel steps through 0 to 9 and wraps, so a tap on 9 gives 0.
				if (global.s4a==9) global.s4a=0;
				else global.s4a+=1;
				TextView passA = (TextView) findViewById(R.id.s4upa);
				String s4a = String.valueOf(global.s4a);
				passA.setText(s4a);
				// global.dr picks which combination this lock answers to. With 0, the code 6-2-4-3
				// opens the r4lks4op screen. With 1, the code 3-3-7-1 reveals scene1 and cp5, but
				// only while item16 is still 0.
				switch (global.dr) {
	        	case 0:
	        		if (global.s4a==6 && global.s4b==2 && global.s4c==4 && global.s4d==3) {
	        			// The check is repeated when the 400 ms delay ends, because a wheel may
	        			// have turned again in the meantime; the screen opens only if the code
	        			// still matches then. Rapid taps can queue several runnables, and each one
	        			// rechecks on its own.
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
	        		// The item16 test stops the reveal from coming back once the item has been
	        		// taken.
	        		if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        			handler.postDelayed(new Runnable() {
	        				public void run() {
	        					if (global.s4a==3 && global.s4b==3 && global.s4c==7 && global.s4d==1 && global.item16==0) {
	        						// The digits are hidden while scene1 and cp5 are shown. cp5's
	        						// handler shows them again.
	        						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.cp5).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.s4upa).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upb).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upc).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upd).setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		// cp2 to cp4 repeat cp1's logic for s4b, s4c and s4d. A change to either code has to be
		// made in all four handlers, in both the outer check and the delayed recheck.
		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.s4b==9) global.s4b=0;
				else global.s4b+=1;
				TextView passB = (TextView) findViewById(R.id.s4upb);
				String s4b = String.valueOf(global.s4b);
				passB.setText(s4b);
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
	        						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.cp5).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.s4upa).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upb).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upc).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upd).setVisibility(View.INVISIBLE);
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
				String s4c = String.valueOf(global.s4c);
				passC.setText(s4c);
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
	        						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.cp5).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.s4upa).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upb).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upc).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upd).setVisibility(View.INVISIBLE);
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
				String s4d = String.valueOf(global.s4d);
				passD.setText(s4d);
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
	        						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.cp5).setVisibility(View.VISIBLE);
	        		    			findViewById(R.id.s4upa).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upb).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upc).setVisibility(View.INVISIBLE);
	        		    			findViewById(R.id.s4upd).setVisibility(View.INVISIBLE);
	        					}
	        				}
	        			}, 400);
	        		}
	        		break;
	        	}
			}
		});
		cp5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Hides cp1 to cp4 as well, matching what screen setup does when item16 is already
				// 1.
				global.item16=1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp5).setVisibility(View.INVISIBLE);
    			findViewById(R.id.s4upa).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upb).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upc).setVisibility(View.VISIBLE);
    			findViewById(R.id.s4upd).setVisibility(View.VISIBLE);
    			findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
    			findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
				item16.setImageResource(R.drawable.l_item16_1);
				if (global.chime)
				global.chmStart();
				global.aboutFrame = 16;
	    		selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4lk);
				v.setOnClickListener(null);
			}
		});		
	}

	private void r4lks4op() {
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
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
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// While item15 is still 0, back collects it instead of leaving. The listener is
				// kept in that case, so the next tap returns to r4lks4cl.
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
	 * Back from this screen always returns to r4.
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
}
