/*
 * Sets up the SDK's single React Native host. SDKApplication.onCreate calls initialise, which
 * loads the native libraries through SoLoader and then builds a ReactNativeHost that runs the
 * bundled JavaScript asset with developer support off and with the core and SDK packages
 * registered. getReactNativeHost returns null until initialise has run, and each further call
 * replaces the host.
 */
package com.braviria.sdk;

import android.app.Application;

import com.braviria.sdk.react.SDKReactPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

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
        // Returns the shared host, null until initialise has run.
        return reactNativeHost;
    }


//===============================================================================
// INTIALISE METHODS
//===============================================================================

    public static void initialise(Application application) {
        try {
            // SoLoader must be set up before the host is built, because React Native loads its
            // native libraries through it.
            SoLoader.init(application, OpenSourceMergedSoMapping.INSTANCE);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so a loading failure leaves
            // initialise before any new host is assigned.
            throw new RuntimeException(e);
        }
        reactNativeHost = new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                // With developer support off, the host loads JavaScript from the packaged asset
                // rather than from a development server.
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                // These packages supply the native modules and views that the JavaScript code can
                // reach: the React Native core set plus the SDK's own.
                return Arrays.<ReactPackage>asList(new MainReactPackage(), new SDKReactPackage());
            }

            @Override
            protected String getBundleAssetName() {
                // The bundle is read by this name from the app's assets, so it must match the file
                // that is packaged there.
                return BUNDLE_ASSET_NAME;
            }
        };
    }
}
