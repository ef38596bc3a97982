/*
 * Wraps one ChatValue as the result ChatResultParser returns.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.ChatValue;

public final class ChatResult {

    public final ChatValue chat;

    public ChatResult(final ChatValue chat) {
        this.chat = chat;
    }
}
