/*
 * Runs the game screen: a GravityBallView is the base content, with the game, effect and warning
 * layouts stacked over it, while a countdown timer, an accelerometer listener and a message
 * handler drive play. Stored settings decide the time limit and whether the special button shows,
 * both read once at creation. onPause cancels both timers, reads the remaining game and special
 * times back from their on-screen text and releases the sound players. onResume reloads the
 * sounds, builds a new alarm player and starts a fresh timer from the saved limit, so these two
 * methods must stay paired. The back key either goes to the cloud client or asks whether to quit.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class GravityBallMainGameActivity extends Activity {
	
	GravityBallView gameView;
	ImageView animationView;
	
	//アニメーション関連フィールド定義
	SoundPlayer effectSound01,effectSound06,magicalSound11,effectSound13,
	addTenSecondSound,doubleScoreSound,gravityInvalidSound,specialBallSound,haveNotTimeSound;
	/**
	 * Comes from the background of animationView, which must be an AnimationDrawable in the layout
	 * or the cast in onCreate fails.
	 */
	AnimationDrawable animationDrawable;
	public static ImageView timeupImage;
	/**
	 * timeupLayout is inflated in onCreate but, unlike the other three, is not added to the
	 * content there.
	 */
	View gameLayout,effectLayout,warningLayout,timeupLayout;
	Animation fadeInAnimation,scaleAnimation;
	int animeStep=0;
	static TextView scoreText;
	
	//大玉変数
	int specialCount=0;
	boolean started=false;
	int specialLevel=0;
	/**
	 * False while special mode runs; onPause and onResume test it to save and then restart the
	 * special timer.
	 */
	boolean specialReady=true;
	/**
	 * Picks the branch in specalbuttonClick and is set false once special mode has been started
	 * from the button.
	 */
	boolean specialAvailable=true;
	
	boolean gravityEnabled=true;
	
	boolean timeWarningPending=true;//ボール落下状態
	
	int specialBallColor=0;
	
	//スペシャルタイマー
	CountDownTimer specialCountdownTimer;
	//ゲームタイマー
	CountDownTimer countdownTimer;
	/**
	 * Its text must keep three colon-separated numeric fields, because onPause parses it back into
	 * timeLimitMs.
	 */
	public static TextView timerText;
	/**
	 * While special mode runs, its text must have whole seconds as the second space-separated
	 * token, because onPause parses it.
	 */
	public TextView specialTimerText;
	
	/**
	 * Duration in ms that message 2 gives to special mode: 12000 from the button, or the seconds
	 * left at the last pause.
	 */
	int specialTimeMs;
	
	private Context appContext;
	
	Toast firstToast;
	Toast secondToast;
	
	private net.app_c.cloud.sdk.n cloudSdkClient;
	
	//BGM切り替え
	int bgmSelector = 0;
	
	SensorManager sensorManager;
	
	SharedPreferencesStore settings;
	
	//識別タグ
	private static String tag;
	
	//端末判別変数
	public static int isTablet=0;
	//端末の画面サイズ
	public static int screenSizeClass=0;
	
	static String scoreString;
	
	//アラーム再生用
	MediaPlayer alarmPlayer;
	/**
	 * Only one of the two BGM players runs at a time; a bgmSelector other than 1 selects bgmHigh
	 * and 1 selects bgmLow.
	 */
	MediaPlayer bgmHigh;
	MediaPlayer bgmLow;
	MediaPlayer spareMediaPlayer;
	
	TextView toastTextA;
	TextView toastTextB;
	
	int countA=0;
	/**
	 * 1 means the alarm should play; onResume starts alarmPlayer only then, and onPause sets it
	 * back to 0.
	 */
	int alarmOn=0;
	
	private Button specialButton;
	
	public static ImageView warningImage;
	
	//時間表示フォーマット
	SimpleDateFormat timeFormat=new SimpleDateFormat("mm:ss:SS");
	
	//時間リミット
	int timeLimitMs=120000;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		appContext = getApplicationContext();
		// UTC, so formatting a duration given in milliseconds adds no local time-zone offset.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		//デバイス構成検知
		Configuration conf = appContext.getResources().getConfiguration();
		// smallestScreenWidthDp needs API 13, so older devices use only the coarse layout size
		// bucket and screenSizeClass keeps its current value.
		if(Build.VERSION.SDK_INT < 13){  //Android 3.2未満
			if( (conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {  //Phone
				Log.i(tag,"Phone");
			} else {  //Tablet
				Log.i(tag,"Tablet");
				isTablet = 1;
			}
		}else{  //Android 3.2以上
			// From API 13 the smallest width picks the class: under 600 dp is 0, 600 to 719 is 1,
			// and 720 and up is 2 and also sets isTablet; e.g. 640 dp gives class 1 and leaves
			// isTablet unchanged.
			if(conf.smallestScreenWidthDp < 600) {  //Phone
				Log.i(tag,"Phone");
				screenSizeClass = 0;
			} else if( (conf.smallestScreenWidthDp >= 600) && (conf.smallestScreenWidthDp < 720) ) { //7inch
				Log.i(tag,"7inch");
				screenSizeClass = 1;
			} else if( conf.smallestScreenWidthDp >= 720 ){ //Tablet
				Log.i(tag,"Tablet");
				screenSizeClass = 2;
				isTablet = 1;
				Log.e("画面",String.valueOf(tag));
			}
		}
		
		//ここからカスタムtoastレイアウト
		LayoutInflater toastinflater = getLayoutInflater();  //レイアウトインフレーターを生成
	    View toastLayout = toastinflater.inflate(R.layout.toast_layout, null); //カスタムレイアウトを作成
	    ImageView toastImage = (ImageView)toastLayout.findViewById(R.id.image);  //カスタムレイアウトのToastImageViewオブジェクトを取得
	    toastImage.setImageResource(R.drawable.arma3);  //画像セットアップ
	    toastTextB = (TextView)toastLayout.findViewById(R.id.text);//テキストセットアップ
	    // toastTextA and toastTextB refer to the same text view, and both toasts share this one
	    // layout view, so setting either text changes what both toasts show.
	    toastTextA = (TextView)toastLayout.findViewById(R.id.text);//テキストセットアップ
	    firstToast = new Toast(getApplicationContext());  //Toastオブジェクトを作成
	    firstToast.setView(toastLayout);
	    secondToast = new Toast(getApplicationContext());  //Toastオブジェクトを作成
	    secondToast.setView(toastLayout);
		
		//SharedPreferencesストア呼び出し、preferencesクラス
		settings = new SharedPreferencesStore();
		
		//時間フラグ格納
		switch (settings.getTimeAdd(getApplicationContext())){
		case 1:
			timeLimitMs=150000;
			break;
		case 2:
			timeLimitMs=180000;
			break;
		case 3:
			timeLimitMs=210000;
			break;
		default:
			break;
		}
		
		 cloudSdkClient = new net.app_c.cloud.sdk.n(this).a();
		//BGMファイル設定
		//演奏箇所の切り替え
		bgmHigh = MediaPlayer.create(
				getApplicationContext(),R.raw.bgm_maoudamashii_cyber08
				);
		// Looping BGM at 20% volume; both players are built here, but onResume starts only the one
		// that bgmSelector picks.
		bgmHigh.setLooping(true);
		bgmHigh.seekTo(0);
		bgmHigh.setVolume(0.2f, 0.2f);
		bgmLow = MediaPlayer.create(
				getApplicationContext(),R.raw.bgm_maoudamashii_cyber01
				);
		bgmLow.setLooping(true);
		bgmLow.seekTo(0);
		bgmLow.setVolume(0.2f, 0.2f);
		
		
		// requestWindowFeature must come before the first setContentView, which follows, or
		// Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		gameView = new GravityBallView(this);
		
		setContentView(gameView);
		
		//以下アニメーション系処理
		//アニメーションレイアウトインフレート
		gameLayout = getLayoutInflater().inflate(R.layout.game, null);
		effectLayout = getLayoutInflater().inflate(R.layout.efect, null);
		// Each addContentView stacks its layout over what is already there, so the effect layer
		// draws over the game layout, which draws over gameView, and the warning layout goes on
		// top of all three.
		addContentView(gameLayout,new LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT)
		);
		addContentView(effectLayout,new LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT)
		);
		
		//アニメーションインスタンス取得
		animationView = (ImageView)findViewById(R.id.image_animation);
		//アニメーションドローアブルインスタンス取得
		animationDrawable=(AnimationDrawable) animationView.getBackground();
		
		//警告レイアウト
		warningLayout = getLayoutInflater().inflate(R.layout.warning, null);
		addContentView(warningLayout,new LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT)
		);
		
		//レイアウトインフレート
		timeupLayout = getLayoutInflater().inflate(R.layout.timeup, null);
		
		//落下音
		fallSound=new SoundPlayer(this,R.raw.fallballsound);
		
		// These players are created once here, loaded in each onResume and released in each
		// onPause, so the sounds only play while the activity is in the foreground.
		effectSound01=new SoundPlayer(this,R.raw.se_maoudamashii_effect01);
		effectSound06=new SoundPlayer(this,R.raw.se_maoudamashii_effect06);
		magicalSound11=new SoundPlayer(this,R.raw.se_maoudamashii_magical11);		
		effectSound13=new SoundPlayer(this,R.raw.se_maoudamashii_effect13);
		addTenSecondSound=new SoundPlayer(this,R.raw.addtensecond_voice);
		doubleScoreSound=new SoundPlayer(this,R.raw.doublescore_voice);
		gravityInvalidSound=new SoundPlayer(this,R.raw.gravtyinvalid_voice);
		specialBallSound=new SoundPlayer(this,R.raw.specalball_voice);		
		haveNotTimeSound=new SoundPlayer(this,R.raw.havenotime_voice);
		
		//タイマーインスタンス呼び出し
		timerText = (TextView)findViewById(R.id.timer);
		
		//大玉ボタンテキスト
		specialTimerText = (TextView)findViewById(R.id.specaltimer);
				
		//スコアプレート
		scoreText = (TextView)findViewById(R.id.score1);	
		
		//警告画面表示
		warningImage=(ImageView)warningLayout.findViewById(R.id.warning);
				
		//タイムアップ画面表示
		timeupImage=(ImageView)timeupLayout.findViewById(R.id.timeup);
		
		//フェードインアニメーション
		fadeInAnimation=AnimationUtils.loadAnimation(this,R.anim.alpha2);
		
		// Its listener, a RankingTransitionListener, is attached below; fadeInAnimation gets no
		// listener here.
		scaleAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_scale_1);
		
		//センサーマネージャーを呼び出し
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		
		//タイムアップ画面リスナー
		scaleAnimation.setAnimationListener(new RankingTransitionListener(this));
		
		//大玉ボタン
		specialButton = (Button)findViewById(R.id.specalbutton);
		
		// The special button shows only when the special-add setting is exactly 1.
		if(settings.getSpecialAdd(getApplicationContext()) != 1){
			specialButton.setVisibility(View.GONE);
		}
	}
	
	//ダイアログ(アラートダイアログ)
	@Override
	public Dialog onCreateDialog(int id){
		Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		//アプリ終了の確認処理
		switch(id){
		// Only id 0, the quit confirmation that back shows when ads are off, builds a dialog;
		// other ids return null.
		case 0:
			builder.setMessage("「アプリ」を終了しますか?")
			.setCancelable(false)
			.setPositiveButton("終了する",new ExitGameListener(this))
			.setNegativeButton("終了しない", new StayGameListener(this));
			dialog = builder.create();
			break;
		default:
			dialog = null;
			
		}
		return dialog;
	}
	 
	 //リソース開放処理
	 @Override
	 public void onDestroy(){
		 super.onDestroy();
		 Log.e("test","ゲームアクティビティ終了");
		 // Images are cleared from the game view tree before the BGM players are released; the
		 // sound players are released in onPause instead.
		 cleanupView(gameView);
		 bgmHigh.release();
		 bgmLow.release();
		 finish();
	 }
	 
	 //ビューの画像参照を再帰的に解放する
	 public static final void cleanupView(View view) {
	        // Clears the drawables that each widget type holds, then clears the background of
	        // every view, and recurses depth-first into each child of a ViewGroup.
	        if (view instanceof ImageButton) {
	            ((ImageButton)view).setImageDrawable(null);
	        }else if (view instanceof ImageView) {
	            ((ImageView)view).setImageDrawable(null);
	        } else if (view instanceof SeekBar) {
	            ((SeekBar)view).setProgressDrawable(null);
	            ((SeekBar)view).setThumb(null);
	        }
	        view.setBackgroundDrawable(null);
	        // A view that is not a group ends the recursion here.
	        if (view instanceof ViewGroup) {
	            ViewGroup vg = (ViewGroup)view;
	             int nChildCount = vg.getChildCount();
	             for (int i=0; i<nChildCount; i++) {
	                 View v = vg.getChildAt(i);
	                 cleanupView(v);
	             }
	        }
	 }
	 
	 //端末バックキー押された時の処理
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent msg) {
			// Back key: with ads on (ad flag not 1), back goes to the cloud client and returns
			// false, and other keys go to super. With ads off, back shows the exit dialog and is
			// consumed, and other keys return false.
			if(settings.getAdFlag(getApplicationContext()) != 1) {
			if( keyCode == KeyEvent.KEYCODE_BACK ) {
				cloudSdkClient.b.b();
			}else{
				return super.onKeyDown(keyCode, msg);
			}
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
				showDialog(0);
					return true;
		}
			return false;
	}
	
	//アクティビティー停止時の処理
	@Override
	protected void onPause() {
		super.onPause();
		
		Log.e("test","ポーズ");
		// Every player loaded in onResume is released here, so the next onResume can load them
		// again.
		fallSound.release();
		effectSound01.release();
		effectSound06.release();
		magicalSound11.release();
		effectSound13.release();
		addTenSecondSound.release();
		doubleScoreSound.release();
		gravityInvalidSound.release();
		specialBallSound.release();
		haveNotTimeSound.release();
		
		//アニメーションとめるわ
		animationView.setImageDrawable(null);
		
		//BGM停止
		if(bgmSelector != 1){
			bgmHigh.pause();
		}else{
			bgmLow.pause();
		}
		// onResume creates a new alarm player, which the timer sounds again while 5 to 10 s are left.
		alarmPlayer.release();
		
		Log.e("スペシャルイベントフラグ", String.valueOf(specialReady));
			//保存処理
			if(specialReady==false){
			// Special mode is running: its timer is cancelled and the seconds left are read from
			// the second space-separated token of its text, so a token of 7 saves 7000 ms for
			// onResume.
			specialCountdownTimer.cancel();
			
			String[] slashA=specialTimerText.getText().toString().split(" ",3);
			
			Log.e("animeストップ", String.valueOf(animeStep));
			
			//秒→ミリ秒に直す
			specialTimeMs=Integer.parseInt(slashA[1])*1000;
			
			Log.e("イベント終了","osimai2");
		}
			// The game timer is cancelled on every pause, and its displayed time becomes the new
			// limit, so onResume restarts from where play stopped.
			countdownTimer.cancel();
			
			String[] slash=timerText.getText().toString().split(":", 0);
			// The fields are minutes, seconds and a remainder added as raw milliseconds, so
			// "01:30:45" gives (1*60+30)*1000+45 = 90045 ms.
			timeLimitMs = (Integer.parseInt(slash[0])*60+Integer.parseInt(slash[1]))*1000+Integer.parseInt(slash[2]);
			// Cleared so the next onResume does not start the alarm unless alarmOn is set to 1
			// again in between.
			alarmOn = 0;
		
		gameView.pause();
		
		// Pairs with the registration in onResume, so sensor readings stop while the game is
		// paused.
		sensorManager.unregisterListener(sensorListener);
		
	
		
	}
	//リスタートされた時の処理
	@Override
	protected void onRestart(){
		super.onRestart();
		Log.e("test","リスタート");
		
	}
	
	//アクティビティ再開時の処理
	@Override
	protected void onResume(){
		super.onResume();
		Log.e("test","onresume");
		gameView.setVisibility(View.VISIBLE);
		
		gameView.resume();
		//BGM再生
		if(bgmSelector != 1){
			bgmHigh.start();
		}else{
			bgmLow.start();
		}
		// A new player is built on every resume because onPause released the previous one; it
		// loops at half volume.
		alarmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alart1);
		alarmPlayer.setVolume(0.5f, 0.5f);
		alarmPlayer.setLooping(true);
		alarmPlayer.seekTo(0);
		
		//サウンドロードするわ(onResume時)
		fallSound.load();
		effectSound01.load();
		effectSound06.load();
		magicalSound11.load();
		effectSound13.load();
		addTenSecondSound.load();
		doubleScoreSound.load();
		gravityInvalidSound.load();
		specialBallSound.load();
		haveNotTimeSound.load();
		
		
		
		//スペシャルモード中なら再開する
		if(specialReady==false){
			// Resumes special mode with specialTimeMs as saved in onPause. Both the button and this
			// path set specialTimeMs before sending message 2.
			handler.sendEmptyMessage(2);
			Log.e("タイマー時間", String.valueOf(specialTimeMs));
		}
		
		// The fresh timer starts from timeLimitMs, which holds the configured limit or the time
		// saved by onPause, and ticks every 10 ms.
		countdownTimer=new GameCountdownTimer(this,timeLimitMs,10L);
		countdownTimer.start();
		cloudSdkClient.b.a();
	
		if(alarmOn==1){
			alarmPlayer.start();
		}
		List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// Devices without an accelerometer get no listener; otherwise the first one found is used
		// at game rate.
		if(listSensor.size()>0){
				sensorManager.registerListener(sensorListener, 
						listSensor.get(0),
					SensorManager.SENSOR_DELAY_GAME);
		}
		
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	}
	
	//スペシャルボタンクリック処理
	public void specalbuttonClick(View view){
		
		
		// The first press starts a 12000 ms special mode at level 3 and hides the button.
		if(specialAvailable==true){
			specialTimeMs=12000;
			
			
			handler.sendEmptyMessage(2);
			specialLevel=3;//イベントレベル3をセットする
			
			
			specialAvailable=false;
			specialButton.setVisibility(View.GONE);
			
		}else{
			//タイマーを重複させない
			specialCountdownTimer.cancel();
			
			specialReady = true;
			specialAvailable=true;
			specialTimerText.setVisibility(View.INVISIBLE);
			gameView.setSpecialBallColor(0);
			gameView.setScoreMultiplier(1);
			gravityEnabled=true;
			specialBallColor=0;
			animeStep=0;
			specialCount=0;
			
			specialTimeMs=12000;
			
			
			handler.sendEmptyMessage(2);
			specialLevel=3;//イベントレベル3をセットする
			
			
			specialAvailable=false;
			specialButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Both fields are built while the activity is constructed, before onCreate, and each gets this
	 * activity; message 2 to the handler starts special mode from specialTimeMs.
	 */
	final Handler handler = new GameHandler(this);
	
	final SensorEventListener sensorListener = new GameSensorListener(this);
	/**
	 * Static, so each onCreate replaces the player held for all instances of this activity.
	 */
	static SoundPlayer fallSound;
}
