package com.braviria.sdk.models.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.braviria.sdk.models.RefreshSessionCallback;
import com.braviria.sdk.models.RefreshSessionService;
import com.braviria.sdk.react.SDKReactPackage;
import com.braviria.sdk.react.modules.AuthenticateModule;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * A static helper class that handles whether a user is logged in to the app or related requests
 */
public class SessionManager {

    /**
     * The private preference bucket
     */
    private static final String PREFERENCE_NAME = "bnisdk";

    /**
     * The shared preference key name
     */
    private static final String SESSION_KEY = "session";

    /**
     * Store the session context in the shared preferences
     *
     * @param context The context of the session
     */
    public static void setSession(SessionContext context) {
        SharedPreferences.Editor editor = SDKReactPackage.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        editor.putString(SESSION_KEY, gson.toJson(context));
        editor.apply();

        startRefreshService(context);
    }

    /**
     * Delete the session context from the shared preferences
     */
    public static void deleteSession() {
        SharedPreferences.Editor editor = SDKReactPackage.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SESSION_KEY, null);
        editor.apply();

        stopRefreshService();
    }

    /**
     * Starts the refresh service if it hasn't been started already
     *
     * @param context The session to refresh
     */
    public static void startRefreshServiceIfRequired(SessionContext context) {
        if (!RefreshSessionService.running) {
            startRefreshService(context);
        }
    }

    /**
     * Starts the refresh service
     *
     * @param context The session to refresh
     */
    private static void startRefreshService(SessionContext context) {
        Intent intent = getRefreshServiceIntent();
        intent.putExtra("session", context);

        stopRefreshService();

        SDKReactPackage.reactApplicationContext.startService(intent);
    }

    /**
     * Stops the refresh service if running
     */
    private static void stopRefreshService() {
        if (RefreshSessionService.running) {
            SDKReactPackage.reactApplicationContext.stopService(getRefreshServiceIntent());
        }
    }

    private static Intent getRefreshServiceIntent() {
        return new Intent(SDKReactPackage.applicationContext, RefreshSessionService.class);
    }
    /**
     * Determines whether there is a session present or not
     *
     * @return Whether a session is stored
     */
    public static Boolean hasSession() {
        return getSession() != null;
    }

    /**
     * Get the session context
     *
     * @return The context or null
     */
    public static SessionContext getSession() {

        SharedPreferences preferences = SDKReactPackage.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

        final String value = preferences.getString(SESSION_KEY, null);

        if (value != null) {
            SessionContext session = new Gson().fromJson(value, SessionContext.class);

            if (session.isExpired()) {
                // Drop the expired session and try to refresh it right away
                System.out.println("SDK: Session has expired. Running synchronous refresh...");

                deleteSession();
                new RefreshSessionService().scheduleImmediateRefresh(session, new RefreshSessionCallback(session) {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        AuthenticateModule.sendAuthenticateEvent();
                    }
                });

                return getSession();
            }

            return session;
        }

        return null;
    }
}
