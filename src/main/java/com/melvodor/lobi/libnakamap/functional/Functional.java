/*
 * Static list helpers driven by callbacks: fold threads an accumulator through each element with a
 * Reducer, and filter keeps the elements a Predicate accepts, in order.
 */
package com.melvodor.lobi.libnakamap.functional;

import java.util.ArrayList;
import java.util.List;

public class Functional {

    public static Object fold(List list, Object initial, Reducer reducer) {
        // A null list returns initial unchanged; summing [1,2,3] from 0 gives 6.
        if (list != null) {
            for (Object each : list) {
                initial = reducer.reduce(initial, each);
            }
        }
        return initial;
    }

    public static List filter(List list, Predicate predicate) {
        List ret = new ArrayList();
        // Unlike fold, a null list here throws NullPointerException.
        for (Object each : list) {
            if (predicate.predicate(each)) {
                ret.add(each);
            }
        }
        return ret;
    }

}
