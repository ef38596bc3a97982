/*
 * Base fragment for group list screens. It turns group/user pairs into GroupListItem rows, using
 * per-group last-chat times read from preferences, and it keeps one keyed progress dialog. It
 * registers with a hosting GroupListActivity between attach and detach. Subclasses supply reload
 * and setRefreshing, and onResume calls reload only after an onPause, so the first resume does not
 * reload. The dialog registry is shared with DismissProgressRunnable, which hides the dialog on
 * the UI thread.
 */
package com.melvodor.lobi.grouplist;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.components.BaseFragment;
import com.melvodor.lobi.libnakamap.components.DialogRegistry;
import com.melvodor.lobi.libnakamap.components.GroupAdapter;
import com.melvodor.lobi.libnakamap.components.GroupHeader;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.PrefWriter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGroupListFragment extends BaseFragment {

    public Context context;
    public View rootView;

    protected GroupHeader header;

    public ListView listView;
    protected GroupAdapter adapter;

    /**
     * Package-private so DismissProgressRunnable can dismiss the "PROGRESS_DIALOG" entry that
     * showProgressDialog registers.
     */
    final DialogRegistry dialogManager = new DialogRegistry();

    private String keyword;
    /**
     * Set in onPause and cleared in onResume after reload, so only a resume that follows a pause
     * reloads.
     */
    private boolean paused = false;

    protected abstract void reload();

    public void onIndexChanged(int currentIndex) {
    }

    protected abstract void setRefreshing(boolean isRefreshing);

    /**
     * Returns an empty list when context or groups is null. Otherwise it builds a key
     * "userUid:groupUid" for each group (user "u1" and group "g7" give "u1:g7") and fetches all of
     * them in one batch. It reads the batch result by the same index as groups, so the result must
     * keep that order and length. A nonempty list calls user.getUid(), so it needs a current user
     * in Session.
     */
    public static final List createGroupItems(final Context context,
            final List<Pair<GroupDetailValue, UserValue>> groups,
            final String keyword) {
        final List result = new ArrayList();
        if (context == null || groups == null) {
            return result;
        }

        final UserValue user = Session.getCurrentUser();

        final List<String> keyList = new ArrayList<String>();
        for (int i = 0, size = groups.size(); i < size; i++) {
            final GroupDetailValue group = groups.get(i).first;
            keyList.add(user.getUid() + ":" + group.getUid());
        }
        // This becomes the default for groups with no stored last-chat time: the stored
        // LAST_SIGNUP value, or 0 if none exists.
        Long lastCheckedAt = (Long) PrefStore.getValue("SIGNUP", "LAST_SIGNUP", 0L);
        final List<Pair<String, Long>> lastChatAtList = PrefStore.getValues("LAST_CHAT_AT", keyList, lastCheckedAt);
        for (int i = 0, size = groups.size(); i < size; i++) {
            Logger.debug("nakamap", "[last_chat_at] " + lastChatAtList.get(i).second);
            // The avatar comes from the paired user's icon and is null when the pair has no user,
            // as with pairs from wrapGroupValues.
            result.add(new GroupListItem(
                    context,
                    groups.get(i).first,
                    lastChatAtList.get(i).second,
                    keyword,
                    groups.get(i).second != null ? groups.get(i).second.getIcon() : null
            ));
        }

        return result;
    }

    /**
     * Pairs each group with a null user, so createGroupItems gives those rows no avatar. The
     * unchecked cast means any element that is not a GroupDetailValue throws ClassCastException
     * during iteration.
     */
    public static final List wrapGroupValues(final List groups) {
        final List<Pair<GroupDetailValue, UserValue>> result = new ArrayList<Pair<GroupDetailValue, UserValue>>();
        for (GroupDetailValue groupDetailValue : (List<GroupDetailValue>) groups) {
            result.add(new Pair(groupDetailValue, null));
        }
        return result;
    }

    /**
     * The same formatted time string is shown in the header and stored under the current user's
     * uid. Header must already be set by the subclass.
     */
    public void updateLastRefreshed() {
        setRefreshing(true);

        final String format = DateUtils.formatTime(System.currentTimeMillis());
        final String lastUpdate = getString(R.string.lobi_last, format);
        header.getUpdateTextView().setText(lastUpdate);
        PrefWriter.putValue("LAST_GROUPS_REFRESH_AT", Session.getCurrentUser().getUid(),
                format, null);
    }

    /**
     * Adds a blank, non-selectable footer of height lobi_margin_extra_large below the last row.
     * Call it only after listView is assigned.
     */
    protected final void addFooterSpace() {
        final View footerSpaceView = new View(getActivity());
        footerSpaceView.setLayoutParams(
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.lobi_margin_extra_large)));
        listView.addFooterView(footerSpaceView, null, false);
    }

    /**
     * Dismisses any dialog under the same key first, so at most one progress dialog is registered.
     * Does nothing while context is null.
     */
    public final void showProgressDialog() {
        if (context != null) {
            dialogManager.dismiss("PROGRESS_DIALOG");
            final LobiProgressDialog dialog = new LobiProgressDialog(context);
            dialog.setCancelable(true);
            dialog.setMessage(getString(R.string.lobi_loading_loading));
            dialogManager.show("PROGRESS_DIALOG", dialog);
        }
    }

    /**
     * Posting to the UI thread lets callers on any thread hide the dialog. It is a no-op once the
     * fragment has no activity.
     */
    public final void hideProgressDialog() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissProgressRunnable(this));
        }
    }

    public final String getKeyword() {
        return keyword;
    }

    /**
     * Registration here is paired with unregistration in onDetach, so the activity only holds
     * attached fragments.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupListActivity) {
            ((GroupListActivity) activity).registerListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses dialogs before the view is torn down, so none outlive it.
        dialogManager.dismissAll();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof GroupListActivity) {
            ((GroupListActivity) activity).unregisterListener(this);
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after reload runs, so each pause causes one reload on the next
        // resume.
        if (paused) {
            reload();
            paused = false;
        }
    }
}
