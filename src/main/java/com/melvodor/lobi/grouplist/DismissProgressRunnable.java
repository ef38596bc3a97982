/*
 * Runnable that dismisses the fragment's "PROGRESS_DIALOG" entry. hideProgressDialog posts it to
 * the UI thread.
 */
package com.melvodor.lobi.grouplist;

class DismissProgressRunnable implements Runnable {

    final BaseGroupListFragment fragment;

    DismissProgressRunnable(final BaseGroupListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dialogManager.dismiss("PROGRESS_DIALOG");
    }

}
