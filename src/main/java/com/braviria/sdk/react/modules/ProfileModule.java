/*
 * Bridges profile reads and writes from JS to one ProfileApi built in the constructor. The reads
 * (titles, summary, full profile) and the JSON update use APIPromiseCallback. saveProfileImage
 * uses OkAPIPromiseCallback instead, a different callback type for that one call. In each catch
 * the authenticate event is sent before anything else happens to the promise.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.ProfileApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.OkAPIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

/**
 * Exposes ProfileApi to JS under "BNIProfile". Each method forwards its promise to a callback. A
 * synchronous SDKException is logged, raises an authenticate event and rejects the promise.
 */
public class ProfileModule extends ReactContextBaseJavaModule {

    private final static String MODULE_NAME = "BNIProfile";

    /**
     * Starts null and is assigned in the constructor, so it is set before any React method can run
     * on this instance.
     */
    private ProfileApi profileApi = null;

    // ----------------------------------------------------*/
    // Constructor and Class Setup
    // ----------------------------------------------------*/

    public ProfileModule(ReactApplicationContext reactContext) {

        super(reactContext);

        profileApi = new ProfileApi();

    }

    // ----------------------------------------------------*/
    // React Methods
    // ----------------------------------------------------*/

    @ReactMethod
    public void getTitles(Promise promise) {

        try {
            // Takes no input; the titles list comes back only through the callback.
            profileApi.getTitles(new APIPromiseCallback<>(promise));

        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }

    }

    @ReactMethod
    public void summary(Promise promise) {
        try {
            profileApi.getSummary(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void full(Boolean withDetails, Promise promise) {
        try {
            profileApi.fullProfile(withDetails, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void update(ReadableMap params, Promise promise) {
        try {

            // Profile changes are converted from the JS map inside the try, so the catch covers
            // the conversion as well as the request.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            profileApi.updateProfile(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void saveProfileImage(String base64Image, Promise promise){
        try {
            profileApi.saveProfileImage(base64Image, new OkAPIPromiseCallback(promise));
        } catch (SDKException e) {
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
