/*
 * Runs the shop screen, where the player spends a stone balance read through adManager on up to
 * three in-game items, and adds to that balance through reward and purchase flows of the cloud
 * SDK. onCreate routes every button to onClick. It keeps the first two stone buttons and the four
 * item buttons disabled until onAppCCloudStarted reports success. An item tap checks the balance
 * and a shared three-item cap, raises the counters and opens a confirmation dialog built by
 * showExchangeDialog. Stone taps lead to results handled in onActivityResult, which awards the
 * gained stones through adManager and refreshes gravityText. Item counts go to
 * SharedPreferencesStore when the game starts, when the exit dialog is first built, or on a key
 * press while the stored ad value is not 1.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import net.app_c.cloud.sdk.n;
import net.app_c.cloud.sdk.v;
import net.app_c.cloud.sdk.y;

/**
 * Acts as the click listener for every shop button, so onClick dispatches on the view id.
 */
public class ShopActivity extends Activity implements View.OnClickListener, y
{
	/**
	 * adStatus starts from the stored ad value and is refreshed from the cloud key in
	 * onActivityResult. adRemoved becomes 1 once adStatus is 1, and the two are always saved
	 * together.
	 */
	private int adStatus;
	private int adRemoved;

	/**
	 * Number of stones passed to adManager.awardPoints for the latest stone result.
	 */
	private int stoneCost;

	/**
	 * Balance snapshot taken from adManager before a stone or item action. onActivityResult
	 * compares it with stonesAfter.
	 */
	private int stonesBefore;

	private int stonesAfter;

	/**
	 * Replaced by showExchangeDialog on each successful item tap and shown by the caller.
	 */
	private Dialog exchangeDialog;

	TextView gravityText;

	TapjoyAdActivity adManager;

	private LinearLayout adContainer;

	private Button gameStartButton;

	private Button getStoneButton;

	private Button getStone2Button;

	private Button getStone3Button;

	private Button getStone4Button;

	private Button getStone5Button;
	
	ImageButton ballAddButton;

	ImageButton timeAddButton;

	ImageButton bigHoleAddButton;

	ImageButton specialButton;

	ImageView itemImage;
	
	private MediaPlayer bgmPlayer;

	private SoundPlayer seBallPlayer;

	private SoundPlayer seOnePointPlayer;
	
	private SoundPlayer seGoPlayer;

	private ProgressBar progressBar;

	/**
	 * Set true when an item of that kind is taken. Nothing in this class sets them back to false.
	 */
	boolean ballAdded = false;
	boolean timeAdded = false;
	boolean bigHoleAdded = false;
	boolean specialAdded = false;

	private SharedPreferencesStore saveData;

	/**
	 * itemCount counts every item taken on this visit and the item checks cap it at 3. The
	 * per-kind counts are the values that get saved.
	 */
	int itemCount = 0;
	int timeItemCount = 0;
	int ballItemCount = 0;
	int bigHoleItemCount = 0;
	int specialItemCount = 0;
	/**
	 * Price checked in the latest item tap, from 50 to 200. It is set before the balance check,
	 * whether or not the tap succeeds.
	 */
	int ballCost;

	private n cloudClient;

	/**
	 * Covers only the first two stone buttons; the three purchase buttons are not touched here.
	 */
	private void setStoneButtonsEnabled(boolean enabled)
	{
		this.getStoneButton.setEnabled(enabled);
		this.getStone2Button.setEnabled(enabled);
	}

	private void setItemButtonsEnabled(boolean enabled)
	{
		this.ballAddButton.setEnabled(enabled);
		this.timeAddButton.setEnabled(enabled);
		this.bigHoleAddButton.setEnabled(enabled);
		this.specialButton.setEnabled(enabled);
	}

	/**
	 * Builds a new dialog on each call and stores it without showing it, so callers must call show
	 * on exchangeDialog afterwards. Because it is cancelable, back closes it without running
	 * either button listener.
	 */
	public void showExchangeDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("確認画面");
		builder.setMessage("交換しますか？");
		builder.setPositiveButton("交換する", new ShopItemUseListener(this));
		builder.setNegativeButton("交換しない", new ShopItemConsumeListener(this));

