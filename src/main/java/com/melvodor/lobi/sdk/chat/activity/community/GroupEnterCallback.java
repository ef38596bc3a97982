/*
 * Handles the response to a public group request. It converts the returned group to a detail
 * value, caches it under the current user's id, and builds a bundle routing to that group's chat
 * with type "Public" and, if one is stored, the source category id. The bundle and this callback
 * go to a DismissRunnable posted to the main thread. attachProgress stores the dialog both in
 * mProgress and in the base callback.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.api.ProgressResponseCallback;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

final class GroupEnterCallback extends ProgressResponseCallback {

    public GroupDetailValue mGroup;
    public LobiProgressDialog mProgress;
    
    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread whichever thread
     * delivers the response.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GroupEnterCallback(Context _context, GroupDetailValue _group) {
        super(_context);
        mGroup = _group;
    }

    public void attachProgress(LobiProgressDialog _progress) {
        mProgress = _progress;
        setProgress(_progress);
    }

    public void openGroupChat(Group _group) {
        GroupValue value;
        value = _group.value;
        UserValue user;
        user = Session.getCurrentUser();
        
        GroupDetailValue item;
        item = ValueConverter.toGroupDetailValue(value);
        // If conversion returns null, nothing is cached, no bundle is built and nothing is posted.
        if(item != null) {
            
            // 現在のユーザを保存する
            Session.setCurrentUser(user);
            
            // キャッシュに保存する
            PrefStore.saveGroup(item, user.getId());

            Bundle bundle = new Bundle();
            bundle.putString("path", "/grouplist/chat");
            bundle.putString("gid", item.getGid());
            bundle.putString("type", CommunityActivity.PUBLIC);
            bundle.putString("streamHost", item.getStreamHost());            
            // 遷移元のカテゴリIDがあれば渡す
            String fromCategoryId = (String) PrefStore.get("FROM_CATEGORY_ID");
            if (fromCategoryId != null) {
                // Under the key CommunityActivity reads its starting category from.
                bundle.putString(CommunityActivity.EXTRA_CATEGORY_ID, fromCategoryId);
            }
            
            // Posting defers the dismissal and navigation until the main thread runs the runnable.
            mHandler.post(new DismissRunnable(this, bundle));
        }
    }

    @Override
    public void onResponse(Object _response) {
        // The base onResponse is not called here, and the response must be a Group.
        openGroupChat((Group)_response);
    }

}
