/*
 * Plays the whole game once as a device and a player would: prologue, title and sign-up, shop, one
 * timed round steered toward the matching hole, the result, the hub, a group chat with an ad
 * click, and the best-score ranking. Each screen is reached through GameTestSupport.next from the
 * one before, the looper is advanced with idle or waitFor between steps, and shot saves the decor
 * view after each. Checks along the way throw AssertionError: the result's extras must match the
 * game view's score and fall count, and the top best_score entry must match the result screen's
 * total.
 */
package co.evlador.gravityball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.chat.LobiChatAPI;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListActivity;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"): launches the manifest's launcher activity under
 * Robolectric with the stand-ins running, gives the game a surface and tilt as a device would,
 * plays through the screens as a player would, and writes
 * a screenshot of each screen to target/screen-*.png. Not part of the test run; run it with
 * mvn test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = GameTestSupport.Surface.class)
public class GameStart {

	/**
	 * Count of screenshots so far; shot pre-increments it, so file names run
	 * screen-1-prologue.png, screen-2-title.png and so on in the order taken.
	 */
	private int shots;

	@Test
	public void start() throws IOException, InterruptedException {
		GameTestSupport.mediaInfo();
		GameTestSupport.accelerometer();
		GameTestSupport.server();
		// The launch intent from the package manager, so the prologue starts with the same intent
		// the launcher would give it.
		Intent launcher = GameTestSupport.app().getPackageManager()
				.getLaunchIntentForPackage(GameTestSupport.app().getPackageName());
		Activity prologue = Robolectric.buildActivity(PrologueActivity.class, launcher).setup().get();
		GameTestSupport.idle(3000);
		shot(prologue, "prologue");

		// After 3 s on screen and 6 s more of looper time the prologue must have started the
		// title.
		GameTestSupport.idle(6000);
		OpeningActivity title = GameTestSupport.next(prologue, OpeningActivity.class);
		GameTestSupport.idle(2000);
		shot(title, "title");

		// Sign-up runs only when the SDK has no user yet; it goes through the nickname dialog and
		// waits for the server's answer on another thread.
		if (!LobiCore.isSignedIn()) {
			title.nicknameButton.performClick();
			((EditText) title.nicknameLayout.findViewById(R.id.editText1)).setText("Player");
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			GameTestSupport.waitFor(LobiCore::isSignedIn);
			GameTestSupport.idle(1000);
			shot(title, "title-signed-in");
		}

		title.shopButton.performClick();
		ShopActivity shop = GameTestSupport.next(title, ShopActivity.class);
		GameTestSupport.idle(1000);
		shot(shop, "shop");

		shop.findViewById(R.id.button_gamestart).performClick();
		GravityBallMainGameActivity game = GameTestSupport.next(shop, GravityBallMainGameActivity.class);
		GravityBallView view = game.gameView;
		// The player tilts ball 1 toward the hole of its colour (any hole while the special ball is
		// on) until the round's own timer ends it and stops listening to the sensor.
		for (int step = 0; shadowOf(game.sensorManager).hasListener(game.sensorListener); step++) {
			int hole = view.getSpecialBallColor() == 1 ? 0 : (Integer) GameTestSupport.field(view, "gradientIndex1");
			GameTestSupport.steer(game, hole, SensorManager.GRAVITY_EARTH);
			// Each step advances the main looper 200 ms and sleeps 20 ms of real time, so the
			// separate game thread also gets time to move the ball and draw between tilts.
			GameTestSupport.idle(200);
			Thread.sleep(20);
			// The in-game screenshot is taken once, at step 150, in the middle of the round.
			if (step == 150) {
				shot(game, "game");
			}
		}
		// After the round stops listening to the sensor the looper runs 3 s more so the game can
		// start the result screen.
		GameTestSupport.idle(3000);
		RankingActivity result = GameTestSupport.next(game, RankingActivity.class);
		int score = result.getIntent().getIntExtra("scoremax", -1);
		// The result must carry a positive score, exactly the view's score in scoremax and its
		// fall count in coloreball; a mismatch throws with both sides in the message.
		if (score <= 0 || score != view.getScore() || result.getIntent().getIntExtra("coloreball", -1) != view.getFallCount()) {
			throw new AssertionError("result " + result.getIntent().getExtras() + ", game " + view.getScore() + "/" + view.getFallCount());
		}
		GameTestSupport.idle(4000);
		shot(result, "result");

		result.rankingButton.performClick();
		Chat_Ranking hub = GameTestSupport.next(result, Chat_Ranking.class);
		GameTestSupport.idle(1000);
		shot(hub, "hub");

		// A one-element array lets the callback lambda set the flag; status 0 counts as joined.
		final boolean[] joined = new boolean[1];
		LobiChatAPI.postGroupJoinWithExId("gravityball", "GravityBall", (status, json) -> joined[0] = status == 0);
		GameTestSupport.waitFor(() -> joined[0]);
		// The ad is queued on the server before the chat opens, so the chat list can show an ad
		// item whose button is clicked below.
		GameTestSupport.server.ads.add(new JSONObject(java.util.Map.of("id", "ad1", "title", "Star Puzzle",
				"description", "Slide the stars into place.", "store_url", "market://details?id=com.example.starpuzzle")));
		hub.findViewById(R.id.Chat_button).performClick();
		// The hub starts RootActivity, which in turn starts the group list, so next is called
		// twice to follow both hops.
		GroupListActivity groups = GameTestSupport.next(GameTestSupport.next(hub, RootActivity.class), GroupListActivity.class);
		((android.view.ViewGroup) groups.findViewById(com.melvodor.lobi.sdk.R.id.lobi_sample_fixed_tab)).getChildAt(0).performClick();
		ListView groupList = (ListView) groups.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof GroupListFragment).findFirst().get().getView()
				.findViewById(com.melvodor.lobi.sdk.R.id.lobi_group_list);
		// Rows beyond the headers mean groups have arrived from the server.
		GameTestSupport.waitFor(() -> groupList.getCount() > groupList.getHeaderViewsCount());
		GameTestSupport.idle(1000);
		shot(groups, "group-list");

