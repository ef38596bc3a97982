/*
 * Holds stamps; the constructor copies the given entries into its own list.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

public final class StampList {

    public final List stamps = new ArrayList();

    public StampList(List stamps) {
        this.stamps.addAll(stamps);
    }
}
