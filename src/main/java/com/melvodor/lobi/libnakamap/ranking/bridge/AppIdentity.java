/*
 * Process-wide singleton that supplies a per-installation id, a fixed SDK version string and two
 * readiness checks. The install id is read from the property store when the instance is built; if
 * it is absent, a new random UUID is generated and saved, so later launches reuse it.
 */
package com.melvodor.lobi.libnakamap.ranking.bridge;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;

import java.util.UUID;

public class AppIdentity {
	private static AppIdentity INSTANCE =  new AppIdentity();
	private String installId = loadInstallId();
	
	private AppIdentity() {
	}
	
	public static final AppIdentity getInstance() {
		return INSTANCE;
	}
	
	private String loadInstallId() {
		String installId = (String) PrefStore.getValue("kKLRDBPropertyKey1", "install_id", "");
		if (installId.length() == 0) {
			installId = UUID.randomUUID().toString();
			PrefStore.setValue("kKLRDBPropertyKey1", "install_id", installId);
		}
		
		return installId;
	}
	
	public final String getVersion() {
		return "5.0.0";
	}
	
	public final String getInstallId() {
		return installId;
	}
	
	public boolean isReady() {
		// The session lookup does not change the result; this always reports false.
		if (Session.getCurrentUser() == null) {
		}
		return false;
	}
	
	/**
	 * Any non-empty stored bound value counts as bound.
	 */
	public final boolean isBound() {
		String bound = (String) PrefStore.getValue("kKLRDBPropertyKey1", "bound", "");
		if (!bound.equals("")) {
			return true;
		}
		return false;
	}
}
