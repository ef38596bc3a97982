package com.melvodor.lobi.sdk.net;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls that address groups and users by their external ids, sent with the current user's token.
 */
public class NakamapApi {

    /**
     * Creates (or gets) the 1-on-1 group with the user of this external id; the callback gets the
     * group's uid.
     */
    public static void create1on1GroupWithUserExternalId(final String userExternalId,
            final ResponseCallback callback) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", Session.getCurrentUser().getToken());
        params.put("user_ex_id", userExternalId);
        ApiClient.executePostGroups(params, callback);
    }
}
