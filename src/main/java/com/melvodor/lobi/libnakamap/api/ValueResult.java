/*
 * Holder for a single AdValue, set once through the constructor.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.AdValue;

public final class ValueResult {

    public final AdValue value;

    public ValueResult(final AdValue value) {
        this.value = value;
    }
}
