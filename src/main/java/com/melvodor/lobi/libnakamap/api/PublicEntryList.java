/*
 * Holds public entries; the constructor copies the given items into its own list.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

public final class PublicEntryList {

    public final List items = new ArrayList();

    public PublicEntryList(List items) {
        this.items.addAll(items);
    }
}
