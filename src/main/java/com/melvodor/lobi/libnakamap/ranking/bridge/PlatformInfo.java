/*
 * Process-wide holder of the platform facts for ranking requests, reached through getInstance. The
 * version is read from AppIdentity, and installation checks go through the package manager of the
 * SDK's context.
 */
package com.melvodor.lobi.libnakamap.ranking.bridge;

import android.content.pm.PackageManager;

import com.melvodor.lobi.sdk.LobiCore;

/**
 * The platform facts sent with ranking requests: the SDK version and the ad platform the app
 * names, if any.
 */
public class PlatformInfo {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final PlatformInfo INSTANCE = new PlatformInfo();

	private String adPlatform;
	private String adPlatformId;

	public static final PlatformInfo getInstance() {
		return INSTANCE;
	}

	public String getAdPlatform() {
		return adPlatform;
	}

	public String getAdPlatformId() {
		return adPlatformId;
	}

	/**
	 * The ranking side's version, the same as AppIdentity's.
	 */
	public static String getVersion() {
		return AppIdentity.getInstance().getVersion();
	}

	/**
	 * A NameNotFoundException becomes false and any package info found becomes true. LobiCore's
	 * shared context must be available when this is called.
	 */
	public static boolean isInstalled(String packageName) {
		try {
			LobiCore.sharedInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
