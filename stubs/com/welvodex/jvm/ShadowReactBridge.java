package com.welvodex.jvm;

import com.facebook.react.bridge.ReactBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for React Native's bridge library on the JVM (a Robolectric shadow): its native part
 * can't load here, so it stays uninitialised and React Native keeps its markers on the Java side.
 */
@Implements(value = ReactBridge.class, isInAndroidSdk = false)
public class ShadowReactBridge {

    @Implementation
    protected static void staticInit() {
    }
}
