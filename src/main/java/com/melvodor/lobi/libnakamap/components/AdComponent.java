/*
 * A FrameLayout that hosts a JavaScript-enabled WebView showing an ad page. The constructor reads
 * the page id and autoload flag from XML attributes, builds pageUrl through setPageId, and loads
 * at once unless autoload is false. The WebView starts with height 0. resize then sizes it and its
 * container and, in countdown mode, slides it in. hideAnimated slides it out with
 * animationListener in countdown mode, else it just becomes GONE. The static clientId affects only
 * URLs built after setClientId, so it must be set before components are inflated.
 */
package com.melvodor.lobi.libnakamap.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.melvodor.lobi.libnakamap.utils.PublicChatHelper;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.sdk.R;

public final class AdComponent extends FrameLayout {

    private final WebView webView;

    /**
     * Static, so one value is shared by every instance.
     */
    private static String clientId = null;

    /**
     * Attached only to the slide-out animation in hideAnimated.
     */
    Animation.AnimationListener animationListener = new AdAnimationListener(this);

    private final WebViewClient webViewClient = new AdWebViewClient(this);

    private boolean countdownMode;

    private int translationHeight = 0;
    private Animation currentAnimation;

    private ResizeListener resizeListener;

    /**
     * An empty value means there is nothing to load yet, and loadAd then does nothing.
     */
    String pageUrl;

    @SuppressLint("SetJavaScriptEnabled")
    public AdComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.TRANSPARENT);
        Logger.info("adutill", "ok");

        // A height of 0 keeps the WebView collapsed until resize supplies a real size.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        params.gravity = Gravity.CENTER;

        webView = (WebView) LayoutInflater.from(context).inflate(
                R.layout.lobi_ad_component_webview, null);
        webView.setLayoutParams(params);
        // Passing true also clears the disk cache files.
        webView.clearCache(true);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        // setPageId needs a non-null page id, so the layout must set lobi_adPageId.
        setPageId(readPageId(context, attrs));
        if (readAutoLoad(context, attrs)) {
            loadAd();
        }

        addView(webView);
    }

    private String readPageId(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_AdComponent);
        final String pageId = a.getString(R.styleable.lobi_AdComponent_lobi_adPageId);
        a.recycle();
        return pageId;
    }

    private boolean readAutoLoad(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_AdComponent);
        // Defaults to true when the attribute is absent, so ads load right away unless the layout
        // turns this off.
        final boolean flag = a.getBoolean(R.styleable.lobi_AdComponent_lobi_autoLoad, true);
        a.recycle();
        return flag;
    }

    public static void setClientId(final String id) {
        clientId = id;
    }

    /**
     * Skips loading while pageUrl is empty, as it is right after setPageId for the public chat
     * page id.
     */
    public void loadAd() {
        if (webView != null && !TextUtils.isEmpty(pageUrl)) {
            Logger.info("adut", "load!!");
            webView.loadUrl(pageUrl);
        }
    }

    public void resize(final int width, final int height) {
        this.setVisibility(VISIBLE);

        if (countdownMode) {
            // Starts 1.5 times the height below the final position; a height of 50 gives 75 px.
            // hideAnimated reuses this distance to slide out.
            translationHeight = (int) (height * 1.5f);
            currentAnimation = new TranslateAnimation(0, 0, translationHeight, 0);
            currentAnimation.setDuration(800);
            currentAnimation.setInterpolator(new OvershootInterpolator());
            // Slide-in has no listener, so nothing runs when it ends.
            currentAnimation.setAnimationListener(null);
            this.startAnimation(currentAnimation);
        }

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        webView.setLayoutParams(params);
        // A full-width ad sets the container height to the ad height. A narrower one adds
        // lobi_margin_middle: a 40 px ad with a 16 px margin gives 56 px. This needs the view to
        // already have layout params from its parent.
        final int screenWidth = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        if (width >= screenWidth) {
            this.getLayoutParams().height = height;
        } else {
            this.getLayoutParams().height = this.getResources().getDimensionPixelSize(
                    R.dimen.lobi_margin_middle)
                    + height;
        }
        requestLayout();

        // The listener is told after the new layout is requested.
        if (resizeListener != null) {
            resizeListener.onResize(width, height);
        }
    }

    public void hideAnimated() {
        if (countdownMode) {
            // If resize never ran, translationHeight is 0 and the slide has no distance.
            currentAnimation = new TranslateAnimation(0, 0, 0, translationHeight);
            currentAnimation.setDuration(400);
            currentAnimation.setInterpolator(new DecelerateInterpolator());
            currentAnimation.setAnimationListener(animationListener);
            this.startAnimation(currentAnimation);
        } else {
            hide();
        }
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void setPageId(final String pageId) {
        Logger.info("adutill", pageId.toString());
        // This page id empties pageUrl and asks PublicChatHelper for it. Other ids get the URL
        // right away, with the page id and "android-sdk" as the platform.
        if (pageId.equals("android_public_chat")) {
            pageUrl = "";
            PublicChatHelper.request(getContext(), new PublicChatCallback(this, pageId));
        } else {
            pageUrl = String.format("https://ads.example/ad/other/sdk?page=%s&platform=%s",
                    pageId, "android-sdk");
        }
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(pageUrl)) {
            // Appended with "&", so the URL is expected to already carry a query string; an empty
            // pageUrl stays empty until the public chat callback sets it.
            pageUrl += "&client_id=" + clientId;
        }
    }

    public void setResizeListener(final ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    /**
     * Null or any type other than "countdown" turns countdown mode off.
     */
    public void setType(String type) {
        countdownMode = false;
        if (type != null && type.equals("countdown")) {
            countdownMode = true;
        }
    }
}
