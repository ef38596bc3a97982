/*
 * Full-screen activity built around one WebView with JavaScript enabled.
 */
package com.socdm.d.adgeneration;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app browser for the ad's own pages (privacy, opt-out, an MRAID open or expand): shows the
 * page given in the extra "url"; links stay inside, back goes back a page and then closes.
 */
public class ADGClickWebView extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.webView = new WebView(this);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes link navigation load inside this WebView instead of opening
		// an outside browser.
		this.webView.setWebViewClient(new WebViewClient());
		setContentView(this.webView);
		String url = getIntent().getStringExtra("url");
		// Without a "url" extra the screen stays blank until back closes it.
		if (url != null)
			this.webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// Walks back through the WebView history first; only an empty history lets back close the
		// activity.
		if (this.webView.canGoBack())
			this.webView.goBack();
		else
			super.onBackPressed();
	}
}
