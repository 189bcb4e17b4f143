package com.welvodex.jvm;

import com.facebook.react.bridge.ReadableNativeArray;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native readable array on the JVM (a Robolectric shadow): the
 * elements live in a Java list and are handed to ReadableNativeArray's own readers as the native
 * side would.
 */
@Implements(value = ReadableNativeArray.class, isInAndroidSdk = false)
public class ShadowReadableNativeArray extends ShadowNativeArray {

    final List<Object> values = new ArrayList<>();

    @Implementation
    protected Object[] importArray() {
        return values.toArray();
    }

    @Implementation
    protected Object[] importTypeArray() {
        return values.stream().map(ShadowReadableNativeMap::typeOf).toArray();
    }
}
