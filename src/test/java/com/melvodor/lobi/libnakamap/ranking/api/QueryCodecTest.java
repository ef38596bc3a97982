/*
 * Checks that QueryCodec encodes a map into a query string and parses it back, both from a Uri and
 * from a raw string.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryCodecTest {

	@Test
	public void encodedQueryRoundTrips() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("name", "a b&c");
		params.put("score", "10");
		String query = QueryCodec.encodeQuery(params);
		// The space and the ampersand are percent-encoded as %20 and %26, and the pairs keep the
		// LinkedHashMap's insertion order.
		assertEquals("name=a%20b%26c&score=10", query);
		assertEquals(params, QueryCodec.parseQuery(Uri.parse("nakamapbridge://x?" + query)));
	}

	@Test
	public void pairsWithoutValueAreDroppedAndFirstEqualsSplits() {
		// "a=b=c" splits at the first "=", so "a" maps to "b=c"; "flag" has no "=" and is dropped,
		// which leaves a and a2.
		Map result = QueryCodec.parseQuery("a=b=c&flag&a2=1", false);
		assertEquals(2, result.size());
		assertEquals("b=c", result.get("a"));
	}
}
