/*
 * Binds a recommended-ad row in the chat list. An instance made with the no-argument constructor
 * serves only as the binder. createViewHolder builds the per-row holder from the inflated view,
 * and bindItem reads that holder back from the row's tag. bindItem then fills the texts and images
 * from the item's AdValue and attaches one AdClickListener.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.CustomLargeButton;
import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.value.AdValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

public final class AdItemHolder implements ChatItemBinder {
    public final ImageLoaderView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;
    public final ImageLoaderView image;
    public final CustomLargeButton button;

    /**
     * Leaves every view null; such an instance is only usable as a binder, because bindItem works
     * on the holder taken from the row's tag.
     */
    public AdItemHolder()
    {
        this.icon = null;
        this.title = null;
        this.subtitle = null;
        this.description = null;
        this.image = null;
        this.button = null;
    }

    /**
     * Looks up each child view of the inflated ad row by its resource id.
     */
    public AdItemHolder(final View view) {
        this.icon = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_icon);
        this.title = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_title);
        this.subtitle = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_subtitle);
        this.description = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_description);
        this.image = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_image);
        this.button = ViewFinder.find(view, R.id
                .lobi_chat_list_ad_item_button);
    }

    @Override
    public Object createViewHolder(View view) {
        return new AdItemHolder(view);
    }

    @Override
    public void bindItem(Context context, ChatListAdapter adapter, View view, ChatListItem item, int position, java.util.List payloads) {
        // The row must have been tagged with the holder from createViewHolder, otherwise the cast
        // fails or the fields are null.
        final AdItemHolder holder = (AdItemHolder) view.getTag();

        // The item's value must be an AdValue for this cast to succeed.
        final AdValue adValue = (AdValue) item.getValue();

        holder.title.setText(adValue.getTitle());
        holder.description.setText(adValue.getDescription());

        holder.icon.loadImage(adValue.getIconUrl());
        holder.image.loadImage(adValue.getImageUrl());

        // The subtitle and button labels come from fixed string resources, not from the ad.
        holder.subtitle.setText(context.getResources().getString(R.string.lobi_ad_recommended_app));
        holder.button.setText(context.getResources().getString(R.string.lobi_ad_install));

        // A new listener is made on every bind so that a recycled row opens the ad it currently
        // shows; the image and the button share it.
        final AdClickListener adClickListener = new AdClickListener(this, adValue);
        holder.image.setOnClickListener(adClickListener);
        holder.button.setOnClickListener(adClickListener);
    }
}
