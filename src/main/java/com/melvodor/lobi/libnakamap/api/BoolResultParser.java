package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * boolean成功のパーサーです。
 */
public final class BoolResultParser implements Parser {

    private static final BoolResultParser INSTANCE = new BoolResultParser();

    private BoolResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static BoolResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * boolean成功をパースします。
     *
     * | root                  | 返り値                    |
     * |-----------------------|---------------------------|
     * | null                  | {@link BoolResult}(false) |
     * | with success: true    | {@link BoolResult}        |
     * | with success: false   | {@link BoolResult}        |
     *
     * @param root 対象となるJSONObject
     * @return {@link BoolResult}
     */
    public BoolResult parseBoolResult(final JSONObject root) {
        // A null root gives false. There is no "error" check, so an error response reads as false
        // unless it also carries "1".
        if (root == null) {
            return new BoolResult(false);
        }

        // A missing "success" falls back to "0". Only a string form of exactly "1" counts as true.
        String flag = root.optString("success", "0");
        return new BoolResult("1".equals(flag));
    }
    
    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseBoolResult( (JSONObject)validResponse);
    }
}
