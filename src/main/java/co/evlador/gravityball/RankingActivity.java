/*
 * Shows the result screen after a game. It adds a bonus of 500 per fallen ball to the score passed
 * in the intent and picks a rank tier from the total. It saves the result locally and through
 * cloudSdk, and sends it to two Lobi rankings. Text views and buttons then animate in with the
 * buttons disabled, and the end of the button animation grants the tier's GravityStone reward
 * through rewardAdManager. An ad flag other than 1 turns on adManager and the ad calls in each
 * lifecycle method, while a flag of 1 makes back open a quit dialog.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI;

import net.app_c.cloud.sdk.n;
import net.app_c.cloud.sdk.v;

//リザルト画面の処理に使うクラス
public class RankingActivity extends Activity implements AnimationListener{
	private ImageButton restartButton;
	ImageButton rankingButton;
	ImageButton menuButton;
	ProgressBar progressBar;
	private String scoreString;
	private String fallBallString;
	private String bonusString;
	private String totalScoreString;
	private TextView scoreText;
	private TextView fallBallCountText;
	private TextView bonusPointText;
	private TextView totalScoreNameText;
	private TextView totalScoreText;
	private TextView rankCommentText;
	private TextView rankComment2Text;
	private TextView rankComment3Text;
	private TextView rankComment4Text;
	private int launchCount;
	private long totalScore;
	private long fallBallCount;
	private long bonusPoints;
	/**
	 * GravityStone count granted when the button animation ends; it stays 0 for the lowest tier,
	 * which the check in onAnimationEnd then skips.
	 */
	private int rewardPoints;
	/**
	 * String resource ids for the four rank comment lines, chosen by tier in onCreate and applied
	 * to the text views later in that method.
	 */
	private int rankClassRes;
	private int starLevelRes;
	private int comment1Res;
	private int comment2Res;
	SharedPreferencesStore prefs;
	boolean resumed;
	/**
	 * When 1, onResume disables the ranking button, shows the progress bar, starts a
	 * RankingProgressTimer with 10000 and 100, and sets this back to 0.
	 */
	private int countdownPending;

	//BGMサービス用オブジェクト
	private MediaPlayer bgmPlayer;

	//クラウド管理クラスの宣言
	n cloudSdk;

	//広告管理用
	TapjoyAdActivity adManager;
	/**
	 * Kept apart from adManager and created whatever the ad flag, so the score reward can be
	 * granted even when ads are off.
	 */
	private TapjoyAdActivity rewardAdManager;

	/**
	 * Switches all three result buttons together; onCreate uses it to disable them while they
	 * animate in.
	 */
	final void setButtonsEnabled(boolean enabled) {
		restartButton.setEnabled(enabled);
		rankingButton.setEnabled(enabled);
		menuButton.setEnabled(enabled);
	}

	//クラウドSDKを終了させる処理
	public void shutdownCloudSdk() {
		cloudSdk.b();
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 未使用	

	}

	//アニメーションが終了した時のイベントスッテナ
	@Override
	public void onAnimationEnd(Animation animation) {
		// The threshold 10 equals the smallest tier reward, so every tier except the lowest awards
		// here; for example, a total of 250000 gives 20 stones.
		if(rewardPoints >= 10){
			Toast.makeText(getApplicationContext(), "GravityStone" +rewardPoints+"個プレゼント!",Toast.LENGTH_LONG).show();
			rewardAdManager.awardPoints(rewardPoints);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// 未使用	

	}

	//オブジェクトが動き始めた時の処理内容
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("test","オンクリエイト起動");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ranking);

		prefs = new SharedPreferencesStore();
		//プレイ回数カウント
		launchCount = prefs.getPlayCount(getApplicationContext());
		// Read, increment, write back: the stored play count grows by one each time this screen is
		// created.
		launchCount++;
		prefs.setPlayCount(getApplicationContext(), launchCount);
		//広告のフラグ取得
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			//広告設定
			adManager = new TapjoyAdActivity(this);
			adManager.showRandomAds();
			//Tapjoy接続
			adManager.connectTapjoy();
		}
		rewardAdManager = new TapjoyAdActivity(this);
		rewardAdManager.connectTapjoy();

		//クラウドSDKの初期化
		cloudSdk = new n(this, new RankingCloudStartListener(this))
		.a(v.REWARD)
		.a(v.DATA)
		.a();

		//ランキング取得中のグルグル表示
		progressBar = (ProgressBar)findViewById(R.id.progress_bar2);
		progressBar.setVisibility(View.VISIBLE);

		//BGMの設定
		bgmPlayer = MediaPlayer.create(this, R.raw.bgm_maoudamashii_cyber04);
		bgmPlayer.setLooping(true);
		bgmPlayer.seekTo(0);
		bgmPlayer.setVolume(0.2f, 0.2f);

		//アニメーションを使うためのXMLと連携
		Animation scale3Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_scale_3);
		Animation scale4Animation = AnimationUtils.loadAnimation(this, R.anim.animation_scale_4);
		Animation scale5Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_scale_5);
		Animation scale6Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_scale_6);
		Animation multi4Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_multi_4);
		Animation multi5Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_multi_5);
		Animation multi6Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_multi_6);
		Animation translateAnimation =  AnimationUtils.loadAnimation(this, R.anim.alpha5);
		Animation multi7Animation =  AnimationUtils.loadAnimation(this, R.anim.animation_multi_7);

		//ボーナス加算
		bgmPlayer.start();
		// Missing extras default to 0, which gives a total of 0 and the lowest tier.
		int scoreMax =getIntent().getIntExtra("scoremax", 0);
		Log.e("score", String.valueOf(scoreMax));
		scoreString = new Integer(scoreMax).toString();
		fallBallCount = getIntent().getIntExtra("coloreball", 0);
		Log.e("fallcount", String.valueOf(fallBallCount));
		fallBallString =  new Integer((int) fallBallCount).toString();

		// Worked example: 40 fallen balls give a bonus of 20000, and with a score of 150000 the
		// total is 170000.
		bonusPoints = fallBallCount * 500;
		bonusString =  new Integer((int) bonusPoints).toString();
		totalScore =  scoreMax + bonusPoints;
		totalScoreString = new Integer((int) totalScore).toString();
		Log.e("totalscore", String.valueOf(totalScore));
		scoreText = (TextView)findViewById(R.id.score_1);
		//該当テキスト表示切替
		Resources res = getResources();
		String scoreName = res.getString(R.string.rankingname1);		
		String fallName = res.getString(R.string.rankingname2);
		String bonusName =res.getString(R.string.rankingname3);
		scoreText.setText(scoreName + scoreString);
		fallBallCountText =  (TextView)findViewById(R.id.fall_ball_count);	
		fallBallCountText.setText(fallName + fallBallString);
		bonusPointText = (TextView)findViewById(R.id.bounus_point);
		bonusPointText.setText(bonusName + bonusString);
		totalScoreNameText =(TextView)findViewById(R.id.total_score_name);
		totalScoreNameText.setText(R.string.rankingname4);
		//合計スコア表記
		totalScoreText = (TextView)findViewById(R.id.total_score);
		totalScoreText.setText(totalScoreString);

		//スターランク及びコメント内容


		// 120000未満
		if(totalScore < 120000){
			rankClassRes = R.string.rankclass1;
			starLevelRes = R.string.starlevel1;
			comment1Res = R.string.comename1_1;
			comment2Res = R.string.comename1_2;
		}
		// 200000未満
		else if(totalScore < 200000){
			rankClassRes = R.string.rankclass2;
			starLevelRes = R.string.starlevel2;
			comment1Res = R.string.comename2_1;
			comment2Res = R.string.comename2_2;
			rewardPoints = 10;


		}
		// 300000未満
		else if(totalScore < 300000){
			rankClassRes = R.string.rankclass3;
			starLevelRes = R.string.starlevel3;
			comment1Res = R.string.comename3_1;
			comment2Res = R.string.comename3_2;
			rewardPoints = 20;

		}
		// 450000未満
		else if(totalScore < 450000){
			rankClassRes = R.string.rankclass4;
			starLevelRes = R.string.starlevel4;
			comment1Res = R.string.comename4_1;
			comment2Res = R.string.comename4_2;
			rewardPoints = 50;
		}
		// 600000未満
		else if(totalScore < 600000){
			rankClassRes = R.string.rankclass5;
			starLevelRes = R.string.starlevel5;
			comment1Res = R.string.comename5_1;
			comment2Res = R.string.comename5_2;
			rewardPoints = 100;
		}
		// 800000未満
		else if(totalScore < 800000){
			rankClassRes = R.string.rankclass6;
			starLevelRes = R.string.starlevel6;
			comment1Res = R.string.comename6_1;
			comment2Res = R.string.comename6_2;
			rewardPoints = 200;
		}
		else{
			rankClassRes = R.string.rankclass7;
			starLevelRes = R.string.starlevel7;
			comment1Res = R.string.comename7_1;
			comment2Res = R.string.comename7_2;
			rewardPoints = 500;
		}

		//クラウドにセーブ―
		cloudSdk.e.a("totalscore", (int) totalScore);
		cloudSdk.e.a("fallball", (int) fallBallCount);
		Log.e("totalscore",String.valueOf(totalScore));
		Log.e("fallball",String.valueOf(fallBallCount));
		Log.e("totalscore",String.valueOf((int)totalScore));
		Log.e("fallball",String.valueOf((int)fallBallCount));

		//ベストデータセーブ―
		if(prefs.getBestScore(getApplicationContext()) < totalScore){
			prefs.setBestScore(getApplicationContext(), totalScore);
		}
		if(prefs.getBestFallBall(getApplicationContext()) < fallBallCount){
			prefs.setBestFallBall(getApplicationContext(), fallBallCount);
		}

		//リーダーボードにセーブ
		Log.e("totalscoref",String.valueOf(totalScore));
		//ゲームセンタリーサービス	
		// ログインしていなければログだけ出して終了する
		if (!LobiCore.isSignedIn()) {
			Log.d("LobiSDK", "アカウントが作成されていません");
			return;
		}

		//ランキング登録
		LobiRankingAPI.sendRanking("best_score", totalScore, new RankingSubmitCallback(this));
		//落下ボール数ランキング登録
		LobiRankingAPI.sendRanking("best_fallball", fallBallCount, new RankingLoadCallback(this));

		//コメント表示
		rankCommentText = (TextView)findViewById(R.id.rank_coment);
		rankCommentText.setText(rankClassRes);
		rankComment2Text = (TextView)findViewById(R.id.rank_coment2);
		rankComment2Text.setText(starLevelRes);
		rankComment3Text = (TextView)findViewById(R.id.rank_coment3);
		rankComment3Text.setText(comment1Res);
		rankComment4Text = (TextView)findViewById(R.id.rank_coment4);
		rankComment4Text.setText(comment2Res);

		//ボタンのIDを設定
		restartButton = (ImageButton)findViewById(R.id.restart_button);
		rankingButton = (ImageButton)findViewById(R.id.ranking_button);
		menuButton = (ImageButton)findViewById(R.id.menue_button);
		//アニメーション開始
		scoreText.startAnimation(scale3Animation);
		fallBallCountText.startAnimation(scale4Animation);
		bonusPointText.startAnimation(scale5Animation);
		totalScoreNameText.startAnimation(scale6Animation);
		totalScoreText.startAnimation(multi4Animation);
		rankCommentText.startAnimation(multi5Animation);
		rankComment2Text.startAnimation(multi6Animation);
		rankComment3Text.startAnimation(multi7Animation);
		rankComment4Text.startAnimation(multi7Animation);
		restartButton.startAnimation(translateAnimation);
		rankingButton.startAnimation(translateAnimation);
		menuButton.startAnimation(translateAnimation);
		//イベントリスナ―設定
		restartButton.setOnClickListener(new RankingMenuClickListener(this));
		rankingButton.setOnClickListener(new RankingMenuClickListener(this));
		menuButton.setOnClickListener(new RankingMenuClickListener(this));
		//ボタンを押せなくする
		setButtonsEnabled(false);
		//スッテナ設定
		translateAnimation.setAnimationListener(this);

	}

	//Dialog生成メソッド
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog;
		//id値で生成を分岐
		switch(id) {
		case 0:      
			dialog = new AlertDialog.Builder(RankingActivity.this)				
			//ダイアログのメッセージ指定
			.setMessage("「アプリ」を終了しますか?")
			.setCancelable(false)
			//ポジティブボタンの処理
			.setPositiveButton("終了する", new RankingExitClickListener(this))	
			//ネガティブボタンの処理
			.setNegativeButton("終了しない", new RankingDismissClickListener(this))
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
			// adManager exists only when the flag is not 1, so this guard mirrors the one in
			// onCreate.
			adManager.onDestroy();
		}
		super.onDestroy();
		Log.e("test","デストロイ");
		// The player is stopped and released, and then cloudSdk is shut down through
		// shutdownCloudSdk after finish().
		bgmPlayer.stop();
		bgmPlayer.release();
		finish();
		//クラウドSDK終了
		shutdownCloudSdk();

	}

	//キー検知
	@Override
	public boolean onKeyDown(int keyCode ,KeyEvent event ){
		// With ads on, back calls cloudSdk.b.b() and returns false without calling super, while
		// other keys get the default handling. With ads off, back opens dialog 0 and is consumed,
		// and other keys return false.
		if(prefs.getAdFlag(getApplicationContext()) != 1){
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

	//アプリが中断されたとき
	@Override
	protected void onPause() {
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			adManager.pauseAd();
		}
		super.onPause();
		Log.e("test", "ポーズ");
		bgmPlayer.pause();
	}

	//アプリ復帰時の処理	
	@Override
	protected void onRestart(){
		super.onRestart();
		Log.d("activity","onrestart");
	}

	//再開時の処理
	@Override
	protected void onResume() {
		super.onResume();
		if(prefs.getAdFlag(getApplicationContext()) != 1){
			adManager.onRestart();
		}
		resumed = false;
		Log.e("test", "resume");
		//再開時に回転中？
		if (countdownPending == 1) {
			rankingButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setMax(100);
			new RankingProgressTimer(this, 10000, 100).start();
			//終わったらフラグを戻す
			countdownPending = 0;
		}
		// Music restarts on every resume; onPause and onStop both pause it, so it plays only while
		// the screen is in front.
		bgmPlayer.start();
		//クラウドSDKを使うようにする
		cloudSdk.b.a();
	}		

	//アプリが中断された、非表示時の処理
	@Override
	protected void onStop() {
		super.onStop();
		bgmPlayer.pause();
	}
}
