/*
 * Handles a tap on the ranking "see more" row by routing to the ranking path without a ranking id,
 * unlike the per-row handler.
 */
package com.melvodor.lobi.sdk.ranking.profile;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/*
    ランキングの「もっと見る」をクリックした時に呼ばれるやつ
*/
/*package*/class ReadMoreClickListener implements View.OnClickListener {
    final ProfileRankingView ranking;
    ReadMoreClickListener(ProfileRankingView ranking) {
        this.ranking = ranking;
    }

    @Override
    public void onClick(View v) {
        Bundle e = new Bundle();
        e.putString("path", "/ranking");
        PathRouter.startPath(e);
    }
}
