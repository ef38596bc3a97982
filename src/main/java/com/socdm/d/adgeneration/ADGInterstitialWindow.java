/*
 * Shows a full-screen interstitial ad in a popup window whose WebView loads an ad page, and passes
 * load, failure and close events to a listener. The constructor builds the view and starts a load.
 * loadAd waits for the advertising-id lookup, builds the request URL and arms a 5-second timer.
 * Failures from that timer, from the page title or from a WebView error all go through
 * onLoadFailed, which retries twice before it reports. Page JavaScript calls back through
 * AndroidBridge to mark the ad loaded or to close the window. The listener, mode, last URL and
 * syncers are static, so each new window replaces them for every existing window.
 */
package com.socdm.d.adgeneration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class ADGInterstitialWindow extends PopupWindow {
	/**
	 * Static, so the bridge and the clients reach it without a window reference; each new window's
	 * constructor overwrites it, and the close runnables swap it out for a moment.
	 */
	protected static ADGInterstitialListener listener;
	protected static ADGConsts.ADGInterstitialMode mode;
	protected static PopupWindow currentWindow;
	Context    context;
	WebView webView;
	private ScrollView scrollView;
	private String slotId;
	protected Handler handler = new Handler();
	Timer       timer = null;
	protected static AdSyncer apiSyncer;
	protected static AdcSyncer	adcSyncer;
	/**
	 * 0 while a load is pending and set to 1 by the page's adLoaded call; once it is 1, the timer
	 * and onLoadFailed skip their failure work.
	 */
	int adStatus;
	static String  lastUrl = null;
	/**
	 * Only ever incremented, never reset, not even by start, so one window gets at most two
	 * reloads in its lifetime.
	 */
	private int		retryCount;
	private ADGAdTruthManager truthManager = null;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param slotId
	 * @param listener
	 * @param mode
	 */
	public ADGInterstitialWindow(Context context, String slotId, ADGInterstitialListener listener, ADGConsts.ADGInterstitialMode mode) {
		super(context);
		this.context = context;
		currentWindow = this;
		this.slotId = slotId;
		ADGInterstitialWindow.listener = listener;
		ADGInterstitialWindow.mode = mode;

		//AdTruthメーカー
		truthManager = new ADGAdTruthManager();

		//Android AdIDを取得するスレッドを走らせる
		ADGUtils.AdID.initAdIdThread(this.context);

		// setupView must run before start, because loadAd needs the WebView and the syncers that
		// setupView creates, and building the request uses the truth manager created above.
		setupView();
		start();
	}
	
	/**
	 * リクエストパラメータ生成
	 * 
	 * @param context
	 * @return
	 */
	final String buildRequestUrl(Context context) {
		// Returns only the query part, starting with '?', or null if any step throws; the caller
		// puts the base URL in front of it.
		String result = null;
		try {
			StringBuilder sb = new StringBuilder();
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			// Only the app label and the package name are URL-encoded here; the other values go
			// into the query as they are.
			String app_name = URLEncoder.encode(pm.getApplicationLabel(context.getApplicationInfo()).toString(),"utf-8");
			String app_bundle = URLEncoder.encode(context.getPackageName(),"utf-8");
			String app_ver = pi.versionName;
			appendParam(sb, "posall", "SSPLOC");
			appendParam(sb, "id", this.slotId);
			appendParam(sb, "sdktype", "1");
			appendParam(sb, "sdkver", "1.5.0");
			appendParam(sb, "appname", app_name);
			appendParam(sb, "appbundle", app_bundle);
			appendParam(sb, "appver", app_ver);
			// With the default opt-out of true, or with an empty id, the parameter is left out, so
			// no id is sent until the lookup in ADGUtils has finished and allowed it.
			if (!ADGUtils.AdID.getAdOptOut()) {
				String adId = ADGUtils.AdID.getAdID();
				if (adId.length() > 0)
					appendParam(sb, "advertising_id", adId);
			}
			String lang = Locale.getDefault().getLanguage();
			String locale = Locale.getDefault().toString();
			String tz = TimeZone.getDefault().getID();
			appendParam(sb, "lang", lang);
			appendParam(sb, "locale", locale);
			appendParam(sb, "tz", tz);
			String payload = truthManager.getPayLoad();
			if (payload.length() > 0)
				appendParam(sb, "payload", payload);
			result = sb.toString();
		} catch (PackageManager.NameNotFoundException e) { // NameNotFoundException when getPackageInfo
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Null or empty values are skipped, so an absent value adds nothing rather than a bare key=.
	 * The first pair opens with '?' and later pairs with '&', so posall followed by id=abc gives
	 * ?posall=SSPLOC&id=abc.
	 */
	private static void appendParam(StringBuilder sb, String key, String value) {
		if (value == null || value.length() <= 0) return;
		try {
			sb.append( (sb.length() == 0) ? "?" : "&").append(key).append("=").append(value);
		} catch (Exception e) {
			Log.e("ADG", "exception caught in ADG " + "extend_request_param." + e.getMessage());
		}
	}
	
	private void loadAd() {
		if (this.webView != null) {
			apiSyncer.sync("http://ad-server.example/adsv/v1");
			adcSyncer.sync("http://ad-config.example");
			truthManager.loadAdTruthJS();
			// While the id lookup is still running, checkProcess waits briefly and then loads
			// anyway, so the request can go out without an advertising id.
			if (ADGUtils.AdID.isFinished()) {
				loadAdWithPayload();
			} else {
				ADGUtils.AdID.checkProcess(this.context, new ProcessFinishListener() {
					@Override
					public void finishProcess() {
						loadAdWithPayload();
					}
				});
			}
			// Cancelling any earlier timer keeps one deadline per load, so a retry never leaves
			// the previous timer behind to report a second failure.
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}
			this.timer = new Timer();
			// No adLoaded within 5 seconds counts as a failed load (retried by onLoadFailed).
			this.timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// A TimerTask runs on the timer's own thread, so the failure path is posted to
					// the handler created with the window, which keeps the WebView calls on that
					// thread.
					if (adStatus != 1) {
						handler.post(new Runnable() {
							public void run() {
								onLoadFailed();
							}
						});
					}
				}
			}, 5000L);
		}
	}
	
	final void loadAdWithPayload() {
		this.truthManager.makePayLoad(this.context, new PayloadCallback() {
			@Override
			public void finishProcess() {
				try {
					// lastUrl is static, so it holds the most recent request made by any window.
					lastUrl = "https://ad-server.example/adsv/v1" + buildRequestUrl(context);
					// The blank page clears the previous ad before the new request. A null WebView
					// throws NullPointerException here, and that exception is dropped.
					ADGInterstitialWindow.this.webView.loadUrl("about:blank");
					ADGInterstitialWindow.this.webView.loadUrl(lastUrl);
				} catch (NullPointerException e) {
					// ignore
				}
			}
		});
	}

	@SuppressLint("JavascriptInterface")
	private void setupView() {
		//Viewのセットアップ
		RelativeLayout view = new RelativeLayout(context);
		// The root layout and the scroll view take the full screen size from ScreenSize. The
		// WebView sits inside the ScrollView with fillViewport, so a short page still fills the
		// screen.
		setContentView(view);
		RelativeLayout.LayoutParams parent_params = new RelativeLayout.LayoutParams(
				ScreenSize.getSize(context).x, ScreenSize.getSize(context).y);
		view.setLayoutParams(parent_params);

		this.scrollView = new ScrollView(context);
		this.scrollView.setLayoutParams(parent_params);

		//WebViewを生成
		this.webView = new WebView(context);
		RelativeLayout.LayoutParams webv_params = new RelativeLayout.LayoutParams(
				ScreenSize.getSize(context).x, ScreenSize.getSize(context).y);
		this.webView.setLayoutParams(webv_params);
		this.webView.setHorizontalScrollBarEnabled(false);
		this.webView.setVerticalScrollBarEnabled(false);

		//WebViewのキャッシュ設定
		this.webView.clearCache(true);

		WebSettings ws = this.webView.getSettings();
		
		// Multiple-window support routes window.open and target=_blank links to
		// ADGWebChromeClient.onCreateWindow instead of loading them in place.
		ws.setSupportMultipleWindows(true);

		// JavaScript must be on for the page to call the bridge that is registered below.
		ws.setJavaScriptEnabled(true);

		/**
		 *  ChromeClientとWebViewClientの設定
		 */
		//WebViewClientを設定
		this.webView.setWebViewClient(new ADGWebViewClient(this));
		//WebChromeClientを設定
		this.webView.setWebChromeClient(new ADGWebChromeClient(this));

		/**
		 * JSからブリッジされるコールバックを設定
		 */
		this.webView.addJavascriptInterface(new AndroidBridge(this), "medibaappsdk");
		this.webView.setVisibility(View.VISIBLE);
		
		// From Jelly Bean on, the WebView background is fully transparent; older versions get
		// black at alpha 0x7E, which is about half opacity.
		int bgcol = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ? 0 : 0x7E;
		webView.setBackgroundColor(Color.argb(bgcol, 0, 0, 0));
		this.scrollView.addView(webView);
		view.addView(scrollView);
		this.scrollView.setFillViewport(true);
		SdkInitializer.initialize(context);
		// The syncers are static and every setupView call creates them anew, so all windows use
		// the instances made by the latest window.
		apiSyncer = new AdSyncer(context);
		adcSyncer = new AdcSyncer(context);
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Worked trace: the first failure raises retryCount to 1 and reloads, the second raises it to
	 * 2 and reloads, and the third finds 2 and reports checkFailed. One window therefore makes at
	 * most three requests.
	 */
	final void onLoadFailed() {
		if (this.webView != null) this.webView.stopLoading();
		if (this.retryCount >= 2) {
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}
			if (listener != null) listener.onFailedToReceiveInterstitialAd(
					"checkFailed", ADGConsts.ADGInterstitialADNWID.adg);
		} else {
			this.retryCount++;
			//再リクエスト
			if (this.adStatus != 1) loadAd();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// A closed window's load timer must not retry or report a failure to the next window's listener.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		if (listener != null) listener.onInterstitialClose(false);
	}

	public void start() {
		// Resetting adStatus makes the timer and onLoadFailed treat the new load as pending.
		this.adStatus = 0;
		if (this.webView == null) setupView();
		if (NetworkChecker.isConnected(this.context)) {
			loadAd();
		} else {
			// When offline, onLoadFailed uses up a retry and calls loadAd, which does not check
			// the network again.
			onLoadFailed();
		}
	}

	static class AndroidBridge {
		private ADGInterstitialWindow window;
		
		AndroidBridge(ADGInterstitialWindow window) {
			this.window = window;
		}

		@JavascriptInterface
		public void adClose() {
			this.window.handler.post(new CloseRunnable(this));
			// The listener hears of the close before the posted runnable dismisses the window.
			if (ADGInterstitialWindow.listener != null)
				ADGInterstitialWindow.listener.onInterstitialClose(false);
		}
		
		@JavascriptInterface
		public void adgInterstitalCancel() {
			this.window.handler.post(new CancelRunnable(this));
			if (ADGInterstitialWindow.listener != null)
				ADGInterstitialWindow.listener.onInterstitialClose(false);
		}
		
		@JavascriptInterface
		public void appClose() {
			// appClose reports true so the listener can tell this close apart from the others; its
			// runnable also finishes the Activity.
			this.window.handler.post(new AppCloseRunnable(this));
			if (ADGInterstitialWindow.listener != null)
				ADGInterstitialWindow.listener.onInterstitialClose(true);
		}
		
		@JavascriptInterface
		public void adLoaded() {
			// Setting 1 stops a pending timer task or retry from treating this load as failed.
			this.window.adStatus = 1;
			// Only interstitial mode reports a received ad; in other modes this method only stops
			// the timer and saves the syncers.
			if (ADGInterstitialWindow.mode == ADGConsts.ADGInterstitialMode.interstitial) {
				if (ADGInterstitialWindow.listener != null)
					ADGInterstitialWindow.listener.onReceiveInterstitialAd(ADGConsts.ADGInterstitialADNWID.adg,"");
			}
			if (this.window.timer != null) {
				this.window.timer.cancel();
				this.window.timer = null;
			}
			this.window.apiSyncer.save("http://ad-server.example/adsv/v1");
			this.window.adcSyncer.save("http://ad-config.example");
		}

		/**
		 * Closes the window on the UI thread. The bridge method has told the listener already, so the
		 * window's dismiss does not tell it again.
		 */
		static class CloseRunnable implements Runnable {
			AndroidBridge bridge;

			CloseRunnable(AndroidBridge bridge) {
				this.bridge = bridge;
			}

			public void run() {
				// Setting the static listener to null around dismiss silences dismiss's own close
				// callback. The listener is restored even when the window was not showing.
				ADGInterstitialListener listener = ADGInterstitialWindow.listener;
				ADGInterstitialWindow.listener = null;
				if (this.bridge.window.isShowing())
					this.bridge.window.dismiss();
				ADGInterstitialWindow.listener = listener;
			}
		}

		static class CancelRunnable extends CloseRunnable {
			CancelRunnable(AndroidBridge bridge) {
				super(bridge);
			}
		}

		// The ad's button that ends the app: closes the window and finishes the Activity that shows it.
		static class AppCloseRunnable extends CloseRunnable {
			AppCloseRunnable(AndroidBridge bridge) {
				super(bridge);
			}

			public void run() {
				super.run();
				// Only an Activity context can be finished; with any other context the window just
				// closes.
				if (this.bridge.window.context instanceof Activity)
					((Activity) this.bridge.window.context).finish();
			}
		}
	}

	static class ADGWebViewClient extends WebViewClient {
		private ADGInterstitialWindow window;

		ADGWebViewClient(ADGInterstitialWindow window) {
			super();
			this.window = window;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			boolean notFound = false;
			String title = view.getTitle();
			if (title != null) {
				if (title.indexOf("404") != -1) {
					notFound = true;
				}
			}
			// Popup WebViews from onCreateWindow use this same client class, so the equality check
			// keeps their pages from failing the main load. The listener hears of every such
			// failure, even while onLoadFailed is still retrying.
			if (notFound && view.equals(this.window.webView)) {
				this.window.onLoadFailed();
				if (ADGInterstitialWindow.listener != null) {
					ADGInterstitialWindow.listener.onFailedToReceiveInterstitialAd(
							"not found", ADGConsts.ADGInterstitialADNWID.adg);
				}
			}
		}
		
	    @Override
	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    	// adStatus is reset before the view check, so an error in a popup WebView resets it
	    	// too.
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
	    	// Any SSL error cancels that load without telling the listener; a main-page ad that
	    	// never calls adLoaded then fails through the 5-second timer.
	    	handler.cancel();
	    }

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Network URLs never load inside the ad. The two fixed privacy and opt-out pages open
			// in ADGClickWebView, and every other URL goes to an ACTION_VIEW intent. Returning
			// true in every case, non-network schemes included, keeps all navigation out of this
			// WebView.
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
				// A popup WebView exists only to catch the link it was created for, so it is
				// destroyed once that link has been handed off.
				if (!view.equals(this.window.webView)) {
					view.destroy();
				}
			}
			return true;
		}
	}

	static class ADGWebChromeClient extends WebChromeClient {
		private ADGInterstitialWindow window;
		
		ADGWebChromeClient(ADGInterstitialWindow window) {
			super();
			this.window = window;
		}

		@Override
		@SuppressLint("NewApi")
		public boolean onConsoleMessage(ConsoleMessage cm) {
			Log.d("ADG", cm.message() + " -- From line "
					+ cm.lineNumber() + " of "
					+ cm.sourceId() );
			// Returning true marks the message as handled once it has been logged with its source
			// line.
			return true;
		}
		@Override
		public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
			// The new WebView gets this file's client, so its first navigation reaches
			// shouldOverrideUrlLoading and is sent out of the app. It is never added to the
			// layout.
			WebView newWebView = new WebView(view.getContext());
			newWebView.setWebViewClient(new ADGWebViewClient(window));
			WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();
			boolean res = super.onCreateWindow(view, dialog, userGesture, resultMsg);
			// On KitKat the method returns true whatever the superclass returned.
			return (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) ? true : res;
		}

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
				long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size; for example, an estimate of 1 MB raises the quota
			// to 2 MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}
	}
}
