/*
 * Sends a POST to /1/group/join_with_ex_id with the caller's params and turns the reply into a
 * group result through GroupValueParser before it reaches the listener.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.Map;

/**
 * Joins the current user to the group with the external id group_ex_id, the server making it
 * (named name) when it does not exist yet; answers a {@link GroupResultHolder}.
 */
final class JoinWithExIdTask extends ApiRequestTask {

    JoinWithExIdTask(final Map params, final ResponseCallback listener) {
        super("POST", "/1/group/join_with_ex_id", params, GroupValueParser.getInstance(), listener);
    }
}
