/*
 * Base for the SDK screens: each subclass names a JavaScript component, and the delegate created
 * here renders it with the React Native host from SDKReactNative instead of the one the
 * application supplies.
 */
package com.braviria.sdk.react.modules;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import com.braviria.sdk.SDKReactNative;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;

import javax.annotation.Nullable;

/**
 * Base component to handle MainActivity for react native
 */
public abstract class BaseReactActivity extends ReactActivity {

    /**
     * Set the main react native component that this activity starts
     *
     * @return The component name
     */
    @Override
    protected abstract String getMainComponentName();

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {

        // Both constructors mirror those of ReactActivityDelegate; only the host lookup differs.
        class CustomActivityDelegate extends ReactActivityDelegate {

            public CustomActivityDelegate(Activity activity, @Nullable String mainComponentName) {
                super(activity, mainComponentName);
            }

            public CustomActivityDelegate(FragmentActivity fragActivity, @Nullable String mainComponentName) {
                super(fragActivity, mainComponentName);
            }

            /**
             * This override makes every SDK activity share the host that SDKReactNative returns.
             */
            @Override
            protected ReactNativeHost getReactNativeHost() {
                return SDKReactNative.getReactNativeHost();
            }
        }

        return new CustomActivityDelegate(this, getMainComponentName());
    }
}
