package com.melvodor.lobi.libnakamap.ranking.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class QueryCodec {
	/**
	 * Builds k1=v1&k2=v2 in map iteration order. Only values are percent-encoded; keys go as they
	 * are, and a non-String value throws ClassCastException.
	 */
	public static final String encodeQuery(Map params) {
		StringBuffer sb = new StringBuffer();
		Iterator i = params.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			sb.append(String.format("%s=%s&", entry.getKey(), Uri.encode((String) entry.getValue(), "UTF-8")));
		}
		
		if (sb.length() >= 1) {
			sb.deleteCharAt(sb.length() - 1);
		}
		
		return sb.toString();
	}
	
	public static final Map parseQuery(Uri uri) {
		return parseQuery(uri, true);
	}
	
	public static final Map parseQuery(Uri uri, boolean isEncoded) {
		return parseQuery(uri.getEncodedQuery(), isEncoded);
	}
	
	/**
	 * Pairs without '=' are dropped, only the first '=' splits ("a=b=c" gives a -> "b=c"), and a
	 * repeated key keeps its last value. No query (a URL without '?') gives no pairs.
	 */
	public static final Map parseQuery(String query, boolean isEncoded) {
		Map result = new HashMap();
		if (query == null) return result;
		String[] entries = query.split("&");
		for (String entry : entries) {
			String[] fields = entry.split("=", 2);
			
			if (fields.length == 2)
				result.put(isEncoded ? Uri.decode(fields[0]) : fields[0], isEncoded ? Uri.decode(fields[1]) : fields[1]);
		}
		
		return result;
	}
}
