/*
 * Wraps the Tapjoy currency and the ad calls for one Activity. connectTapjoy sends the connect
 * request and sets the earned-points, video and view notifiers, each given this helper. When the
 * connection succeeds, onTapjoyConnected fetches the balance, which comes back through
 * getUpdatePoints into totalPoints and pointsText. Text, toast and button changes always go
 * through activity.runOnUiThread, so they reach the views on the UI thread whatever thread calls
 * them. onPause and onDestroy pause the Tapjoy session, and onResume resumes it and fetches the
 * balance again.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socdm.d.adgeneration.ADGInterstitial;
import com.tapjoy.TJEvent;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

/**
 * Points and ads helper for one Activity (not an Activity itself). It keeps the GravityStone
 * balance of the Tapjoy currency, shows it in pointsText, and hands itself to the Tapjoy listeners
 * and runnables of this package.
 */
public class TapjoyAdActivity implements TapjoyNotifier {

	final Activity activity;

	//Tapjoyの所持ポイント
	int totalPoints;

	/**
	 * Flags kept for the package's listeners.
	 */
	boolean earnedPointsPending;

	boolean offerWallOpened;

	TextView pointsText;

	TextView statusText;

	/**
	 * Stored by setAdContainer; nothing in this class reads it.
	 */
	private LinearLayout adContainer;

	//インタースティシャル広告の枠ID
	static final String INTERSTITIAL_LOCATION_ID = "gravityball_interstitial";

	/**
	 * Null until loadInterstitialAd runs.
	 */
	private ADGInterstitial interstitial;

	TapjoyAdActivity(Activity activity) {
		this.activity = activity;
	}

	//Tapjoy接続、各リスナーの登録
	void connectTapjoy() {
		TapjoyConnect.requestTapjoyConnect(activity.getApplicationContext(), new TapjoyConnectCallback(this));
		TapjoyConnect tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		tapjoy.setEarnedPointsNotifier(new EarnedPointsListener(this));
		tapjoy.setVideoNotifier(new TapjoyVideoListener(this));
		tapjoy.setTapjoyViewNotifier(new TapjoyViewListener(this));
	}

	void onTapjoyConnected() {
		fetchTapPoints();
	}

	void onTapjoyConnectFailed() {
		showToast("Tapjoy connect failed");
	}

	void fetchTapPoints() {
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}

	int getTotalPoints() {
		return totalPoints;
	}

	/**
	 * The AwardPointsListener is given the amount as well as this helper.
	 */
	void awardPoints(int points) {
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(points, new AwardPointsListener(this, points));
	}

	void spendPoints(int points) {
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points, new SpendPointsListener(this));
	}

	void openOfferWall(Button button) {
		TapjoyConnect.getTapjoyConnectInstance().showOffers(new OffersListener(this));
	}

	void setAdContainer(LinearLayout container) {
		adContainer = container;
	}

	/**
	 * The current balance is shown at once, so the text is not empty until the next fetch; it
	 * reads "0 個" before any fetch has returned.
	 */
	void setPointsText(TextView text) {
		pointsText = text;
		setPoints(totalPoints + " " + "個");
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		totalPoints = pointTotal;
		setPoints(pointTotal + " " + "個");
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Log.e("TAPJOY EASY APP", "getTapPoints error: " + error);
	}

	void setPoints(String text) {
		activity.runOnUiThread(new SetSubtextRunnable(this, text));
	}

	void allPoints(String text) {
		activity.runOnUiThread(new SetTextRunnable(this, text));
	}

	void showToast(String text) {
		activity.runOnUiThread(new ShowToastRunnable(this, text));
	}

	void updateButton(ImageButton button) {
		activity.runOnUiThread(new EnableButtonRunnable(this, button));
	}

	void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	/**
	 * Maps 0 to 3 to a label, and any other type to "Unknown view type" with the number.
	 */
	String describeAdType(int type) {
		switch (type) {
		case 0:
			return "Full screen ad";
		case 1:
			return "Offer wall";
		case 2:
			return "Daily reward ad";
		case 3:
			return "Video ad";
		default:
			return "Unknown view type " + type;
		}
	}

	//ランダム広告（イベント）
	void showRandomAds() {
		new TJEvent(activity, "showRandomAds", null).send();
	}

	//ボタンに紐づく広告イベント。結果が来るまでボタンを無効にする
	void sendMenuEvent(ImageButton button) {
		// The button is disabled before the event is sent, so repeated taps cannot send the event
		// again while one is pending.
		button.setEnabled(false);
		new TJEvent(activity, "menu", new TapjoyEventListener(this, button)).send();
	}

	//インタースティシャル広告の読み込み
	void loadInterstitialAd() {
		interstitial = new ADGInterstitial(activity);
		interstitial.addSetting("adginterstitiallocationid", INTERSTITIAL_LOCATION_ID);
		interstitial.loadInterstitialRequest();
	}

	//インタースティシャル広告の表示（読み込み済みの時だけ）
	void showInterstitial() {
		// Without a prior loadInterstitialAd this does nothing.
		if (interstitial != null) {
			interstitial.showADGInterstitial(true);
		}
	}

	void pauseAd() {
		TapjoyConnect.getTapjoyConnectInstance().appPause();
	}

	void onRestart() {
		TapjoyConnect.getTapjoyConnectInstance().appResume();
		fetchTapPoints();
	}

	void onPause() {
		pauseAd();
	}

	void onResume() {
		// Resuming and restarting do the same work: the session resumes and the balance is fetched
		// again.
		onRestart();
	}

	void onDestroy() {
		pauseAd();
	}
}
