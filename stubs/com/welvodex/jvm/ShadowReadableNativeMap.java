package com.welvodex.jvm;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native readable map on the JVM (a Robolectric shadow): the entries
 * live in a Java map and are handed to ReadableNativeMap's own readers as the native side would
 * (numbers as Double, nested maps and arrays as native ones).
 */
@Implements(value = ReadableNativeMap.class, isInAndroidSdk = false)
public class ShadowReadableNativeMap extends ShadowNativeMap {

    final Map<String, Object> values = new LinkedHashMap<>();

    @Implementation
    protected String[] importKeys() {
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected Object[] importValues() {
        return values.values().toArray();
    }

    @Implementation
    protected Object[] importTypes() {
        return values.values().stream().map(ShadowReadableNativeMap::typeOf).toArray();
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        }
        return value instanceof ReadableMap ? ReadableType.Map : ReadableType.Array;
    }
}
