/*
 * Shared logic that turns a parsed API envelope into the outcome of a React Native promise for the
 * OkHttp callbacks. handleSuccess converts the JSON to a Bundle and resolves with it, first
 * running a token refresh when the response carries a must-refresh-token header. handleError
 * either ends the session on some 403 responses or rejects with a JSON array of error objects. The
 * promise given at construction is the only state, and it is settled through resolve or the failed
 * overloads, which reject with code ERROR.
 */
package com.braviria.sdk.models;

import android.os.Bundle;

import com.braviria.sdk.api.RefreshSessionApi;
import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;
import com.braviria.sdk.react.modules.AuthenticateModule;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractResponseCallback {

    protected static final String STATUS_KEY = "status";

    protected static final String CODE_KEY = "code";
    
    protected static final String ERROR_CODE_KEY = "errorCode";
    
    protected static final String ERROR_KEY = "error";
    
    protected static final String API_ERRORS_KEY = "apiErrors";
    
    protected static final String MESSAGE_KEY = "message";
    
    protected static final String STACK_KEY = "stack";
    
    protected static final String RESPONSE_KEY = "response";
    
    protected Promise callbackPromise;

    public AbstractResponseCallback(Promise callbackPromise) {
        this.callbackPromise = callbackPromise;
    }

    /**
     * Bundle arrays in an object and send to React
     * @param o
     * @throws JSONException
     */
    protected void handleSuccess(JSONObject o, final Headers headers) throws JSONException {
        
        // The object is wrapped under the response key, converted, and then read back from that
        // key as a nested Bundle; if the converter leaves that entry empty, the JSONException
        // below reaches the caller.
        Bundle responseObject = JsonUtils.BundleJSONConverter.convertToBundle(new JSONObject(
                new HashMap<String,Object>() {{
                    put(RESPONSE_KEY, o);
                }}
        ));
        
        Bundle bundle = responseObject.getBundle(RESPONSE_KEY);
        if(bundle == null) {
            throw new JSONException("Response bundle is null");
        }
        
        // Names are lower-cased so that the must-refresh-token check matches any casing the server
        // sends, such as Must-Refresh-Token.
        Set<String> headerNames = new HashSet<>();
        if(headers != null) {
            for(Map.Entry<String, List<String>> headerPair : headers.toMultimap().entrySet()) {
                headerNames.add(headerPair.getKey().toLowerCase());
            }
        }

        if(headerNames.contains("must-refresh-token")) {
            
            final SessionContext session = SessionManager.getSession();
            // The payload is converted before the refresh runs, so the caller receives the
            // original response whether or not the refresh succeeds.
            final WritableMap refreshBundle = Arguments.fromBundle(bundle);

            if(session != null) {
                // This callback has no service, so its stop step does nothing; each override first
                // lets the base handler store or log the refreshed session, then resolves the
                // caller's promise.
                new RefreshSessionApi().refreshSessionSync(
                        session.getRefreshToken(),
                        new RefreshSessionCallback(session) {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                super.onFailure(call, e);
                                // Ensure the promise is resolved regardless
                                callbackPromise.resolve(refreshBundle);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                super.onResponse(call, response);
                                // Ensure the promise is resolved regardless
                                callbackPromise.resolve(refreshBundle);

                            }
                        }
                );
            } else {

                // Without a stored session there is no refresh token, so the response is returned
                // directly.
                callbackPromise.resolve(refreshBundle);
            }

        } else {
            callbackPromise.resolve(Arguments.fromBundle(bundle));
        }
    }

    private void handleMetaData() {
    }
    
    protected void handleError(Integer status, JSONObject envelope) throws JSONException {

        // A 403 that is not an "Access is denied" response ends the session.
        if (status.equals(403) && !envelope.toString().contains("Access is denied")) {
            // The session is removed before the authenticate event is sent, and this branch
            // reports through that event instead of through the promise.
            SessionManager.deleteSession();

            AuthenticateModule.sendAuthenticateEvent();
        } else {

            JSONArray errors = new JSONArray();

            // With no error object only the status is reported, so a 404 gives [{"status":"404"}].
            if (envelope.isNull(ERROR_KEY)) {
                captureErrorStatus(errors, status);
            } else {
                try {
                    // Each apiErrors entry becomes an object with status, code and message, plus
                    // stack when present; here status is a number, while captureErrorStatus stores
                    // it as a string.
                    JSONObject envelopeError = envelope.getJSONObject(ERROR_KEY);
                    JSONArray apiErrors = envelopeError.getJSONArray(API_ERRORS_KEY);

                    for(int i=0; i<apiErrors.length(); i++) {
                        JSONObject error = new JSONObject();
                        JSONObject apiError = apiErrors.getJSONObject(i);

                        error.put(STATUS_KEY, status);
                        error.put(CODE_KEY, apiError.getString(ERROR_CODE_KEY));
                        error.put(MESSAGE_KEY, apiError.getString(MESSAGE_KEY));

                        if (apiError.has(STACK_KEY)) {
                            error.put(STACK_KEY, apiError.getString(STACK_KEY));
                        }

                        errors.put(i, error);
                    }

                } catch (Exception ex) {
                    // Any missing key or wrong type ends the mapping, and captureErrorStatus
                    // overwrites index 0; with status 500 and three apiErrors where the second
                    // lacks a message, the result is [{"status":"500"}].
                    captureErrorStatus(errors, status);
                }
            }

            // The error array travels as the rejection message text, so the JavaScript side has to
            // parse it as JSON.
            failed(errors.toString());
        }

    }

    private void captureErrorStatus(JSONArray errors, Integer status) throws JSONException {
        JSONObject error = new JSONObject();
        error.put(STATUS_KEY, status.toString());

        errors.put(0, error);
    }

    /**
     * Both overloads reject with the fixed code ERROR; this one also passes the cause.
     */
    protected void failed(String message, Throwable throwable) {
        callbackPromise.reject("ERROR", message, throwable);
    }

    protected void failed(String message) {
        callbackPromise.reject("ERROR", message);
    }
}
