/*
 * Configures the SDK from a map sent by JS and lets JS clear the image cache. initialise parses
 * the map into an APIConfiguration and stores it on the SDKConfiguration singleton. It then
 * compares any stored session's configuration with the stored one and deletes the session if they
 * differ. The order matters: the new configuration must be set before the comparison, because the
 * check reads it back from the singleton.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.models.config.APIConfiguration;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.braviria.sdk.models.session.SessionManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class InitialisationModule extends ReactContextBaseJavaModule {

    private final static String MODULE_NAME = "SDKInitialisation";

    // ----------------------------------------------------*/
    // Constructor and Class Setup
    // ----------------------------------------------------*/

    public InitialisationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void initialise(ReadableMap config) {

        SDKConfiguration sdkConfig = SDKConfiguration.getInstance();

        APIConfiguration apiConfiguration = new APIConfiguration();
        // parse's return value replaces the freshly built instance, so whatever parse returns is
        // what gets stored.
        apiConfiguration = apiConfiguration.parse(config);

        sdkConfig.setApiConfiguration(apiConfiguration);

        if (SessionManager.hasSession()) {

            // A stored session created with a different API configuration is discarded
            APIConfiguration sessionConfig = SessionManager.getSession().getConfiguration();
            // A session whose configuration is null is kept, and equals decides whether two
            // configurations count as the same.
            if (sessionConfig != null && !sessionConfig.equals(sdkConfig.getApiConfiguration())) {
                SessionManager.deleteSession();
            }
        }
    }

    @ReactMethod
    public void clearCaches() {
        // Clears Fresco's image pipeline caches, both memory and disk, for the whole app, not only
        // images this module loaded.
        Fresco.getImagePipeline().clearCaches();
    }

    // ----------------------------------------------------*/
    // Module Information
    // ----------------------------------------------------*/

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
