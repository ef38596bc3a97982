/*
 * Opens the ranking screen after checking that the SDK has been set up, which must happen first.
 */
package com.melvodor.lobi.sdk.ranking;

import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.activity.RootActivity;

/**
 * Ranking screens for games.
 */
public class LobiRanking {

    /** Opens the game's rankings ("/ranking"). */
    public static void presentRanking() {
        LobiCore.assertSetup();
        RootActivity.startActivity("/ranking");
    }
}
