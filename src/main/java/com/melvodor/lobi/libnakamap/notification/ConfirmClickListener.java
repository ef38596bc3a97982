/*
 * Starts the confirm-join chain. A click closes the dialog and builds the request from the user's
 * token and the target group id. It then shows a progress dialog and calls ApiClient.joinGroup
 * with a ConfirmResponseHandler. That handler holds this listener as its parent and uses it later
 * to reach the user and the owning fragment.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.LobiDialog;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the group for groupId after confirmation, with progress shown until ConfirmResponseHandler
 * dismisses it.
 */
class ConfirmClickListener implements View.OnClickListener {

	/**
	 * Package-visible so the response handlers can read the fragment's context through their
	 * parent links.
	 */
	final NotificationFragment owner;

	private final String groupId;

	/**
	 * Read by both response handlers, for the token and uid, after this click has returned.
	 */
	final UserValue user;

	private final LobiDialog dialog;

	ConfirmClickListener(final NotificationFragment owner, final LobiDialog dialog,
					  final UserValue user, final String groupId) {
		this.owner = owner;
		this.dialog = dialog;
		this.user = user;
		this.groupId = groupId;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String,String> params = new HashMap<String, String>();
		params.put("token", user.getToken());
		params.put("uid", groupId);
		final LobiProgressDialog progress = new LobiProgressDialog(owner.context);
		progress.setMessage(owner.context.getString(R.string.lobi_loading_loading));
		// The progress dialog goes to the callback so ConfirmResponseHandler can dismiss it when
		// the join reply arrives.
		ConfirmResponseHandler callback = new ConfirmResponseHandler(this, owner.context, progress);
		progress.show();
		ApiClient.joinGroup(params, callback);
	}

}
