/*
 * Holds a user parsed once from a JSON object. The constructor reads each field from that object
 * and keeps the object itself, which toJSONObject returns and writeToParcel sends as a string.
 * CREATOR reverses this by reparsing the string, so a parceled user comes back with the same
 * fields.
 */
package com.melvodor.lobi.libnakamap.value;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user as the API returns it: "uid", "token", "name", "icon", "description", "is_default" ("1" for
 * the default account) and "app" (the app the account belongs to). The source object is kept, so
 * the value is parceled and stored as its JSON.
 */
public class UserValue implements Parcelable {

    private final JSONObject json;

    private final String uid;

    private final String token;

    private final String name;

    private final String icon;

    private final String description;

    private final boolean isDefault;

    private final AppValue app;

    /**
     * A null json gives an empty user.
     */
    public UserValue(JSONObject json) {
        // Replacing null with an empty object lets every read below run, and uid and token then
        // stay null.
        this.json = json == null ? new JSONObject() : json;
        this.uid = this.json.optString("uid", null);
        this.token = this.json.optString("token", null);
        this.name = this.json.optString("name", "");
        this.icon = this.json.optString("icon", "");
        this.description = this.json.optString("description", "");
        // Only the exact string "1" sets the flag; "0", "true" or a missing key all leave it
        // false.
        this.isDefault = "1".equals(this.json.optString("is_default", "0"));
        final JSONObject appJson = this.json.optJSONObject("app");
        // app is null when the JSON has no "app" object.
        this.app = appJson == null ? null : new AppValue(appJson);
    }

    public String getUid() {
        return uid;
    }

    /**
     * The user's id is its uid.
     */
    public String getId() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public AppValue getApp() {
        return app;
    }

    public JSONObject toJSONObject() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JSON crosses the parcel, and CREATOR rebuilds every field from it.
        dest.writeString(json.toString());
    }

    public static final Parcelable.Creator<UserValue> CREATOR = new Parcelable.Creator<UserValue>() {
        @Override
        public UserValue createFromParcel(Parcel source) {
            try {
                return new UserValue(new JSONObject(source.readString()));
            } catch (JSONException e) {
                // Unparseable text yields an empty user instead of an exception, so its uid and
                // token read null.
                return new UserValue(null);
            }
        }

        @Override
        public UserValue[] newArray(int size) {
            return new UserValue[size];
        }
    };
}
