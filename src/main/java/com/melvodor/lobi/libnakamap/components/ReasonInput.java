/*
 * An EditText whose two constructors both end in the attribute constructor, which sets a minimum
 * height of three lines.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field in which a report's reason is typed.
 */
public class ReasonInput extends EditText {

    public ReasonInput(final Context context) {
        this(context, null);
    }

    public ReasonInput(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any minLines value given in the layout attributes.
        setMinLines(3);
    }
}
