package com.welvodex.jvm;

import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReadableArray;

import org.json.JSONArray;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for React Native's native array on the JVM (a Robolectric shadow): prints the array as
 * JSON, as the native side does. The elements are kept by ShadowReadableNativeArray.
 */
@Implements(value = NativeArray.class, isInAndroidSdk = false)
public class ShadowNativeArray {

    @RealObject
    private NativeArray realArray;

    @Implementation
    @Override
    public String toString() {
        return new JSONArray(((ReadableArray) realArray).toArrayList()).toString();
    }
}
