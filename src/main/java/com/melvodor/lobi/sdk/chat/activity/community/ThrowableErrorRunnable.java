/*
 * Runnable for the thrown-error case of a page load; run calls the owner's hideFooter, exactly as
 * StatusErrorRunnable does.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

/**
 * A page that failed to load takes the loading footer away.
 */
class ThrowableErrorRunnable implements Runnable {

    final FooterCallback owner;

    ThrowableErrorRunnable(FooterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideFooter();
    }
}
