/*
 * Wraps the FrameLayout that serves as a reply slot.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;
import android.widget.FrameLayout;

/**
 * One reply slot of a chat row. The slot shows a single reply view at a time.
 */
public final class ChatReplyContainer {
    public final FrameLayout frame;

    public ChatReplyContainer(FrameLayout frame) {
        this.frame = frame;
    }

    public void setReplyView(View view) {
        // Clearing first keeps the frame to one child. It also means the same view can be set
        // again without addView failing because the view already has this parent.
        frame.removeAllViews();
        frame.addView(view);
    }
}
