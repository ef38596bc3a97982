/*
 * Keeps at most one dialog per key, in a map guarded by the instance lock: show replaces, dismiss
 * removes, and dismissAll closes and forgets every entry.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.Dialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The dialogs a screen shows, by key, so that they can be closed by key or all together before
 * the screen goes away. Showing a dialog under a key closes the one shown under it before.
 */
public class DialogRegistry {

    private final Map<String, Dialog> mDialogs = new HashMap<String, Dialog>();

    public synchronized void show(final String key, final Dialog dialog) {
        dismiss(key);
        mDialogs.put(key, dialog);
        dialog.show();
    }

    public synchronized void dismiss(final String key) {
        final Dialog dialog = mDialogs.remove(key);
        // isShowing skips a dialog the user has already closed; an unknown key does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public synchronized void dismissAll() {
        for (final Dialog dialog : mDialogs.values()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The map is cleared after the loop rather than during it, since removing entries while
        // iterating values throws ConcurrentModificationException.
        mDialogs.clear();
    }
}
