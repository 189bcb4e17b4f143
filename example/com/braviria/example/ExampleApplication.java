package com.braviria.example;

import com.braviria.sdk.SDKApplication;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The host app's Application: it extends SDKApplication, which sets up the SDK's React Native host.
 */
public class ExampleApplication extends SDKApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // React Native's FrescoModule does this when the React instance starts.
        Fresco.initialize(this);
    }
}
