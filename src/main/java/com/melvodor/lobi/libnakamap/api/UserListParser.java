/*
 * Turns a response JSONObject into a UserList through one shared instance, wrapping each object in
 * the users array as a UserValue. parse casts its argument to JSONObject and delegates to
 * parseUsers.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ユーザー一覧のパーサー。ユーザーをリストアップする系統のAPIは
 * "users"というキーに格納されたJSONArrayを返す。
 *
 */
public final class UserListParser implements Parser {

    private static final UserListParser INSTANCE = new UserListParser();

    private UserListParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static UserListParser getInstance() {
        return INSTANCE;
    }

    /**
     * ユーザー一覧をパースします。
     *
     * @param root 対象となるjson
     * @return {@link UserList}
     *          <li>rootがnullの場合 empty UserList</li>
     *          <li>"error"フィールドがある場合 null</li>
     *          <li>"users"フィールドがツリーに含まれていない場合 empty UserList</li>
     */
    public UserList parseUsers(final JSONObject root) {
        // Created up front so that both early empty returns can share it.
        final List users = new ArrayList();
        if (root == null) {
            return new UserList(users);
        }

        // The null check comes first, so a null root gives an empty list while an error key gives
        // null.
        if (root.has("error")) {
            return null;
        }

        JSONArray array = root.optJSONArray("users");

        // A missing or non-array users key gives an empty UserList, not null.
        if (array == null) {
            return new UserList(users);
        }

        // Non-object entries are skipped, so [{...}, null, {...}] gives two users.
        for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }

            users.add(new UserValue(item));
        }

        return new UserList(users);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseUsers( (JSONObject)validResponse);
    }
}
