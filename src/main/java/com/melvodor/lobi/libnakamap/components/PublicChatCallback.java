/*
 * Holds an AdComponent and a page id; onPageUrl stores the received URL in the component's pageUrl
 * field and then calls loadAd, so the URL is in place before loading starts.
 */
package com.melvodor.lobi.libnakamap.components;

/**
 * Receives the URL of the public chat's ad page and loads it into the component.
 */
public final class PublicChatCallback {

    final AdComponent component;

    final String pageId;

    PublicChatCallback(AdComponent component, String pageId) {
        this.component = component;
        this.pageId = pageId;
    }

    public void onPageUrl(String url) {
        component.pageUrl = url;
        component.loadAd();
    }
}
