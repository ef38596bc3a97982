// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The purchase flow. Values the app sets come back unchanged: nothing is ever paid here, so no
 * purchase raises a value. The store screen answers request 33581.
 */
public class q {
	public static final String ACTION_STORE = "net.app_c.cloud.sdk.STORE";

	private final Activity activity;

	q(Activity activity) {
		this.activity = activity;
	}

	public void a(String key, int value) {
		activity.getSharedPreferences("app_c_cloud_purchase", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public int a(String key) {
		return activity.getSharedPreferences("app_c_cloud_purchase", Context.MODE_PRIVATE).getInt(key, 0);
	}

	public void a() {
		activity.startActivityForResult(new Intent(ACTION_STORE), 33581);
	}
}
