/*
 * One page of groups plus the cursor string read from next_cursor, both stored as given.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.List;

public final class PublicGroupPage {

    public final List groups;
    
    public final String cursor;

    public PublicGroupPage(List groups, String cursor) {
        this.groups = groups;
        this.cursor = cursor;
    }
}
