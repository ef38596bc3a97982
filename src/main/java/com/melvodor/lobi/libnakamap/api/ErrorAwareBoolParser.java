package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * {@link ErrorAwareBool}のパーサーです。
 *
 * これはboolをAPIから取得することに特化したクラスです。
 */
public final class ErrorAwareBoolParser implements Parser {

    private static final ErrorAwareBoolParser INSTANCE = new ErrorAwareBoolParser();

    private ErrorAwareBoolParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static ErrorAwareBoolParser getInstance() {
        return INSTANCE;
    }

    /**
     * boolをパースします。
     *
     * 正常フラグのみ取り出します。
     *
     * | root            | 返り値                          |
     * |-----------------|---------------------------------|
     * | null            | {@link ErrorAwareBool}(false)   |
     * | has "error"     | null                            |
     * | with success: true  | {@link ErrorAwareBool}  |
     * | with success: false | {@link ErrorAwareBool}  |
     *
     * @param root 対象となるJSONObject
     * @return {@link ErrorAwareBool} 正常フラグ、もしくはnull
     */
    public ErrorAwareBool parseErrorAwareBool(final JSONObject root) {
        // A null root gives false, not null; only an "error" key yields null.
        if (root == null) {
            return new ErrorAwareBool(false);
        }

        // Checked before "success", so an error response is null even when it also says "1".
        if (root.has("error")) {
            return null;
        }

        // A missing "success" falls back to "0", which gives false; only the exact text "1" is
        // true.
        final String flag = root.optString("success", "0");
        return new ErrorAwareBool("1".equals(flag));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseErrorAwareBool( (JSONObject)validResponse);
    }
}
