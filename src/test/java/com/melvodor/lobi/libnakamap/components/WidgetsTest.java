/*
 * Exercises three list and dialog helpers on a Robolectric activity. DialogRegistry should keep at
 * most one dialog showing per key, replace the older one, and dismiss by key or all at once.
 * ListRow should inflate a content layout into a numbered slot and clear the slot when given
 * layout id 0. withIndex should wrap each item as a MutablePair of a (key, item) Pair and a FALSE
 * flag.
 */
package com.melvodor.lobi.libnakamap.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.sdk.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Test
	public void dialogRegistryKeepsOneDialogPerKey() {
		// Dialogs must attach to an activity window to be shown, so the test uses a set-up
		// activity as their context.
		Context context = Robolectric.setupActivity(android.app.Activity.class);
		DialogRegistry registry = new DialogRegistry();
		Dialog first = new LobiProgressDialog(context);
		Dialog second = new LobiProgressDialog(context);
		Dialog other = new LobiProgressDialog(context);
		registry.show("PROGRESS_DIALOG", first);
		// Showing under a key already in use dismisses the dialog held there, so first stops
		// showing and second takes its place.
		registry.show("PROGRESS_DIALOG", second);
		registry.show("OTHER", other);
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());

		// Dismissing one key leaves the dialogs under other keys on screen.
		registry.dismiss("PROGRESS_DIALOG");
		assertFalse(second.isShowing());
		assertTrue(other.isShowing());
		registry.dismissAll();
		assertFalse(other.isShowing());
	}

	@Test
	public void listRowSlotsHoldTheirContentLayouts() {
		Context context = Robolectric.setupActivity(android.app.Activity.class);
		ListRow row = new ListRow(context);
		// A slot that has never been given a layout returns null.
		assertNull(row.getContent(1));

		row.setContent(1, R.layout.lobi_list_row_content_two_line_with_icon);
		// The inflated two-line layout is expected to be a ListRow.TwoLine, which addresses its
		// lines by index.
		ListRow.TwoLine twoLine = (ListRow.TwoLine) row.getContent(1);
		twoLine.setText(0, "name");
		twoLine.setText(1, "public");
		assertEquals("name", ((TextView) twoLine.findViewById(R.id.lobi_line_0)).getText().toString());
		assertEquals("public", ((TextView) twoLine.findViewById(R.id.lobi_line_1_text)).getText().toString());
		twoLine.setTextVisibility(1, View.GONE);
		assertEquals(View.GONE, twoLine.findViewById(R.id.lobi_line_1).getVisibility());

		// Layout id 0 empties the slot, so getContent returns null again.
		row.setContent(1, 0);
		assertNull(row.getContent(1));
	}

	@Test
	public void withIndexPairsEachItemWithItsKeyUnchecked() {
		// The picker returns the uppercased first letter, so "bob" gets key "B" and "amy" gets
		// "A". The rows keep input order rather than key order.
		List rows = ListRow.withIndex(Arrays.asList("bob", "amy"), new ItemKeyPicker() {
			@Override
			public String pickup(Object data) {
				return ((String) data).substring(0, 1).toUpperCase();
			}
		});
		MutablePair first = (MutablePair) rows.get(0);
		assertEquals(new Pair("B", "bob"), first.first);
		// Each row's flag starts as Boolean.FALSE, the unchecked state the test name refers to.
		assertEquals(Boolean.FALSE, first.second);
		assertEquals("A", ((Pair) ((MutablePair) rows.get(1)).first).first);
	}
}
