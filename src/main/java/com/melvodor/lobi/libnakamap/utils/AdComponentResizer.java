/*
 * Applies an ad type and a density-scaled pixel size to an AdComponent when run, using the values
 * captured at construction.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.components.AdComponent;

final class AdComponentResizer implements Runnable {

    final AdComponent component;

    final String type;

    final int width;

    final int height;

    final float density;

    /**
     * The arguments come in the order width, density, height, which is not the field order.
     */
    AdComponentResizer(AdComponent component, String type, int width, float density,
            int height) {
        this.component = component;
        this.type = type;
        this.width = width;
        this.density = density;
        this.height = height;
    }

    @Override
    public void run() {
        component.setType(type);
        // Each dp value is scaled and then rounded half up. For example, width 50 at density 1.75
        // gives 87.5 + 0.5 = 88 pixels.
        component.resize((int) ((width) * density + 0.5f),
                (int) ((height) * density + 0.5f));
    }
}
