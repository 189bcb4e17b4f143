package com.braviria.sdk.api;

import android.os.Build;
import android.os.Bundle;

import com.braviria.sdk.models.config.APIConfiguration;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.braviria.sdk.utils.TLSSocketFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Class: APIManager
 * @Description: API manager provides helper methods for the subclasses to perform HTTP Networking
 * request based on the method.
 * APIManager uses a shared HTTP client configured with a TLS socket factory
 */
abstract public class APIManager {


//===============================================================================
// PRIVATE CONSTANTS
//===============================================================================

    private final MediaType jsonMediaType = MediaType.parse("application/json");


//===============================================================================
// PRIVATE PROPERTIES
//===============================================================================

    /**
     * Static HTTP Client Instance
     */
    private static OkHttpClient okHttpClient;


//===============================================================================
// NETWORK HELPERS
//===============================================================================

    /**
     * Creates a new GET request builder for the provided API endpoint with the default headers
     * @param apiEndPoint The API end point to make request
     * @return The Request Builder instance initialised
     */
    protected Request.Builder get(final String apiEndPoint) {
        // Every builder starts from the default headers of the concrete subclass, because
        // getDefaultHeaders can be overridden. A later headers() call replaces the whole set,
        // while header() replaces one name only.
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders()));
    }


    /**
     * Same URL and headers as a GET. A HEAD response carries a status and headers but no body.
     */
    protected Request.Builder head(final String apiEndPoint) {
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders())).head();
    }

    /**
     * Zero-length body with no media type, so the body contributes no Content-Type. The default
     * Content-Type header is still sent.
     */
    protected Request.Builder postEmpty(final String apiEndPoint) {
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders())).post(requestBody);
    }

    /**
     * Creates a new POST request builder for the provided method and API endpoint with the default headers
     * @param apiEndPoint The API end point to make request
     * @param body The payload to be sent as the body of the request
     * @return The Request Builder instance initialised
     */
    protected Request.Builder post(final String apiEndPoint, final String body) {
        // The body is labelled application/json and sent as given, without any check that it is
        // valid JSON.
        RequestBody requestBody = RequestBody.create(this.jsonMediaType, body);
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders())).method("POST", requestBody);
    }

    /**
     * Creates a new PUT request builder for the provided method and API endpoint with the default headers
     * @param apiEndPoint The API end point to make request
     * @param body The payload to be sent as the body of the request
     * @return The Request Builder instance initialised
     */
    protected Request.Builder put(final String apiEndPoint, final String body) {
        RequestBody requestBody = RequestBody.create(this.jsonMediaType, body);
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders())).method("PUT", requestBody);
    }

    /**
     * Creates a new DELETE request builder for the provided API endpoint with the default headers
     * @param apiEndPoint The API end point to make request
     * @return The Request Builder instance initialised
     */
    protected Request.Builder delete(final String apiEndPoint) {
        return new Request.Builder().url(this.getAPIUrl(apiEndPoint)).headers(Headers.of(this.getDefaultHeaders())).delete();
    }

    /**
     * Creates the full API URL from the provided end point, with the API configurations
     * @param apiEndPoint The API endpoint which from which the api URL will be created
     * @return The full API String with the given API endpoint, including server domain, port and
     * protocol
     */
    protected String getAPIUrl(final String apiEndPoint) {
        // Configuration is read on every call, so a changed configuration applies to the next
        // request that is built.
        APIConfiguration apiConfiguration = SDKConfiguration.getInstance().getApiConfiguration();
        return String.format("%s%s:%s/%s", apiConfiguration.getServerProtocol(), apiConfiguration.getServerDomain(),
                (apiConfiguration.getServerPort() != null ? apiConfiguration.getServerPort() : ""), apiEndPoint);
    }


//===============================================================================
// API REQUEST METHODS
//===============================================================================

    /**
     * Provides the default headers for all requests using the current application version, to be
     * used by subclass specific implementations.
     * @return The Map containing all default headers as a String
     */
    protected Map<String, String> getDefaultHeaders() {
        APIConfiguration apiConfiguration = SDKConfiguration.getInstance().getApiConfiguration();
        // A new mutable map is built on each call, so subclasses can add or remove entries without
        // affecting other requests.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("authorization-version", "V2");
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        // The value comes from configuration. Headers.of rejects null values, so a missing version
        // makes every request build fail.
        headers.put("api-version", apiConfiguration.getVersion());
        return headers;
    }

    /**
     * Returns the API name to be send as the debug analytics data
     * @param endPoint The endpoint String to create the api name from
     * @return The API name from the endpoint in underscore
     */
    protected String getAPIName(final String endPoint) {
        int prefixIndex = StringUtils.ordinalIndexOf(endPoint, "/", 4);
        if (prefixIndex < 0) {
            prefixIndex = Math.max(endPoint.lastIndexOf('/'), 0);
        }
        String apiNameWithPrefix = endPoint.substring(prefixIndex, endPoint.length());
        // Continuing the example, "/zendesk-info" becomes "/zendesk_info".
        return apiNameWithPrefix.replace("-", "_");
    }

    protected void logEvent(final String endPoint) {
        String apiName = getAPIName(endPoint);
        Bundle bundle = new Bundle();
        bundle.putString("API", apiName);
    }

    /**
     * Executes the provided request in a sync callback chain when the android build version is 21 or less and
     * making the call in a async in other situations
     * @param request The API OKHTTP complete request object
     * @param callback The callback object to register on the request for success and failure handling
     */
    protected void executeRequest(Request request, Callback callback) {
        // The name is derived before anything is sent.
        logEvent(request.url().toString());
        // On API 21 and below, the call runs synchronously on the calling thread and the callback
        // gets a null Call. On later versions it is queued, and the callback runs on an OkHttp
        // dispatcher thread.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                // execute blocks until the response arrives.
                callback.onResponse(null, this.getHttpClient().newCall(request).execute());
            } catch (IOException e) {
                // An IOException thrown by onResponse itself is also caught here, so a callback
                // can receive onResponse followed by onFailure.
                callback.onFailure(null, e);
            }
        } else {
            this.getHttpClient().newCall(request).enqueue(callback);
        }
    }


//===============================================================================
// TLS
//===============================================================================

    /**
     * Provides the platform default X509TrustManager
     * @return The default X509TrustManager, or null if it can't be created
     */
    public X509TrustManager provideX509TrustManager() {
        try {
            // The default algorithm with a null KeyStore loads the platform's system trust store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The cast relies on the first trust manager being an X509TrustManager.
            return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            return null;
        }
    }

    /**
     * Provides a TLS SocketFactory using the given trust manager
     * @return The SSLSocketFactory, or the default one if the TLS context can't be created
     */
    public SSLSocketFactory provideSSLSocketFactory(final X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered. A null SecureRandom
            // selects the default source.
            sslContext.init(null, new TrustManager[]{ trustManager }, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }


//===============================================================================
// HTTP CLIENT
//===============================================================================

    /**
     * Returns the shared static OkHttpClient
     * @return OkHttpClient instance
     */
    private OkHttpClient getHttpClient() {
        // Created on first use and kept in a static field, so all subclasses share one client.
        if (APIManager.okHttpClient != null) {
            return APIManager.okHttpClient;
        }

        try {
            // The socket factory and trust manager are passed as a pair, as OkHttp's builder
            // requires.
            APIManager.okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(new TLSSocketFactory(), provideX509TrustManager()).build();

            return APIManager.okHttpClient;
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // This fallback is not stored, so the next call tries again to build the TLS client.
        return new OkHttpClient();
    }
}
