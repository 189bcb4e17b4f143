package com.welvodex.jvm;

import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native writable array on the JVM (a Robolectric shadow): each push
 * appends to the Java list of ShadowReadableNativeArray, ints as Double as the native side does.
 */
@Implements(value = WritableNativeArray.class, isInAndroidSdk = false)
public class ShadowWritableNativeArray extends ShadowReadableNativeArray {

    @Implementation
    protected void pushNull() {
        values.add(null);
    }

    @Implementation
    protected void pushBoolean(boolean value) {
        values.add(value);
    }

    @Implementation
    protected void pushDouble(double value) {
        values.add(value);
    }

    @Implementation
    protected void pushInt(int value) {
        values.add((double) value);
    }

    @Implementation
    protected void pushLong(long value) {
        values.add(value);
    }

    @Implementation
    protected void pushString(String value) {
        values.add(value);
    }

    @Implementation
    protected void pushNativeArray(ReadableNativeArray value) {
        values.add(value);
    }

    @Implementation
    protected void pushNativeMap(ReadableNativeMap value) {
        values.add(value);
    }
}
