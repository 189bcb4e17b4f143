package com.braviria.sdk.api;

import com.braviria.sdk.models.session.SessionManager;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * @Class: LogoutApi
 * @Description: LogoutApi ends the SDK session on the server and on the device.
 */
public class LogoutApi extends SecuredAPIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Logs the current session out. The request is built while the session still exists, so it
     * carries its access token; the stored session is then dropped before the request is sent.
     * @param requestCallback Callback object to handle the network response
     */
    public void logout(Callback requestCallback) {
        Request request = this.postEmpty(Constants.Endpoints.LOGOUT).build();
        SessionManager.deleteSession();
        this.executeRequest(request, requestCallback);
    }
}
