/*
 * Parses a URL from the ad page and, when it is a nakamapbridge ad command, posts a resizer or
 * hider Runnable to the component.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.net.Uri;

import com.melvodor.lobi.libnakamap.components.AdComponent;

/**
 * The ad page's calls to its AdComponent, run on the UI thread:
 * "nakamapbridge://ad_resize?type=...&width=...&height=..." (sizes in dp) and
 * "nakamapbridge://ad_hide".
 */
public final class AdComponentBridge {

    private AdComponentBridge() {
    }

    /**
     * Returns false for a URL that is not such a call.
     */
    public static boolean handle(AdComponent component, String url) {
        final Uri uri = Uri.parse(url);
        // A URL with any other scheme is left for the caller to handle.
        if (!"nakamapbridge".equals(uri.getScheme())) {
            return false;
        }
        if ("ad_resize".equals(uri.getHost())) {
            // Posting to the view's queue runs the change on the UI thread. The argument order is
            // width, density, height. Integer.parseInt throws NumberFormatException when width or
            // height is missing or is not an integer.
            component.post(new AdComponentResizer(component, uri.getQueryParameter("type"),
                    Integer.parseInt(uri.getQueryParameter("width")),
                    component.getResources().getDisplayMetrics().density,
                    Integer.parseInt(uri.getQueryParameter("height"))));
            return true;
        }
        if ("ad_hide".equals(uri.getHost())) {
            component.post(new AdComponentHider(component));
            return true;
        }
        // A nakamapbridge URL with any other host is not consumed.
        return false;
    }
}
