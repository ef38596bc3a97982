/*
 * Keeps the SDK's small persistent data in named SharedPreferences tables: plain typed values,
 * group details and contact lists stored per user as JSON text, one recommended-ad record, and a
 * ledger of cached files. Every read and write goes through table(), so each call throws
 * IllegalStateException until init has run. All writes go through putValue, which picks the
 * SharedPreferences setter by Java type and removes the key on null. Value objects are stored as
 * JSON strings and parsed back through readJson, so unreadable text behaves like an absent key.
 */
package com.melvodor.lobi.libnakamap.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.CacheEntry;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserContactValue;
import com.melvodor.lobi.libnakamap.value.ValueModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's store on the device. Each table is a SharedPreferences file ("lobi_" + table name) of
 * key/value pairs; values (values objects included, as their JSON) survive a restart of the app.
 * {@link #init(Context)} must run first (the SDK's setup does it).
 */
public final class PrefStore {

    private static final String DEFAULT_TABLE = "DEFAULT";

    private static final String GROUP_DETAIL_TABLE = "GROUP_DETAIL";

    private static final String CONTACTS_TABLE = "CONTACTS";

    private static final String RECOMMEND_AD_TABLE = "RECOMMEND_AD";

    /**
     * Each key is a cached file's path; each value is the JSON text of that file's id and size.
     */
    private static final String CACHE_TABLE = "CACHE_ENTRIES";

    /**
     * Holds only LAST_ID, the most recent id handed out by putCacheEntry.
     */
    private static final String CACHE_SEQUENCE_TABLE = "CACHE_SEQUENCE";

    /**
     * Set by init and read by every call through table(); null means the store is not ready, which
     * Session checks through isReady.
     */
    private static Context sContext;

    private PrefStore() {
    }

    public static void init(Context context) {
        // The application context is kept rather than the one passed in, so this static field does
        // not hold on to an Activity; the passed context is used only when it has none.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isReady() {
        return sContext != null;
    }

    private static SharedPreferences table(String name) {
        if (sContext == null) {
            throw new IllegalStateException("PrefStore.init(Context) has not been called");
        }
        return sContext.getSharedPreferences("lobi_" + name, Context.MODE_PRIVATE);
    }

    // Tables of key/value pairs

    public static Object getValue(String table, String key, Object defaultValue) {
        // getAll() returns whatever type was stored, so the caller gets the boxed Boolean,
        // Integer, Long, Float or String and casts it; a missing key yields defaultValue.
        final Object value = table(table).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static Map getValues(String table) {
        // The map from getAll() must not be modified, so the caller gets its own copy.
        return new HashMap<String, Object>(table(table).getAll());
    }

    /**
     * The times (longs) stored under keys, each paired with its key; a key with no value gets
     * defaultValue.
     */
    public static List<Pair<String, Long>> getValues(String table, List<String> keys, Object defaultValue) {
        final Map<String, ?> values = table(table).getAll();
        final List<Pair<String, Long>> result = new ArrayList<Pair<String, Long>>();
        for (String key : keys) {
            final Object value = values.get(key);
            // Pairs follow the caller's key order and a repeated key gives a repeated pair; every
            // stored value and defaultValue must be a Long or null, else the cast throws
            // ClassCastException.
            result.add(new Pair<String, Long>(key, (Long) (value == null ? defaultValue : value)));
        }
        return result;
    }

    public static void setValue(String table, String key, String value) {
        putValue(table, key, value);
    }

    /**
     * Strings, booleans, ints, longs and floats keep their type; null removes the key.
     */
    static void putValue(String table, String key, Object value) {
        final SharedPreferences.Editor editor = table(table).edit();
        // Checks run in this order; any other type, such as a Double or a Serializable from put,
        // is stored as its toString() and read back as a String.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory table at once and writes the file in the background, so a
        // getValue right after sees the new value.
        editor.apply();
    }

    static void removeValue(String table, String key) {
        table(table).edit().remove(key).apply();
    }

    // Single keys

    public static void put(String key, Serializable value) {
        putValue(DEFAULT_TABLE, key, value);
    }

    public static Object get(String key) {
        return getValue(DEFAULT_TABLE, key, null);
    }

    public static void remove(String key) {
        removeValue(DEFAULT_TABLE, key);
    }

    // Groups, kept per user

    public static void putGroupDetail(GroupDetailValue group, String userUid) {
        // The key joins user and group uid, so user u1 and group g9 give u1:g9; each user has one
        // saved copy per group, and a later save replaces it.
        putValue(GROUP_DETAIL_TABLE, userUid + ":" + group.getUid(), group.toJSONObject().toString());
    }

    public static void saveGroupDetail(GroupDetailValue group, String userUid) {
        putGroupDetail(group, userUid);
    }

    public static void saveCurrentGroup(GroupDetailValue group, String userUid) {
        putGroupDetail(group, userUid);
    }

    public static void saveGroup(GroupDetailValue group, String userUid) {
        putGroupDetail(group, userUid);
    }

    /**
     * The group saved for the user, or null.
     */
    public static GroupDetailValue getGroupDetail(String groupUid, String userUid) {
        final JSONObject json = readJson((String) getValue(GROUP_DETAIL_TABLE, userUid + ":" + groupUid, null));
        return json == null ? null : new GroupDetailValue(json);
    }

    public static GroupDetailValue findGroup(String groupUid, String userUid) {
        return getGroupDetail(groupUid, userUid);
    }

    // Contacts, kept per user

    /**
     * Replaces the user's stored contacts with these.
     */
    public static void saveContacts(List<UserContactValue> contacts, String userUid) {
        final JSONArray array = new JSONArray();
        for (UserContactValue contact : contacts) {
            array.put(contact.toJSONObject());
        }
        // The whole list is one JSON array under the user's uid; an empty list stores an empty
        // array rather than removing the key.
        putValue(CONTACTS_TABLE, userUid, array.toString());
    }

    /**
     * The user's stored contacts, sorted by name when the order says so.
     */
    public static List<UserContactValue> loadContacts(String userUid, ContactSortOrder order) {
        final List<UserContactValue> contacts = new ArrayList<UserContactValue>();
        final String stored = (String) getValue(CONTACTS_TABLE, userUid, null);
        if (stored != null) {
            try {
                final JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    contacts.add(new UserContactValue(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                // A broken array returns the contacts read before the bad element, unsorted.
                return contacts;
            }
        }
        if (order != null && order.isOrdered()) {
            // Collections.sort is stable, so contacts whose names differ only in case keep their
            // stored order.
            Collections.sort(contacts, new Comparator<UserContactValue>() {
                @Override
                public int compare(UserContactValue lhs, UserContactValue rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
        }
        return contacts;
    }

    static void removeContact(String userUid, String contactUid) {
        // Reads in stored order (a null order skips sorting), drops every contact with this uid,
        // duplicates included, and writes the rest back; contactUid must be non-null, since equals
        // is called on it.
        final List<UserContactValue> contacts = loadContacts(userUid, null);
        final List<UserContactValue> kept = new ArrayList<UserContactValue>();
        for (UserContactValue contact : contacts) {
            if (!contactUid.equals(contact.getUid())) {
                kept.add(contact);
            }
        }
        saveContacts(kept, userUid);
    }

    // The recommended ad

    public static void setRecommendAd(ValueModel ad) {
        // A single fixed key, so setting a new ad replaces the previous one.
        putValue(RECOMMEND_AD_TABLE, "AD", ad.toJSONObject().toString());
    }

    public static ValueModel getRecommendAd() {
        final JSONObject json = readJson((String) getValue(RECOMMEND_AD_TABLE, "AD", null));
        return json == null ? null : new ValueModel(json);
    }

    public static void deleteRecommendAd() {
        removeValue(RECOMMEND_AD_TABLE, "AD");
    }

    // The records of cached files: path -> {"id", "size"}; ids grow with each new record

    /**
     * Records a file written to the cache (a new record for a path replaces the old one).
     */
    public static void putCacheEntry(String path, long size) {
        // The counter reads as 0 when absent, so the first record gets id 1; with LAST_ID at 41
        // the next record gets 42. Recording a path again gives it a fresh, higher id, which makes
        // it the newest for getCacheEntries.
        final long id = (Long) getValue(CACHE_SEQUENCE_TABLE, "LAST_ID", 0L) + 1;
        putValue(CACHE_SEQUENCE_TABLE, "LAST_ID", id);
        final JSONObject record = new JSONObject();
        try {
            record.put("id", id);
            record.put("size", size);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        putValue(CACHE_TABLE, path, record.toString());
    }

    public static long getCacheSize() {
        long size = 0;
        for (Object value : table(CACHE_TABLE).getAll().values()) {
            final JSONObject record = readJson((String) value);
            // Each record is JSON text written by putCacheEntry; a record that fails to parse or
            // lacks a size adds 0.
            size += record == null ? 0 : record.optLong("size", 0);
        }
        return size;
    }

    public static int getCacheCount() {
        // Counts keys, so unreadable records are counted too.
        return table(CACHE_TABLE).getAll().size();
    }

    /**
     * At most count records whose id is above afterId, oldest first.
     */
    public static List<CacheEntry> getCacheEntries(int count, long afterId) {
        final List<CacheEntry> entries = new ArrayList<CacheEntry>();
        for (Map.Entry<String, ?> item : table(CACHE_TABLE).getAll().entrySet()) {
            final JSONObject record = readJson((String) item.getValue());
            // A record without a readable id counts as id 0, so it is skipped for any afterId of 0
            // or more.
            if (record != null && record.optLong("id", 0) > afterId) {
                entries.add(new CacheEntry(record.optLong("id", 0), item.getKey()));
            }
        }
        Collections.sort(entries, new Comparator<CacheEntry>() {
            @Override
            public int compare(CacheEntry lhs, CacheEntry rhs) {
                // Compares instead of subtracting, which keeps two long ids from overflowing an
                // int result.
                return lhs.getId() < rhs.getId() ? -1 : (lhs.getId() > rhs.getId() ? 1 : 0);
            }
        });
        // Ids 3, 7 and 9 with afterId 3 and count 1 give just 7; passing the last id returned as
        // the next afterId pages through the records. The sublist is copied so the result does not
        // depend on the full list.
        return entries.size() > count ? new ArrayList<CacheEntry>(entries.subList(0, count)) : entries;
    }

    public static void deleteCacheEntry(String path) {
        removeValue(CACHE_TABLE, path);
    }

    /**
     * Gives null both for no text and for text that is not a JSON object, so callers handle both
     * cases as one.
     */
    private static JSONObject readJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
