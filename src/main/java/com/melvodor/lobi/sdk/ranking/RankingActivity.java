/*
 * Runs in one of two modes chosen by whether the intent carries a ranking id. Without one it
 * requests all rankings once, and tapping a row routes to this same path with that ranking's id.
 * With one it loads pages of entries as the list nears its end. Both modes share one item list and
 * one adapter, and a single ResultCallback appends each successful reply on the UI thread. The
 * mLoading flag keeps more than one request from being in flight at a time.
 */
package com.melvodor.lobi.sdk.ranking;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.ranking.api.ApiClient;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.CursorOrigin;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.Range;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "/ranking": without EXTRA_RANKING_ID the game's rankings with the user's rank in each (a tap
 * opens that ranking); with it the ranking's entries, best first, a page at a time as the list is
 * scrolled to its end.
 */
public class RankingActivity extends BaseActivity {

    public static final String PATH_RANKING = "/ranking";

    public static final String EXTRA_RANKING_ID = "EXTRA_RANKING_ID";

    /**
     * Number of entries asked for per page; the server's next_cursor, not this value, decides
     * where the following page starts.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Holds rows of either shape, depending on the mode: {ranking, order} objects in the list of
     * rankings, order objects with a user in a single ranking.
     */
    private final List<JSONObject> mItems = new ArrayList<JSONObject>();

    /**
     * Null means the list-of-rankings mode; the adapter, click handling, reply key and paging all
     * branch on it.
     */
    private String mRankingId;

    /** The cursor of the next page; -1 when the last one has come. */
    private int mNextCursor = 0;

    /**
     * True while a request is on its way; cleared on the UI thread before the reply's status is
     * checked.
     */
    private boolean mLoading;

    private TextView mTitle;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(final int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.lobi_ranking_list_item, parent, false);
            final JSONObject item = mItems.get(position);
            // A ranking row is {ranking, order}; an entry row is an order with its user.
            final JSONObject subject = mRankingId == null ? item.optJSONObject("ranking") : item.optJSONObject("user");
            final JSONObject order = mRankingId == null ? item.optJSONObject("order") : item;
            // A missing order or a rank of 0 counts as unranked and picks the "none" text, so rank
            // 0 is never shown as a place.
            final int rank = order == null ? 0 : order.optInt("rank", 0);
            // Both strings go through String.format with the rank, e.g. rank 3 fills the
            // rank_display pattern with 3; the "none" pattern gets 0.
            final String rankText = String.format(getString(rank != 0
                    ? R.string.lobisdk_rank_display : R.string.lobisdk_rank_display_none), rank);
            ((FramedImageLoader) view.findViewById(R.id.lobi_ranking_icon)).loadImage(subject.optString("icon"), 120);
            ((TextView) view.findViewById(R.id.lobi_ranking_name)).setText(subject.optString("name"));
            ((TextView) view.findViewById(R.id.lobi_ranking_rank)).setText(mRankingId == null ? rankText
                    : getString(R.string.lobisdk_ranking_entry, rankText, order.optLong("score")));
            return view;
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_ranking_activity);
        mRankingId = getIntent().getStringExtra(EXTRA_RANKING_ID);
        mTitle = (TextView) findViewById(R.id.lobi_ranking_title);
        final ListView list = (ListView) findViewById(R.id.lobi_ranking_list);
        list.setAdapter(mAdapter);
        // Only the list of rankings reacts to taps; the entry list instead pages on scroll.
        if (mRankingId == null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    final Bundle extras = new Bundle();
                    extras.putString(PathRouter.EXTRA_PATH, PATH_RANKING);
                    // Reads the id from the same "ranking" object the row shows, so the row and
                    // the opened ranking always match.
                    extras.putString(EXTRA_RANKING_ID, mItems.get(position).optJSONObject("ranking").optString("id"));
                    PathRouter.startPath(extras);
                }
            });
            // The list of rankings is fetched once with no paging; the flag is still set so the
            // callback handles both modes the same way.
            mLoading = true;
            ApiClient.getRankings(new ResultCallback());
        } else {
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                }

                @Override
                public void onScroll(final AbsListView view, final int first, final int visible, final int total) {
                    // Fires whenever the last row is on screen, which happens many times while
                    // scrolling; loadNextPage's guard turns the extra calls into no-ops.
                    if (first + visible >= total) {
                        loadNextPage();
                    }
                }
            });
            // Asks for the first page at cursor 0 without waiting for a scroll, since an empty
            // list gives the scroll listener nothing to reach.
            loadNextPage();
        }
    }

    /** Fetches the page at the next cursor unless one is on its way or the last one has come. */
    void loadNextPage() {
        // A page already in flight or a cursor of -1 stops the request, so at most one page is
        // ever loading and nothing is asked for after the last page.
        if (mLoading || mNextCursor < 0) {
            return;
        }
        mLoading = true;
        // Always asks for the all-time range counted from the top; only the cursor changes between
        // pages.
        LobiRankingAPI.getRanking(mRankingId, Range.All, CursorOrigin.Top, mNextCursor, PAGE_SIZE, new ResultCallback());
    }

    /** Shows a reply on the UI thread; a failed request leaves the list as it was. */
    private class ResultCallback implements APICallback {
        @Override
        public void onResult(final int status, final JSONObject result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared even on failure, so the next scroll to the end retries the same
                    // cursor.
                    mLoading = false;
                    if (status != 0) {
                        return;
                    }
                    // The reply key follows the mode: "rankings" for the list of rankings,
                    // "orders" for a ranking's entries.
                    final JSONArray items = result.optJSONArray(mRankingId == null ? "rankings" : "orders");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        // Rows are appended, so pages pile up in arrival order and earlier rows
                        // keep their positions.
                        mItems.add(items.optJSONObject(i));
                    }
                    if (mRankingId != null) {
                        // A reply without next_cursor counts as the last page; for example, a
                        // reply with next_cursor 20 makes the next scroll to the end ask for
                        // cursor 20.
                        mNextCursor = result.optInt("next_cursor", -1);
                        // The title is set again from every page's ranking object, not only from
                        // the first page.
                        mTitle.setText(result.optJSONObject("ranking").optString("name"));
                    }
                    // Runs after the list and the cursor have both changed, so the adapter redraws
                    // with both updated.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
