package com.braviria.sdk.api;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * @Class: RefreshSessionApi
 * @Description: RefreshSessionApi is responsible to perform the session refresh request with the
 * refresh token to the server.
 */
public class RefreshSessionApi extends APIManager {

//===============================================================================
// PRIVATE PROPERTIES
//===============================================================================

    private final OkHttpClient httpClient = new OkHttpClient();


//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Performs the session refresh request
     * @param refreshToken The Refresh Token string used to refresh the session
     * @param httpRequestCallback The callback object to handle the Success and Failure response of
     * the Network Request
     */
    public void refreshSession(String refreshToken, Callback httpRequestCallback) {
        // Body is {"value": token}. headers() replaces the defaults set by post() with the reduced
        // set from getHeaders.
        Request httpRequest = this.post(Constants.Endpoints.REFRESH_SESSION, getPayload(refreshToken)).headers(Headers.of(this.getHeaders())).build();
        this.executeRequest(httpRequest, httpRequestCallback);
    }

    /**
     * Performs the session refresh request synchronously
     * @param refreshToken The Refresh Token string used to refresh the session
     * @param httpRequestCallback The callback object to handle the Success and Failure response of
     * the Network Request
     */
    public void refreshSessionSync(String refreshToken, Callback httpRequestCallback) {
        try {
            // Uses this instance's own client, not the shared one. It always blocks, whatever the
            // API level, and the callback gets a null Call.
            Request httpRequest = this.post(Constants.Endpoints.REFRESH_SESSION, getPayload(refreshToken)).headers(Headers.of(this.getHeaders())).build();
            httpRequestCallback.onResponse(null, this.httpClient.newCall(httpRequest).execute());
        } catch (IOException e) {
            httpRequestCallback.onFailure(null, e);
        }
    }

    /**
     * Generates the payload for the refresh token request
     * @param refreshToken The value for refresh token payload
     * @return The Payload as JSON String
     */
    private String getPayload(final String refreshToken) {
        // Example: "abc" gives {"value":"abc"}. Gson leaves out a null token, which sends "{}".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(Constants.Fields.VALUE, refreshToken);
        return new GsonBuilder().create().toJson(params);
    }

    /**
     * Provides the headers for the refresh token http request
     * @return The Map containing the headers
     */
    private Map<String, String> getHeaders() {
        AuthenticateApi authenticateApi = new AuthenticateApi();
        Map<String, String> headers = authenticateApi.getDefaultHeaders();
        // Removed by name, so the spellings must match the keys in APIManager.getDefaultHeaders.
        // OkHttp still adds Content-Type from the JSON body's media type.
        headers.remove(Constants.Fields.CONTENT_TYPE);
        headers.remove(Constants.Fields.ACCEPT);
        return headers;
    }
}
