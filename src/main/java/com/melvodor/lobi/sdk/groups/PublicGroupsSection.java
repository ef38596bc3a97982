/*
 * Builds the profile's public groups area inside the fragment's already inflated view. The
 * constructor captures the user, token and root view, then calls buildSection at once.
 * buildSection sets the help icon, banner and see-more row, and either starts an asynchronous load
 * or adds rows directly. A started load returns through PublicGroupsCallback and
 * UpdatePublicGroupsRunnable. bindGroupItem is shared by both paths, and every row it binds gets a
 * GroupItemClickListener that opens that group's chat.
 */
package com.melvodor.lobi.sdk.groups;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.SectionView;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.utils.ViewUtils;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.sdk.utils.EmoticonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the public groups area of a profile. On one's own profile (isMe true) the list is
 * fetched from the API. On anyone else's it comes from the already loaded StatusValue.
 */
public class PublicGroupsSection {
    /**
     * This is the profile owner; PublicGroupsClickListener reads its uid and name when see-more is
     * tapped.
     */
    UserValue user;

    /**
     * The session token is sent with the own-groups request here and with each group detail
     * request from GroupItemClickListener.
     */
    String token;

    private Fragment fragment;

    private View view;

    /**
     * Both PublicGroupsCallback and GroupItemClickListener cast this to Activity, so it must be
     * one.
     */
    Context context;

    public PublicGroupsSection(StatusValue value, Fragment fragment, Context context, boolean isMe, String session_token) {
        this.context = context;
        this.token = session_token;
        this.user = value.getUser();
        this.fragment = fragment;
        // getView() is read only once, here; buildSection dereferences it, so the fragment's view
        // must already exist when the section is created.
        this.view = fragment.getView();
        this.buildSection(value, isMe, session_token, context);
    }

