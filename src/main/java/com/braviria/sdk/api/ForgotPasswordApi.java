package com.braviria.sdk.api;

import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * @Class: ForgotPasswordApi
 * @Description: ForgotPasswordApi is responsible to perform the password reset request to the
 * server with the email id.
 */
public class ForgotPasswordApi extends APIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Performs the request to reset password with the server.
     * @param email The Email string used for the reset password request
     * @param httpRequestCallback The callback object to handle the Success and Failure response of
     * the Network Request
     */
    public void resetPassword(String email, Callback httpRequestCallback) {
        try {
            String resetPwEndPoint = Constants.Endpoints.FORGOT_PASSWORD;
            resetPwEndPoint = String.format("%s?email=%s", resetPwEndPoint, URLEncoder.encode(email.trim(), "UTF-8").replace("+", "%20"));
            // The email travels in the query, and the body is an empty JSON object.
            Request httpRequest = this.post(resetPwEndPoint, "{}").build();
            this.executeRequest(httpRequest, httpRequestCallback);
        } catch (Exception e) { }
    }


//===============================================================================
// API REQUEST METHODS
//===============================================================================

    /**
     * Provides the default headers together with the client authorization headers.
     * @return The Map containing all default headers as a String
     */
    @Override
    protected Map<String, String> getDefaultHeaders() {
        // Adds the Basic client authorization to the base defaults. Entries with the same name are
        // overwritten by AuthenticateApi's map, which holds the same values.
        AuthenticateApi authenticateApi = new AuthenticateApi();
        Map<String, String> headers = super.getDefaultHeaders();
        headers.putAll(authenticateApi.getDefaultHeaders());
        return headers;
    }
}
