package com.melvodor.lobi.sdk.activity.group.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melvodor.lobi.libnakamap.components.AdComponent;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.Collection;

/**
 * Adapter whose list has no rows: getCount reports zero, so a ListView never asks it for an item
 * or a view.
 */
public class UserAccountAdapter extends BaseAdapter implements
        AbsListView.RecyclerListener {

    public UserAccountAdapter(Context context) {
    }

    public void addAdComponent(AdComponent ad) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Pair getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable if the rows change.
        return position;
    }

    public String getToken(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void load() {
    }

    protected void loadData() {
    }

    @Override
    public void onMovedToScrapHeap(View view) {
    }

    public void reloadUser() {
    }

    public void setCurrentUser(UserValue user) {
    }

    public void setOnHasUnreadListener(Object object) {
    }

    public void setUsers(Collection<Pair> users) {
    }

}
