/*
 * Shared single instance that wraps a response JSONObject in a GroupValue inside a GroupResult.
 * parse casts its argument to JSONObject and delegates to parseGroup.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

import org.json.JSONObject;

/**
 * {@link GroupResult}のパーサーです。
 */
public final class GroupResultParser implements Parser {

    private static final GroupResultParser INSTANCE = new GroupResultParser();

    private GroupResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static GroupResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * グループをパースします。
     * "error"が入っている場合、nullを返します。
     *
     * @param json
     * @return {@link GroupResult}
     */
    public GroupResult parseGroup(final JSONObject json) {
        // An error key, whatever its value, returns null before any GroupValue is built; a null
        // json throws NullPointerException.
        if (json.has("error")) {
            return null;
        }

        return new GroupResult(new GroupValue(json));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseGroup( (JSONObject)validResponse);
    }
}
