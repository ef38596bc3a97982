/*
 * Handles taps on the group list. It converts the list position to an adapter index, then either
 * opens the group's chat or shows an invitation dialog, depending on the row's title string. The
 * dialog's join, refuse and cancel buttons each get their own listener, which keeps a reference
 * back here to reach the fragment and its context.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.grouplist.GroupListItem;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final GroupListFragment fragment;

	GroupItemClickListener(GroupListFragment grouplistFragment) {
		this.fragment = grouplistFragment;
	}

	@Override
	public void onItemClick(final AdapterView parent, View view, int pos,
			long id) {
		Logger.debug("[groups list fragment]", "onItemClick: " + pos);
		GroupDetailValue groupDetailValue;
		GroupListItem groupListItem;
		// ListView positions include header rows, so they are subtracted to index groupAdapter. A tap
		// on a header gives a negative value and is ignored.
		pos -= this.fragment.listView.getHeaderViewsCount();
		if (pos >= 0) {
			// Example: with one header row, ListView position 3 becomes index 2 in groupAdapter.
			groupDetailValue = this.fragment.groupAdapter.getGroupItem(pos).group;
			groupListItem = this.fragment.groupAdapter.getGroupItem(pos);

			// A row without a group detail does nothing, and so does a row whose title is neither
			// of the two types below.
			if (groupDetailValue != null) {
				// A joined group opens the chat route directly, carrying the group's uid as gid
				// and its stream host.
				if ("TYPE_GROUP"
						.equals(this.fragment.groupAdapter.getGroupItem(pos).title)) {
					Bundle bundle = new Bundle();
					bundle.putString("path", "/grouplist/chat");
					bundle.putString("streamHost", groupDetailValue.getStreamHost());
					bundle.putString("gid", groupDetailValue.getUid());
					PathRouter.startPath(bundle);
				} else if ("TYPE_INVITED_GROUP"
						.equals(this.fragment.groupAdapter.getGroupItem(pos).title)) {
					CustomDialog dialog = CustomDialog.create(this.fragment.context,
							this.fragment
									.getString(R.string.lobi_received_an_invitationfrom__single_account,
											groupListItem.avatarUrl,
											groupDetailValue.getName()));

					// The session user is captured when the dialog opens; its token is the one
					// sent if Join is pressed later, even if the session changes in the meantime.
					UserValue user = Session.getCurrentUser();
					dialog.setPositiveButton(this.fragment.context
							.getString(R.string.lobi_join_short),
							new JoinInvitationClickListener(this, dialog,
									user, groupDetailValue, groupListItem));
					dialog.setNeutralButton(this.fragment.context
							.getString(R.string.lobi_refuse_group_invitation),
							new RefuseInvitationClickListener(this, dialog, groupDetailValue));
					dialog.setNegativeButton(
							this.fragment.context
									.getString(android.R.string.cancel),
							new PopupCloseClickListener(this,
									dialog));
					dialog.show();
				}
			}
		}
	}
}
