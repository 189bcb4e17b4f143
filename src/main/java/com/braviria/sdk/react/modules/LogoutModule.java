package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.LogoutApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

/**
 * Exposes logout to JS under the name "BNILogout".
 */
public class LogoutModule extends AbstractReactModule {

    private final static String MODULE_NAME = "BNILogout";

    private final LogoutApi logoutApi = new LogoutApi();

    // ----------------------------------------------------*/
    // Constructor and Class Setup
    // ----------------------------------------------------*/

    public LogoutModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // ----------------------------------------------------*/
    // React Methods
    // ----------------------------------------------------*/

    @ReactMethod
    public void logout(Promise promise) {
        // On a synchronous SDKException, the error is logged and an authenticate event is sent.
        // The promise is then rejected with the exception, so the JS caller is always settled.
        try {
            logoutApi.logout(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    // ----------------------------------------------------*/
    // Module Information
    // ----------------------------------------------------*/

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
