/*
 * The OK button reads the trimmed name and, when it is not empty, calls createGroup. createGroup
 * sends the current user's token and the name through ApiClient, with a progress dialog attached
 * to the callback. On success the new group is saved for the current user, its chat is opened by
 * path with the group id, stream host and the group itself, and this screen finishes.
 */
package com.melvodor.lobi.sdk.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.BaseResponseCallback;
import com.melvodor.lobi.libnakamap.api.GroupDetailResponse;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Names a new group and creates it, then opens the new group's chat in place of this screen.
 */
public class CreateNewGroupActivity extends BaseActivity {

    public static final String PATH_NEW = "/new";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_group_create_new_group_activity);

        final ActionBar bar = (ActionBar) findViewById(R.id.lobi_action_bar);
        final ActionBarContent content = (ActionBarContent) bar.getContent();
        content.setText(R.string.lobi_create_group);
        content.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        findViewById(R.id.lobi_group_create_new_group_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final String name = ((EditText) findViewById(R.id.lobi_group_create_new_group_name))
                        .getText().toString().trim();
                // A blank or whitespace-only name sends nothing, and no message is shown.
                if (!TextUtils.isEmpty(name)) {
                    createGroup(name);
                }
            }
        });
    }

    void createGroup(final String name) {
        // Captured once, so the same user's uid is used when the answer is saved.
        final UserValue me = Session.getCurrentUser();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", me.getToken());
        params.put("name", name);

        final LobiProgressDialog progress = new LobiProgressDialog(this);
        progress.setMessage(getString(R.string.lobi_loading_loading));
        progress.show();
        final BaseResponseCallback callback = new BaseResponseCallback(this) {
            @Override
            public void onResponse(final Object response) {
                super.onResponse(response);
                final GroupDetailValue group = ((GroupDetailResponse) response).group;
                // Saving, opening the chat and finishing are posted to the UI thread together, so
                // finish always follows the start of the chat.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PrefStore.saveGroupDetail(group, me.getUid());
                        final Bundle args = new Bundle();
                        // path selects the screen; the group is sent both as separate gid and
                        // streamHost strings and whole as a Parcelable.
                        args.putString("path", "/grouplist/chat");
                        args.putString("gid", group.getUid());
                        args.putString("streamHost", group.getStreamHost());
                        args.putParcelable("GroupDetailValue", group);
                        PathRouter.startPath(args);
                        // Finishing after the start leaves the chat in place of this screen, so
                        // back skips the naming form.
                        finish();
                    }
                });
            }
        };
        // The dialog is handed to the callback before the request starts, so it is set whenever an
        // answer arrives.
        callback.setProgress(progress);
        ApiClient.executeGroupCreateTask(params, callback);
    }
}
