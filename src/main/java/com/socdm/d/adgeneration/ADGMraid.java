/*
 * Carries out MRAID commands sent by an ad's JavaScript and answers by calling mraidview functions
 * in the ad's WebView. A caller stores the command's query parameters with setMraidParameters and
 * then calls handleCommand with the action name. The parameters field is shared, so it must be set
 * before each command that reads it. View changes, activity launches and state events are posted
 * to the ad's handler, picture saving runs on its own thread, and the expanding flag links expand,
 * resize and close.
 */
package com.socdm.d.adgeneration;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ADGMraid {

	ADG ad;
	/**
	 * Set by an expand without a url and cleared only by close, so a resize sent while expanded
	 * still fills the parent.
	 */
	boolean expanding = false;
	/**
	 * The raw map from parseQuery; its values are still URL-encoded and are decoded only where a
	 * command reads a url.
	 */
	HashMap parameters;

	public ADGMraid(ADG ad) {
		this.ad = ad;
	}

	/**
	 * Always returns true, because the layout change happens later on the handler's thread. A
	 * missing width or height leaves that dimension as it was. For example, width=320 at density
	 * 2.0 sets lp.width to 640 pixels.
	 */
	private Boolean processResizeCommand() {
		Log.i("ADGMraid", "Processing Resize Command...");
		ad.handler.post(new Runnable() {
			public void run() {
				// An expand without a URL fills the parent; a resize takes "width"/"height" in dp.
				ViewGroup.LayoutParams lp = ad.getLayoutParams();
				if (lp == null)
					lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				if (expanding) {
					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
				} else {
					if (parameters.containsKey("width"))
						lp.width = dp(Integer.parseInt((String) parameters.get("width")));
					if (parameters.containsKey("height"))
						lp.height = dp(Integer.parseInt((String) parameters.get("height")));
				}
				ad.setLayoutParams(lp);
				fireState(expanding ? "expanded" : "resized");
			}
		});
		return true;
	}

	/**
	 * Splits on & and then on the first =, so a=1&b=x=y&c gives a→1, b→x=y and c→empty. A later
	 * duplicate key overwrites an earlier one, an empty query yields one empty key, and values are
	 * not decoded.
	 */
	protected static HashMap parseQuery(String query){
		HashMap map = new HashMap();
		for(String keyValueStr: query.split("&")){
			String[] keyValue = keyValueStr.split("=", 2);
			map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		return map;
	}

	/**
	 * Returns false for a null bitmap or for any failure. On success the JPEG is written to the
	 * external storage root and registered with MediaStore so that galleries can list it.
	 */
	private boolean saveBitmap(Bitmap bitmap){
        if (bitmap == null) return false;
        try
        {
	        File root = Environment.getExternalStorageDirectory();
	        Date date = new Date();
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN);
	        String fileDate = sdf.format(date);
	        // The file name has one-second resolution, so two saves within the same second write
	        // to the same file.
	        File file = new File(root, fileDate + ".jpg");
	        FileOutputStream fos = new FileOutputStream(file);
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	        fos.close();
	        ContentResolver cr = ad.context.getContentResolver();
	        ContentValues cv = new ContentValues();
	        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
	        cv.put(MediaStore.Images.Media.DATA,    file.getAbsolutePath());
	        cv.put(MediaStore.Images.Media.TITLE,   file.getName());
	        cv.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
	        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        }
        catch(Exception e)
        {
            Log.e("Error", "saveBitmap:" + e.toString());
            return false;
        }
        return true;
	}

	/**
	 * The url arrives still encoded, so it is decoded once before parsing. Schemes other than http
	 * and https return null without connecting, and an IOException or an image that cannot be
	 * decoded also ends in null.
	 */
	private static Bitmap downloadBitmap(String url) {
		HttpURLConnection con = null;
		InputStream is = null;
		Bitmap bmp = null;
		try {
			URL u = new URL(URLDecoder.decode(url, "utf-8"));
			String protocol = u.getProtocol();
			if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
				return null;
			}
			con = (HttpURLConnection) u.openConnection();
			con.setDoInput(true);
			con.connect();
			is = con.getInputStream();
			bmp = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Releases the connection and the stream read from it.
			if (con != null) con.disconnect();
		}
		return bmp;
	}

	/**
	 * Always returns true. The listener hears onPlayVideo before ADGVideoView starts, and any
	 * exception is only logged.
	 */
	private Boolean processPlayVideoCommand() {
		Log.i("ADGMraid", "Processing PlayVideo Command...");
		try {
			String url = URLDecoder.decode((String) parameters.get("url"), "utf-8");
			Intent i = new Intent(ad.context, ADGVideoView.class);
			i.putExtra("movieUrl", url);
			if(null != ad.listener)
			{
				ad.listener.onPlayVideo();
			}
			ad.context.startActivity(i);

		} catch (Exception e) {
			Log.e("Error", "processPlayVideoCommand:" + e.toString());
		}

		return true;
	}

	/**
	 * Returns true for every known action and false for an unknown one. nativeCallComplete is
	 * always sent at the end, straight away, so the page hears of completion before any posted
	 * work has run.
	 */
	protected final Boolean handleCommand(String action, WebView webView) {
		Boolean mraidloadComplete = false;
		if (action.equals("mraidenabled")) {
			Log.i("ADGMraid", "Processing enable Command...");
			mraidloadComplete = true;
		} else if (action.equals("ready")) {
			Log.i("ADGMraid", "Processing mraidready Command...");
			ad.handler.post( new Runnable() {
				public void run() {
					fireState("default");
				}
			} );
			mraidloadComplete = true;
		} else if (action.equals("service")) {
			Log.i("ADGMraid", "Processing Service Command...");
			mraidloadComplete = true;
		} else if (action.equals("show")) {
			Log.i("ADGMraid", "Processing Show Command...");
			ad.handler.post( new Runnable() {
				public void run() {
					ad.setVisibility(View.VISIBLE);
				}
			} );
			mraidloadComplete = true;
		} else if (action.equals("hide")) {
			Log.i("ADGMraid", "Processing Hide Command...");
			ad.handler.post( new Runnable() {
				public void run() {
					ad.setVisibility(View.GONE);
				}
			} );
			mraidloadComplete = true;
		} else if (action.equals("close")) {
			Log.i("ADGMraid", "Processing Close Command...");
			ad.handler.post( new Runnable() {
				public void run() {
					expanding = false;
					ad.setVisibility(View.GONE);
					fireState("hidden");
				}
			} );
			mraidloadComplete = true;
		} else if (action.equals("expand")) {
			// With a url, expand opens ADGClickWebView and reports expanded without resizing the
			// view or setting expanding; without a url it takes the resize path in fill-parent
			// mode.
			if (parameters.containsKey("url")) {
				ad.handler.post(new Runnable() {
					public void run() {
						Log.i("ADGMraid", "Processing Expand Command...");
						try {
							String url = URLDecoder.decode((String) parameters.get("url"), "utf-8");
							Intent i = new Intent(ad.context, ADGClickWebView.class);
							i.putExtra("url", url);
							if(null != ad.listener)
							{
								ad.listener.onExpand();
							}
							// The expanded event fires after the listener's onExpand and before
							// the activity starts.
							ad.getWebView().loadUrl("javascript:mraidview.fireChangeEvent( { state: 'expanded' } )");
							ad.context.startActivity(i);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				});

				mraidloadComplete = true;
			} else {
				expanding = true;
				mraidloadComplete = processResizeCommand();
			}

		} else if (action.equals("resize")) {
			mraidloadComplete = processResizeCommand();
		} else if (action.equals("calendar")) {
			// calendar is acknowledged with true, but no event is created.
			Log.i("ADGMraid", "Processing Calendar Command...");
			Log.i("ADGMraid", "Acme Android SDK not support saveEvent...");
			mraidloadComplete = true;
		} else if (action.equals("open")) {
			Log.i("ADGMraid", "Processing Open Command...");
			ad.handler.post(new Runnable() {
				public void run() {
					try {
						String url = URLDecoder.decode((String) parameters.get("url"), "utf-8");
						Intent browserIntent = new Intent(ad.context, ADGClickWebView.class);
						browserIntent.putExtra("url", url);
						ad.context.startActivity(browserIntent);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			});
			mraidloadComplete = true;
		} else if (action.equals("playVideo")) {
			mraidloadComplete = processPlayVideoCommand();
		} else if (action.equals("request")) {
			Log.i("ADGMraid", "Processing Request Command...");
			mraidloadComplete = true;
		} else if (action.equals("storePicture")) {
			Log.i("ADGMraid", "Processing Picture Command...");
			// The download runs off the UI thread; the dialog is shown back on it.
			final String pictureUrl = (String) parameters.get("url");
			new Thread(new Runnable() {
				public void run() {
			Bitmap bmp = downloadBitmap(pictureUrl);
			boolean isSuccess = saveBitmap(bmp);
			final String message = isSuccess ? "画像を保存しました" : "画像の保存に失敗しました";
			ad.handler.post(new Runnable() {
				public void run() {
			AlertDialog.Builder b = new AlertDialog.Builder(ad.context);
			b.setTitle("");
			b.setMessage(message);
			b.setCancelable(false);
			b.setPositiveButton("OK", null);
			b.create();
			b.show();
				}
			});
				}
			}).start();
			mraidloadComplete = true;
		} 

		webView.loadUrl("javascript:mraidview.nativeCallComplete();");
		return mraidloadComplete;
	}

	/**
	 * Converts dp to pixels using the device density and truncates the result; for example, 50 at
	 * density 1.5 gives 75.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				ad.context.getResources().getDisplayMetrics());
	}

	private void fireState(String state) {
		// The state goes straight into a quoted JavaScript string; the values used here are
		// default, expanded, resized and hidden.
		ad.getWebView().loadUrl("javascript:mraidview.fireChangeEvent( { state: '" + state + "' } )");
	}

	public void setMraidParameters(HashMap parameters) {
		this.parameters = parameters;
	}
}
