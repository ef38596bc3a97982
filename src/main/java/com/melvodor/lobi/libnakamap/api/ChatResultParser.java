/*
 * Shared single instance that turns a chat response JSONObject into a ChatResult, building the
 * ChatValue from the whole object.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.ChatValue;

import org.json.JSONObject;

public final class ChatResultParser implements Parser {

    private static final ChatResultParser INSTANCE = new ChatResultParser();

    private ChatResultParser() {

    }

    public static ChatResultParser getInstance() {
        return INSTANCE;
    }

    /**
     * Any error key, whatever its value, makes the result null; a null json throws
     * NullPointerException.
     */
    public ChatResult parseChat(final JSONObject json) {
        if (json.has("error")) {
            return null;
        }

        return new ChatResult(new ChatValue(json));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseChat( (JSONObject)validResponse);
    }
}
