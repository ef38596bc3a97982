/*
 * List adapter for group search results. Each GroupDetailValue is wrapped in a GroupListItem, and
 * getView binds its icon, name, update time and member count through a GroupItemHolder kept in the
 * row's tag. setItems replaces the rows and addItems appends them; both notify the list. Row ids
 * are positions, and the first row gets double top padding.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.List;

final class SearchResultAdapter extends BaseAdapter {

    private final List<GroupListItem> mItems;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mPadding;

    SearchResultAdapter(Context _context) {
        mItems = new ArrayList<GroupListItem>();
        mContext = _context;
        mInflater = LayoutInflater.from(_context);
        mPadding = _context.getResources().getDimensionPixelSize(R.dimen.lobi_padding_low);
    }
    
    /**
     * The view must come from getView, since the holder is read from its tag. The title uses the
     * item's own name field, and the icon is requested at size 128.
     */
    private void bindItem(View _view, GroupListItem _item) {
        GroupDetailValue group;
        group = _item.group;
        GroupItemHolder holder;
        holder = (GroupItemHolder)_view.getTag();
        
        holder.icon.loadImage(group.getIcon(), 128);

        holder.title.setText(_item.name);
        holder.time.setText(DateUtils.formatTime(group.getUpdatedAt()));
        
        holder.memberNumber.setText(String.valueOf(group.getMemberCount()));
    }

    public GroupListItem getItemAt(int position) {
        return mItems.get(position);
    }

    /** 要素の設定 */
    public void setItems(List<GroupDetailValue> _items) {
        mItems.clear();
        addItems(_items);
    }

    /** 要素の追加 */
    public void addItems(List<GroupDetailValue> _items) {
        // An empty list adds nothing but still notifies the list.
        for(GroupDetailValue item : _items) {
            mItems.add(new GroupListItem(mContext, item));
        }
        notifyDataSetChanged();
    }

    /** アイテム数取得 */
    @Override
    public int getCount() {
        return mItems.size();
    }

    /** 任意のアイテムの取得 */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /** アイテムのIDを取得 */
    @Override
    public long getItemId(int position) {
        // Positions serve as ids, and stable ids are not declared, so an id only means "current
        // row".
        return position;
    }

    /** ListView にセットされるViewを取得 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        
        // Recycled views keep the holder they got when first inflated, so only new views build
        // one.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.lobi_group_public_list_item, null);
            final GroupItemHolder holder = new GroupItemHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
        }

        final int vPadding;
        // Top padding is reset on every bind because recycled rows change position. For example,
        // if lobi_padding_low is 4 px, row 0 gets 8 px and every other row gets 4 px.
        vPadding = (position == 0) ? mPadding*2 : mPadding;
        view.setPadding(view.getPaddingLeft(), vPadding, view.getPaddingRight(), view.getPaddingBottom());
        
        bindItem(view, getItemAt(position));

        return view;
    }
}
