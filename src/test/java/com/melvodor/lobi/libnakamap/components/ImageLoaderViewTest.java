/*
 * Serves one 10 by 6 PNG from a local HTTP server and checks three things about ImageLoaderView:
 * it shows the picture, it keeps its placeholder when a URL fails, and it records the download as
 * a cache file it can still read once the server is gone. Pictures are told apart by width: the
 * placeholder's width is read before any load, and the served picture is 10 pixels wide.
 */
package com.melvodor.lobi.libnakamap.components;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real PNG encoding and decoding, which both the served bytes and the
 * width checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderViewTest {

	HttpServer server;
	String base;
	ImageLoaderView view;

	private static int shownWidth(ImageLoaderView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	/**
	 * Polls up to 400 times at 50 ms, about 20 seconds, idling the main looper so that posted
	 * results apply. It returns quietly on timeout, so callers assert afterwards, and a failed
	 * load simply waits out the full time.
	 */
	private static void waitForWidth(ImageLoaderView view, int width) throws InterruptedException {
		for (int i = 0; i < 400 && shownWidth(view) != width; i++) {
			Thread.sleep(50);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Before
	public void startServer() throws Exception {
		PrefStore.init(RuntimeEnvironment.getApplication());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		// Port 0 picks a free port. Only /icon.png has a handler, so other paths such as
		// /missing.png get a 404 from the JDK server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		view = new ImageLoaderView(Robolectric.setupActivity(android.app.Activity.class));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void loadsThePictureOfItsUrlAndKeepsThePlaceholderOnAFailure() throws Exception {
		int placeholder = shownWidth(view);

		view.loadImage(base + "/missing.png", 128);
		waitForWidth(view, 10);
		assertEquals(placeholder, shownWidth(view));

		view.loadImage(base + "/icon.png", 128);
		waitForWidth(view, 10);
		assertEquals(10, shownWidth(view));
	}

	@Test
	public void keepsTheDownloadedPictureAsARecordedCacheFileAndReadsItFromThere() throws Exception {
		view.loadImage(base + "/icon.png", 128);
		waitForWidth(view, 10);
		// The first recorded cache entry must be a file directly in the app's cache directory, and
		// the recorded cache size must equal that file's length.
		File file = new File(PrefStore.getCacheEntries(1, 0).get(0).getPath());
		assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), file.getParentFile());
		assertEquals(file.length(), PrefStore.getCacheSize());

		// Another size is not in memory; with the server gone it can only come from the file.
		server.stop(0);
		view.loadImage(base + "/icon.png", 0);
		waitForWidth(view, 10);
		assertEquals(10, shownWidth(view));
	}
}
