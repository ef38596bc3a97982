/*
 * Handles the joinGroup reply. After the base ApiCallback processing it closes the progress
 * dialog. When the result carries a group, it requests that group's details with the same user
 * token and passes them to GroupDetailResponseHandler.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.GroupResultHolder;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;

import java.util.HashMap;
import java.util.Map;

class ConfirmResponseHandler extends ApiCallback {

	private final LobiProgressDialog progress;

	final ConfirmClickListener parent;

	ConfirmResponseHandler(final ConfirmClickListener parent, final Context context, final LobiProgressDialog progress) {
		super(context);
		this.parent = parent;
		this.progress = progress;
		// The progress dialog is also registered with the base ApiCallback, on top of being kept
		// here for the explicit dismiss.
		setProgress(progress);
	}

	@Override
	public void onResponse(Object o) {
		handleResult((GroupResultHolder)o);
	}

	public void handleResult(GroupResultHolder result) {
		super.onResponse(result);
		progress.dismiss();
		// With no group in the result, the chain ends here once the progress is closed.
		if (result.group != null) {
			Map<String,String> params = new HashMap<String, String>();
			params.put("token", parent.user.getToken());
			// Uses the uid returned in the result, not the groupId sent with the join request.
			params.put("uid", result.group.getUid());
			ApiClient.getGroup(params, new GroupDetailResponseHandler(this, parent.owner.context));
		}
	}
}
