/*
 * Builds a single-choice ListView from a list of Pair objects, one row per pair, and puts it into
 * the CustomDialog's content area in place of the message. Labels come from each pair's first and
 * the checked row from its second. The listener is attached unchanged, so it receives the row
 * position, and nothing here dismisses the dialog after a tap.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.pair.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A CustomDialog that lists choices, each a Pair of its label and whether it is the current one
 * (shown checked). A tap goes to the listener with the choice's position.
 */
public class SelectionDialog extends CustomDialog {

    public static SelectionDialog create(final Context context, final List choices,
            final AdapterView.OnItemClickListener listener) {
        return new SelectionDialog(context, choices, listener);
    }

    protected SelectionDialog(final Context context, final List choices,
            final AdapterView.OnItemClickListener listener) {
        super(context);
        final List<String> labels = new ArrayList<String>();
        for (final Object choice : choices) {
            // Each choice must be a Pair whose first is a String, or the casts throw
            // ClassCastException.
            labels.add((String) ((Pair) choice).first);
        }
        final ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, labels));
        for (int i = 0; i < choices.size(); i++) {
            // Only Boolean.TRUE checks a row, and false or null leaves it unchecked; in
            // single-choice mode a later checked row replaces an earlier one, so with several TRUE
            // values the last one wins.
            if (Boolean.TRUE.equals(((Pair) choices.get(i)).second)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(listener);
        // The message view is hidden so that only the list shows.
        findViewById(com.melvodor.lobi.sdk.R.id.lobi_custom_dialog_msg).setVisibility(View.GONE);
        setContent(list);
    }

    public void setDialogTitle(final String title) {
        setTitleText(title);
    }
}
