/*
 * Caches the child views of one notification list row, looking each up once from the row view so
 * later binds can reuse them.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.utils.ViewUtils;
import com.melvodor.lobi.sdk.R;

final class NotificationViewHolder {

	final ImageLoaderView userIcon;

	final TextView titleView;

	final TextView dateView;

	final TextView messageView;

	final TextView activityView;

	final ImageLoaderView iconView;

	final LinearLayout container;

	/**
	 * Most lookups go through ViewUtils.findView, but title and date use findViewById. Each result
	 * is cast, so a layout with another widget type at one of these ids throws ClassCastException
	 * while the holder is built.
	 */
	NotificationViewHolder(final View parent) {
		userIcon = (ImageLoaderView) ViewUtils.findView(parent, R.id.lobi_notification_list_item_user_icon);
		titleView = (TextView) parent.findViewById(R.id.lobi_notification_list_item_title);
		dateView = (TextView) parent.findViewById(R.id.lobi_notification_list_item_date);
		messageView = (TextView) ViewUtils.findView(parent, R.id.lobi_notification_list_item_message);
		activityView = (TextView) ViewUtils.findView(parent, R.id.lobi_notification_list_item_activity);
		iconView = (ImageLoaderView) ViewUtils.findView(parent, R.id.lobi_notification_list_item_icon);
		container = (LinearLayout) ViewUtils.findView(parent, R.id.lobi_notification_list_item_container);
	}
}
