package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * boolean成功依存のパーサーです。
 *
 */
public final class BooleanResultParser implements Parser {

    private static final BooleanResultParser INSTANCE = new BooleanResultParser();

    private BooleanResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static BooleanResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * boolean成功依存をパースします。
     *
     * <pre>
     * { "success": "1" } -> {@link BooleanResult#success} = true
     * { "success": "0" } -> {@link BooleanResult#success} = false
     * </pre>
     *
     * @param response 対象となるjson
     * @return {@link BooleanResult}
     *          "error"がある場合、または"success"がない場合 null
     */
    public BooleanResult parseBoolean(final JSONObject response) {
        // Checked first, so an error response returns null even when it also carries "success".
        if (response.has("error")) {
            return null;
        }

        // A missing "success" also gives null, where SuccessResultParser falls back to false.
        if (!response.has("success")) {
            return null;
        }

        // Only a string form of exactly "1" is true; a JSON true becomes "true" and so false.
        boolean success = "1".equals(response.optString("success", null));
        return new BooleanResult(success);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseBoolean( (JSONObject)validResponse);
    }
}
