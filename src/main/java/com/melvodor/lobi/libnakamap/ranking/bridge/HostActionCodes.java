/*
 * Lookup table from a nakamapbridge host name to its action code, filled once in the constructor.
 */
package com.melvodor.lobi.libnakamap.ranking.bridge;

import java.util.HashMap;

/**
 * The hosts of nakamapbridge: URLs that NakamapBridge acts on, with their action codes. The
 * storage_update and updated_profile names are the ones the replies call back with.
 */
final class HostActionCodes extends HashMap<String, Integer> {

	/**
	 * A host not listed here gives null from get, so a caller must check for null before unboxing
	 * the code.
	 */
	HostActionCodes() {
		put("check_installed", 1);
		put("ad_click", 4);
		put("clipboard", 6);
		put("storage_save", 7);
		put("storage_update", 8);
		put("updated_profile", 11);
		put("update_profile", 12);
	}
}
