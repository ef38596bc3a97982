/*
 * Lets the signed-in user tick contacts in a list and delete them with one request. Contacts come
 * from the local store when the session's last-fetch stamp is under ten minutes old, and from the
 * server otherwise. Each row click flips a flag on its adapter item and adds or removes that
 * contact in mContactsToDelete. The trash button switches between an idle state and a
 * confirm-delete state depending on whether that list is empty. Confirming sends the joined uids,
 * and a successful response drops them from the local store and reloads the list.
 */
package com.melvodor.lobi.sdk.activity.group;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ApiHandler;
import com.melvodor.lobi.libnakamap.api.ReadFlag;
import com.melvodor.lobi.libnakamap.api.UserContactList;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarButton;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.ItemKeyPicker;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.MessageDialog;
import com.melvodor.lobi.libnakamap.datastore.ContactSortOrder;
import com.melvodor.lobi.libnakamap.datastore.PrefCache;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.PrefWriter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.utils.AssertUtil;
import com.melvodor.lobi.libnakamap.value.UserContactValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDeleteListActivity extends BaseActivity {
    protected boolean mFromMenu;
    public static final String PATH_CONTACTS_DELETE = "/contacts/delete";
    private List mUserContacts;
    protected ContactListAdapter mAdapter;
    /**
     * Gives ListRow.withIndex the upper-cased name of each item as its index key, so every item
     * passed through it must be a UserContactValue or the cast throws.
     */
    static final ItemKeyPicker INDEX_KEY_PICKER = new ItemKeyPicker() {
        @Override
        public String pickup(final Object data) {
            return ((UserContactValue) data).getName().toUpperCase();
        }
    };
    private ActionBarButton mActionBarButtonDelete;
    /**
     * Holds the UserContactValue objects currently ticked; CheckedListener adds and removes them,
     * and both trash-button paths clear it.
     */
    List mContactsToDelete = new ArrayList();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_group_contact_delete_list_activity);

        Log.v("lobi-sdk", "[contacts] onCreate");

        // Created before setupListView, which binds this adapter to the list and uses it as the
        // recycler listener.
        mAdapter = new ContactListAdapter(this, true);

        final UserValue user = Session.getCurrentUser();
        // Must run before anything that reconfigures the trash button, since it creates
        // mActionBarButtonDelete.
        initActionBar();
        setupListView(user);
        getUserContacts(Session.getCurrentUser().getUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the local store only inside a ten-minute window after the stamped fetch time: with sync
     * 1,000,000 the cache is used while now < 1,600,000. A missing stamp reads as -1, giving a
     * window end of 599,999, which any real clock time passes, so the server is asked.
     */
    final void getUserContacts(final String uid) {
        final long sync = (Long)Session.get("UPDATE_AT", "GET_ME_CONTACTS", -1l);
        final long now = System.currentTimeMillis();
        final long timeout = 10 * 60 * 1000;
        if (now < sync + timeout) {
            // NAME is a shared static value, so these setters change its ordering and filtering
            // flags for every other user of it as well.
            final ContactSortOrder order = ContactSortOrder.NAME;
            order.setOrdered(true);
            order.setFiltered(false);
            mUserContacts = PrefStore.loadContacts(uid, order);
            // An empty or absent local list still goes to the server even when the stamp is fresh.
            if (mUserContacts == null || mUserContacts.size() == 0) {
                loadFromServer();
            } else {
                setAdapterItems(mUserContacts);
            }
        } else {
            loadFromServer();
        }
    }

    private AdapterView.OnItemClickListener getOnItemCheckedClickListener() {
        return new CheckedListener(this);
    }

    private void initActionBar() {
        final ActionBar ab = (ActionBar) findViewById(R.id.lobi_action_bar);
        AssertUtil.checkNotNull(ab);

        ab.setContent(new ActionBarContent(this));

        final ActionBarContent content = (ActionBarContent) ab.getContent();
        AssertUtil.checkNotNull(content);

        content.setOnBackButtonClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        finish();
                    }
                });

        content.setText(getString(R.string.lobi_delete_multipe_contacts_actionbar));

        // Delete button
        mActionBarButtonDelete = new ActionBarButton(this);
        // Puts the button in its idle state, with nothing selected yet.
        setDeleteActionBarButtonEdit();
        ab.addButton(mActionBarButtonDelete);
    }

    /**
     * Expects rows already wrapped by ListRow.withIndex, unlike setAdapterItems, which takes raw
     * contacts and wraps them itself.
     */
    final synchronized void onContactsLoaded(final List items) {
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    final synchronized void setAdapterItems(final List items) {
        // A null list leaves the adapter's current rows unchanged.
        if (items != null) {
            final List targetItems = ListRow.withIndex(items, INDEX_KEY_PICKER);
            mAdapter.setItems(targetItems);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Idle state, used when no contact is ticked: the click handler only empties the selection,
     * and the title drops the count.
     */
    final void setDeleteActionBarButtonEdit() {
        mActionBarButtonDelete.setIconImage(R.drawable.lobi_action_bar_button_trash_selector);
        mActionBarButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mContactsToDelete.clear();
                setAdapterItems(null);
            }
        });

        ActionBar ab = (ActionBar) findViewById(R.id.lobi_action_bar);
        AssertUtil.checkNotNull(ab);

        ActionBarContent content = (ActionBarContent) ab.getContent();
        content.setText(getString(R.string.lobi_delete_multipe_contacts_actionbar));
    }

    /**
     * Armed state: the title shows selectCount through a format string, and the click handler asks
     * for confirmation before anything is removed.
     */
    final void setDeleteActionBarButtonEnableEdit(final int selectCount) {
        mActionBarButtonDelete.setIconImage(R.drawable.lobi_action_bar_button_trash_enabled);
        mActionBarButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setAdapterItems(null);
                showDeleteDialog();
            }

        });

        ActionBar ab = (ActionBar) findViewById(R.id.lobi_action_bar);
        AssertUtil.checkNotNull(ab);

        ActionBarContent content = (ActionBarContent) ab.getContent();
        content.setText(getString(R.string.lobi_delete_multipe_contacts_selected_actionbar, selectCount));
    }

    private void setupListView(final UserValue user) {
        final ListView listView = (ListView) findViewById(R.id.lobi_group_contacts_list);
        listView.setOnItemClickListener(getOnItemCheckedClickListener());
        // The adapter also receives recycled-view callbacks from the list.
        listView.setRecyclerListener(mAdapter);
        listView.setAdapter(mAdapter);
    }

    /**
     * Handles the server's reply to a bulk removal; the uids to drop locally and the owner's uid
     * must be set before the request is sent.
     */
    static final class OnPostMeContactsRemove extends ApiHandler<ReadFlag> {
        private LobiProgressDialog mProgress;
        private String mContactUids;
        String mMyUserUid;
        private final Activity mActivity;
        final ContactDeleteListActivity activity;

        /**
         * At its only call site both arguments are the same activity, used once as the typed owner
         * and once as the thread host.
         */
        OnPostMeContactsRemove(ContactDeleteListActivity activity, final Activity hostActivity) {
            super(hostActivity);
            this.activity = activity;
            mActivity = hostActivity;
        }

        @Override
        public void onResponse(final ReadFlag readFlag) {
            Log.v("lobi-sdk", "[contacts] remove: " + readFlag.success);
            // On a failed reply nothing local changes, though the selection was already cleared
            // when the dialog was confirmed.
            if (readFlag.success) {
                // Resets the cached fetch stamp to -1, which marks the contact cache as stale.
                PrefCache.put("UPDATE_AT", "GET_ME_CONTACTS", -1l, null);
                if (mContactUids != null) {
                    // The uid string ends with a comma, and split drops trailing empty parts, so
                    // "a,b," yields just "a" and "b".
                    final String[] ids = mContactUids.split(",");
                    for (String id : ids) {
                        PrefWriter.removeContact(mMyUserUid, id, null);
                    }
                }
                // The list reload and the button reset touch views, so they are posted to the UI
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.getUserContacts(mMyUserUid);
                        activity.setDeleteActionBarButtonEdit();
                    }
                });
            }
        }

        @Override
        public void setProgress(final LobiProgressDialog progress) {
            mProgress = progress;
            super.setProgress(progress);
        }

        public void setUserUid(final String uid) {
            mMyUserUid = uid;
        }

        public void setContactsUid(final String contactsUid) {
            mContactUids = contactsUid;
        }
    }

    final void showDeleteDialog() {
        final MessageDialog dialog = MessageDialog.create(this, getString(R.string.lobi_delete_multiple_contacts_message));
        dialog.setTitle(getString(R.string.lobi_delete_multiple_contacts_title));
        dialog.setNegativeButton(getString(android.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(android.R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Joins every ticked uid with a trailing comma, e.g. uids a and b give "a,b,".
                String userUids = "";
                for (Object userContactValue : mContactsToDelete) {
                    userUids = userUids + ((UserContactValue) userContactValue).getUid() + ",";
                }

                final UserValue user = Session.getCurrentUser();
                final Map<String, Object> params = new HashMap<String, Object>();
                params.put("token", user.getToken());
                params.put("user", userUids);
                final OnPostMeContactsRemove callback = new OnPostMeContactsRemove(ContactDeleteListActivity.this,ContactDeleteListActivity.this);
                callback.setUserUid(user.getUid());
                callback.setContactsUid(userUids);
                ApiClient.removeMeContacts(params, callback);
                // Clears the stamp that getUserContacts checks, so its ten-minute cache window no
                // longer applies to the next load.
                Session.remove("UPDATE_AT", "GET_ME_CONTACTS");

                // The selection is emptied at once, before the server replies.
                mContactsToDelete.clear();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Fetches the contact list with the session token while a progress dialog is shown, stores it
     * locally, then refills the list from the stored copy.
     */
    protected void loadFromServer() {
        final LobiProgressDialog progress = new LobiProgressDialog(this);
        progress.setMessage(getString(R.string.lobi_loading_loading));
        progress.show();
        final Map<String, Object> params = new HashMap<String, Object>();
        final UserValue me = Session.getCurrentUser();
        params.put("token", me.getToken());
        final ApiHandler<UserContactList> callback = new ApiHandler<UserContactList>(this) {
            @Override
            public void onResponse(final UserContactList response) {
                super.onResponse(response);

                PrefStore.saveContacts(response.users, me.getUid());

                // An empty contact list closes the screen, since there is nothing to delete.
                if (response.users.size() > 0) {
                    PrefStore.saveContacts(response.users, me.getUid());
                    Session.put("UPDATE_AT", "GET_ME_CONTACTS", System.currentTimeMillis());
                    final ContactSortOrder order = ContactSortOrder.NAME;
                    order.setOrdered(true);
                    order.setFiltered(false);
                    // Reads back from the store rather than using the response directly, so the
                    // rows come out in NAME order.
                    final List targetItems = ListRow.withIndex(PrefStore.loadContacts(me.getUid(), order), INDEX_KEY_PICKER);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onContactsLoaded(targetItems);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else ContactDeleteListActivity.this.finish();
            }
        };
        // The handler receives the dialog so it can manage it around the response.
        callback.setProgress(progress);
        ApiClient.getMeContacts(params, callback);
    }

    /**
     * Toggles a row's check state and keeps mContactsToDelete, the trash button and the row's
     * checkbox in step.
     */
    static final class CheckedListener implements AdapterView.OnItemClickListener {
        final ContactDeleteListActivity activity;

        CheckedListener(ContactDeleteListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
            final ListView listView = (ListView) parent;
            final ContactListAdapter adapter = (ContactListAdapter) listView.getAdapter();
            final ContactListAdapter.Holder holder = (ContactListAdapter.Holder) view.getTag();

            //更新adapter的数据
            final MutablePair target = (MutablePair) adapter.getItem(position);
            // Each adapter item is a pair whose second value is the Boolean checked flag; flipping
            // it here makes the state survive view recycling.
            target.second = !((Boolean)target.second);

            if((Boolean)target.second){
                // The contact itself sits in the second value of the inner pair held as the item's
                // first value.
                activity.mContactsToDelete.add(((Pair) target.first).second);
            }else{
                activity.mContactsToDelete.remove(((Pair) target.first).second);
            }

            // For example, ticking two rows shows a count of 2, and unticking both returns the
            // button to its idle state.
            if(activity.mContactsToDelete.size() > 0){
                activity.setDeleteActionBarButtonEnableEdit(activity.mContactsToDelete.size());
            }else{
                activity.setDeleteActionBarButtonEdit();
            }

            // The visible checkbox is set from the stored flag so that it matches the adapter
            // data.
            holder.checkbox.setChecked((Boolean)target.second);
        }
    }
}
