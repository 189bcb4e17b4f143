package com.braviria.sdk.api;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @Class: NotificationApi
 * @Description: NotificationApi is responsible to register the device with the notification
 * service.
 */
public class NotificationApi extends APIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Registers the device details with the notification service
     * @param details The device details as a JSON payload
     * @param requestCallback Callback object to handle the network response
     */
    public void registerDevice(JSONObject details, Callback requestCallback) {
        // Device details are sent with PUT, using the client-credential headers below.
        Request request = this.put(Constants.Endpoints.NOTIFICATION_DEVICES, details.toString()).build();
        this.executeRequest(request, requestCallback);
    }


//===============================================================================
// API REQUEST METHODS
//===============================================================================

    /**
     * Provides the client authorization headers of the authentication API.
     * @return The Map containing all default headers as a String
     */
    @Override
    protected Map<String, String> getDefaultHeaders() {
        // Replaces the defaults instead of extending them. The result is the base headers plus
        // Basic client authorization from AuthenticateApi.
        APIManager authenticateApi = new AuthenticateApi();
        return authenticateApi.getDefaultHeaders();
    }
}
