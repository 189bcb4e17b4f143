/*
 * Serializes each entry of an Android Bundle into a JSON object string, wrapping each value with
 * JSONObject.wrap. An entry whose put throws JSONException is left out.
 */
package com.braviria.sdk.react.utils;

import android.os.Bundle;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtils {
	public static String bundleToJson(Bundle bundle) {
		JSONObject json = new JSONObject();
		Set<String> keys = bundle.keySet();
		for (String key : keys) {
			try {
				Object value = JSONObject.wrap(bundle.get(key));
				json.put(key, value);
			} catch (JSONException ignored) {
			}
		}
		return json.toString();
	}
}
