/*
 * Builds a list row from an inflated frame of three slot containers, each filled from a layout
 * resource named in XML or later by setContent, and offers helper types for the row's content. The
 * constructor inflates lobi_list_row into itself, stores the three FrameLayouts in mSlots, then
 * reads the styled attributes and calls setContent for each slot, so getContent and setContent
 * work only after that. withIndex is a static helper that wraps list items with keys, and Lines
 * with its subclasses find their text views by id inside the center layout.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row of three content slots, 0 = left, 1 = center, 2 = right, inside the clickable area
 * lobi_list_row_area. The layout names each slot's content layout with the attributes
 * lobi_leftContentLayoutId, lobi_centerContentLayoutId and lobi_rightContentLayoutId; an empty slot
 * takes no room.
 */
public class ListRow extends LinearLayout {

    /**
     * Indexed by slot number 0 to 2; any other index given to getContent or setContent throws
     * ArrayIndexOutOfBoundsException.
     */
    private final FrameLayout[] mSlots = new FrameLayout[3];

    public ListRow(final Context context) {
        this(context, null);
    }

    public ListRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching the inflated layout to this row (true) makes it a child, so the findViewById
        // calls below can reach the slot frames.
        LayoutInflater.from(context).inflate(R.layout.lobi_list_row, this, true);
        mSlots[0] = (FrameLayout) findViewById(R.id.lobi_list_row_left_content_view_area);
        mSlots[1] = (FrameLayout) findViewById(R.id.lobi_list_row_center_content_view_area);
        mSlots[2] = (FrameLayout) findViewById(R.id.lobi_list_row_right_content_view_area);
        // A missing attribute yields 0, which setContent treats as empty, so a row declared
        // without any content ids has all three slots GONE.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_ListRow);
        setContent(0, a.getResourceId(R.styleable.lobi_ListRow_lobi_leftContentLayoutId, 0));
        setContent(1, a.getResourceId(R.styleable.lobi_ListRow_lobi_centerContentLayoutId, 0));
        setContent(2, a.getResourceId(R.styleable.lobi_ListRow_lobi_rightContentLayoutId, 0));
        a.recycle();
    }

    /**
     * The content view of a slot, or null when the slot is empty.
     */
    public View getContent(final int index) {
        final FrameLayout slot = mSlots[index];
        // setContent removes all children before inflating, so the first child is the root of the
        // layout set last.
        return slot.getChildCount() > 0 ? slot.getChildAt(0) : null;
    }

    /**
     * Replaces the content of a slot with the given layout; 0 empties it.
     */
    public void setContent(final int index, final int layoutId) {
        final FrameLayout slot = mSlots[index];
        // Old content is removed even when layoutId is 0, so setContent(i, 0) both clears the slot
        // and hides it.
        slot.removeAllViews();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, slot, true);
        }
        // GONE rather than INVISIBLE means an empty slot takes no width, leaving its space to the
        // other slots.
        slot.setVisibility(layoutId != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Pairs each item with its index key and an unchecked flag, in the given order:
     * MutablePair(Pair(key, item), Boolean.FALSE).
     */
    public static List withIndex(final List items, final ItemKeyPicker picker) {
        // The picker runs once per item in iteration order; an empty list gives an empty result,
        // and a null items list throws NullPointerException in the loop.
        final List result = new ArrayList();
        for (final Object item : items) {
            result.add(new MutablePair(new Pair(picker.pickup(item), item), Boolean.FALSE));
        }
        return result;
    }

    /**
     * Center content of lines of text: lobi_line_0, lobi_line_1 (or a lobi_line_1 holding the image
     * lobi_line_1_image and the text lobi_line_1_text).
     */
    public static class Lines extends LinearLayout {

        /**
         * Maps a line index to its view id: 0 is lobi_line_0 and 1 is lobi_line_1; any other index
         * throws ArrayIndexOutOfBoundsException.
         */
        private static final int[] LINE_IDS = { R.id.lobi_line_0, R.id.lobi_line_1 };

        public Lines(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        public TextView getTextView(final int index) {
            final View line = findViewById(LINE_IDS[index]);
            // When the line view is a container (image plus text) rather than a TextView, or is
            // absent so findViewById gives null, the lobi_line_1_text view is returned instead.
            if (line instanceof TextView) {
                return (TextView) line;
            }
            return (TextView) findViewById(R.id.lobi_line_1_text);
        }

        public void setText(final int index, final CharSequence text) {
            getTextView(index).setText(text);
        }

        public void setTextVisibility(final int index, final int visibility) {
            findViewById(LINE_IDS[index]).setVisibility(visibility);
        }
    }

    /**
     * OneLine and TwoLine add no behaviour to Lines beyond their constructors.
     */
    public static class OneLine extends Lines {

        public OneLine(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public static class TwoLine extends Lines {

        public TwoLine(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
