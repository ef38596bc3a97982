/*
 * Shows the opening screen: it loads the prologue layout, fades and slides its text, image and
 * next button in, and loops background music while the screen is in front. A stored ad flag
 * decides the rest. Unless the flag reads 1, ads are set up in onCreate and the lifecycle methods
 * pause, restart and destroy them, and the back key goes to cloudSdk; when it is 1, back opens a
 * quit dialog instead. Both the next button and the end of the text slide are handled by
 * PrologueNextClickListener instances.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import net.app_c.cloud.sdk.n;
import net.app_c.cloud.sdk.v;

//オープニング画面用のActivity
public class PrologueActivity extends Activity{
	//保存データを扱う
	SharedPreferencesStore prefs;

	//アニメーション宣言
	private Animation translateAnimation;
	private Animation prologueAnimation;
	private Animation buttonAnimation;

	//bgm
	MediaPlayer bgmPlayer;

	//se
	MediaPlayer sePlayer;
	//広告管理
	TapjoyAdActivity adManager;

	//クラウド管理クラスの宣言
	private n cloudSdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_prologue);
		//保存データを扱える状態にする
		prefs = new SharedPreferencesStore();
		//前回時保存フラグ取得
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			//広告関係設定
			adManager = new TapjoyAdActivity(this);
			// adManager exists only on this branch, so every later use of it sits behind the same
			// flag test.
			adManager.showRandomAds();
			adManager.loadInterstitialAd();

		}

		//クラウドSDK初期化
		cloudSdk = new n(this)	
		.a(v.PUSH)
		.a();	
		//クラウドSDK初期化終わり

		//プロローグ用BGMの設定
		bgmPlayer = MediaPlayer.create(this, R.raw.prologue_bgm1);
		// Music is prepared here but started in onResume, which always follows onCreate, and
		// paused in onPause, so it plays only while the screen is visible.
		bgmPlayer.setLooping(true);
		bgmPlayer.seekTo(0);
		bgmPlayer.setVolume(0.2f, 0.2f);

		//se
		sePlayer = MediaPlayer.create(getApplicationContext(), R.raw.se_maoudamashii_magical02);
		sePlayer.setVolume(0.5f, 0.5f);
		sePlayer.seekTo(0);

		//レイアウトID設定
		LinearLayout textLayout = (LinearLayout)findViewById(R.id.textlayout);
		LinearLayout prologueLayout = (LinearLayout)findViewById(R.id.prologue);
		Button nextButton = (Button)findViewById(R.id.button1);

		//アニメーション設定
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.alpha);
		prologueAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha6);
		translateAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_translate);

		//アニメーション開始
		textLayout.startAnimation(translateAnimation);
		prologueLayout.startAnimation(prologueAnimation);
		nextButton.startAnimation(buttonAnimation);

		//ボタン設定
		nextButton.setOnClickListener(new PrologueNextClickListener(this));
		// A second listener instance receives the slide animation's events, so the end of the text
		// slide goes through the same handler class as a tap on the button.
		translateAnimation.setAnimationListener(new PrologueNextClickListener(this));

	}

	//ダイアログ生成
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 builds a dialog; it is the quit confirmation that onKeyDown requests when the
		// ad flag is 1, and any other id returns null. Cancel is disabled, so the user must pick
		// one of the two buttons.
		switch(id) {
		case 0:
			dialog = new AlertDialog.Builder(PrologueActivity.this)
			//ダイアログのメッセージ指定
			.setMessage("「アプリ」を終了しますか?")
			.setCancelable(false)
			//ポジティブボタンの処理
			.setPositiveButton("終了する", new PrologueExitClickListener(this))	
			//ネガティブボタンの処理
			.setNegativeButton("終了しない", new PrologueDismissClickListener(this))
			.create();
			break;				
		default:
			dialog = null;
			break;
		}
		return dialog;             
	}

	//ゲーム終了時の処理
	@Override
	protected void onDestroy() {
		//広告管理
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			adManager.onDestroy();
		}
		super.onDestroy();
		Log.e("デストロイ","終了");
		// Both players are released here, after which they cannot be started again.
		bgmPlayer.release();

		sePlayer.release();

		finish();
	}

	//キー検知
	@Override
	public boolean onKeyDown(int keyCode ,KeyEvent event ){

		if(prefs.getAdFlag(getApplicationContext()) != 1){
			// With ads on, back calls cloudSdk.b.b() and returns false without calling super,
			// while other keys get the default handling.
			if(keyCode==KeyEvent.KEYCODE_BACK) {
				// 戻るボタン処理
				cloudSdk.b.b();
				return false ;
			}

			return super.onKeyDown( keyCode, event ) ;
		}
		else{
			if(keyCode==KeyEvent.KEYCODE_BACK){
				this.showDialog(0);
				return true;
			}    		
		} 
		return false;
	}

	//アプリ一時停止
	@Override
	protected void onPause() {
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			adManager.pauseAd();
		}
		super.onPause();
		// アプリがポーズ状態になる場合に
		Log.e("ポーズ", "一時停止");
		bgmPlayer.pause();
	}

	//復帰時
	@Override
	protected void onResume() {
		super.onResume();
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			adManager.onRestart();
			Log.e("レジューム","復帰");
		}
		//クラウドSDKを使うようにする
		cloudSdk.b.a();
		bgmPlayer.start();
	}
}
