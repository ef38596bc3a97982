/*
 * Deferred call that runs hideAnimated on one ad component; AdComponentBridge posts it so that it
 * runs on the UI thread.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.components.AdComponent;

/**
 * Runnable that hides the given ad component with its animation.
 */
final class AdComponentHider implements Runnable {

    final AdComponent component;

    AdComponentHider(AdComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.hideAnimated();
    }
}
