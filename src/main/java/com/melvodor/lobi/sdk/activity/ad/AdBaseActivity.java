/*
 * onCreate sets up the bar and an empty list, then asks ApiClient for prize groups with the
 * current user's token. PrizeGroupsCallback hands the answer to showGroups on the UI thread.
 * mGroups and the adapter are filled in the same order, so a row's position indexes the matching
 * group for PrizeGroupClickListener.
 */
package com.melvodor.lobi.sdk.activity.ad;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The prize groups ("/ad_prize_groups"): the public groups that offer a prize, by name; a tap
 * opens the group's chat.
 */
public class AdBaseActivity extends BaseActivity {

    public static final String PATH_PRIZE_GROUPS = "/ad_prize_groups";

    /**
     * PrizeGroupClickListener reads this list by position, so it must stay in step with the
     * adapter's rows.
     */
    final List<GroupDetailValue> mGroups = new ArrayList<GroupDetailValue>();
    /**
     * Holds only the names; the groups themselves live in mGroups.
     */
    ArrayAdapter<CharSequence> mAdapter;

    /**
     * Opens the screen of path over the SDK screen on top.
     */
    public static void startFromMenu(String path) {
        PathRouter.openPath(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_ad_activity);

        ActionBar actionBar = (ActionBar) findViewById(R.id.lobi_action_bar);
        ActionBarContent content = (ActionBarContent) actionBar.getContent();
        actionBar.showBackButton();
        content.setText(R.string.lobi_prize_groups);
        content.setOnBackButtonClickListener(new AdBackClickListener(this));

        mAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.lobi_ad);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new PrizeGroupClickListener(this));

        Map<String, Object> params = new HashMap<String, Object>();
        // A current user must be kept before this screen opens, because its token is read here.
        params.put("token", Session.getCurrentUser().getToken());
        ApiClient.getPrizeGroups(params, new PrizeGroupsCallback(this));
    }

    void showGroups(List<GroupDetailValue> groups) {
        // Both lists are cleared first, so a second answer replaces the rows rather than appending
        // to them.
        mGroups.clear();
        mGroups.addAll(groups);
        mAdapter.clear();
        for (GroupDetailValue group : groups) {
            mAdapter.add(group.getName());
        }
    }
}
