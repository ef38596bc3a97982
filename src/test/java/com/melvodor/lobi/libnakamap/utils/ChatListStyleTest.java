/*
 * Checks the view type each chat list style picks from three inputs: its first int argument, the
 * message type, and whether the viewer wrote the message. The results are compared as ChatViewType
 * ordinals.
 */
package com.melvodor.lobi.libnakamap.utils;

import static org.junit.Assert.assertEquals;

import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter.ChatViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The row types the two list styles give: the viewer's own chats on the right, others' on the
 * left; replies (basic) and system messages (rich) as their own rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListStyleTest {

    @Test
    public void basicStyleSidesByAuthorAndRepliesByStatus() {
        ChatListStyle style = new BasicChatListStyle(RuntimeEnvironment.getApplication());
        // In the basic style, the viewer's own message goes on the right and anyone else's on the
        // left, even for type "system".
        assertEquals(ChatViewType.CHAT_RIGHT.ordinal(), style.getViewType(0, "normal", true));
        assertEquals(ChatViewType.CHAT_LEFT.ordinal(), style.getViewType(0, "system", false));
        // A first argument of 1 turns the row into a reply row.
        assertEquals(ChatViewType.CHAT_REPLY.ordinal(), style.getViewType(1, "normal", true));
    }

    @Test
    public void richStyleSidesChatsAndShoutsAndMakesOtherTypesSystemRows() {
        ChatListStyle style = new RichChatListStyle(RuntimeEnvironment.getApplication());
        // In the rich style, the 1 that made a reply row in the basic style does not; the viewer's
        // own shout still goes right.
        assertEquals(ChatViewType.CHAT_RIGHT.ordinal(), style.getViewType(1, "shout", true));
        assertEquals(ChatViewType.CHAT_LEFT.ordinal(), style.getViewType(0, "normal", false));
        // Any type other than normal or shout, null included, becomes a system row, even when the
        // viewer wrote it.
        assertEquals(ChatViewType.CHAT_SYSTEM.ordinal(), style.getViewType(0, "system", true));
        assertEquals(ChatViewType.CHAT_SYSTEM.ordinal(), style.getViewType(0, null, false));
    }
}
