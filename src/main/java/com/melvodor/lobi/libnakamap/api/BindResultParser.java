/*
 * Turns a bind response JSONObject into a BindResult through one shared instance. parseBind reads
 * the bind_token string and collects every entry of the error array. parse casts its argument to
 * JSONObject and delegates to parseBind, so any other argument type fails with ClassCastException.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ユーザー結合の結果のパーサー
 *
 */
public final class BindResultParser implements Parser {

    private static final BindResultParser INSTANCE = new BindResultParser();

    private BindResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static BindResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * ユーザー結合の結果をパースします。
     *
     * <pre>
     * 返り値
     *
     *  {@link BindResult#errors}が空でない場合：エラー。内容が含まれる
     * </pre>
     *
     * | root    | 返り値                                         |
     * |---------|------------------------------------------------|
     * | null    | エラー用の{@link BindResult}                   |
     *
     * @param root 対象となるJSONObject
     * @return {@link BindResult}
     */
    public BindResult parseBind(final JSONObject root) {
        // The list is created before the null check so the null-root branch can return it empty.
        final List errors = new ArrayList();
        if (root == null) {
            // A null root gives an empty token and an empty error list.
            return new BindResult("", errors);
        }

        final String bindToken = JsonUtils.getString(root, "bind_token", "");
        // A missing or non-array error key leaves the list empty; {"error":["a","b"]} gives errors
        // [a, b].
        JSONArray array = root.optJSONArray("error");
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                // optString turns non-string entries into their string form, so {"error":[5]} adds
                // "5".
                String error = array.optString(i);
                if (error != null) {
                    errors.add(error);
                }
            }
        }

        return new BindResult(bindToken, errors);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseBind( (JSONObject)validResponse);
    }
}
