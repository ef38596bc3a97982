/*
 * Turns a nakamapbridge URL coming from web content into a NakamapBridge holding an action code,
 * an optional javascript: reply script and optional parsed query parameters. fromUrl looks up the
 * URL host in a host-to-code table. It then builds a reply script, stores the parsed query for the
 * caller, or acts at once by saving a storage value, tracking an ad click or copying text to the
 * clipboard. Reply scripts call helper.bridge.call with "name@referrer", and referrer and stored
 * strings pass through escapeForScript.
 */
package com.melvodor.lobi.libnakamap.ranking.bridge;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.ranking.api.AdRequests;
import com.melvodor.lobi.libnakamap.ranking.api.QueryCodec;
import com.melvodor.lobi.sdk.LobiCore;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NakamapBridge {
	/**
	 * Host-to-action-code table that fromUrl searches in iteration order; the first matching host
	 * wins.
	 */
	private static final Map ACTION_CODES = new HostActionCodes();
	private int action;
	private String script;
	private Map params;
	
	public static final NakamapBridge fromUrl(String str) {
		Uri uri = Uri.parse(str);
		
		NakamapBridge bridge = new NakamapBridge();
		// Stays 0 when the scheme differs or no host matches. Since no case handles 0, script and
		// params then stay null.
		bridge.action = 0;
		
		String scheme = uri.getScheme();
		String host = uri.getHost();
		
		if ("nakamapbridge".equals(scheme)) {
			for (Iterator i = ACTION_CODES.entrySet().iterator(); i.hasNext();) {
				Entry entry = (Entry) i.next();
				if (((String) entry.getKey()).equals(host)) {
					bridge.action = (Integer) entry.getValue();
					break;
				}
			}
			
			// Each code fills only the fields it needs: code 2 sets params and leaves script null,
			// while code 12 sets both.
			switch (bridge.action) {
				case 1: {
					bridge.script = buildCheckInstalledScript(uri);
					
					break;
				}
				case 8: {
					bridge.script = buildStorageUpdateScript(uri);
					
					break;
				}
				case 7: {
					saveStorageValue(uri);
					
					break;
				}
				case 11: {
					// A missing referrer becomes the text "null" through String.valueOf, so the
					// reply calls updated_profile@null.
					bridge.script = String.format("javascript:helper.bridge.call(\"updated_profile@%s\")", escapeForScript(String.valueOf(QueryCodec.parseQuery(uri).get("referrer"))));
					
					break;
				}
				case 2: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 3: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 9: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 13: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 15: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 16: {
					bridge.params = QueryCodec.parseQuery(uri);
					
					break;
				}
				case 12: {
					Map params = QueryCodec.parseQuery(uri);
					bridge.script = String.format("javascript:helper.bridge.call(\"updated_profile@%s\")", escapeForScript(String.valueOf(params.get("referrer"))));
					bridge.params = params;
					
					break;
				}
				// The ad click is tracked only for a non-empty ad_id. Its result goes to a
				// NoopCallback and is dropped, and script and params stay null.
				case 4: {
					Map params = QueryCodec.parseQuery(uri);
					String adId = (String) params.get("ad_id");
					if (adId != null && adId.length() != 0) {
						AdRequests.trackAdClick(adId, new NoopCallback());
					}
					
					break;
				}
				case 6: {
					Map params = QueryCodec.parseQuery(uri);
					String text = (String) params.get("text");
					copyToClipboard(LobiCore.sharedInstance().getContext(), text);
					
					break;
				}
			}
		}
		
		return bridge;
	}

	/**
	 * Answers check_installed with one {ad_id, is_installed} entry per object in the "ads" JSON
	 * array (none when "ads" is missing). Returns null if "ads" is not valid JSON.
	 */
	private static final String buildCheckInstalledScript(Uri uri) {
		String script = null;
		
		Map params = QueryCodec.parseQuery(uri);
		
		String referrer = "";
		
		if (params.get("referrer") != null) {
			referrer = (String) params.get("referrer");
		}
		
		// Without an ads parameter the array defaults to "[]", which leads to the empty-array
		// reply.
		String ads = params.get("ads") != null ? (String) params.get("ads") : "[]";
		
		// Decoded again here, after parseQuery's own decode, before the JSON is parsed.
		ads = Uri.decode(ads);
		
		try {
			JSONArray ary = new JSONArray();
			JSONArray adAry = new JSONArray(ads);

			int size = adAry.length();
			for (int i = 0;i < size;++i) {
				// Elements that are not objects give null from optJSONObject and are skipped, so
				// [1, {...}] yields one entry.
				JSONObject adInfo = adAry.optJSONObject(i);
				
				if (adInfo != null) {
					String adId = adInfo.optString("ad_id");
					String pkg = adInfo.optString("package");
					
					if (adId != null && pkg != null) {
						JSONObject entry = new JSONObject();
						
						entry.put("ad_id", adId);
						entry.put("is_installed", PlatformInfo.isInstalled(pkg));
						
						ary.put(entry);
					}
				}
			}

			if (ary.length() > 0) {
				script = String.format("javascript:helper.bridge.call(\"check_installed@%s\", %s)", escapeForScript(referrer), ary.toString().replace("%", "\\u0025"));
			} else {
				script = String.format("javascript:helper.bridge.call(\"check_installed@%s\", [])", escapeForScript(referrer));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return script;
	}
	
	private static String escapeForScript(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); ++i) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@SuppressLint({ "NewApi" })
	public static void copyToClipboard(Context context, String text) {
		// Below Honeycomb only the older android.text clipboard is used. From Honeycomb on, the
		// text goes in as a plain-text ClipData labelled "app".
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(text);
		} else {
			android.content.ClipboardManager clip = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData data = ClipData.newPlainText("app", text);
			clip.setPrimaryClip(data);
		}
	}

	private static final String buildStorageUpdateScript(Uri uri) {
		Map params = QueryCodec.parseQuery(uri);
		
		String referrer = "";
		
		if (params.get("referrer") != null) {
			referrer = (String) params.get("referrer");
		}
		
		String script = null;
		
		Map storage = PrefStore.getValues("kKLRDBJavaScriptStorageKey1");

		StringBuffer sb = new StringBuffer();
		Iterator i = storage.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();

			sb.append(String.format("\"%s\" : \"%s\",", escapeForScript(String.valueOf(entry.getKey())), escapeForScript(String.valueOf(entry.getValue()))));
		}

		// Drops the trailing comma. With empty storage nothing is removed, and the reply carries
		// {}.
		if (sb.length() >= 1) {
			sb.deleteCharAt(sb.length() - 1);
		}

		script = String.format("javascript:helper.bridge.call(\"storage_update@%s\", {%s})", escapeForScript(referrer), sb.toString());

		return script;
	}

	private static final void saveStorageValue(Uri uri) {
		// Both key and value must be present. key=k&value= stores an empty string, while a missing
		// value stores nothing.
		Map params = QueryCodec.parseQuery(uri, true);

		String key = (String) params.get("key");
		String value = (String) params.get("value");

		if (key != null && value != null) {
			PrefStore.setValue("kKLRDBJavaScriptStorageKey1", key, value);
		}
	}

	public int getAction() {
		return action;
	}

	/**
	 * Null unless the action parsed the query into params, which codes 2, 3, 9, 12, 13, 15 and 16
	 * do.
	 */
	public Map getParams() {
		return params;
	}

	public String getScript() {
		return script;
	}
}
