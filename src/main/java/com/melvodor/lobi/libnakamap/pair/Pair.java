/*
 * Immutable pair with null-safe value equality on both fields and a hash built from both, so it
 * works as a map key.
 */
package com.melvodor.lobi.libnakamap.pair;

public class Pair<F, S> {

    public final F first;

    public final S second;

    public Pair(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Pair<?, ?>) {
            final Pair<?, ?> pair = (Pair<?, ?>) o;
            return (pair.first == null ? first == null : pair.first.equals(first))
                    && (pair.second == null ? second == null : pair.second.equals(second));
        }
        // Any object that is not a Pair falls back to identity comparison, which is always false
        // here.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // The hash is first's hash times 31 plus second's hash, with null counting as 0; for
        // example, (null, x) hashes to x.hashCode().
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return String.format("(%s, %s)", first, second);
    }
}
