/*
 * Static guard that throws a NullPointerException without a message when its argument is null.
 */
package com.melvodor.lobi.libnakamap.utils;

/**
 * Checks that fail at once, where a null would otherwise surface later.
 */
public final class AssertUtil {

    private AssertUtil() {
    }

    public static void checkNotNull(final Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}
