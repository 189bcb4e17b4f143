/*
 * Records acceptance of the terms of service for the active session by posting a JSON object
 * holding the given type to the accept-tos endpoint.
 */
package com.braviria.sdk.api;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Request;

public class TOSApi extends SecuredAPIManager {

    public void acceptTOS(String type, Callback callback) {

        Map<String,String> content = new HashMap<>();
        content.put("type", type);

        // Gson leaves out null map values by default, so a null type posts {}.
        String contentStr = new GsonBuilder().create().toJson(content);

        Request.Builder requestBuilder = post("/core-api/accept-tos", contentStr);

        executeRequest(requestBuilder.build(), callback);
    }
}
