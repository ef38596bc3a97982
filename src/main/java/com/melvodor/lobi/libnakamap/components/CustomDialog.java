/*
 * Builds a window without the platform title bar from lobi_custom_dialog and fills its parts by
 * id. The layout's title area starts hidden and appears on setTitleText, and each footer button
 * appears once setButton gives it a text and a listener. The platform setTitle goes through
 * setTitleText, so either call shows the same title area. Buttons do not close the dialog
 * themselves; a listener must call dismiss.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * The SDK's dialog: a title, a message and up to three buttons (positive, neutral, negative). A
 * button shows once it is given a text and a listener; the listener decides whether the dialog
 * closes.
 */
public class CustomDialog extends Dialog {

    /**
     * Sets only the message; the title area and the buttons stay as the constructor and the layout
     * leave them until they are set.
     */
    public static CustomDialog create(final Context context, final String message) {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    protected CustomDialog(final Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lobi_custom_dialog);
        findViewById(R.id.lobi_custom_dialog_title_area).setVisibility(View.GONE);
    }

    public void setMessage(final String message) {
        ((TextView) findViewById(R.id.lobi_custom_dialog_msg)).setText(message);
    }

    /**
     * Puts a view in the content area, under the message.
     */
    public void setContent(final View content) {
        final android.view.ViewGroup area = (android.view.ViewGroup) findViewById(R.id.lobi_custom_dialog_content_view);
        // Clearing first means a second setContent replaces the earlier view instead of stacking
        // under it.
        area.removeAllViews();
        area.addView(content);
    }

    public void setTitleText(final String title) {
        ((TextView) findViewById(R.id.lobi_custom_dialog_title)).setText(title);
        findViewById(R.id.lobi_custom_dialog_title_area).setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(final CharSequence title) {
        // String.valueOf turns a null title into the text null.
        setTitleText(String.valueOf(title));
    }

    public void setPositiveButton(final String text, final View.OnClickListener listener) {
        setButton(R.id.lobi_custom_dialog_footer_positive_button, text, listener);
    }

    public void setNeutralButton(final String text, final View.OnClickListener listener) {
        // The neutral button uses the layout's button whose id names it cancel.
        setButton(R.id.lobi_custom_dialog_footer_cancel_button, text, listener);
    }

    public void setNegativeButton(final String text, final View.OnClickListener listener) {
        setButton(R.id.lobi_custom_dialog_footer_negative_button, text, listener);
    }

    private void setButton(final int id, final String text, final View.OnClickListener listener) {
        final Button button = (Button) findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
