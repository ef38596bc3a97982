package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * {@link FlagResult}のパーサー
 *
 */
public final class FlagResultParser implements Parser {

    private static final FlagResultParser INSTANCE = new FlagResultParser();

    private FlagResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static FlagResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * フラッグをパースします。
     *
     * | root                  | 返り値                          |
     * |-----------------------|---------------------------------|
     * | null                  | {@link FlagResult}(false)       |
     * | with success: true    | {@link FlagResult}              |
     * | with success: false   | {@link FlagResult}              |
     *
     * @param root 対象となるJSONObject
     * @return {@link FlagResult} フラッグ
     */
    public FlagResult parseFlagResult(final JSONObject root) {
        // A null root gives false. There is no "error" check, so an error response reads as false
        // unless it also carries "1".
        if (root == null) {
            return new FlagResult(false);
        }

        // A missing "success" falls back to "0". Only a string form of exactly "1" counts as true.
        String flag = root.optString("success", "0");
        return new FlagResult("1".equals(flag));
    }
    
    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseFlagResult( (JSONObject)validResponse);
    }
}
