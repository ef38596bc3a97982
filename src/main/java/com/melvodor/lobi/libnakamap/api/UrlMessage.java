/*
 * Immutable value of a server message with a link; the constructor stores its four strings as
 * given, in the order url, title, message, longMessage.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * A message from the server with a link: url, title, message and long_message of the reply.
 */
public final class UrlMessage {
    public final String url;
    public final String title;
    public final String message;
    public final String longMessage;

    public UrlMessage(final String url, final String title, final String message,
            final String longMessage) {
        this.url = url;
        this.title = title;
        this.message = message;
        this.longMessage = longMessage;
    }
}
