/*
 * Handles a tap on a group row by opening that group's chat. It shows a loading dialog, hands it
 * to an OpenGroupCallback and requests the group's details through ApiClient.getGroup with the
 * section's session token and the row's uid. OpenGroupRunnable later reads the dialog back from
 * the callback.
 */
package com.melvodor.lobi.sdk.groups;

import android.app.Activity;
import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches one group by its uid using the session token. It shows a loading dialog that
 * OpenGroupCallback dismisses once the response arrives.
 */
class GroupItemClickListener implements View.OnClickListener {
    final PublicGroupsSection section;

    final GroupDetailValue group;

    GroupItemClickListener(PublicGroupsSection section, GroupDetailValue group) {
        this.section = section;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        LobiProgressDialog dialog = new LobiProgressDialog(this.section.context);
        dialog.setMessage(this.section.context.getString(R.string.lobi_loading_loading));
        dialog.show();
        // The cast requires the section's context to be an Activity, and the dialog is already
        // showing by the time it runs.
        OpenGroupCallback callback = new OpenGroupCallback((Activity)this.section.context);
        callback.setDialog(dialog);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", this.section.token);
        params.put("uid", this.group.getUid());
        ApiClient.getGroup(params, callback);
    }
}
