package com.socdm.d.adgeneration;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ADGInterstitialWindow$ADGWebViewClient extends WebViewClient {
	private ADGInterstitialWindow window;

	ADGInterstitialWindow$ADGWebViewClient(ADGInterstitialWindow window) {
		super();
		this.window = window;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		boolean isFinished = false;
		String title = view.getTitle();
		if (title != null) {
			if (title.indexOf("404") != -1) {
				isFinished = true;
			}
		}
		if (isFinished && view.equals(this.window.webView)) {
			this.window.onLoadFailed();
			if (ADGInterstitialWindow.listener != null) {
				ADGInterstitialWindow.listener.onFailedToReceiveInterstitialAd(
						"not found", ADGConsts.ADGInterstitialADNWID.adg);
			}
		}
	}
	
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	this.window.adStatus = 0;
		if (view.equals(this.window.webView)) {
			this.window.onLoadFailed();
			if (ADGInterstitialWindow.listener != null) {
				ADGInterstitialWindow.listener.onFailedToReceiveInterstitialAd(
						"Code:" + errorCode + "  description:" + description,
						ADGConsts.ADGInterstitialADNWID.adg);
			}
		}
    }

    @Override
    public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
    	handler.cancel();
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (URLUtil.isNetworkUrl(url)) {
			if (url.equals("http://ad-privacy.example/sp/privacy/index.html") || url.equals("http://ad-optout.example/optout/")) {
				Intent browserIntent = new Intent(this.window.context, ADGClickWebView.class);
				browserIntent.putExtra("url", url);
				this.window.context.startActivity(browserIntent);
				view.stopLoading();
			}
			else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				this.window.context.startActivity(intent);
				view.stopLoading();
			}
			if (!view.equals(this.window.webView)) {
				view.destroy();
			}
		}
		return true;
	}
}
