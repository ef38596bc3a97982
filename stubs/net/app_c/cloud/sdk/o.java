// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Lifecycle and back key: the back key offers to leave the app. */
public class o {
	private final Activity activity;

	o(Activity activity) {
		this.activity = activity;
	}

	public void a() {
	}

	public void b() {
		new AlertDialog.Builder(activity)
				.setMessage("アプリを終了しますか?")
				.setPositiveButton("終了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("キャンセル", null)
				.show();
	}
}
