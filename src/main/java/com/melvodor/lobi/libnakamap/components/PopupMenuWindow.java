/*
 * Wraps a PopupWindow around a ListView that is found in, or appended to, an inflated content
 * layout. setContentLayout must be called first, since addFooterView, setAdapter, getAdapter and
 * setOnItemClickListener all use the list it sets and throw NullPointerException before that. The
 * popup sizes itself to its content, takes focus and closes on an outside touch.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A dropdown menu: a content layout holding a list (its android:id/list, else one added at its
 * end), with the rows of an adapter and optional footer views. It closes on an outside touch.
 */
public class PopupMenuWindow extends PopupWindow {

    private final Context mContext;

    private ListView mListView;

    public PopupMenuWindow(final Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background lets the content layout draw its own look while still giving
        // PopupWindow a background, which older platform releases need to close it on an outside
        // touch.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentLayout(final int layoutId) {
        // Inflated without a parent, so the root's own layout_ params are ignored; the root must
        // be a ViewGroup, or the cast throws ClassCastException.
        final ViewGroup content = (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, null);
        mListView = (ListView) content.findViewById(android.R.id.list);
        if (mListView == null) {
            mListView = new ListView(mContext);
            content.addView(mListView);
        }
        setContentView(content);
    }

    public void addFooterView(final View view) {
        // On older platform versions footers must be added before setAdapter; the list then wraps
        // the adapter in a HeaderViewListAdapter, which getAdapter unwraps.
        mListView.addFooterView(view);
    }

    public void setAdapter(final ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * The adapter given to setAdapter (without the footer wrapper), or null.
     */
    public ListAdapter getAdapter() {
        final ListAdapter adapter = mListView.getAdapter();
        // Once a footer exists, ListView reports a HeaderViewListAdapter, so the caller's own
        // adapter is taken out of it.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            return ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
