// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * The cloud client. Starting it reports success to its listener on the main thread after the
 * caller's current work, as the network answer would arrive. Without a listener given, the
 * activity is the listener when it implements {@link y}.
 */
public class n {
	public final o b;
	public final p e;
	public final q f;
	public final r g;

	private final Activity activity;
	private final y listener;
	private final EnumSet<v> services = EnumSet.noneOf(v.class);

	public n(Activity activity) {
		this(activity, activity instanceof y ? (y) activity : null);
	}

	public n(Activity activity, y listener) {
		this.activity = activity;
		this.listener = listener;
		b = new o(activity);
		e = new p(activity);
		f = new q(activity);
		g = new r(activity);
	}

	public n a(v service) {
		services.add(service);
		return this;
	}

	public n a() {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (!activity.isFinishing()) {
						listener.onAppCCloudStarted(true);
					}
				}
			});
		}
		return this;
	}

	public void b() {
		services.clear();
	}
}
