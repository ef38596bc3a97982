/*
 * A ProgressDialog preset to an endless spinner that the user cannot cancel.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinning progress dialog shown while a request runs. Callers set the message with setMessage and
 * hand the dialog to the request's callback, which dismisses it.
 */
public class LobiProgressDialog extends ProgressDialog {

    public LobiProgressDialog(Context context) {
        super(context);
        // Indeterminate means no progress value needs updating; not cancelable means back presses
        // and outside taps are ignored, so only an explicit dismiss closes it.
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        setCancelable(false);
    }
}
