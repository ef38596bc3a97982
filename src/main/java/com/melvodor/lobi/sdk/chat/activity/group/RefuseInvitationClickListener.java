package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Refuse button of the invitation dialog: it closes the dialog and leaves the invitation on the
 * server, after which the list refreshes.
 */
class RefuseInvitationClickListener implements
		View.OnClickListener {
	final GroupItemClickListener parent;
	final CustomDialog dialog;
	final GroupDetailValue group;

	RefuseInvitationClickListener(
			GroupItemClickListener parent,
			CustomDialog dialog,
			GroupDetailValue group) {
		this.parent = parent;
		this.dialog = dialog;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();

		Map params = new HashMap();
		params.put("token", Session.getCurrentUser().getToken());
		params.put("uid", this.group.getUid());
		ApiClient.executeGroupPartTask(params, new RefuseResponseListener(this.parent.fragment.context));
	}
}
