package com.melvodor.lobi.sdk.chat;

/**
 * Raw-file IDs, opened with Resources.openRawResource; here type byte 0x06, entry 13.
 */
public final class R$raw
{
	public final static int lobi_license = 0x7f06000d;
}
