/*
 * Built like LobiDialog: create makes the dialog through the protected constructor and sets the
 * message before returning it.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;

/**
 * A CustomDialog that asks to confirm a message.
 */
public class MessageDialog extends CustomDialog {

    public static MessageDialog create(final Context context, final String message) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    protected MessageDialog(final Context context) {
        super(context);
    }
}
