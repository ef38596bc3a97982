/*
 * Backs a list that mixes category rows and group rows, each held as a Pair whose first value is
 * the tag "category" or "group" and whose second is the payload. Group payloads are wrapped as
 * GroupListItem on insertion, so the name is emoticon-formatted once and duplicates can be found
 * by uid. Every row uses one layout that holds both a category part and a group part, and getView
 * shows one part and hides the other by tag. The item list is the shared state: clear and addItems
 * change it under the list's own lock and then notify the list.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.IconHolder;
import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseAdapter {

    /**
     * Pair rows in display order; CategoryListItemClickListener reads them through getItemAt with
     * header-adjusted indexes.
     */
    private final List mItems = new ArrayList();

    private final LayoutInflater mInflater;

    private final Context mContext;

    /**
     * Base top padding for group rows, read once from resources; the first row gets twice this
     * value.
     */
    private final int padding;

    public CommunityAdapter(Context context) {

        final Resources resources = context.getResources();
        mInflater = LayoutInflater.from(context);
        mContext = context;

        padding = resources.getDimensionPixelSize(R.dimen.lobi_padding_low);

    }

    /**
     * A position outside 0 to getCount()-1 throws IndexOutOfBoundsException, as ArrayList.get
     * does.
     */
    public Pair getItemAt(int position) {
        return (Pair) mItems.get(position);
    }

    public void clear() {
        if (mItems == null) {
            return;
        }

        synchronized (mItems) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Adds one row without notifying the list; addItems notifies once after the whole batch.
     */
    public void addItem(Pair item) {
        if (mItems == null) {
            return;
        }

        Pair pair = item;
        // Group rows are rewrapped and skipped when contains reports the pair already present,
        // while category rows are added even when repeated; GroupListItem equality compares uids.
        if ("group".equals(item.first)) {
            GroupListItem groupItem = new GroupListItem(mContext, (GroupDetailValue) item.second);
            pair = new Pair(item.first, groupItem);
            if (mItems.contains(pair)) {
                return;
            }
        }
        mItems.add(pair);
    }

    @SuppressWarnings("unchecked")
    public void addItems(List items) {

        if (mItems == null) {
            return;
        }

        // The batch is added and announced under the same lock clear uses, so a clear cannot
        // interleave with the adds.
        synchronized (mItems) {

            for (Pair item : (List<Pair>) items) {
                addItem(item);
            }
            notifyDataSetChanged();

        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across a clear and reload.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View retView = view;
        ItemViewHolder holder = null;

        // A recycled view already carries its ItemViewHolder as tag; only a freshly inflated view
        // builds one.
        if (view == null) {
            retView = mInflater.inflate(R.layout.lobi_community_list_item, null);
            holder = new ItemViewHolder(retView);
            retView.setTag(holder);
        }

        Pair item = getItemAt(position);
        // Read back from the tag in both cases, so a recycled view reuses its existing holder.
        holder = (ItemViewHolder) retView.getTag();
        if ("category".equals(item.first)) {
            PublicCategoryValue categoryValue = (PublicCategoryValue) item.second;
            TitleRowHolder titleHolder = holder.categoryHolder;
            titleHolder.view.setVisibility(View.VISIBLE);
            holder.groupHolder.rootView.setVisibility(View.GONE);

            // Slot 1 of the title row holds the two-line text and slot 0 the icon loader; slot 2
            // is replaced on each bind with either the prize icon or the arrow.
            ListRow.TwoLine titleRow = (ListRow.TwoLine) titleHolder.titleRow.getContent(1);
            FramedImageLoader imageLoader = (FramedImageLoader) titleHolder.titleRow.getContent(0);
            if (categoryValue.hasPrize()) {
                titleHolder.titleRow.setContent(2, R.layout.lobi_list_row_prize_icon);
            } else {
                titleHolder.titleRow.setContent(2, R.layout.lobi_list_row_content_arrow);
            }
            // Official categories use a fixed drawable; otherwise the icon of the first child item
            // is loaded, or with no child item the placeholder shown.
            if (categoryValue.isOfficial()) {
                imageLoader.getImageLoaderView().setImageResource(R.drawable.lobi_category_official);
            } else if (categoryValue.getItems().size() > 0) {
                Pair pair = (Pair) categoryValue.getItems().get(0);
                IconHolder group = (IconHolder) pair.second;
                imageLoader.loadImage(group.getIcon());
            } else {
                imageLoader.loadImage(null);
            }

            titleRow.setText(0, categoryValue.getTitle());
            // The second text line stays hidden for categories.
            titleRow.setTextVisibility(1, View.GONE);
        } else {
            // With a padding of 8 px, the first row gets 16 px of top padding and later rows 8 px;
            // the left, right and bottom padding are kept as they are.
            int startPadding = position == 0 ? padding * 2 : padding;
            holder.groupHolder.rootView.setPadding(holder.groupHolder.rootView.getPaddingLeft(), startPadding,
                            holder.groupHolder.rootView.getPaddingRight(), holder.groupHolder.rootView.getPaddingBottom());

            GroupListItem group = (GroupListItem) item.second;
            GroupDetailValue detail = group.group;
            boolean isOwner = detail.isOwner();
            boolean isOfficial = detail.isOfficial();
            boolean isBadgeVisible = isOwner || isOfficial;

            GroupItemHolder groupHolder = holder.groupHolder;
            groupHolder.rootView.setVisibility(View.VISIBLE);
            // The badge shows for groups the user owns as well as for official ones.
            groupHolder.officialBadge.setVisibility(isBadgeVisible ? View.VISIBLE : View.GONE);
            holder.categoryHolder.view.setVisibility(View.GONE);
            groupHolder.icon.loadImage(detail.getIcon(), 128);
            groupHolder.title.setText(group.name);
            groupHolder.time.setText(DateUtils.formatTime(detail.getUpdatedAt()));
            groupHolder.memberNumber.setText(String.valueOf(detail.getMemberCount()));

        }

        return retView;

    }

}
