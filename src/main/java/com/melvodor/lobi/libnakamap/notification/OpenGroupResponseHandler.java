/*
 * Callback for the group fetch that onGroupAction starts for a non-invitation row: it records the
 * group as confirmed and opens its chat with a detail value converted from the response.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.GroupResult;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.ArrayList;

/**
 * Marks the fetched group confirmed for the user, then opens it with its name and members.
 */
class OpenGroupResponseHandler extends ApiCallback {

	/**
	 * The id and name come from the notification, not from the response, and they are what
	 * openGroup receives.
	 */
	private final String groupId;

	private final String groupName;

	private final UserValue user;

	private final NotificationFragment owner;

	OpenGroupResponseHandler(final NotificationFragment owner, final Context context,
					  final UserValue user,
					  final String groupId,
					  final String name) {
		super(context);
		this.owner = owner;
		this.user = user;
		this.groupId = groupId;
		this.groupName = name;
	}

	@Override
	public void onResponse(Object o) {
		// The response must be a GroupResult, or the cast throws ClassCastException.
		handleGroupList((GroupResult)o);
	}

	public void handleGroupList(GroupResult result) {
		// The base class handles the response first, before any of this handler's steps.
		super.onResponse(result);
		GroupValue group = result.group;
		// Confirmation is recorded before the group opens, as in JoinGroupResponseHandler.
		owner.setConfirmed(user, group);
		GroupDetailValue detail = ValueConverter.toGroupDetailValue(group);
		// Raw cast: getMembers() must return an ArrayList at runtime, or this throws
		// ClassCastException.
		owner.openGroup(groupId, groupName, detail, (ArrayList)result.group.getMembers());
	}
}
