/*
 * Inflates lobi_framed_image_loader into itself and passes every load straight to the inner
 * ImageLoaderView, which does the caching and background fetching; getImageLoaderView gives direct
 * access for anything else.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melvodor.lobi.sdk.R;

/**
 * An icon in a frame: an ImageLoaderView under a frame drawable.
 */
public class FramedImageLoader extends FrameLayout {

    private final ImageLoaderView mLoader;

    public FramedImageLoader(final Context context) {
        this(context, null);
    }

    public FramedImageLoader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lobi_framed_image_loader, this, true);
        mLoader = (ImageLoaderView) findViewById(R.id.lobi_framed_image_loader_loader);
    }

    public ImageLoaderView getImageLoaderView() {
        return mLoader;
    }

    public void loadImage(final String url) {
        mLoader.loadImage(url);
    }

    public void loadImage(final String url, final int size) {
        // size is passed on unchanged as ImageLoaderView's downsampling target, where 0 decodes
        // the picture at its own size.
        mLoader.loadImage(url, size);
    }
}
