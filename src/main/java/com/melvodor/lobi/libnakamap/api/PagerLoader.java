package com.melvodor.lobi.libnakamap.api;

/**
 * Loads a cursor-paged list one page at a time. A subclass sends the request in load(), passing
 * getApiCallback() as its callback, reads the next cursor from each page and decides whether a
 * further page is wanted. At most one page is loading at a time.
 */
public abstract class PagerLoader {

    protected final Object mLock = new Object();

    protected String mNextCursor;

    private boolean mLoading;

    private final ApiCallback mCallback;

    private final ResponseCallback mPageCallback = new PageCallback();

    protected PagerLoader(final ApiCallback callback) {
        mCallback = callback;
    }

    protected abstract void load();

    protected abstract String getNextCursor(Object result);

    protected abstract boolean shouldLoadNext();

    protected final ResponseCallback getApiCallback() {
        return mPageCallback;
    }

    public boolean isLoading() {
        synchronized (mLock) {
            return mLoading;
        }
    }

    /**
     * Starts the next page unless one is loading or no more are wanted; returns whether it did.
     */
    public boolean loadNextPage() {
        synchronized (mLock) {
            if (mLoading || !shouldLoadNext()) {
                return false;
            }
            mLoading = true;
        }
        load();
        return true;
    }

    /**
     * Takes the page's cursor, ends the load and hands the page on.
     */
    protected void onResponse(final Object result) {
        synchronized (mLock) {
            mNextCursor = getNextCursor(result);
            mLoading = false;
        }
        mCallback.onResponse(result);
    }

    final class PageCallback implements ResponseCallback {
        @Override
        public void onResponse(final Object obj) {
            PagerLoader.this.onResponse(obj);
        }

        @Override
        public void onError(final int statusCode, final String body) {
            synchronized (mLock) {
                mLoading = false;
            }
            mCallback.onError(statusCode, body);
        }

        @Override
        public void onError(final Throwable e) {
            synchronized (mLock) {
                mLoading = false;
            }
            mCallback.onError(e);
        }
    }
}
