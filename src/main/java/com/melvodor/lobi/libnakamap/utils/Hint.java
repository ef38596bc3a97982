/*
 * PopupWindow that shows one help message next to an anchor view. Factories find the anchor and
 * the message, and show drops the balloon below the anchor. Because it is focusable and touchable
 * outside, a touch outside closes it as well as a tap on its own content.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * A balloon that points at a view of the screen with one line of help. A tap anywhere closes it,
 * and the dismiss listener may then show the next hint.
 */
public class Hint extends PopupWindow {

    private final View mAnchor;

    public Hint(final Context context, final View anchor, final int messageId) {
        super(LayoutInflater.from(context).inflate(R.layout.lobi_hint, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAnchor = anchor;
        ((TextView) getContentView().findViewById(R.id.lobi_hint_message)).setText(messageId);
        setOutsideTouchable(true);
        // A transparent background drawable is set because PopupWindow needs one to react to
        // outside touches on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    /**
     * The first view of the given class in the tree under root, or null.
     */
    static View findView(final View root, final Class<?> viewClass) {
        // The search is depth first and pre-order: the root is checked before its children, and
        // the first match in child order wins.
        if (viewClass.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View found = findView(group.getChildAt(i), viewClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show() {
        // mAnchor must not be null and must be attached to a window when this is called.
        showAsDropDown(mAnchor);
    }
}
