/*
 * Round-trips a PublicCategoryValue built from JSON through a Bundle written to a Parcel. It
 * checks that the copy keeps its fields and its mixed list of child categories and groups.
 */
package com.melvodor.lobi.libnakamap.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.melvodor.lobi.libnakamap.pair.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicCategoryValueTest {

    @Test
    public void categoryFromJsonSurvivesABundleWithItsItems() throws Exception {
        // Each item holds a single key, category or group, and becomes a Pair of that key and the
        // parsed value. has_prize is the string "1" and should read as true.
        final JSONObject json = new JSONObject("{\"id\":\"c1\",\"name\":\"Games\",\"type\":\"root\","
                + "\"next_page\":\"2\",\"has_prize\":\"1\",\"items\":["
                + "{\"category\":{\"id\":\"c2\",\"parent_id\":\"c1\",\"items\":[]}},"
                + "{\"group\":{\"uid\":\"g1\",\"name\":\"Ball\",\"members_count\":3,\"type\":\"mine\"}}]}");
        final Bundle args = new Bundle();
        args.putParcelable("ARGS_PUBLIC_CATEGORY", new PublicCategoryValue(json));

        final Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0 before the
        // read.
        parcel.setDataPosition(0);
        final Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // The bundle needs a class loader that can find PublicCategoryValue to rebuild it.
        read.setClassLoader(PublicCategoryValue.class.getClassLoader());
        final PublicCategoryValue category = read.getParcelable("ARGS_PUBLIC_CATEGORY");
        // The parcel goes back to the pool only after the category has been read out.
        parcel.recycle();

        assertEquals("Games", category.getName());
        assertEquals("2", category.getNextPage());
        assertTrue(category.hasPrize());
        assertEquals(2, category.getItems().size());
        final Pair child = (Pair) category.getItems().get(0);
        assertEquals("category", child.first);
        // The child's parent_id "c1" comes from its own JSON and must survive the parcel.
        assertEquals("c1", ((PublicCategoryValue) child.second).getParentId());
        final Pair group = (Pair) category.getItems().get(1);
        assertEquals("group", group.first);
        final GroupDetailValue detail = (GroupDetailValue) group.second;
        assertEquals("g1", detail.getGid());
        assertEquals(3, detail.getMembersCount());
        // A group of type "mine" reads as owned.
        assertTrue(detail.isOwner());
    }
}
