package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.components.AdComponent;

/**
 * Runnable that hides the given ad component with its animation.
 */
final class AdComponentStarter implements Runnable {

    final AdComponent component;

    AdComponentStarter(AdComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        component.hideAnimated();
    }
}
