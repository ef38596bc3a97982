/*
 * Banner view filling its frame with a JavaScript-enabled WebView. Its client catches every URL
 * with the "mraid" scheme, decodes the query into a parameter map on ADGMraid, and runs the host
 * as the command. Any other URL is left for the WebView to load. The handler, context and listener
 * are package fields, so the MRAID code can post work and report expand or video events.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The banner: a WebView whose ad page sends its MRAID commands as "mraid://command?params" links,
 * which ADGMraid carries out.
 */
public class ADG extends FrameLayout {
	Context context;
	/**
	 * Bound to the thread that builds the view, normally the main thread.
	 */
	Handler handler = new Handler();
	ADGListener listener;
	private WebView webView;
	private ADGMraid mraid;

	public ADG(Context context) {
		super(context);
		this.context = context;
		this.mraid = new ADGMraid(this);
		this.webView = new WebView(context);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// Returning false lets the WebView load ordinary links itself.
				if (!"mraid".equals(uri.getScheme()))
					return false;
				String query = uri.getEncodedQuery();
				// Parameters are replaced before each command; a URL with no query sets an empty
				// map, so values from an earlier command never carry over.
				mraid.setMraidParameters(query != null ? ADGMraid.parseQuery(query) : new HashMap());
				mraid.handleCommand(uri.getHost(), view);
				return true;
			}
		});
		addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	public WebView getWebView() {
		return this.webView;
	}
}
