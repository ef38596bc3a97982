/*
 * Requests public groups one page at a time and keeps the next page token under a lock.
 * PagedLoaderCallback updates that token from each response and forwards the result to the
 * callback given here. loadPage reads the token under the lock, then builds the request parameters
 * outside it and sends the request.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.AssertUtil;

import java.util.HashMap;

class PagedGroupLoader {

    final Object lock = new Object();

    final ApiCallback callback;

    /**
     * While this is null or empty, requests go out without a page parameter; once it is "-1",
     * loadPage returns false and sends nothing.
     */
    String nextPage = null;

    private ApiCallback pageCallback = new PagedLoaderCallback(this, null);

    PagedGroupLoader(ApiCallback callback) {
        AssertUtil.checkNotNull(callback);
        this.callback = callback;
    }

    public void setNextPage(String nextPage) {
        synchronized (lock) {
            this.nextPage = nextPage;
        }
    }

    boolean loadPage(String categoryId) {

        final String page;
        synchronized (lock) {
            // 已经加载完毕，再也没有更多的公开Group
            if ("-1".equals(nextPage)) {
                return false;
            }
            page = nextPage;
        }

        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Session.getCurrentUser().getToken());
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category", categoryId);
        }

        ApiClient.getPublicGroups(params, pageCallback);
        return true;

    }

}
