package com.melvodor.lobi.libnakamap.api;

import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

/**
 * サーバの処理成功依存のパーサーです。
 *
 */
public final class SuccessResultParser implements Parser {

    private static final SuccessResultParser INSTANCE = new SuccessResultParser();

    private SuccessResultParser() {

    }

    /**
     * インスタンスを取得します。
     *
     * @return インスタンス
     */
    public static final SuccessResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * サーバの処理成功依存をパースします。
     *
     * <pre>
     * { "success": "1" } -> {@link SuccessResult#success} = true
     * { "success": "0" } -> {@link SuccessResult#success} = false
     * </pre>
     *
     * @param response 対象となるjson
     * @return {@link SuccessResult}
     */
    public SuccessResult parseSuccess(final JSONObject response) {
        // There is no "error" check, so an error response without "success" simply yields false.
        String success = JsonUtils.getString(response, "success", "0");
        // Only the exact text "1" is success; "0", the "0" fallback or a null all give false.
        return new SuccessResult(TextUtils.equals("1", success));
    }
    
    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseSuccess( (JSONObject)validResponse);
    }
}
