/*
 * Runs the title screen: onCreate sets up the Lobi SDK, Tapjoy and the cloud client, animates the
 * logos and menu buttons, and disables every button. Lobi sign-in state decides which buttons
 * show: when signed in, the menu stays and a stored nickname is passed to signup; when not signed
 * in, only the nickname button and a notice toast appear. refreshStats fills the stat texts from
 * stored settings. BGM starts in onResume and pauses in onPause, sound effects load in onStart,
 * and an ad flag other than 1 gates each Tapjoy ad call in the lifecycle methods.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.chat.LobiChat;

public class OpeningActivity extends Activity {
	SharedPreferencesStore settings;
	
	Button nicknameButton;
	private Toast signupToast;
	private int playCount;
	String nickname;
	/**
	 * Created once in onCreate, started in each onResume, paused in onPause and released in
	 * onDestroy.
	 */
	private MediaPlayer bgmPlayer;
	SoundPlayer startSound;
	SoundPlayer leadySound;
	
	TextView gravityStoneText;
	net.app_c.cloud.sdk.n cloudSdkClient;
	
	/* UIパーツ */
	private ImageView logoBall;
	private ImageView logoSecond;
	private ImageView nameImage;
	private ImageView titleImage;
	private Animation scaleAnim;
	private Animation scaleAnim3;
	private Animation translateAnim;
	Animation alphaAnim;
	private Animation multiAnim;
	

	
	ProgressBar progressBar;
	ImageButton startBtn,rankNameBtn,shopButton,getPointButton;
	
	View nicknameLayout;
	
	EditText nameEdit;
	
	// スコア系表示用TextViewの取得
	private TextView scoreText;
	private TextView fallballText;
	private TextView playCountText;
	
	private Long bestScore;
	private Long bestFallball;
	
	/**
	 * When 1, onResume disables the ranking button and runs the progress bar timer.
	 */
	int loginState;
	
	/**
	 * onCreate also assigns this same object to lobiHelper, so both names share one instance.
	 */
	TapjoyAdActivity tapjoyAd;
	
	//ポイント管理（ニックネーム登録ボーナス用）
	TapjoyAdActivity lobiHelper;
	
	int counter = 0;
	
	int ballAddCount,timeAddCount,holeAddCount,specialAddCount;
	
	int pointsBeforeSignup;
	
	//アクティビティ停止識別フラグ
	boolean paused;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("オープニングactivity", "オンクリエイト");
	    super.onCreate(savedInstanceState);
	    
	    // 初期化宣言（Lobi SDK初期化宣言）
        LobiCore.setup(getApplicationContext());
	    
	    Log.d("activity", "oncreate");
	    //通知状態の制御
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    //タイトルネーム表示
	    setContentView(R.layout.main);
	    
	    //SharedPreferencesストア呼び出し、preferencesクラス
		settings = new SharedPreferencesStore();
	    
	    //tapjoyを起動
	    tapjoyAd = new TapjoyAdActivity(this);
	    // connectTapjoy runs whatever the ad flag is; only showRandomAds depends on it.
	    tapjoyAd.connectTapjoy();
	    lobiHelper = tapjoyAd;
	    
	    // An ad flag other than 1 means ads are on; the same test later gates pauseAd, onRestart
	    // and onDestroy of tapjoyAd.
	    if(settings.getAdFlag(getApplicationContext()) != 1){
	    	tapjoyAd.showRandomAds();
	    }
	    ballAddCount = settings.getBallAdd(getApplicationContext());
	    timeAddCount = settings.getTimeAdd(getApplicationContext());
	    holeAddCount = settings.getHoleAdd(getApplicationContext());
	    specialAddCount = settings.getSpecialAdd(getApplicationContext());
	    
	    	Log.e("balladd", String.valueOf(ballAddCount));
	    	Log.e("timeadd", String.valueOf(timeAddCount));
	    	Log.e("holeadd", String.valueOf(holeAddCount));
	    	Log.e("specaladd", String.valueOf(specialAddCount));
	    
	    // タップジョイスタート後にクラウドスタート
		cloudSdkClient = new net.app_c.cloud.sdk.n(this,new OpeningCloudStartListener(this))
			.a(net.app_c.cloud.sdk.v.GAMERS)
			.a(net.app_c.cloud.sdk.v.REWARD)
			.a();
	    
		//プログレスbar を取得.
		this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
		// The bar shows from creation onward; onResume sets its maximum to 100 when loginState is
		// 1.
		this.progressBar.setVisibility(View.VISIBLE);
		
	    // Inflated for the nickname entry, but onCreate does not add it to the screen.
	    nicknameLayout = LayoutInflater.from(this).inflate(R.layout.dialogedittext, null);
	    
	    bgmPlayer = MediaPlayer.create(this, R.raw.bgm_maoudamashii_cyber07);
	    bgmPlayer.setLooping(true);
	    bgmPlayer.seekTo(0);
	    bgmPlayer.setVolume(0.2f, 0.2f);
	    		
    	// Both players load in onStart, so they are ready before the screen resumes.
    	startSound = new SoundPlayer(getApplicationContext(),R.raw.se_maoudamashii_magical02);
    	leadySound = new SoundPlayer(getApplicationContext() , R.raw.leadygo);
	    //インフレートしたxmlレイアウト画像をXML取り込み 
	    logoBall = (ImageView)findViewById(R.id.imageView1);
	    logoSecond = (ImageView)findViewById(R.id.imageView2);
	    nameImage = (ImageView)findViewById(R.id.name1);
	    titleImage = (ImageView)findViewById(R.id.ball_title);
	    
	    //アニメーションさせるxmlの指定＆変数格納
	    scaleAnim = AnimationUtils.loadAnimation(this, R.anim.animation_scale_1);
	    translateAnim = AnimationUtils.loadAnimation(this, R.anim.animation_translate_1);
	    alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
	    scaleAnim3 = AnimationUtils.loadAnimation(this, R.anim.animation_scale_3);
	    multiAnim = AnimationUtils.loadAnimation(this, R.anim.animation_multi_2);
	    
	    //タイトル画像とロゴにアニメーションセット
	    logoBall.startAnimation(scaleAnim);
	    logoSecond.startAnimation(scaleAnim3);
	    nameImage.startAnimation(translateAnim);
	    titleImage.startAnimation(multiAnim);
	    
	    //メイン画面のボタン読み込み
	    startBtn = (ImageButton) findViewById(R.id.btn_start); 
	    rankNameBtn = (ImageButton) findViewById(R.id.btn_rankname); 
	    shopButton = (ImageButton) findViewById(R.id.item_shop);
	    getPointButton = (ImageButton) findViewById(R.id.get_point);
	    nicknameButton = (Button) findViewById(R.id.button2);
	    
	    //ボタンにリスナをセット
	    startBtn.setOnClickListener(new OpeningMenuClickListener(this));
	    rankNameBtn.setOnClickListener(new OpeningMenuClickListener(this));
	    shopButton.setOnClickListener(new OpeningMenuClickListener(this));
	    getPointButton.setOnClickListener(new OpeningMenuClickListener(this));
	    nicknameButton.setOnClickListener(new OpeningMenuClickListener(this));
	    
	    //ボタンにアニメーションセット
	    startBtn.startAnimation(alphaAnim);
	    rankNameBtn.startAnimation(alphaAnim);
	    shopButton.startAnimation(alphaAnim);
	    getPointButton.startAnimation(alphaAnim);
	    nicknameButton.startAnimation(alphaAnim);
	    
	    //ボタンを表示
	    startBtn.setVisibility(View.VISIBLE);
	    rankNameBtn.setVisibility(View.VISIBLE);
	    shopButton.setVisibility(View.VISIBLE);
	    getPointButton.setVisibility(View.VISIBLE);
	    // The nickname button starts hidden and is made visible only in the not-signed-in branch
	    // below.
	    nicknameButton.setVisibility(View.GONE);
	    
	    //ボタン無効化
	    setButtonsEnabled(false);
	  	
	    //GravityStoneの個数を表示
	  	gravityStoneText = (TextView)findViewById(R.id.text_view_gravitystone);
	    
	    //ゲーマーズスコアをセット
	    scoreText = (TextView)findViewById(R.id.text_view_gamers_score);
	    fallballText = (TextView)findViewById(R.id.text_view_gamers_fallball);
	    playCountText = (TextView)findViewById(R.id.text_view_gamers_play_count);
	    
	    
	    //toast設定
	    LayoutInflater inflater = getLayoutInflater();  //レイアウトインフレーターを生成
	    View layout = inflater.inflate(R.layout.toast_layout, null); //カスタムレイアウトを作成
	    ImageView imageA = (ImageView)layout.findViewById(R.id.image);  //カスタムレイアウトのToastImageViewオブジェクトを取得
	    imageA.setImageResource(R.drawable.opelater);  //画像セットアップ
	    TextView textA = (TextView)layout.findViewById(R.id.text);//テキストセットアップ
	    // This toast layout is shown only in the not-signed-in branch below.
	    textA.setText(R.string.toastcome1);
	    
	    //lobiチェックここから
		if(LobiCore.isSignedIn()){
			// nickname is assigned only in refreshStats, and TextUtils.isEmpty treats null as
			// empty, so if it is not loaded yet this branch is skipped and the buttons keep their
			// earlier setup.
			if(!TextUtils.isEmpty(nickname)){
				nicknameButton.setVisibility(View.GONE);
				
				startBtn.startAnimation(alphaAnim);
			    rankNameBtn.startAnimation(alphaAnim);
			    shopButton.startAnimation(alphaAnim);
			    getPointButton.startAnimation(alphaAnim);
			    
			    //ボタンを表示
			    startBtn.setVisibility(View.VISIBLE);
			    rankNameBtn.setVisibility(View.VISIBLE);
			    shopButton.setVisibility(View.VISIBLE);
			    getPointButton.setVisibility(View.VISIBLE);
				
			    LobiCoreAPI.signupWithBaseName(nickname, new OpeningLobiCallback(this));
			}
	    }else{
	    	Log.e("LobiSDK", "アカウントが作成されていません");
      
      //アカウントなかったらtoastで文字表示
      signupToast = new Toast(this);
      signupToast.setView(layout);
      signupToast.show();
      
      //ボタン表示設定
      nicknameButton.startAnimation(alphaAnim);
      nicknameButton.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps the menu buttons' space, so the layout does not shift
      // while only the nickname button shows.
      startBtn.setVisibility(View.INVISIBLE);
	    rankNameBtn.setVisibility(View.INVISIBLE);
	    shopButton.setVisibility(View.INVISIBLE);
	    getPointButton.setVisibility(View.INVISIBLE);
	    }
	}
	
	//終了確認ダイアログ
	@Override
	public Dialog onCreateDialog(int id){
		Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		switch(id){
		case 0:
			// Only id 0, which back shows when ads are off, builds the quit dialog; other ids
			// return null.
			builder.setMessage("「アプリ」を終了しますか?")
			.setCancelable(false)
			.setPositiveButton("終了する",new OpeningExitClickListener(this))
			.setNegativeButton("終了しない",new OpeningDismissClickListener(this));
			
			dialog = builder.create();
			break;
		default:dialog = null; break;
		}
		return dialog;
	}
	@Override
	protected void onDestroy() {
		   // 広告の終了処理
		if(settings.getAdFlag(getApplicationContext()) != 1){
			tapjoyAd.onDestroy();
		}
	   super.onDestroy();
	   Log.e("オープニングactivity", "デストロイ");
	   // Pairs with the MediaPlayer.create call in onCreate.
	   bgmPlayer.release();
	   finish();
	}
	
	//端末バックキー押された時の処理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// With ads on, back goes to the cloud client and returns false, and other keys go to
		// super. With ads off, back shows dialog 0 and is consumed, and other keys return false.
		if(settings.getAdFlag(getApplicationContext()) != 1) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				cloudSdkClient.b.b();
			}else{
				return super.onKeyDown(keyCode, msg);
			}
		}else{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				showDialog(0);
				return true;
			}
		}
		return false;
		}


    
    final void refreshStats() {
        // ニックネームをセット。これはローカルのデータなのでいつでも取得可能
        nickname = settings.getNickname(getApplicationContext());
        // A null or empty nickname leaves gravityStoneText unchanged.
        if (!TextUtils.isEmpty(nickname)) {
        	gravityStoneText.setText(nickname);
        }
        
        //プレイカウントを表示
        playCount = settings.getPlayCount(getApplicationContext());
        // For example, a play count of 5 shows プレイカウント 5回.
        playCountText.setText("プレイカウント " + playCount + "回");
        
        //ベストスコアを表示
        bestScore = settings.getBestScore(getApplicationContext());
        Log.e("トータルスコア", String.valueOf(bestScore));
        scoreText.setText("BEST SCORE:" + bestScore + "点");
        
        //ベストフォールボールを表示
        bestFallball = settings.getBestFallBall(getApplicationContext());
        fallballText.setText("BEST FALLBALL:" + bestFallball + "個");
        
        Log.e("トータルスコア2", String.valueOf(bestScore));
        Log.e("トータルボール2", String.valueOf(bestFallball));
    }
    
    /**
     * Covers the nickname button as well as the four menu buttons.
     */
    final void setButtonsEnabled(boolean enabled) {
        // onCreate calls this with false, so all five buttons stay disabled until a later call
        // passes true.
        startBtn.setEnabled(enabled);
        rankNameBtn.setEnabled(enabled);
        shopButton.setEnabled(enabled);
        getPointButton.setEnabled(enabled);
        nicknameButton.setEnabled(enabled);
    }
    
    @Override
    protected void onResume(){
    	super.onResume();

    	// BGMスタート
    	paused = false;
    	bgmPlayer.start();
    	
    	//クラウドスタート
		cloudSdkClient.b.a();
		
		// A loginState of 1 shows the progress bar and starts a 10000 ms timer that ticks every
		// 100 ms, giving up to 100 ticks to match the bar maximum of 100.
		if(loginState == 1){
			rankNameBtn.setEnabled(false);
			
			//プログレスbar 有効化（ログインシークバー）
			this.progressBar.setVisibility(View.VISIBLE);
			progressBar.setMax(100);
			//新しいタイマーを生成(最大ミリ秒、カウントダウンステップ)
			new OpeningProgressTimer(this, 10 * 1000, 100).start();
		}
	    
		Log.e("オープニングactivity", "レジューム");
		
		// Ads resume through tapjoyAd.onRestart only when the ad flag is not 1.
		if(settings.getAdFlag(getApplicationContext()) != 1){
			tapjoyAd.onRestart();
		}
		
	    Log.e("nicname3", String.valueOf(nickname));
    }
    
    //Onstart
    @Override
    protected void onStart() {
    	super.onStart();
    	
    	// Loaded on every onStart, so they are reloaded each time the screen comes back into view.
    	startSound.load();
    	leadySound.load();
    	
    	Log.e("オープニングactivity", "オンスタート");
    	
    }
    
  //Onrestart
    @Override
    protected void onRestart() {
    	super.onRestart();
    	
    	Log.e("オープニングactivity", "リスタート");
    }

  	  // 一時停止時のメソッド
    @Override
  	protected void onPause(){
    	// Ads pause before super.onPause runs, under the same ad-flag test as in onCreate.
    	if(settings.getAdFlag(getApplicationContext()) != 1){
    		tapjoyAd.pauseAd();
    	}
  		super.onPause();
  		Log.d("activity", "onPAUSE");
  		  
  		// Paired with bgmPlayer.start in onResume, so the title music stops while another screen
  		// is in front.
  		bgmPlayer.pause();
  		
  		Log.e("オープニングactivity", "pause");
  		// Only logs the result; no code here depends on it.
  		Log.e("ちゃとがめん", String.valueOf(LobiChat.class.isInstance(nicknameLayout)));
  	}
  	
  	@Override
  	protected void onStop() {
  		super.onStop();
  		
  		Log.e("オープニングactivity", "onSTOP");
  	}
}
