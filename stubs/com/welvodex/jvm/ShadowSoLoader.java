package com.welvodex.jvm;

import android.content.Context;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's native runtime on the JVM (a Robolectric shadow): the .so libraries
 * that SoLoader would load can't run here, so it loads nothing, and React Native's feature flags,
 * which its C++ part holds, are read from their Java defaults instead. The native maps and arrays
 * that need them are shadowed beside this class.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, ExternalSoMapping externalSoMapping) {
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    }

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    }

    @Implementation
    protected static void init(Context context, int flags) {
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        return true;
    }
}