		builder.setCancelable(true);
		this.exchangeDialog = builder.create();
	}

	/**
	 * Handles results under two request codes. Under 33581 the stone value read from the cloud key
	 * is compared with stonesBefore. Under 33582 a successful result carries a service_id that
	 * maps to a fixed stone amount.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == 33581) {
			Log.e("beforepoint", String.valueOf(this.stonesBefore));
			Log.e("afterpoint", String.valueOf(this.stonesAfter));
			Log.e("ゲットポイント", String.valueOf(this.stonesAfter - this.stonesBefore));

			// The value is reread after the first group of log lines, so those lines print the
			// earlier stonesAfter.
			stonesAfter = this.cloudClient.f.a("gravitystone");  //チェック項目を指定

			Log.e("beforepoint2", String.valueOf(this.stonesBefore));
			Log.e("afterpoint2", String.valueOf(this.stonesAfter));
			Log.e("ゲットポイント", String.valueOf(this.stonesAfter - this.stonesBefore));

			// adStatus is refreshed from the cloud key on every result with this code.
			this.adStatus = this.cloudClient.f.a("koukokujyokyo");

			// Checking adRemoved makes the switch and its toast happen once. Later results with
			// adStatus 1 change nothing.
			if ((this.adStatus == 1) && (this.adRemoved == 0)) {
				this.adRemoved = 1;

				this.saveData.setAdSettings(getApplicationContext(), this.adStatus, this.adRemoved);

				Toast.makeText(getApplicationContext(), "広告除去モードになりました。", 1).show();
			}

			// Example: stonesBefore 40 and stonesAfter 90 give stoneCost 50, which is awarded
			// through adManager. Equal values award nothing.
			if (this.stonesBefore - this.stonesAfter != 0) {
				Log.e("課金ビルダー1", String.valueOf(this.stonesAfter - this.stonesBefore));

				this.stoneCost = (this.stonesAfter - this.stonesBefore);

				this.adManager.awardPoints(stoneCost);

				this.adManager.fetchTapPoints();
				// Update the TextView to reflect the new points value
				this.adManager.setPointsText(this.gravityText);
				Log.e("pointトータル1", String.valueOf(this.stonesAfter - this.stonesBefore));

			}
			else {
				Log.e("課金ビルダー2", String.valueOf(this.stonesAfter - this.stonesBefore));

			}

		}
		// Needs resultCode RESULT_OK (-1) and an intent whose extras carry service_id.
		if (((requestCode == 33582) && (resultCode == -1))) {

			String serviceId = intent.getExtras().getString("service_id");
			Log.e("serviceId", String.valueOf(serviceId));
			// Stones are awarded only when this check returns true. The balance refresh and the
			// final cloud call below run either way.
			boolean flg = this.cloudClient.g.b(serviceId);
			Log.e("flg", String.valueOf(flg));

			if (flg) {

				// Maps each service id to its stone amount: 50, 120 or 300.
				if (serviceId.equals("GETGravityStone")) {
					this.stoneCost = 50;
				}
				else if (serviceId.equals("GETGravityStone120")) {
					this.stoneCost = 120;
				}
				else if (serviceId.equals("GETGravityStone300")) {
					this.stoneCost = 300;
				}
				this.adManager.awardPoints(stoneCost);

			}

			this.adManager.fetchTapPoints();
			// Update the TextView to reflect the new points value
			this.adManager.setPointsText(this.gravityText);

			this.cloudClient.g.c(serviceId);

		}
		else {
			// Results not handled above go to the superclass, and a toast confirms the return to
			// the shop.
			super.onActivityResult(requestCode, resultCode, intent);
			Toast.makeText(getApplicationContext(), "ショップ画面に戻りました。", 1).show();
		}
	}

	/**
	 * On failure only a long toast appears, and the buttons and progress bar stay as onCreate left
	 * them. On success, the progress bar is hidden once both button groups are enabled.
	 */
	public void onAppCCloudStarted(boolean success)
	{
		if (!success) {
			Toast.makeText(getApplicationContext(), "通信状態の良いところでもう一度起動してください", Toast.LENGTH_LONG).show();
		}
		else {
			setStoneButtonsEnabled(true);
			setItemButtonsEnabled(true);

			this.progressBar.setVisibility(View.GONE);
		}
	}

	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.button_get_stone:
				this.seBallPlayer.playQuiet(0, 1.0F);
				// Snapshot of the balance before the reward flow. onActivityResult later compares
				// it with stonesAfter under request code 33581.
				this.stonesBefore = this.adManager.getTotalPoints();
				Log.e("beforepointstart", String.valueOf(this.stonesBefore));
				this.cloudClient.f.a("gravitystone", this.stonesBefore);  //チェック項目、ユーザーの値

				this.cloudClient.f.a();

				Log.e("beforepoint", String.valueOf(this.stonesBefore));

				setItemButtonsEnabled(true);
				break;
			case R.id.button_get_stone2:
				this.seBallPlayer.playQuiet(0, 1.0F);
				this.adManager.openOfferWall(this.getStone2Button);
				setItemButtonsEnabled(true);
				break;
			case R.id.button_get_stone3:
				this.seBallPlayer.playQuiet(0, 1.0F);

				// Each purchase button passes its own service id. onActivityResult maps the same
				// ids back to 50, 120 or 300 stones.
				this.cloudClient.g.a("GETGravityStone");

				setItemButtonsEnabled(true);
				break;
			case R.id.button_get_stone4:
				this.seBallPlayer.playQuiet(0, 1.0F);

				this.cloudClient.g.a("GETGravityStone120");

				setItemButtonsEnabled(true);
				break;
			case R.id.button_get_stone5:
				this.seBallPlayer.playQuiet(0, 1.0F);

				this.cloudClient.g.a("GETGravityStone300");

				setItemButtonsEnabled(true);
				break;
			case R.id.button_gamestart:
				this.seGoPlayer.playQuiet(0, 1.0F);

				// Counts are saved before the game screen starts. finish then takes the shop off
				// the back stack, so back from the game does not return here.
				this.saveData.setItemCounts(getApplicationContext(), this.ballItemCount, this.timeItemCount, this.bigHoleItemCount, this.specialItemCount);

				startActivity(new Intent(this, GravityBallMainGameActivity.class));
				overridePendingTransition(R.anim.alpha, R.anim.alpha3);
				finish();
				break;
			case R.id.ball_add_image:
				this.stonesBefore = this.adManager.getTotalPoints();
				Log.e("beforepointballadd", String.valueOf(this.stonesBefore));

				Log.e("balladdflg", String.valueOf(this.ballItemCount));

				// The other three item buttons are disabled while this tap is handled. The closing
				// setItemButtonsEnabled(true) turns all four back on, so after the tap every item
				// button is enabled again.
				this.timeAddButton.setEnabled(false);
				this.bigHoleAddButton.setEnabled(false);
				this.specialButton.setEnabled(false);
				// The price of an extra ball rises with each one bought
				switch (this.ballItemCount) {
					// Example: with 120 stones and one ball taken, case 1 sets ballCost 100, and
					// 120 - 100 = 20 passes the check. If itemCount was 2 it becomes 3 and the
					// dialog opens; after that, every item tap fails the cap check. A
					// ballItemCount of 3 or more matches no case, so the tap changes no counts.
					case 0:
						this.ballCost = 50;
						if (this.stonesBefore - 50 >= 0) {
							if (this.itemCount < 3) {
								this.ballAdded = true;
								this.ballItemCount += 1;
								this.itemCount += 1;

								this.seOnePointPlayer.playQuiet(0, 1.0F);

								Log.e("itemcountflg", String.valueOf(this.itemCount));

								showExchangeDialog();
								this.exchangeDialog.show();
							}
							else {
								this.ballAddButton.setEnabled(false);
								Log.e("balladdflg", String.valueOf(this.itemCount));
							}
						}
						else {
							this.ballAddButton.setEnabled(false);
							// The shortage toast is skipped once three items are taken, because
							// then the cap, not the balance, stops the tap.
							if (this.itemCount < 3)
								Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
						}
						break;
					case 1:
						this.ballCost = 100;
						if (this.stonesBefore - 100 >= 0) {
							if (this.itemCount < 3) {
								this.ballAdded = true;
								this.ballItemCount += 1;
								this.itemCount += 1;

								this.seOnePointPlayer.playQuiet(0, 1.0F);

								Log.e("itemcountflg", String.valueOf(this.itemCount));

								showExchangeDialog();
								this.exchangeDialog.show();
							}
							else {
								this.ballAddButton.setEnabled(false);
								Log.e("balladdflg", String.valueOf(this.itemCount));
							}
						}
						else {
							this.ballAddButton.setEnabled(false);
							if (this.itemCount < 3)
								Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
						}
						break;
					case 2:
						this.ballCost = 200;
						if (this.stonesBefore - 200 >= 0) {
							if (this.itemCount < 3) {
								this.ballAdded = true;
								this.ballItemCount += 1;
								this.itemCount += 1;

								this.seOnePointPlayer.playQuiet(0, 1.0F);

								Log.e("itemcountflg", String.valueOf(this.itemCount));

								showExchangeDialog();
								this.exchangeDialog.show();
							}
							else {
								this.ballAddButton.setEnabled(false);
								Log.e("balladdflg", String.valueOf(this.itemCount));
							}
						}
						else {
							this.ballAddButton.setEnabled(false);
							if (this.itemCount < 3)
								Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
						}
						break;
				}

				setItemButtonsEnabled(true);
				break;
			case R.id.time1_add_image:
				this.ballAddButton.setEnabled(false);
				this.bigHoleAddButton.setEnabled(false);
				this.specialButton.setEnabled(false);

				this.stonesBefore = this.adManager.getTotalPoints();

				Log.e("point総数", String.valueOf(this.stonesBefore));

				// Fixed price of 100 against the fresh balance, with the same cap, sound and
				// dialog steps as the ball case.
				this.ballCost = 100;
				if (this.stonesBefore - 100 >= 0) {
					if (this.itemCount < 3) {
						this.timeAdded = true;
						this.timeItemCount += 1;
						this.itemCount += 1;
						Log.e("ballbuttonflg2", String.valueOf(this.ballAdded));
						Log.e("balladdflg2", String.valueOf(this.ballItemCount));
						Log.e("itemcountflg2", String.valueOf(this.itemCount));

						this.seOnePointPlayer.playQuiet(0, 1.0F);

						Log.e("itemcountflg", String.valueOf(this.itemCount));

						showExchangeDialog();
						this.exchangeDialog.show();
					}
					else {
						this.timeAddButton.setEnabled(false);
						Log.e("balladdflg", String.valueOf(this.itemCount));
					}
				}
				else {
					this.timeAddButton.setEnabled(false);
					if (this.itemCount < 3) {
						Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
					}
				}

				setItemButtonsEnabled(true);
				break;
			case R.id.bighole_add_image:
				this.ballAddButton.setEnabled(false);
				this.timeAddButton.setEnabled(false);
				this.specialButton.setEnabled(false);

				this.stonesBefore = this.adManager.getTotalPoints();
				this.ballCost = 200;
				Log.e("point総数", String.valueOf(this.stonesBefore));
				// Example: 150 stones fail the 200 check. The button is disabled, the toast shows
				// if fewer than three items are taken, and the button is enabled again below.
				if (this.stonesBefore - 200 >= 0) {
					if (this.itemCount < 3) {
						this.bigHoleAdded = true;
						this.bigHoleItemCount += 1;
						this.itemCount += 1;
						Log.e("ballbuttonflg2", String.valueOf(this.ballAdded));
						Log.e("balladdflg2", String.valueOf(this.ballItemCount));
						Log.e("itemcountflg2", String.valueOf(this.itemCount));

						this.seOnePointPlayer.playQuiet(0, 1.0F);

						Log.e("itemcountflg", String.valueOf(this.itemCount));

						showExchangeDialog();
						this.exchangeDialog.show();
					}
					else {
						this.bigHoleAddButton.setEnabled(false);
						Log.e("balladdflg", String.valueOf(this.itemCount));
					}
				}
				else {
					this.bigHoleAddButton.setEnabled(false);
					if (this.itemCount < 3) {
						Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
					}
				}

				setItemButtonsEnabled(true);
				break;
			case R.id.specal_image:
				this.ballAddButton.setEnabled(false);
				this.timeAddButton.setEnabled(false);
				this.bigHoleAddButton.setEnabled(false);
				this.stonesBefore = this.adManager.getTotalPoints();
				Log.e("point総数", String.valueOf(this.stonesBefore));
				// The special item costs a fixed 150, and the cap and dialog steps match the other
				// items.
				this.ballCost = 150;
				if (this.stonesBefore - 150 >= 0) {
					if (this.itemCount < 3) {
						this.specialAdded = true;
						this.specialItemCount += 1;
						this.itemCount += 1;
						Log.e("ballbuttonflg2", String.valueOf(this.ballAdded));
						Log.e("balladdflg2", String.valueOf(this.ballItemCount));
						Log.e("itemcountflg2", String.valueOf(this.itemCount));

						this.seOnePointPlayer.playQuiet(0, 1.0F);

						Log.e("itemcountflg", String.valueOf(this.itemCount));

						showExchangeDialog();
						this.exchangeDialog.show();
					}
					else {
						this.specialButton.setEnabled(false);
						Log.e("balladdflg", String.valueOf(this.itemCount));
					}
				}
				else {
					this.specialButton.setEnabled(false);
					if (this.itemCount < 3) {
						Toast.makeText(getApplicationContext(), "GravityStoneが足りません。", Toast.LENGTH_SHORT).show();
					}
				}

				setItemButtonsEnabled(true);
				break;
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// It has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.shopping);

		// MediaPlayer.create returns a prepared player, so onResume can call start on it directly.
		// The music loops at half volume.
		this.bgmPlayer = MediaPlayer.create(this, R.raw.shopbgm);
		this.bgmPlayer.setLooping(true);
		this.bgmPlayer.seekTo(0);
		this.bgmPlayer.setVolume(0.5F, 0.5F);
		this.seBallPlayer = new SoundPlayer(getApplicationContext(), R.raw.se_maoudamashii_magical21);
		this.seOnePointPlayer = new SoundPlayer(getApplicationContext(), R.raw.se_maoudamashii_onepoint09);
		this.seGoPlayer = new SoundPlayer(getApplicationContext(), R.raw.leadygo);

		// Ad status and flag come from saved preferences, so a removal saved earlier applies
		// before the cloud reports anything.
		this.saveData = new SharedPreferencesStore();
		this.adStatus = this.saveData.getAdValue(getApplicationContext());
		this.adRemoved = this.saveData.getAdFlag(getApplicationContext());

		// adManager supplies the balance used by every item check in onClick. gravityText is
		// handed to it here, and again after each award in onActivityResult.
		this.adManager = new TapjoyAdActivity(this);
		this.adManager.fetchTapPoints();

		this.adContainer = ((LinearLayout) findViewById(R.id.ads_parent2));

		this.adManager.setAdContainer(this.adContainer);

		this.gravityText = ((TextView) findViewById(R.id.text_view_gravity));
		this.adManager.setPointsText(this.gravityText);

		// Built once per activity. onResume and onKeyDown call into it, so it must exist before
		// the first resume.
		this.cloudClient = new n(this).a(v.PURCHASE).a(v.REWARD).a();
		this.progressBar = ((ProgressBar) findViewById(R.id.progress_bar));
		// The bar stays shown until onAppCCloudStarted reports success.
		this.progressBar.setVisibility(View.VISIBLE);
		this.getStoneButton = ((Button) findViewById(R.id.button_get_stone));
		this.getStoneButton.setOnClickListener(this);
		this.getStone2Button = ((Button) findViewById(R.id.button_get_stone2));
		this.getStone2Button.setOnClickListener(this);
		this.getStone3Button = ((Button) findViewById(R.id.button_get_stone3));
		this.getStone3Button.setOnClickListener(this);
		this.getStone4Button = ((Button) findViewById(R.id.button_get_stone4));
		this.getStone4Button.setOnClickListener(this);
		this.getStone5Button = ((Button) findViewById(R.id.button_get_stone5));
		this.getStone5Button.setOnClickListener(this);

		this.gameStartButton = ((Button) findViewById(R.id.button_gamestart));
		this.gameStartButton.setOnClickListener(this);

		this.ballAddButton = ((ImageButton) findViewById(R.id.ball_add_image));
		this.ballAddButton.setOnClickListener(this);

		this.timeAddButton = ((ImageButton) findViewById(R.id.time1_add_image));
		this.timeAddButton.setOnClickListener(this);

		this.bigHoleAddButton = ((ImageButton) findViewById(R.id.bighole_add_image));
		this.bigHoleAddButton.setOnClickListener(this);

		this.specialButton = ((ImageButton) findViewById(R.id.specal_image));
		this.specialButton.setOnClickListener(this);

		// Buttons stay disabled until the cloud SDK reports that it has started
		setStoneButtonsEnabled(false);
		setItemButtonsEnabled(false);
	}

	/**
	 * Only id 0 is handled; any other id returns null. Activity calls onCreateDialog once per id
	 * and reuses the dialog on later showDialog calls, so the counts are saved when the dialog is
	 * first built. setCancelable(false) leaves its two buttons as the only way to close it.
	 */
	public Dialog onCreateDialog(int id)
	{
		switch (id) {
			case 0:
				this.saveData.setItemCounts(getApplicationContext(), this.ballItemCount, this.timeItemCount, this.bigHoleItemCount, this.specialItemCount);

				return new AlertDialog.Builder(this).setMessage("「アプリ」を終了しますか?").setCancelable(false).setPositiveButton("終了する", new ShopExitClickListener(this)).setNegativeButton("終了しない", new ShopDismissClickListener(this)).create();
		}

		return null;
	}

	protected void onDestroy()
	{
		super.onDestroy();

		this.bgmPlayer.release();
		this.seBallPlayer.release();
		this.seOnePointPlayer.release();
	}

	/**
	 * With a stored ad value of 1, back opens exit dialog 0 and is consumed, and every other key
	 * returns false without reaching the superclass. Otherwise the counts are saved on any key.
	 * Back then runs the cloud call and returns false, and other keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (this.saveData.getAdValue(getApplicationContext()) == 1) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				showDialog(0);
				return true;
			}

			return false;
		}

		this.saveData.setItemCounts(getApplicationContext(), this.ballItemCount, this.timeItemCount, this.bigHoleItemCount, this.specialItemCount);
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			this.cloudClient.b.b();

			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onPause()
	{
		super.onPause();
		this.adManager.onPause();

		// Pausing keeps the position, so the start call in onResume continues the track from where
		// it stopped.
		this.bgmPlayer.pause();

		Log.e("shopポーズ", String.valueOf(this.stonesAfter - this.stonesBefore));
	}

	protected void onResume()
	{
		super.onResume();

		// Sound effects are loaded again on every resume, before any button can play them.
		this.seBallPlayer.load();
		this.seOnePointPlayer.load();
		this.seGoPlayer.load();

		this.adManager.onResume();
		Log.e("shopレジューム", String.valueOf(this.stonesAfter - this.stonesBefore));

		this.bgmPlayer.start();

		this.cloudClient.b.a();
	}

	protected void onStop()
	{
		super.onStop();
		Log.e("shopストップ", String.valueOf(this.stonesAfter - this.stonesBefore));
	}
}
