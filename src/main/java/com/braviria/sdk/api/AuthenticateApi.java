package com.braviria.sdk.api;

import android.util.Base64;

import com.braviria.sdk.models.config.APIConfiguration;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @Class: AuthenticateApi
 * @Description: AuthenticateApi is responsible to perform the authentication request with the HTTP
 * request to the server for the credentials provided.
 */
public class AuthenticateApi extends APIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Performs the authorisation request
     * @param username The Username string used for the authorisation request
     * @param password The Password string used by the authorisation request
     * @param metaData The meta data object details for the authorisation request
     * @param httpRequestCallback The callback object to handle the Success and Failure response of
     * the Network Request
     */
    public void login(String username, String password, JSONObject metaData, Callback httpRequestCallback) {
        // Sends client ID, trimmed user ID, trimmed password and metadata as one JSON body. A null
        // username or password throws NullPointerException.
        APIConfiguration apiConfiguration = SDKConfiguration.getInstance().getApiConfiguration();
        // Parsing metaData into a Map makes it nest as a JSON object instead of an escaped string.
        // Gson reads numbers as doubles, so 3 is sent back as 3.0.
        Map<String, Object> metadataMap = new GsonBuilder().create().fromJson(metaData.toString(), Map.class);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(Constants.Fields.CLIENT_ID, apiConfiguration.getClientId());
        params.put(Constants.Fields.USER_ID, username.trim());
        params.put(Constants.Fields.PASSWORD, password.trim());
        params.put(Constants.Fields.META_DATA, metadataMap);

        Request httpRequest = this.post(Constants.Endpoints.AUTHENTICATE, new GsonBuilder().create().toJson(params))
                .headers(Headers.of(getDefaultHeaders())).build();
        this.executeRequest(httpRequest, httpRequestCallback);
    }


//===============================================================================
// API REQUEST METHODS
//===============================================================================

    /**
     * Provides the default headers with the Basic client authorization added.
     * @return The Map containing all default headers as a String
     */
    @Override
    protected Map<String, String> getDefaultHeaders() {
        APIConfiguration apiConfiguration = SDKConfiguration.getInstance().getApiConfiguration();
        Map<String, String> headers = super.getDefaultHeaders();
        // Basic credentials are "clientId:clientSecret" in Base64. Base64.NO_WRAP keeps the value
        // on one line. Example: "id" and "secret" give "Basic aWQ6c2VjcmV0".
        headers.put("Authorization", String.format("Basic %s", Base64.encodeToString(String.format("%s:%s",
                apiConfiguration.getClientId(), apiConfiguration.getClientSecret()).getBytes(), Base64.NO_WRAP)).trim());
        return headers;
    }
}
