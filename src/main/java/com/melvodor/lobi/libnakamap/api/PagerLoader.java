/*
 * Keeps at most one page request in flight behind mLock. loadNextPage sets the loading flag and
 * calls the subclass's load, which must send its request with getApiCallback so that the answer
 * reaches onResponse or the error methods. Both paths clear the flag before handing the result or
 * error to the caller's ApiCallback, so a call to loadNextPage from inside that callback can start
 * the next page.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * Loads a paged list one page at a time: loadNextPage starts load() unless a page is loading or
 * shouldLoadNext refuses; each page's result keeps the next cursor and goes on to the callback.
 */
public abstract class PagerLoader {
    protected final Object mLock = new Object();
    /**
     * Null until the first page answers; protected so that subclasses can build the next request
     * from it in load or test it in shouldLoadNext.
     */
    protected String mNextCursor = null;
    private boolean mLoading = false;
    private final ApiCallback mCallback;

    private final ResponseCallback mPageCallback = new ResponseCallback() {
        @Override
        public void onResponse(Object obj) {
            PagerLoader.this.onResponse(obj);
        }

        @Override
        public void onError(int statusCode, String body) {
            setLoading(false);
            mCallback.onError(statusCode, body);
        }

        @Override
        public void onError(Throwable e) {
            setLoading(false);
            mCallback.onError(e);
        }
    };

    public PagerLoader(ApiCallback callback) {
        mCallback = callback;
    }

    /** The cursor of the page after result. */
    protected abstract String getNextCursor(Object result);

    /** Sends the request of the next page to getApiCallback(). */
    protected abstract void load();

    protected boolean shouldLoadNext() {
        return true;
    }

    protected ResponseCallback getApiCallback() {
        return mPageCallback;
    }

    /** Keeps the next cursor, ends loading and hands result to the callback. */
    @SuppressWarnings("unchecked")
    protected void onResponse(Object result) {
        synchronized (mLock) {
            mNextCursor = getNextCursor(result);
            mLoading = false;
        }
        // Called outside mLock, so the caller's callback never runs while the lock is held and
        // does not block other threads calling isLoading.
        mCallback.onResponse(result);
    }

    public boolean isLoading() {
        synchronized (mLock) {
            return mLoading;
        }
    }

    /** Starts the next page; false when one is loading or there is none. */
    public boolean loadNextPage() {
        synchronized (mLock) {
            // shouldLoadNext runs under mLock, so an override reads mNextCursor consistently with
            // the loading flag.
            if (mLoading || !shouldLoadNext()) {
                return false;
            }
            mLoading = true;
        }
        // load runs outside the lock; the flag already set makes a second loadNextPage return
        // false instead of starting a duplicate request.
        load();
        return true;
    }

    private void setLoading(boolean loading) {
        synchronized (mLock) {
            mLoading = loading;
        }
    }
}
