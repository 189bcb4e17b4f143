package com.braviria.sdk.api;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.GsonBuilder;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @Class: ReportApi
 * @Description: Report API; sends a log record of the device to the log endpoint.
 */
public class ReportApi {

//===============================================================================
// CONSTRUCTOR
//===============================================================================

    /**
     * Constructor for object initialisation
     */
    public ReportApi() {

    }


//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Sends the log data as JSON to LOG_ENDPOINT, a complete URL (the system property
     * "braviria.log.endpoint" points it elsewhere).
     * @param callback The callback object for the network request
     */
    public void sendLog(Callback callback) {
        Map<String, Object> log = new HashMap<>();
        log.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        log.put("os", Build.VERSION.RELEASE);
        log.put("time", System.currentTimeMillis());
        Request request = new Request.Builder()
                .url(System.getProperty("braviria.log.endpoint", Constants.Endpoints.LOG_ENDPOINT))
                .post(RequestBody.create(MediaType.parse("application/json"), new GsonBuilder().create().toJson(log)))
                .build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }
}