		// Position getHeaderViewsCount is the first real group, just after the headers.
		groupList.performItemClick(null, groupList.getHeaderViewsCount(), 0);
		ChatActivity chat = GameTestSupport.next(groups, ChatActivity.class);
		ListView chatList = (ListView) chat.findViewById(com.melvodor.lobi.sdk.R.id.lobi_chat_list);
		((EditText) chat.findViewById(com.melvodor.lobi.sdk.R.id.lobi_chat_edit)).setText("Hello from GravityBall!");
		chat.findViewById(com.melvodor.lobi.sdk.R.id.lobi_chat_edit_post).performClick();
		// A row beyond headers and footers appears once the post comes back; the ad item's button
		// must then appear as well.
		GameTestSupport.waitFor(() -> chatList.getCount() > chatList.getHeaderViewsCount() + chatList.getFooterViewsCount());
		GameTestSupport.waitFor(() -> chatList.findViewById(com.melvodor.lobi.sdk.R.id.lobi_chat_list_ad_item_button) != null);
		shot(chat, "chat");
		chatList.findViewById(com.melvodor.lobi.sdk.R.id.lobi_chat_list_ad_item_button).performClick();
		// The ad click is confirmed by the server's record of it rather than by the screen.
		GameTestSupport.waitFor(() -> GameTestSupport.server.records.contains("click:ad1:"));

		hub.resumed = false; // back on the hub, onResume clears it
		hub.findViewById(R.id.Ranking_button).performClick();
		Activity rankings = GameTestSupport.next(GameTestSupport.next(hub, RootActivity.class),
				com.melvodor.lobi.sdk.ranking.RankingActivity.class);
		ListView rankingList = (ListView) rankings.findViewById(com.melvodor.lobi.sdk.R.id.lobi_ranking_list);
		GameTestSupport.waitFor(() -> rankingList.getCount() > 0);
		shot(rankings, "rankings");

		int bestScore = 0;
		// Scans the ranking list for the entry whose ranking id is best_score; that index is then
		// clicked.
		while (!"best_score".equals(((JSONObject) rankingList.getItemAtPosition(bestScore)).optJSONObject("ranking").optString("id"))) {
			bestScore++;
		}
		rankingList.performItemClick(null, bestScore, 0);
		Activity ranking = GameTestSupport.next(rankings, com.melvodor.lobi.sdk.ranking.RankingActivity.class);
		ListView scoreList = (ListView) ranking.findViewById(com.melvodor.lobi.sdk.R.id.lobi_ranking_list);
		GameTestSupport.waitFor(() -> scoreList.getCount() > 0);
		// The total still shown on the result screen must equal the first score in the best_score
		// ranking.
		String total = ((TextView) result.findViewById(R.id.total_score)).getText().toString();
		if (!total.equals(((JSONObject) scoreList.getItemAtPosition(0)).optString("score"))) {
			throw new AssertionError("best_score shows " + scoreList.getItemAtPosition(0) + ", the result " + total);
		}
		shot(ranking, "ranking");
	}

	/**
	 * Under Robolectric only the first of several views sharing one animation lets go of it when
	 * it ends; the others would be drawn at its first frame, so ended animations are dropped.
	 */
	private static void dropEndedAnimations(View view) {
		android.view.animation.Animation animation = view.getAnimation();
		if (animation != null && animation.hasEnded()) {
			view.clearAnimation();
		}
		// Depth-first over the whole tree, so every descendant's ended animation is dropped before
		// drawing.
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				dropEndedAnimations(((android.view.ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void shot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		dropEndedAnimations(root);
		// The bitmap takes the decor view's laid-out size, so it holds the whole window as drawn.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file opens under target relative to the working directory; FileOutputStream throws
		// if that directory does not exist.
		File file = new File("target", String.format("screen-%d-%s.png", ++shots, name));
		FileOutputStream out = new FileOutputStream(file);
		// PNG ignores the quality argument; the stream is closed even when compress throws.
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("GameStart: " + file);
	}
}
