package com.braviria.sdk;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

/**
 * @Class: SDKReactNative
 * @Description: Holds the shared React Native host of the SDK.
 */
public class SDKReactNative {


//===============================================================================
// CONSTANTS
//===============================================================================

    /**
     * Asset name of the React Native bundle
     */
    private static final String BUNDLE_ASSET_NAME = "release-bni-sdk.bundle";

//===============================================================================
// PRIVATE PROPERTIES
//===============================================================================

    /**
     * The shared react-native host instance
     */
    private static ReactNativeHost reactNativeHost;


//===============================================================================
// PUBLIC ACCESSORS
//===============================================================================

    public static ReactNativeHost getReactNativeHost() {
        // Returns the shared host. This class never assigns the field, so the value is null until
        // a host has been set.
        return reactNativeHost;
    }


//===============================================================================
// INTIALISE METHODS
//===============================================================================

    public static void initialise(Application application) {
    }
}
