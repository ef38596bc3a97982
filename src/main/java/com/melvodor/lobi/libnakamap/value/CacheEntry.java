/*
 * Immutable pair of a cache record's numeric id and the file path it points to.
 */
package com.melvodor.lobi.libnakamap.value;

/**
 * A file kept in the cache, with the id of its record.
 */
public class CacheEntry {

    private final long id;

    private final String path;

    public CacheEntry(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
