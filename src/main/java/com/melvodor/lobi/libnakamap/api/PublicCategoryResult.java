/*
 * Wraps one PublicCategoryValue as the result PublicCategoryResultParser returns for a category
 * response.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;

public final class PublicCategoryResult {

    public final PublicCategoryValue category;
    
    public PublicCategoryResult(PublicCategoryValue category) {
        this.category = category;
    }
}
