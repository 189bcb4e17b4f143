/*
 * Exposes reference-data and notification-settings calls to JavaScript. Each method passes its
 * arguments to one CoreApi instance along with an APIPromiseCallback that settles the JavaScript
 * promise. Every method handles SDKException the same way: it logs the message, emits
 * LOGIN_REDIRECT through AuthenticateModule and rejects the promise. Only createPDF changes the
 * response, adding the stored access token to the returned document URL.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.CoreApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.models.session.SessionManager;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.mashape.unirest.http.JsonNode;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controlls the view logic for core data
 */
public class CoreModule extends AbstractReactModule {

    /**
     * The module name for reference
     */
    private static final String MODULE_NAME = "BNICore";

    /**
     * The core API for use in this class
     */
    private final CoreApi coreApi;

    /**
     * Construct the core module
     *
     * @param reactContext The react native app context
     */
    public CoreModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // One CoreApi is created per module instance and reused by every call.
        coreApi = new CoreApi();
    }

    @ReactMethod
    public void getLanguages(Promise promise) {
        // Only an SDKException thrown during the CoreApi call itself reaches this catch.
        try {
            coreApi.getLanguages(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            // LOGIN_REDIRECT is emitted before the rejection, so JavaScript both gets the login
            // redirect event and sees the error on the promise.
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getPrimaryCategories(Integer languageID, Promise promise) {
        try {
            coreApi.getPrimaryCategories(languageID, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getSecondaryCategories(Integer primaryId, Integer languageID, Promise promise) {
        try {
            // Both IDs are passed through unchanged; which primary category and language they mean
            // is decided by CoreApi.
            coreApi.getSecondaryCategories(primaryId, languageID, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getChapterDetail(Promise promise) {
        try {
            coreApi.getChapterDetail(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getCountries(Promise promise) {
        try {
            coreApi.getCountries(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getOrgCountries(Promise promise) {
        try {
            coreApi.getOrgCountries(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void updatePushNotificationID(String token, Promise promise) {
        try {
            // The push token is forwarded as given, with no checks here.
            coreApi.updatePushNotificationID(token, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getPushNotificationSettings(Promise promise) {
        try {
            coreApi.getPushNotificationSettings(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void updatePushNotificationSettings(final ReadableMap settings, Promise promise) {
        try {
            // The settings map becomes JSON before it reaches CoreApi, and createPDF converts its
            // params the same way.
            coreApi.updatePushNotificationSettings(JsonUtils.readableMapToJson(settings), new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            AuthenticateModule.sendAuthenticateEvent();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void createPDF(String documentType, String documentID, final ReadableMap params, Promise promise) {

        try {
            // This callback subclass rewrites the response before the base class handles it.
            coreApi.createPDF(documentType, documentID, JsonUtils.readableMapToJson(params), new APIPromiseCallback<JsonNode>(promise) {
                @Override
                protected void handleSuccess(JSONObject object, Headers headers) throws JSONException {
                    JSONObject content = object.getJSONObject("content");
                    // E.g. a url of /files/a.pdf with token abc becomes
                    // /files/a.pdf?authorization=abc; the token is read from the stored session
                    // when the response arrives, so getSession may first refresh an expired
                    // session.
                    content.put("url", String.format("%s?authorization=%s", content.getString("url"), SessionManager.getSession().getAccessToken()));
                    // The base callback receives the modified object, not the original URL.
                    super.handleSuccess(object, headers);
                }
            });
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
