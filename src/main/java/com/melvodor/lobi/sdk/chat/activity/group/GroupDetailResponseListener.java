/*
 * Final step of accepting a group invitation: it receives the group fetched after a successful
 * join, stores its detail for the joining user and opens that group's chat. It reaches that user
 * through parent.parent, the JoinInvitationClickListener that started the join, so it can only be
 * built inside that chain.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.Context;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.api.DefaultApiCallback;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupValue;

class GroupDetailResponseListener extends DefaultApiCallback {
    final JoinGroupResponseListener parent;

    GroupDetailResponseListener(JoinGroupResponseListener joinGroupResponseListener, Context context) {
        super(context);
        this.parent = joinGroupResponseListener;
    }

    public void onGroupDetailResponse(Group group) {
        // Base handling runs first, then the joined notice is queued to the UI thread before the
        // detail is stored and navigation starts.
        super.onResponse(group);
        runOnUiThread(new GroupJoinedRunnable(this));

        GroupValue value = group.value;

        PrefStore.saveGroupDetail(ValueConverter.toGroupDetailValue(value), this.parent.parent.user.getUid());

        Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putParcelable("GroupDetailValue", ValueConverter.toGroupDetailValue(value));
        bundle.putString("gid", value.getUid());
        bundle.putString("streamHost", value.getStreamHost());
        // Pops to the root path before starting the chat path, so the chat is opened from the root
        // rather than on top of the screens the tap came from.
        PathRouter.popToPath("/");
        PathRouter.startPath(bundle);

    }

    @Override
    public void onResponse(Object response) {
        this.onGroupDetailResponse((Group) response);
    }
}
