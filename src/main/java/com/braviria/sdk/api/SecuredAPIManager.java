/*
 * Guards every request builder of the base API manager behind an active session and adds JSON and
 * auth headers. Each HTTP verb override calls ensureSession before delegating, so building a
 * request with no session throws SDKException instead of producing a builder. getDefaultHeaders
 * builds a new map on each call with JSON accept and content types, the configured API version
 * and, when a session exists, a bearer token read from that session at that moment.
 */
package com.braviria.sdk.api;

import com.braviria.sdk.models.config.APIConfiguration;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.braviria.sdk.models.exception.SDKException;
import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * An API Manager with a requirement that a SDKSession is active.
 */
public class SecuredAPIManager extends APIManager {

    @Override protected Request.Builder get(String path) {
        ensureSession();
        return super.get(path);
    }

    @Override protected Request.Builder head(String path) {
        ensureSession();
        return super.head(path);
    }

    @Override protected Request.Builder postEmpty(String path) {
        ensureSession();
        return super.postEmpty(path);
    }

    @Override protected Request.Builder post(String path, String body) {
        ensureSession();
        return super.post(path, body);
    }

    @Override protected Request.Builder put(String path, String body) {
        ensureSession();
        return super.put(path, body);
    }

    @Override protected Request.Builder delete(String path) {
        ensureSession();
        return super.delete(path);
    }

    /**
     * The check runs when a builder is made, which is the first step of every request method in
     * the subclasses.
     */
    private void ensureSession() {
        if(!SessionManager.hasSession()) {
            throw new SDKException("No SDK Session");
        }
    }

    @Override protected Map<String,String> getDefaultHeaders() {

        APIConfiguration apiConfig = SDKConfiguration.getInstance().getApiConfiguration();

        Map<String, String> defaultHeaders = new HashMap<>();
        defaultHeaders.put("Accept", "application/json");
        defaultHeaders.put("Content-Type", "application/json");
        defaultHeaders.put("api-version", apiConfig.getVersion());

        // Without a session no Authorization header is added; with an access token abc the header
        // is Bearer abc.
        if(SessionManager.hasSession()) {
            SessionContext sessionContext = SessionManager.getSession();

            defaultHeaders.put("Authorization", String.format("Bearer %s", sessionContext.getAccessToken()));
        }

        return defaultHeaders;
    }
}
