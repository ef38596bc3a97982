package com.melvodor.lobi.libnakamap.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melvodor.lobi.libnakamap.cache.CacheCleaner;
import com.melvodor.lobi.libnakamap.value.UserContactValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefStore.init(context);
    }

    @Test
    public void currentUserIsReadBackFromTheDeviceAndSignsOut() throws Exception {
        Session.setCurrentUser(new UserValue(new JSONObject("{\"uid\":\"u1\",\"token\":\"t1\",\"name\":\"A\"}")));
        // What a restart sees: the store set up again on the same device.
        PrefStore.init(context);
        assertEquals("u1", Session.getCurrentUser().getUid());
        assertEquals("t1", Session.getInstance().getToken());
        Session.setCurrentUser(null);
        assertNull(Session.getCurrentUser());
    }

    @Test
    public void savedContactsReplaceTheOldOnesAndComeBackByName() throws Exception {
        final UserContactValue bob = new UserContactValue(new JSONObject("{\"uid\":\"b\",\"name\":\"bob\"}"));
        final UserContactValue amy = new UserContactValue(new JSONObject("{\"uid\":\"a\",\"name\":\"Amy\"}"));
        PrefStore.saveContacts(Arrays.asList(bob, amy), "me");
        PrefStore.saveContacts(Arrays.asList(bob, amy), "me");
        final ContactSortOrder order = ContactSortOrder.NAME;
        order.setOrdered(true);
        List<UserContactValue> contacts = PrefStore.loadContacts("me", order);
        assertEquals(2, contacts.size());
        assertEquals("a", contacts.get(0).getUid());

        PrefWriter.removeContact("me", "a", null);
        contacts = PrefStore.loadContacts("me", order);
        assertEquals(1, contacts.size());
        assertEquals("b", contacts.get(0).getUid());
    }

    @Test
    public void cleanupDeletesTheOldestFilesOnceTheCacheIsOverTwoMegabytes() throws Exception {
        final File[] files = new File[3];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(context.getCacheDir(), "img" + i);
            final RandomAccessFile file = new RandomAccessFile(files[i], "rw");
            file.setLength(1024 * 1024);
            file.close();
            PrefStore.putCacheEntry(files[i].getPath(), files[i].length());
        }

        CacheCleaner.scheduleCleanup();
        for (int i = 0; i < 100 && PrefStore.getCacheCount() > 2; i++) {
            Thread.sleep(20);
        }

        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertTrue(files[2].exists());
        assertEquals(2, PrefStore.getCacheCount());
        assertEquals(2 * 1024 * 1024, PrefStore.getCacheSize());
    }
}
