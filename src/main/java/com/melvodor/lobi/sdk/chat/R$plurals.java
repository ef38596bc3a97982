package com.melvodor.lobi.sdk.chat;

/**
 * Plural-string IDs, used with Resources.getQuantityString; here type byte 0x0c, entry 0.
 */
public final class R$plurals
{
	public final static int lobi_view_replies = 0x7f0c0000;
}
