/*
 * Sits between the API and the loader's callback: on a response it stores the response's next page
 * token in the loader under the loader's lock, then forwards the response. Both error forms pass
 * straight through.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;
import com.melvodor.lobi.libnakamap.utils.AssertUtil;

class PagedLoaderCallback extends ApiCallback {

    final PagedGroupLoader loader;

    PagedLoaderCallback(PagedGroupLoader loader, Context context) {
        super(context);
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        handlePage((PublicCategoryResult) response);
    }

    public void handlePage(PublicCategoryResult response) {
        AssertUtil.checkNotNull(response);
        synchronized (loader.lock) {
            // The token is written before forwarding, so a loadPage started from the forwarded
            // result already sees the new page.
            loader.nextPage = response.category.getNextPage();
        }
        loader.callback.onResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        loader.callback.onError(e);
    }

    @Override
    public void onError(int status, String message) {
        loader.callback.onError(status, message);
    }

}
