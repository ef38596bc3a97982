/*
 * Caches the subviews of one group row so that getView binds them without repeated lookups. The
 * alert layout is hidden once here, while CommunityAdapter sets the official badge, icon, title,
 * time and member count on each bind.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.utils.ViewUtils;
import com.melvodor.lobi.sdk.chat.R;

public final class GroupItemHolder {

    final View rootView;

    final FramedImageLoader icon;

    final TextView memberNumber;

    final TextView title;

    final TextView time;

    final ImageView officialBadge;

    GroupItemHolder(View rootView) {

        this.rootView = rootView;
        icon = (FramedImageLoader) rootView.findViewById(R.id.lobi_group_list_icon);
        title = (TextView) rootView.findViewById(R.id.lobi_group_title);
        memberNumber = (TextView) ViewUtils.findView(rootView, R.id.lobi_group_list_member_number);
        time = (TextView) ViewUtils.findView(rootView, R.id.lobi_group_list_time);
        final View alertLayout = ViewUtils.findView(rootView, R.id.lobi_group_alert);
        officialBadge = (ImageView) ViewUtils.findView(rootView, R.id.lobi_group_item_is_official);

        // The alert view is looked up only to be hidden and is not kept as a field, so later binds
        // cannot show it again through this holder.
        alertLayout.setVisibility(View.GONE);

    }

}
