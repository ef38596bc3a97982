package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.melvodor.lobi.sdk.LobiCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
 * Robolectric with the stand-ins running, plays through the screens as a player would, and writes
 * a screenshot of each screen to target/screen-*.png. Not part of the test run; run it with
 * mvn -o test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GameStart {

	private int shots;

	@Test
	public void start() throws IOException {
		GameTestSupport.mediaInfo();
		GameTestSupport.server();
		Intent launcher = GameTestSupport.app().getPackageManager()
				.getLaunchIntentForPackage(GameTestSupport.app().getPackageName());
		Activity prologue = Robolectric.buildActivity(PrologueActivity.class, launcher).setup().get();
		GameTestSupport.idle(3000);
		shot(prologue, "prologue");

		GameTestSupport.idle(6000);
		OpeningActivity title = GameTestSupport.next(prologue, OpeningActivity.class);
		GameTestSupport.idle(2000);
		shot(title, "title");

		if (!LobiCore.isSignedIn()) {
			title.extraButton.performClick();
			((EditText) title.chatLayout.findViewById(R.id.editText1)).setText("Player");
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
		GameTestSupport.idle(3000);
		shot(game, "game");

		GameTestSupport.idle(120000);
		RankingActivity result = GameTestSupport.next(game, RankingActivity.class);
		GameTestSupport.idle(4000);
		shot(result, "result");

		result.rankingButton.performClick();
		Chat_Ranking hub = GameTestSupport.next(result, Chat_Ranking.class);
		GameTestSupport.idle(1000);
		shot(hub, "hub");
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
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				dropEndedAnimations(((android.view.ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void shot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		dropEndedAnimations(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", String.format("screen-%d-%s.png", ++shots, name));
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("GameStart: " + file);
	}
}
