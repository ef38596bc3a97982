package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.ProgressResponseCallback;
import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;
import com.melvodor.lobi.libnakamap.utils.Logger;

final class CategoryTreeCallback extends ProgressResponseCallback {

    final CommunityActivity mActivity;
    
    public CategoryTreeCallback(CommunityActivity _activity) {
        super(_activity);
        mActivity = _activity;
    }

    public void handleResponse(PublicCategoryResult _response) {

        // Base response handling runs first. Entering the category is then posted to the UI
        // thread.
        super.onResponse(_response);

        Runnable cmd = new EnterCategoryRunnable(this, _response);
        mActivity.runOnUiThread(cmd);
    }

    @Override
    public void onResponse(Object _response) {
        handleResponse((PublicCategoryResult) _response);
    }

    @Override
    public void onError(int _code, String _message) {
        Logger.error(CommunityActivity.TAG, "onError: " + _code + " " + _message);
        // The base closes the progress dialog and shows the server's message.
        super.onError(_code, _message);
        // On error, back handling runs on the UI thread. With no category loaded yet, this
        // finishes the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.onBackPressed();
            }
        });
    }

}
