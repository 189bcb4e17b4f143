package com.welvodex.jvm;

import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for React Native's native map on the JVM (a Robolectric shadow): prints the map as
 * JSON, as the native side does. The entries are kept by ShadowReadableNativeMap.
 */
@Implements(value = NativeMap.class, isInAndroidSdk = false)
public class ShadowNativeMap {

    @RealObject
    private NativeMap realMap;

    @Implementation
    @Override
    public String toString() {
        return new JSONObject(((ReadableMap) realMap).toHashMap()).toString();
    }
}
