/*
 * Holds one AppValue in a final field that only the constructor sets.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.AppValue;

public final class AppValueHolder {
    public final AppValue appValue;

    public AppValueHolder(AppValue appValue) {
        this.appValue = appValue;
    }
}
