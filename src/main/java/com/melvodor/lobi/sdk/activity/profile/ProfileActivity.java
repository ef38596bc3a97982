/*
 * The static starters put the viewer, the target user and an optional group uid into a bundle with
 * the profile path and hand it to PathRouter. onCreate only sets the layout and the titled action
 * bar. UserValue is Parcelable, which is what lets both users travel in the bundle.
 */
package com.melvodor.lobi.sdk.activity.profile;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

/**
 * A user's profile. The layout holds the ProfileFragment, which shows the name and icon and builds
 * the public-groups and ranking sections from the user's status.
 */
public class ProfileActivity extends BaseActivity {

    public static final String PATH_PROFILE = "/profile";

    /** The viewer, whose token the requests use. */
    public static final String EXTRA_USER = "EXTRA_USER";

    /** The user whose profile is shown. */
    public static final String EXTRA_TARGET_USER = "EXTRA_TARGET_USER";

    /** The group the profile was opened from, if any. */
    public static final String EXTRA_GROUP_UID = "EXTRA_GROUP_UID";

    public static void startProfile(final UserValue user, final UserValue target) {
        // A profile opened outside a group carries a null group uid.
        startProfileFromGroup(user, target, null);
    }

    public static void startProfileFromGroup(final UserValue user, final UserValue target,
            final String groupUid) {
        final Bundle args = new Bundle();
        args.putString("path", PATH_PROFILE);
        args.putParcelable(EXTRA_USER, user);
        args.putParcelable(EXTRA_TARGET_USER, target);
        // A null groupUid is stored as null, so the key is present with no value.
        args.putString(EXTRA_GROUP_UID, groupUid);
        PathRouter.startPath(args);
    }

    public static void startProfileFromContactList(final UserValue user, final UserValue target,
            final String groupUid) {
        // Opening from the contact list produces the same bundle as opening from a group.
        startProfileFromGroup(user, target, groupUid);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout brings in the content, and this screen only adds the bar.
        setContentView(R.layout.lobi_profile_profile_activity);

        final ActionBar bar = (ActionBar) findViewById(R.id.lobi_action_bar);
        final ActionBarContent content = (ActionBarContent) bar.getContent();
        content.setText(R.string.lobi_profile);
        content.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }
}
