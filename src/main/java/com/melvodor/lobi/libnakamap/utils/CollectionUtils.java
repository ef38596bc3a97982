/*
 * Sorting helper for notification items.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.notification.SortableItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Sorts SortableItems in place, newest first.
     */
    public static void sort(List list) {
        // Elements must be SortableItem or the cast throws ClassCastException. Collections.sort is
        // stable, so items with equal times keep their order.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                long l = ((SortableItem) lhs).getTime();
                long r = ((SortableItem) rhs).getTime();
                // Compares rather than subtracts, so large times cannot overflow. Times 5 and 9
                // give 1, which puts 9 first.
                return l < r ? 1 : (l > r ? -1 : 0);
            }
        });
    }
}
