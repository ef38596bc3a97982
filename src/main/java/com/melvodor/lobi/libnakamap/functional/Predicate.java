/*
 * Single-method test that Functional.filter uses to decide which elements to keep.
 */
package com.melvodor.lobi.libnakamap.functional;

public interface Predicate {

    /**
     * refが条件を満たす場合trueを返します。
     *
     * @param ref
     */
    boolean predicate(Object ref);
}
