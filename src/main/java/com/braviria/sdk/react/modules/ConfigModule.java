package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.ConfigApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

/**
 * Controlls the view logic for configuration
 */
public class ConfigModule extends AbstractReactModule {

    /**
     * The module name for reference
     */
    private static final String MODULE_NAME = "BNIConfig";

    /**
     * The config API for use in the class
     */
    private final ConfigApi configApi;

    /**
     * Construct the config module
     *
     * @param reactContext The react native app context
     */
    public ConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
        configApi = new ConfigApi();
    }

    @ReactMethod
    public void zendeskInfo(String type, Promise promise) {
        try {
            configApi.zendeskInfo(type, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
