/*
 * Each loadImage is resolved in up to three steps. A hit in the shared memory cache, keyed by URL
 * and size, is shown at once. Otherwise the placeholder is shown while a pool thread reads the
 * cache file or downloads it, decodes it, stores it in memory and posts it to the main thread.
 * mUrl holds the latest request so that a late result for an earlier URL is dropped, and
 * everything except mUrl is static and shared by every view in the process.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An ImageView that loads its picture from a URL on a background thread. It shows the
 * placeholder until the picture arrives, and keeps it when the load fails. A view recycled for
 * another URL before the load ends ignores the late picture. Each picture downloaded is kept as a
 * file in the app's cache folder, recorded in PrefStore (CacheCleaner trims them), and read from
 * there before the network.
 */
public class ImageLoaderView extends ImageView {

    // Daemon threads, so a pending load never keeps the process alive.
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable r) {
            final Thread thread = new Thread(r, "ImageLoaderView");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Holds at most 64 bitmaps, counted as entries rather than bytes because sizeOf is not
     * overridden, and evicts the least recently used one first.
     */
    private static final LruCache<String, Bitmap> sCache = new LruCache<String, Bitmap>(64);

    /**
     * Bound to the main looper, because setImageBitmap must run on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private String mUrl;

    public ImageLoaderView(final Context context) {
        this(context, null);
    }

    public ImageLoaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // A drawable set from the XML layout is kept; only a view without one gets the
        // placeholder.
        if (getDrawable() == null) {
            setImageResource(R.drawable.lobi_noimage_friend);
        }
    }

    public void loadImage(final String url) {
        loadImage(url, 0);
    }

    /**
     * @param size the largest width or height wanted in pixels, 0 for the picture's own size
     */
    public void loadImage(final String url, final int size) {
        mUrl = url;
        // The same URL at different sizes is cached separately: url#0 and url#128 are two entries.
        final Bitmap cached = url != null ? sCache.get(url + "#" + size) : null;
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        // The placeholder is set before the background load, so a recycled view does not keep
        // showing its previous picture while the new one loads.
        setImageResource(R.drawable.lobi_noimage_friend);
        if (url == null || url.length() == 0) {
            return;
        }
        // The file name is a name-based UUID of the URL's bytes, so the same URL always maps to
        // the same file, from one run to the next as well.
        final File file = new File(getContext().getCacheDir(), UUID.nameUUIDFromBytes(url.getBytes()).toString());
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(file, url, size);
                if (bitmap == null) {
                    return;
                }
                // Cached even when the view has moved on to another URL, so the next request for
                // this URL is a memory hit.
                sCache.put(url + "#" + size, bitmap);
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, where loadImage writes mUrl, so the check is
                        // against the most recent request for this view.
                        if (url.equals(mUrl)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Called on a pool thread from loadImage. Returns null when the status is not 200, on an IO
     * error or when the bytes cannot be decoded, and the view then keeps the placeholder.
     */
    static Bitmap fetch(final File file, final String url, final int size) {
        HttpURLConnection connection = null;
        try {
            final byte[] data;
            // A file already on disk is used without contacting the network.
            if (file.isFile()) {
                data = readAll(new FileInputStream(file));
            } else {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any final status other than 200 gives null and nothing is written to disk.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                data = readAll(connection.getInputStream());
                final FileOutputStream out = new FileOutputStream(file);
                out.write(data);
                out.close();
                // The path and byte count are recorded in PrefStore only after the file has been
                // written.
                PrefStore.putCacheEntry(file.getPath(), data.length);
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            if (size > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                // The sample size doubles while both halved sides stay at least size. A 1000x800
                // picture with size 128 goes from 1 to 2 (500x400) and then to 4 (250x200), and
                // stops because 1000/8 is 125, so it is decoded at 250x200.
                while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
            }
            // With size 0 the options keep their defaults and the full picture is decoded;
            // decodeByteArray returns null for bytes it cannot decode.
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (final IOException e) {
            // Network and file errors both end as null, leaving the placeholder on screen.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int read;
        // Copies the stream in 8192-byte chunks until read returns -1 at the end of the stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
