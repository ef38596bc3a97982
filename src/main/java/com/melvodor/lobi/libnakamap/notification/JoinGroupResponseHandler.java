/*
 * Handles a Group reply. After the base ApiCallback processing it reports the user and group to
 * the owning fragment through setConfirmed. It then opens the group's chat by popping PathRouter
 * to the root and starting "/grouplist/chat" with the group detail, id and stream host. Unlike
 * GroupDetailResponseHandler, it writes nothing to PrefStore.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

class JoinGroupResponseHandler extends ApiCallback {

	private final NotificationFragment owner;

	private final UserValue user;

	private final String groupId;

	JoinGroupResponseHandler(final NotificationFragment owner, final Context context,
					final UserValue user,
					final String groupId) {
		super(context);
		this.owner = owner;
		this.user = user;
		this.groupId = groupId;
	}

	@Override
	public void onResponse(Object o) {
		handleGroup((Group)o);
	}

	public void handleGroup(Group result) {
		super.onResponse(result);
		GroupValue group = result.group;
		owner.setConfirmed(user, group);
		Bundle args = new Bundle();
		args.putString("path", "/grouplist/chat");
		args.putParcelable("GroupDetailValue", ValueConverter.toGroupDetailValue(group));
		// Uses the groupId given at construction rather than the uid of the returned group.
		args.putString("gid", groupId);
		args.putString("streamHost", group.getStreamHost());
		PathRouter.popToPath("/");
		PathRouter.startPath(args);
	}

}
