package com.cyraren.escapetothebossroom;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

public class GameActivity extends Activity {
	
	Global global;
	
	Handler handler = new Handler();
	
	/**
	 * Wires the nine cycling buttons and the back button of the r4lks3cl layout. That layout must
	 * be the content view when this runs, because findViewById returns null for ids it lacks and
	 * the setOnClickListener calls would then throw. global must be assigned before the first tap,
	 * since every listener reads it.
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
		
		// Every cpN button follows the same cycle on its own counter global.s3N: 0 -> 1 -> 2 -> 3
		// -> 0. At 0 its sceneN view is hidden, and at 1 to 3 it shows the matching
		// r4lks3cl_N1..N3 drawable. A counter holding any other value falls into default and stays
		// there, because no tap moves it back into 0..3.
		cp1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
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
				// Checked after every tap, so any button can be the one that completes the
				// pattern. The comment digits are the targets for s31..s39 in order. From all
				// zeros that means three taps on cp2, one on cp3 and two on cp6. The cycle has
				// period 4, so seven taps on cp2 also give 3.
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					// Posted on handler, which is created with the activity and so runs the
					// Runnable on that thread after 500 ms. The listeners and this check therefore
					// never run at the same time.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Re-checked because the player may tap again during the 500 ms.
							// Without this, leaving the pattern during the delay would still
							// advance.
							if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
								global.s3 = 1;
								onChange(R.layout.r4lks3op);
							}
						}
					}, 500);
				}
			}
		});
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
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Back with the pattern already set moves on at once, without the 500 ms delay.
				if(global.s31 == 0 && global.s32 == 3 && global.s33 == 1 && global.s34 == 0 && global.s35 == 0 && global.s36 == 2 && global.s37 == 0 && global.s38 == 0 && global.s39 == 0) { // 031002000
					global.s3 = 1;
					onChange(R.layout.r4lks3op);
				}
				else {
					// All nine counters are reset together with their scene views, so that counter
					// 0 matches a hidden view when this layout is used again.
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
				// Removes this listener after the first tap, so a second tap on back before the
				// layout changes does nothing.
				v.setOnClickListener(null);
			}
		});
	}
	
}
