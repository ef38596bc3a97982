/*
 * Listener for links tapped in a text view: it keeps one path and title, and each tap bundles them
 * with the tapped url and hands the bundle to PathRouter.startPath.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.os.Bundle;

import com.melvodor.lobi.libnakamap.components.CustomTextView;
import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * Link taps in a chat message: each opens the given path with the url and title.
 */
public final class TextLinkOpener implements CustomTextView.OnTextLinkClickedListener {
    private final String path;
    private final String title;

    private TextLinkOpener(String path, String title) {
        this.path = path;
        this.title = title;
    }

    public static TextLinkOpener create(String path, String title) {
        return new TextLinkOpener(path, title);
    }

    @Override
    public void onTextLinkClicked(String url) {
        // Only the url changes between taps; path and title are the same for every link in the
        // text.
        final Bundle extras = new Bundle();
        extras.putString("path", path);
        extras.putString("EXTRA_URL", url);
        extras.putString("EXTRA_TITLE", title);
        PathRouter.startPath(extras);
    }
}
