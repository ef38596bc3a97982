/*
 * Shows another user's profile in two stages. When the activity is created, the header is filled
 * at once from the user passed in the intent. The status is then requested with the viewer's
 * token, and the reply, back on the UI thread, replaces the header and builds the public-groups
 * and ranking sections. Both users are read from the host activity's intent, so ProfileActivity
 * must put EXTRA_USER and EXTRA_TARGET_USER before this fragment is attached.
 */
package com.melvodor.lobi.sdk.activity.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.BaseResponseCallback;
import com.melvodor.lobi.libnakamap.api.StatusResult;
import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.LobiChatModule;
import com.melvodor.lobi.sdk.ranking.profile.ProfileRankingView;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of ProfileActivity: the target user's name and icon, then the public-groups and the
 * ranking sections, built once the user's status has arrived.
 */
public class ProfileFragment extends Fragment {

    /**
     * The viewer, who supplies the token for the request and the uid used for the isMe check.
     */
    UserValue mUser;

    /**
     * The user whose profile is shown; their uid is what the status request and the ranking view
     * are keyed on.
     */
    UserValue mTarget;

    /**
     * Only inflates the layout; it is not attached here, because the fragment manager attaches it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lobi_profile_profile_fragment, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both extras are read with no null check, so a missing one throws at the getToken or
        // getUid call below.
        mUser = getActivity().getIntent().getParcelableExtra(ProfileActivity.EXTRA_USER);
        mTarget = getActivity().getIntent().getParcelableExtra(ProfileActivity.EXTRA_TARGET_USER);
        // The view already exists at this point, since onCreateView ran first, so showUser can
        // find its widgets.
        showUser(mTarget);

        final Map<String, String> params = new HashMap<String, String>();
        // The token identifies the viewer and the uid selects whose status comes back.
        params.put("token", mUser.getToken());
        params.put("uid", mTarget.getUid());
        ApiClient.getUserStatus(params, new BaseResponseCallback(getActivity()) {
            @Override
            public void onResponse(final Object response) {
                super.onResponse(response);
                final StatusValue status = ((StatusResult) response).status;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response after the screen closed has no view to fill.
                        if (getView() != null) {
                            showStatus(status);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets the header's name, description and icon; it needs a live view, which is why the status
     * path checks getView first.
     */
    void showUser(final UserValue user) {
        final View view = getView();
        ((TextView) view.findViewById(R.id.lobi_profile_profile_cover_content_name))
                .setText(user.getName());
        ((TextView) view.findViewById(R.id.lobi_profile_profile_cover_content_description))
                .setText(user.getDescription());
        ((FramedImageLoader) view.findViewById(R.id.lobi_profile_cover_icon))
                .loadImage(user.getIcon());
    }

    void showStatus(final StatusValue status) {
        // Overwrites the header drawn from the intent with the server's copy of the user.
        showUser(status.getUser());
        // The user is looking at their own profile only when the two uids are equal, e.g. "u1" and
        // "u1"; that flag is passed to the groups section only.
        final boolean isMe = mUser.getUid().equals(mTarget.getUid());
        LobiChatModule.getProfileView(status, this, getActivity(), isMe, mUser.getToken());
        new ProfileRankingView(status, this, getActivity(), false, mTarget.getUid());
    }
}
