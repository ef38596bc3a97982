/*
 * Fetches the details of the group with the given uid using the current user's token, then passes
 * that group's name to GroupJoinHelper.join. getGroupDetail returns its result directly rather
 * than through a callback, so run blocks until the request ends. An ApiException is printed and
 * ends the task without any join.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.ApiException;
import com.melvodor.lobi.libnakamap.api.ApiRequests;
import com.melvodor.lobi.libnakamap.api.GroupResult;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.GroupJoinHelper;

import java.util.HashMap;
import java.util.Map;

class MemberFetchTask implements Runnable {

    final CategoryFragment fragment;

    final String uid;

    MemberFetchTask(CategoryFragment fragment, String uid) {
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public void run() {

        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", Session.getCurrentUser().getToken());
        params.put("uid", uid);
        params.put("count", "1");
        params.put("members_count", "1");

        GroupResult groupDetail = null;
        try {
            groupDetail = ApiRequests.getGroupDetail(params);
        } catch (ApiException e) {
            e.printStackTrace();
            return;
        }

        GroupJoinHelper.join(groupDetail.group.getName());

    }

}
