package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * {@link FlagValue}のパーサー
 *
 */
public final class FlagValueParser implements Parser {

    private static final FlagValueParser INSTANCE = new FlagValueParser();

    private FlagValueParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static FlagValueParser getInstance() {
        return INSTANCE;
    }

    /**
     * フラッグをパースします。
     *
     * | root                  | 返り値                          |
     * |-----------------------|---------------------------------|
     * | null                  | {@link FlagValue}(false)       |
     * | with success: true    | {@link FlagValue}              |
     * | with success: false   | {@link FlagValue}              |
     *
     * @param root 対象となるJSONObject
     * @return {@link FlagValue} フラッグ
     */
    public FlagValue parseFlagValue(final JSONObject root) {
        // A null root gives false. There is no "error" check, so an error response reads as false
        // unless it also carries "1".
        if (root == null) {
            return new FlagValue(false);
        }

        // A missing "success" falls back to "0". Only a string form of exactly "1" counts as true.
        String flag = root.optString("success", "0");
        return new FlagValue("1".equals(flag));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseFlagValue( (JSONObject)validResponse);
    }
}
