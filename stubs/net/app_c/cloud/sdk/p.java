// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.content.Context;

/** Player data saved for the cloud, kept on the device under "app_c_cloud_data". */
public class p {
	private final Activity activity;

	p(Activity activity) {
		this.activity = activity;
	}

	public void a(String key, int value) {
		activity.getSharedPreferences("app_c_cloud_data", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
