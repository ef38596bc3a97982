/*
 * Join button of the invitation dialog. It closes the dialog, shows a loading indicator and sends
 * the join request for the invited group, using the token of the user captured when the dialog was
 * built. JoinGroupResponseListener handles the reply and later reads this listener's user and
 * parent.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.grouplist.GroupListItem;

import java.util.HashMap;
import java.util.Map;

class JoinInvitationClickListener implements View.OnClickListener {
	final GroupItemClickListener parent;
	final CustomDialog dialog;
	final UserValue user;
	final GroupDetailValue group;
	final GroupListItem invitation;

	JoinInvitationClickListener(
			GroupItemClickListener parent,
			CustomDialog dialog,
			UserValue user,
			GroupDetailValue group,
			GroupListItem invitation) {
		this.parent = parent;

		this.dialog = dialog;
		this.user = user;
		this.group = group;
		this.invitation = invitation;
	}

	@Override
	public void onClick(View v) {
		// The invitation dialog is closed first, so only the progress dialog remains on screen
		// while the request runs.
		this.dialog.dismiss();

		Map hashMap = new HashMap();
		hashMap.put("token", this.user.getToken());
		hashMap.put("uid", this.group.getUid());

		LobiProgressDialog progressDialog = new LobiProgressDialog(
				this.parent.fragment.context);
		progressDialog.setMessage(this.parent.fragment.context
				.getString(R.string.lobi_loading_loading));

		JoinGroupResponseListener responseListener = new JoinGroupResponseListener(
				this, this.parent.fragment.context, progressDialog);

		// Shown before the request starts; the response, or its failure, dismisses it.
		progressDialog.show();
		ApiClient.joinGroup(hashMap, responseListener);

	}
}
