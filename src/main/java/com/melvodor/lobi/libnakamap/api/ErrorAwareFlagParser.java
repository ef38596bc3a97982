package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * {@link ErrorAwareFlag}のパーサーです。
 *
 * これはフラッグをAPIから取得することに特化したクラスです。
 */
public final class ErrorAwareFlagParser implements Parser {

    private static final ErrorAwareFlagParser INSTANCE = new ErrorAwareFlagParser();

    private ErrorAwareFlagParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static ErrorAwareFlagParser getInstance() {
        return INSTANCE;
    }

    /**
     * フラッグをパースします。
     *
     * 正常フラグのみ取り出します。
     *
     * | root            | 返り値                          |
     * |-----------------|---------------------------------|
     * | null            | {@link ErrorAwareFlag}(false)   |
     * | has "error"     | null                            |
     * | with success: true  | {@link ErrorAwareFlag}  |
     * | with success: false | {@link ErrorAwareFlag}  |
     *
     * @param root 対象となるJSONObject
     * @return {@link ErrorAwareFlag} 正常フラグ、もしくはnull
     */
    public ErrorAwareFlag parseErrorAwareFlag(final JSONObject root) {
        // A null root gives false, not null; only an "error" key yields null.
        if (root == null) {
            return new ErrorAwareFlag(false);
        }

        // Checked before "success", so an error response is null even when it also says "1".
        if (root.has("error")) {
            return null;
        }

        // A missing "success" falls back to "0", which gives false; only the exact text "1" is
        // true.
        final String flag = root.optString("success", "0");
        return new ErrorAwareFlag("1".equals(flag));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseErrorAwareFlag( (JSONObject)validResponse);
    }
}
