/*
 * Wraps one StatusValue as the result StatusResultParser returns.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.StatusValue;

public final class StatusResult {

    public final StatusValue status;

    public StatusResult(final StatusValue status) {
        this.status = status;
    }
}
