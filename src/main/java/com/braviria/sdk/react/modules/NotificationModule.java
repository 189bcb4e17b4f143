/*
 * Exposes notification device registration to JS as "BNINotification". registerDevice converts the
 * JS parameter map into a JSONObject with JsonUtils. It then passes that object, with an
 * APIPromiseCallback wrapping the promise, to a NotificationApi created once per module instance,
 * and that callback settles the promise.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.NotificationApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

public class NotificationModule extends AbstractReactModule {

    private final static String MODULE_NAME = "BNINotification";

    private final NotificationApi notificationAPI = new NotificationApi();

    // ----------------------------------------------------*/
    // Constructor and Class Setup
    // ----------------------------------------------------*/

    public NotificationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // ----------------------------------------------------*/
    // React Methods
    // ----------------------------------------------------*/

    @ReactMethod
    public void registerDevice(ReadableMap params, Promise promise) {

        try {

            // The conversion sits inside the try, so the catch also covers it.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            notificationAPI.registerDevice(paramObj, new APIPromiseCallback<>(promise));

        } catch (SDKException e) {
            // A synchronous SDKException is logged to standard output and turned into an
            // authenticate event.
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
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
