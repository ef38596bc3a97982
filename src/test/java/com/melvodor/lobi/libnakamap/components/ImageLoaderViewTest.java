package com.melvodor.lobi.libnakamap.components;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderViewTest {

	private static int shownWidth(ImageLoaderView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	private static void waitForWidth(ImageLoaderView view, int width) throws InterruptedException {
		for (int i = 0; i < 400 && shownWidth(view) != width; i++) {
			Thread.sleep(50);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loadsThePictureOfItsUrlAndKeepsThePlaceholderOnAFailure() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ImageLoaderView view = new ImageLoaderView(Robolectric.setupActivity(android.app.Activity.class));
			int placeholder = shownWidth(view);

			view.loadImage(base + "/missing.png", 128);
			waitForWidth(view, 10);
			assertEquals(placeholder, shownWidth(view));

			view.loadImage(base + "/icon.png", 128);
			waitForWidth(view, 10);
			assertEquals(10, shownWidth(view));
		} finally {
			server.stop(0);
		}
	}
}
