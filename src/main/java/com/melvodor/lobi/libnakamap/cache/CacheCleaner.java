/*
 * Trims the file cache in the background. scheduleCleanup runs trimCache on a new single-thread
 * executor that the task shuts down afterward. trimCache compares the cache size recorded in
 * PrefStore with a 2 MiB limit and deletes the files of the leading entries when over it. It pages
 * through entries 100 at a time with an id cursor and also drops records whose files are gone.
 */
package com.melvodor.lobi.libnakamap.cache;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.value.CacheEntry;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheCleaner {

    public static void scheduleCleanup() {
        final ExecutorService service = Executors.newSingleThreadExecutor();
        service.submit(new CacheCleanerTask(service));
    }

    static void trimCache() {
        final long currentFileSize = PrefStore.getCacheSize();
        // 2 MiB, which is 2,097,152 bytes.
        final long limitFileSize = 2 * 1024 * 1024L;
        System.currentTimeMillis();

        final int itemCount = PrefStore.getCacheCount();
        // Stays 0 when the cache is within the limit, so the loop only removes records with
        // missing files.
        int deletePos = 0;
        if (currentFileSize > limitFileSize) {
            // Deletes the share of entries over the limit, and at least half of them. Example:
            // 1000 entries at 5 MiB gives max(1000 - 1000*2/5, 500) = 600.
            deletePos = (int) Math.max(itemCount - itemCount * limitFileSize
                    / currentFileSize, itemCount / 2);
        }

        int checkedPos = 0;
        long lastId = 0;
        final int count = 100;
        // The number of pages comes from itemCount read at the start. For example, 250 entries
        // give three pages at offsets 0, 100 and 200.
        for (int offset = 0; offset < itemCount; offset += count) {
            final List<CacheEntry> items = PrefStore.getCacheEntries(count, lastId);
            for (CacheEntry item : items) {
                final File file = new File(item.getPath());
                // Entries before deletePos lose their file; later ones only drop records whose file is gone
                if (checkedPos < deletePos) {
                    // The record is removed regardless of what delete returns.
                    if (file.exists()) {
                        file.delete();
                        PrefStore.deleteCacheEntry(item.getPath());
                    }
                } else if (!file.exists()) {
                    PrefStore.deleteCacheEntry(item.getPath());
                }
                // Passed as lastId to the next page query, so each page continues after the last
                // entry seen.
                lastId = item.getId();
                checkedPos++;
            }
        }
        final long fileSize = PrefStore.getCacheSize();
        final int neededItemCount = PrefStore.getCacheCount();
    }

}
