/*
 * Holds the parsed reply list as ChatRepliesResultParser builds it.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.List;

/**
 * The replies to one chat message, oldest first.
 */
public final class ChatRepliesResult {
    public final List chats;

    public ChatRepliesResult(final List chats) {
        this.chats = chats;
    }
}
