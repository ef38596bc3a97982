/*
 * Runs one cache trim, then shuts down the executor it was submitted to, so its worker thread can
 * end.
 */
package com.melvodor.lobi.libnakamap.cache;

import java.util.concurrent.ExecutorService;

final class CacheCleanerTask implements Runnable {

    final ExecutorService mService;

    CacheCleanerTask(final ExecutorService service) {
        mService = service;
    }

    @Override
    public void run() {
        CacheCleaner.trimCache();
        mService.shutdown();
    }

}
