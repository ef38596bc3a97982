/*
 * A CustomDialog subclass built through create, which constructs it and sets the message before
 * returning it; the constructor is protected, so code outside the package or subclasses goes
 * through create.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;

/**
 * A CustomDialog used by the notification list.
 */
public class LobiDialog extends CustomDialog {

    public static LobiDialog create(final Context context, final String message) {
        final LobiDialog dialog = new LobiDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    protected LobiDialog(final Context context) {
        super(context);
    }
}
