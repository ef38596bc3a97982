package com.socdm.d.adgeneration;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class ADGInterstitialWindow$ADGWebChromeClient extends WebChromeClient {
	private ADGInterstitialWindow window;
	
	ADGInterstitialWindow$ADGWebChromeClient(ADGInterstitialWindow window) {
		super();
		this.window = window;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onConsoleMessage(ConsoleMessage cm) {
		Log.d("ADG", cm.message() + " -- From line "
				+ cm.lineNumber() + " of "
				+ cm.sourceId() );
		return true;
	}
	@Override
	public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, android.os.Message resultMsg) {
		WebView curWebView = new WebView(view.getContext());
		curWebView.setWebViewClient(new ADGInterstitialWindow$ADGWebViewClient(window));
		WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
		transport.setWebView(curWebView);
		resultMsg.sendToTarget();
		boolean res = super.onCreateWindow(view, dialog, userGesture, resultMsg);
		return (android.os.Build.VERSION.SDK_INT == 19) ? true : res;
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
			long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(estimatedSize * 2);
	}
}
