/*
 * Android service that refreshes the session token once its expiry delay has passed.
 * onStartCommand reads the SessionContext from the session extra and schedules one timer task that
 * calls the refresh API with its refresh token. The RefreshSessionCallback then stores the new
 * session and stops this service. Each new start and onDestroy cancel the previous timer, so at
 * most one refresh is pending per instance, and the static running flag is set on start and
 * cleared on destroy.
 */
package com.braviria.sdk.models;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.braviria.sdk.api.RefreshSessionApi;
import com.braviria.sdk.models.session.SessionContext;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class RefreshSessionService extends Service {

    private static final String SESSION_EXTRA_KEY = "session";

    private RefreshSessionApi refreshSessionApi = null;

    private Timer refreshTimer = new Timer();

    public static boolean running;

    public RefreshSessionService() {
        super();

        this.refreshSessionApi = new RefreshSessionApi();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        running = true;

        System.out.println("SDK: Starting Refresh Session Service.");

        try {
            // With START_STICKY, Android can restart the service with a null intent, so the extra
            // is read only when it is present.
            if((intent != null) && intent.hasExtra(SESSION_EXTRA_KEY)) {
                scheduleRefresh((SessionContext) intent.getSerializableExtra(SESSION_EXTRA_KEY));
            }
        } catch (Exception ex) {
            System.out.println("SDK: Error refreshing session service: " + ex.getMessage());
        }

        // START_STICKY asks Android to recreate the service after the system kills it.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        System.out.println("SDK: Destroying Refresh Session Service.");

        running = false;

        if(refreshTimer != null) {
            // Cancelling the timer drops any pending refresh and ends its thread.
            refreshTimer.cancel();
        }
    }

    public void scheduleImmediateRefresh(final SessionContext sessionContext, final RefreshSessionCallback sessionCallback) {
        System.out.println("SDK: Starting refresh.");
        // This instance is made with new, not started by Android, so its unused timer ends here.
        refreshTimer.cancel();
        refreshSessionApi.refreshSessionSync(sessionContext.getRefreshToken(), sessionCallback);
    }

    private void scheduleRefresh(final SessionContext sessionContext) {

        if(this.refreshTimer != null) {
            // Cancel earlier tasks so that only the latest session's refresh stays scheduled.
            this.refreshTimer.cancel();
            // A cancelled Timer cannot accept new tasks, so a fresh one replaces it.
            this.refreshTimer = new Timer();

            final RefreshSessionCallback sessionCallback = new RefreshSessionCallback(sessionContext, this);

            // Treated as milliseconds, both by Timer.schedule and by the log date below.
            long delay = sessionContext.getExpiryDelayFromNow();

            System.out.println("SDK: Delaying refresh until: " + new Date(new Date().getTime() + delay).toString());

            this.refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    System.out.println("SDK: Starting refresh.");
                    // Runs on the timer's thread; the callback holds this service so it can stop
                    // it when the refresh finishes.
                    refreshSessionApi.refreshSession(sessionContext.getRefreshToken(), sessionCallback);
                }
            }, delay);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }
}
