/*
 * Two-field holder whose public fields can be reassigned. It does not override equals or hashCode,
 * so it compares by identity.
 */
package com.melvodor.lobi.libnakamap.pair;

public class MutablePair<F, S> {

    public F first;

    public S second;

    public MutablePair(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

}
