/*
 * Holds the game's process-wide state in the Application object: the background-music and chime
 * players, screen and navigation flags, sixteen inventory slots, many progress counters and one
 * password string. Activities reach it by casting getApplication(). Save copies the progress
 * fields to and from SharedPreferences. onGlobalClear puts most fields back to their starting
 * values for a new game.
 */
package com.cyraren.escapetothebossroom;

import android.app.Application;
import android.media.MediaPlayer;

/**
 * Android keeps one instance of this class for the whole process, so these fields outlive any
 * single activity and every screen sees the same values.
 */
public class Global extends Application{

	//BGM
	MediaPlayer bgm = null;
	/**
	 * A separate player for the short chime, so it can sound without stopping or restarting the
	 * looping bgm track.
	 */
	MediaPlayer chm = null;

	//広告（復帰後）
	int reshantei = 0;

	//１回目のステージ
	int first_stage =0;
	//広告
	int interstitialAd = 0;
	//backキーフラグ
	int back = 1;
	//シーンセーブ許可フラグ
	boolean savable = true;

	//設定画面
	int setteigamen = 0;
	int setteiback = 0;
	boolean sound = true;
	boolean chime = true;

	//scene_select
	int selected = 0;
	/**
	 * Starts as "r1", the same value onGlobalClear restores, so a new game and a fresh launch
	 * agree.
	 */
	String sceneBack ="r1";

	//アバウト画面
	int aboutFrame = 1;

	//インベントリ
	int item1 = 0;
	int item2 = 0;
	int item3 = 0;
	int item4 = 0;
	int item5 = 0;
	int item6 = 0;
	int item7 = 0;
	int item8 = 0;
	int item9 = 0;
	int item10= 0;
	int item11= 0;
	int item12= 0;
	int item13= 0;
	int item14= 0;
	int item15= 0;
	int item16= 0;

	//遺失物の取得状況
	//鳥のフン
	int tori1 = 0;
	int tori2 = 0;
	int tori3 = 0;
	int tori4 = 0;
	//タルの中
	int taru = 0;
	//イタの奥
	int ita = 0;
	//燃えたゴミ
	int reba= 0;

	//キーワードや数字
	//キングの裏
	int kg = 0;
	int kga = 0;
	int kgb = 0;
	int kgc = 0;
	//PC全体
	int pclock = 0;
	int pcg = 0;
	int pca = 0;
	int pcb = 0;
	int pcc = 0;
	//男子トイレの棚の奥
	int dr = 0;
	//コーヒー
	int drcov = 0;
	//黒板の裏すべて
	int bd3   = 0;
	int bd2   = 0;
	int bd1a   = 0;
	int bd1b  = 0;
	int bd1c   = 0;
	//3の3の机の中
	int r3dr = 0;
	//百葉箱
	int hnr = 0;
	int hnc = 0;
	int hnl = 0;
	//シーン1の車
	int s3 = 0;
	int s31 = 0;
	int s32 = 0;
	int s33 = 0;
	int s34 = 0;
	int s35 = 0;
	int s36 = 0;
	int s37 = 0;
	int s38 = 0;
	int s39 = 0;
	//自販機の中
	int s4 = 0;
	int s4a = 0;
	int s4b = 0;
	int s4c = 0;
	int s4d = 0;
	//体育館通路
	int kba = 0;
	int kbb = 0;
	int kbc = 0;
	//保健室冷蔵庫
	int drlock = 0;
	int dra = 0;
	int drb = 0;
	int drc = 0;
	int drd = 0;
	int dr2 = 0;

	//キングのパスワード
	String kgpass = "";

	//BGM
	public void musicStart(){
		 // The null check stops repeated calls from stacking a second looping player. To restart
		 // the track, musicStop has to run first.
		 if(bgm==null){
		  bgm = MediaPlayer.create(getApplicationContext(),R.raw.tw015);
		  bgm.setLooping(true);
		 bgm.start();
		 }
	}
	public void musicStop(){
		if(bgm!=null){
		  // stop then release frees the player's native resources. Setting the field back to null
		  // is what lets the next musicStart build a new one.
		  bgm.stop();
		  bgm.release();
		  bgm=null;
		 }
	}
	public void chmStart(){
		// Any earlier chime player is released before a new one is created. Each call therefore
		// plays the chime from the start, and at most one chime player is held at a time.
		if(chm!=null){
			  chm.release();
			  chm=null;
			 }
		chm = MediaPlayer.create(getApplicationContext(),R.raw.chm);
		chm.start();
	}


	//ニューゲーム時に値を消す
	void onGlobalClear(){

		//１回目のステージ
		first_stage =0;
		//backキーフラグ
		back = 0;
		//scene_select
		selected = 0;
		//アバウトフレーム
		aboutFrame = 1;

		//scene_select sceneBackString
		sceneBack = "r1";

		//シーンセーブ許可フラグ
		savable = true;

		//設定画面
		setteigamen = 0;
		// reshantei, interstitialAd, sound, chime and both players are not touched here, so
		// settings and any playing music carry into the new game. back becomes 0 here, not the 1
		// it starts with.
		setteiback = 0;

		//インベントリ
		item1 = 0;
		item2 = 0;
		item3 = 0;
		item4 = 0;
		item5 = 0;
		item6 = 0;
		item7 = 0;
		item8 = 0;
		item9 = 0;
		item10= 0;
		item11= 0;
		item12= 0;
		item13= 0;
		item14= 0;
		item15= 0;
		item16= 0;

		//遺失物の取得状況
		//鳥のフン
		tori1 = 0;
		tori2 = 0;
		tori3 = 0;
		tori4 = 0;
		//タルの中
		taru = 0;
		//イタの奥
		ita = 0;
		//燃えたゴミ
		reba= 0;

		//キーワードや数字
		//キングの裏
		kg = 0;
		kga = 0;
		kgb = 0;
		kgc = 0;
		//PC全体
		pclock = 0;
		pcg = 0;
		pca = 0;
		pcb = 0;
		pcc = 0;
		//男子トイレの棚の奥
		dr = 0;
		//コーヒー
		drcov = 0;
		//黒板の裏すべて
		bd3   = 0;
		bd2   = 0;
		bd1a   = 0;
		bd1b  = 0;
		bd1c   = 0;
		//3の3の机の中
		r3dr = 0;
		//百葉箱
		hnr = 0;
		hnc = 0;
		hnl = 0;
		//シーン1の車
		s3 = 0;
		s31 = 0;
		s32 = 0;
		s33 = 0;
		s34 = 0;
		s35 = 0;
		s36 = 0;
		s37 = 0;
		s38 = 0;
		s39 = 0;
		//自販機の中
		s4 = 0;
		s4a = 0;
		s4b = 0;
		s4c = 0;
		s4d = 0;
		//体育館通路
		kba = 0;
		kbb = 0;
		kbc = 0;
		//保健室冷蔵庫
		drlock = 0;
		dra = 0;
		drb = 0;
		drc = 0;
		drd = 0;
		dr2 = 0;
		//キングのパスワード
		kgpass = "";
	}
}
