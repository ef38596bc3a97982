// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * The reward flow. A reward screen answers request 33582 with the extra "service_id"; no reward is
 * ever earned here, so b() is false.
 */
public class r {
	public static final String ACTION_REWARD = "net.app_c.cloud.sdk.REWARD";

	private final Activity activity;

	r(Activity activity) {
		this.activity = activity;
	}

	public void a() {
		activity.startActivity(new Intent(ACTION_REWARD));
	}

	public void a(String serviceId) {
		activity.startActivityForResult(new Intent(ACTION_REWARD).putExtra("service_id", serviceId), 33582);
	}

	public boolean b(String serviceId) {
		return false;
	}

	public void c(String serviceId) {
	}
}
