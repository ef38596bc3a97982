/*
 * Handles a tap on an ad row. It passes the ad's id and tracking code to SdkConstants.trackAdClick
 * and markAdClicked, then opens the ad's store URL with an ACTION_VIEW intent started from the
 * tapped view's context.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvodor.lobi.libnakamap.value.AdValue;

class AdClickListener implements View.OnClickListener {
    final AdItemHolder owner;
    final AdValue item;

    AdClickListener(AdItemHolder owner, AdValue item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SdkConstants.trackAdClick(item.getId(), item.getTrackingCode(), true);
        SdkConstants.markAdClicked(item.getId());
        // Both SdkConstants calls run before this intent is built, so they happen even when the
        // store URL cannot be opened.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getStoreUrl()));
        v.getContext().startActivity(intent);
    }
};
