package com.socdm.d.adgeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADGMraidTest {

	@Test
	public void openCommandStartsClickWebView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ADG ad = new ADG(activity);
		WebView webView = ad.getWebView();
		assertTrue(shadowOf(webView).getWebViewClient()
				.shouldOverrideUrlLoading(webView, "mraid://open?url=http%3A%2F%2Fad.example%2Fp%3Fa%3D1&x="));
		// Runs the tasks queued on the main looper, so the started activity and the loaded
		// callback URL exist when they are checked.
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADGClickWebView.class.getName(), started.getComponent().getClassName());
		assertEquals("http://ad.example/p?a=1", started.getStringExtra("url"));
		assertEquals("javascript:mraidview.nativeCallComplete();", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void queryValuesKeepTheirEqualsSigns() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ADG ad = new ADG(activity);
		WebView webView = ad.getWebView();
		shadowOf(webView).getWebViewClient()
				.shouldOverrideUrlLoading(webView, "mraid://open?=&url=http://ad.example/p?a=1");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://ad.example/p?a=1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
	}
}
