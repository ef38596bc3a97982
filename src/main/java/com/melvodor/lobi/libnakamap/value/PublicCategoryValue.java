/*
 * Parses a public category page into immutable fields and a list of child entries, each a Pair of
 * "category" or "group" and the parsed value, with nested categories parsed by the same
 * constructor. It is parceled field by field, so writeToParcel and CREATOR must keep the same
 * order, and child values travel as Parcelables with their class names so they come back as the
 * right type. The related ad is kept as raw JSON and parceled as text.
 */
package com.melvodor.lobi.libnakamap.value;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvodor.lobi.libnakamap.pair.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of public groups (the whole reply of a category request): "id", "title", "name" (the
 * title bar's text), "description", "type" ("root" for the top), "parent_id", "next_page" ("-1"
 * when there is no further page), "icon", the flags "is_official", "is_authorized", "has_prize"
 * ("1" is true), "related_ad" and "items". Each item is {"category": {...}} or {"group": {...}} and
 * becomes a Pair of that key and a PublicCategoryValue or GroupDetailValue.
 */
public class PublicCategoryValue implements IconValue, Parcelable {

    /**
     * The ad a category is related to, kept as given.
     */
    public static class RelatedAd implements Parcelable {

        /**
         * Never null: a null json is replaced by an empty object.
         */
        private final JSONObject json;

        public RelatedAd(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The JSON text goes into the parcel; text that fails to parse comes back as an empty
            // ad.
            dest.writeString(json.toString());
        }

        public static final Parcelable.Creator<RelatedAd> CREATOR = new Parcelable.Creator<RelatedAd>() {
            @Override
            public RelatedAd createFromParcel(Parcel source) {
                try {
                    return new RelatedAd(new JSONObject(source.readString()));
                } catch (JSONException e) {
                    return new RelatedAd(null);
                }
            }

            @Override
            public RelatedAd[] newArray(int size) {
                return new RelatedAd[size];
            }
        };
    }

    private final String id;

    private final String title;

    private final String description;

    private final String type;

    private final String parentId;

    private final String name;

    private final String nextPage;

    private final boolean official;

    private final boolean authorized;

    private final boolean prize;

    private final String icon;

    private final RelatedAd relatedAd;

    /**
     * Raw list of Pair of String and Object: first is "category" or "group", second a
     * PublicCategoryValue or GroupDetailValue.
     */
    private final List items;

    /**
     * has_prize cannot be given here; values built this way always report hasPrize as false.
     */
    public PublicCategoryValue(String id, String title, String description, String type, String parentId,
            String name, String nextPage, boolean official, boolean authorized, String icon, RelatedAd relatedAd,
            List items) {
        this(id, title, description, type, parentId, name, nextPage, official, authorized, false, icon,
                relatedAd, items);
    }

    /**
     * Shared by the JSON constructor and the parcel reader, the only paths that set prize.
     */
    private PublicCategoryValue(String id, String title, String description, String type, String parentId,
            String name, String nextPage, boolean official, boolean authorized, boolean prize, String icon,
            RelatedAd relatedAd, List items) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.parentId = parentId;
        this.name = name;
        this.nextPage = nextPage;
        this.official = official;
        this.authorized = authorized;
        this.prize = prize;
        this.icon = icon;
        this.relatedAd = relatedAd;
        this.items = items;
    }

    public PublicCategoryValue(JSONObject json) {
        // Strings default to empty, except next_page, which defaults to "-1" so a reply without it
        // reads as having no further page.
        this(json.optString("id", ""), json.optString("title", ""), json.optString("description", ""),
                json.optString("type", ""), json.optString("parent_id", ""), json.optString("name", ""),
                json.optString("next_page", "-1"), "1".equals(json.optString("is_official", "0")),
                "1".equals(json.optString("is_authorized", "0")), "1".equals(json.optString("has_prize", "0")),
                json.optString("icon", ""), new RelatedAd(json.optJSONObject("related_ad")),
                parseItems(json.optJSONArray("items")));
    }

    private static List parseItems(JSONArray array) {
        final List items = new ArrayList();
        // A missing "items" array gives an empty list, never null.
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            final JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // "category" is tested first, so an entry carrying both keys becomes a category;
            // entries with neither, or that are not objects, are dropped. For example,
            // [{"category":{}}, {"group":{}}, 5] gives two pairs.
            if (item.optJSONObject("category") != null) {
                // A child category parses its own items the same way, recursively.
                items.add(new Pair<String, Object>("category", new PublicCategoryValue(item.optJSONObject("category"))));
            } else if (item.optJSONObject("group") != null) {
                items.add(new Pair<String, Object>("group", new GroupDetailValue(item.optJSONObject("group"))));
            }
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getNextPage() {
        return nextPage;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean hasPrize() {
        return prize;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public RelatedAd getRelatedAd() {
        return relatedAd;
    }

    public List getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR exactly; a new field has to go
        // at the same place in both.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(nextPage);
        // Booleans go as 1 or 0 and are read back as true only for 1.
        dest.writeInt(official ? 1 : 0);
        dest.writeInt(authorized ? 1 : 0);
        dest.writeInt(prize ? 1 : 0);
        dest.writeString(icon);
        // A null related ad, possible through the public constructor, is written as a null marker
        // and read back as null.
        dest.writeParcelable(relatedAd, flags);
        // A null items list is written as size 0, so it comes back as an empty list rather than
        // null.
        final int size = items == null ? 0 : items.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            final Pair item = (Pair) items.get(i);
            dest.writeString((String) item.first);
            // Every second must be Parcelable; PublicCategoryValue and GroupDetailValue both are,
            // and writeParcelable stores the class name so each comes back as its own type.
            dest.writeParcelable((Parcelable) item.second, flags);
        }
    }

    public static final Parcelable.Creator<PublicCategoryValue> CREATOR = new Parcelable.Creator<PublicCategoryValue>() {
        @Override
        public PublicCategoryValue createFromParcel(Parcel source) {
            // This class's loader is used to find those child classes by name when reading.
            final ClassLoader loader = PublicCategoryValue.class.getClassLoader();
            final String id = source.readString();
            final String title = source.readString();
            final String description = source.readString();
            final String type = source.readString();
            final String parentId = source.readString();
            final String name = source.readString();
            final String nextPage = source.readString();
            final boolean official = source.readInt() == 1;
            final boolean authorized = source.readInt() == 1;
            final boolean prize = source.readInt() == 1;
            final String icon = source.readString();
            final RelatedAd relatedAd = source.readParcelable(loader);
            final int size = source.readInt();
            final List items = new ArrayList();
            for (int i = 0; i < size; i++) {
                final String key = source.readString();
                items.add(new Pair<String, Object>(key, source.readParcelable(loader)));
            }
            // Goes through the private constructor so the parceled prize flag survives.
            return new PublicCategoryValue(id, title, description, type, parentId, name, nextPage, official,
                    authorized, prize, icon, relatedAd, items);
        }

        @Override
        public PublicCategoryValue[] newArray(int size) {
            return new PublicCategoryValue[size];
        }
    };
}
