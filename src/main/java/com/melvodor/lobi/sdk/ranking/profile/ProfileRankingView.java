/*
 * Builds a profile screen's ranking section from the rankings JSON in a StatusValue, all inside
 * the constructor, using views already present in the fragment's layout. It adds at most
 * MAX_DEFAULT rows, each showing an icon, a name and rank text, and each opening its own ranking
 * when tapped. It then shows a "see more" row that opens the ranking path with no id.
 */
package com.melvodor.lobi.sdk.ranking.profile;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.ListRow.OneLine;
import com.melvodor.lobi.libnakamap.components.SectionView;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.sdk.ranking.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRankingView {
    /** ランキングを表示する最大数 */
    private final static int MAX_DEFAULT = 3;

    public ProfileRankingView(StatusValue value, Fragment fragment, Context context,
            boolean isFriends, String userId) {

        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        // The fragment's view must already exist, because the section and the list are looked up
        // inside it.
        View fragmentView = fragment.getView();

        final SectionView sectionView = (SectionView) fragmentView.findViewById
                (R.id.lobi_profile_ranking_section);
        sectionView.setVisibility(View.VISIBLE);
        sectionView.setImage(null);
        LinearLayout list = (LinearLayout) fragmentView.findViewById
                (R.id.lobi_profile_profile_cover_content_ranking_list);
        // Clearing the list first stops rows from an earlier build piling up when this runs again
        // on the same fragment.
        list.removeAllViews();




        // Listにずらずらと画像をAddViewしていく
        final JSONArray ranking = value.getRankings();
        // Caps the row count, so five rankings give three rows and an empty array gives none.
        final int count = Math.min(ranking.length(), MAX_DEFAULT);

        for (int i = 0 ; i < count ; i++) {
            try {
                final JSONObject rankingObj = ranking.getJSONObject(i);
                final JSONObject data = rankingObj.getJSONObject("ranking");
                final JSONObject order = rankingObj.getJSONObject("order");

                final String id = data.getString("id");
                final String iconUrl = data.getString("icon");
                final String name = data.getString("name");
                // A missing rank gives 0, which selects the "no rank" string instead of the
                // numbered one.
                final int rank = order.optInt("rank", 0);
                final String rankStr = String.format(context.getString(rank != 0
                        ? R.string.lobisdk_rank_display
                        : R.string.lobisdk_rank_display_none),rank);

                // The row is inflated with no parent, so it gets its layout params only when
                // addView attaches it below.
                final View view = inflater.inflate(R.layout.lobi_ranking_list_item, null);
                final FramedImageLoader icon = (FramedImageLoader)
                    view.findViewById(R.id.lobi_ranking_icon);
                final TextView nameView = (TextView)
                    view.findViewById(R.id.lobi_ranking_name);
                final TextView rankView = (TextView)
                    view.findViewById(R.id.lobi_ranking_rank);
                icon.loadImage(iconUrl, 120);
                nameView.setText(name);
                rankView.setText(rankStr);
                // Each row carries its own ranking id into the listener.
                view.setOnClickListener(
                        new RankingItemClickListener(this, id));
                list.addView(view);
            } catch (JSONException e) {
                // One malformed entry ends the loop, so later entries are dropped while the rows
                // already added stay.
                break;
            }
        }

        final ListRow readMore = (ListRow) fragmentView.findViewById
                (R.id.lobi_profile_profile_cover_content_ranking_area_read_more);
        // The "see more" row is shown whatever the number of rankings, even zero.
        readMore.setVisibility(View.VISIBLE);
        ((OneLine) readMore.getContent(1)).setText(0,
                context.getString(R.string.lobi_see_more));
        // The listener goes on the row's inner area view rather than on the ListRow itself.
        readMore.findViewById(R.id.lobi_list_row_area).setOnClickListener(
                new ReadMoreClickListener(this));
    }

}
