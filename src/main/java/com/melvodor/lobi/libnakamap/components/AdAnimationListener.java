/*
 * Reacts only to the end of the animation, when it calls AdComponent.hide, so the ad stays visible
 * until the slide-out finishes.
 */
package com.melvodor.lobi.libnakamap.components;

import android.view.animation.Animation;

/**
 * Hides the ad once its slide-out animation has ended.
 */
final class AdAnimationListener implements Animation.AnimationListener {

    final AdComponent component;

    AdAnimationListener(AdComponent component) {
        this.component = component;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        component.hide();
    }
}
