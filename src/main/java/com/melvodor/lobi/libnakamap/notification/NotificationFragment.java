/*
 * Binds notification rows and carries out their actions. bind fills a row from its ItemState and
 * wires fresh listeners, since views are recycled; those listeners call back into onGroupAction,
 * openGroup, setConfirmed and markAsRead. A group action either shows a join dialog for an
 * invitation or fetches the group and opens its chat through PathRouter, and confirmed remembers
 * accepted groups so their rows drop the action button.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.LobiDialog;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The owner of the notification rows: it binds each row and is what the rows' listeners and
 * handlers call back to confirm an invitation, open a group or a profile, and mark a row read.
 */
public class NotificationFragment {

    final Context context;

    private final NotificationAdapter adapter;

    /**
     * Groups whose invitation the user has accepted; their rows offer no confirmation again.
     */
    final Set<String> confirmed = new HashSet<String>();

    NotificationFragment(final Context context, final NotificationAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    void bind(final NotificationViewHolder holder, final ItemState state) {
        final NotificationValue n = state.notification;
        final UserValue user = n.getUser();
        holder.titleView.setText(n.getTitle());
        holder.messageView.setText(n.getMessage());
        // The notification time is in seconds and formatTime takes milliseconds, so 90 becomes
        // 90000.
        holder.dateView.setText(DateUtils.formatTime(n.getTime() * 1000L));
        holder.userIcon.loadImage(user == null ? null : user.getIcon());
        holder.iconView.loadImage(n.getIcon());
        // Read rows get the plain background, unread rows the yellow one.
        holder.container.setBackgroundResource(state.read
                ? R.drawable.lobi_notification_background_selector
                : R.drawable.lobi_notification_background_yellow_selector);
        // Listeners are set on every bind, and the icon's listener is cleared when there is no
        // user, so a recycled view never keeps another row's handler.
        holder.container.setOnClickListener(new MarkReadClickListener(this, state, n));
        holder.userIcon.setOnClickListener(user == null ? null : new ProfileClickListener(this, n));

        final GroupValue group = n.getGroup();
        // The button is hidden for rows without a group and for groups already confirmed in this
        // instance.
        if (group == null || confirmed.contains(group.getUid())) {
            holder.activityView.setVisibility(View.GONE);
            holder.activityView.setOnClickListener(null);
        } else {
            holder.activityView.setVisibility(View.VISIBLE);
            // Invitations label the button for joining; other group notifications use the label
            // about the group.
            holder.activityView.setText("invited".equals(n.getType()) ? R.string.lobi_join_short
                    : R.string.lobi_notification_tells_about_group);
            holder.activityView.setOnClickListener(new GroupActionClickListener(this, n));
        }
    }

    /**
     * An invitation asks first, then joins; any other group notification opens the group.
     */
    void onGroupAction(final NotificationValue n) {
        // The user is read at tap time, not at bind time, and the fetch branch needs a signed-in
        // user because it reads the token. group is non-null here because bind attaches this
        // action only to rows that have a group.
        final UserValue user = Session.getCurrentUser();
        final GroupValue group = n.getGroup();
        if ("invited".equals(n.getType())) {
            final LobiDialog dialog = LobiDialog.create(context, n.getMessage());
            // Join goes to ConfirmClickListener with the user and the group uid, cancel goes to
            // CancelClickListener and refuse goes to DismissClickListener.
            dialog.setPositiveButton(context.getString(R.string.lobi_join_short),
                    new ConfirmClickListener(this, dialog, user, group.getUid()));
            dialog.setNegativeButton(context.getString(R.string.lobi_cancel),
                    new CancelClickListener(this, dialog));
            dialog.setNeutralButton(context.getString(R.string.lobi_refuse_group_invitation),
                    new DismissClickListener(this, dialog));
            dialog.show();
        } else {
            final Map<String, String> params = new HashMap<String, String>();
            params.put("token", user.getToken());
            params.put("uid", group.getUid());
            ApiClient.getGroupV2(params, new OpenGroupResponseHandler(this, context, user,
                    group.getUid(), group.getName()));
        }
    }

    public void setConfirmed(final UserValue user, final GroupValue group) {
        // Rows already on screen lose their button only when they are bound again, since the
        // adapter is not notified here.
        confirmed.add(group.getUid());
    }

    public void openGroup(final String gid, final String name, final GroupDetailValue detail,
                          final ArrayList members) {
        final Bundle args = new Bundle();
        // The route opens the group chat; detail must be non-null because its stream host is read.
        args.putString("path", "/grouplist/chat");
        args.putString("gid", gid);
        args.putParcelable("GroupDetailValue", detail);
        args.putString("streamHost", detail.getStreamHost());
        PathRouter.startPath(args);
    }

    /**
     * A read notification is listed among the displayed ones, so a later load shows it without
     * its items.
     */
    public void markAsRead(final NotificationValue n) {
        // Checking first keeps the id from being added twice.
        if (!NotificationPopupWindow.displayedIds.contains(n.getId())) {
            NotificationPopupWindow.displayedIds.add(n.getId());
        }
    }
}
