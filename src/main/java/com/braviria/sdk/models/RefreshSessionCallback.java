/*
 * Handles the result of a session token refresh. On status 200 it builds a new SessionContext from
 * the response content and optional metadata and stores it through SessionManager. The
 * configuration is copied from the previous context rather than read from the response, and the
 * current time is stamped on the new context. Every outcome, including failures and other
 * statuses, ends by stopping the owning service when one was given.
 */
package com.braviria.sdk.models;

import android.app.Service;

import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class RefreshSessionCallback implements Callback {

    /**
     * Null when built by the one-argument constructor, in which case nothing is stopped.
     */
    private final Service service;

    private final SessionContext sessionContext;

    public RefreshSessionCallback(SessionContext sessionContext) {
        this(sessionContext, null);
    }

    public RefreshSessionCallback(SessionContext sessionContext, Service service) {
        this.sessionContext = sessionContext;
        this.service = service;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        System.out.println("SDK: Could not refresh session token: " + e.getMessage());
        stopServiceIfRequired();
    }

    @Override
    public void onResponse(Call call, Response httpResponse) throws IOException {

        int status = httpResponse.code();

        System.out.println("SDK: Received Refresh response. Status: " + status);

        // This puts the session back with the new values.
        if (status == 200) {

            try {

                // The body is read once here; any parse or Gson failure falls to the catch below
                // and leaves the stored session unchanged.
                JSONObject responseObject = new JSONObject(httpResponse.body().string());

                if (responseObject.has("content")) {

                    Gson gson = new Gson();

                    SessionContext sessionContext =
                            gson.fromJson(responseObject.getJSONObject("content").toString(), SessionContext.class);

                    if(responseObject.has("metaData")) {
                        // The TypeToken lets Gson produce a Map<String,Object> instead of a raw
                        // type; numbers inside it come back as Double.
                        Type type = new TypeToken<Map<String, Object>>(){}.getType();

                        Map<String, Object> metaData = gson.fromJson(responseObject.getJSONObject("metaData").toString(), type);
                        sessionContext.setMetaData(metaData);
                    }

                    sessionContext.setConfiguration(this.sessionContext.getConfiguration());
                    // Milliseconds since the epoch, marking when the new tokens were received.
                    sessionContext.setCurrentTime(new Date().getTime());

                    System.out.println("SDK: Successfully Refreshed Session");

                    // Only this path replaces the stored session; every other outcome keeps the
                    // old one.
                    SessionManager.setSession(sessionContext);

                    stopServiceIfRequired();

                } else {
                    System.out.println("SDK: Could not refresh session. No content in response.");
                    stopServiceIfRequired();
                }

            } catch (Exception ex) {
                System.out.println("SDK: Could not refresh session token: " + ex.getMessage());
                stopServiceIfRequired();
            }

        } else {

            System.out.println("SDK: Could not refresh session token. Got status:  " + status);
            httpResponse.body().close();

            stopServiceIfRequired();
        }
    }

    private void stopServiceIfRequired() {
        if(service != null) {
            service.stopSelf();
        }
    }

}
