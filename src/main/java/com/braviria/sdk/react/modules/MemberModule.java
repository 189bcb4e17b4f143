/*
 * Forwards member statistics, searches, specialities, profiles, visitor invitations and
 * registrations, and upcoming-meeting queries from JS to one MemberApi. Methods that take a
 * ReadableMap first turn it into a JSONObject with JsonUtils. The others pass a String, an Integer
 * id or nothing. Each promise is settled later by its APIPromiseCallback, except when an
 * SDKException escapes synchronously, in which case the catch rejects it at once.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.MemberApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

/**
 * Exposes MemberApi to JS under "BNIMember". Unlike the other modules, MODULE_NAME is public, so
 * other classes can refer to it. Every method hands its promise to an APIPromiseCallback. A
 * synchronous SDKException is logged, turned into an authenticate event and rejects the promise.
 */
public class MemberModule extends ReactContextBaseJavaModule {

    public final static String MODULE_NAME = "BNIMember";

    /**
     * Created with the module and shared by every call, so all requests from this module instance
     * go through the same MemberApi.
     */
    private final MemberApi memberApi = new MemberApi();

    // ----------------------------------------------------*/
    // Constructor and Class Setup
    // ----------------------------------------------------*/

    public MemberModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // ----------------------------------------------------*/
    // React Methods
    // ----------------------------------------------------*/

    @ReactMethod
    public void dashboardStats(String chapter, Promise promise) {
        // The chapter string is passed through unchanged. In this file's catch blocks the promise
        // is rejected first and the authenticate event sent second; ProfileModule and LogoutModule
        // do these in the opposite order.
        try {
            memberApi.dashboardStats(chapter, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void crossChapterSearch(ReadableMap params, Promise promise) {
        try {

            // Converting inside the try means the catch covers the conversion as well as the API
            // call.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            memberApi.crossChapterSearch(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void emailVisitorInvitation(ReadableMap params, Promise promise) {
        try {
            // Invitation details come straight from the JS object; this method adds, removes or
            // checks nothing before sending them.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            memberApi.emailVisitorInvitation(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void specialities(Promise promise) {
        try {
            // No arguments are sent; whatever speciality data MemberApi returns reaches JS only
            // through the callback.
            memberApi.specialities(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void searchSpecialities(String term, Promise promise) {
        try {
            // term is forwarded as given, so an empty or null term reaches searchSpecialities
            // without any filtering here.
            memberApi.searchSpecialities(term, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void memberSearch(ReadableMap params, Promise promise) {
        try {
            // memberSearch, crossChapterSearch and worldwideSearch share the same map-to-JSON path
            // and differ only in which MemberApi method they call.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            memberApi.memberSearch(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void memberProfile(Integer id, Promise promise) {
        try {
            // The boxed Integer lets JS send null, and the value goes to memberProfile as is,
            // without a range or null check here.
            memberApi.memberProfile(id, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    // Future Meetings

    @ReactMethod
    public void futureMeetingDetails(Promise promise) {
        // The future-meeting methods from here on take no arguments and differ only in which
        // MemberApi method receives the callback.
        try {
            memberApi.futureMeetingDetails(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void registerProspectiveVisitor(ReadableMap params, Promise promise) {
        try {
            // Registration fields are converted from the JS map the same way as the search
            // parameters before being handed to MemberApi.
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            memberApi.registerProspectiveVisistor(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void worldwideSearch(ReadableMap params, Promise promise) {
        try {
            JSONObject paramObj = JsonUtils.readableMapToJson(params);
            memberApi.worldwideSearch(paramObj, new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void hasFutureMeeting(Promise promise) {
        try {
            // The answer to whether a future meeting exists is produced by MemberApi; this method
            // only relays the promise.
            memberApi.hasFutureMeeting(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void futureMeetingTYFCB(Promise promise) {
        try {
            memberApi.futureMeetingTYFCB(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void futureMeetingSlips(Promise promise) {
        try {
            memberApi.futureMeetingSlips(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void futureMeetingSpeakers(Promise promise) {
        try {
            memberApi.futureMeetingSpeakers(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void futureMeetingVisitors(Promise promise) {
        try {
            memberApi.futureMeetingVisitors(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    @ReactMethod
    public void futureMeetingSummary(Promise promise) {
        try {
            memberApi.futureMeetingSummary(new APIPromiseCallback<>(promise));
        } catch (SDKException e) {
            System.out.println("SDK: Error: " + e.getMessage());
            promise.reject(e);
            AuthenticateModule.sendAuthenticateEvent();
        }
    }

    // ----------------------------------------------------*/
    // Module Information
    // ----------------------------------------------------*/

    @Override
    public String getName() {
        // JS looks this module up by this name, the same public constant other classes can read.
        return MODULE_NAME;
    }

}
