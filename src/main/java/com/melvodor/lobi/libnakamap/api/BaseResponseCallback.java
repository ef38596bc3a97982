/*
 * Base ResponseCallback that turns request outcomes into runnables posted to
 * ApiClient.mainHandler. onError with a status code logs the body, collects the strings of its
 * "error" array into one message and posts an ErrorResponseRunnable. onError with a Throwable
 * posts an ExceptionErrorRunnable. onResponse posts a DismissProgressRunnable only while a
 * progress is set, and that runnable dismisses mProgress and clears it.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.sdk.auth.AccountUtil;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result notification callback.
 */
public abstract class BaseResponseCallback<T> implements ResponseCallback<T> {
    final Context mContext;
    /**
     * Set by setProgress and cleared by DismissProgressRunnable; onResponse reads it on the
     * caller's thread, while the runnable writes it wherever the handler runs it.
     */
    DialogInterface mProgress;

    public BaseResponseCallback(Context context) {
        mContext = context;
    }

    /**
     * Returns the context it was initialized with.
     * 
     * @return the context it was initialized with.
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onError(final int statusCode, final String body) {
        // HTTP_INTERNAL_ERROR is 500, so a 401 or 404 clears the token refresh date, while 500 or
        // 503 leaves it.
        if (statusCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            AccountUtil.clearTokenRefreshedDate();
        }
        final StringBuilder message = new StringBuilder();
        Logger.i("lobi-sdk", "[api] onError: ("
                + statusCode
                + ") "
                + body);
        // A body that is not a JSON object throws JSONException, which is only printed; the error
        // is still posted, with an empty message.
        try {
            final JSONObject json = new JSONObject(body);
            final JSONArray jsonArray = json.optJSONArray("error");
            if (jsonArray != null) {
                Logger.i("lobi-sdk", "[api] has error: " + jsonArray);
                final int size = jsonArray.length();
                // Empty entries are skipped and a newline goes only between kept strings; for
                // example ["a", "", "b"] yields "a\nb".
                for (int i = 0; i < size; i++) {
                    final String errorString = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(errorString)) {
                        if (message.length() > 0) {
                            message.append('\n');
                        }
                        message.append(errorString);
                    }
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // The StringBuilder itself is handed over, not a String copy of it.
        runOnUiThread(new ErrorResponseRunnable(this, statusCode, message));
    }

    @Override
    public void onError(final Throwable e) {
        // Only this callback reaches the runnable; the Throwable is not passed on.
        runOnUiThread(new ExceptionErrorRunnable(this));
    }

    @Override
    public void onResponse(final T obj) {
        if (mProgress != null) {
            runOnUiThread(new DismissProgressRunnable(this));
        }
    }

    /**
     * Executes the given Runnable on UI thread.
     * 
     * @param runnable A task to execute.
     */
    public void runOnUiThread(final Runnable runnable) {
        // Handler.post queues the runnable, so it runs later on the handler's thread, after this
        // call returns.
        ApiClient.mainHandler.post(runnable);
    }

    /**
     * Sets a progress.
     * 
     * @param progress A progress instance.
     */
    public void setProgress(final DialogInterface progress) {
        mProgress = progress;
    }
}
