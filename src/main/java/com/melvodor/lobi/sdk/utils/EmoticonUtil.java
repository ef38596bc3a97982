/*
 * Wraps text in a SpannableString with no emoticon spans added.
 */
package com.melvodor.lobi.sdk.utils;

import android.content.Context;
import android.text.SpannableString;

/**
 * Text with emoticons as the group rows show it. The SDK ships no emoticon images, so the text
 * shows as written.
 */
public final class EmoticonUtil {

    private EmoticonUtil() {
    }

    public static CharSequence getEmoticonSpannedText(Context context, String text) {
        // Null becomes an empty string, so callers always get a non-null value; the context is not
        // used.
        return new SpannableString(text == null ? "" : text);
    }
}
