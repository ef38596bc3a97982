/*
 * Callback for the join request. It closes the progress dialog and, when the server returned a
 * group, requests that group's full detail with the inviting dialog's user token, handing the
 * result to GroupDetailResponseListener.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.DefaultApiCallback;
import com.melvodor.lobi.libnakamap.api.GroupResultHolder;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;

import java.util.HashMap;
import java.util.Map;

class JoinGroupResponseListener extends DefaultApiCallback {
	final JoinInvitationClickListener parent;
	final LobiProgressDialog dialog;

	JoinGroupResponseListener(JoinInvitationClickListener invitationClickListener,
			Context context, LobiProgressDialog progressDialog) {
		super(context);
		this.parent = invitationClickListener;
		this.dialog = progressDialog;
		// Also the base callback's, so a failed join closes it as well.
		setProgress(progressDialog);
	}

	public void onJoinGroupResponse(GroupResultHolder holder) {
		super.onResponse(holder);
		this.dialog.dismiss();
		// A response without a group ends the flow here, with the dialog already closed and no
		// navigation.
		if (holder.group != null) {
			Map hashMap = new HashMap();
			hashMap.put("token", this.parent.user.getToken());
			hashMap.put("uid", holder.group.getUid());

			// The context is reached back through the chain, from the invitation click listener to
			// the item click listener's fragment.
			DefaultApiCallback responseListener = new GroupDetailResponseListener(
					this, this.parent.parent.fragment.context);
			ApiClient.getGroup(hashMap, responseListener);
		}
	}

	@Override
	public void onResponse(Object response) {
		this.onJoinGroupResponse((GroupResultHolder) response);
	}
}
