/*
 * Handles package-added broadcasts and ignores every other action. Before tracking, it makes sure
 * the preference store is initialised, because the receiver can run before anything else in the
 * process has set it up. The static method writes a null value under an ad id in the installation
 * table.
 */
package com.melvodor.lobi.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.utils.SdkConstants;

/**
 * Told of each app installed on the device; reports the conversions of the ads clicked before it.
 */
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        // Initialises only once, so an app that has already set up the store keeps its state.
        if (!PrefStore.isReady()) {
            PrefStore.init(context);
        }
        SdkConstants.trackInstallations();
    }

    /**
     * The ad's conversion is settled: later installs no longer report it.
     */
    public static void stopInstallation(String adId) {
        // Writes null under the ad id in the installation table, the same table that
        // trackInstallations works from.
        PrefStore.setValue(SdkConstants.AD_INSTALLATION_TABLE, adId, null);
    }
}
