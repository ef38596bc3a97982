/*
 * Inflates lobi_section_view_layout into a vertical layout, sets the title text from the
 * lobi_section_title attribute at construction, and keeps the sub image view so that setImage can
 * change it later.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * A section title (lobi_section_title in the layout) with an optional image at its end
 * (lobi_section_view_sub_image).
 */
public class SectionView extends LinearLayout {

    private final ImageView mImage;

    public SectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lobi_section_view_layout, this, true);
        mImage = (ImageView) findViewById(R.id.lobi_section_view_sub_image);
        // A missing title attribute gives null, and setText(null) leaves the title view empty.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_SectionView);
        ((TextView) findViewById(R.id.lobi_section_view_text)).setText(
                a.getString(R.styleable.lobi_SectionView_lobi_section_title));
        a.recycle();
    }

    /**
     * Shows the image at the end of the title; null hides it.
     */
    public void setImage(final Drawable drawable) {
        mImage.setImageDrawable(drawable);
        // GONE rather than INVISIBLE frees the image's space in the layout when there is no image.
        mImage.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }
}
