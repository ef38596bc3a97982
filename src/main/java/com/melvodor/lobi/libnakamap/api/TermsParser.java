/*
 * Shared single instance that pulls the terms string out of a response into a TermsResult. parse
 * casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * サーバー利用規定のパーサーです。
 */
public final class TermsParser implements Parser {

    private static final TermsParser INSTANCE = new TermsParser();

    private TermsParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static TermsParser getInstance() {
        return INSTANCE;
    }

    /**
     * サーバー利用規定をパースします。
     *
     * @param response 対象となるjson
     * @return {@link TermsResult}
     */
    public TermsResult parseTerms(final JSONObject response) {
        // Only the presence of terms matters: an error key alongside it still gives a TermsResult,
        // and optString turns a non-string terms value into its string form.
        if (!response.has("terms")) {
            return null;
        }

        return new TermsResult(response.optString("terms"));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseTerms( (JSONObject)validResponse);
    }
}
