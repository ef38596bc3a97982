/*
 * Backs an account list whose items are Pairs of a UserValue and its token string. load fills the
 * list from the session and records the session user, and getView highlights the row whose uid
 * matches that current user. setUsers and setCurrentUser notify the list to redraw; reloadUser
 * does not.
 */
package com.melvodor.lobi.sdk.activity.group.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melvodor.lobi.libnakamap.components.AdComponent;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The signed-in accounts of the account popup, one row each: the user's name over the app's
 * name. Each item pairs the user with the token it signs in with.
 */
public class UserAccountAdapter extends BaseAdapter implements
        AbsListView.RecyclerListener {

    private final Context context;

    /**
     * Each item holds the UserValue in first and its token String in second; getView and getToken
     * cast both halves back, so an item of any other type fails with a ClassCastException.
     */
    private final List<Pair> users = new ArrayList<Pair>();

    /**
     * getView compares rows to this by uid to choose the selected row; when it is null, no row is
     * selected.
     */
    private UserValue currentUser;

    private Object onHasUnreadListener;

    public UserAccountAdapter(Context context) {
        this.context = context;
    }

    public void addAdComponent(AdComponent ad) {
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Pair getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the token that loadData stored with the user; a position outside 0..getCount()-1
     * throws IndexOutOfBoundsException.
     */
    public String getToken(int position) {
        return (String) users.get(position).second;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.lobi_group_user_accounts_list_footer, parent, false);
        }
        final UserValue user = (UserValue) users.get(position).first;
        final ListRow row = (ListRow) view.findViewById(R.id.lobi_group_user_accounts_list_item_listrow);
        final ListRow.TwoLine twoLine = (ListRow.TwoLine) row.getContent(1);
        twoLine.setText(0, user.getName());
        // For a user with no app, the second line is set to null.
        twoLine.setText(1, user.getApp() == null ? null : user.getApp().getName());
        row.setSelected(currentUser != null && user.getUid().equals(currentUser.getUid()));
        return view;
    }

    public void load() {
        loadData();
        // reloadUser itself does not call notifyDataSetChanged; the redraw comes from the setUsers
        // call inside loadData.
        reloadUser();
    }

    /**
     * The accounts signed in on this device: the session's current user.
     */
    protected void loadData() {
        // Holds at most one entry, so the list is empty when no one is signed in.
        final List<Pair> accounts = new ArrayList<Pair>();
        final UserValue user = Session.getCurrentUser();
        if (user != null) {
            accounts.add(new Pair(user, user.getToken()));
        }
        setUsers(accounts);
    }

    @Override
    public void onMovedToScrapHeap(View view) {
    }

    public void reloadUser() {
        currentUser = Session.getCurrentUser();
    }

    public void setCurrentUser(UserValue user) {
        currentUser = user;
        notifyDataSetChanged();
    }

    public void setOnHasUnreadListener(Object object) {
        onHasUnreadListener = object;
    }

    public void setUsers(Collection<Pair> users) {
        this.users.clear();
        this.users.addAll(users);
        // Copies the elements into the adapter's own list, so later changes to the argument do not
        // reach the adapter.
        notifyDataSetChanged();
    }

}
