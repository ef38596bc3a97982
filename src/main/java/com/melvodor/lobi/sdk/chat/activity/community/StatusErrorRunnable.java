/*
 * Runnable form of the status-error case: run calls hideFooter on its FooterCallback owner and
 * nothing else.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

/**
 * A page the server refused takes the loading footer away.
 */
class StatusErrorRunnable implements Runnable {

    final FooterCallback owner;

    StatusErrorRunnable(FooterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideFooter();
    }
}