    private void buildSection(StatusValue value, boolean isMe, String session_token, Context context) {
        LinearLayout public_groups_list = (LinearLayout) this.view.findViewById(R.id.lobi_profile_profile_cover_content_public_groups_list);
        ImageView public_groups_banner = (ImageView) this.view.findViewById(R.id.lobi_profile_profile_cover_content_public_groups_area_banner);
        ListRow public_groups_read_more = (ListRow) this.view.findViewById(R.id.lobi_profile_profile_cover_content_public_groups_area_read_more);
        SectionView public_groups_section = (SectionView) this.view.findViewById(R.id.lobi_profile_profile_cover_section);
        public_groups_section.setVisibility(View.VISIBLE);
        ImageView help = (ImageView) public_groups_section.findViewById(R.id.lobi_section_view_sub_image);
        // The help icon is wired only on one's own profile, where it opens the visibility settings
        // path; on other profiles it is hidden.
        if (isMe) {
            help.setOnClickListener(new SectionHelpClickListener(this));
        } else {
            help.setVisibility(View.GONE);
        }
        public_groups_list.setVisibility(View.VISIBLE);
        // The list is cleared first so that building again does not stack duplicate rows.
        public_groups_list.removeAllViews();
        if (isMe) // 自分のプロフィール
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", session_token);
            // The count of 6 is passed as a string because params is a String-to-String map.
            params.put("count", "6");
            // The dialog is shown before the request and dismissed by UpdatePublicGroupsRunnable
            // once the response is posted to the UI thread.
            LobiProgressDialog dialog = new LobiProgressDialog(context);
            dialog.setMessage(context.getString(R.string.lobi_loading_loading));
            dialog.show();
            LayoutInflater inflater = LayoutInflater.from(context);
            PublicGroupsCallback callback = new PublicGroupsCallback((Activity)context, this.fragment, this);
            callback.setDialog(dialog);
            callback.setInflater(inflater);
            callback.setContainer(public_groups_list);
            ApiClient.getMyGroups(params, callback);
        } else { // 他人 プロフィール
            // The read-more visibility set in this branch is decided again below from
            // getPublicGroupsCount, so that later check is what ends up on screen.
            if (value.getPublicGroups().size() == 0) // 公開グループを作ってない場合
            {
                public_groups_banner.setVisibility(View.VISIBLE);
                public_groups_read_more.setVisibility(View.GONE);
            } else {
                public_groups_banner.setVisibility(View.GONE);
                public_groups_read_more.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(context);
                // Other users' rows are bound with showVisibility false, because only the owner's
                // response carries a visibility value per group.
                for (GroupDetailValue group : (List<GroupDetailValue>) value.getPublicGroups()) {
                    // The item is inflated with a null parent, so its root layout attributes are
                    // not resolved against public_groups_list.
                    View view = inflater.inflate(R.layout.lobi_group_public_list_item, null);
                    bindGroupItem(view, group, false, null);
                    public_groups_list.addView(view);
                }
            }
        }
        // The count is compared as a string, so only exactly "0" hides see-more; null, "00" or any
        // other string shows it. On one's own profile this runs right after the request is sent,
        // before any rows arrive.
        if (!"0".equals(value.getPublicGroupsCount())) { // 公開グループがある場合
            public_groups_read_more.setVisibility(View.VISIBLE);
            // The cast requires the row's content at index 1 to be a ListRow.OneLine; its text
            // slot 0 gets the see-more label.
            ListRow.OneLine one_line = (ListRow.OneLine) public_groups_read_more.getContent(1);
            one_line.setText(0, context.getString(R.string.lobi_see_more));
            View area = public_groups_read_more.findViewById(R.id.lobi_list_row_area);
            // The listener is set on the inner row area rather than on the ListRow itself.
            area.setOnClickListener(new PublicGroupsClickListener(this));
        } else { // 公開グループがない場合
            public_groups_read_more.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one inflated lobi_group_public_list_item row. visibility is used only when
     * showVisibility is true: "0" sets the private icon and text, "1" the friends ones and "2" the
     * public ones. Any other value leaves the visibility layout shown with the layout's own icon
     * and text.
     */
    public void bindGroupItem(View view, GroupDetailValue value, boolean showVisibility, String visibility) {
        FramedImageLoader icon = (FramedImageLoader) view.findViewById(R.id.lobi_group_list_icon);
        TextView title = (TextView) view.findViewById(R.id.lobi_group_title);
        TextView member = (TextView) ViewUtils.findView(view, R.id.lobi_group_list_member_number);
        TextView time = (TextView) ViewUtils.findView(view, R.id.lobi_group_list_time);
        ImageView leader = (ImageView) ViewUtils.findView(view, R.id.lobi_group_item_leader);
        ImageView is_official = (ImageView) ViewUtils.findView(view, R.id.lobi_group_item_is_official);
        icon.loadImage(value.getIcon(), 128);
        title.setText(EmoticonUtil.getEmoticonSpannedText(this.context, value.getName()));
        time.setText(DateUtils.formatTime(value.getUpdatedAt()));
        member.setText(String.valueOf(value.getMembersCount()));

        final boolean is_verified = value.isVerified();
        final boolean is_hello = value.isHello();

        // The official badge shows when either flag is set; for example, verified false and hello
        // true still shows it.
        is_official.setVisibility((is_verified || is_hello) ? View.VISIBLE : View.GONE);

        // Only the exact type "mine" shows the leader icon, and equals is called on getType(), so
        // that value must not be null.
        if (value.getType().equals("mine")) {
            leader.setVisibility(View.VISIBLE);
            leader.setImageResource(R.drawable.lobi_icn_group_leader);
        } else {
            leader.setVisibility(View.GONE);
        }

        if (showVisibility) {
            LinearLayout visibilityLayout = (LinearLayout) ViewUtils.findView(view, R.id.lobi_group_list_visibility);
            visibilityLayout.setVisibility(View.VISIBLE);
            if ("0".equals(visibility)) {
                ((ImageView)ViewUtils.findView(view, R.id.lobi_group_list_visibility_image)).setImageResource(R.drawable.lobi_icn_view_private);
                TextView visibilityTextView = (TextView) ViewUtils.findView(view, R.id.lobi_group_list_visibility_text);
                visibilityTextView.setTextColor(view.getContext().getResources().getColor(R.color.lobi_gray));
                visibilityTextView.setText(R.string.lobi_visibility_private);
            } else if ("1".equals(visibility)) {
                ((ImageView)ViewUtils.findView(view, R.id.lobi_group_list_visibility_image)).setImageResource(R.drawable.lobi_icn_view_firend);
                TextView visibilityTextView = (TextView) ViewUtils.findView(view, R.id.lobi_group_list_visibility_text);
                visibilityTextView.setTextColor(view.getContext().getResources().getColor(R.color.lobi_blue_groups_visibility));
                visibilityTextView.setText(R.string.lobi_visibility_friends);

            } else if ("2".equals(visibility)) {
                ((ImageView)ViewUtils.findView(view, R.id.lobi_group_list_visibility_image)).setImageResource(R.drawable.lobi_icn_view_public);
                TextView visibilityTextView = (TextView) ViewUtils.findView(view, R.id.lobi_group_list_visibility_text);
                visibilityTextView.setTextColor(view.getContext().getResources().getColor(R.color.lobi_green_groups_visibility));
                visibilityTextView.setText(R.string.lobi_visibility_public);
            }
        }

        // The listener is set on the whole row, so a tap anywhere starts a fresh detail request
        // for this group.
        view.setOnClickListener(new GroupItemClickListener(this, value));
    }
}
