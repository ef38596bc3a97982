/*
 * Rewrites every text it is given while a link listener is set. Linkify marks the web URLs, each
 * URLSpan is replaced by a LinkSpan over the same range, and LinkMovementMethod makes the spans
 * react to taps. Without a listener the text passes through unchanged.
 * setOnTextLinkClickedListener sets the current text again, so a listener set after the text still
 * takes effect.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView whose web links, once a listener is set, go to that listener when tapped.
 */
public class CustomTextView extends TextView {

    public interface OnTextLinkClickedListener {
        void onTextLinkClicked(String url);
    }

    private OnTextLinkClickedListener mOnTextLinkClickedListener;

    public CustomTextView(final Context context) {
        super(context);
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextLinkClickedListener(final OnTextLinkClickedListener listener) {
        mOnTextLinkClickedListener = listener;
        setText(getText());
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        if (mOnTextLinkClickedListener == null || text == null) {
            super.setText(text, type);
            return;
        }
        // Copying into a plain SpannableString drops any spans the caller passed, so only the
        // links Linkify finds remain.
        final SpannableString spannable = new SpannableString(text.toString());
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final int start = spannable.getSpanStart(span);
            final int end = spannable.getSpanEnd(span);
            // The range is read before the span is removed, because getSpanStart returns -1 for a
            // span that is no longer attached.
            spannable.removeSpan(span);
            spannable.setSpan(new LinkSpan(this, span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
        // LinkMovementMethod is what turns a tap on a ClickableSpan into an onClick call; without
        // it the links would not react.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    static final class LinkSpan extends ClickableSpan {
        final CustomTextView view;
        final String url;

        LinkSpan(final CustomTextView view, final String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        public void onClick(final View widget) {
            // The listener is read when the link is tapped, so the one currently set is used, not
            // the one set when the text was applied.
            view.mOnTextLinkClickedListener.onTextLinkClicked(url);
        }
    }
}
