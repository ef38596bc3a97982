/*
 * AdComponentBridge.handle sees every URL the ad page opens first, and any URL it does not claim
 * goes out as an ACTION_VIEW intent.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvodor.lobi.libnakamap.utils.AdComponentBridge;

/**
 * The ad page's calls to its component go to AdComponentBridge; any other link opens in the
 * browser.
 */
final class AdWebViewClient extends WebViewClient {

    final AdComponent component;

    AdWebViewClient(AdComponent component) {
        this.component = component;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!AdComponentBridge.handle(component, url)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Returning true stops the WebView from loading the URL itself, whether or not the bridge
        // took it.
        return true;
    }
}
