/*
 * Handles a tap on one profile ranking row by routing to the ranking path with that row's ranking
 * id.
 */
package com.melvodor.lobi.sdk.ranking.profile;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/*
    プロフィールのランキング項目をクリックした時に呼ばれるやつ
*/
/*package*/class RankingItemClickListener implements View.OnClickListener {

    final ProfileRankingView ranking;
    final String id;

    RankingItemClickListener(ProfileRankingView ranking, String id) {
        this.ranking = ranking;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Bundle e = new Bundle();
        e.putString("path", "/ranking");
        // The id is the "id" field of the entry's "ranking" object.
        e.putString("EXTRA_RANKING_ID", id);
        PathRouter.startPath(e);
    }
}
