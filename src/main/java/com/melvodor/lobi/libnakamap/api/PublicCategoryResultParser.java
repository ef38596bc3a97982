/*
 * Shared single instance that wraps a response JSONObject in a PublicCategoryValue inside a
 * PublicCategoryResult. parse casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;

import org.json.JSONObject;

public final class PublicCategoryResultParser implements Parser {

    private static final PublicCategoryResultParser INSTANCE = new PublicCategoryResultParser();

    private PublicCategoryResultParser() {
    }
    
    public static PublicCategoryResultParser getInstance() {
        return INSTANCE;
    }
    
    /**
     * Returns null when an error key is present; a null json throws NullPointerException.
     */
    public PublicCategoryResult parsePublicCategory(final JSONObject json) {
        if (json.has("error")) {
            return null;
        }

        return new PublicCategoryResult(new PublicCategoryValue(json));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parsePublicCategory( (JSONObject)validResponse);
    }

}
