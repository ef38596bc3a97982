// Stand-in for the app-c cloud SDK (ad, reward, purchase and data service, obfuscated names kept): only the members the game calls.
package net.app_c.cloud.sdk;

/** Told once the cloud client has started. */
public interface y {
	void onAppCCloudStarted(boolean success);
}
