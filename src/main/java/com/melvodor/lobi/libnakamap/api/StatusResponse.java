/*
 * Wraps one StatusValue as the result StatusResponseParser returns.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.StatusValue;

/**
 * ステータス
 *
 */
public final class StatusResponse {

    public final StatusValue status;

    public StatusResponse(final StatusValue status) {
        this.status = status;
    }
}
