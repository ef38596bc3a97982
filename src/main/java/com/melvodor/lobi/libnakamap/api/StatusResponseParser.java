/*
 * Shared single instance that wraps a whole response JSONObject in a StatusValue inside a
 * StatusResponse. parse casts its argument to JSONObject and delegates to parseStatusResponse.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.StatusValue;

import org.json.JSONObject;

/**
 * {@link StatusResponse}のパーサーです。
 *
 */
public final class StatusResponseParser implements Parser {

    private static final StatusResponseParser INSTANCE = new StatusResponseParser();

    private StatusResponseParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static StatusResponseParser getInstance() {
        return INSTANCE;
    }

    /**
     * ステータスをパースします。
     *
     * @param json
     * @return {@link StatusResponse}
     */
    public StatusResponse parseStatusResponse(final JSONObject json) {
        // Any error key, whatever its value, returns null before a StatusValue is built; a null
        // json throws NullPointerException.
        if (json.has("error")) {
            return null;
        }

        StatusValue status = new StatusValue(json);
        return new StatusResponse(status);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseStatusResponse( (JSONObject)validResponse);
    }
}
