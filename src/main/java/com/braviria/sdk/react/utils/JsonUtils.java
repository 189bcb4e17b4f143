/*
 * Converts data between React Native bridge types, org.json objects, Gson and Android Bundles.
 * readableMapToJson and convertMapToJson both turn a JavaScript map into a JSONObject, but they
 * treat empty maps and nulls differently. In the other direction, objectToWritableMap serializes
 * an object with Gson, parses it again as a JSONObject and passes it to jsonToWritableMap, which
 * recurses through jsonArrayToWritableArray. BundleJSONConverter converts between Bundle and
 * JSONObject using a table of per-class Setter pairs.
 */
package com.braviria.sdk.react.utils;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * Parses `json` as JSON string.
	 */
	public static Object getJsonObject(String json) {
		// With a null type, the two-argument overload parses into Object.class, so Gson chooses
		// the Java shape: an object becomes a Map, an array a List and each number a Double. For
		// example, {"n":1} gives a map with n mapped to 1.0.
		return getJsonObject(json, null);
	}

	/**
	 * Parses `json` as JSON string for the given type.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getJsonObject(String json, Class<T> type) {
		Object object;
		try {
			// Any exception from Gson, such as one for malformed JSON or a type mismatch, is
			// swallowed and null is returned, so callers cannot tell bad input apart from a JSON
			// null.
			object = (T) new Gson().fromJson(json, type != null ? type : Object.class);
		} catch (Exception e) {
			return null;
		}
		return (T) object;
	}

	public static JSONObject readableMapToJson(ReadableMap readableMap) {
		JSONObject json = new JSONObject();
		if (readableMap == null) {
			return null;
		}

		ReadableMapKeySetIterator readableMapKeySetIterator = readableMap.keySetIterator();
		// An empty map returns null rather than {}. Because this method also handles nested maps,
		// an empty nested map turns into a null value.
		if (!readableMapKeySetIterator.hasNextKey()) {
			return null;
		}

		while (readableMapKeySetIterator.hasNextKey()) {
			String propertyKey = readableMapKeySetIterator.nextKey();
			ReadableType propertyValueType = readableMap.getType(propertyKey);
			try {
				switch (propertyValueType) {
					case Null:
						// org.json's JSONObject.put removes the key when the value is null, which
						// is how null-valued entries leave the result.
						json.put(propertyKey, null);
						break;
					case Boolean:
						json.put(propertyKey, readableMap.getBoolean(propertyKey));
						break;
					case Number:
						// Read as double, so the fraction is kept and 12.5 stays 12.5.
						json.put(propertyKey, readableMap.getDouble(propertyKey));
						break;
					case String:
						json.put(propertyKey, readableMap.getString(propertyKey));
						break;
					case Map:
						// Together with the null rule, this recursion turns {"a":{}} into an empty
						// JSONObject, not null. The inner {} becomes null, put removes a, and the
						// outer map was not empty when it was checked.
						json.put(propertyKey, readableMapToJson(readableMap.getMap(propertyKey)));
						break;
					case Array:
						JSONArray newArr = new JSONArray();
						ReadableArray arr = readableMap.getArray(propertyKey);
						// toArrayList is taken once and used only for non-map elements. It gives
						// numbers as Double, so [1, null] becomes [1.0, null] once wrap turns the
						// null into JSONObject.NULL.
						List<Object> items = arr.toArrayList();
						// Map elements are read with getMap and go through this method, so an
						// empty element map becomes null. Other elements are wrapped as they are.
						for (int i = 0; i < arr.size(); i++) {
							if (arr.getType(i) == ReadableType.Map) {
								newArr.put(i, readableMapToJson(arr.getMap(i)));
							} else {
								// A nested array arrives from toArrayList as a list and wrap turns
								// it into a JSONArray directly, so maps inside it do not pass
								// through this method's empty-to-null rule.
								newArr.put(i, JSONObject.wrap(items.get(i)));
							}
						}
						json.put(propertyKey, newArr);
						break;
				}
			} catch (JSONException ignored) {
			}

		}
		return json;
	}

	public static WritableMap objectToWritableMap(Object object) {
		try {
			// Gson writes the object as JSON text and org.json parses it again, so numbers come
			// back as Integer, Long or Double by size. If the text is not a JSON object, for
			// example a null serialized as null or a list serialized as an array, the JSONObject
			// constructor throws and null is returned.
			String jsonString = new Gson().toJson(object);
			JSONObject jsonObject = new JSONObject(jsonString);
			return jsonToWritableMap(jsonObject);
		} catch (JSONException ignored) {
		}
		return null;
	}

	/**
	 * Returns null for a null or empty object, so an empty nested object reaches putMap as null.
	 * Values that match no branch, such as JSONObject.NULL, are left out.
	 */
	public static WritableMap jsonToWritableMap(JSONObject json) {
		WritableMap resultMap = new WritableNativeMap();
		if (json == null) {
			return null;
		}

		Iterator<String> readableMapKeySetIterator = json.keys();
		if (!readableMapKeySetIterator.hasNext()) {
			return null;
		}

		while (readableMapKeySetIterator.hasNext()) {
			String propertyKey = readableMapKeySetIterator.next();
			try {
				Object propertyValue = json.get(propertyKey);
				if (propertyValue == null) {
					resultMap.putNull(propertyKey);
				} else if (propertyValue instanceof Boolean) {
					resultMap.putBoolean(propertyKey, (Boolean) propertyValue);
				} else if (propertyValue instanceof Integer) {
					resultMap.putInt(propertyKey, (Integer) propertyValue);
				} else if (propertyValue instanceof Long) {
					// WritableMap has no long setter, so a Long is stored as a double. For
					// example, 3000000000, too large for int, is stored as 3.0E9, and values past
					// 2^53 lose precision.
					resultMap.putDouble(propertyKey, ((Long) propertyValue).doubleValue());
				} else if (propertyValue instanceof Double) {
					resultMap.putDouble(propertyKey, (Double) propertyValue);
				} else if (propertyValue instanceof String) {
					resultMap.putString(propertyKey, (String) propertyValue);
				} else if (propertyValue instanceof JSONObject) {
					resultMap.putMap(propertyKey, jsonToWritableMap((JSONObject) propertyValue));
				} else if (propertyValue instanceof JSONArray) {
					// An empty nested array also becomes null, because jsonArrayToWritableArray
					// returns null for length 0.
					resultMap.putArray(propertyKey, jsonArrayToWritableArray((JSONArray) propertyValue));
				}
			} catch (JSONException e) {
				System.out.println("test");
			}
		}
		return resultMap;
	}

	public static WritableArray jsonArrayToWritableArray(JSONArray json) {
		WritableArray resultArray = new WritableNativeArray();
		if (json == null) {
			return null;
		}

		// An empty array gives null, not an empty WritableArray, just as jsonToWritableMap does
		// for empty objects.
		if (json.length() <= 0) {
			return null;
		}

		for (int i = 0; i < json.length(); i++) {
			try {
				// Elements go through the same type chain as in jsonToWritableMap. JSONObject.NULL
				// matches no branch and is skipped, so [1, null, 2] comes out as [1, 2], with the
				// later indexes shifted.
				Object propertyValue = json.get(i);
				if (propertyValue == null) {
					resultArray.pushNull();
				} else if (propertyValue instanceof Boolean) {
					resultArray.pushBoolean((Boolean) propertyValue);
				} else if (propertyValue instanceof Integer) {
					resultArray.pushInt((Integer) propertyValue);
				} else if (propertyValue instanceof Long) {
					resultArray.pushDouble(((Long) propertyValue).doubleValue());
				} else if (propertyValue instanceof Double) {
					resultArray.pushDouble((Double) propertyValue);
				} else if (propertyValue instanceof String) {
					resultArray.pushString((String) propertyValue);
				} else if (propertyValue instanceof JSONObject) {
					resultArray.pushMap(jsonToWritableMap((JSONObject) propertyValue));
				} else if (propertyValue instanceof JSONArray) {
					resultArray.pushArray(jsonArrayToWritableArray((JSONArray) propertyValue));
				}
			} catch (JSONException ignored) {
			}
		}
		return resultArray;
	}

	/**
	 * Unlike readableMapToJson, this keeps nulls as JSONObject.NULL. Numbers are read as double,
	 * so 3 becomes 3.0. readableMap must not be null.
	 */
	public static JSONObject convertMapToJson(ReadableMap readableMap) {
		// An empty map gives {}, because there is no early return as in readableMapToJson.
		JSONObject object = new JSONObject();
		ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
		while (iterator.hasNextKey()) {
			String key = iterator.nextKey();
			try {
				switch (readableMap.getType(key)) {
					case Null:
						object.put(key, JSONObject.NULL);
						break;
					case Boolean:
						object.put(key, readableMap.getBoolean(key));
						break;
					case Number:
						object.put(key, readableMap.getDouble(key));
						break;
					case String:
						object.put(key, readableMap.getString(key));
						break;
					case Map:
						object.put(key, convertMapToJson(readableMap.getMap(key)));
						break;
					case Array:
						// convertArrayToJson can throw JSONException, and the catch below then
						// drops only this key.
						object.put(key, convertArrayToJson(readableMap.getArray(key)));
						break;
				}
			} catch (JSONException ignored) {
			}
		}
		return object;
	}

	/**
	 * Null elements are kept as JSONObject.NULL: [1, null, 2] becomes [1.0, null, 2.0].
	 */
	public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
		JSONArray array = new JSONArray();
		for (int i = 0; i < readableArray.size(); i++) {
			switch (readableArray.getType(i)) {
				case Null:
					array.put(JSONObject.NULL);
					break;
				case Boolean:
					array.put(readableArray.getBoolean(i));
					break;
				case Number:
					// Unlike in the map version, a JSONException here, for example from a NaN
					// double, is not caught. It leaves this method and aborts the whole array.
					array.put(readableArray.getDouble(i));
					break;
				case String:
					array.put(readableArray.getString(i));
					break;
				case Map:
					array.put(convertMapToJson(readableArray.getMap(i)));
					break;
				case Array:
					array.put(convertArrayToJson(readableArray.getArray(i)));
					break;
			}
		}
		return array;
	}

	/**
	 * Converts between Bundle and JSONObject in both directions by looking up a Setter for each
	 * value's class in SETTERS. Lists, nested Bundles, nested JSONObjects and JSONArrays are
	 * handled before that lookup.
	 */
	public static class BundleJSONConverter {
		/**
		 * Filled once in the static block and keyed by exact runtime class through getClass. A
		 * value of a type such as Float finds no entry, and the converters then throw
		 * IllegalArgumentException.
		 */
		private static final Map<Class<?>, Setter> SETTERS = new HashMap<>();

		static {
			SETTERS.put(
				Boolean.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						bundle.putBoolean(key, (Boolean) value);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						jsonObject.put(key, value);
					}
				});

			SETTERS.put(
				Integer.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						bundle.putInt(key, (Integer) value);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						jsonObject.put(key, value);
					}
				});

			SETTERS.put(
				Long.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						bundle.putLong(key, (Long) value);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						jsonObject.put(key, value);
					}
				});

			SETTERS.put(
				Double.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						bundle.putDouble(key, (Double) value);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						jsonObject.put(key, value);
					}
				});

			SETTERS.put(
				String.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						bundle.putString(key, (String) value);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						jsonObject.put(key, value);
					}
				});

			SETTERS.put(
				String[].class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						// A String[] going into a Bundle is rejected with
						// IllegalArgumentException. Only the JSON direction turns it into a
						// JSONArray.
						throw new IllegalArgumentException("Unexpected type from JSON");
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						JSONArray jsonArray = new JSONArray();
						for (String str : ((String[]) value)) {
							jsonArray.put(str);
						}
						jsonObject.put(key, jsonArray);
					}
				});

			SETTERS.put(
				JSONArray.class,
				new Setter() {
					@Override
					public void setOnBundle(Bundle bundle, String key, Object value)
						throws JSONException {
						JSONArray jsonArray = (JSONArray) value;
						ArrayList<String> list = new ArrayList<>();
						if (jsonArray.length() == 0) {
							bundle.putStringArrayList(key, list);
							return;
						}
						for (int i = 0; i < jsonArray.length(); ++i) {
							Object backItem = jsonArray.get(i);
							// Only string elements are accepted. ["a", 1] throws
							// IllegalArgumentException at the 1, and no list is stored.
							if (backItem instanceof String) {
								list.add((String) backItem);
							} else {
								throw new IllegalArgumentException(
									"Unexpected type in an array: " + backItem.getClass());
							}
						}
						bundle.putStringArrayList(key, list);
					}

					@Override
					public void setOnJSON(JSONObject jsonObject, String key, Object value)
						throws JSONException {
						throw new IllegalArgumentException("JSONArray's are not supported in bundles.");
					}
				});
		}

		public static JSONObject convertToJSON(Bundle bundle) throws JSONException {
			JSONObject json = new JSONObject();
			Object value;
			// An unsupported value throws partway through, and the JSONObject built so far is
			// discarded.
			for (String key : bundle.keySet()) {
				value = bundle.get(key);
				if (value == null) {
					// Null values are skipped
					continue;
				}
				if (value instanceof List) {
					// The cast is unchecked. The String loop variable casts each element, so a
					// list holding non-strings throws ClassCastException.
					List<String> list = (List<String>) value;
					JSONArray jsonArray = new JSONArray();
					for (String str : list) {
						jsonArray.put(str);
					}
					json.put(key, jsonArray);
				} else if (value instanceof Bundle) {
					json.put(key, convertToJSON((Bundle) value));
				} else {
					Setter setter = SETTERS.get(value.getClass());
					if (setter == null) {
						throw new IllegalArgumentException("Unsupported type: " + value.getClass());
					}
					setter.setOnJSON(json, key, value);
				}
			}
			return json;
		}

		public static Bundle convertToBundle(JSONObject jsonObject) throws JSONException {
			Bundle bundle = new Bundle();
			// JSON objects become nested Bundles, and arrays become a Bundle keyed "0", "1" and so
			// on. Other values go through SETTERS.
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = jsonObject.get(key);
				if (value != null && value != JSONObject.NULL) {
					if (value instanceof JSONObject) {
						bundle.putBundle(key, convertToBundle((JSONObject) value));
					} else if (value instanceof JSONArray) {
						Bundle bundleArr = new Bundle();
						JSONArray jsonArray = (JSONArray) value;
						for (Integer i = 0; i < jsonArray.length(); i++) {
							try {
								// This first getJSONObject only tests the element's type, and its
								// JSONException sends non-object elements to the string branch. So
								// [{"x":1}, "b"] becomes a Bundle with "0" holding a Bundle and
								// "1" holding "b".
								jsonArray.getJSONObject(i);
								bundleArr.putBundle(i.toString(), convertToBundle(jsonArray.getJSONObject(i)));
							} catch (JSONException ee) {
								String s = jsonArray.getString(i);
								bundleArr.putString(i.toString(), s);
							}
						}
						bundle.putBundle(key, bundleArr);
					} else {
						Setter setter = SETTERS.get(value.getClass());
						if (setter == null) {
							throw new IllegalArgumentException("Unsupported type: " + value.getClass());
						}
						setter.setOnBundle(bundle, key, value);
					}
				} else {
					// JSON nulls are stored as the string "null", so {"a":null} gives a Bundle
					// whose a is that string rather than an absent key.
					bundle.putString(key, "null");
				}

			}
			return bundle;
		}

		/**
		 * Each implementation writes one value type both into a Bundle and into a JSONObject. Each
		 * converter calls only its own direction.
		 */
		public interface Setter {
			void setOnBundle(Bundle bundle, String key, Object value) throws JSONException;

			void setOnJSON(JSONObject jsonObject, String key, Object value) throws JSONException;
		}
	}

}
