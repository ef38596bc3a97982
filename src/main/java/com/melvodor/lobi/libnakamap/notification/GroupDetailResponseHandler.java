/*
 * Last step of the confirm-join chain. It takes the fetched group, stores its detail in PrefStore
 * under the current user's uid, and opens that group's chat. To do this it pops PathRouter to the
 * root and starts "/grouplist/chat", putting the detail, group id and stream host in the Bundle.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupValue;

class GroupDetailResponseHandler extends ApiCallback {

	private final ConfirmResponseHandler parent;

	GroupDetailResponseHandler(final ConfirmResponseHandler parent, final Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void onResponse(Object o) {
		handleGroupDetail((Group)o);
	}

	public void handleGroupDetail(Group result) {
		super.onResponse(result);
		GroupValue group = result.group;
		// parent.parent is the ConfirmClickListener, which holds the user whose uid keys the
		// stored detail.
		PrefStore.putGroupDetail(ValueConverter.toGroupDetailValue(group), parent.parent.user.getUid());
		Bundle args = new Bundle();
		args.putString("path", "/grouplist/chat");
		args.putParcelable("GroupDetailValue", ValueConverter.toGroupDetailValue(group));
		args.putString("gid", group.getUid());
		args.putString("streamHost", group.getStreamHost());
		// Returning to the root path first means the chat path starts from "/".
		PathRouter.popToPath("/");
		PathRouter.startPath(args);
	}

}
