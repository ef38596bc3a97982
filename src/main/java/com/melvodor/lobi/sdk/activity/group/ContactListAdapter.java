/*
 * setItems swaps in the list that getView reads. getView reuses recycled rows through a Holder
 * kept in the view's tag, so the layout is inflated once per row view. For each position it
 * unpacks the pair, compares the index letters of this row and the one before to decide whether
 * the header shows, and sets the name and the checkbox from the pair.
 */
package com.melvodor.lobi.sdk.activity.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.UserContactValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contacts as ListRow.withIndex gives them: each item is a MutablePair whose first is a
 * Pair of the index key and the contact, and whose second is the Boolean checked flag. The key's
 * first letter shows above the first row that has it; the checkbox shows only when the adapter is
 * checkable.
 */
public class ContactListAdapter extends BaseAdapter implements AbsListView.RecyclerListener {

    static final class Holder {
        TextView index;
        TextView name;
        CheckBox checkbox;
    }

    private final LayoutInflater mInflater;
    private final boolean mCheckable;
    /**
     * A raw list, so it takes the MutablePair items as given; every item must have that shape, or
     * the casts in getView fail.
     */
    private List mItems = new ArrayList();

    public ContactListAdapter(final Context context, final boolean checkable) {
        mInflater = LayoutInflater.from(context);
        mCheckable = checkable;
    }

    public void setItems(final List items) {
        // The list is kept, not copied, and notifyDataSetChanged is not called here.
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(final int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids do not follow an item across setItems.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.lobi_group_contact_list_item, null);
            final Holder holder = new Holder();
            holder.index = (TextView) view.findViewById(R.id.lobi_list_row_index_text);
            holder.name = (TextView) view.findViewById(R.id.lobi_line_0);
            holder.checkbox = (CheckBox) view.findViewById(R.id.lobi_group_contact_list_item_checkbox);
            // The row handles the tap; the box only shows the flag.
            holder.checkbox.setClickable(false);
            holder.checkbox.setFocusable(false);
            view.setTag(holder);
        }
        final Holder holder = (Holder) view.getTag();
        final MutablePair item = (MutablePair) getItem(position);
        final Pair indexed = (Pair) item.first;
        final String letter = indexLetter(position);
        holder.index.setText(letter);
        // For keys Anna, Alex and Ben, the header shows above row 0 (A) and row 2 (B), and row 1
        // hides it.
        holder.index.setVisibility(position == 0 || !letter.equals(indexLetter(position - 1))
                ? View.VISIBLE : View.GONE);
        holder.name.setText(((UserContactValue) indexed.second).getName());
        holder.checkbox.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        // Only Boolean.TRUE checks the box; null or any other value leaves it unchecked.
        holder.checkbox.setChecked(Boolean.TRUE.equals(item.second));
        return view;
    }

    /**
     * The first letter of the row's index key, or "" for an empty key.
     */
    private String indexLetter(final int position) {
        final Object key = ((Pair) ((MutablePair) getItem(position)).first).first;
        final String text = key == null ? "" : key.toString();
        // Keys are compared by their first character only, with case as given, so "a" and "A"
        // start separate sections.
        return text.length() > 0 ? text.substring(0, 1) : "";
    }

    @Override
    public void onMovedToScrapHeap(final View view) {
    }
}
