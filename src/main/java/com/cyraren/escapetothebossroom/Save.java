/*
 * Copies game progress between the Global application object and a private SharedPreferences file
 * named after the app. That file holds two separate key sets. onSave writes plain keys that onLoad
 * reads back. onSaveonStop writes keys with an onStop or Stop suffix, including the sound and
 * chime settings, that onLoadonStop reads back. Both load methods overwrite Global's fields, then
 * launch GameActivity and finish the calling activity. onClear erases every key in the file at
 * once.
 */
package com.cyraren.escapetothebossroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Create one instance per activity. It holds that activity so it can launch GameActivity and
 * finish itself, and it holds the shared Global whose fields it copies.
 */
public class Save {

	Activity activity;
	Context context;
	Global global;

	/**
	 * pref is opened once in the constructor. edit is replaced with a new editor by every method
	 * that writes.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor edit;

	//コンストラクタ（アクティビティー毎）
	public Save(Activity context1){
		activity = context1;
		context = context1.getApplicationContext();
		// This cast works only if Global is declared as the app's application class; otherwise it
		// throws ClassCastException when the object is built.
		global = (Global)context1.getApplication();

		//保存先の名前（アプリ名）
		String stringSave = context1.getResources().getString(R.string.app_name);
		// The file name comes from the app_name string resource. Changing that string points every
		// Save at a new, empty file, and earlier saves are no longer found.
		pref = context.getSharedPreferences(stringSave,Context.MODE_PRIVATE);
	}


	public void onSave(){

		// A new editor is taken on each call, and nothing is stored until apply. first_stage is
		// written under the key "first", the only key whose name differs from its field's name.
		edit = pref.edit();

		//global---------------------------------------
		edit.putInt("first",global.first_stage);

		edit.putInt("item1",global.item1);
		edit.putInt("item2",global.item2);
		edit.putInt("item3",global.item3);
		edit.putInt("item4",global.item4);
		edit.putInt("item5",global.item5);
		edit.putInt("item6",global.item6);
		edit.putInt("item7",global.item7);
		edit.putInt("item8",global.item8);
		edit.putInt("item9",global.item9);
		edit.putInt("item10",global.item10);
		edit.putInt("item11",global.item11);
		edit.putInt("item12",global.item12);
		edit.putInt("item13",global.item13);
		edit.putInt("item14",global.item14);
		edit.putInt("item15",global.item15);
		edit.putInt("item16",global.item16);

		edit.putInt("tori1",global.tori1);
		edit.putInt("tori2",global.tori2);
		edit.putInt("tori3",global.tori3);
		edit.putInt("tori4",global.tori4);
		edit.putInt("taru",global.taru);
		edit.putInt("ita",global.ita);
		edit.putInt("reba",global.reba);
		// The password is the only string in this set. A missing value reads back as "" in onLoad.
		edit.putString("kgpass",global.kgpass);

		edit.putInt("kg",global.kg);
		edit.putInt("kga",global.kga);
		edit.putInt("kgb",global.kgb);
		edit.putInt("kgc",global.kgc);
		edit.putInt("pclock",global.pclock);
		edit.putInt("pcg",global.pcg);
		edit.putInt("pca",global.pca);
		edit.putInt("pcb",global.pcb);
		edit.putInt("pcc",global.pcc);
		edit.putInt("dr",global.dr);
		edit.putInt("drcov",global.drcov);
		edit.putInt("bd3",global.bd3);
		edit.putInt("bd2",global.bd2);
		edit.putInt("bd1a",global.bd1a);
		edit.putInt("bd1b",global.bd1b);
		edit.putInt("bd1c",global.bd1c);
		edit.putInt("r3dr",global.r3dr);
		edit.putInt("hnr",global.hnr);
		edit.putInt("hnc",global.hnc);
		edit.putInt("hnl",global.hnl);
		edit.putInt("s3",global.s3);
		edit.putInt("s31",global.s31);
		edit.putInt("s32",global.s32);
		edit.putInt("s33",global.s33);
		edit.putInt("s34",global.s34);
		edit.putInt("s35",global.s35);
		edit.putInt("s36",global.s36);
		edit.putInt("s37",global.s37);
		edit.putInt("s38",global.s38);
		edit.putInt("s39",global.s39);
		edit.putInt("s4",global.s4);
		edit.putInt("s4a",global.s4a);
		edit.putInt("s4b",global.s4b);
		edit.putInt("s4c",global.s4c);
		edit.putInt("s4d",global.s4d);
		edit.putInt("kba",global.kba);
		edit.putInt("kbb",global.kbb);
		edit.putInt("kbc",global.kbc);

		edit.putInt("drlock",global.drlock);
		edit.putInt("dra",global.dra);
		edit.putInt("drb",global.drb);
		edit.putInt("drc",global.drc);
		edit.putInt("drd",global.drd);
		edit.putInt("dr2",global.dr2);

		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// an onLoad later in the same process already sees these values.
		edit.apply();

		// The chime plays only when the chime setting is on. The toast below shows in every case.
		if(global.chime){
			global.chmStart();
		}

		Toast.makeText(context,"Save Success",Toast.LENGTH_SHORT).show();
	}

	public void onLoad(){
		// Each getInt returns 0 when its key is missing, and kgpass falls back to "". Loading
		// before any save, or after onClear, therefore gives new-game values. sound and chime are
		// not read here, so the current settings stay as they are.
		global.item1 = pref.getInt("item1",0);
		global.item2 = pref.getInt("item2",0);
		global.item3 = pref.getInt("item3",0);
		global.item4 = pref.getInt("item4",0);
		global.item5 = pref.getInt("item5",0);
		global.item6 = pref.getInt("item6",0);
		global.item7 = pref.getInt("item7",0);
		global.item8 = pref.getInt("item8",0);
		global.item9 = pref.getInt("item9",0);
		global.item10= pref.getInt("item10",0);
		global.item11= pref.getInt("item11",0);
		global.item12= pref.getInt("item12",0);
		global.item13= pref.getInt("item13",0);
		global.item14= pref.getInt("item14",0);
		global.item15= pref.getInt("item15",0);
		global.item16= pref.getInt("item16",0);

		global.tori1 = pref.getInt("tori1",0);
		global.tori2 = pref.getInt("tori2",0);
		global.tori3 = pref.getInt("tori3",0);
		global.tori4 = pref.getInt("tori4",0);
		global.taru = pref.getInt("taru",0);
		global.ita = pref.getInt("ita",0);
		global.reba = pref.getInt("reba",0);
		global.kgpass = pref.getString("kgpass","");

		global.kg = pref.getInt("kg",0);
		global.kga = pref.getInt("kga",0);
		global.kgb = pref.getInt("kgb",0);
		global.kgc = pref.getInt("kgc",0);
		global.pclock = pref.getInt("pclock",0);
		global.pcg = pref.getInt("pcg",0);
		global.pca = pref.getInt("pca",0);
		global.pcb = pref.getInt("pcb",0);
		global.pcc = pref.getInt("pcc",0);
		global.dr = pref.getInt("dr",0);
		global.drcov = pref.getInt("drcov",0);
		global.bd3 = pref.getInt("bd3",0);
		global.bd2 = pref.getInt("bd2",0);
		global.bd1a = pref.getInt("bd1a",0);
		global.bd1b = pref.getInt("bd1b",0);
		global.bd1c = pref.getInt("bd1c",0);
		global.r3dr = pref.getInt("r3dr",0);
		global.hnr = pref.getInt("hnr",0);
		global.hnc = pref.getInt("hnc",0);
		global.hnl = pref.getInt("hnl",0);
		global.s3 = pref.getInt("s3",0);
		global.s31 = pref.getInt("s31",0);
		global.s32 = pref.getInt("s32",0);
		global.s33 = pref.getInt("s33",0);
		global.s34 = pref.getInt("s34",0);
		global.s35 = pref.getInt("s35",0);
		global.s36 = pref.getInt("s36",0);
		global.s37 = pref.getInt("s37",0);
		global.s38 = pref.getInt("s38",0);
		global.s39 = pref.getInt("s39",0);
		global.s4 = pref.getInt("s4",0);
		global.s4a = pref.getInt("s4a",0);
		global.s4b = pref.getInt("s4b",0);
		global.s4c = pref.getInt("s4c",0);
		global.s4d = pref.getInt("s4d",0);
		global.kba = pref.getInt("kba",0);
		global.kbb = pref.getInt("kbb",0);
		global.kbc = pref.getInt("kbc",0);
		global.drlock = pref.getInt("drlock",0);
		global.dra = pref.getInt("dra",0);
		global.drb = pref.getInt("drb",0);
		global.drc = pref.getInt("drc",0);
		global.drd = pref.getInt("drd",0);
		global.dr2 = pref.getInt("dr2",0);

		// This checks the chime flag as it stands now, since this method does not load it.
		if(global.chime){
			global.chmStart();
		}

		//GameActivityへ移動
		Intent mmIntent = new Intent();
		// The target is named by package and class strings, so renaming either one breaks this
		// launch without any compile error.
		mmIntent.setClassName("com.cyraren.escapetothebossroom","com.cyraren.escapetothebossroom.GameActivity");
		activity.startActivity(mmIntent);
		// finish removes the calling activity, so pressing back from GameActivity does not return
		// to it.
		activity.finish();
	}


	//onstop用の保存メソッド
	public void onSaveonStop(){

		// The suffixed keys keep this automatic snapshot apart from the slot that onSave writes,
		// so neither one overwrites the other.
		edit = pref.edit();

		//setTei
		edit.putBoolean("soundonStop",global.sound);
		// The chime setting is stored under "chmStop", not under a name built from its field like
		// the others.
		edit.putBoolean("chmStop",global.chime);

		//inventory
		edit.putInt("item1onStop",global.item1);
		edit.putInt("item2onStop",global.item2);
		edit.putInt("item3onStop",global.item3);
		edit.putInt("item4onStop",global.item4);
		edit.putInt("item5onStop",global.item5);
		edit.putInt("item6onStop",global.item6);
		edit.putInt("item7onStop",global.item7);
		edit.putInt("item8onStop",global.item8);
		edit.putInt("item9onStop",global.item9);
		edit.putInt("item10onStop",global.item10);
		edit.putInt("item11onStop",global.item11);
		edit.putInt("item12onStop",global.item12);
		edit.putInt("item13onStop",global.item13);
		edit.putInt("item14onStop",global.item14);
		edit.putInt("item15onStop",global.item15);
		edit.putInt("item16onStop",global.item16);

		edit.putInt("tori1Stop",global.tori1);
		edit.putInt("tori2Stop",global.tori2);
		edit.putInt("tori3Stop",global.tori3);
		edit.putInt("tori4Stop",global.tori4);
		edit.putInt("taruStop",global.taru);
		edit.putInt("itaStop",global.ita);
		edit.putInt("rebaStop",global.reba);
		edit.putString("kgpassStop",global.kgpass);

		edit.putInt("kgStop",global.kg);
		edit.putInt("kgaStop",global.kga);
		edit.putInt("kgbStop",global.kgb);
		edit.putInt("kgcStop",global.kgc);
		edit.putInt("pclockStop",global.pclock);
		edit.putInt("pcgStop",global.pcg);
		edit.putInt("pcaStop",global.pca);
		edit.putInt("pcbStop",global.pcb);
		edit.putInt("pccStop",global.pcc);
		edit.putInt("drStop",global.dr);
		edit.putInt("drcovStop",global.drcov);
		edit.putInt("bd3Stop",global.bd3);
		edit.putInt("bd2Stop",global.bd2);
		edit.putInt("bd1aStop",global.bd1a);
		edit.putInt("bd1bStop",global.bd1b);
		edit.putInt("bd1cStop",global.bd1c);
		edit.putInt("r3drStop",global.r3dr);
		edit.putInt("hnrStop",global.hnr);
		edit.putInt("hncStop",global.hnc);
		edit.putInt("hnlStop",global.hnl);
		edit.putInt("s3Stop",global.s3);
		edit.putInt("s31Stop",global.s31);
		edit.putInt("s32Stop",global.s32);
		edit.putInt("s33Stop",global.s33);
		edit.putInt("s34Stop",global.s34);
		edit.putInt("s35Stop",global.s35);
		edit.putInt("s36Stop",global.s36);
		edit.putInt("s37Stop",global.s37);
		edit.putInt("s38Stop",global.s38);
		edit.putInt("s39Stop",global.s39);
		edit.putInt("s4Stop",global.s4);
		edit.putInt("s4aStop",global.s4a);
		edit.putInt("s4bStop",global.s4b);
		edit.putInt("s4cStop",global.s4c);
		edit.putInt("s4dStop",global.s4d);
		edit.putInt("kbaStop",global.kba);
		edit.putInt("kbbStop",global.kbb);
		edit.putInt("kbcStop",global.kbc);
		edit.putInt("drlockStop",global.drlock);
		edit.putInt("draStop",global.dra);
		edit.putInt("drbStop",global.drb);
		edit.putInt("drcStop",global.drc);
		edit.putInt("drdStop",global.drd);
		edit.putInt("dr2Stop",global.dr2);

		// Unlike onSave, this writes silently, with no chime and no toast.
		edit.apply();
	}

	//onstop用に保存した値を読み込んでGameActivityへ移動
	public void onLoadonStop(){

		// Both settings default to true, so with no snapshot stored, sound and chime come back on.
		global.sound = pref.getBoolean("soundonStop",true);
		global.chime = pref.getBoolean("chmStop",true);

		global.item1 = pref.getInt("item1onStop",0);
		global.item2 = pref.getInt("item2onStop",0);
		global.item3 = pref.getInt("item3onStop",0);
		global.item4 = pref.getInt("item4onStop",0);
		global.item5 = pref.getInt("item5onStop",0);
		global.item6 = pref.getInt("item6onStop",0);
		global.item7 = pref.getInt("item7onStop",0);
		global.item8 = pref.getInt("item8onStop",0);
		global.item9 = pref.getInt("item9onStop",0);
		global.item10= pref.getInt("item10onStop",0);
		global.item11= pref.getInt("item11onStop",0);
		global.item12= pref.getInt("item12onStop",0);
		global.item13= pref.getInt("item13onStop",0);
		global.item14= pref.getInt("item14onStop",0);
		global.item15= pref.getInt("item15onStop",0);
		global.item16= pref.getInt("item16onStop",0);

		global.tori1 = pref.getInt("tori1Stop",0);
		global.tori2 = pref.getInt("tori2Stop",0);
		global.tori3 = pref.getInt("tori3Stop",0);
		global.tori4 = pref.getInt("tori4Stop",0);
		global.taru = pref.getInt("taruStop",0);
		global.ita = pref.getInt("itaStop",0);
		global.reba = pref.getInt("rebaStop",0);
		global.kgpass = pref.getString("kgpassStop","");

		global.kg = pref.getInt("kgStop",0);
		global.kga = pref.getInt("kgaStop",0);
		global.kgb = pref.getInt("kgbStop",0);
		global.kgc = pref.getInt("kgcStop",0);
		global.pclock = pref.getInt("pclockStop",0);
		global.pcg = pref.getInt("pcgStop",0);
		global.pca = pref.getInt("pcaStop",0);
		global.pcb = pref.getInt("pcbStop",0);
		global.pcc = pref.getInt("pccStop",0);
		global.dr = pref.getInt("drStop",0);
		global.drcov = pref.getInt("drcovStop",0);
		global.bd3 = pref.getInt("bd3Stop",0);
		global.bd2 = pref.getInt("bd2Stop",0);
		global.bd1a = pref.getInt("bd1aStop",0);
		global.bd1b = pref.getInt("bd1bStop",0);
		global.bd1c = pref.getInt("bd1cStop",0);
		global.r3dr = pref.getInt("r3drStop",0);
		global.hnr = pref.getInt("hnrStop",0);
		global.hnc = pref.getInt("hncStop",0);
		global.hnl = pref.getInt("hnlStop",0);
		global.s3 = pref.getInt("s3Stop",0);
		global.s31 = pref.getInt("s31Stop",0);
		global.s32 = pref.getInt("s32Stop",0);
		global.s33 = pref.getInt("s33Stop",0);
		global.s34 = pref.getInt("s34Stop",0);
		global.s35 = pref.getInt("s35Stop",0);
		global.s36 = pref.getInt("s36Stop",0);
		global.s37 = pref.getInt("s37Stop",0);
		global.s38 = pref.getInt("s38Stop",0);
		global.s39 = pref.getInt("s39Stop",0);
		global.s4 = pref.getInt("s4Stop",0);
		global.s4a = pref.getInt("s4aStop",0);
		global.s4b = pref.getInt("s4bStop",0);
		global.s4c = pref.getInt("s4cStop",0);
		global.s4d = pref.getInt("s4dStop",0);
		global.kba = pref.getInt("kbaStop",0);
		global.kbb = pref.getInt("kbbStop",0);
		global.kbc = pref.getInt("kbcStop",0);
		global.drlock = pref.getInt("drlockStop",0);
		global.dra = pref.getInt("draStop",0);
		global.drb = pref.getInt("drbStop",0);
		global.drc = pref.getInt("drcStop",0);
		global.drd = pref.getInt("drdStop",0);
		global.dr2 = pref.getInt("dr2Stop",0);

		// Both flags are set to 1 every time this runs, not read from the snapshot, even when no
		// snapshot was ever stored.
		global.reshantei = 1;
		global.first_stage = 1;

		//GameActivityへ移動
		Intent mmIntent = new Intent();
		mmIntent.setClassName("com.cyraren.escapetothebossroom","com.cyraren.escapetothebossroom.GameActivity");
		activity.startActivity(mmIntent);
		activity.finish();
	}

	//保存データをすべて削除
	public void onClear(){
		// clear removes every key in the file: the manual slot, the onStop snapshot and the saved
		// settings. Later loads then get the defaults: 0, "" and true.
		edit = pref.edit();
		edit.clear();
		edit.apply();

		if(global.chime){
			global.chmStart();
		}

		// The toast uses the application context stored in the constructor, like the one in
		// onSave.
		Toast.makeText(context,"Delete data",Toast.LENGTH_SHORT).show();
	}

}
