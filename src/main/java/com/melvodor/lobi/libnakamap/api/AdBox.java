/*
 * Immutable wrapper that holds a single ValueModel given at construction.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.ValueModel;

public final class AdBox {
    public final ValueModel ad;

    public AdBox(final ValueModel ad) {
        this.ad = ad;
    }
}
