/*
 * Base activity for screens drawn by React Native. Subclasses name the JavaScript component to
 * mount, and each lifecycle override prints a line to standard output before passing the event to
 * ReactActivity.
 */
package com.braviria.sdk;

import com.facebook.react.ReactActivity;

import javax.annotation.Nullable;

public abstract class SDKReactNativeActivity extends ReactActivity {

//===============================================================================
// LIFECYCLE METHODS
//===============================================================================

    @Nullable
    @Override
    protected abstract String getMainComponentName();

    /**
     * Implements the Activity onPause lifecycle method
     */
    @Override
    protected void onPause() {
        System.out.println("SDK: Main Activity Paused.");
        // The super call is required, because ReactActivity forwards the pause to the React host.
        super.onPause();
    }

    /**
     * Implements the Activity onResume lifecycle method
     */
    @Override
    protected void onResume() {
        System.out.println("SDK: Main Activity Resumed.");
        super.onResume();
    }

    /**
     * Implements the onDestroy lifecycle method
     */
    @Override
    protected void onDestroy() {
        System.out.println("SDK: Main Activity Destroyed.");
        super.onDestroy();
    }
}
